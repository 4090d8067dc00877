/*
 * Checks the content DAO's inserts and updates against the bundled English database, a search ad
 * request builder, and favourites kept by AppSettings across a simulated restart. DAO writes run
 * on another thread through inBackground. LiveData reads are observed and awaited on the main
 * looper through latest. AppTestSupport.start drops the settings singleton and the database
 * holders, so calling it twice in one test acts as an app restart.
 */
package com.tordevio.criminallaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.content.Chapter;
import app.content.ContentDao;
import app.content.DatabaseHolder;
import app.content.ScheduleRow;
import app.content.Section;
import app.content.SectionSummary;

/** The DAO's writes, the search request builder and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * Blocks for the result of the call, run on a new single-thread executor. Room rejects queries
     * on the main thread by default, so direct reads and writes go through here. A failure inside
     * arrives as an ExecutionException.
     */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static <T> T latest(LiveData<T> live) throws Exception {
        // A one-element array lets the lambda store the value, because captured locals must be
        // effectively final.
        Object[] value = new Object[1];
        live.observeForever(v -> value[0] = v);
        // Waits for the first non-null value, so a query that yields null would fail with the
        // waitFor timeout of about five seconds.
        AppTestSupport.waitFor(() -> value[0] != null);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void daoWritesAreReadBack() throws Exception {
        AppTestSupport.start();
        ContentDao dao = DatabaseHolder.setLanguage("En", AppTestSupport.context()).ipcDao();
        LiveData<Section> watched = dao.getSectionByRow(12);
        // Row 12 is observed before the writes so that the later wait can see the replacement
        // arrive through this same LiveData.
        assertEquals("Section 12", latest(watched).getSecNo());

        inBackground(() -> {
            dao.insertSection(new Section("Section 536", "New title", "<p>New</p>", "Chapter 39"));
            // Reusing row id 12 replaces the existing row instead of adding one, as the wait on
            // the watched title confirms.
            dao.insertSection(new Section(12, "Section 12", "Replaced title", "<p>Replaced</p>", "Chapter 1"));
            dao.insertSections(Arrays.asList(new Section("Section 537", "A", "a", "Chapter 39"), new Section("Section 538", "B", "b", "Chapter 39")));
            dao.updateSection(20, "<p>Text 20</p>", "Title 20", "Section 20");
            dao.updateSections(new Section(21, "Section 21", "Title 21", "<p>Text 21</p>", "Chapter 2"));
            // Row 900 does not exist, so this update changes nothing and no row 900 appears.
            dao.updateSections(new Section(900, "Section 900", "Nowhere", "", "Chapter 1"));
            dao.insertChapter(new Chapter("Chapter 40", "Appendix", "Sections 536-538"));
            ScheduleRow row = new ScheduleRow();
            row.setSecNo("Section 399");
            row.setOffence("New offence");
            dao.insertSchedule(row);
            ScheduleRow first = new ScheduleRow();
            first.setRowId(1);
            first.setSecNo("Section 1");
            first.setOffence("Changed offence");
            dao.updateSchedule(first);
            return null;
        });

        AppTestSupport.waitFor(() -> "Replaced title".equals(watched.getValue().getSecTitle()));
        SectionSummary added = inBackground(() -> dao.getSectionTitleNumByRow(536));
        assertEquals("New title", added.secTitle);
        assertEquals("B", inBackground(() -> dao.getSectionTitleNumByRow(538)).secTitle);
        Section twenty = latest(dao.getSectionByRow(20));
        assertEquals("Title 20", twenty.getSecTitle());
        assertEquals("<p>Text 20</p>", twenty.getSecText());
        assertEquals("Title 21", latest(dao.getSectionByRow(21)).getSecTitle());
        // Read through inBackground because a missing row gives null, which latest would wait on
        // until it timed out.
        assertNull(inBackground(() -> dao.getSectionTitleNumByRow(900)));
        assertEquals("Appendix", latest(dao.getChapter("Chapter 40")).getChapTitle());
        // The inserted schedule row was given no row id and is found as row 399.
        assertEquals(399, latest(dao.getScheduleBySection("Section 399")).getRowId());
        assertEquals("Changed offence", latest(dao.getScheduleByRow(1)).getOffence());
        assertEquals(40, latest(dao.getAllChapters()).size());
    }

    /**
     * Empty marker implementations whose classes and class names are the keys the builder stores
     * arguments under.
     */
    public static class Extras implements NetworkExtras {
    }

    public static class Adapter implements MediationAdapter {
    }

    public static class Event implements CustomEvent {
    }

    @Test
    public void searchRequestBuilderFillsItsHolder() {
        Extras extras = new Extras();
        Bundle adapterBundle = new Bundle();
        Bundle eventBundle = new Bundle();
        // Each builder method returns the builder, so the calls chain. The assertions find each
        // argument stored under its class or its class name.
        zzc request = new zzc().zza(extras).zzb(Adapter.class, adapterBundle).zzc(Event.class, eventBundle).zzd("bail");
        assertSame(extras, request.a.a.get(Extras.class));
        assertSame(adapterBundle, request.a.b.getBundle(Adapter.class.getName()));
        assertSame(eventBundle, request.a.c.getBundle(Event.class.getName()));
        assertEquals("bail", request.b);
    }

    @Test
    public void favouritesSurviveARestart() throws Exception {
        AppTestSupport.start();
        AppSettings settings = AppSettings.getInstance(AppTestSupport.context());
        settings.addFav(12);
        settings.addFav(7);
        settings.addFav(300);
        settings.removeFav(7);
        // The set is saved before the second start(), so the new instance reads what was stored.
        settings.saveFav();

        AppTestSupport.start();
        AppSettings restarted = AppSettings.getInstance(AppTestSupport.context());
        // Compared as sets, so the order and any duplicates from getFav are not checked.
        assertEquals(new HashSet<>(Arrays.asList(12, 300)), new HashSet<>(restarted.getFav()));
        restarted.addFav(5);
        restarted.saveFav();
        assertEquals(new HashSet<>(Arrays.asList(5, 12, 300)), new HashSet<>(restarted.getFav()));
        for (int section : new int[]{5, 12, 300}) {
            restarted.removeFav(section);
        }
        restarted.saveFav();
        // Removing every entry and saving leaves an empty list after the restart.
        assertTrue(restarted.getFav().isEmpty());
    }
}
