// Stand-in for Play Billing (needs the Play Store): string concatenation with a sized builder.
package f1;

public final class j_2 {
    public static String a(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
