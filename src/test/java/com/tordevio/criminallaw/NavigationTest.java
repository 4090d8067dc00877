/*
 * Drives the launcher's chapter list, a chapter's sections, the section pager and a deep link.
 * Counts and texts come from the bundled English data, which holds placeholder titles and texts.
 * Lists fill asynchronously, so each step polls with waitFor before it reads. Rows are reached by
 * laying the RecyclerView out at a fixed size and asking for a view holder. The ad tests reuse
 * these helpers, which all skip the single ad row at the top.
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tordevio.crpchindienglish.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

/** The chapter list, a chapter's sections, reading a section, the deep link. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void clearRemoteValues() {
        // One test here points remote config at a temp file through this property; clearing it
        // keeps the other tests on the default transition.
        System.clearProperty("remoteconfig.file");
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rvChapters);
    }

    /** Taps data row i of the list (row 0 is the ad row). */
    static void tapRow(RecyclerView list, int i) {
        row(list, i).performClick();
    }

    static String rowText(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tvChapterNum)).getText().toString();
    }

    /** Data row i, laid out as the screen would. */
    static View row(RecyclerView list, int i) {
        // Without measure and layout the RecyclerView has no view holders. A 720 by 10000 area
        // leaves room for many rows beyond a normal screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
        // Adding one skips the ad row: i = -1 gives the ad row itself and i = 0 the first data
        // row.
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    @Test
    public void chapterOpensItsSectionsAndBackReturns() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        // Data row 1 is the second chapter. Its 15 sections replace the list as a fragment pushed
        // onto the back stack.
        tapRow(list(activity), 1);
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 15);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        tapRow(list(activity), 0);
        // Tapping a section starts another activity, so the list is unchanged and its first row
        // still reads Section 15.
        assertEquals("Section 15", rowText(list(activity), 0));

        // Back pops that fragment, and the 40 chapters come back.
        activity.onBackPressed();
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void adRowIsHiddenWhileNoAdIsBound() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        View adRow = row(list(activity), -1);
        assertEquals(View.GONE, adRow.findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void chapterNumberZeroShowsAllSections() throws Exception {
        Intent intent = new Intent(AppTestSupport.context(), MainActivity.class).putExtra("chapterNo", 0);
        MainActivity activity = AppTestSupport.launch(MainActivity.class, intent);
        // Chapter number 0 lists every section, 536 rows.
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 536);
    }

    @Test
    public void tappedSectionOpensInThePagerAndSwipes() throws Exception {
        LauncherActivity launcher = AppTestSupport.launch(LauncherActivity.class, null);
        AppTestSupport.waitFor(() -> list(launcher).getAdapter().getItemCount() == 40);
        tapRow(list(launcher), 1);
        AppTestSupport.waitFor(() -> list(launcher).getAdapter().getItemCount() == 15);
        // The chapter's rows start at Section 15, so row 2 is Section 17, and 17 is what the
        // chapterNo extra carries.
        tapRow(list(launcher), 2);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(17, started.getIntExtra("chapterNo", 0));

        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, started).setup().get();
        ViewPager pager = section.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.vpSection).getVisibility());
        // Items are zero-based, so section 17 opens at item 16.
        assertEquals(16, pager.getCurrentItem());
        AppTestSupport.waitFor(() -> "Section 17 - Placeholder title of section 17".equals(title(pager)));
        TextView text = currentText(pager);
        assertEquals("Placeholder text of section 17.\nThe real text is not shipped.", text.getText().toString().trim());

        // Item 17 is the next page, which shows Section 18.
        pager.setCurrentItem(17);
        AppTestSupport.waitFor(() -> "Section 18 - Placeholder title of section 18".equals(title(pager)));
    }

    @Test
    public void fetchedTransitionUpToTenUsesViewPager2() throws Exception {
        File values = File.createTempFile("remote", ".json");
        Files.write(values.toPath(), "{\"transition\":\"3\"}".getBytes());
        // Set before start() and the activity build, so the fetched value is in place when the
        // activity picks its pager.
        System.setProperty("remoteconfig.file", values.getPath());
        AppTestSupport.start();
        Intent intent = new Intent(AppTestSupport.context(), SectionActivity.class).putExtra("chapterNo", 5);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, intent).setup().get();
        // A transition of 3 selects ViewPager2 and hides the classic pager.
        assertEquals(3, AppSettings.transition);
        ViewPager2 pager = section.findViewById(R.id.vpSection);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.viewPager).getVisibility());
        // Chapter 5 opens at item 4, the same off-by-one mapping.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void sectionMenuSharesTitleAndText() throws Exception {
        AppTestSupport.start();
        Intent intent = new Intent(AppTestSupport.context(), SectionActivity.class).putExtra("chapterNo", 3);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, intent).setup().get();
        ViewPager pager = section.findViewById(R.id.viewPager);
        AppTestSupport.waitFor(() -> "Section 3 - Placeholder title of section 3".equals(title(pager)));
        com.tordevio.criminallaw.SectionFragment page = (com.tordevio.criminallaw.SectionFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 2);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share_sec));
        Intent chooser = shadowOf(section).getNextStartedActivity();
        // The share goes through a chooser, so the share intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the message, so a failure shows what was actually shared.
        assertTrue(body, body.contains("Section 3 - Placeholder title of section 3"));
        assertTrue(body, body.contains("Placeholder text of section 3."));
    }

    @Test
    public void deepLinkOpensThatRowAndIgnoresAWord() throws Exception {
        // The last path segment is the row, and a numeric 42 is forwarded as chapterNo.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/section/42"));
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, link);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("chapterNo", 0));

        // A non-numeric segment starts nothing, and the launcher stays open.
        Intent word = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/section/abc"));
        LauncherActivity other = AppTestSupport.launch(LauncherActivity.class, word);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
    }

    static String title(ViewPager pager) {
        View page = pageView(pager);
        // Gives null while the current page has no view yet, so waitFor keeps polling instead of
        // throwing.
        return page == null ? null : ((TextView) page.findViewById(R.id.tvSecTitle)).getText().toString();
    }

    static TextView currentText(ViewPager pager) {
        // Unlike title, this expects the view to exist, so it is called only after title has
        // matched.
        return pageView(pager).findViewById(R.id.tvSection);
    }

    private static View pageView(ViewPager pager) {
        // Asks the adapter for the fragment at the current item and takes its view.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        return page.getView();
    }
}
