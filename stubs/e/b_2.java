// Stand-in for Play Billing (needs the Play Store): string concatenation with a sized builder.
package e;

public final class b_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
