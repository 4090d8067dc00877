// Stand-in for Play Billing (needs the Play Store): the listener of purchase updates and of the purchases query.
package j2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface f_2 {
    void onPurchasesUpdated(e_2 result, List<Purchase> purchases);

    void onQueryPurchasesResponse(e_2 result, List<Purchase> purchases);
}
