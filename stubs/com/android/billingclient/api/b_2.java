// Stand-in for Play Billing (needs the Play Store): BillingClientImpl. a is the state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.y_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
    public int a;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final y_2 d;
    public final Context e;
    /** The bound billing service. */
    public Object f;
    public j2.k_2 g;
    /** What the service supports: subscriptions, extra params, acknowledge, offer tokens, package names, multiple items. */
    public boolean h, j = true, k = true, m, n, o;
    public final boolean p;
    public ExecutorService q;
    public final j2.f_2 r;

    public b_2(String version, boolean enablePendingPurchases, Context context, j2.f_2 listener) {
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.r = listener;
        this.d = new y_2(e, listener);
    }

    /** isReady */
    public boolean a() {
        return a == 2 && f != null;
    }

    /** The handler that results are posted on. */
    public Handler b() {
        return c;
    }

    /** Reports a purchases update with this result and no purchases. */
    public void c(j2.e_2 result) {
        c.post(() -> r.onPurchasesUpdated(result, null));
    }

    /** The result that fits the connection state. */
    public j2.e_2 d() {
        return a == 0 || a == 3 ? j2.l_2.l : j2.l_2.j;
    }

    /** Runs the call on the billing thread; past the timeout it is cancelled and onTimeout runs on handler. */
    public Future<?> e(Callable<?> call, long timeout, Runnable onTimeout, Handler handler) {
        try {
            if (q == null) {
                q = Executors.newSingleThreadExecutor();
            }
            Future<?> future = q.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeout * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    com.android.vending.billing.IInAppBillingService service() {
        return (com.android.vending.billing.IInAppBillingService) f;
    }
}
