// Stand-in for the AdMob SDK (not served; its ad server cannot be had): the full-screen callback the app subclasses.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
