// Stand-in for Firebase Analytics (not served): records the logged events and user properties and writes them to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Recorder a = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String UNLOCK_ACHIEVEMENT = "unlock_achievement";
    }

    /** What the app's calls reach: logEvent as g and setUserProperty as i. */
    public static final class Recorder {
        public final List<String> events = new ArrayList<>();
        public final Map<String, Object> userProperties = new HashMap<>();

        public void g(String origin, String name, Bundle params, boolean a, boolean b, Long time) {
            events.add(name + " " + params.getString(Param.ITEM_NAME));
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
        }

        public void i(String origin, String name, Object value, boolean a) {
            userProperties.put(name, value);
            Log.i("FirebaseAnalytics", "user property " + name + "=" + value);
        }
    }
}
