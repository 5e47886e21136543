// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a banner, an empty view of the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener _adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize._width * density));
        setMinimumHeight((int) (adSize._height * density));
    }

    /**
     * Ignores the id, which the SDK keeps and requires before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                if (_adListener != null) {
                    _adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if (_adListener != null) {
                    _adListener.onAdFailedToLoad(adError);
                }
            }
        }.answer(getContext(), this);
    }

    /** Ends the banner: it reports nothing more. */
    public void destroy() {
        _adListener = null;
    }
}
