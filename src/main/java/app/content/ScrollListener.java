package app.content;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Loads more schedule rows as the list nears its end. It holds the fragment to reach its ViewModel
 * and fields.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final ScheduleFragment fragment;
    public ScrollListener(ScheduleFragment fragment) { this.fragment = fragment; }

    /** The page being loaded, observed until it arrives; null when none is. */
    private LiveData<List<ScheduleRow>> morePage;

    private void applyMoreSchedule(List<ScheduleRow> scheduleRows){
        morePage.removeObservers(fragment);
        morePage = null;
        fragment.viewModel.updateMutableSchedule(scheduleRows);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int index = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Load more schedule rows when fewer than five remain past the visible position
        if(morePage==null && fragment.mSchedule!=null && fragment.itemNumbers!=null && ((fragment.itemNumbers.size()-index)<5)) {
            // Example: with 40 item numbers and index 36 the gap is 4, so a load is requested.
            // Only one page loads at a time.
            morePage = fragment.viewModel.getMoreScheduleList();
            morePage.observe(fragment, new PracticeListObserver(this));
        }
    }

    public static void onMoreScheduleLoaded(ScrollListener owner, List data) { owner.applyMoreSchedule(data);
    
    }

}
