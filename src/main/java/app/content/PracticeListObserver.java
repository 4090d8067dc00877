/*
 * Adapts LiveData observation to two owners. The constructor's parameter type fixes the kind, and
 * onChanged casts the value to a List and passes it to that owner's static handler.
 */
package app.content;

import androidx.lifecycle.Observer;

import com.tordevio.criminallaw.PracticeActivity;

import java.util.List;

// Forwards an observed list to the wrapped owner's handler, chosen by kind.
public final class PracticeListObserver implements Observer {

    public final int kind;
    public final Object target;

    public PracticeListObserver(PracticeActivity target) { this.kind = 0; this.target = target; }
    public PracticeListObserver(ScrollListener target) { this.kind = 1; this.target = target; }

    @Override
    public final void onChanged(Object value) {
        // Kind 1, from the ScrollListener constructor, is the only value that reaches the default
        // branch.
        switch (kind) {
            case 0: PracticeActivity.onSecNoListLoaded((PracticeActivity) target, (List) value);
                break;
            default: ScrollListener.onMoreScheduleLoaded((ScrollListener) target, (List) value);
                break;
        }
    }
}
