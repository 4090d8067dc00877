// Stand-in for Firebase Remote Config (not served; its server cannot be had): FirebaseRemoteConfig. Reads take the activated value, else the default.
package i7;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class c_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public final Context a;
    public final Executor c = Runnable::run;
    /** activated values */
    public final j7.b_2 e = new j7.b_2();
    /** default values */
    public final j7.b_2 f = new j7.b_2();
    public final com.google.firebase.remoteconfig.internal.a_2 g;
    public final j7.d_2 h = new j7.d_2(e, f);

    c_2(Context context) {
        this.a = context;
        this.g = new com.google.firebase.remoteconfig.internal.a_2(context, c);
    }

    /** getBoolean */
    public boolean a(String key) {
        String value = j7.d_2.d(e, key);
        if (value == null) {
            value = j7.d_2.d(f, key);
        }
        return value != null && TRUE.matcher(value).matches();
    }
}
