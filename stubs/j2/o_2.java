// Stand-in for Play Billing (needs the Play Store): one product asked for.
package j2;

public class o_2 {
    public final String a;

    public o_2(String sku) {
        this.a = sku;
    }
}
