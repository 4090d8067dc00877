// Stand-in for Firebase Remote Config (not served; its server cannot be had): the component that holds the default FirebaseRemoteConfig.
package i7;

import android.content.Context;

public final class f_2 {
    private final c_2 config;

    public f_2(Context context) {
        config = new c_2(context);
    }

    /** getDefault */
    public c_2 c() {
        return config;
    }
}
