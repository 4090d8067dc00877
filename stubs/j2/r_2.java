// Stand-in for Play Billing (needs the Play Store): the query of product details.
package j2;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches details of the listed SKUs from the service and posts them to the listener with result
 * code 0.
 */
public final class r_2 implements Callable<Void> {
    private final b_2 client;
    private final String type;
    private final List<o_2> skus;
    private final g_2 listener;

    public r_2(b_2 client, String type, List<o_2> skus, g_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<String> names = new ArrayList<>();
        for (o_2 sku : skus) {
            names.add(sku.a);
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String json : ((IInAppBillingService) client.f).getSkuDetails(type, names)) {
            details.add(new SkuDetails(json));
        }
        client.b().post(() -> listener.onSkuDetailsResponse(l_2.k, details));
        return null;
    }
}
