// Stand-in for the AdMob SDK (not served; its ad server cannot be had): the error every load ends with.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
