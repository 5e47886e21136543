/*
 * Loads, retries and displays banner, interstitial and rewarded ads through the Google Mobile Ads
 * SDK for a single Activity, and reports failures and rewards to one registered
 * AdmobManagerCallback. Callers get the shared instance, register a callback, call initialize with
 * the Activity, then call loadAll; the show and hide methods act on whatever has loaded by then.
 * Each format keeps its loaded ad in a field along with a failure counter, and failed loads are
 * retried on the main looper with a doubling delay capped at 64 seconds and at ten failures. The
 * banner is attached at bottom centre of the Activity's web_frame FrameLayout. Rewarded events are
 * handled by the package's helper classes, which read and write this manager's package-private
 * fields.
 */
package com.belrenex.ffxiaoxiaonongzhuang.admob;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.belrenex.ffxiaoxiaonongzhuang.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class AdmobManager {
    /**
     * Created lazily by the first getInstance call; every later call returns the same object, so
     * all the state below is shared by every caller.
     */
    public static AdmobManager _instance = null;

    /**
     * Ad unit ids; loadAll and each load method skip a slot whose id is null or empty.
     */
    private String _bannerKey = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
    private String _interstitialKey = "";
    private String _rewardedKey = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID";

    /**
     * Rebuilt on every banner load attempt and set to null after a failed load, so any code
     * touching it must check for null first.
     */
    private AdView _adView = null;
    private InterstitialAd _interstitialAd = null;
    /**
     * Package-private so RewardedContentCallback can clear it; non-null means a loaded rewarded ad
     * is waiting to be shown.
     */
    RewardedAd _rewardedAd = null;

    private Activity _activity = null;

    /**
     * Consecutive load failures per format, reset to 0 by a successful load and compared with the
     * matching max by the delayCall methods.
     */
    private int _bannerRetryCounter = 0;
    private int _interstitialRetryCounter = 0;
    private int _rewardedRetryCounter = 0;
    private int _bannerRetryMaxCount = 10;
    private int _interstitialRetryMaxCount = 10;
    private int _rewardedRetryMaxCount = 10;

    /**
     * Records whether the caller wants the banner visible, whether or not an AdView exists yet, so
     * a banner that finishes loading later can attach itself.
     */
    private boolean _isBannerShow = false;

    String TAG = "MainAdmob-AdmobManager";

    /**
     * Package-private so the helper classes can forward events through it; it stays null until
     * registerCallback is called.
     */
    AdmobManagerCallback _admobManagerCallback = null;

    public static AdmobManager getInstance() {
        if (_instance == null) {
            _instance = new AdmobManager();
        }
        return _instance;
    }

    public void registerCallback(AdmobManagerCallback admobManagerCallback) {
        _admobManagerCallback = admobManagerCallback;
    }

    /**
     * Must run before loadAll or any show call, because every load and show uses the stored
     * Activity; completion is reported through onInitializationComplete, and nothing here waits
     * for it.
     */
    public void initialize(Activity activity) {
        _activity = activity;
        MobileAds.initialize(_activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                if (_admobManagerCallback != null) {
                    _admobManagerCallback.onInitializationComplete();
                }
            }
        });
    }

    public void loadAll() {
        if (_bannerKey != null && !"".equals(_bannerKey)) {
            loadBanner();
        }
        if (_interstitialKey != null && !"".equals(_interstitialKey)) {
            loadInterstitial();
        }
        if (_rewardedKey != null && !"".equals(_rewardedKey)) {
            loadRewarded();
        }
    }

    private void loadBanner() {
        Log.i(TAG, "loadBanner");
        if (_bannerKey == null || "".equals(_bannerKey)) {
            Log.i(TAG, "loadBanner _bannerKey = null");
            return;
        }

        // A fresh AdView is built for each attempt because onAdFailedToLoad destroys the failed
        // one.
        _adView = new AdView(_activity);
        _adView.setAdSize(AdSize.BANNER);
        _adView.setAdUnitId(_bannerKey);
        _adView.setBackgroundColor(Color.TRANSPARENT);
        _adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i(TAG, "bannerAd onAdLoaded");
                // A showBanner call made before the load finished has set _isBannerShow, so the
                // banner is attached as soon as it arrives.
                if (_isBannerShow) {
                    showBanner();
                }
                _bannerRetryCounter = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.i(TAG, "bannerAd onAdFailedToLoad "+adError.getMessage());
                // remove admob view
                if (_adView.getParent() != null) {
                    ((FrameLayout) _activity.findViewById(R.id.web_frame)).removeView(_adView);
                }
                // The failed view is detached from web_frame first, then destroyed and dropped;
                // the next retry builds a new one.
                _adView.destroy();
                _adView = null;
                if (_admobManagerCallback != null) {
                    _admobManagerCallback.onBannerFailedToLoad(adError.getCode(), adError.getMessage());
                }
                delayCallLoadBanner();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        _adView.loadAd(adRequest);
    }

    private void delayCallLoadBanner() {
        // Pre-increment: the first failure makes the counter 1 and waits 2^1 = 2 s (2000 ms), and
        // counters 6 through 9 all wait 2^6 = 64 s. When the counter reaches 10 nothing is
        // scheduled, which gives at most nine retries. The counter is not reset here, so only a
        // successful load, which sets it back to 0, lets later failures retry again.
        if (++_bannerRetryCounter >= _bannerRetryMaxCount) {
            return;
        }

        // Retry with exponential back-off, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, _bannerRetryCounter)));
        Log.i(TAG, "delayCallLoadBanner " + retryDelay);
        // Posting to the main looper runs the reload on the UI thread, where the AdView is created
        // and later attached.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        }, retryDelay);
    }

    /**
     * Detaches the view but keeps it loaded, so a later showBanner can reattach it without a new
     * request.
     */
    public void hideBanner() {
        _isBannerShow = false;
        if (_adView == null) {
            return;
        }
        if (_adView.getParent() != null) {
            ((FrameLayout) _activity.findViewById(R.id.web_frame)).removeView(_adView);
        }
    }

    public void showBanner() {
        _isBannerShow = true;
        // Returns when no view exists yet (onAdLoaded will attach it) or when it is already
        // attached, so the view is never added to web_frame twice.
        if (_adView == null || _adView.getParent() != null) {
            return;
        }
        ((FrameLayout) _activity.findViewById(R.id.web_frame)).addView(_adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public boolean getIsBannerShow() {
        return _isBannerShow;
    }

    private void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        if (_interstitialKey == null || "".equals(_interstitialKey)) {
            Log.i(TAG, "loadInterstitial _interstitialKey = null");
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad arrives asynchronously in onAdLoaded; until then _interstitialAd stays null and
        // showInterstitial does nothing.
        InterstitialAd.load(_activity, _interstitialKey, adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    _interstitialAd = interstitialAd;
                    Log.i(TAG, "interstitialAd onAdLoaded");
                    _interstitialRetryCounter = 0;
                    _interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    _interstitialAd = null;
                                    Log.d("TAG", "interstitialAd The ad was dismissed.");
                                    // A dismissed ad cannot be shown again, so the slot is cleared
                                    // and a new load starts at once, without back-off.
                                    loadInterstitial();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    _interstitialAd = null;
                                    Log.d("TAG", "interstitialAd The ad failed to show.");
                                    if (_admobManagerCallback != null) {
                                        _admobManagerCallback.onInterstitialFailedToShowFullScreenContent(adError.getCode(), adError.getMessage());
                                    }
                                    // A failed show, by contrast, goes through the back-off
                                    // counter like a failed load.
                                    delayCallLoadInterstitial();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "interstitialAd The ad was shown.");
                                }
                            });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, "interstitialAd onAdFailedToLoad "+loadAdError.getMessage());
                    // Handle the error
                    _interstitialAd = null;
                    if (_admobManagerCallback != null) {
                        _admobManagerCallback.onInterstitialFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                    }
                    delayCallLoadInterstitial();
                }
            });
    }

    /**
     * Does nothing when no interstitial is loaded, and no callback tells the caller that the ad
     * was skipped.
     */
    public void showInterstitial() {
        if (_interstitialAd != null) {
            _interstitialAd.show(_activity);
        }
    }

    /**
     * Same schedule as delayCallLoadBanner: 2, 4, 8, 16, 32, 64, 64, 64, 64 seconds, then no
     * further retries.
     */
    private void delayCallLoadInterstitial() {
        if (++_interstitialRetryCounter >= _interstitialRetryMaxCount) {
            return;
        }

        // Retry with exponential back-off, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, _interstitialRetryCounter)));
        Log.i(TAG, "delayCallLoadInterstitial " + retryDelay);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitial();
            }
        }, retryDelay);
    }

    /**
     * Package-private because RewardedContentCallback also calls it after a dismissal.
     */
    final void loadRewarded() {
        Log.i(TAG, "loadRewarded");
        if (_rewardedKey == null || "".equals(_rewardedKey)) {
            Log.i(TAG, "loadRewarded _rewardedKey = null");
            return;
        }

        // Skips the request while a loaded ad is still held, so the field must be set to null
        // before calling this to get a new ad.
        if (_rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(_activity, _rewardedKey,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            _rewardedAd = rewardedAd;
                            Log.d(TAG, "RewardedAd onAdLoaded onAdLoaded");
                            _rewardedRetryCounter = 0;
                            // Each loaded ad gets its own RewardedContentCallback, which handles
                            // its failed show and its dismissal.
                            _rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(AdmobManager.this));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.d(TAG, "RewardedAd onAdFailedToLoad "+adError.getMessage());
                            _rewardedAd = null;
                            if (_admobManagerCallback != null) {
                                _admobManagerCallback.onRewardedFailedToLoad(adError.getCode(), adError.getMessage());
                            }
                            delayCallLoadRewarded();
                        }
                    });
        }
    }

    public void showRewardedVideo() {
        if (_rewardedAd != null) {
            // A new UserEarnedRewardListener is passed on each show so the reward is forwarded to
            // the registered callback.
            _rewardedAd.show(_activity, new UserEarnedRewardListener(this));
        } else {
            // With no ad ready, a daemon Timer runs RewardedTimeoutTask immediately on the timer's
            // own thread to report not-ready, and a fresh load starts alongside it.
            new Timer(true).schedule(new RewardedTimeoutTask(this), 0);
            loadRewarded();
        }
    }

    /**
     * Package-private for RewardedContentCallback; uses the same 2 s to 64 s schedule and the same
     * cap of ten failures as the other formats.
     */
    final void delayCallLoadRewarded() {
        if (++_rewardedRetryCounter >= _rewardedRetryMaxCount) {
            return;
        }

        // Retry with exponential back-off, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, _rewardedRetryCounter)));
        Log.i(TAG, "delayCallLoadRewarded " + retryDelay);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRewarded();
            }
        }, retryDelay);
    }
}
