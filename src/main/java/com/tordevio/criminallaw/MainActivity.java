/*
 * Main screen that holds ChapterListFragment instances in one fragment container and routes
 * chapter clicks, deep links and search intents either to them or to SectionActivity. On creation
 * it sets up billing for a single ad-removal product, inflates the bound layout and toolbar, and
 * optionally loads native and banner ads. It then shows the top-level chapter list if the
 * container is empty and processes the launching intent. The same intent handling runs for each
 * new intent, and passClickPosition is the navigation entry point that subclasses extend.
 */
package com.tordevio.criminallaw;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;

import app.content.AppConfig;
import app.content.AppUpdateChecker;
import app.ui.binding.MainActivityBinding;

public class MainActivity extends BaseActivity implements ChapterListFragment.ChapterClickListener {
    //region variables
    public MainActivityBinding binding;
    private SearchView searchView;
    /**
     * Counts search fragments created; once it is positive, a later query goes to the
     * ChapterListFragment already shown instead of creating a new one.
     */
    private int sCount;
    private BillingManager gBilling;
    public static final int RC_UPDATE = 126;
    //endregion

    private void handleIntent(Intent intent) {
        AppSettings.log("in handle intent");
        if (intent != null) {
            // The incoming intent becomes the stored one, so the getIntent calls below, including
            // the putExtra of the chapter number, act on it.
            setIntent(intent);
            Uri url = getIntent().getData();
            // A link qualifies only when its host equals AppConfig.domain and it has at least two
            // path segments; for a path /a/12 the second segment "12" is stored as chapterNo.
            if (url != null && url.getHost().equals(AppConfig.domain) && url.getPathSegments().size() > 1) {
                try {
                    int rowId = Integer.parseInt(url.getPathSegments().get(1));
                    getIntent().putExtra("chapterNo", rowId);
                } catch (NumberFormatException ex) {
                    // A non-numeric segment ends handling entirely, so neither search nor chapter
                    // navigation runs for that intent.
                    return;
                }
            } else if (intent.hasExtra("newapp")) {
                rateApp(intent.getStringExtra("newapp"));
            }
            if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                String query = intent.getStringExtra(SearchManager.QUERY);
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                // The top-level chapter list is also a ChapterListFragment, so after the first
                // search any later query is sent to whichever list is on screen.
                if (f instanceof ChapterListFragment && (sCount > 0)) {
                    ((ChapterListFragment) f).sectionQuery(query);
                    AppSettings.log("search instance updated");
                } else {
                    sCount++;
                    ChapterListFragment containerFragment = ChapterListFragment.newSearchInstance(query);
                    // The earlier search entry is popped inclusively first, so the back stack
                    // holds at most one "search" entry.
                    getSupportFragmentManager().popBackStackImmediate("search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentManager fm1 = getSupportFragmentManager();
                    FragmentTransaction transaction = fm1.beginTransaction();
                    transaction.replace(R.id.fragmentContainer, containerFragment);
                    transaction.addToBackStack("search");
                    transaction.commit();
                    AppSettings.log("search instance created");
                }
                setIntent(null);
            } else if (intent.hasExtra("chapterNo")) {
                AppSettings.log("in sec intent");
                // The chapter number comes from the sender or from the deep link above; back is
                // false, so a nonzero row opens SectionActivity and row 0, the default, shows the
                // chapter list.
                this.passClickPosition(intent.getIntExtra("chapterNo", 0), false, false);

            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.log("oncreate law");
        // Billing is set up with the stored purchase flag and a single product id.
        gBilling = new BillingManager(this, AppSettings.purchased, null, new ArrayList<String>() {
            {
                add("no_ads_lifetime_license");
            }
        });
        binding = MainActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppUpdateChecker appUpdate = new AppUpdateChecker(this, AppSettings.updateType);
        binding.btnPractice.setOnClickListener(this::onPracticeButtonClick);

        if (AppSettings.vig) {
            mVigloader = new AdManager(false, this);
            mVigloader.loadAdvert(3, AdManager.NATIVE);
            mVigloader.loadAdvert(1, AdManager.BANNER);
        }

        Fragment chapterFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The container is filled only when empty; after recreation the fragment manager has
        // already restored the fragment.
        if (chapterFragment == null) {
            this.passClickPosition(0, true, false);
        }
        // This runs after the default list is placed, so a search or chapter intent lands on top
        // of it.
        handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is inflated first and the search item is added to it; the method returns
        // true whatever the superclass reported.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem mMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) mMenuItem.getActionView();
        // Uses the searchable configuration registered for this activity's component, so submitted
        // queries come back as ACTION_SEARCH intents for handleIntent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(true);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gBilling.destroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is handled before the superclass call; handleIntent stores it with setIntent.
        handleIntent(intent);

        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            onSearchRequested();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void passClickPosition(int rowId, boolean back, boolean schedule) {
        // With back true, row 0 replaces the container with the top-level list without a
        // back-stack entry, and any other row adds that chapter's list under a back-stack name
        // equal to the row; row 7, for example, becomes "7".
        if (back) {
            if (rowId == 0) {
                ChapterListFragment chapterName = ChapterListFragment.newInstance(true, 0);
                FragmentManager fm1 = getSupportFragmentManager();
                FragmentTransaction transaction = fm1.beginTransaction();
                transaction.replace(R.id.fragmentContainer, chapterName);
                transaction.commit();
            } else {
                ChapterListFragment chapterSection = ChapterListFragment.newInstance(true, rowId);
                FragmentManager fm1 = getSupportFragmentManager();
                FragmentTransaction transaction = fm1.beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_left, R.anim.exit_left, R.anim.enter_right, R.anim.exit_right);
                transaction.replace(R.id.fragmentContainer, chapterSection);
                transaction.addToBackStack("" + rowId);
                transaction.commit();
            }
        } else {
            AppSettings.log(rowId + " checking row id");
            // Without back, row 0 shows the list only when schedule is false, a nonzero row opens
            // SectionActivity, and row 0 with schedule true does nothing here.
            if (rowId == 0 & !schedule) {
                ChapterListFragment chapterName = ChapterListFragment.newInstance(false, 0);
                FragmentManager fm1 = getSupportFragmentManager();
                FragmentTransaction transaction = fm1.beginTransaction();
                transaction.replace(R.id.fragmentContainer, chapterName);
                transaction.commit();
            } else if (rowId != 0) {
                FragmentManager fm1 = getSupportFragmentManager();
                // Pending fragment transactions are run first so the container's state is settled
                // before SectionActivity starts.
                fm1.executePendingTransactions();
                Intent intent = new Intent(this, SectionActivity.class);
                if (schedule) {
                    // SectionActivity receives the row under "schedule" or under "chapterNo",
                    // depending on the flag.
                    intent.putExtra("schedule", rowId);
                } else {
                    intent.putExtra("chapterNo", rowId);
                }
                setIntent(null);
                startActivity(intent);
            }
        }
    }

    public static void onViewClicked(MainActivity activity, View view) { activity.onPracticeButtonClick(view); }

    private void onPracticeButtonClick(View view) {
        helper.logSelectEvent("btnPractice");
        Intent intent = new Intent(this, PracticeActivity.class);
        startActivity(intent);

    }
}
