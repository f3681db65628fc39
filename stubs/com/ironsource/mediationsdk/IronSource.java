/*
 * Stand-in for the ironSource mediation SDK: no network and no UI. init makes the rewarded video
 * and the offerwall available, loadInterstitial makes the interstitial ready, and each show tells
 * its listener and uses the ad up. See README.md.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;

    /**
     * Marks both available at once with no callback, unlike ironSource, which reports availability
     * later through the listeners.
     */
    public static void init(Activity activity, String appKey) {
        rewardedVideoAvailable = true;
        offerwallAvailable = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    /**
     * Calls only onInterstitialAdOpened; ironSource also reports show success and the close.
     */
    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            interstitialReady = false;
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdOpened();
            }
        }
    }

    /**
     * Calls only onRewardedVideoAdOpened, so no reward ever arrives, unlike ironSource.
     */
    public static void showRewardedVideo(String placementName) {
        if (rewardedVideoAvailable) {
            rewardedVideoAvailable = false;
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdOpened();
            }
        }
    }

    public static void showOfferwall(String placementName) {
        if (offerwallAvailable) {
            offerwallAvailable = false;
            if (offerwallListener != null) {
                offerwallListener.onOfferwallOpened();
            }
        }
    }
}
