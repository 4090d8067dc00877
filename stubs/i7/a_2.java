// Stand-in for Firebase Remote Config (not served; its server cannot be had): the step after a fetch, which drops the fetch response.
package i7;

import com.google.android.gms.tasks.Task;

public final class a_2 {
    public static final Task.SuccessContinuation f = response -> Task.forResult(null);
}
