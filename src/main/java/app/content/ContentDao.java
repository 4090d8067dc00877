/*
 * Declares the data access calls for sections, section summaries, chapters and schedule rows,
 * which ContentViewModel reaches through AppSettings.getDao(). Most reads return LiveData, so
 * callers observe their results rather than receive them at once. Inserts and updates return
 * nothing.
 */
package app.content;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ContentDao {
    void insertSection(Section section);

    LiveData<Section> getSection(String secNo);

    LiveData<Section> getSectionByRow(int rowId);

    /**
     * Unlike the other single-row reads, this returns a plain SectionSummary, so the call gives
     * its result directly instead of through an observer.
     */
    SectionSummary getSectionTitleNumByRow(int rowId);

    LiveData<List<SectionSummary>> getSectionTitleNum();

    LiveData<List<SectionSummary>> getSectionTitleNumByRows(List<Integer> rowId);

    LiveData<List<Section>> getSectionByQuery(String query);

    LiveData<List<SectionSummary>> getSecNoTitleByQuery(String query);

    void insertSections(List<Section> sections);

    void updateSection(int rowId, String secNo, String followed_by, String sec_range);

    void updateSections(Section section);

    LiveData<List<Section>> getSectionsListbyLimit(int limit);

    LiveData<List<Section>> getAllSections();

    LiveData<List<SectionSummary>> getSectionByChapter(int chapterId);

    void insertChapter(Chapter chapterTitle);

    LiveData<Chapter> getChapter(String chapNo);

    LiveData<List<Chapter>> getAllChapters();

    LiveData<List<ScheduleRow>> getAllSchedule();

    LiveData<ScheduleRow> getScheduleBySection(String secNo);

    LiveData<ScheduleRow> getScheduleByRow(int rowId);

    LiveData<List<ScheduleRow>> getAllScheduleByOffset(int offset, int limit);

    void insertSchedule(ScheduleRow scheduleRow);

    public void updateSchedule(ScheduleRow scheduleRow);

}
