// Stand-in for the AdMob SDK (not served; its ad server cannot be had): the request holder that zzc fills.
package q3;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

public class vj {
    /** Network extras by their class. */
    public final Map<Class<?>, NetworkExtras> a = new HashMap<>();
    /** Extras bundles by adapter class name. */
    public final Bundle b = new Bundle();
    /** Extras bundles by custom event class name. */
    public final Bundle c = new Bundle();

    public void a(NetworkExtras extras) {
        a.put(extras.getClass(), extras);
    }

    public void b(Class<? extends CustomEvent> customEventClass, Bundle bundle) {
        c.putBundle(customEventClass.getName(), bundle);
    }
}
