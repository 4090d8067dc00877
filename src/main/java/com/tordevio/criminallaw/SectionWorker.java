/*
 * Runs as a WorkManager job that notifies the user of one randomly chosen section. doWork picks a
 * row id, fetches its summary through the AppSettings DAO and passes it to showNotification.
 * showNotification builds a notification whose tap opens MainActivity with that row id under the
 * chapterNo extra. Any exception during the job yields the failure result instead of escaping the
 * worker.
 */
package com.tordevio.criminallaw;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.content.SectionSummary;

import com.tordevio.crpchindienglish.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Random;

public class SectionWorker extends Worker {


    public SectionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        try {
            Context mContext = getApplicationContext();
            AppSettings helper= AppSettings.getInstance(mContext);
            Random random=new Random();
            // Picks a row in 1..num_sections-1; with 10 sections, 1 to 9. If num_sections is below
            // 2, nextInt throws, and the catch turns that into the failure result.
            int rowids = random.nextInt(AppSettings.num_sections - 1) + 1;
            SectionSummary sectionSummary = helper.getDao().getSectionTitleNumByRow(rowids);
            // A missing row skips the notification but still returns success.
            if (sectionSummary != null) {
                showNotification(mContext, sectionSummary);
            }
            AppSettings.log("in do work");
            return ListenableWorker.Result.success();
        } catch (Throwable throwable) {
            throwable.printStackTrace();


            return ListenableWorker.Result.failure();
        }


    }

    private void showNotification(Context context, SectionSummary sectionSummary){





        // On Android 8.0 and later, the notification appears only if a channel with this id has
        // been created.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "CRPC_SECTION_DAILY");
        mBuilder.setAutoCancel(true);
        // Only "En" gives the English title; any other language gets the Hindi one.
        if (AppSettings.dblanguage.equals("En")) {
            mBuilder.setContentTitle("What is " + sectionSummary.secNo);
        } else {
            mBuilder.setContentTitle("क्या है " + sectionSummary.secNo);
        }
        mBuilder.setContentText(sectionSummary.secTitle);
        Intent i = new Intent(context, MainActivity.class);

        // MainActivity receives the row id under chapterNo, the same extra that SectionActivity
        // reads as its starting number.
        i.putExtra("chapterNo", (sectionSummary.rowid));
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent from any earlier run
        // before this one is created.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        AppSettings.log("is null intent");
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // The expanded text joins the section number, chapter number and title with spaces.
        style.bigText(sectionSummary.secNo+" "+sectionSummary.chapNo+" "+sectionSummary.secTitle);

        mBuilder.setStyle(style);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setSmallIcon(R.drawable.ic_stat_notification);
        mBuilder.setContentIntent(contentIntent);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        // The id is fixed at 1, so each run replaces the previous notification instead of adding
        // another.
        notificationManager.notify(1, mBuilder.build());



    }

}
