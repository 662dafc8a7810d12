/*
 * Runs claim.embroidery repeatedly with fixed arguments to check on which calls it answers true.
 * It also checks how exempt parses a comma-separated line into eight fields and falls back to
 * zeros and empty strings on bad input.
 */
package com.gallaren.wallpaper.liquidcolor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitsTest {

    @Test
    public void popupShowsAfterTheFirstCallsThenEveryGapUnderTheDailyLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            shown.append(claim.embroidery(activity, "k", 2L, 3L, 1L) ? 'y' : '-');
        }
        // Seven calls with 2, 3, 1 are expected to answer true only on calls 3 and 6.
        assertEquals("--y--y-", shown.toString());

        // After writing "sierrak" as 1 and making one more call, the following call must be false.
        activity.getSharedPreferences("operative", 0).edit().putLong("sierrak", 1).commit();
        claim.embroidery(activity, "k", 2L, 3L, 1L);
        assertEquals(false, claim.embroidery(activity, "k", 2L, 3L, 1L));
    }

    @Test
    public void limitsLineParsesEightFieldsAndMalformedLinesGiveZeros() {
        // Fields are trimmed and the text fields lowercased, so " X" reads back as "x". The fifth
        // field, written as 0, reads back as 1.
        assertEquals("1 5 2 3 1 4 x y", fields(new exempt("1, 5, 2, 3, 0, 4, X, y")));
        // Each bad line has one fault: seven fields, a non-number first field, or a blank number.
        // Each must give all zeros and both text fields empty.
        for (String bad : new String[] {"1,5,2,3,0,4,admob", "a,5,2,3,0,4,admob,id", "1,5,2, ,0,4,admob,id"}) {
            assertEquals("0 0 0 0 0 0  ", fields(new exempt(bad)));
        }
    }

    private static String fields(exempt e) {
        // The fields are joined with single spaces, so two empty text fields show as two trailing
        // spaces in "0 0 0 0 0 0  ".
        return e.begin + " " + e.end + " " + e.multiplier + " " + e.dailyLimit + " " + e.divisor + " " + e.capUse
                + " " + e.category + " " + e.extra;
    }
}
