// Stand-in for Play Billing (needs the Play Store): the broadcast manager: g the context, h the receiver of purchase updates.
package androidx.appcompat.widget;

import android.content.Context;

public final class y_2 {
    public final Object g;
    public final Object h;
    public final j2.f_2 listener;

    public y_2(Context context, j2.f_2 listener) {
        this.g = context;
        this.listener = listener;
        this.h = new j2.p_2(this);
    }

    /** destroy: stops receiving updates */
    public void m() {
        j2.p_2 receiver = (j2.p_2) h;
        if (receiver.b) {
            ((Context) g).unregisterReceiver(receiver);
            receiver.b = false;
        }
    }
}
