// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the ReviewManager: f is its review service, g its main-thread handler.
package q3;

import android.os.Handler;
import android.os.Looper;

public final class ts1 {
    public final Object f;
    public final Object g = new Handler(Looper.getMainLooper());

    public ts1(s5.h_2 service) {
        this.f = service;
    }
}
