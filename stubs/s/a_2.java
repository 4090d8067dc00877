// Stand-in for Play Core's small helpers: a component switch and a null check.
package s;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a_2 {
    public static void b(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }

    public static void c(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
