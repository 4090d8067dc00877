// Stand-in for Play Billing (needs the Play Store): AcknowledgePurchaseParams: a is the purchase token.
package j2;

public class a_2 {
    public String a;
}
