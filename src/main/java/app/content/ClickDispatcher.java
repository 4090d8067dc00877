/*
 * Lets one View.OnClickListener type serve as the click handler for seven different owners. Each
 * constructor stores the owner and a fixed kind code. onClick casts the owner back and calls that
 * class's static forwarding method with the clicked view. Adding an owner means adding a
 * constructor with an unused kind and a matching switch case.
 */
package app.content;

import android.view.View;

import com.tordevio.criminallaw.ChapterListFragment.ChapterAdapter.AdViewHolder;
import com.tordevio.criminallaw.LauncherActivity;
import com.tordevio.criminallaw.MainActivity;
import com.tordevio.criminallaw.PracticeActivity;
import com.tordevio.criminallaw.PageChangeListener;

// Routes a click to the handler of the wrapped owner, chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Set only by the constructors, so it always matches the runtime type of target and the casts
     * in onClick hold.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(LauncherActivity activity) { this.kind = 2; this.target = activity; }
    public ClickDispatcher(MainActivity activity) { this.kind = 3; this.target = activity; }
    public ClickDispatcher(PageChangeListener listener) { this.kind = 5; this.target = listener; }
    public ClickDispatcher(PracticeActivity activity) { this.kind = 4; this.target = activity; }
    public ClickDispatcher(AdViewHolder holder) { this.kind = 0; this.target = holder; }
    public ClickDispatcher(AppUpdateChecker checker) { this.kind = 1; this.target = checker; }
    public ClickDispatcher(ThemeChooserSheet sheet) { this.kind = 6; this.target = sheet; }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: AdViewHolder.openPurchaseDialog((AdViewHolder) target, v);
                break;
            case 1: AppUpdateChecker.onInstallClicked((AppUpdateChecker) target, v);
                break;
            case 2: LauncherActivity.onViewClicked((LauncherActivity) target, v);
                break;
            case 3: MainActivity.onViewClicked((MainActivity) target, v);
                break;
            case 4: PracticeActivity.onNextClicked((PracticeActivity) target, v);
                break;
            case 5: PageChangeListener.showAdOrFinish((PageChangeListener) target, v);
                break;
            // Kind 6, from the ThemeChooserSheet constructor, is the only value that reaches this
            // branch.
            default: ThemeChooserSheet.onOkClicked((ThemeChooserSheet) target, v);
                break;
        }
    }
}
