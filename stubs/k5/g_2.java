// Stand-in for Play Core in-app update (needs the Play Store): the module that holds the context.
package k5;

import android.content.Context;

public final class g_2 {
    public final Context context;

    public g_2(Context context, int unused) {
        this.context = context;
    }
}
