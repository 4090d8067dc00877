// Stand-in for Play Billing (needs the Play Store): what a timed-out call reports to its listener.
package j2;

public final class i_2 implements Runnable {
    private final Object listener;

    public i_2(g_2 listener) {
        this.listener = listener;
    }

    public i_2(f_2 listener) {
        this.listener = listener;
    }

    public i_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener instanceof g_2) {
            ((g_2) listener).onSkuDetailsResponse(l_2.m, null);
        } else if (listener instanceof f_2) {
            ((f_2) listener).onQueryPurchasesResponse(l_2.m, new java.util.ArrayList<>());
        } else {
            ((b_2) listener).onAcknowledgePurchaseResponse(l_2.m);
        }
    }
}
