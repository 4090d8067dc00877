// Stand-in for the AdMob SDK (not served; its ad server cannot be had): a custom event type the search request names.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
