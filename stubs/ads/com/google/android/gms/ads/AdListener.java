/*
 * Stand-in for the ads library's listener: the ad service can't be had here. The interstitial
 * stand-in calls onAdLoaded once its load is done.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
