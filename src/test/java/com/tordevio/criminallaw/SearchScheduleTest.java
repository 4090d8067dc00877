/*
 * Robolectric tests for toolbar search and the schedule of offences, both shown inside
 * LauncherActivity's fragmentContainer. Searches arrive as ACTION_SEARCH intents passed to the
 * running activity through newIntent. The tests check the result rows, reuse of the results
 * fragment, which queries RecentSearchProvider saves, and which SectionActivity a tapped row
 * opens. The schedule tests cover loading one page at a time on scroll, the offence detail
 * headings in English and Hindi, and keeping each offence once when a search runs over the
 * schedule. A last test checks SectionFragment.starReplacer on its own.
 */
package com.tordevio.criminallaw;

import static com.tordevio.criminallaw.NavigationTest.list;
import static com.tordevio.criminallaw.NavigationTest.rowText;
import static com.tordevio.criminallaw.NavigationTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordevio.crpchindienglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.content.ScheduleFragment;

/** Search from the toolbar and the schedule of offences. */
@RunWith(RobolectricTestRunner.class)
public class SearchScheduleTest {

    /**
     * Builds the intent a search dispatch delivers, with the text under SearchManager.QUERY.
     */
    private static Intent search(String query) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
    }

    /**
     * Reads every saved query from RecentSearchProvider's suggestions URI by its "query" column.
     * The try-with-resources block closes the cursor even when an assertion in a caller fails
     * later.
     */
    private static List<String> savedQueries() {
        List<String> queries = new ArrayList<>();
        try (Cursor cursor = AppTestSupport.context().getContentResolver().query(
                Uri.parse("content://" + RecentSearchProvider.AUTHORITY + "/suggestions"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                queries.add(cursor.getString(cursor.getColumnIndexOrThrow("query")));
            }
        }
        return queries;
    }

    @Test
    public void searchListsMatchesSavesTheQueryAndOpensAResult() throws Exception {
        AppTestSupport.start();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        // newIntent hands the search to the already running activity, as a repeated search from
        // its toolbar would.
        controller.newIntent(search("154 section"));
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() > 1);
        tapRow(list(activity), 0);
        assertEquals("Section 154", rowText(list(activity), 0));
        controller.newIntent(search("77 section"));
        AppTestSupport.waitFor(() -> rowText(list(activity), 0).equals("Section 77"));
        // Keeps the results fragment so the test can check below that a later search reuses it
        // rather than replacing it.
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        controller.newIntent(search("section 1"));
        // "section 1" yields nine rows.
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 9);
        assertSame(results, activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        // Queries are saved asynchronously, so the test polls until both searches that had matches
        // appear.
        AppTestSupport.waitFor(() -> savedQueries().contains("154 section") && savedQueries().contains("section 1"));

        tapRow(list(activity), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), started.getComponent().getClassName());
        // The first match for "section 1" opens SectionActivity at chapter 1.
        assertEquals(1, started.getIntExtra("chapterNo", 0));
    }

    @Test
    public void queryWithoutMatchesShowsNothingAndSavesNothing() throws Exception {
        AppTestSupport.start();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        controller.newIntent(search("no such title"));
        // With no matches the list holds a single row.
        AppTestSupport.waitFor(() -> list(controller.get()).getAdapter().getItemCount() == 1);
        // Gives any background save time to finish, so an empty provider shows that nothing was
        // saved rather than nothing saved yet.
        Thread.sleep(200);
        assertTrue(savedQueries().isEmpty());
    }

    @Test
    public void scheduleListsOffencesPageByPageAndOpensOne() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        // Opening the schedule puts a ScheduleFragment in the container and hides the schedule
        // button.
        activity.findViewById(R.id.btnSchedule).performClick();
        AppTestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ScheduleFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.btnSchedule).getVisibility());
        RecyclerView list = list(activity);
        // The first page gives 21 rows.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 21);

        tapRow(list, 19);
        // A fixed 720 x 400 viewport gives the list a real height, so the scrolls below can reach
        // its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
        // Scrolling far down and then back one pixel, three times, produces scroll events at the
        // bottom that should load the next page.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, 4000);
            list.scrollBy(0, -1);
        }
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 41);
        // Waiting further and re-checking 41 rows (one more page of 20) shows that the repeated
        // scrolls did not load a page twice.
        Thread.sleep(300);
        AppTestSupport.idle();
        assertEquals(41, list.getAdapter().getItemCount());
        tapRow(list, 20);
        assertEquals("Section 21", rowText(list, 20));

        Intent started = shadowOf(activity).getNextStartedActivity();
        // Row 20 is Section 21, and tapping it passes 21 as the "schedule" extra.
        assertEquals(21, started.getIntExtra("schedule", 0));
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, started).setup().get();
        ViewPager pager = section.findViewById(R.id.viewPager);
        AppTestSupport.waitFor(() -> "Section 21".equals(NavigationTest.title(pager)));
        String text = NavigationTest.currentText(pager).getText().toString();
        // An offence's detail page lists every one of these headings along with the offence text.
        for (String part : new String[]{"Offence", "Placeholder offence 21", "Punishment", "Cognizable or Not", "Bailable or Not", "Court Type", "Related IPC Chapter"}) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void searchOverTheScheduleKeepsEachOffenceOnce() throws Exception {
        AppTestSupport.start();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        controller.newIntent(search("section 1"));
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 9);
        // Switches from search results to the schedule through the options menu, which loads 21
        // rows.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_schedule));
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 21);
        ScheduleFragment schedule = (ScheduleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        controller.newIntent(search("section 2"));
        // A search arriving while the schedule is shown leaves the view model's full list at 20
        // offences, so searching adds no duplicates.
        assertEquals(20, schedule.viewModel.getFullScheduleList().getValue().size());
    }

    @Test
    public void scheduleHeadingsFollowTheLanguage() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_schedule));
        // The language switch made after opening the schedule must carry through to the schedule
        // detail, whose title and headings then appear in Hindi.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_language));
        Intent intent = new Intent(activity, SectionActivity.class).putExtra("schedule", 2);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, intent).setup().get();
        ViewPager pager = section.findViewById(R.id.viewPager);
        AppTestSupport.waitFor(() -> "धारा 2".equals(NavigationTest.title(pager)));
        String text = NavigationTest.currentText(pager).getText().toString();
        assertTrue(text, text.contains("अपराध") && text.contains("प्लेसहोल्डर अपराध 2"));

        assertEquals(View.GONE, activity.findViewById(R.id.btnSchedule).getVisibility());
        // Back pops the schedule and brings the schedule button back.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSchedule).getVisibility());
    }

    @Test
    public void starsBecomeLineBreaks() {
        SectionFragment fragment = new SectionFragment();
        // With three stars, two become line breaks and one stays; text without stars comes back
        // unchanged.
        assertEquals("a<br /><br />*b", fragment.starReplacer("a***b"));
        assertEquals("no stars", fragment.starReplacer("no stars"));
    }
}
