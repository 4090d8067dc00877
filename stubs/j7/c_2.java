// Stand-in for Firebase Remote Config (not served; its server cannot be had): ConfigContainer: the values and when they were fetched.
package j7;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class c_2 {
    public static final Date f = new Date(0L);
    public final JSONObject a;
    public final Date b;

    public c_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.a = configs;
        this.b = fetchTime;
    }
}
