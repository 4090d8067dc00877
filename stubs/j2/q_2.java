// Stand-in for Play Billing (needs the Play Store): a buy-intent request (older service) or an acknowledgement.
package j2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;

/**
 * With params null, returns the service's buy intent; otherwise acknowledges params.a and posts
 * that code to the listener.
 */
public final class q_2 implements Callable<Object> {
    private final b_2 client;
    private SkuDetails sku;
    private String type;
    private a_2 params;
    private j2.b_2 acknowledged;

    public q_2(b_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    public q_2(b_2 client, a_2 params, j2.b_2 listener) {
        this.client = client;
        this.params = params;
        this.acknowledged = listener;
    }

    @Override
    public Object call() {
        IInAppBillingService service = (IInAppBillingService) client.f;
        if (params == null) {
            return service.getBuyIntent(sku.a(), type, new Bundle());
        }
        e_2 result = new e_2(service.acknowledgePurchase(params.a));
        client.b().post(() -> acknowledged.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
