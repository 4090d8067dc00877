// Stand-in for Firebase Messaging's RemoteMessage (its service cannot run here): made from the message Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The String values of the Bundle, without the reserved "google.", "gcm.", "from", "message_type" and "collapse_key" keys. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> values = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    values.put(key, (String) value);
                }
            }
            data = values;
        }
        return data;
    }

    /** The notification part; null for a message with data alone. */
    public Notification getNotification() {
        boolean notification = false;
        for (String key : bundle.keySet()) {
            notification |= key.startsWith("gcm.notification.");
        }
        return notification ? new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body")) : null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
