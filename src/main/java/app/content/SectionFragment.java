/*
 * Renders one section or one schedule row into the inherited title and body views, fed by LiveData
 * from the shared ViewModel. setupObserver picks the source: a sectionIndex wins; otherwise a
 * non-zero mRowid loads either a schedule row or a section by row id. Each handler stores the
 * value before checking tvSection, so data that arrives before the views exist is kept but not
 * shown.
 */
package app.content;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.tordevio.criminallaw.AppSettings;

public class SectionFragment extends com.tordevio.criminallaw.SectionFragment{


    private void applySectionHtml(Section section){
        mSection = section;
        if(tvSection!=null) {
            String text = mSection.getSecText();
            Spanned spanned;
            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
            } else {
                spanned = Html.fromHtml(text);
            }
            tvSection.setText(spanned);


            // Example: secNo "5" and title "Arrest" give "5 - Arrest" when mLanguage is "En". Any
            // other language shows the title alone, and a null mLanguage throws here.
            if (mLanguage.equals("En")) {
                tvSecTitle.setText(mSection.getSecNo() + " - " + mSection.getSecTitle());
            } else {
                tvSecTitle.setText((mSection.getSecTitle()));
            }
        }
    }

    private void applySchedule(ScheduleRow mSchedule) {
        this.mSchedule = mSchedule;
        if(tvSection!=null) {
            // Schedule rows show only the section number as the title, and the body comes from
            // prepareScheduleText.
            tvSecTitle.setText(mSchedule.getSecNo());
            tvSection.setText(prepareScheduleText(mLanguage, mSchedule));
        }
    }

    private void applySection(Section section) {
        mSection = section;
        if(tvSection!=null) {
            // Unlike applySectionHtml, this sets the text as plain text, so any markup appears
            // literally.
            tvSection.setText(mSection.getSecText());


            if (mLanguage.equals("En")) {
                tvSecTitle.setText(mSection.getSecNo() + " - " + mSection.getSecTitle());
            } else {
                tvSecTitle.setText((mSection.getSecTitle()));
            }

        }
    }

    @Override
    public void setupObserver(){
        super.setupObserver();

        if (sectionIndex != null) {
            AppSettings.log("in if sf");
            lSection = viewModel.getLiveSection(sectionIndex);
            // Index 0 renders the section text as plain text, while index 2 in the row-id branch
            // renders it as HTML.
            lSection.observe(this, new SectionObserver(this, 0));
        } else if (mRowid != 0) {
            AppSettings.log("in else sf");
            if (isSchedule) {
                viewModel.getSchedule(mRowid).observe(this, new SectionObserver(this, 1));
            } else {
                lSection = viewModel.getLiveSectionByRow(mRowid);
                lSection.observe(this, new SectionObserver(this, 2));
            }
        }
    }


    public static void onSectionHtmlChanged(SectionFragment owner, Section data) { owner.applySectionHtml(data);
    
    }
    public static void onScheduleLoaded(SectionFragment owner, ScheduleRow data) { owner.applySchedule(data);
    
    }
    public static void onSectionChanged(SectionFragment owner, Section data) { owner.applySection(data);
    
    }

}
