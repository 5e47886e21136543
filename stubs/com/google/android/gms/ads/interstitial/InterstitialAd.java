// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: an interstitial, shown as if watched and closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback _callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.answer(context, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        _callback = callback;
    }

    /**
     * Reports shown and dismissed at once; the SDK reports dismissal only when the user closes the
     * ad.
     */
    public void show(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            _callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground."));
            return;
        }
        _callback.onAdShowedFullScreenContent();
        _callback.onAdDismissedFullScreenContent();
    }
}
