/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement that lets the app run.
 * It requests and shows no ads; only the members the app calls are here.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
