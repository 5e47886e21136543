// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: the SDK's start.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports completion later, on the main looper. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports completion, with a status lacking the SDK's adapter status map.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
