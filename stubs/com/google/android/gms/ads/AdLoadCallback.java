// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a load's callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Answers on the main looper: loaded when the device has an active network connection, else a network error. */
    public final void answer(Context context, final AdT ad) {
        // The network is read at call time; the SDK instead requests an ad from its servers.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    onAdLoaded(ad);
                } else {
                    onAdFailedToLoad(new LoadAdError(2, "Network error."));
                }
            }
        });
    }
}
