// Stand-in for the AdMob SDK (not served; its ad server cannot be had): a mediation type the search request names.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
