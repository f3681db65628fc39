/*
 * Wraps several ad SDKs (AdMob, StartApp, Facebook Audience Network, Leadbolt AppTracker,
 * IronSource, MoPub) behind one static API, picking the SDK by the lowercase name passed to
 * setNetwork. Callers set the network, call loadAd with a unit id and an Activity, poll isReady,
 * and then call launchOrShow, which either shows the ad at once or starts an intermediate activity
 * and shows it when onActivityResult reports success. All state lives in static fields, so a
 * single ad per process is active and each loadAd replaces the previous one. Click and leave-app
 * callbacks add one to a per-day counter in the "certify" preferences, which getDailyCount reads
 * back.
 */
package com.valtelor.drum.set.gaju;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

public class hence {
      private static Activity currentActivity;
      private static com.facebook.ads.InterstitialAd facebookInterstitial;
      /**
       * Counts loadAd calls since the last resetLoadAttempts; isReady reports false while it is
       * zero, whatever the SDK says.
       */
      private static int loadAttempts;
      private static Context appContext;
      private static StartAppAd startAppAd;
      private static AdRequest adRequest;
      /**
       * Lowercase SDK key that every switch matches against its case labels; it must be set before
       * loadAd, isReady or showAd, because switching on a null String throws NullPointerException.
       */
      private static String network;
      private static InterstitialAd adMobInterstitial;
      private static String lastUnitId;
      private static MoPubInterstitial mopubInterstitial;

    /**
     * Lowercasing lets "AdMob" or "ADMOB" select the "admob" case; a null argument throws here.
     */
    public static void setNetwork(String networkName) {
        network = networkName.toLowerCase();
    }

    /**
     * After this call isReady returns false until the next loadAd.
     */
    public static void resetLoadAttempts() {
        loadAttempts = 0;
    }

    /**
     * Builds the same key the click listeners write: java.sql.Date prints yyyy-mm-dd, the dashes
     * are removed, and "phillips" is prefixed, so each calendar day in the default time zone has
     * its own counter. Returns 0 for a day with no recorded clicks.
     */
    public static long getDailyCount(Activity activity) {
        String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("certify", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(today, 0L);
    }

    /**
     * Creates and starts loading an ad for the current network, and registers listeners whose
     * click callbacks update the daily counter. Any exception, including an unknown state or an
     * SDK failure, is caught and printed, so callers get no error signal apart from isReady
     * staying false.
     */
    public static void loadAd(String unitId, Activity activity) {

        try {
            // Both references point to the same Activity; the listeners and showAd read them
            // later, so they must be set before any SDK call below.
            hence.currentActivity = activity;
            hence.appContext = activity;
            hence.lastUnitId = hence.lastUnitId;
            // Incremented before the switch, so a load that throws still counts as an attempt.
            loadAttempts++;

            switch (network) {

                case "admob":
                    adMobInterstitial = new InterstitialAd(activity);
                    adMobInterstitial.setAdUnitId(unitId);
                    adRequest = new AdRequest.Builder().build();

                    // Only failures (a toast with the error code) and leaving the app (the daily
                    // counter) are handled; the other callbacks are left empty.
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                            Toast.makeText(hence.appContext, "theaters: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdOpened() {
                        }



                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Same date-based key format as getDailyCount, computed at the moment
                            // of the callback, so an event just after midnight counts toward the
                            // new day.
                            String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            SharedPreferences sharedPreferences = hence.appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            // Read-modify-write on one preference: a missing key counts as 0 and
                            // becomes 1, and apply writes asynchronously.
                            editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                            editor.apply();
                        }
                    });

                    adMobInterstitial.loadAd(adRequest);

                    break;

                case "startapp":

                    // StartApp is initialised on every load with the unit id as the application
                    // id, with consent recorded as false and the splash and automatic
                    // interstitials turned off before the ad object is built.
                    StartAppSDK.init(hence.currentActivity, unitId, false);
                    StartAppSDK.setUserConsent(hence.currentActivity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(hence.currentActivity);
                    // The plain "startapp" network loads offerwall mode; only the "_reward"
                    // variant below loads a rewarded video, and both share the startAppAd field.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);

                    break;

                case "startapp_reward":

                    StartAppSDK.init(hence.currentActivity, unitId, false);
                    StartAppSDK.setUserConsent(hence.currentActivity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(hence.currentActivity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);

                    break;

                case "facebook":
                    // The Facebook interstitial is bound to the Activity and placement id; clicks
                    // go to the daily counter and errors show a toast.
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, unitId);

                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(hence.appContext, "theaters: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // do nothing
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            SharedPreferences sharedPreferences = hence.appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                            editor.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // do nothing
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }
                    });

