/*
 * Robolectric tests for the practice quiz, from the launcher's Practice button through
 * PracticeActivity's five-page question pager and its QuestionFragment pages. The first test
 * follows the whole flow: the tab labels, the sampled sections, how an answer is marked, the Next
 * and Finish labels, and finishing. The second checks that a correct pick marks only that option
 * and that no interstitial ad is held. It also checks that newInstance places the answer at each
 * of the four positions over repeated draws. Both tests wait through AppTestSupport for background
 * loading before reading the first page's fragment, tagged "f0".
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.crpchindienglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.content.QuestionFragment;
import app.content.SectionSummary;

/** The practice quiz. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Returns the resource id behind the option's right-hand compound drawable (index 2 of left,
     * top, right, bottom), or 0 when none is set, so marks can be compared with R.drawable ids.
     */
    private static int drawableOf(TextView option) {
        Drawable end = option.getCompoundDrawables()[2];
        return end == null ? 0 : shadowOf(end).getCreatedFromResId();
    }

    @Test
    public void quizRunsFromThePracticeButtonToFinish() throws Exception {
        LauncherActivity launcher = AppTestSupport.launch(LauncherActivity.class, null);
        launcher.findViewById(R.id.btnPractice).performClick();
        // Robolectric only records the click's started intent, so the quiz is built from that same
        // intent to receive whatever extras the launcher put on it.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), started.getComponent().getClassName());

        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, started).setup().get();
        // Tabs and the first page fill in asynchronously, so both must exist before the loops
        // below read them.
        AppTestSupport.waitFor(() -> practice.vpQsTab.getTabCount() == 5
                && practice.getSupportFragmentManager().findFragmentByTag("f0") != null);
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 1), practice.vpQsTab.getTabAt(i).getText());
        }
        Set<Integer> rows = new HashSet<>();
        for (SectionSummary section : practice.secNoWithTitleList) {
            // Every sampled section id must lie strictly between 0 and AppSettings.num_sections,
            // and the set reaching 20 shows there are 20 distinct sections.
            assertTrue(section.rowid > 0 && section.rowid < AppSettings.num_sections);
            rows.add(section.rowid);
        }
        assertEquals(20, rows.size());

        QuestionFragment question = (QuestionFragment) practice.getSupportFragmentManager().findFragmentByTag("f0");
        String asked = question.binding.tvQuestion.getText().toString();
        // The question takes one of two forms, asking for either the section number or the section
        // with a given title, both taken from the entry at index qsNo.
        assertTrue(asked, asked.equals("What is - " + question.secs.get(question.qsNo).secNo)
                || asked.equals("In Which section is given- " + question.secs.get(question.qsNo).secTitle));
        RecyclerView options = question.binding.rvOptions;
        assertEquals(4, options.getAdapter().getItemCount());
        // qsNo is also the adapter position of the correct option, so (qsNo + 1) % 4 is always
        // another of the four positions; for example, qsNo 3 gives 0.
        int wrong = (question.qsNo + 1) % 4;
        options.findViewHolderForAdapterPosition(wrong).itemView.performClick();
        AppTestSupport.idle();
        TextView right = options.findViewHolderForAdapterPosition(question.qsNo).itemView.findViewById(R.id.tvOption);
        TextView chosen = options.findViewHolderForAdapterPosition(wrong).itemView.findViewById(R.id.tvOption);
        // A wrong pick reveals the right answer with the check icon and marks the chosen option
        // with the cross.
        assertEquals(R.drawable.ic_check_black_24dp, drawableOf(right));
        assertEquals(R.drawable.ic_wrong_black_24dp, drawableOf(chosen));

        practice.btnNext.performClick();
        assertEquals(1, practice.vpQsPager.getCurrentItem());
        // The label follows the current page, not a click count: index 4 shows Finish and index 3
        // shows Next again.
        practice.vpQsPager.setCurrentItem(4, false);
        AppTestSupport.idle();
        assertEquals("Finish", practice.btnNext.getText().toString());
        practice.vpQsPager.setCurrentItem(3, false);
        AppTestSupport.idle();
        assertEquals("Next", practice.btnNext.getText().toString());
        practice.vpQsPager.setCurrentItem(4, false);
        AppTestSupport.idle();
        assertFalse(practice.isFinishing());
        // Finish on the last page closes the activity.
        practice.btnNext.performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void rightAnswerGetsOnlyTheCheck() throws Exception {
        AppTestSupport.start();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> practice.getSupportFragmentManager().findFragmentByTag("f0") != null);
        QuestionFragment question = (QuestionFragment) practice.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView options = question.binding.rvOptions;
        // Picks the correct position so that the loop can check that no option gets the cross.
        options.findViewHolderForAdapterPosition(question.qsNo).itemView.performClick();
        AppTestSupport.idle();
        for (int i = 0; i < 4; i++) {
            TextView option = options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvOption);
            assertEquals(i == question.qsNo ? R.drawable.ic_check_black_24dp : 0, drawableOf(option));
        }
        // No interstitial ad is held after answering.
        assertNull(practice.interstitialAd);

        Set<Integer> answers = new HashSet<>();
        // Sixty fragments are built from the same sections, and commitNow attaches each one so its
        // qsNo is set before it is read. Seeing exactly four distinct values shows the answer
        // position varies over all four slots.
        for (int i = 0; i < 60; i++) {
            QuestionFragment another = QuestionFragment.newInstance(question.secs, false);
            practice.getSupportFragmentManager().beginTransaction().add(another, null).commitNow();
            answers.add(another.qsNo);
        }
        assertEquals(4, answers.size());
    }
}
