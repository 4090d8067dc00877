// Stand-in for Firebase Remote Config (not served; its server cannot be had): ConfigFetchHandler. A fetch reads the JSON object of values in the file that the system property
// remoteconfig.file names, and fails, as offline, when none is set.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final long i_4 = 43200L;
    public final Executor c;
    /** the fetched values */
    public final j7.b_2 e = new j7.b_2();
    public final Metadata g;

    public a_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }
    }
}
