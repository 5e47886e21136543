/*
 * Receives ad lifecycle events from AdmobManager and its helpers; every method has an empty
 * default body, so a subclass overrides only the events it needs and is passed to
 * registerCallback.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

public abstract class AdmobManagerCallback {
    public void onInitializationComplete() {
    }

    public void onBannerFailedToLoad(int code, String msg) {
    }

    public void onInterstitialFailedToLoad(int code, String msg) {
    }

    public void onInterstitialFailedToShowFullScreenContent(int code, String msg) {
    }

    public void onRewardedFailedToLoad(int code, String msg) {
    }

    /**
     * isNotReady is true only when RewardedTimeoutTask reports that showRewardedVideo found no
     * loaded ad, and false for a real show failure.
     */
    public void onRewardedFailedToShowFullScreenContent(int code, String msg, boolean isNotReady) {
    }

    public void onRewardedDismissedFullScreenContent() {
    }

    public void onUserEarnedReward(int rewardAmount, String rewardType) {
    }
}
