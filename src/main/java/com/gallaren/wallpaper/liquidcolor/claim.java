/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, choosing
 * the network by matching adType against three network names read from the "operative"
 * preferences, and keeps per-day counters in the same preferences. balakumara() loads an auto ad
 * that is shown as soon as it is ready: AdMob goes through doomed(), while Facebook and Unity show
 * from their own listeners. michaels() only preloads a manual ad; third() checks that it is ready,
 * and roms() shows it. doomed() and roms() raise the "calculate" counters and then either call
 * showLoadedAd() at once or start linkages for a result, which handleResult() turns into
 * showLoadedAd() on RESULT_OK. All state is static and shared, so setAdType() and loadSettings()
 * must run before any load call, and the activity and keys of the latest call win.
 */
package com.gallaren.wallpaper.liquidcolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class claim {

    /**
     * Lowercased by setAdType(); every branch compares it with admobType, facebookType and
     * unityType in that order, and a value matching none of them takes the toast branch.
     */
    private static String adType;
    /**
     * Reassigned by nearly every method, but every assignment opens the same "operative" file, so
     * readers see one shared store.
     */
    private static SharedPreferences prefs;
    /**
     * Set only by roms(), which uses it for its countdown intent and its toasts.
     */
    private static Context appContext;
    /**
     * Set by balakumara() and michaels(); toasts use it, and doomed() builds its intent from it.
     */
    private static Context toastContext;
    /**
     * Activity of the latest load call; third() and roms() compare its local class name with the
     * caller's, and listeners and shows run against it.
     */
    private static Activity currentActivity;
    /**
     * Set only by roms() and used there to start the countdown activity.
     */
    private static Activity pendingActivity;
    /**
     * Auto ad replaced on each AdMob balakumara() call; teenager() sets it to null.
     */
    private static com.google.android.gms.ads.InterstitialAd autoAdmobAd;
    /**
     * Manual ad replaced on each AdMob michaels() call; third() reports whether it is loaded.
     */
    public static com.google.android.gms.ads.InterstitialAd manualAdmobAd;
    private static InterstitialAd autoFacebookAd;
    private static InterstitialAd manualFacebookAd;
    /**
     * Game and placement ids split from the Unity id; each Unity load call resets its pair to ""
     * before splitting.
     */
    public static String autoUnityGameId = "";
    public static String manualUnityGameId = "";
    public static String autoUnityPlacementId = "";
    public static String manualUnityPlacementId = "";
    /**
     * Network names read from preferences in loadSettings(); facebookType also marks that
     * loadSettings() has already run.
     */
    private static String facebookType;
    private static String admobType;
    private static String unityType;
    private static AdRequest adRequest;
    /**
     * Parsed once by loadSettings(); startActivityForResult() sends it, and handleResult() acts
     * only when it comes back.
     */
    private static int requestCode;
    private static String hyphen;
    private static String pike;
    /**
     * Appended to error log lines and toasts.
     */
    private static String errorSuffix;
    private static String empty;
    /**
     * Raised by each load call and reset only on the first loadSettings(); third() returns false
     * while it is 0.
     */
    private static int requestCount;
    /**
     * Key of the last ad sent to be shown by doomed() or roms().
     */
    public static String shownAdKey;
    public static String autoAdKey;
    public static String manualAdKey;
    public static String lastAdKey;
    /**
     * Chooses between the auto and the manual ad in showLoadedAd(); doomed() sets it to true and
     * roms() sets it to false.
     */
    private static boolean autoShow;

    /**
     * Must run before any load, check or show, because those methods call adType.equals(); a null
     * argument throws here.
     */
    public static void setAdType(String txt) {
        adType = txt.toLowerCase();
    }

    /**
     * Runs its body only once per process: afterwards facebookType holds at least "", so later
     * calls return at once. requestCode falls back to the "pike" string when "parvesh" is absent,
     * and Integer.parseInt throws NumberFormatException if the value used is not an integer;
     * nothing here catches that.
     */
    public static void loadSettings(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
            requestCount = 0;
            empty = "";
            errorSuffix = prefs.getString("berlin", empty);
            pike = prefs.getString("pike", empty);
            facebookType = prefs.getString("devel", empty);
            admobType = prefs.getString("userpic", empty);
            unityType = prefs.getString("submitted", empty);
            requestCode = Integer.parseInt(prefs.getString("parvesh", pike));
            hyphen = "-";
        }
    }

    /**
     * Returns today's count for adKey from the "calculate" counters that doomed() and roms() raise
     * each time they send an ad to be shown; 0 if none yet.
     */
    public static long aloke(Activity activity, String adKey) {

        // Counter keys embed today's date from java.sql.Date.toString(), which is yyyy-mm-dd;
        // stripping the hyphens gives "calculate" + yyyymmdd + adKey, so each day starts a fresh
        // counter at 0. Needs loadSettings() first, because a null hyphen or empty makes replace
        // throw.
        String key = "calculate" + new Date(System.currentTimeMillis()).toString().replace(hyphen, empty) + adKey;
        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }

    /**
     * Same day-stamped key scheme with prefix "merely", which the listeners raise on AdMob
     * leave-application, Facebook click, and Unity completed or error; 0 if none today.
     */
    public static long shantanu(Activity activity, String adKey) {

        String key = "merely" + new Date(System.currentTimeMillis()).toString().replace(hyphen, empty) + adKey;
        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }

    /**
     * Each call raises the "popup"+adKey try counter by one. That counter has no date in its key,
     * so it never resets by day. The daily limit is checked against "sierra"+adKey, which this
     * method reads but never writes. apply() updates the in-memory values at once, so the new try
     * count is already in effect before the decision.
     */
    public static Boolean embroidery(Activity activity,String adKey, Long popupCall, Long popupGap, Long popupDailyLimit) {

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEdit = prefs.edit();
        String tryKey = "popup" + adKey;
        Long popupTry = prefs.getLong(tryKey, 0) + 1;
        prefEdit.putLong(tryKey, popupTry);
        prefEdit.apply();
        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
        Long popupCount = prefs.getLong("sierra" + adKey, 0);

        // Example: popupCall = 2 and popupGap = 3 return true on tries 3, 6 and 9 (interval 0, 3, 6).
        // A popupGap of 0 throws ArithmeticException once popupTry passes popupCall. Null
        // arguments throw when unboxed.
        Long interval = (popupTry - popupCall - 1);

        // Show after the first popupCall tries, then every popupGap tries, while under the daily limit
        if (popupTry > popupCall && interval % popupGap == 0 && popupCount < popupDailyLimit) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads an auto interstitial for the current network. AdMob calls doomed() once the ad loads,
     * passing the triggerCount and adKey captured by this call, while the counters use autoAdKey
     * as it is when each event fires.
     */
    public static void balakumara(String id, Activity activity, Long triggerCount, String adKey) {

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

        // Any exception, including one from a null adType, is printed and toasted only when
        // "coverage" is true; nothing is rethrown.
        try {
            currentActivity = activity;
            toastContext = activity;
            // Listeners read autoAdKey when they fire, not when they are made. A later call
            // replaces it, so earlier listeners then count under the new key.
            autoAdKey = adKey;
            lastAdKey = adKey;
            // Lets third() see that a request has been made.
            requestCount = requestCount + 1;
            // adType must be set by setAdType() first; a null adType throws and ends up in the catch
            // below.
            if (adType.equals(admobType)) {

                // A new ad object replaces the previous reference on each call, so only the latest
                // auto AdMob ad can be shown.
                autoAdmobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                autoAdmobAd.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();

                AdListener listener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("coverage", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Raises two counters for today: one under the ad key and one under the
                        // key named by the "atoms" preference, which all ad keys share.
                        SharedPreferences.Editor prefsEdit = prefs.edit();
                        String timeNow = new Date(System.currentTimeMillis()).toString();

                        String cKey = "merely" + timeNow.replace(hyphen, empty) + autoAdKey;
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        prefsEdit.apply();
                        // Reopens prefs from currentActivity, the activity of the latest load
                        // call.
                        prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.

                    }

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (autoAdmobAd != null) {
                            // Uses currentActivity rather than this call's activity, so a newer
                            // load call redirects where the ad is shown.
                            doomed(currentActivity, triggerCount, adKey);
                        }
                    }
                };
                autoAdmobAd.setAdListener(listener);
                autoAdmobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {

                autoFacebookAd = new InterstitialAd(activity, id);
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("coverage", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows directly without doomed(), so no "calculate" counter is raised and
                        // no countdown runs for Facebook auto ads.
                        if (autoFacebookAd != null) {
                            autoFacebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor prefsEdit = prefs.edit();
                        String timeNow = new Date(System.currentTimeMillis()).toString();

                        String cKey = "merely" + timeNow.replace(hyphen, empty) + autoAdKey;
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        prefsEdit.apply();
                        prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                autoFacebookAd.setAdListener(listener);
                autoFacebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // id holds the game id and the placement id separated by '#'
                String splitIds[] = id.split("#");
                autoUnityGameId = "";
                autoUnityPlacementId = "";

                if (splitIds.length == 2) {
                    autoUnityGameId = splitIds[0];
                    autoUnityPlacementId = splitIds[1];

                    // If the placement is already ready, this call neither initializes nor shows
                    // anything.
                    if (!UnityAds.isReady(autoUnityPlacementId)) {
                        // The final argument is Unity's test-mode flag, taken from the same
                        // "coverage" preference that turns on the error toasts.
                        UnityAds.initialize(currentActivity, autoUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events for other placements are ignored.
                                if(s.equals(autoUnityPlacementId)) {
                                    UnityAds.show(currentActivity, autoUnityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                // Completed views are counted under the "merely" keys; skipped
                                // views are not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor prefsEdit = prefs.edit();
                                    String timeNow = new Date(System.currentTimeMillis()).toString();

                                    String cKey = "merely" + timeNow.replace(hyphen, empty) + autoAdKey;
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    prefsEdit.apply();
                                    prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                                }
                                if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor prefsEdit = prefs.edit();
                                    String timeNow = new Date(System.currentTimeMillis()).toString();

                                    String cKey = "merely" + timeNow.replace(hyphen, empty) + autoAdKey;
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    prefsEdit.apply();
                                    prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("coverage", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("coverage", false));
                    }
                } else {
                    // Reached when the Unity id does not split into exactly two parts.
                    if (prefs.getBoolean("coverage", false)) {
                        Toast.makeText(toastContext, prefs.getString("cpan", empty), Toast.LENGTH_LONG).show();
                    }
                }


            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Preloads a manual interstitial without showing it; roms() shows it later through
     * showLoadedAd(). Its listeners only log errors and count clicks, leave-application events and
     * Unity completions or errors under manualAdKey.
     */
    public static void michaels(String id, Activity activity, String adKey) {

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;
            // manualAdKey is read when a click or finish fires, so a later call redirects counting to
            // its key.
            manualAdKey = adKey;
            lastAdKey = adKey;

            // Any load call, auto or manual, makes the count nonzero.
            requestCount = requestCount + 1;
            if (adType.equals(admobType)) {

                manualAdmobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                manualAdmobAd.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();

                AdListener listener = new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Unlike the auto path, errors here go to Log.e with the tag "distribute".
                        Log.e("distribute", errorCode + errorSuffix);
                        if (prefs.getBoolean("coverage", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor prefsEdit = prefs.edit();
                        String timeNow = new Date(System.currentTimeMillis()).toString();

                        String cKey = "merely" + timeNow.replace(hyphen, empty) + manualAdKey;
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        prefsEdit.apply();
                        prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.

                    }

                    // Nothing is shown here; the loaded ad waits until showLoadedAd() runs with
                    // autoShow false.
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                    }
                };
                manualAdmobAd.setAdListener(listener);
                manualAdmobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {

                manualFacebookAd = new InterstitialAd(activity, id);
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("distribute", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("coverage", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Loading alone does not show the ad; third() reads isAdLoaded() instead.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor prefsEdit = prefs.edit();
                        String timeNow = new Date(System.currentTimeMillis()).toString();

                        String cKey = "merely" + timeNow.replace(hyphen, empty) + manualAdKey;
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                        prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                        prefsEdit.apply();
                        prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                manualFacebookAd.setAdListener(listener);
                manualFacebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // id holds the game id and the placement id separated by '#'
                String splitIds[] = id.split("#");
                manualUnityGameId = "";
                manualUnityPlacementId = "";

                if (splitIds.length == 2) {
                    manualUnityGameId = splitIds[0];
                    manualUnityPlacementId = splitIds[1];

                    // An already ready placement is not initialized again.
                    if (!UnityAds.isReady(manualUnityPlacementId)) {
                        UnityAds.initialize(currentActivity, manualUnityGameId, new IUnityAdsListener() {
                            // No show on ready; the manual Unity ad is shown only by
                            // showLoadedAd().
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both raise the counters; SKIPPED leaves them
                                // unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor prefsEdit = prefs.edit();
                                    String timeNow = new Date(System.currentTimeMillis()).toString();

                                    String cKey = "merely" + timeNow.replace(hyphen, empty) + manualAdKey;
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    prefsEdit.apply();
                                    prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                                }
                                if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor prefsEdit = prefs.edit();
                                    String timeNow = new Date(System.currentTimeMillis()).toString();

                                    String cKey = "merely" + timeNow.replace(hyphen, empty) + manualAdKey;
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    cKey = "merely" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                                    prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                                    prefsEdit.apply();
                                    prefs = currentActivity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("coverage", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("coverage", false));
                    }
                }
            } else {
                // This else belongs to the network chain, so it runs only for an unknown adType; a
                // bad Unity id gets no message in this method.
                if (prefs.getBoolean("coverage", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("operative", Context.MODE_PRIVATE).getString("cpan", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("distribute", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Returns true only when the manual ad of the current network is ready and the caller has the
     * same local class name as the activity of the latest load call. A null activity, no load call
     * yet, a class mismatch, an unknown network or an exception all give false.
     */
    public static boolean third(Activity activity) {

        if (currentActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

        // Compares class names, so any instance of the same activity class passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            // No load request has been made since loadSettings() reset the count.
            if (requestCount == 0) {
                return false;
            }

            if (adType.equals(admobType)) {
                if (manualAdmobAd != null) {
                    return manualAdmobAd.isLoaded();
                } else {
                    return false;
                }
            } else if (adType.equals(facebookType)) {
                if (manualFacebookAd != null) {
                    return manualFacebookAd.isAdLoaded();
                } else {
                    return false;
                }
            } else if (adType.equals(unityType)) {
                // Every Unity check clears the auto Unity ids as a side effect.
                autoUnityGameId = "";
                autoUnityPlacementId = "";
                // Only the manual placement is checked.
                return UnityAds.isReady(manualUnityPlacementId);

            } else {
                if (prefs.getBoolean("coverage", false)) {
                    Toast.makeText(activity, prefs.getString("cpan", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("distribute", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Shows the manual ad for the activity of the latest load call. When triggerCount is nonzero
     * it first starts linkages for a result, and handleResult() shows the ad only if that result
     * arrives with requestCode and RESULT_OK. A null currentActivity throws inside the try and is
     * only toasted.
     */
    public static void roms(Activity activity, long triggerCount, String adKey) {

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
        // Makes showLoadedAd() pick the manual ads rather than the auto-show ads.
        autoShow = false;

        try {
            pendingActivity = activity;
            // Kept in appContext, the Context this method's intent and toasts use.
            appContext = activity.getApplicationContext();

            // An activity of a different class gets the "hugo" message instead of an ad, and
            // nothing is counted.
            if (currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                shownAdKey = adKey;

                SharedPreferences.Editor prefsEdit = prefs.edit();
                String timeNow = new Date(System.currentTimeMillis()).toString();

                // The same two-counter scheme as the listeners, but under the "calculate" prefix
                // that aloke() reads.
                String cKey = "calculate" + timeNow.replace(hyphen, empty) + adKey;
                prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                cKey = "calculate" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
                prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

                prefsEdit.apply();
                prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
                if (triggerCount != 0) {
                    // The extras carry triggerCount and the "sudhindra" preference value to
                    // linkages.
                    Intent countdownIntent = new Intent(appContext, linkages.class);
                    countdownIntent.putExtra("clears", triggerCount);

                    countdownIntent.putExtra("sudhindra", prefs.getString("sudhindra", empty));
                    pendingActivity.startActivityForResult(countdownIntent, requestCode);
                } else {
                    showLoadedAd();
                }
            } else {
                if (prefs.getBoolean("coverage", false)) {
                    Toast.makeText(appContext, prefs.getString("hugo", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("distribute", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows the auto ad; the AdMob load listener calls it without checking the activity class.
     * Counting and the countdown choice match roms(). The activity argument is used only for
     * preferences; the intent comes from toastContext and is started from currentActivity.
     */
    public static void doomed(Activity activity, long triggerCount, String adKey) {

        prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);
        // Makes showLoadedAd() pick the auto-show ads.
        autoShow = true;

        try {

            shownAdKey = adKey;

            SharedPreferences.Editor prefsEdit = prefs.edit();
            String timeNow = new Date(System.currentTimeMillis()).toString();

            String cKey = "calculate" + timeNow.replace(hyphen, empty) + adKey;
            prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

            cKey = "calculate" + timeNow.replace(hyphen, empty) + prefs.getString("atoms", empty);
            prefsEdit.putLong(cKey, 1 + prefs.getLong(cKey, 0));

            prefsEdit.apply();
            prefs = activity.getSharedPreferences("operative", Context.MODE_PRIVATE);

            if (triggerCount != 0) {
                // Before a countdown, "tools" takes the "tribe" value; showLoadedAd() overwrites
                // it with "searched" when the ad is shown.
                prefs.edit().putString("tools", prefs.getString("tribe", empty)).apply();
                Intent countdownIntent = new Intent(toastContext, linkages.class);
                countdownIntent.putExtra("clears", triggerCount);

                countdownIntent.putExtra("sudhindra", prefs.getString("sudhindra", empty));
                currentActivity.startActivityForResult(countdownIntent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Releases the ads of the current network. AdMob ads are only dereferenced, Facebook ads are
     * destroyed but their fields stay set, and Unity needs no release. With a null adType it does
     * nothing.
     */
    public static void teenager(Activity activity) {
        try {
            if (adType != null)
                if (adType.equals(admobType)) {
                    if (manualAdmobAd != null) {
                        manualAdmobAd = null;
                    }

                    if (autoAdmobAd != null) {
                        autoAdmobAd = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (manualFacebookAd != null) {
                        manualFacebookAd.destroy();
                    }
                    if (autoFacebookAd != null) {
                        autoFacebookAd.destroy();
                    }
                } else if (!adType.equals(unityType)) {
                    if (prefs.getBoolean("coverage", false)) {
                        Toast.makeText(activity, prefs.getString("cpan", empty), Toast.LENGTH_LONG).show();
                    }
                }
        } catch (Exception e) {
            Log.e("distribute", e.getMessage());
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the ad only for this class's requestCode and RESULT_OK; canceled or other results
     * leave it unshown.
     */
    static void handleResult(int resultRequestCode, int resultCode, Intent data) {
        if (resultRequestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows the auto or manual ad according to the autoShow value set by the last doomed() or
     * roms() call. Before each show it copies the "searched" preference into "tools". A null AdMob
     * or Facebook ad is skipped with no message. Unity is shown with the stored placement id and
     * no readiness check here.
     */
    static void showLoadedAd() {


        try {

            String adToken = prefs.getString("searched", empty);

            if (adType.equals(admobType)) {
                if (autoShow) {
                    if (autoAdmobAd != null) {
                        prefs.edit().putString("tools", adToken).apply();
                        autoAdmobAd.show();
                    }
                } else {
                    if (manualAdmobAd != null) {
                        prefs.edit().putString("tools", adToken).apply();
                        manualAdmobAd.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if (autoShow) {
                    if (autoFacebookAd != null) {
                        prefs.edit().putString("tools", adToken).apply();
                        autoFacebookAd.show();
                    }
                } else {
                    if (manualFacebookAd != null) {
                        prefs.edit().putString("tools", adToken).apply();
                        manualFacebookAd.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                if (autoShow) {
                    prefs.edit().putString("tools", adToken).apply();
                    UnityAds.show(currentActivity, autoUnityPlacementId);
                } else {
                    prefs.edit().putString("tools", adToken).apply();
                    UnityAds.show(currentActivity, manualUnityPlacementId);
                }
            } else {
                if (prefs.getBoolean("coverage", false)) {
                    Toast.makeText(toastContext, prefs.getString("cpan", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("distribute", e.getMessage());
            if (prefs.getBoolean("coverage", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }
}
