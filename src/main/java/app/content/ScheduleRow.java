/*
 * Holds one schedule row with its offence, punishment, bail, cognizance and court fields, and can
 * reduce a list of rows to SectionSummary objects for list display.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRow {
    private int rowId;
    private String secNo;
    private String offence;
    private String punishment;
    private String bailableTest;
    private String cognizableTest;
    private String courtType;
    private String chapNo;

    /**
     * Copies chapNo, rowId and secNo, and copies offence into secTitle; punishment, bailableTest,
     * cognizableTest and courtType are dropped. The output keeps the input's order and size. An
     * empty list gives an empty list, and a null list or a null element throws
     * NullPointerException. Example: a row with rowId 12 and secNo "7" yields a summary with rowid
     * 12, secNo "7" and its offence as the title.
     */
    public static List<SectionSummary> convertToSCT(List<ScheduleRow> scheduleRows){
        List<SectionSummary> list = new ArrayList<>();
        for (ScheduleRow row: scheduleRows){
            SectionSummary sectionSummary = new SectionSummary();
            sectionSummary.chapNo = row.chapNo;
            sectionSummary.rowid = row.rowId;
            sectionSummary.secNo = row.secNo;
            sectionSummary.secTitle = row.offence;
            list.add(sectionSummary);
        }
        return list;
    }

    public String getBailableTest() {
        return bailableTest;
    }

    public String getChapNo() {
        return chapNo;
    }

    public String getCognizableTest() {
        return cognizableTest;
    }

    public String getCourtType() {
        return courtType;
    }

    public String getOffence() {
        return offence;
    }

    public String getPunishment() {
        return punishment;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecNo() {
        return secNo;
    }

    public void setBailableTest(String bailableTest) {
        this.bailableTest = bailableTest;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setCognizableTest(String cognizableTest) {
        this.cognizableTest = cognizableTest;
    }

    public void setCourtType(String courtType) {
        this.courtType = courtType;
    }

    public void setOffence(String offence) {
        this.offence = offence;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecNo(String secNo) {
        this.secNo = secNo;
    }
}
