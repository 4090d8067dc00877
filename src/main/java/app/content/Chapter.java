/*
 * Plain data holder for one chapter row: a numeric row id plus chapter number, title and section
 * range, all kept as strings, with getters, setters and three constructors.
 */
package app.content;

public class Chapter {
    /**
     * Stays 0 when the empty or three-argument constructor is used, so only the four-argument
     * constructor or setRowId gives it a value.
     */
    private int rowId;

    private String chapNo;

    private String chapTitle;

    private String secRange;

    public Chapter(){}

    public Chapter(String chapNo, String chapTitle, String secRange) {
        this.chapNo = chapNo;
        this.chapTitle = chapTitle;
        this.secRange = secRange;
    }
    public Chapter(int rowId, String chapNo, String chapTitle, String secRange) {
        this.rowId = rowId;
        this.chapNo = chapNo;
        this.chapTitle = chapTitle;
        this.secRange = secRange;
    }

    public String getChapNo() {
        return chapNo;
    }

    public String getChapTitle() {
        return chapTitle;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecRange() {
        return secRange;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setChapTitle(String chapTitle) {
        this.chapTitle = chapTitle;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecRange(String secRange) {
        this.secRange = secRange;
    }
}
