/*
 * Starts linkages directly with a 3000 ms delay in "clears" and a text in "sudhindra". It then
 * advances the main looper to check that the text is shown and that the screen finishes with
 * RESULT_OK at the delay, not before it.
 */
package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void showsTheTextAndReturnsOkAfterTheDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), linkages.class)
                .putExtra("clears", 3000L).putExtra("sudhindra", "Soon");
        linkages screen = Robolectric.buildActivity(linkages.class, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // This expects the layout's first child to be a RelativeLayout whose first child is the
        // TextView. Any other tree throws ClassCastException here.
        TextView text = (TextView) ((RelativeLayout) content.getChildAt(0)).getChildAt(0);
        assertEquals("Soon", text.getText().toString());

        // Robolectric's paused main looper runs delayed tasks only as time is advanced. 2900 ms
        // stays just short, and the extra 100 ms lands exactly on 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
