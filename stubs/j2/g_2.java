// Stand-in for Play Billing (needs the Play Store): SkuDetailsResponseListener.
package j2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface g_2 {
    void onSkuDetailsResponse(e_2 result, List<SkuDetails> skuDetailsList);
}
