// Stand-in for Play Core in-app update (needs the Play Store): the AppUpdateManager. It answers from the system properties update.availability (default 1, no
// update) and update.installStatus (default 0), records the flows started and the install requests, and hands
// install states (deliver) to the registered listeners.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    /** Each started flow as {update type, request code}. */
    public final List<int[]> startedFlows = new ArrayList<>();
    public int installRequests;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(new AppUpdateInfo(Integer.getInteger("update.availability", 1), Integer.getInteger("update.installStatus", 0)));
        return task;
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        startedFlows.add(new int[]{updateType, requestCode});
        return true;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public void completeUpdate() {
        installRequests++;
    }

    public void deliver(InstallState state) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
