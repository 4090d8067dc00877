// Stand-in for Play Core in-app review (needs the Play Store, which is not installed here): the receiver that completes the review flow's task.
package s5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class c_2 extends ResultReceiver {
    private final j.s_2 flow;

    public c_2(Handler handler, j.s_2 flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        flow.g.setResult(null);
    }
}
