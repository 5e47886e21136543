/*
 * Reports from a Timer thread that a rewarded ad was requested before one had loaded, using code
 * 1001 and isNotReady set to true.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

import java.util.TimerTask;

class RewardedTimeoutTask extends TimerTask {
    final AdmobManager adManager;

    RewardedTimeoutTask(AdmobManager manager) {
        adManager = manager;
    }

    @Override
    public void run() {
        adManager._admobManagerCallback.onRewardedFailedToShowFullScreenContent(
                1001,
                "The rewarded ad wasn't ready yet.", true);
    }
}