                    facebookInterstitial.loadAd();

                    break;

                case "leadbolt_reward":

                    // The listener is registered before the session starts and the module is
                    // cached, so clicks on a later display reach the counter.
                    AppTracker.setModuleListener(new AppModuleListener() {

                        @Override
                        public void onModuleLoaded(String type) {
                        }

                        @Override
                        public void onModuleCached(String type) {
                        }

                        @Override
                        public void onModuleClosed(String type, boolean completed) {
                        }

                        @Override
                        public void onModuleFailed(String type, String message, boolean isActive) {
                        }

                        @Override
                        public void onModuleClicked(String type) {
                            String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            SharedPreferences sharedPreferences = appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                            editor.apply();
                        }
                    });

                    AppTracker.startSession(hence.appContext, unitId, true);
                    // Caches the "reward" placement; isReady checks the same name with isAdReady,
                    // and showAd displays it with loadModule.
                    AppTracker.loadModuleToCache(hence.appContext, "reward");

                    break;

                case "ironsource":
                    // IronSource is initialised with the unit id as the app key on each load, then
                    // the interstitial listener is set and a load is requested.
                    IronSource.init(activity, unitId);

                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {
                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            Toast.makeText(hence.appContext, "Error: " + ironSourceError.getErrorCode() + " " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            // Requesting a new interstitial after each close lets isReady become
                            // true again without another loadAd call.
                            IronSource.loadInterstitial();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onInterstitialAdClicked() {
                        }
                    });

                    IronSource.loadInterstitial();

                    break;

                case "ironsource_reward":
                    // For rewarded video this branch initialises the SDK and sets a listener but
                    // issues no load request; isReady relies on isRewardedVideoAvailable.
                    IronSource.init(activity, unitId);

                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {
                        }

