/*
 * Shows a full-screen view with a centred white message taken from the launching intent. If a
 * positive delay was passed, it later returns RESULT_OK and closes itself. onCreate reads the
 * extras and the "operative" preferences, builds the layout and starts a one-shot CountDownTimer.
 * onDestroy cancels that timer so it cannot fire after the activity is gone.
 */
package com.gallaren.wallpaper.liquidcolor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class linkages extends Activity {
	long delay;
	String message;
	String resultKey;
	SharedPreferences prefs;
	CountDownTimer timer;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if(extras == null) {
			// With no extras, delay stays 0, so no timer starts and the activity remains open
			// until closed another way.
			delay= 0;
			message= "";
			
		} else {
			delay=extras.getLong("clears");
			message=extras.getString("sudhindra");
		}
		prefs = getSharedPreferences("operative", android.content.Context.MODE_PRIVATE);
		resultKey=prefs.getString("ilamporai","");
		// Copies "tribe" into "tools"; an unset "tribe" writes an empty string.
		prefs.edit().putString("tools", prefs.getString("tribe","")).apply();
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);
		TextView textView = new TextView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		textView.setText(message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(textView, params2);
		setContentView(layout);
		// close with a result once the given delay has passed
		if(delay > 0)
			timer = new CountDownTimer(delay, delay)
	        {
	            // The interval equals the total delay, so ticks carry no work; for example, delay
	            // 3000 reaches onFinish after about three seconds.
	            @Override
	            public void onTick(long millisUntilFinished) {};

	            @Override
	            public void onFinish()
	            {
	            	Intent intent = new Intent();
	        		// resultKey is "" when "ilamporai" is unset, so the extra then has an empty
	        		// key.
	        		intent.putExtra(resultKey, "");
	        		setResult(Activity.RESULT_OK, intent);
	        		finish();
	            };
	        }.start();
	}

	@Override
	protected void onDestroy() {
		// timer is null whenever delay was not positive.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
}
