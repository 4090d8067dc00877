// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): its logger.
package j2;

import android.util.Log;

public final class n_2 {
    private final String tag;

    public n_2(String tag) {
        this.tag = tag;
    }

    public void c(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
