/*
 * Parses a comma-separated record into six longs and two strings, removing spaces from every
 * field. A record with fewer than eight fields, or a non-numeric value among the first six, leaves
 * every number 0 and both strings empty.
 */
package com.gallaren.wallpaper.liquidcolor;

public class exempt {
        long begin;
        long end;
        long multiplier;
        long dailyLimit;
        long divisor;
        long capUse;
        String category;
        String extra;

        /**
         * For example, "1, 5, 2, 10, 0, 3, Admob, x" gives begin 1, end 5, multiplier 2,
         * dailyLimit 10, divisor 0 raised to 1, capUse 3, category "admob" and extra "x". Fields
         * after the eighth are ignored.
         */
        public exempt(String data) {
            String d[] = data.split(",");
            if (d.length > 7) {
                // Fields 0 to 5 must be numbers; otherwise every value falls back to zero.
                if (!isNumeric(d[0].replace(" ", "")) || !isNumeric(d[1].replace(" ", "")) || !isNumeric(d[2].replace(" ", "")) || !isNumeric(d[3].replace(" ", "")) || !isNumeric(d[4].replace(" ", "")) || !isNumeric(d[5].replace(" ", ""))) {
                    begin = 0;
                    end = 0;
                    multiplier = 0;
                    dailyLimit = 0;
                    divisor = 0;
                    capUse = 0;
                    category = "";
                    extra = "";
                } else {
                    begin = Long.parseLong(d[0].replace(" ", ""));
                    end = Long.parseLong(d[1].replace(" ", ""));
                    multiplier = Long.parseLong(d[2].replace(" ", ""));
                    dailyLimit = Long.parseLong(d[3].replace(" ", ""));
                    divisor = Long.parseLong(d[4].replace(" ", ""));
                    // Parsed records never keep a divisor below 1, while both fallback branches
                    // leave it at 0.
                    if (divisor < 1) {
                        divisor = 1;
                    }
                    capUse = Long.parseLong(d[5].replace(" ", ""));
                    category = d[6].replace(" ", "").toLowerCase();
                    extra = d[7].replace(" ", "");
                }
            } else {

                // Fewer than eight fields, for example "1,2,3".
                begin = 0;
                end = 0;
                multiplier = 0;
                dailyLimit = 0;
                divisor = 0;
                capUse = 0;
                category = "";
                extra = "";
            }
        }

    /**
     * True when Long.parseLong accepts the text: "-3" passes, while "", "2.5" and values beyond
     * the long range fail.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
