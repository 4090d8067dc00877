/*
 * Robolectric tests for the launcher's in-app update check and in-app review prompt. System
 * properties set an update's availability and install status, and remote values from
 * SettingsTest.remoteValues choose the update type and enable the review prompt. The tests read
 * AppUpdateManagerFactory's static manager for the flows it started, its install requests and its
 * registered listeners. They read the "timerpref" preferences for the foreground time counted
 * toward a review. Setup clears that manager and teardown clears the properties, so each test
 * starts with nothing recorded.
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The in-app update and the in-app review prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpdateReviewTest {

    @Before
    public void freshComponent() {
        // Clearing the static manager lets the next launch create a new one with no recorded
        // flows, listeners or install requests.
        AppUpdateManagerFactory.manager = null;
    }

    @After
    public void clearSettings() {
        // Lets a snackbar a test dismissed leave Material's SnackbarManager before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clears the properties that set availability, install status and remote values, so a
        // later test launching without them sees none.
        System.clearProperty("update.availability");
        System.clearProperty("update.installStatus");
        System.clearProperty("remoteconfig.file");
    }

    private static AppUpdateManager manager() {
        return AppUpdateManagerFactory.manager;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null when
     * there is none. It finds the snackbar message and its action button.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void availableUpdateStartsTheFlowTheRemoteValueNames() throws Exception {
        // Availability 2 (UPDATE_AVAILABLE) makes the launch start a flow, recorded as update type
        // and request code. The type is 1 (IMMEDIATE) by default and 0 (FLEXIBLE) when the remote
        // value "update" is "false".
        System.setProperty("update.availability", "2");
        AppTestSupport.launch(LauncherActivity.class, null);
        assertArrayEquals(new int[]{1, AppUpdateCheckerCode.RC}, manager().startedFlows.get(0));

        // Resetting the manager between launches makes get(0) the second launch's flow.
        AppUpdateManagerFactory.manager = null;
        SettingsTest.remoteValues("{\"update\":\"false\"}");
        AppTestSupport.launch(LauncherActivity.class, null);
        assertArrayEquals(new int[]{0, AppUpdateCheckerCode.RC}, manager().startedFlows.get(0));
    }

    @Test
    public void downloadedUpdateOffersInstall() throws Exception {
        // Install status 11 (DOWNLOADED) skips the flow and shows the install snackbar, and its
        // action sends exactly one install request.
        System.setProperty("update.installStatus", "11");
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        View decor = activity.getWindow().getDecorView();
        assertTrue(manager().startedFlows.isEmpty());
        assertNotNull(find(decor, "App Update Downloaded"));
        find(decor, "Install/Update").performClick();
        assertEquals(1, manager().installRequests);
    }

    @Test
    public void installStatesShowTheSnackbarAndEndTheListener() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        View decor = activity.getWindow().getDecorView();
        assertNull(find(decor, "App Update Downloaded"));
        assertTrue(manager().startedFlows.isEmpty());
        // Without an update, the launch only registers one install-state listener.
        assertEquals(1, manager().listeners.size());

        manager().deliver(new InstallState(11));
        AppTestSupport.idle();
        assertNotNull(find(decor, "App Update Downloaded"));
        find(decor, "Install/Update").performClick();
        assertEquals(1, manager().installRequests);
        // State 4 (INSTALLED) unregisters the listener. A further activity registers its own
        // listener, and destroying it removes that listener.
        manager().deliver(new InstallState(4));
        assertTrue(manager().listeners.isEmpty());

        ActivityController<LauncherActivity> another = Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(1, manager().listeners.size());
        another.destroy();
        assertTrue(manager().listeners.isEmpty());
    }

    @Test
    public void reviewIsAskedPastSixtySecondsAndFailsWithoutPlayStore() throws Exception {
        // The remote value enables the review prompt. Foreground seconds accumulate under
        // "timekey" and are saved on pause: about 40 after the first stretch, then exactly 25
        // more.
        SettingsTest.remoteValues("{\"reviewprompt\":\"true\"}");
        AppTestSupport.start();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        SharedPreferences timer = AppTestSupport.context().getSharedPreferences("timerpref", Context.MODE_PRIVATE);
        ComponentName dialog = new ComponentName(AppTestSupport.context(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        PackageManager pm = AppTestSupport.context().getPackageManager();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        controller.pause();
        long first = timer.getLong("timekey", 0);
        assertTrue(first >= 40 && first < 60);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        controller.pause();
        assertEquals(first + 25, timer.getLong("timekey", 0));
        // Crossing 60 seconds does not yet ask for a review. The request comes at the next resume,
        // which enables the library's dialog wrapper activity. Without a Play Store that request
        // fails, so "displayed" stays 0 and nothing is started.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(dialog));

        controller.resume();
        AppTestSupport.idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(dialog));
        assertEquals(0, timer.getInt("displayed", 0));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void reviewShownBeforeIsNotAskedAgain() throws Exception {
        AppTestSupport.start();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppTestSupport.context().getSharedPreferences("timerpref", Context.MODE_PRIVATE).edit()
                .putLong("timekey", 500).putInt("displayed", 1).commit();
        // With 500 seconds stored and "displayed" set to 1, running the timer asks for no review,
        // so the dialog component stays at its default state.
        new ReviewTimer(activity, 60L).runTimer(activity, null, true);
        ComponentName dialog = new ComponentName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, activity.getPackageManager().getComponentEnabledSetting(dialog));
    }

    /** The request code AppUpdateChecker sends with the flow. */
    private static final class AppUpdateCheckerCode {
        /**
         * Gives AppUpdateChecker's request code a short name for the expected flow arrays.
         */
        static final int RC = app.content.AppUpdateChecker.RC_UPDATE;
    }
}
