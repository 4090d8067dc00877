// Stand-in for Play Core tasks: the main-thread executor.
package u5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
