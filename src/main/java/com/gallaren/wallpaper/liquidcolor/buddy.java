package com.gallaren.wallpaper.liquidcolor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class buddy extends Activity {
    long russCount;
    String atoms;
    private InterstitialAd interstitialAd;
    long resumeCount;
    SharedPreferences.Editor editor;
    long surplusCount;
    String berlin;
    String shareUriPrefix;
    String tribe;
    Button primaryButton;
    String wallpapers;
    String elliott;
    String viewUriPrefix;
    long perthCount;
    String searched;
    long blockerCount;
    long fencingCount;
    String stare;
    String meetup;
    SharedPreferences prefs;
    String clear;
    String fallbackUriPrefix;
    String editors;
    String pollutant;
    int shareFlags;
    long packetCount;
    String inpatient;
    String summary;
    String sainath;
    String emptyText;
    careful settings;
    String expectedShelby;
    String defaultLimit;
    String savedToken;
    String throttle;
    String crimson;
    String cliffs;
    String targetPackage;
    Button secondaryButton;
    long padminishCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.setDefaultValues(this, "operative", 0, R.xml.operative, false);
        this.resumeCount = 0;
        settings = new careful();
        prefs = getSharedPreferences("operative", 0);
        savedToken = prefs.getString("rats", "");
        this.pollutant = prefs.getString("pollutant", "");
        this.meetup = prefs.getString("meetup", "");
        this.tribe = prefs.getString("tribe", "");
        this.searched = prefs.getString("searched", "");
        this.throttle = prefs.getString("throttle", "");
        this.atoms = prefs.getString("atoms", "");
        this.stare = prefs.getString("stare", "");
        this.editors = prefs.getString("editors", "");
        targetPackage = prefs.getString("didrex", "");
        emptyText = "";
        berlin = prefs.getString("berlin", "");
        wallpapers = prefs.getString("wallpapers", "");
        cliffs = prefs.getString("cliffs", "");
        this.elliott = prefs.getString("elliott", "");
        crimson = prefs.getString("crimson", "");
        inpatient = prefs.getString("inpatient", "");
        sainath = prefs.getString("sainath", "");
        viewUriPrefix = prefs.getString("judging", "");
        fallbackUriPrefix = prefs.getString("bloodhound", "");
        shareUriPrefix = prefs.getString("invaluable", "");
        clear = prefs.getString("clear", "");
        defaultLimit = prefs.getString("apocalypse", "");
        expectedShelby = prefs.getString("jimi", "");
        shareFlags = Integer.parseInt(prefs.getString("lancaster", defaultLimit));
        getSharedPreferences("operative", 0).edit().putString("tools", savedToken).apply();
        careful wwww = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
        this.packetCount = prefs.getLong("postgresql", 0);
        this.blockerCount = prefs.getLong("brunswick", 0);
        this.russCount = prefs.getLong("russ", 0);
        this.fencingCount = prefs.getLong("fencing", 0);
        this.padminishCount = prefs.getLong("padminish", 0);
        this.surplusCount = prefs.getLong("musicians", 0);
        this.perthCount = prefs.getLong("dinanath", 0);
        setContentView(R.layout.sloan);
        primaryButton = ((Button) findViewById(R.id.gran));
        Button cudabutton = ((Button) findViewById(R.id.gran));
        cudabutton.setText(prefs.getString("rica", ""));
        secondaryButton = ((Button) findViewById(R.id.tibetan));
        Button cudabuttontwo = ((Button) findViewById(R.id.tibetan));
        cudabuttontwo.setText(prefs.getString("purse", ""));
        primaryButton.setOnClickListener(new PrimaryClickListener(this));
        secondaryButton.setOnClickListener(new SecondaryClickListener(this));
        Button cross = ((Button) findViewById(R.id.emphasized));
        RatingBar starbar = (RatingBar) findViewById(R.id.supposed);
        starbar.setVisibility(View.GONE);
        cross.setOnClickListener(new CloseClickListener(this));
        boolean cumberlandCHeck = false;
        if (wwww.wales31 == null) {
            wwww.wales31 = "";
        }
        claim.loadSettings(this);
        exempt lims = new exempt(wwww.wales31);
        if (claim.aloke(this, pollutant) < lims.dailyLimit) {
            if (claim.shantanu(this, pollutant) < lims.capUse) {
                if (prefs.getLong("musicians", 0) < 1) {
                    if (prefs.getBoolean("reflects", false)) {
                        if (claim.embroidery(this, pollutant, lims.begin, lims.divisor, lims.end)) {
                            cumberlandCHeck = true;
                        }
                    }
                }
            }
        }
        if (claim.aloke(this, atoms) != 0 || cumberlandCHeck || surplusCount >= 1 || perthCount >= 5) {
            final TextView txtView = (TextView) findViewById(R.id.bear);
            txtView.setText(prefs.getString("porch", ""));
        }
        else {
            final TextView want = (TextView) findViewById(R.id.bear);
            want.setText(prefs.getString("held", ""));
            starbar.setVisibility(View.VISIBLE);
            wwww = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
            if (wwww.wales32 == null) {
                wwww.wales32 = "";
            }
            new exempt(wwww.wales32);
            if ((!prefs.getBoolean("reflects", false) || claim.aloke(this, atoms) == 0)
                    && packetCount + blockerCount > wwww.plot && wwww.shelby.equals(expectedShelby)) {
                final Button cencer = (Button) findViewById(R.id.tibetan);
                cencer.setVisibility(View.GONE);
                Button gran = (Button) findViewById(R.id.gran);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)gran.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                gran.setLayoutParams(params);
                editor = prefs.edit();
                editor.putLong("dinanath", prefs.getLong("dinanath", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("operative", 0);
                perthCount += 1;
            }
            else if (russCount + fencingCount > 15) {
                if (packetCount + blockerCount > 1) {
                    final Button book = (Button) findViewById(R.id.tibetan);
                    book.setVisibility(View.GONE);
                    Button suspect = (Button)findViewById(R.id.gran);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)suspect.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    suspect.setLayoutParams(params);
                    editor = prefs.edit();
                    editor.putLong("dinanath", prefs.getLong("dinanath", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("operative", 0);
                    perthCount += 1;
                }
            }
        }
        final TextView body = (TextView) findViewById(R.id.susie);
        body.setText(prefs.getString("pharmacist", ""));
        final TextView truck = (TextView) findViewById(R.id.sudama);
        truck.setText(prefs.getString("primarily", ""));
        if (cumberlandCHeck) {
            claim.setAdType(lims.category);
            claim.balakumara(lims.extra, this, lims.multiplier, pollutant);
        }
        if (wwww.wales32 == null) {
            wwww.wales32 = "";
        }
        exempt asthma = new exempt(wwww.wales32);
        if (claim.aloke(this, meetup) < asthma.dailyLimit) {
            if (claim.shantanu(this, meetup) < asthma.capUse) {
                if (prefs.getLong("musicians", 0) < 1) {
                    if (prefs.getBoolean("reflects", false)) {
                        claim.setAdType(asthma.category);
                        claim.michaels(asthma.extra, this, meetup);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        this.getSharedPreferences("operative", 0).edit().putString("tools", savedToken).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumeCount += 1;
        // The first resume comes straight from onCreate and is left alone
        if (this.resumeCount > 1) {
            boolean pet = true;
            if (!this.getSharedPreferences("operative", 0).getString("tools", "").equals(tribe)) {
                if (this.getSharedPreferences("operative", 0).getString("tools", "").equals(searched)) {
                    if (!claim.shownAdKey.equals(pollutant)) {
                        pet = false;
                    }
                } else {
                    if (!this.getSharedPreferences("operative", 0).getString("tools", "").equals(savedToken)) {
                        pet = false;
                    }
                }
            }
            if (pet) {
                careful wwww1 = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
                if (wwww1.wales32 == null) {
                    wwww1.wales32 = "";
                }
                exempt asthma = new exempt(wwww1.wales32);
                if (claim.aloke(this, meetup) < asthma.dailyLimit) {
                    if (claim.shantanu(this, meetup) < asthma.capUse) {
                        if (prefs.getLong("musicians", 0) < 1) {
                            if (prefs.getBoolean("reflects", false)) {
                                if (claim.third(this)) {
                                    if (!claim.manualAdKey.equals(meetup)) {
                                        claim.teenager(this);
                                        claim.setAdType(asthma.category);
                                        claim.michaels(asthma.extra, this, meetup);
                                    }
                                }
                                else {
                                    claim.setAdType(asthma.category);
                                    claim.michaels(asthma.extra, this, meetup);
                                }
                            }
                        }
                    }
                }
            }
            if (!pet) {
                this.getSharedPreferences("operative", 0).edit().putString("tools", savedToken).apply();
                this.finish();
            }
            else {
                this.getSharedPreferences("operative", 0).edit().putString("tools", savedToken).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        claim.handleResult(requestCode, resultCode, data);
    }

    class CloseClickListener
            implements View.OnClickListener
    {
        final buddy activity;

        public void onClick(View param0View)
        {
            activity.finish();
        }

        CloseClickListener(buddy sloanactivity)
        {
            activity = sloanactivity;
        }
    }


    class PrimaryClickListener
            implements View.OnClickListener
    {
        final buddy activity;
        careful skills;

        public void onClick(View param0View)
        {
            if(claim.aloke(activity, atoms) == 0 && activity.surplusCount < 1 && activity.perthCount < 5)
            {
                try
                {
                    relieve(activity, getPackageName());

                    long l = 0;
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("musicians", 1 + activity.prefs.getLong("musicians", l));
                    activity.editor.apply();
                    prefs = getSharedPreferences("operative", 0);
                    activity.surplusCount = activity.surplusCount + 1;
                } catch(ActivityNotFoundException e)
                {
                    activity.finish();
                }
            }
            else if((activity.packetCount + activity.blockerCount) % 2 == 0  && skills.braille.toLowerCase().equals(stare) || skills.braille.toLowerCase().equals(editors)){
                Intent speciestwo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(new StringBuilder().append(shareUriPrefix).append(activity.prefs.getString("cumshot", "")).toString()));
                speciestwo.addFlags(shareFlags);
                try
                {
                    getSharedPreferences("operative", 0).edit().putString("tools", throttle).apply();
                    activity.startActivity(speciestwo);
                } catch(ActivityNotFoundException e)
                {
                    activity.finish();
                }
            }
            else{
                activity.startActivity(new Intent(activity, testers.class));
            }
        }

        PrimaryClickListener(buddy sloanactivity)
        {
            activity = sloanactivity;
            skills = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
        }
    }

    class SecondaryClickListener
            implements View.OnClickListener
    {
        final buddy activity;
        public void onClick(View param0View)
        {
            careful www = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
            if(www.wales32 == null)
            {
                www.wales32 = "";
            }
            exempt lims = new exempt(www.wales32);
            boolean hem = false;
            if(claim.aloke(activity, meetup) < lims.dailyLimit)
            {
                if(claim.shantanu(activity, meetup) < lims.capUse)
                {
                    if(prefs.getLong("musicians", 0) < 1)
                    {
                        if(prefs.getBoolean("reflects", false))
                        {
                            if(claim.embroidery(activity, meetup, lims.begin, lims.divisor, lims.end))
                            {
                                hem = true;
                            }
                        }
                    }
                }
            }
            if(hem)
            {
                if(claim.third(activity))
                {
                    claim.roms(activity, lims.multiplier, meetup);
                }
                else
                {
                    activity.finish();
                }
            }
            else
            {
                activity.finish();
            }
        }

        SecondaryClickListener(buddy sloanactivity)
        {
            activity = sloanactivity;
        }
    }


    // Opens the URI in the target package if it can handle it, otherwise uses the fallback URI
    public void relieve(Context activity, String itis) {
        String appName="";
        Intent skins=new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(this.viewUriPrefix + itis));
        PackageManager tera=activity.getPackageManager();
        boolean stunning=false;
        List<ResolveInfo> resumes=tera.queryIntentActivities(skins, 0);
        for (ResolveInfo my:resumes) {
            appName=my.activityInfo.applicationInfo.packageName;
            if (appName.equals(this.targetPackage)) {
                ComponentName cinco=new ComponentName(my.activityInfo.applicationInfo.packageName, my.activityInfo.name);

                skins.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                skins.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); //2097152
                skins.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //67108864

                skins.setComponent(cinco);
                activity.startActivity(skins);
                stunning=true;
                break;
            }
        }

        if (!stunning){

            String flfla=this.fallbackUriPrefix+itis;
            Intent flooding=new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(flfla));
            activity.startActivity(flooding);
        }
    }
}
