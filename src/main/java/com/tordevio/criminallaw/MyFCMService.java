package com.tordevio.criminallaw;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tordevio.crpchindienglish.R;

import f0.l_2;
import f0.m_2;
import f0.q_2;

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
        m_2 builder = new m_2(this, "CRPC_SECTION_DAILY");
        builder.c(true);
        builder.d(message.d().a);
        Intent intent = new Intent(this, MainActivity.class);
        // Build the message data map once, leaving out reserved keys
        if (message.g == null) {
            w.a_2<String, String> data = new w.a_2<>();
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
        builder.g = PendingIntent.getActivity(this, 0, intent, 268435456);
        AppSettings.log("is null intent");

        l_2 style = new l_2();
        style.d(message.d().b);
        builder.g(style);
        builder.j = 0;
        builder.s.icon=R.drawable.ic_launcher_background;
        q_2 manager = new q_2(this);
        AppSettings.log("is null compatmanager");
        // Every message is posted with the same id, 12.
        manager.b(12, builder.a());
    }
}
