// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * The SDK's AdSize exposes getWidth and getHeight.
     */
    final int _width;
    final int _height;

    public AdSize(int width, int height) {
        _width = width;
        _height = height;
    }
}
