// Stand-in for Play Core in-app update (needs the Play Store): an install state (c: the install status, 11 downloaded, 4 installed).
package com.google.android.play.core.install;

public class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
