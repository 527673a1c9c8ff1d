/*
 * Shows an interstitial ad on the fifth call to Show after init, and on every fifth call after
 * each showing. The ad listener and Show share the static adLoaded flag and the threshold counter.
 * A finished load sets the flag and showing the ad clears it. Closing the ad or a failed load
 * starts another load. Both methods do nothing while admobID is "X", so init has to run again once
 * a real ID is set.
 */
package com.evletra.dctoyssurprise.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.dctoyssurprise.Device.GeneralVariable;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    public static boolean adLoaded =false;
    public static int threshold=0;

    public static void init(Context _context) {
        if(!GeneralVariable.admobID.equals("X")) {
            threshold=0;
            mInterstitialAd = new InterstitialAd(_context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                }
            });
        }
    }

    public static void Show(){
        if(!GeneralVariable.admobID.equals("X")) {
            // Starting from 0, calls one to four only raise threshold to 4. The fifth call shows
            // the ad if it is loaded; otherwise threshold stays at 4 and the next call tries
            // again.
            if(threshold>=4){
            if (adLoaded) {
                mInterstitialAd.show();
                threshold=0;
                adLoaded=false;
            }
            }else{
                threshold++;
            }
        }

    }
}
