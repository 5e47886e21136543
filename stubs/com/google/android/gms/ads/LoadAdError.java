// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: an ad load's error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
