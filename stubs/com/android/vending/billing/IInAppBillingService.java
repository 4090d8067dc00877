// Stand-in for Play Billing (needs the Play Store): the Play Store's billing service as the stand-in asks it. No Play Store is installed here,
// so nothing implements it outside the tests; a bound service (client.f) must implement it.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.List;

public interface IInAppBillingService {
    /** The JSON of each product's details. */
    List<String> getSkuDetails(String type, List<String> skus);

    /** The JSON of each owned purchase. */
    List<String> getPurchases(String type);

    /** RESPONSE_CODE and BUY_INTENT. */
    Bundle getBuyIntent(String sku, String type, Bundle extras);

    /** The response code. */
    int acknowledgePurchase(String token);
}
