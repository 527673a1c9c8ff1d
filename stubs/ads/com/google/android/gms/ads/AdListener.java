// Stand-in for the Google Mobile Ads SDK (not served; an ad service is not rebuilt): the listener's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
