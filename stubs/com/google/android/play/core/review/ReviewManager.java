// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the ReviewManager.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    ReviewManager(Context context) {
        this.context = context;
    }

    /** The review service is the Play Store's, which is not installed here, so the request fails. */
    public Task<ReviewInfo> requestReviewFlow() {
        String unavailable = "Play Store app is either not installed or not the official version";
        Log.i("ReviewService", "requestInAppReview (" + context.getPackageName() + ")");
        Log.e("ReviewService", unavailable);
        Task<ReviewInfo> request = new Task<>();
        request.setException(new Exception(unavailable));
        return request;
    }

    /** Opens the review dialog; the returned task completes when the dialog sends its result. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Task<Void> flow = new Task<>();
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.a());
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        intent.putExtra("result_receiver", new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                flow.setResult(null);
            }
        });
        activity.startActivity(intent);
        return flow;
    }
}
