/*
 * Turns the inherited chapter list into a schedule list. Each full-list update is converted to
 * section summaries for display, and each paged batch is handed back to the ViewModel. The
 * observers and the scroll listener that asks for more rows are switched on only when the
 * inherited mSchedule is non-null. The listener is created in onCreate, which runs before
 * onCreateView attaches it.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.criminallaw.ChapterListFragment;

import java.util.List;

public class ScheduleFragment extends ChapterListFragment{

    private  RecyclerView.OnScrollListener mOnScrollListener;

    /**
     * Each full-list update is mapped one row to one SectionSummary, so an empty schedule passes
     * an empty list to passSecTitle.
     */
    private void applyFullSchedule(List<ScheduleRow> schedule){
        clickwise = false;
        passSecTitle(ScheduleRow.convertToSCT(schedule));
    }

    private void applySchedule(List<ScheduleRow> scheduleRows) {
        viewModel.updateMutableSchedule(scheduleRows);
    }

    /**
     * The argument bundle holds the key "schedule" with that same string as its value, and the
     * fragment is returned typed as the base class.
     */
    public static ChapterListFragment newScheduleInstance(){
        ChapterListFragment fragment = new ScheduleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("schedule","schedule");
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnScrollListener = new ScrollListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if(mSchedule!=null){
            rvChapter.addOnScrollListener(mOnScrollListener);
        }

        return view;
    }

    @Override
    public void setupObserverAdapter(){
        super.setupObserverAdapter();
        // Both lists get removeObservers(this) before a fresh ListObserver is registered. Observer index 0 is
        // the full list and index 1 is the paged list.
        if(mSchedule!=null) {
            viewModel.getFullScheduleList().removeObservers(this);
            viewModel.getFullScheduleList().observe(this, new ListObserver(this, 0));

            viewModel.getScheduleList().removeObservers(this);
            viewModel.getScheduleList().observe(this, new ListObserver(this, 1));
        }
    }


    public static void onFullScheduleChanged(ScheduleFragment owner, List data) { owner.applyFullSchedule(data);
    
    }
    public static void onScheduleChanged(ScheduleFragment owner, List data) { owner.applySchedule(data);
    
    }

}
