// Stand-in for Play Billing (needs the Play Store): the results the client answers with.
package j2;

public final class l_2 {
    public static final e_2 b = new e_2(-2);
    public static final e_2 c = new e_2(3);
    public static final e_2 d = new e_2(5);
    public static final e_2 f = new e_2(5);
    public static final e_2 g = new e_2(-2);
    public static final e_2 h = new e_2(-2);
    public static final e_2 i = new e_2(5);
    public static final e_2 j = new e_2(6);
    public static final e_2 k = new e_2(0);
    public static final e_2 l = new e_2(-1);
    public static final e_2 m = new e_2(-3);
    public static final e_2 n = new e_2(-2);
    public static final e_2 o = new e_2(-2);
}
