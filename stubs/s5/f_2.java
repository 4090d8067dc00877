// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): a request to the review service; with no service it fails.
package s5;

public final class f_2 implements Runnable {
    private final j.s_2 result;

    public f_2(h_2 service, j.s_2 result, j.s_2 same) {
        this.result = result;
    }

    @Override
    public void run() {
        result.g.setException(new e_2());
    }
}
