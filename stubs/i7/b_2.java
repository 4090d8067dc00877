// Stand-in for Firebase Remote Config (not served; its server cannot be had): the step after the defaults are stored.
package i7;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    public static final Task.SuccessContinuation f = container -> Task.forResult(null);
}
