// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the error a request ends with.
package s5;

public final class e_2 extends Exception {
    public e_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
