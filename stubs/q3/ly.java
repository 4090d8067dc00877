// Stand-in for Firebase Remote Config (not served; its server cannot be had): setConfigSettings: stores the minimum fetch interval.
package q3;

import java.util.concurrent.Callable;

public final class ly implements Callable<Void> {
    private final i7.c_2 config;
    private final i7.d_2 settings;

    public ly(i7.c_2 config, i7.d_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
