package com.tordevio.criminallaw;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import androidx.appcompat.app.AppCompatActivity;
import j.s_2;

import j2.n_2;

import q3.ts1;

import s5.h_2;

import u5.j_2;

/**
 * Adds up foreground seconds across sessions in preferences. Once the total reaches timeToDisplay,
 * it offers the Play in-app review.
 */
public class ReviewTimer {
    private long startTimer;
    private long endTimer;
    private String pref_timekey = "timekey";
    private SharedPreferences preferences;
    private long timeToDisplay;
    private static String timerpref = "timerpref";
    private String pref_displayed = "displayed";
    private boolean displayed;

    public ReviewTimer(Context context,long timer){
        preferences = context.getSharedPreferences(timerpref, Context.MODE_PRIVATE);
        this.timeToDisplay = timer;
    }






    public interface ReviewEndCallback{
        void reviewEndCallback();
    }

    /**
     * Shown at most once. The flag is stored only when the review flow completes, so a failed
     * request is tried again on a later check.
     */
    public void create(AppCompatActivity activity, ReviewEndCallback callback){
        if(preferences.getInt(pref_displayed,0)!=0){
            return; // has shown before, return
        }
        int flags = PlayCoreDialogWrapperActivity.g;
        ComponentName playCoreDialogWrapperActivity =
                new ComponentName(
                        activity.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        s.a_2.b(activity.getPackageManager(), playCoreDialogWrapperActivity, 1);
        /////////////////////////////////in app review var ////////////
        ts1 reviewManager;
        Context context = activity.getApplicationContext();
        if (context == null) {
            // Fallback to Activity Context.
            context = activity;
        }
        reviewManager = new ts1(new h_2(context));

        // request the review info
        h_2 reviewService = (h_2) reviewManager.f;
        n_2 logger = h_2.c;
        logger.c(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        u5.d_2 request;
        // Without the review service the request fails, and the listener below does nothing for a
        // failed task.
        if (reviewService.a == null) {
            logger.c(6, "Play Store app is either not installed or not the official version", new Object[0]);
            request = z4.f_2.d(new s5.e_2());
        } else {
            s_2 requestResult = new s_2(15);
            reviewService.a.a(new s5.f_2(reviewService, requestResult, requestResult));
            request = (j_2) requestResult.g;
        }

        u5.a_2<ReviewInfo> requestListener = task -> {
            if(task.c()){
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = (ReviewInfo) task.b();
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                s_2 s = new s_2(15);
                intent.putExtra("result_receiver", new s5.c_2((Handler)reviewManager.g, s));
                activity.startActivity(intent);
                j_2 flow = (j_2)s.g;
                u5.a_2<Void> flowListener = task1 -> {
                    displayed=true;
                    // Persisted so the early return above skips every later call.
                    preferences.edit().putInt(pref_displayed,1).apply();
                    if(callback!=null){
                        callback.reviewEndCallback();
                    }
                };
                flow.b.a(new u5.f_2<>(u5.e_2.a, flowListener));
                flow.f();
            }
        };
        j_2 requestTask = (j_2) request;
        requestTask.b.a(new u5.f_2<>(u5.e_2.a, requestListener));
        requestTask.f();
    }

    /**
     * Calls must alternate: true on start, false on stop. Time is elapsedRealtime in seconds, so
     * wall-clock changes don't count. For example, a start at 100 s and a stop at 160 s adds 60.
     * The threshold is checked before the session is added, so reaching it shows the review on the
     * next call.
     */
    public void runTimer(AppCompatActivity activity,ReviewEndCallback reviewEndCallback,boolean on){
        long timed = preferences.getLong(pref_timekey,0);
        if(timed>=timeToDisplay) create(activity,reviewEndCallback);
        if(on){
            startTimer = SystemClock.elapsedRealtime()/1000;
            endTimer=0;
        }else{
            long now = SystemClock.elapsedRealtime()/1000;
            endTimer = now-this.startTimer;
            startTimer=0;
            preferences.edit().putLong(pref_timekey,(timed+endTimer)).apply();
        }
    }

}
