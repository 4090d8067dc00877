// Stand-in for Play Core in-app update (needs the Play Store): InstallStateUpdatedListener.
package o5;

import com.google.android.play.core.install.InstallState;

public interface a_2 {
    void onStateUpdate(InstallState state);
}
