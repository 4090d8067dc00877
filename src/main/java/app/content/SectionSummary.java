/*
 * Serializable list entry for one section: number, title, chapter and row id.
 */
package app.content;

import java.io.Serializable;

public class SectionSummary implements Serializable{
    public String secNo;
    public String secTitle;
    public String chapNo;
    public int rowid;
}
