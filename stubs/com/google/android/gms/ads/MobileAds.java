// Stand-in for the AdMob SDK (not served; its ad server cannot be had): nothing to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
