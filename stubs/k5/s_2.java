// Stand-in for Play Core in-app update (needs the Play Store): the process-wide component.
package k5;

public final class s_2 {
    public static q3.xm0 a;
}
