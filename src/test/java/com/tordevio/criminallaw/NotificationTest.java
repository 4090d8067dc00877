/*
 * Checks the daily section notification and push messages. Launching schedules the daily work,
 * which posts a notification with id 1. The messaging service posts push notifications with id 12.
 * Each notification is read back from the shadow NotificationManager. Its tap intent is taken out
 * of the PendingIntent and used to start MainActivity, whose next started activity shows where the
 * tap leads.
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.firebase.messaging.RemoteMessage;

/** The daily section notification and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static NotificationManager notifications() {
        return (NotificationManager) AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dailyWorkPostsASectionThatOpensIt() throws Exception {
        AppTestSupport.launch(LauncherActivity.class, null);
        // Launching enqueues exactly one work entry under this unique name.
        List<WorkInfo> work = WorkManager.getInstance(AppTestSupport.context()).getWorkInfosForUniqueWork("CRPC_SECTION_DAILY").get();
        assertEquals(1, work.size());
        // The work runs off the main thread, so the notification is polled for.
        AppTestSupport.waitFor(() -> shadowOf(notifications()).getNotification(1) != null);
        Notification posted = shadowOf(notifications()).getNotification(1);
        String title = posted.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.matches("What is Section \\d+"));
        assertEquals(AppSettings.CHANNEL_ID, posted.getChannelId());
        // Strips the prefix, leaving for example Section 42, which must start the big text and
        // match the row in the tap intent.
        String number = title.substring("What is ".length());
        String big = posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(big, big.startsWith(number + " Chapter "));

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        int row = tap.getIntExtra("chapterNo", 0);
        assertEquals("Section " + row, number);
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity passes the same row on to the activity it starts.
        assertEquals(row, shadowOf(opened).getNextStartedActivity().getIntExtra("chapterNo", 0));
    }

    @Test
    public void workerFailsWhenNoRowCanBePicked() throws Exception {
        AppTestSupport.start();
        // Built by hand with a direct executor, so doWork can be called without WorkManager
        // scheduling it.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        SectionWorker worker = new SectionWorker(AppTestSupport.context(), parameters);
        ExecutorService background = Executors.newSingleThreadExecutor();
        int sections = AppSettings.num_sections;
        try {
            // With num_sections forced to 1 no row can be picked, so doWork fails. The finally
            // restores the static so later tests see the real count.
            AppSettings.num_sections = 1;
            assertEquals(ListenableWorker.Result.failure(), background.submit(worker::doWork).get());
        } finally {
            AppSettings.num_sections = sections;
        }
        // With the real count back, the same worker succeeds.
        assertEquals(ListenableWorker.Result.success(), background.submit(worker::doWork).get());
    }

    @Test
    public void pushMessageIsPostedAndItsAppOpens() throws Exception {
        AppTestSupport.start();
        MyFCMService service = Robolectric.setupService(MyFCMService.class);
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "New app");
        message.putString("gcm.notification.body", "Try the judiciary practice set");
        message.putString("newapp", "com.tordevio.judiciarypracticeset");
        message.putString("google.sent_time", "1");
        message.putString("from", "sender");
        RemoteMessage remote = new RemoteMessage(message);
        service.onMessageReceived(remote);

        Notification posted = shadowOf(notifications()).getNotification(12);
        // The notification's text is the message title, and its big text is the body.
        assertEquals("New app", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Try the judiciary practice set", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        String store = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=com.tordevio.judiciarypracticeset";
        SettingsTest.canOpen(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(store)));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The opened MainActivity starts a view intent whose data is the store link built from the
        // package in newapp.
        assertEquals(store, shadowOf(opened).getNextStartedActivity().getDataString());

        Bundle plain = new Bundle();
        plain.putString("gcm.notification.title", "Hello");
        RemoteMessage without = new RemoteMessage(plain);
        service.onMessageReceived(without);
        // A message without newapp replaces notification 12, and its tap intent carries no newapp
        // extra.
        assertNull(shadowOf(shadowOf(notifications()).getNotification(12).contentIntent).getSavedIntent().getStringExtra("newapp"));

        Bundle dataOnly = new Bundle();
        dataOnly.putString("newapp", "com.tordevio.judiciarypracticeset");
        // A data-only message with newapp still posts under id 12, and its tap intent keeps the
        // package.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals("com.tordevio.judiciarypracticeset",
                shadowOf(shadowOf(notifications()).getNotification(12).contentIntent).getSavedIntent().getStringExtra("newapp"));
    }
}
