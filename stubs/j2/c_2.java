// Stand-in for Play Billing (needs the Play Store): BillingClientStateListener.
package j2;

public interface c_2 {
    void onBillingSetupFinished(e_2 billingResult);

    void onBillingServiceDisconnected();
}
