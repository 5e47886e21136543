// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a rewarded ad, shown as if watched to its reward and closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final RewardItem _rewardItem = new RewardItem(1, "Reward");
    private FullScreenContentCallback _callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        callback.answer(context, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        _callback = callback;
    }

    /**
     * Grants the fixed reward and closes at once; the SDK rewards only after the user watches the
     * ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            _callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            return;
        }
        _callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(_rewardItem);
        _callback.onAdDismissedFullScreenContent();
    }
}
