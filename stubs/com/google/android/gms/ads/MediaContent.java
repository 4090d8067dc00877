// Stand-in for the AdMob SDK (not served; its ad server cannot be had): the media of a native ad.
package com.google.android.gms.ads;

public class MediaContent {
}
