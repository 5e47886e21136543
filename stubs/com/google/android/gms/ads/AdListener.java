// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a banner's events.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
