// Stand-in for Play Billing (needs the Play Store): SkuDetails, from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }

    /** getType */
    public String b() {
        return b.optString("type");
    }

    /** the package name, empty for this app's own products */
    public String c() {
        return b.optString("skuPackageName");
    }
}
