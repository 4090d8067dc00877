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

import f0.l_2;
import f0.m_2;
import f0.q_2;

import java.util.Random;

public class SectionWorker extends Worker {


    public SectionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.a_2 doWork() {

        try {
            Context mContext = getApplicationContext();
            AppSettings helper= AppSettings.getInstance(mContext);
            Random random=new Random();
            // Picks a row in 1..num_sections-1; with 10 sections, 1 to 9. If num_sections is below
            // 2, nextInt throws, and the catch turns that into the a_3 result.
            int rowids = random.nextInt(AppSettings.num_sections - 1) + 1;
            SectionSummary sectionSummary = helper.getDao().getSectionTitleNumByRow(rowids);
            // A missing row skips the notification but still returns c_2.
            if (sectionSummary != null) {
                showNotification(mContext, sectionSummary);
            }
            AppSettings.log("in do work");
            return new ListenableWorker.a_2.c_2();
        } catch (Throwable throwable) {
            throwable.printStackTrace();


            return new ListenableWorker.a_2.a_3();
        }


    }

    private void showNotification(Context context, SectionSummary sectionSummary){





        m_2 mBuilder = new m_2(context, "CRPC_SECTION_DAILY");
        mBuilder.c(true);
        // Only the exact value "En" gets the English title. Every other language value gets the
        // Hindi one.
        if (AppSettings.dblanguage.equals("En")) {
            mBuilder.e("What is " + sectionSummary.secNo);
        } else {
            mBuilder.e("क्या है " + sectionSummary.secNo);
        }
        mBuilder.d(sectionSummary.secTitle);
        Intent i = new Intent(context, MainActivity.class);

        // The tapped notification carries the section's rowid under "chapterNo".
        i.putExtra("chapterNo", (sectionSummary.rowid));
        // FLAG_CANCEL_CURRENT cancels any earlier intent with request code 0, so the extra always
        // holds the latest rowid.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        AppSettings.log("is null intent");
        l_2 style = new l_2();
        style.d(sectionSummary.secNo+" "+sectionSummary.chapNo+" "+sectionSummary.secTitle);

        mBuilder.g(style);
        mBuilder.j = 0;
        mBuilder.s.icon = R.drawable.ic_stat_notification;
        mBuilder.g = contentIntent;

        q_2 notificationManager =
                new q_2(context);
        notificationManager.b(1, mBuilder.a());



    }

}
