/*
 * Robolectric tests for the launcher's settings and menu actions: language switching, theme and
 * dark mode chosen through ThemeChooserSheet, the share, contact, rate and other-app intents, and
 * the news button driven by remote configuration. remoteValues and canOpen are shared helpers.
 * They feed remote values through a temporary JSON file named by a system property, and let the
 * shadow PackageManager resolve chosen intents. The tests check what AppSettings stores and maps,
 * what the menu starts or toasts, and that choices persist across a fresh launch.
 */
package com.tordevio.criminallaw;

import static com.tordevio.criminallaw.NavigationTest.list;
import static com.tordevio.criminallaw.NavigationTest.rowText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordevio.crpchindienglish.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.content.ThemeChooserSheet;

/** Language, theme, the menu's intents and the news button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void reset() {
        System.clearProperty("remoteconfig.file");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Writes the JSON to a temp file and points "remoteconfig.file" at it, so it must be called
     * before the launch that should read those values. UpdateReviewTest calls it too.
     */
    static void remoteValues(String json) throws Exception {
        File values = File.createTempFile("remote", ".json");
        Files.write(values.toPath(), json.getBytes("UTF-8"));
        System.setProperty("remoteconfig.file", values.getPath());
    }

    /**
     * Registers a resolvable activity for exactly this intent in the shadow PackageManager.
     * Without it the menu actions below find nothing to handle the intent, and the tests see a
     * toast or no started activity.
     */
    static void canOpen(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(AppTestSupport.context().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void languageSwitchReloadsListsAndPersists() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        assertEquals("Chapter 39", rowText(list(activity), 38));
        RoboMenuItem item = new RoboMenuItem(R.id.menu_language);
        // The language item switches the lists to Hindi and retitles itself with the English
        // label. It also records the analytics user property "language" as "Hi".
        activity.onOptionsItemSelected(item);
        AppTestSupport.waitFor(() -> rowText(list(activity), 0).equals("अध्याय 1"));
        assertEquals("अध्याय 39", rowText(list(activity), 38));
        assertEquals(activity.getString(R.string.lang_english), item.getTitle());
        assertEquals("Hi", FirebaseAnalytics.getInstance(activity).userProperties.get("language"));

        // A fresh launch starts in Hindi, showing that the choice persists. Selecting the item
        // again returns to English and the title to the Hindi label.
        LauncherActivity restarted = AppTestSupport.launch(LauncherActivity.class, null);
        AppTestSupport.waitFor(() -> list(restarted).getAdapter().getItemCount() == 40);
        assertEquals("अध्याय 1", rowText(list(restarted), 0));
        restarted.onOptionsItemSelected(item);
        AppTestSupport.waitFor(() -> rowText(list(restarted), 0).equals("Chapter 1"));
        assertEquals(restarted.getString(R.string.lang_hindi), item.getTitle());
    }

    @Test
    public void themeSheetSavesTheThemeAndRecreates() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_theme));
        AppTestSupport.idle();
        // The theme sheet is added under the tag "isChapter", with light mode and the app theme
        // checked when nothing is stored.
        ThemeChooserSheet sheet = (ThemeChooserSheet) activity.getSupportFragmentManager().findFragmentByTag("isChapter");
        assertEquals(R.id.rbLightMode, sheet.rgDarkMode.getCheckedRadioButtonId());
        assertEquals(R.id.rbAppTheme, sheet.rgTheme.getCheckedRadioButtonId());

        // Checking a theme finishes the activity at once and restarts it with the "themelauncher"
        // extra set.
        sheet.rgTheme.check(R.id.rbRedTheme);
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertTrue(again.getBooleanExtra("themelauncher", false));

        // Launching with that intent applies the red primary colour and reopens the sheet with red
        // checked. OK then dismisses the sheet.
        LauncherActivity recreated = AppTestSupport.launch(LauncherActivity.class, again);
        TypedValue primary = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(recreated.getColor(R.color.red), primary.data);
        ThemeChooserSheet reopened = (ThemeChooserSheet) recreated.getSupportFragmentManager().findFragmentByTag("isChapter");
        assertEquals(R.id.rbRedTheme, reopened.rgTheme.getCheckedRadioButtonId());

        reopened.getView().findViewById(R.id.btnOK).performClick();
        AppTestSupport.idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("isChapter"));
    }

    @Test
    public void darkModeIsSavedAndApplied() throws Exception {
        AppTestSupport.start();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // themeLauncher opens the same sheet directly. Checking dark mode applies MODE_NIGHT_YES
        // and stores the radio button id under "pref_darkmode".
        controller.get().themeLauncher();
        AppTestSupport.idle();
        ThemeChooserSheet sheet = (ThemeChooserSheet) controller.get().getSupportFragmentManager().findFragmentByTag("isChapter");
        sheet.rgDarkMode.check(R.id.rbDarkMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.id.rbDarkMode, AppTestSupport.context().getSharedPreferences(AppSettings.pref_name, Context.MODE_PRIVATE).getInt("pref_darkmode", 0));
    }

    @Test
    public void themeIdsMapBothWays() throws Exception {
        AppTestSupport.start();
        AppSettings settings = AppSettings.getInstance(AppTestSupport.context());
        // With nothing stored, getTheme(0, null) gives 0. Preferences hold radio button ids, which
        // getTheme maps to styles: the green button gives GreenTheme. getThemeRB maps a style back
        // to its button, giving 0 for style 0, and getNightMode gives 0 while light mode is
        // stored.
        assertEquals(0, settings.getTheme(0, null));
        AppTestSupport.context().getSharedPreferences(AppSettings.pref_name, Context.MODE_PRIVATE).edit()
                .putInt("pref_theme", R.id.rbGreenTheme).putInt("pref_darkmode", R.id.rbLightMode).commit();
        assertEquals(R.style.GreenTheme, settings.getTheme(0, null));
        assertEquals(R.id.rbMonoTheme, settings.getThemeRB(R.style.MonoTheme));
        assertEquals(0, settings.getThemeRB(0));
        assertEquals(0, settings.getNightMode(0, null));
    }

    @Test
    public void menuIntentsShareMailAndOpenStorePages() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share_app));
        // Sharing goes through a chooser, whose wrapped EXTRA_INTENT carries the share text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_share_extra), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_contact));
        // With no mail handler, contact shows the error toast and starts nothing. Once mailto
        // resolves, the chooser wraps a mail intent addressed to the single support address.
        assertEquals(activity.getString(R.string.error_email), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        canOpen(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_contact));
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        // Rate starts nothing until its store link resolves. Both store links are built by
        // appending a package id to the same prefix: the app's own package and the other app's
        // package.
        assertNull(shadowOf(activity).getNextStartedActivity());
        String store = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=";
        canOpen(new Intent(Intent.ACTION_VIEW, Uri.parse(store + activity.getPackageName())));
        canOpen(new Intent(Intent.ACTION_VIEW, Uri.parse(store + "com.tordevio.judiciarypracticeset")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rate));
        assertEquals(store + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_judiciary));
        assertEquals(store + "com.tordevio.judiciarypracticeset", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void newsButtonOpensItsLinkOnce() throws Exception {
        // A news value has the form label~target~: the label becomes the button text, and a target
        // starting with "!" names a package that is expanded into a store link.
        remoteValues("{\"news\":\"Update 7~!com.example.app~\"}");
        String link = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=com.example.app";
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        canOpen(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        View news = activity.findViewById(R.id.btnNews);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals("Update 7", ((android.widget.Button) news).getText().toString());
        news.performClick();
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        // One click opens the link and hides the button, and a fresh launch keeps it hidden.
        assertEquals(View.GONE, news.getVisibility());

        LauncherActivity restarted = AppTestSupport.launch(LauncherActivity.class, null);
        assertEquals(View.GONE, restarted.findViewById(R.id.btnNews).getVisibility());
    }

    @Test
    public void newsParsingAndEmptyNews() throws Exception {
        remoteValues("{\"news\":\"\"}");
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        // An empty news value leaves AppSettings.NEWS empty and the button gone.
        assertEquals("", AppSettings.NEWS);
        assertEquals(View.GONE, activity.findViewById(R.id.btnNews).getVisibility());
        AppSettings settings = AppSettings.getInstance(activity);
        // parseNews returns the label and the link; a plain link is kept as given, while "!a.b"
        // becomes a store URL ending in details?id=a.b.
        assertArrayEquals(new String[]{"1", "https://app.example/x"}, settings.parseNews("1~https://app.example/x~"));
        assertNotNull(settings.parseNews("2~!a.b~")[1]);
        assertTrue(settings.parseNews("2~!a.b~")[1].endsWith("details?id=a.b"));
    }
}
