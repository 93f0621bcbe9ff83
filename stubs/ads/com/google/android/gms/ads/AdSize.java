/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement that lets the app run.
 * It requests and shows no ads; only the members the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp; the anchored adaptive banner here is always 50 dp high.
 */
public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
