/*
 * Adds up foreground time in its own preferences file and, once the total reaches the threshold
 * given to the constructor, runs the in-app review flow. runTimer works in pairs: true starts a
 * span and false adds its seconds to the stored total. Each call first checks the total and may
 * call create. create stops for good once a review flow has completed, recorded in preferences.
 */
package com.tordevio.criminallaw;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import androidx.appcompat.app.AppCompatActivity;

public class ReviewTimer {
    private long startTimer;
    private long endTimer;
    private String pref_timekey = "timekey";
    private SharedPreferences preferences;
    /**
     * A threshold in seconds, matching the totals runTimer stores.
     */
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

    public void create(AppCompatActivity activity, ReviewEndCallback callback){
        // Any nonzero value means a flow already completed once.
        if(preferences.getInt(pref_displayed,0)!=0){
            return; // has shown before, return
        }
        /////////////////////////////////in app review var ////////////
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);

        // request the review info
        // Without the review service the request fails, and the listener below does nothing for a
        // failed task.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();

        OnCompleteListener<ReviewInfo> requestListener = task -> {
            if(task.isSuccessful()){
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                // Runs on any completion of the flow, whether or not the user left a review, so
                // the prompt appears only once.
                OnCompleteListener<Void> flowListener = task1 -> {
                    displayed=true;
                    preferences.edit().putInt(pref_displayed,1).apply();
                    if(callback!=null){
                        callback.reviewEndCallback();
                    }
                };
                flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, flowListener);
            }
        };
        request.addOnCompleteListener(TaskExecutors.MAIN_THREAD, requestListener);
    }

    public void runTimer(AppCompatActivity activity,ReviewEndCallback reviewEndCallback,boolean on){
        long timed = preferences.getLong(pref_timekey,0);
        // Checks the total saved before the current span is added.
        if(timed>=timeToDisplay) create(activity,reviewEndCallback);
        if(on){
            // elapsedRealtime is not affected by wall clock changes.
            startTimer = SystemClock.elapsedRealtime()/1000;
            endTimer=0;
        }else{
            long now = SystemClock.elapsedRealtime()/1000;
            // Started at 100 s and stopped at 160 s adds 60, so a stored 500 becomes 560.
            endTimer = now-this.startTimer;
            startTimer=0;
            preferences.edit().putLong(pref_timekey,(timed+endTimer)).apply();
        }
    }

}
