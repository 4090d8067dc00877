package app.content;

import java.util.List;

/** Observers for {@link ScheduleFragment}'s ViewModel LiveData. */
public final class ListObserver implements b1.l_2 {
    public final ScheduleFragment owner;
    public final int index;
    public ListObserver(ScheduleFragment owner, int index) { this.owner = owner; this.index = index; }
    /**
     * Index 0 feeds the full-schedule handler and any other index feeds the paged one. The data is
     * cast to List unchecked.
     */
    @Override public void a(Object data) {
        switch (index) {
            case 0: ScheduleFragment.onFullScheduleChanged(owner, (List) data); break;
            default: ScheduleFragment.onScheduleChanged(owner, (List) data); break;
        }
    }
}
