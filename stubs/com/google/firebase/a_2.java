// Stand-in for Firebase Remote Config (not served; its server cannot be had): FirebaseApp, on the application that is running.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class a_2 {
    private static a_2 instance;
    public final Context context;
    public final Components d = new Components();

    private a_2(Context context) {
        this.context = context;
    }

    /** getInstance */
    public static synchronized a_2 b() {
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new a_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp has no application");
        }
    }

    public final class Components {
        private i7.f_2 remoteConfig;

        @SuppressWarnings("unchecked")
        public <T> T a(Class<T> type) {
            if (remoteConfig == null) {
                remoteConfig = new i7.f_2(context);
            }
            return (T) remoteConfig;
        }
    }
}
