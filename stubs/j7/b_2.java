// Stand-in for Firebase Remote Config (not served; its server cannot be had): ConfigCacheClient: holds one ConfigContainer in memory.
package j7;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    public c_2 container;

    /** get */
    public Task b() {
        return Task.forResult(container);
    }

    /** put */
    public Task c(c_2 container) {
        this.container = container;
        return Task.forResult(container);
    }
}
