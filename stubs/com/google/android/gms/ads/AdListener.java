// Stand-in for the AdMob SDK (not served; its ad server cannot be had): the ad listener the app subclasses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
