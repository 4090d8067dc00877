/*
 * Static callback targets for three interstitial events; each one accepts the callback and does
 * nothing.
 */
package app.content;

import com.tordevio.criminallaw.AdManager;

// No-op handlers for AdManager.InterstitialCallback events.
public final class EmptyHandlers {

    public static void onAdLoaded(AdManager.InterstitialCallback callback) {}
    public static void onAdFailed(AdManager.InterstitialCallback callback) {}
    public static void onAdClosed(AdManager.InterstitialCallback callback) {}
}
