/*
 * Reacts to the full-screen events of one loaded rewarded ad by writing back into the AdmobManager
 * it was built with. After a failed show or a dismissal it clears the manager's held ad, so that
 * loadRewarded will request another one. It then forwards the outcome to the registered callback.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback {
    final AdmobManager adManager;

    RewardedContentCallback(AdmobManager manager) {
        adManager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(adManager.TAG, "RewardedAd onAdShowedFullScreenContent onAdShowedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(adManager.TAG, "RewardedAd onAdFailedToShowFullScreenContent onAdFailedToShowFullScreenContent");
        // Cleared so the same ad is not shown again; the reload then goes through the back-off
        // counter instead of starting at once.
        adManager._rewardedAd = null;
        if (adManager._admobManagerCallback != null) {
            adManager._admobManagerCallback.onRewardedFailedToShowFullScreenContent(adError.getCode(), adError.getMessage(), false);
        }
        adManager.delayCallLoadRewarded();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Must be cleared before loadRewarded, which does nothing while an ad is still held; the
        // reload starts immediately, before the callback hears of the dismissal.
        adManager._rewardedAd = null;
        Log.d(adManager.TAG, "RewardedAd onAdDismissedFullScreenContent onAdDismissedFullScreenContent");
        adManager.loadRewarded();
        if (adManager._admobManagerCallback != null) {
            adManager._admobManagerCallback.onRewardedDismissedFullScreenContent();
        }
    }
}
