// Stand-in for Play Core in-app update (needs the Play Store): the component; k provides the update manager.
package q3;

public final class xm0 {
    public final Object k;

    public xm0(k5.g_2 module) {
        this.k = new q5.z_2(module);
    }
}
