// Stand-in for Firebase Remote Config (not served; its server cannot be had): ConfigGetParameterHandler: reads a value from the activated (c) or default (d) cache.
package j7;

import android.util.Log;

public final class d_2 {
    public final b_2 c;
    public final b_2 d;

    public d_2(b_2 activated, b_2 defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** callListeners: no personalization listeners are registered. */
    public void a(String key, c_2 container) {
    }

    /** getConfigsFromCache */
    public static c_2 b(b_2 cache) {
        return cache.container;
    }

    /** getLongFromCache */
    public static Long c(b_2 cache, String key) {
        String value = d(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** getStringFromCache */
    public static String d(b_2 cache, String key) {
        c_2 container = cache.container;
        return container == null || !container.a.has(key) ? null : container.a.optString(key);
    }

    /** logParameterValueDoesNotExist */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
