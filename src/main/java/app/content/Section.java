/*
 * Mutable holder for one section's row id, number, title, text and chapter number, filled either
 * through a constructor or through the setters.
 */
package app.content;

public class Section {
    private int rowId;
    private String secNo;
    private String secText;
    private String  secTitle;
    private String chapNo;

    public String getChapNo() {
        return chapNo;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecNo() {
        return secNo;
    }

    public String getSecText() {
        return secText;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecNo(String secNo) {
        this.secNo = secNo;
    }

    public void setSecText(String secText) {
        this.secText = secText;
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    /**
     * The parameters take secTitle before secText, although the fields are declared text first, so
     * callers must pass the title before the text.
     */
    public Section(int rowId, String secNo, String secTitle, String secText, String chapNo) {

        this.rowId = rowId;
        this.secNo = secNo;
        this.secText = secText;
        this.secTitle = secTitle;
        this.chapNo = chapNo;
    }

    /**
     * Leaves rowId at 0, the int default, and the no-argument constructor below leaves every field
     * null or 0.
     */
    public Section(String secNo, String secTitle, String secText, String chapNo) {
        this.secNo = secNo;
        this.secText = secText;
        this.secTitle = secTitle;
        this.chapNo = chapNo;
    }

    public Section(){

    }
}
