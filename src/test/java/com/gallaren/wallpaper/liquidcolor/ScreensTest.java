/*
 * Launches buddy from the manifest's launch intent and clicks its buttons, checking each intent it
 * starts and the preferences it writes. It also drives the testers screen and the lifecycle
 * between screens. Started intents are read one at a time from the application's queue. Some tests
 * pre-set "musicians" or rewrite the "retriever" line to pick the branch under test.
 */
package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2 to 7, with the app started from its launcher and its shipped settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static final String PACKAGE = "com.gallaren.wallpaper.liquidcolor";
    /**
     * This is the web page the rate button is expected to open when no store app resolves the
     * market link.
     */
    static final String WEB = "https://play.google.com/store/apps/details?id=";

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("operative", 0);

    /**
     * The controller is returned rather than the activity, so a test can pause, stop and resume
     * the same screen.
     */
    ActivityController<buddy> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        return Robolectric.buildActivity(buddy.class, intent).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Intent nextStarted() {
        // Each call removes one intent from the queue and gives null once it is empty. Calling it
        // twice does not return the same intent twice.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreAppAndTheNextStartShowsTheRatedState() {
        buddy screen = launch().get();
        screen.findViewById(R.id.gran).performClick();

        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(WEB + PACKAGE, opened.getDataString());

        buddy again = launch().get();
        // A fresh launch must show the rated state. So the first click has to persist something
        // that survives into the next activity instance.
        assertEquals("Thank you for rating", text(again, R.id.bear));
        assertEquals(View.GONE, again.findViewById(R.id.supposed).getVisibility());
    }

    @Test
    public void rateOpensTheStorePageInTheStoreApp() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StorePage";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        // Registering a resolver for the market intent makes the package manager find a store app.
        // The click is then expected to target that package and to write "musicians" as 1.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, store);

        launch().get().findViewById(R.id.gran).performClick();

        Intent opened = nextStarted();
        assertEquals("market://details?id=" + PACKAGE, opened.getDataString());
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(1, prefs.getLong("musicians", 0));
    }

    @Test
    public void onceRatedThePrimaryButtonOpensMoreAppsOrSharesTheLink() {
        prefs.edit().putLong("musicians", 1).commit();
        launch().get().findViewById(R.id.gran).performClick();
        assertEquals(testers.class.getName(), nextStarted().getComponent().getClassName());

        // Only the quoted word is replaced. "\"more\"" switches the primary button from opening
        // testers to sharing.
        prefs.edit().putString("retriever", prefs.getString("retriever", "").replace("\"more\"", "\"share\"")).commit();
        launch().get().findViewById(R.id.gran).performClick();
        Intent share = nextStarted();
        assertEquals("mailto:?body=A live wallpaper in flowing colours", Uri.decode(share.getDataString()));
        // The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, share.getFlags());
        assertEquals("share", prefs.getString("tools", ""));
    }

    @Test
    public void secondaryButtonClosesTheScreenWhenNoAdIsReady() {
        prefs.edit().putLong("popupratemanual", 1).commit();
        buddy screen = launch().get();
        claim.teenager(screen);
        // teenager is called first, so no ad is ready when the secondary button is clicked.
        assertFalse(claim.third(screen));

        screen.findViewById(R.id.tibetan).performClick();
        assertTrue(screen.isFinishing());
        // With no ad ready, the click finishes the screen and queues nothing to start.
        assertEquals(null, nextStarted());
    }

    @Test
    public void closeButtonClosesTheScreen() {
        buddy screen = launch().get();
        screen.findViewById(R.id.emphasized).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeKeepsTheScreenAfterTheCountdownAndClosesItAfterMoreApps() {
        ActivityController<buddy> controller = launch();
        controller.pause().stop();
        // Only create() runs on the other screen. The test expects that creating linkages leaves
        // buddy open on resume, while creating testers closes it.
        Robolectric.buildActivity(linkages.class).create();
        controller.restart().resume();
        assertFalse(controller.get().isFinishing());

        controller.pause().stop();
        Robolectric.buildActivity(testers.class).create();
        controller.restart().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void moreAppsOpensEachAppsPageSharesAndGoesBack() {
        prefs.edit().putLong("musicians", 1).commit();
        launch().get().findViewById(R.id.gran).performClick();
        testers more = Robolectric.buildActivity(testers.class, nextStarted()).setup().get();
        assertEquals("More apps", text(more, R.id.functional));
        assertEquals("Snow Fall", text(more, R.id.kashinath));

        int[] images = {R.id.warp, R.id.accidents, R.id.thieves, R.id.maadhav,
                R.id.prasiddhi, R.id.equipped, R.id.complement, R.id.backgammon};
        // Each image is paired by index with a preference key. The click must open the web page
        // for the package name stored under that key.
        String[] apps = {"carlson", "aromatic", "wave", "tease", "atma", "razor", "pale", "sidewalk"};
        for (int i = 0; i < images.length; i++) {
            more.findViewById(images[i]).performClick();
            assertEquals(WEB + prefs.getString(apps[i], ""), nextStarted().getDataString());
        }

        // The share menu item sends plain text holding this app's web link, not the mailto form
        // used by buddy.
        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(WEB + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());

        more.findViewById(R.id.luggage).performClick();
        assertTrue(more.isFinishing());

        prefs.edit().remove("retriever").commit();
        // Without a "retriever" line, the testers screen must still open and not finish at once.
        assertFalse(Robolectric.buildActivity(testers.class).setup().get().isFinishing());
    }
}
