// Stand-in for Play Core in-app update (needs the Play Store): the AppUpdateManager. It answers from the system properties update.availability (default 1, no
// update) and update.installStatus (default 0), records the flows started and the install requests, and hands
// install states (deliver) to the registered listeners.
package k5;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<o5.a_2> listeners = new ArrayList<>();
    /** Each started flow as {update type, request code}. */
    public final List<int[]> startedFlows = new ArrayList<>();
    public int installRequests;

    /** getAppUpdateInfo */
    public u5.d_2<a_2> c() {
        u5.j_2<a_2> task = new u5.j_2<>();
        task.setResult(new a_2(Integer.getInteger("update.availability", 1), Integer.getInteger("update.installStatus", 0)));
        return task;
    }

    /** startUpdateFlowForResult */
    public boolean d(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        startedFlows.add(new int[]{updateType, requestCode});
        return true;
    }

    /** registerListener */
    public void e(o5.a_2 listener) {
        listeners.add(listener);
    }

    /** unregisterListener */
    public void b(o5.a_2 listener) {
        listeners.remove(listener);
    }

    /** completeUpdate */
    public void a() {
        installRequests++;
    }

    public void deliver(InstallState state) {
        for (o5.a_2 listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
