// Stand-in for Play Billing (needs the Play Store): a buy-intent request with extra params.
package j2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;

/**
 * Ignores apiVersion and params, asking the service for a buy intent with the extras.
 */
public final class u_2 implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extras;

    public u_2(b_2 client, int apiVersion, SkuDetails sku, String type, d_2 params, Bundle extras) {
        this.client = client;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return ((IInAppBillingService) client.f).getBuyIntent(sku.a(), type, extras);
    }
}
