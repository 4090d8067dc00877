// Stand-in for the AdMob SDK (not served; its ad server cannot be had): interstitial loads fail, so no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(2, "Network error: the ad server cannot be reached")));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
