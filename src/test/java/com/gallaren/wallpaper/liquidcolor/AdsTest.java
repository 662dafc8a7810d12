package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10 and 13: the ads that claim loads and shows for the screens, with the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("operative", 0);

    buddy launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(buddy.class, intent).setup().get();
    }

    /** What the stand-in ad SDKs print while the action runs: one line for each ad shown. */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return lines.toString().trim();
    }

    void setLimits(String from, String to) {
        prefs.edit().putString("retriever", prefs.getString("retriever", "").replace(from, to)).commit();
    }

    @Test
    public void autoShowAdsLoadThenShowOnEachNetwork() {
        prefs.edit().putLong("popuprateauto", 1).commit();
        buddy screen = launch();
        Intent countdown = shadowOf(app).getNextStartedActivity();
        assertEquals(linkages.class.getName(), countdown.getComponent().getClassName());
        assertEquals(3000, countdown.getLongExtra("clears", 0));
        assertEquals("AdMob interstitial shown: auto-unit",
                printed(() -> shadowOf(screen).receiveResult(countdown, Activity.RESULT_OK, new Intent())));

        prefs.edit().putLong("popupmoreauto", 1).commit();
        assertEquals("Facebook interstitial shown: more-placement",
                printed(() -> Robolectric.buildActivity(testers.class).setup()));

        setLimits("facebook,more-placement", "unity,game1#more");
        prefs.edit().putLong("popupmoreauto", 1).commit();
        testers[] more = new testers[1];
        assertEquals("Unity ad shown: more", printed(() -> more[0] = Robolectric.buildActivity(testers.class).setup().get()));
        assertEquals(1, claim.shantanu(more[0], "moreauto"));
    }

    @Test
    public void manualAdPreloadsThenShowsAfterTheCountdownAndIsReleased() {
        prefs.edit().putLong("popupratemanual", 1).commit();
        buddy screen = launch();
        assertTrue(claim.third(screen));

        screen.findViewById(R.id.tibetan).performClick();
        Intent countdown = shadowOf(app).getNextStartedActivity();
        assertEquals(linkages.class.getName(), countdown.getComponent().getClassName());
        assertEquals(1, claim.aloke(screen, "ratemanual"));
        assertEquals("AdMob interstitial shown: manual-unit",
                printed(() -> shadowOf(screen).receiveResult(countdown, Activity.RESULT_OK, new Intent())));
        assertEquals("ad", prefs.getString("tools", ""));

        claim.teenager(screen);
        assertFalse(claim.third(screen));
    }

    @Test
    public void debugToastsNameTheUnknownNetworkTheOtherScreenAndLoadErrors() {
        prefs.edit().putBoolean("coverage", true).commit();
        launch();
        setLimits("admob,manual-unit", "other,x");
        launch();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        claim.roms(Robolectric.buildActivity(testers.class).setup().get(), 0, "ratemanual");
        assertEquals("This ad belongs to another screen", ShadowToast.getTextOfLatestToast());

        setLimits("other,x", "admob, ");
        launch();
        assertEquals("1 (ad not loaded)", ShadowToast.getTextOfLatestToast());
    }
}