                        @Override
                        public void onRewardedVideoAdEnded() {
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {
                        }
                    });

                    break;

                case "ironsource_offer":
                    IronSource.init(activity, unitId);

                    IronSource.setOfferwallListener(new OfferwallListener() {
                        @Override
                        public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                            // Returning true reports the credit to IronSource as handled; no
                            // credit is stored here.
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onOfferwallAvailable(boolean b) {
                        }

                        @Override
                        public void onOfferwallOpened() {
                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onOfferwallClosed() {
                        }
                    });

                    break;

                case "mopub":

                    // MoPub's configuration takes the ad unit id, and the interstitial is created
                    // and loaded right after initializeSdk returns, without waiting for
                    // onInitializationFinished.
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(unitId).build();

                    MoPub.initializeSdk(currentActivity, sdkConfiguration, new SdkInitializationListener() {

                        @Override
                        public void onInitializationFinished() {
                        }
                    });

                    mopubInterstitial = new MoPubInterstitial(currentActivity, unitId);

                    mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            Toast.makeText(currentActivity, "populated " + errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {

                            String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            SharedPreferences sharedPreferences = appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                            editor.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                        }
                    });

                    mopubInterstitial.load();

                    break;


                default:
                    // An unrecognised network name does nothing apart from printing, but
                    // loadAttempts has already been increased.
                    System.out.println("yaduraj");
            }

        } catch (Exception e) {
            System.out.println("vibrator");
        }

    }

    /**
     * Asks the active SDK whether its ad can be shown. A field that is still null for the chosen
     * network throws NullPointerException, which the catch turns into false.
     */
    public static boolean isReady() {

        try {
            // Short-circuits before the switch, so after resetLoadAttempts no SDK is asked.
            if (loadAttempts == 0)
                return false;


            switch (network) {

                case "admob":

                    return adMobInterstitial.isLoaded();

                case "startapp":

                    return startAppAd.isReady();

                case "startapp_reward":

                    return startAppAd.isReady();

                case "facebook":

                    return facebookInterstitial.isAdLoaded();

                case "leadbolt_reward":

                    // Checks the same "reward" placement that loadAd cached.
                    return AppTracker.isAdReady("reward");

                case "ironsource":

                    return IronSource.isInterstitialReady();

                case "ironsource_reward":

                    return IronSource.isRewardedVideoAvailable();

                case "ironsource_offer":

                    return IronSource.isOfferwallAvailable();

                case "mopub":

                    return mopubInterstitial.isReady();

                default:
                    System.out.println("yaduraj");
            }

        } catch (Exception e) {
            System.out.println("vibrator");
        }


        // Reached for an unknown network or after a caught exception.
        return false;

    }

    /**
     * A nonzero delayMillis is passed as the "nifty" extra to the anglican activity, and the ad is
     * shown only when that activity returns; zero shows it at once. Failures are printed and
     * swallowed.
     */
    public static void launchOrShow(long delayMillis) {

        try {
            if (delayMillis != 0) {

                Intent intent = new Intent(appContext, anglican.class);
                intent.putExtra("nifty", delayMillis);

                // Request code 789 is what onActivityResult checks, so the two values must stay
                // equal.
                currentActivity.startActivityForResult(intent, 789);
            } else {
                showAd();
            }
        } catch (Exception e) {
            System.out.println("vibrator occurred");
        }
    }

    /**
     * Releases native resources for the StartApp, Facebook and MoPub ads; the other networks need
     * no release here. A null network makes this a no-op.
     */
    public static void destroy() {

        if (network != null) {

            switch (network) {

                case "admob":

                    break;

                case "startapp":
                    startAppAd.close();

                    break;

                case "startapp_reward":
                    startAppAd.close();

                    break;

                case "facebook":
                    if (facebookInterstitial != null)
                        facebookInterstitial.destroy();
                    break;

                case "leadbolt_reward":
                    break;

                case "ironsource":
                    break;

                case "ironsource_reward":
                    break;

                case "ironsource_offer":
                    break;

                case "mopub":

                    if (mopubInterstitial != null)
                        mopubInterstitial.destroy();

                    break;


                default:
                    System.out.println("tapomay");
            }

        }

    }

    /**
     * Needs the hosting Activity to forward its result here. A canceled result or any other
     * request code leaves the ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows the loaded ad for the current network. Unlike the other public entry points it has no
     * try/catch, so an SDK exception or a null network propagates to the caller.
     */
    static void showAd() {

        switch (network) {

            case "admob":

                if (adMobInterstitial != null)
                    adMobInterstitial.show();

                break;

            case "startapp":

                // Each show registers a fresh listener whose click callback updates the same daily
                // counter as the load listeners.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });

                break;


            case "startapp_reward":

                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String today = "phillips" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("certify", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putLong(today, sharedPreferences.getLong(today, 0L) + 1L);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });

                break;

            case "facebook":

                if (facebookInterstitial != null)
                    facebookInterstitial.show();

                break;

            case "leadbolt_reward":

                // For Leadbolt, showing means loading the cached "reward" module, which displays
                // it.
                AppTracker.loadModule(appContext, "reward");

                break;

            case "ironsource":
                // The IronSource cases name their default placements; each one must exist in the
                // IronSource app configuration for that ad type.
                IronSource.showInterstitial("DefaultInterstitial");
                break;

            case "ironsource_offer":

                IronSource.showOfferwall("DefaultOfferWall");

                break;

            case "ironsource_reward":

                IronSource.showRewardedVideo("DefaultRewardedVideo");

                break;

            case "mopub":

                mopubInterstitial.show();

                break;

            default:
                System.out.println("yaduraj");
        }

    }

}
