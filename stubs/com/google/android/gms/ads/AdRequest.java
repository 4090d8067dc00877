// Stand-in for the AdMob SDK (not served; its ad server cannot be had): a plain request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** No ad server answers: the failure is reported later on the main thread, as a network answer would be. */
    static void fail(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static LoadAdError noFill() {
        return new LoadAdError(2, "Network error: the ad server cannot be reached");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
