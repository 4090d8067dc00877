/*
 * Packages a call for later execution. Each constructor fixes a kind together with a matching
 * owner and argument, and run casts both back and calls that owner's static handler.
 */
package app.content;

import com.tordevio.criminallaw.AdBuyDialog;
import com.tordevio.criminallaw.BillingManager;

import java.util.List;

// Runnable that passes one captured argument to the owner's handler, chosen by kind.
public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(BillingManager target, List argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DeferredTask(AdBuyDialog target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only the AdBuyDialog constructor yields a kind other than 0, so the default branch
        // always receives a String argument.
        switch (kind) {
            case 0: BillingManager.forwardVerifyAndSetup((BillingManager) target, (List) argument);
                break;
            default: AdBuyDialog.handleUnConfirmed((AdBuyDialog) target, (String) argument);
                break;
        }
    }
}
