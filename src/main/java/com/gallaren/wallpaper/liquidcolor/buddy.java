/*
 * Builds a prompt screen whose title, body, footer and button labels all come from the "operative"
 * preferences, and decides whether to start the ad flows in claim. onCreate copies many preference
 * strings and counters into fields, which the three click listeners and onResume read later. The
 * primary button has three outcomes: it opens a link through relieve, opens a link built from
 * shareUriPrefix, or starts the testers screen. The secondary button may hand off to claim before
 * the screen closes. The "tools" preference is reset to savedToken on create, on every resume
 * after the first and on destroy, and onResume compares it with tribe, searched and savedToken to
 * decide whether to finish.
 */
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
    /**
     * Mirrors the "musicians" counter. Once it is 1 or more, the rating bar stays hidden, and
     * every ad gate fails because each one requires "musicians" below 1.
     */
    long ratedCount;
    String berlin;
    String shareUriPrefix;
    String tribe;
    Button primaryButton;
    String wallpapers;
    String elliott;
    String viewUriPrefix;
    /**
     * Mirrors the "dinanath" counter, which rises each time the layout collapses to one button. At
     * 5 or more, the rating branch is no longer taken.
     */
    long singleButtonCount;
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
    String defaultShareFlags;
    /**
     * Read from "rats" and written back into "tools" so that onResume can tell whether another
     * screen changed "tools" in between.
     */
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
        // With readAgain false, the XML defaults are applied only if they have not been applied
        // before, so stored values are not overwritten.
        PreferenceManager.setDefaultValues(this, "operative", Context.MODE_PRIVATE, R.xml.operative, false);
        this.resumeCount = 0;
        settings = new careful();
        prefs = getSharedPreferences("operative", Context.MODE_PRIVATE);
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
        defaultShareFlags = prefs.getString("apocalypse", "");
        expectedShelby = prefs.getString("jimi", "");
        // "lancaster" must hold an integer string, falling back to "apocalypse"; otherwise
        // parseInt throws NumberFormatException and onCreate fails.
        shareFlags = Integer.parseInt(prefs.getString("lancaster", defaultShareFlags));
        // Starts the comparison in onResume from savedToken; the share path in
        // PrimaryClickListener overwrites "tools" with throttle before leaving.
        getSharedPreferences("operative", Context.MODE_PRIVATE).edit().putString("tools", savedToken).apply();
        // Gson returns null for an empty string, so "retriever" must hold JSON or the access to
        // config.wales31 below throws NullPointerException.
        careful config = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
        this.packetCount = prefs.getLong("postgresql", 0);
        this.blockerCount = prefs.getLong("brunswick", 0);
        this.russCount = prefs.getLong("russ", 0);
        this.fencingCount = prefs.getLong("fencing", 0);
        this.padminishCount = prefs.getLong("padminish", 0);
        this.ratedCount = prefs.getLong("musicians", 0);
        this.singleButtonCount = prefs.getLong("dinanath", 0);
        setContentView(R.layout.sloan);
        primaryButton = findViewById(R.id.gran);
        primaryButton.setText(prefs.getString("rica", ""));
        secondaryButton = findViewById(R.id.tibetan);
        secondaryButton.setText(prefs.getString("purse", ""));
        primaryButton.setOnClickListener(new PrimaryClickListener(this));
        secondaryButton.setOnClickListener(new SecondaryClickListener(this));
        Button closeButton = findViewById(R.id.emphasized);
        RatingBar ratingBar = findViewById(R.id.supposed);
        // Hidden by default; only the rating branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));
        boolean autoAdDue = false;
        if (config.wales31 == null) {
            config.wales31 = "";
        }
        claim.loadSettings(this);
        exempt autoLimits = new exempt(config.wales31);
        // Four gates must pass before claim.embroidery decides: the claim.aloke value for
        // pollutant is below dailyLimit, the claim.shantanu value is below capUse, nothing is
        // rated and "reflects" is true.
        if (claim.aloke(this, pollutant) < autoLimits.dailyLimit) {
            if (claim.shantanu(this, pollutant) < autoLimits.capUse) {
                if (prefs.getLong("musicians", 0) < 1) {
                    if (prefs.getBoolean("reflects", false)) {
                        if (claim.embroidery(this, pollutant, autoLimits.begin, autoLimits.divisor, autoLimits.end)) {
                            autoAdDue = true;
                        }
                    }
                }
            }
        }
        // The rating title "held" and the bar are shown only when the claim.aloke value for atoms
        // is 0, no automatic ad is due, nothing is rated and fewer than 5 collapses have happened.
        if (claim.aloke(this, atoms) != 0 || autoAdDue || ratedCount >= 1 || singleButtonCount >= 5) {
            final TextView title = findViewById(R.id.bear);
            title.setText(prefs.getString("porch", ""));
        }
        else {
            final TextView title = findViewById(R.id.bear);
            title.setText(prefs.getString("held", ""));
            ratingBar.setVisibility(View.VISIBLE);
            config = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
            if (config.wales32 == null) {
                config.wales32 = "";
            }
            // Collapses to one centred button when "reflects" is off or the atoms value is 0,
            // packetCount plus blockerCount exceeds config.plot, and shelby matches the "jimi"
            // value. For example, with plot 3, counts of 2 and 2 give 4 > 3, so it collapses.
            if ((!prefs.getBoolean("reflects", false) || claim.aloke(this, atoms) == 0)
                    && packetCount + blockerCount > config.plot && config.shelby.equals(expectedShelby)) {
                secondaryButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)primaryButton.getLayoutParams();
                // A value of 0 removes the right alignment so that it does not compete with
                // centring.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primaryButton.setLayoutParams(params);
                editor = prefs.edit();
                // The stored counter and the field rise together, so the fifth collapse blocks the
                // rating branch both here and in PrimaryClickListener.
                editor.putLong("dinanath", prefs.getLong("dinanath", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("operative", Context.MODE_PRIVATE);
                singleButtonCount += 1;
            }
            else if (russCount + fencingCount > 15) {
                if (packetCount + blockerCount > 1) {
                    secondaryButton.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)primaryButton.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    primaryButton.setLayoutParams(params);
                    editor = prefs.edit();
                    editor.putLong("dinanath", prefs.getLong("dinanath", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("operative", Context.MODE_PRIVATE);
                    singleButtonCount += 1;
                }
            }
        }
        final TextView body = findViewById(R.id.susie);
        body.setText(prefs.getString("pharmacist", ""));
        final TextView footer = findViewById(R.id.sudama);
        footer.setText(prefs.getString("primarily", ""));
        // Runs only after all text is set, using the category and values from wales31.
        if (autoAdDue) {
            claim.setAdType(autoLimits.category);
            claim.balakumara(autoLimits.extra, this, autoLimits.multiplier, pollutant);
        }
        // config is either the first parse or the re-parse from the rating branch, so wales32 is
        // guarded again.
        if (config.wales32 == null) {
            config.wales32 = "";
        }
        exempt manualLimits = new exempt(config.wales32);
        // Uses the same four gates as the automatic flow, keyed on meetup and without
        // claim.embroidery, so the manual flow starts on every create that passes them.
        if (claim.aloke(this, meetup) < manualLimits.dailyLimit) {
            if (claim.shantanu(this, meetup) < manualLimits.capUse) {
                if (prefs.getLong("musicians", 0) < 1) {
                    if (prefs.getBoolean("reflects", false)) {
                        claim.setAdType(manualLimits.category);
                        claim.michaels(manualLimits.extra, this, meetup);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves "tools" equal to savedToken for the next launch.
        this.getSharedPreferences("operative", Context.MODE_PRIVATE).edit().putString("tools", savedToken).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumeCount += 1;
        // The first resume comes straight from onCreate and is left alone
        if (this.resumeCount > 1) {
            boolean keepScreen = true;
            // keepScreen becomes false when "tools" matches neither tribe nor savedToken, or when
            // it equals searched while claim.shownAdKey differs from pollutant. A value equal to
            // tribe always keeps the screen.
            if (!this.getSharedPreferences("operative", Context.MODE_PRIVATE).getString("tools", "").equals(tribe)) {
                if (this.getSharedPreferences("operative", Context.MODE_PRIVATE).getString("tools", "").equals(searched)) {
                    if (!claim.shownAdKey.equals(pollutant)) {
                        keepScreen = false;
                    }
                } else {
                    if (!this.getSharedPreferences("operative", Context.MODE_PRIVATE).getString("tools", "").equals(savedToken)) {
                        keepScreen = false;
                    }
                }
            }
            if (keepScreen) {
                careful config = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
                if (config.wales32 == null) {
                    config.wales32 = "";
                }
                exempt manualLimits = new exempt(config.wales32);
                if (claim.aloke(this, meetup) < manualLimits.dailyLimit) {
                    if (claim.shantanu(this, meetup) < manualLimits.capUse) {
                        if (prefs.getLong("musicians", 0) < 1) {
                            if (prefs.getBoolean("reflects", false)) {
                                // When claim.third is true, the manual flow runs only if
                                // claim.manualAdKey differs from meetup, after claim.teenager.
                                // When it is false, the flow runs directly.
                                if (claim.third(this)) {
                                    if (!claim.manualAdKey.equals(meetup)) {
                                        claim.teenager(this);
                                        claim.setAdType(manualLimits.category);
                                        claim.michaels(manualLimits.extra, this, meetup);
                                    }
                                }
                                else {
                                    claim.setAdType(manualLimits.category);
                                    claim.michaels(manualLimits.extra, this, meetup);
                                }
                            }
                        }
                    }
                }
            }
            // Both branches reset "tools" to savedToken; only a false keepScreen also closes the
            // screen.
            if (!keepScreen) {
                this.getSharedPreferences("operative", Context.MODE_PRIVATE).edit().putString("tools", savedToken).apply();
                this.finish();
            }
            else {
                this.getSharedPreferences("operative", Context.MODE_PRIVATE).edit().putString("tools", savedToken).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to claim.handleResult.
        claim.handleResult(requestCode, resultCode, data);
    }

    class CloseClickListener
            implements View.OnClickListener
    {
        final buddy activity;

        public void onClick(View view)
        {
            activity.finish();
        }

        CloseClickListener(buddy owner)
        {
            activity = owner;
        }
    }


    class PrimaryClickListener
            implements View.OnClickListener
    {
        final buddy activity;
        /**
         * Parsed once, when the listener is built in onCreate, so later changes to "retriever" are
         * not seen by this listener.
         */
        careful config;

        public void onClick(View view)
        {
            // The rating path uses the same conditions as the rating title in onCreate, apart from
            // the automatic ad flag.
            if(claim.aloke(activity, atoms) == 0 && activity.ratedCount < 1 && activity.singleButtonCount < 5)
            {
                try
                {
                    // Passes this app's package name. If that succeeds, "musicians" is raised,
                    // which hides the rating bar and blocks the ad gates on later creates.
                    relieve(activity, getPackageName());

                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("musicians", 1 + activity.prefs.getLong("musicians", 0));
                    activity.editor.apply();
                    // Reassigns the outer activity's prefs field, because the listener has no
                    // prefs field of its own.
                    prefs = getSharedPreferences("operative", Context.MODE_PRIVATE);
                    activity.ratedCount = activity.ratedCount + 1;
                } catch(ActivityNotFoundException e)
                {
                    activity.finish();
                }
            }
            else if((activity.packetCount + activity.blockerCount) % 2 == 0  && config.braille.toLowerCase().equals(stare) || config.braille.toLowerCase().equals(editors)){
                // The URI is shareUriPrefix followed by a suffix stored in preferences, and
                // shareFlags from "lancaster" is added to the intent.
                Intent shareIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(new StringBuilder().append(shareUriPrefix).append(activity.prefs.getString("cumshot", "")).toString()));
                shareIntent.addFlags(shareFlags);
                try
                {
                    // Sets "tools" to throttle before launching, so on return onResume finishes
                    // the screen unless throttle equals tribe, savedToken, or searched with a
                    // matching shown ad key.
                    getSharedPreferences("operative", Context.MODE_PRIVATE).edit().putString("tools", throttle).apply();
                    activity.startActivity(shareIntent);
                } catch(ActivityNotFoundException e)
                {
                    activity.finish();
                }
            }
            else{
                // Every other case opens the testers screen.
                activity.startActivity(new Intent(activity, testers.class));
            }
        }

        PrimaryClickListener(buddy owner)
        {
            activity = owner;
            config = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
        }
    }

    class SecondaryClickListener
            implements View.OnClickListener
    {
        final buddy activity;
        public void onClick(View view)
        {
            // Re-parsed on every click, unlike PrimaryClickListener, so current "retriever" values
            // apply.
            careful config = new Gson().fromJson(prefs.getString("retriever", ""), careful.class);
            if(config.wales32 == null)
            {
                config.wales32 = "";
            }
            exempt manualLimits = new exempt(config.wales32);
            boolean showAd = false;
            if(claim.aloke(activity, meetup) < manualLimits.dailyLimit)
            {
                if(claim.shantanu(activity, meetup) < manualLimits.capUse)
                {
                    if(prefs.getLong("musicians", 0) < 1)
                    {
                        if(prefs.getBoolean("reflects", false))
                        {
                            if(claim.embroidery(activity, meetup, manualLimits.begin, manualLimits.divisor, manualLimits.end))
                            {
                                showAd = true;
                            }
                        }
                    }
                }
            }
            if(showAd)
            {
                // Only an approved ad and a true claim.third lead to claim.roms; every other
                // outcome closes the screen.
                if(claim.third(activity))
                {
                    claim.roms(activity, manualLimits.multiplier, meetup);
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

        SecondaryClickListener(buddy owner)
        {
            activity = owner;
        }
    }


    // Opens the URI in the target package if it can handle it, otherwise uses the fallback URI
    public void relieve(Context context, String appId) {
        String appName="";
        // The handlers are resolved for viewUriPrefix followed by appId.
        Intent intent=new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(this.viewUriPrefix + appId));
        PackageManager packageManager=context.getPackageManager();
        boolean storeFound=false;
        List<ResolveInfo> handlers=packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo handler:handlers) {
            appName=handler.activityInfo.applicationInfo.packageName;
            // The first handler whose package equals targetPackage (from "didrex") gets an
            // explicit component; any other handlers are ignored.
            if (appName.equals(this.targetPackage)) {
                ComponentName component=new ComponentName(handler.activityInfo.applicationInfo.packageName, handler.activityInfo.name);

                // NEW_TASK allows startActivity to work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(component);
                context.startActivity(intent);
                storeFound=true;
                break;
            }
        }

        // If no handler of the fallback URI exists, startActivity throws
        // ActivityNotFoundException, which PrimaryClickListener catches by finishing the screen.
        if (!storeFound){

            String fallbackUri=this.fallbackUriPrefix+appId;
            Intent fallbackIntent=new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(fallbackUri));
            context.startActivity(fallbackIntent);
        }
    }
}
