// Stand-in for the AdMob SDK (not served; its ad server cannot be had): a plain banner view whose loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.fail(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.noFill());
            }
        });
    }

    public void destroy() {
    }
}
