package app.content;

import androidx.appcompat.app.AppCompatActivity;

/** Hands the update info that the update-info task delivers on to its AppUpdateChecker. */
public final class UpdateInfoListener implements u5.c_2<k5.a_2> {
    public final AppUpdateChecker checker;
    public final AppCompatActivity activity;

    public UpdateInfoListener(AppUpdateChecker checker, AppCompatActivity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public void onSuccess(k5.a_2 info) {
        AppUpdateChecker.handleUpdateInfo(checker, activity, info);
    }
}
