// Stand-in for Play Core in-app update (needs the Play Store): hands out the one process-wide AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    /** The process-wide manager, made by the first create. */
    public static AppUpdateManager manager;

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null) {
            manager = new AppUpdateManager();
        }
        return manager;
    }
}
