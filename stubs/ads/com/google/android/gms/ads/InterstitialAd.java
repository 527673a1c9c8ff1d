// Stand-in for the Google Mobile Ads SDK (not served; an ad service is not rebuilt): fetches and shows nothing.
// loadAd reports onAdLoaded to the listener on the main looper; show reports onAdClosed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Handler handler;
    private AdListener listener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void show() {
        if (listener != null) listener.onAdClosed();
    }
}
