// Stand-in for Firebase Remote Config (not served; its server cannot be had): activate: the fetched values become the active ones.
package h7;

import com.google.android.gms.tasks.Task;

public final class d_2 implements Task.SuccessContinuation {
    private final i7.c_2 config;

    public d_2(i7.c_2 config) {
        this.config = config;
    }

    @Override
    public Task then(Object unused) {
        j7.c_2 fetched = config.g.e.container;
        if (fetched == null) {
            return Task.forResult(false);
        }
        config.e.c(fetched);
        return Task.forResult(true);
    }
}
