package app.content;

import android.content.Context;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.tordevio.crpchindienglish.R;
import com.tordevio.criminallaw.AppSettings;

import q3.xm0;

/**
 * Starts an in-app update check when constructed. Once an update is downloaded, it shows a
 * snackbar that stays up and offers to install it.
 */
public class AppUpdateChecker {
    private k5.b_2 mAppUpdateManager;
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

    private void handleUpdateInfo(AppCompatActivity activity, k5.a_2 appUpdateInfo ){
        // Only availability value 2 starts a flow. The second argument to d is 1 when isImmediate
        // is set and 0 otherwise.
        if (appUpdateInfo.o() == 2) {
            AppSettings.log("in available update");

            if(!isImmediate) {
                try {
                    // Request the update.
                    mAppUpdateManager.d(appUpdateInfo, 0, activity, RC_UPDATE);

                } catch (IntentSender.SendIntentException e) {
                    AppSettings.log("in catch of update");
                    e.printStackTrace();
                }
            }else {
                try {
                    // Request the update.
                    mAppUpdateManager.d(appUpdateInfo, 1, activity, RC_UPDATE);

                } catch (IntentSender.SendIntentException e) {
                    AppSettings.log("in catch of update");
                    e.printStackTrace();
                }
            }
        }
        // The update is already downloaded: offer to install it.
        else if (appUpdateInfo.l() == 11) {
            popUpSnackBare(activity);
        }
    }

    /**
     * The component is built once per process under the class lock, so every checker takes its
     * update manager from the same component.
     */
    public void checkUpdate(final AppCompatActivity activity) {
        xm0 component;
        synchronized (k5.s_2.class) {
            if (k5.s_2.a == null) {
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when it returns no application context.
                k5.g_2 module = new k5.g_2(applicationContext == null ? activity : applicationContext, 0);
                s.a_2.c(module, k5.g_2.class);
                k5.s_2.a = new xm0(module);
            }
            component = k5.s_2.a;
        }
        mAppUpdateManager = (k5.b_2) ((q5.z_2) component.k).a();

        // Shows the install prompt once the update is downloaded and unregisters itself after installation.
        o5.a_2 listener = new o5.a_2() {
            @Override
            public void onStateUpdate(InstallState state) {
                // State 11 shows the snackbar again each time it arrives. State 4 unregisters this
                // listener, after which no further states reach it.
                if (state.c() == 11) {
                    popUpSnackBare(activity);
                } else if (state.c() == 4) {
                    mAppUpdateManager.b(this);
                }
            }
        };

        // Before starting an update, register a listener for updates. It is unregistered when the
        // activity is destroyed, so the process-wide manager does not keep the activity.
        mAppUpdateManager.e(listener);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mAppUpdateManager.b(listener);
            }
        });

        // Query the current update availability.
        u5.d_2<k5.a_2> appUpdateInfoTask = mAppUpdateManager.c();

        // Handle the update info once it arrives.
        appUpdateInfoTask.a(u5.e_2.a, new UpdateInfoListener(this, activity));
    }

    /**
     * Shows the snackbar on the parent found below. Throws IllegalArgumentException when no
     * CoordinatorLayout or FrameLayout lies on the path from the content view to the root.
     */
    private void popUpSnackBare(AppCompatActivity activity) {
        View anchorView = activity.findViewById(android.R.id.content);

        // Walk up from the content view to find a parent that can host the snackbar.
        ViewGroup targetParent = null;
        // A CoordinatorLayout, or the FrameLayout with the content id, ends the walk at once. Any
        // other FrameLayout is kept as a fallback while the walk continues upward.
        do {
            if (anchorView instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) anchorView;
                break;
            }

            if (anchorView instanceof FrameLayout) {
                if (anchorView.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) anchorView;
                    break;
                }

                targetParent = (ViewGroup) anchorView;
            }

            if (anchorView != null) {
                ViewParent parent = anchorView.getParent();
                if (parent instanceof View) {
                    anchorView = (View) parent;
                } else {
                    anchorView = null;
                }
            }
        } while (anchorView != null);

        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            // -2 (LENGTH_INDEFINITE) keeps the snackbar on screen until it is dismissed or replaced.
            Snackbar snackbar = Snackbar.make(targetParent, "App Update Downloaded", Snackbar.LENGTH_INDEFINITE);
            // A tap on the action reaches onInstallClicked through ClickDispatcher kind 1.
            snackbar.setAction("Install/Update", new ClickDispatcher(this));
            snackbar.show();
        }
    }

    /**
     * Does nothing when the update manager was never set.
     */
    private void onInstallClicked(View v) {
        if (mAppUpdateManager != null){
            mAppUpdateManager.a();
        }
    }

    /**
     * Static bridges that let the task callback and ClickDispatcher reach the private handlers.
     */
    public static void handleUpdateInfo(AppUpdateChecker instance, AppCompatActivity activity, k5.a_2 info) {
        instance.handleUpdateInfo(activity, info);
    }

    public static void onInstallClicked(AppUpdateChecker instance, View v) {
        instance.onInstallClicked(v);
    }

}
