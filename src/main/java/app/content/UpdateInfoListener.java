/*
 * Lets a success callback that carries AppUpdateInfo reach AppUpdateChecker's static handler,
 * together with the checker and activity stored at construction.
 */
package app.content;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/** Hands the update info that the update-info task delivers on to its AppUpdateChecker. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateChecker checker;
    public final AppCompatActivity activity;

    public UpdateInfoListener(AppUpdateChecker checker, AppCompatActivity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // The checker is passed in because the handler is static, and the info is forwarded as
        // received.
        AppUpdateChecker.handleUpdateInfo(checker, activity, info);
    }
}
