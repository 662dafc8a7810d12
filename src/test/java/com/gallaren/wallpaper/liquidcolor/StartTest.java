/*
 * Resolves the launch intent from the manifest through the package manager and starts the activity
 * it names. It prints each text view and the rating bar's state, then checks that the screen is
 * buddy with the shipped texts and a visible rating bar.
 */
package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the launch intent comes from the manifest through the package
 * manager, and the activity it names is started. Prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheRateScreenWithTheShippedTexts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, so
        // the null check comes before getComponent is used.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the named class is not an Activity, rather than
        // failing later inside buildActivity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        // The labels and ids are parallel arrays that must stay the same length and order. A
        // mismatch prints wrong labels or throws ArrayIndexOutOfBoundsException.
        String[] views = {"title", "body", "footer", "primary", "secondary"};
        int[] ids = {R.id.bear, R.id.susie, R.id.sudama, R.id.gran, R.id.tibetan};
        for (int i = 0; i < ids.length; i++) {
            System.out.println(views[i] + ": " + ((TextView) activity.findViewById(ids[i])).getText());
        }
        // Only VISIBLE counts as shown. INVISIBLE and GONE both print "hidden".
        boolean stars = activity.findViewById(R.id.supposed).getVisibility() == View.VISIBLE;
        System.out.println("rating bar: " + (stars ? "shown" : "hidden"));

        // The checks come after the printing, so the screen's texts are printed even when an
        // assertion fails.
        assertEquals(buddy.class, activity.getClass());
        assertEquals("Do you like this wallpaper?", ((TextView) activity.findViewById(R.id.bear)).getText().toString());
        assertEquals("A few stars help others find it.", ((TextView) activity.findViewById(R.id.susie)).getText().toString());
        assertEquals("More colours come soon.", ((TextView) activity.findViewById(R.id.sudama)).getText().toString());
        assertEquals("Rate", ((TextView) activity.findViewById(R.id.gran)).getText().toString());
        assertEquals("Exit", ((TextView) activity.findViewById(R.id.tibetan)).getText().toString());
        assertEquals(true, stars);
    }
}
