// Stand-in for Play Billing (needs the Play Store): BillingResult: a is the response code.
package j2;

public class e_2 {
    public int a;

    public e_2() {
    }

    e_2(int code) {
        this.a = code;
    }
}
