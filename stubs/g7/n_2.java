// Stand-in for Firebase Messaging's RemoteMessage: made from the message Bundle; the app fills the data map g.
package g7;

import android.os.Bundle;

import java.util.Map;

public class n_2 {
    public final Bundle f;
    public Map<String, String> g;

    public n_2(Bundle bundle) {
        this.f = bundle;
    }

    /** The notification part: a is the title, b the body; null for a message with data alone. */
    public Notification d() {
        boolean notification = false;
        for (String key : f.keySet()) {
            notification |= key.startsWith("gcm.notification.");
        }
        return notification ? new Notification(f.getString("gcm.notification.title"), f.getString("gcm.notification.body")) : null;
    }

    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
