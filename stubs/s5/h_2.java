// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the review service. a, the connection to the Play Store's service, stays null: there is none.
package s5;

import android.content.Context;

public final class h_2 {
    public static final j2.n_2 c = new j2.n_2("ReviewService");
    public final Connection a = null;
    public final String b;

    public h_2(Context context) {
        this.b = context.getPackageName();
    }

    public interface Connection {
        void a(Runnable request);
    }
}
