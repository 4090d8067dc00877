// Stand-in for Firebase Analytics (its Google service cannot be reached here): writes the logged events to the log and records the user properties.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Events only reach Logcat and properties a public map, unlike Firebase Analytics, which uploads
 * both.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Map<String, String> userProperties = new HashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i("FirebaseAnalytics", "user property " + name + "=" + value);
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String UNLOCK_ACHIEVEMENT = "unlock_achievement";
    }
}
