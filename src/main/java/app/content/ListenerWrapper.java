package app.content;

import com.android.billingclient.api.Purchase;
import com.tordevio.criminallaw.BillingManager;

import java.util.List;

// Billing client state listener bound to its BillingManager; the kind argument is not used.
public final class ListenerWrapper implements j2.f_2 {

    /**
     * The single BillingManager that this listener is bound to.
     */
    public final BillingManager target;

    public ListenerWrapper(BillingManager target, int kind) { this.target = target; }

    @Override
    public void onPurchasesUpdated(j2.e_2 result, List<Purchase> purchases) { BillingManager.forwardSetupPurchases(target, result, purchases); }

    @Override
    public void onQueryPurchasesResponse(j2.e_2 result, List<Purchase> purchases) { BillingManager.forwardQueryPurchases(target, result, purchases); }
}
