// Stand-in for Play Core in-app update (needs the Play Store): AppUpdateInfo (o: availability, 2 available; l: install status, 11 downloaded).
package k5;

public final class a_2 {
    private final int availability;
    private final int installStatus;

    public a_2(int availability, int installStatus) {
        this.availability = availability;
        this.installStatus = installStatus;
    }

    public int o() {
        return availability;
    }

    public int l() {
        return installStatus;
    }
}
