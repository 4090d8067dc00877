/*
 * Supplies screens with section, chapter and schedule data from the DAO held by AppSettings,
 * caching some LiveData across calls. Schedule rows are paged twenty at a time: getScheduleList
 * fetches the first page and getMoreScheduleList each later one. updateMutableSchedule merges
 * pages into the list that getFullScheduleList exposes. clearMembers drops the caches and widens
 * the next first page so it covers everything already loaded.
 */
package app.content;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordevio.criminallaw.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class ContentViewModel extends AndroidViewModel {
    private final AppSettings helper;
    private LiveData<List<Chapter>> mChaptersList;
    private LiveData<Section> mSection;
    private LiveData<List<ScheduleRow>> mScheduleList;
    private MutableLiveData<List<ScheduleRow>> mutableScheduleList;
    /**
     * Row index where the next schedule page starts; it grows by limit after each fetch.
     */
    private int offset;
    private final int finlimit = 20;
    /**
     * Row count for the next fetch; normally 20, and larger only after clearMembers.
     */
    private int limit = finlimit;

    public ContentViewModel(Application application) {
        super(application);
        helper = AppSettings.getInstance(application);
    }

    private void incrementOffset() {
        offset = offset + limit;
    }

    public void clearMembers() {
        mChaptersList = null;
        mSection = null;
        mScheduleList = null;
        mutableScheduleList = null;
        // Must be computed before offset is zeroed. Example: after three pages offset is 60, so
        // limit becomes 80 and the next getScheduleList reads rows 0 to 79 in one query, after
        // which offset is 80 and limit is back to 20.
        limit = offset + finlimit;
        offset = 0;
    }

    public LiveData<List<ScheduleRow>> getFullScheduleList() {
        if (mutableScheduleList == null) {
            mutableScheduleList = new MutableLiveData<>();
        }
        return mutableScheduleList;
    }

    public LiveData<List<SectionSummary>> getLiveAllSections() {
        return helper.getDao().getSectionTitleNum();
    }

    public LiveData<List<SectionSummary>> getLiveSecTitleBySearch(String search) {
        // Example: "10 section" loses the word and becomes "section 10". Every term is then
        // wrapped as "%term%", with the SQL wildcard on both ends. replace removes each occurrence
        // of the word, not just the trailing one.
        if (search.endsWith("section")) {
            search = search.replace("section", "");
            search = "section " + search.trim();
        }
        search = search.trim();
        search = "%" + search + "%";
        return helper.getDao().getSecNoTitleByQuery(search);
    }

    public LiveData<List<SectionSummary>> getLiveSecnoTitle(int position) {
        return helper.getDao().getSectionByChapter(position);
    }

    public LiveData<List<SectionSummary>> getLiveSecnoTitleByRows(List<Integer> rows) {
        return helper.getDao().getSectionTitleNumByRows(rows);
    }

    public LiveData<Section> getLiveSection(String secNo) {
        // The first secNo wins: later calls return the same LiveData whatever secNo they pass,
        // until clearMembers runs.
        if (mSection == null) {
            mSection = helper.getDao().getSection(secNo);
        }
        return mSection;
    }

    public LiveData<Section> getLiveSectionByRow(int row) {
        return helper.getDao().getSectionByRow(row);
    }

    public LiveData<List<Section>> getLiveSectionBySearch(String search) {
        return helper.getDao().getSectionByQuery(search);
    }

    public LiveData<List<ScheduleRow>> getMoreScheduleList() {
        // Unlike getScheduleList, this always issues a new query at the current offset.
        mScheduleList = helper.getDao().getAllScheduleByOffset(offset, limit);
        incrementOffset();
        limit = finlimit;
        return mScheduleList;
    }

    public LiveData<ScheduleRow> getSchedule(String secNo) {
        return helper.getDao().getScheduleBySection(secNo);
    }

    /**
     * The first page is created only once, and offset advances only then, so calls that return the
     * cached list do not skip a page.
     */
    public LiveData<List<ScheduleRow>> getScheduleList() {
        if (mScheduleList == null) {
            mScheduleList = helper.getDao().getAllScheduleByOffset(0, limit);
            incrementOffset();
            limit = finlimit;
        }
        return mScheduleList;
    }

    public LiveData<List<Chapter>> getmChaptersList() {
        if (mChaptersList == null) {
            mChaptersList = helper.getDao().getAllChapters();
        }
        return mChaptersList;
    }

    public void updateMutableSchedule(List<ScheduleRow> scheduleRowList) {
        if (mutableScheduleList == null) {
            mutableScheduleList = new MutableLiveData<>();
        }
        List<ScheduleRow> temp = new ArrayList<>();
        if (mutableScheduleList.getValue() != null) {
            temp = mutableScheduleList.getValue();
            // If every incoming row is already present, the list is left as it is; this covers
            // both a repeated page and an empty one. Otherwise all incoming rows are appended to
            // the existing list in place.
            if (!temp.containsAll(scheduleRowList)) {
                temp.addAll(scheduleRowList);
            }
        } else {
            // The first page becomes the held list itself, so later appends change the caller's
            // list.
            temp = scheduleRowList;
        }
        mutableScheduleList.setValue(temp);
    }

    public LiveData<ScheduleRow> getSchedule(int position) {
        return helper.getDao().getScheduleByRow(position);
    }
}
