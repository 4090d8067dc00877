// Stand-in for Play Billing (needs the Play Store): the query of owned purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unlike the library, this gives each purchase an empty signature rather than the one the Play
 * Store returns.
 */
public class c_2 implements Callable<Void> {
    private final b_2 client;
    private final String type;
    private final j2.f_2 listener;

    public c_2(b_2 client, String type, j2.f_2 listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        for (String json : client.service().getPurchases(type)) {
            purchases.add(new Purchase(json, ""));
        }
        client.b().post(() -> listener.onQueryPurchasesResponse(j2.l_2.k, purchases));
        return null;
    }
}
