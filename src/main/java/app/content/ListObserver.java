/*
 * Feeds LiveData list updates into ScheduleFragment, picking the full-list or paged-list handler
 * by the index fixed at construction.
 */
package app.content;

import androidx.lifecycle.Observer;

import java.util.List;

/** Observers for {@link ScheduleFragment}'s ViewModel LiveData. */
public final class ListObserver implements Observer {
    public final ScheduleFragment owner;
    public final int index;
    public ListObserver(ScheduleFragment owner, int index) { this.owner = owner; this.index = index; }
    @Override public void onChanged(Object data) {
        switch (index) {
            // The raw cast means a non-List value throws ClassCastException, while null passes
            // straight through to the handler.
            case 0: ScheduleFragment.onFullScheduleChanged(owner, (List) data); break;
            default: ScheduleFragment.onScheduleChanged(owner, (List) data); break;
        }
    }
}
