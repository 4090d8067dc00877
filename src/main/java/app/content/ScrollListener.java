package app.content;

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

    private void applyMoreSchedule(List<ScheduleRow> scheduleRows){
        fragment.viewModel.updateMutableSchedule(scheduleRows);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int index = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Load more schedule rows when fewer than five remain past the visible position
        if(fragment.mSchedule!=null && fragment.itemNumbers!=null && ((fragment.itemNumbers.size()-index)<5)) {
            // Example: with 40 item numbers and index 36 the gap is 4, so a load is requested.
            // This runs on every scroll callback that meets the condition.
            fragment.viewModel.getMoreScheduleList().observe(fragment, new PracticeListObserver(this));
        }
    }

    public static void onMoreScheduleLoaded(ScrollListener owner, List data) { owner.applyMoreSchedule(data);
    
    }

}
