// Stand-in for Play Billing (needs the Play Store): Purchase, from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Unlike Play Billing's Purchase, this one offers only the token and product ids, with no
 * getOriginalJson or getOrderId.
 */
public class Purchase {
    public final String signature;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.signature = signature;
        this.c = new JSONObject(json);
    }

    /** getPurchaseToken */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** getSkus */
    public ArrayList<String> b() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }
}
