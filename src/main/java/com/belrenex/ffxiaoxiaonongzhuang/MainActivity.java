/*
 * Sets the layout, then drives the shared ad manager: it registers a callback that only logs each
 * ad event under TAG, initializes the manager with this activity, loads every ad kind and shows
 * the banner. The tests read these log messages back, so their wording, codes included, is part of
 * what they check.
 */
package com.belrenex.ffxiaoxiaonongzhuang;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.belrenex.ffxiaoxiaonongzhuang.admob.AdmobManager;
import com.belrenex.ffxiaoxiaonongzhuang.admob.AdmobManagerCallback;

public class MainActivity extends Activity {
    /**
     * The tests look logs up by the literal "MainActivity", so changing this value alone breaks
     * them.
     */
    static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdmobManager admobManager = AdmobManager.getInstance();
        // Registered before initialize, whose completion arrives later on the main looper, so that
        // event is logged too.
        admobManager.registerCallback(new AdmobManagerCallback() {
            @Override
            public void onInitializationComplete() {
                Log.i(TAG, "onInitializationComplete");
            }

            @Override
            public void onBannerFailedToLoad(int code, String msg) {
                Log.i(TAG, "onBannerFailedToLoad " + code + " " + msg);
            }

            @Override
            public void onInterstitialFailedToLoad(int code, String msg) {
                Log.i(TAG, "onInterstitialFailedToLoad " + code + " " + msg);
            }

            @Override
            public void onInterstitialFailedToShowFullScreenContent(int code, String msg) {
                Log.i(TAG, "onInterstitialFailedToShowFullScreenContent " + code + " " + msg);
            }

            @Override
            public void onRewardedFailedToLoad(int code, String msg) {
                Log.i(TAG, "onRewardedFailedToLoad " + code + " " + msg);
            }

            // The tests see isNotReady true with code 1001 when no rewarded ad had loaded, and
            // false with code 3 when the activity is finishing.
            @Override
            public void onRewardedFailedToShowFullScreenContent(int code, String msg, boolean isNotReady) {
                Log.i(TAG, "onRewardedFailedToShowFullScreenContent " + code + " " + msg + " " + isNotReady);
            }

            @Override
            public void onRewardedDismissedFullScreenContent() {
                Log.i(TAG, "onRewardedDismissedFullScreenContent");
            }

            @Override
            public void onUserEarnedReward(int rewardAmount, String rewardType) {
                Log.i(TAG, "onUserEarnedReward " + rewardAmount + " " + rewardType);
            }
        });
        admobManager.initialize(this);
        admobManager.loadAll();
        admobManager.showBanner();
    }
}
