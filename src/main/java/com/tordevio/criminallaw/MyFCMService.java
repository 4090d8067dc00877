/*
 * Turns each message handed to onMessageReceived into a local notification that opens MainActivity
 * when tapped.
 */
package com.tordevio.criminallaw;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tordevio.crpchindienglish.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MyFCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        putNotification(message);
    }

    public void putNotification(RemoteMessage message) {
        // Posts on the CRPC_SECTION_DAILY channel; the message title becomes the short text and
        // its body the expanded big text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CRPC_SECTION_DAILY");
        builder.setAutoCancel(true);
        // A message with data alone has no notification part and is posted without text.
        RemoteMessage.Notification notification = message.getNotification();
        builder.setContentText(notification == null ? null : notification.getTitle());
        Intent intent = new Intent(this, MainActivity.class);
        // Passes the message's newapp data value on to MainActivity; when the key is absent the
        // extra is null.
        intent.putExtra("newapp", message.getData().get("newapp"));
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent from any earlier
        // notification, so only the newest tap target stays live.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        AppSettings.log("is null intent");

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(notification == null ? null : notification.getBody());
        builder.setStyle(style);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setSmallIcon(R.drawable.ic_launcher_background);
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        AppSettings.log("is null compatmanager");
        // The fixed id 12 makes each new message replace the previous notification instead of
        // stacking beside it.
        manager.notify(12, builder.build());
    }
}
