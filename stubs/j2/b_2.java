// Stand-in for Play Billing (needs the Play Store): AcknowledgePurchaseResponseListener.
package j2;

public interface b_2 {
    void onAcknowledgePurchaseResponse(e_2 billingResult);
}
