package app.content;

import com.tordevio.criminallaw.BillingManager;

// Billing client state listener bound to its BillingManager; the kind argument is not used.
public final class ListenerWrapper implements j2.f_2 {

    /**
     * The single BillingManager that this listener is bound to.
     */
    public final BillingManager target;

    public ListenerWrapper(BillingManager target, int kind) { this.target = target; }
}
