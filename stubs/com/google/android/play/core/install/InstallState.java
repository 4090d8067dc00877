// Stand-in for Play Core in-app update (needs the Play Store): an install state.
package com.google.android.play.core.install;

public class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
