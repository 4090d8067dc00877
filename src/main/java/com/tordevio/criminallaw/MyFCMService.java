package com.tordevio.criminallaw;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tordevio.crpchindienglish.R;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import g7.n_2;

/**
 * Turns every received push message into a notification that opens MainActivity.
 */
public class MyFCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(n_2 message) {
        super.onMessageReceived(message);
        putNotification(message);
    }

    public void putNotification(n_2 message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CRPC_SECTION_DAILY");
        builder.setAutoCancel(true);
        // A message with data alone has no notification part and is posted without text.
        n_2.Notification notification = message.d();
        builder.setContentText(notification == null ? null : notification.a);
        Intent intent = new Intent(this, MainActivity.class);
        // Build the message data map once, leaving out reserved keys
        if (message.g == null) {
            ArrayMap<String, String> data = new ArrayMap<>();
            Bundle bundle = message.f;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if ((value instanceof String)) {
                    String stringValue = (String) value;
                    // Only String values are kept. Keys starting with "google." or "gcm.", and
                    // "from", "message_type" and "collapse_key", are dropped.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            message.g = data;
        }

        // When the message has no "newapp" entry, the extra is null.
        intent.putExtra("newapp", message.g.get("newapp"));
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 268435456));
        AppSettings.log("is null intent");

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(notification == null ? null : notification.b);
        builder.setStyle(style);
        builder.setPriority(0);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        AppSettings.log("is null compatmanager");
        // Every message is posted with the same id, 12.
        manager.notify(12, builder.build());
    }
}
