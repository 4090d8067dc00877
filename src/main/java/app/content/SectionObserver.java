/*
 * Delivers LiveData values to SectionFragment, choosing plain-section, schedule-row or
 * HTML-section rendering by the index fixed at construction.
 */
package app.content;

import androidx.lifecycle.Observer;

/** Observers for {@link SectionFragment}'s ViewModel LiveData. */
public final class SectionObserver implements Observer {
    public final SectionFragment owner;
    public final int index;
    public SectionObserver(SectionFragment owner, int index) { this.owner = owner; this.index = index; }
    @Override public void onChanged(Object data) {
        switch (index) {
            case 0: SectionFragment.onSectionChanged(owner, (Section) data); break;
            case 1: SectionFragment.onScheduleLoaded(owner, (ScheduleRow) data); break;
            // Index 2, like any value other than 0 and 1, renders the section text as HTML.
            default: SectionFragment.onSectionHtmlChanged(owner, (Section) data); break;
        }
    }
}
