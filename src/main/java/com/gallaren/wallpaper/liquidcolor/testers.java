package com.gallaren.wallpaper.liquidcolor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Screen of eight image links. Each caption comes from the "operative" preferences, and each click
 * opens a store page for an app id read from another key.
 */
public class testers extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String vegas, tummy, viewUriPrefix, fallbackUriPrefix, shareUriPrefix, 
		clear, targetPackage, river, directions;  
	/**
	 * Has the same effect as the back button wired in onCreate.
	 */
	public void exits(View v)
	{
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intern);
		
		Button backButton = findViewById(R.id.luggage);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		prefs = getSharedPreferences("operative", Context.MODE_PRIVATE);		
		
		String PREF_DEFAULT="";
		vegas=prefs.getString("vegas",PREF_DEFAULT);
		tummy=prefs.getString("tummy",PREF_DEFAULT);
		viewUriPrefix=prefs.getString("judging",PREF_DEFAULT);
		fallbackUriPrefix=prefs.getString("bloodhound",PREF_DEFAULT);
		shareUriPrefix=prefs.getString("invaluable",PREF_DEFAULT);
		clear=prefs.getString("clear",PREF_DEFAULT);
		targetPackage=prefs.getString("didrex",PREF_DEFAULT);
		river=prefs.getString("river",PREF_DEFAULT);
		directions = prefs.getString("directions",PREF_DEFAULT);
		// This is the same preference file as prefs, so "tools" now holds the value of "vegas" for
		// later readers. The apply call writes asynchronously.
		getSharedPreferences("operative", Context.MODE_PRIVATE)
	    .edit().putString("tools",  vegas).apply();		
					
		((TextView) findViewById(R.id.functional)).setText(prefs.getString("stickers",PREF_DEFAULT) );
		((TextView) findViewById(R.id.dealers)).setText(prefs.getString("pervasive",PREF_DEFAULT) );		
		// Each block below shows a label key, the shared "iowa" caption and a click target. The
		// target key is read at click time, so later preference changes take effect.
		ImageView appImage1 = findViewById(R.id.warp);		
		((TextView) findViewById(R.id.branches)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("carlson", ""));
			}
			});
				
		((TextView) findViewById(R.id.baseline)).setText(prefs.getString("matter",PREF_DEFAULT) );
		ImageView appImage2 = findViewById(R.id.accidents);		
		((TextView) findViewById(R.id.postcard)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("aromatic", ""));
			}
			});	
		
		((TextView) findViewById(R.id.failing)).setText(prefs.getString("borrower",PREF_DEFAULT) );
		ImageView appImage3 = findViewById(R.id.thieves);		
		((TextView) findViewById(R.id.symposium)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("wave", ""));
			}
			});	
		
		((TextView) findViewById(R.id.mehr)).setText(prefs.getString("prog",PREF_DEFAULT) );
		ImageView appImage4 = findViewById(R.id.maadhav);		
		((TextView) findViewById(R.id.sixteen)).setText(prefs.getString("iowa",PREF_DEFAULT));	
		appImage4.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("tease", ""));
			}
			});	
		
		((TextView) findViewById(R.id.anshuman)).setText(prefs.getString("mahipal",PREF_DEFAULT) );
		ImageView appImage5 = findViewById(R.id.prasiddhi);		
		((TextView) findViewById(R.id.ageing)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage5.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("atma", ""));
			}
			});	
		
		((TextView) findViewById(R.id.acre)).setText(prefs.getString("bhanu",PREF_DEFAULT) );
		ImageView appImage6 = findViewById(R.id.equipped);		
		((TextView) findViewById(R.id.davenport)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage6.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("razor", ""));
			}
			});	
		
		((TextView) findViewById(R.id.descent)).setText(prefs.getString("hiranmay",PREF_DEFAULT) );
		ImageView appImage7 = findViewById(R.id.complement);		
		((TextView) findViewById(R.id.christy)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage7.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("pale", ""));
			}
			});	
		
		((TextView) findViewById(R.id.kashinath)).setText(prefs.getString("whether",PREF_DEFAULT) );
		ImageView appImage8 = findViewById(R.id.backgammon);		
		((TextView) findViewById(R.id.blend)).setText(prefs.getString("iowa",PREF_DEFAULT) );	
		appImage8.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				relieve(testers.this,
						prefs.getString("sidewalk", ""));
			}
			});

		((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.BLACK);

		Gson gson = new Gson();
		String data = prefs.getString("retriever", "{}");
		careful config = gson.fromJson(data, careful.class);
		// A null field becomes an empty string before it reaches the exempt constructor.
		if (config.wales41 == null)
			config.wales41 = "";
		// Runs before limits are built and before any of the checks below.
		claim.loadSettings(testers.this);
		exempt limits = new exempt(config.wales41);
		// ratedCount below 1 means "musicians" is unset or zero. The two claim calls run only when
		// "reflects" is also true and all three claim checks pass. && stops at the first false
		// test, so later claim checks are skipped.
		long ratedCount = prefs.getLong("musicians", 0);
		boolean adsOn = prefs.getBoolean("reflects", false);
		if (claim.aloke(testers.this, tummy) < limits.dailyLimit
				&& claim.shantanu(testers.this, tummy) < limits.capUse
				&& ratedCount < 1 && adsOn
				&& claim.embroidery(testers.this, tummy,
						limits.begin, limits.divisor, limits.end)) {
			claim.setAdType(limits.category);
			claim.balakumara(limits.extra, testers.this,
					limits.multiplier, tummy);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dealtime, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The shared text is the "bloodhound" prefix followed by this package name, sent with the
		// MIME type stored under "river".
		if (id == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, fallbackUriPrefix+ getPackageName() );
			sendIntent.setType(river);
			startActivity(sendIntent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	/**
	 * Opens viewUriPrefix + appName in the app whose package equals targetPackage; if no such app
	 * can handle it, opens fallbackUriPrefix + appName instead.
	 */
	public void relieve(Context context, String appName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + appName));
		boolean marketFound = false;
		
		// find all applications able to handle the intent
	    final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
	    // Only the first matching activity is launched, because the loop breaks after it.
	    for (ResolveInfo otherApp: otherApps) {
	        // look for the configured store application
	        if (otherApp.activityInfo.applicationInfo.packageName.equals(targetPackage)) {

	            ActivityInfo otherAppActivity = otherApp.activityInfo;
	            ComponentName componentName = new ComponentName(
	                    otherAppActivity.applicationInfo.packageName,
	                    otherAppActivity.name
	                    );
	            // make sure it does NOT open in the stack of your activity
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            // task reparenting if needed
	            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            // if the store was already open in a search result
	            //  this make sure it still go to the app page you requested
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            // this make sure only the store app is allowed to
	            // intercept the intent
	            intent.setComponent(componentName);
	            context.startActivity(intent);
	            marketFound = true;
	            break;

	        }
	    }
	    // if the store app is not present on the device, open the fallback link
	    if (!marketFound) {
	        // The fallback uses the same "bloodhound" prefix as the share text.
	        Intent webIntent = new Intent(Intent.ACTION_VIEW,Uri.parse( fallbackUriPrefix + appName));
	        context.startActivity(webIntent);
	    }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to claim.handleResult, and super is not called.
		claim.handleResult(requestCode, resultCode, data);
	}
}
