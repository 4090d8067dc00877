// Stand-in for Play Billing (needs the Play Store): the connection to the billing service.
package j2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

/**
 * Unless g is set, connecting stores the binder and posts code 0 to the listener; disconnecting
 * clears it.
 */
public final class k_2 implements ServiceConnection {
    public final Object f = new Object();
    public boolean g;
    public c_2 h;
    private final b_2 client;

    public k_2(b_2 client, c_2 listener) {
        this.client = client;
        this.h = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (f) {
            if (g) {
                return;
            }
        }
        client.f = service;
        client.a = 2;
        client.c.post(() -> {
            if (h != null) {
                h.onBillingSetupFinished(l_2.k);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a = 0;
        if (h != null) {
            h.onBillingServiceDisconnected();
        }
    }
}
