/*
 * Lets one Observer class feed several ChapterListFragment handlers. The caller picks the handler
 * through the kind passed in, and onChanged casts each value to a List before forwarding it.
 */
package app.content;

import androidx.lifecycle.Observer;

import com.tordevio.criminallaw.ChapterListFragment;

import java.util.List;

// Forwards an observed list to the ChapterListFragment handler selected by kind.
public final class SectionListObserver implements Observer {

    public final int kind;
    public final ChapterListFragment owner;

    public SectionListObserver(ChapterListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 and 3, and any value other than 1 or 2, all go to passSecTitle; the constructor
        // does not check the kind.
        switch (kind) {
            case 0: owner.passSecTitle((List) value);
                break;
            case 1: ChapterListFragment.applySectionTitles(owner, (List) value);
                break;
            case 2: ChapterListFragment.applyChapterList(owner, (List) value);
                break;
            case 3: owner.passSecTitle((List) value);
                break;
            default: owner.passSecTitle((List) value);
                break;
        }
    }
}
