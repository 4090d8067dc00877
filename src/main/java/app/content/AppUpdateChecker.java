package app.content;

import android.content.IntentSender;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.tordevio.criminallaw.AppSettings;

/**
 * Starts an in-app update check when constructed. Once an update is downloaded, it shows a
 * snackbar that stays up and offers to install it.
 */
public class AppUpdateChecker {
    private AppUpdateManager mAppUpdateManager;
    /**
     * Request code sent with the update flow so the activity result can be matched to this
     * request.
     */
    public static final int RC_UPDATE = 943;
    public final boolean isImmediate;

    /**
     * isImmediate is assigned before the check starts because handleUpdateInfo reads it when the
     * update info arrives.
     */
    public AppUpdateChecker(AppCompatActivity activity, boolean isImmediate){
        this.isImmediate = isImmediate;
        checkUpdate(activity);
    }

    private void handleUpdateInfo(AppCompatActivity activity, AppUpdateInfo appUpdateInfo ){
        // Only an available update starts a flow, immediate when isImmediate is set and flexible
        // otherwise.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppSettings.log("in available update");

            if(!isImmediate) {
                try {
                    // Request the update.
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, RC_UPDATE);

                } catch (IntentSender.SendIntentException e) {
                    AppSettings.log("in catch of update");
                    e.printStackTrace();
                }
            }else {
                try {
                    // Request the update.
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, RC_UPDATE);

                } catch (IntentSender.SendIntentException e) {
                    AppSettings.log("in catch of update");
                    e.printStackTrace();
                }
            }
        }
        // The update is already downloaded: offer to install it.
        else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popUpSnackBare(activity);
        }
    }

    public void checkUpdate(final AppCompatActivity activity) {
        // Every checker in the process takes the same update manager.
        mAppUpdateManager = AppUpdateManagerFactory.create(activity);

        // Shows the install prompt once the update is downloaded and unregisters itself after installation.
        InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                // DOWNLOADED shows the snackbar again each time it arrives. INSTALLED unregisters
                // this listener, after which no further states reach it.
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popUpSnackBare(activity);
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    mAppUpdateManager.unregisterListener(this);
                }
            }
        };

        // Before starting an update, register a listener for updates. It is unregistered when the
        // activity is destroyed, so the process-wide manager does not keep the activity.
        mAppUpdateManager.registerListener(listener);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mAppUpdateManager.unregisterListener(listener);
            }
        });

        // Query the current update availability.
        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

        // Handle the update info once it arrives.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(this, activity));
    }

    /**
     * Shows the snackbar on the content view. Snackbar.make throws IllegalArgumentException when no
     * CoordinatorLayout or FrameLayout lies on the path from the content view to the root.
     */
    private void popUpSnackBare(AppCompatActivity activity) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or replaced.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "App Update Downloaded", Snackbar.LENGTH_INDEFINITE);
        // A tap on the action reaches onInstallClicked through ClickDispatcher kind 1.
        snackbar.setAction("Install/Update", new ClickDispatcher(this));
        snackbar.show();
    }

    /**
     * Does nothing when the update manager was never set.
     */
    private void onInstallClicked(View v) {
        if (mAppUpdateManager != null){
            mAppUpdateManager.completeUpdate();
        }
    }

    /**
     * Static bridges that let the task callback and ClickDispatcher reach the private handlers.
     */
    public static void handleUpdateInfo(AppUpdateChecker instance, AppCompatActivity activity, AppUpdateInfo info) {
        instance.handleUpdateInfo(activity, info);
    }

    public static void onInstallClicked(AppUpdateChecker instance, View v) {
        instance.onInstallClicked(v);
    }

}
