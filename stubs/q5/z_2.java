// Stand-in for Play Core in-app update (needs the Play Store): the provider of the one update manager.
package q5;

public final class z_2 {
    private final k5.b_2 manager = new k5.b_2();

    public z_2(k5.g_2 module) {
    }

    public k5.b_2 a() {
        return manager;
    }
}
