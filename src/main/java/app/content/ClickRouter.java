/*
 * Routes a button click to one of three static handlers on AdBuyDialog, chosen by the kind fixed
 * at construction.
 */
package app.content;

import android.view.View;

import com.tordevio.criminallaw.AdBuyDialog;

/** Dispatches click events to {@link AdBuyDialog}'s handlers by kind. */
public final class ClickRouter implements View.OnClickListener {
    public final AdBuyDialog owner;
    public final int kind;
    public ClickRouter(AdBuyDialog owner, int kind) { this.owner = owner; this.kind = kind; }
    @Override public void onClick(View v) {
        // Kind 0 goes to dismissFromButton and 1 to startPurchaseFromButton; every other value,
        // negatives included, goes to dismissFromSkuButton.
        switch (kind) {
            case 0: AdBuyDialog.dismissFromButton(owner, v); break;
            case 1: AdBuyDialog.startPurchaseFromButton(owner, v); break;
            default: AdBuyDialog.dismissFromSkuButton(owner, v); break;
        }
    }
}
