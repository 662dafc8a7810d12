/*
 * Checks which ad each screen loads and shows by running buddy and testers under Robolectric and
 * capturing what the ad classes print to System.out. Each test first commits the popup counters,
 * flags or the "retriever" line it needs, and only then launches the screen it checks. On the auto
 * path, buddy starts linkages for a result, and the ad is expected only once that result is fed
 * back. The debug checks read toasts through ShadowToast, and in two places they clear the static
 * appContext field of claim by reflection first.
 */
package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10, 11 and 13: the ads that claim loads and shows for the screens, with the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE. The tests read and write the same "operative" file that the screens
     * under test are checked against.
     */
    final SharedPreferences prefs = app.getSharedPreferences("operative", 0);

    /**
     * Takes the launch intent from the manifest, as the launcher would. setup() runs create, start
     * and resume, so anything the screen does at start has already happened when this returns.
     */
    buddy launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(buddy.class, intent).setup().get();
    }

    /** What the stand-in ad SDKs print while the action runs: one line for each ad shown. */
    static String printed(Runnable action) {
        // The old stream is restored in finally, so a failing action cannot leave System.out
        // pointing at the buffer for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Trimming drops the trailing newline of println. One shown ad then equals its line
        // exactly, and no ad gives "".
        return lines.toString().trim();
    }

    void setLimits(String from, String to) {
        // This is a plain text replace, so from must match the stored line exactly. A missing key
        // reads as "", and a non-matching from leaves the line unchanged, so the next assertion is
        // what fails. commit() writes synchronously, so the next launch sees the change.
        prefs.edit().putString("retriever", prefs.getString("retriever", "").replace(from, to)).commit();
    }

    @Test
    public void autoShowAdsLoadThenShowOnEachNetwork() {
        prefs.edit().putLong("popuprateauto", 1).commit();
        buddy screen = launch();
        // The countdown must be started for a result, not with a plain startActivity. Only then
        // can receiveResult below route the answer back to this screen.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Intent countdown = started.intent;
        assertEquals(linkages.class.getName(), countdown.getComponent().getClassName());
        // The 3000 here is the same delay that CountdownTest waits out before linkages finishes.
        assertEquals(3000, countdown.getLongExtra("clears", 0));
        assertEquals(7, started.requestCode);
        assertEquals(1, claim.aloke(screen, "rateauto"));
        // Feeding RESULT_OK back is what triggers the show. Before it, nothing has been printed.
        assertEquals("AdMob interstitial shown: auto-unit",
                printed(() -> shadowOf(screen).receiveResult(countdown, Activity.RESULT_OK, new Intent())));

        prefs.edit().putLong("popupmoreauto", 1).commit();
        assertEquals("Facebook interstitial shown: more-placement",
                printed(() -> Robolectric.buildActivity(testers.class).setup()));

        // After the rewrite, the expected print ends in "more", the part after '#'. So only that
        // part is expected to reach UnityAds.show as the placement.
        setLimits("facebook,more-placement", "unity,game1#more");
        prefs.edit().putLong("popupmoreauto", 1).commit();
        // A lambda can only capture effectively final locals, so the built activity is passed out
        // through a one-element array.
        testers[] more = new testers[1];
        assertEquals("Unity ad shown: more", printed(() -> more[0] = Robolectric.buildActivity(testers.class).setup().get()));
        assertEquals(1, claim.shantanu(more[0], "moreauto"));
    }

    @Test
    public void manualAdPreloadsThenShowsAfterTheCountdownAndIsReleased() {
        prefs.edit().putLong("popupratemanual", 1).commit();
        buddy screen = launch();
        assertTrue(claim.third(screen));
        // The same settings give false on the testers screen, so the readiness seen on buddy is
        // tied to that screen.
        assertFalse(claim.third(Robolectric.buildActivity(testers.class).setup().get()));

        screen.findViewById(R.id.tibetan).performClick();
        // The manual countdown is read from the application's plain start queue, not from the
        // activity's for-result list used on the auto path.
        Intent countdown = shadowOf(app).getNextStartedActivity();
        assertEquals(linkages.class.getName(), countdown.getComponent().getClassName());
        assertEquals(1, claim.aloke(screen, "ratemanual"));
        assertEquals("AdMob interstitial shown: manual-unit",
                printed(() -> shadowOf(screen).receiveResult(countdown, Activity.RESULT_OK, new Intent())));
        assertEquals("ad", prefs.getString("tools", ""));

        claim.teenager(screen);
        assertFalse(claim.third(screen));

        // With the leading 3000 turned into 0, the AdMob line is expected during performClick
        // itself, with no countdown result in between.
        setLimits("3000,3,2,2,admob,manual-unit", "0,3,2,2,admob,manual-unit");
        prefs.edit().putLong("popupratemanual", 1).commit();
        buddy again = launch();
        assertEquals("AdMob interstitial shown: manual-unit", printed(() -> again.findViewById(R.id.tibetan).performClick()));
    }

    @Test
    public void dailyShowLimitAndAdsOffStopTheAutoShow() {
        prefs.edit().putBoolean("reflects", false).putLong("popuprateauto", 1).commit();
        launch();
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.edit().putBoolean("reflects", true).commit();
        for (int shown = 0; shown < 3; shown++) {
            // The counter is reset before every launch, so only the daily count can stop the
            // fourth launch below.
            prefs.edit().putLong("popuprateauto", 1).commit();
            launch();
            assertNotNull(shadowOf(app).getNextStartedActivity());
        }
        prefs.edit().putLong("popuprateauto", 1).commit();
        launch();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void debugToastsNameTheUnknownNetworkTheOtherScreenAndLoadErrors() throws Exception {
        prefs.edit().putBoolean("coverage", true).putLong("popuprateauto", 1).commit();
        buddy screen = launch();
        int requestCode = shadowOf(screen).getNextStartedActivityForResult().requestCode;
        // A result carrying another request code must print nothing, so only the code the screen
        // used itself triggers the show.
        assertEquals("", printed(() -> screen.onActivityResult(requestCode + 1, Activity.RESULT_OK, new Intent())));

        // A unity entry with no '#' in its id is expected to give the unknown-network toast.
        setLimits("admob,auto-unit", "unity,nohash");
        prefs.edit().putLong("popuprateauto", 1).commit();
        launch();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        claim.roms(Robolectric.buildActivity(testers.class).setup().get(), 0, "ratemanual");
        assertEquals("This ad belongs to another screen", ShadowToast.getTextOfLatestToast());

        setLimits("admob,manual-unit", "other,x");
        buddy unknown = launch();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        // The field is static, so set(null, null) takes null as the instance. Clearing it checks
        // that the toasts below still appear when appContext is null.
        java.lang.reflect.Field appContext = claim.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null); // as before any roms() call
        // Resetting makes the next assertion see only a toast raised after this point.
        ShadowToast.reset();
        assertFalse(claim.third(unknown));
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        setLimits("unity,nohash", "admob,auto-unit");
        prefs.edit().putLong("popuprateauto", 1).commit();
        buddy auto = launch();
        Intent countdown = shadowOf(auto).getNextStartedActivityForResult().intent;
        // The same null appContext is then checked on the path where the countdown result comes
        // back.
        appContext.set(null, null);
        ShadowToast.reset();
        shadowOf(auto).receiveResult(countdown, Activity.RESULT_OK, new Intent());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        setLimits("other,x", "admob, ");
        launch();
        // The leading 1 matches AdRequest.ERROR_CODE_INVALID_REQUEST, which the AdMob
        // InterstitialAd reports only for an empty unit id. So the blank id after "admob," must
        // reach it as empty.
        assertEquals("1 (ad not loaded)", ShadowToast.getTextOfLatestToast());
    }
}
