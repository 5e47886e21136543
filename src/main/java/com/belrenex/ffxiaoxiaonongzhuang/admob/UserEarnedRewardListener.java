/*
 * Forwards a reward granted during a rewarded ad show to the manager's registered callback,
 * passing the amount and type taken from the RewardItem.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    final AdmobManager adManager;

    UserEarnedRewardListener(AdmobManager manager) {
        adManager = manager;
    }

    /**
     * Runs while the ad shown by showRewardedVideo is on screen; nothing is forwarded when no
     * callback is registered.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d(adManager.TAG, "The user earned the reward.");
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        com.android.killer.Log.LogStr(rewardType);
        if (adManager._admobManagerCallback != null) {
            adManager._admobManagerCallback.onUserEarnedReward(rewardAmount, rewardType);
        }
    }
}
