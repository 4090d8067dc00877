// Stand-in for Play Core in-app update (needs the Play Store): AppUpdateInfo.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int availability;
    private final int installStatus;

    public AppUpdateInfo(int availability, int installStatus) {
        this.availability = availability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return installStatus;
    }
}
