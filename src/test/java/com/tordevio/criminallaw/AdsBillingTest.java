/*
 * Exercises the no-ads purchase dialog and the ad placements through the launcher activity. A fake
 * billing service is registered under the billing bind intent, so the app's billing client binds
 * to it. Each test decides whether such a store exists and which purchase it reports. Assertions
 * read the dialog's bound views, the static ad flags in AppSettings and the tokens the store saw
 * acknowledged. The remote config file property is cleared after every test, so values set by one
 * test do not reach the next.
 */
package com.tordevio.criminallaw;

import static com.tordevio.criminallaw.NavigationTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tordevio.crpchindienglish.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The no-ads purchase and the ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

    /** A Play Store billing service that exists only in the tests: it owns the given purchase. */
    static class Store extends Binder implements IInAppBillingService {
        /**
         * A JSON purchase record, returned as the only purchase whatever type is requested.
         */
        final String purchase;
        /**
         * Collects every token passed to acknowledgePurchase, so a test can check whether the app
         * confirmed the purchase.
         */
        final List<String> acknowledged = new ArrayList<>();

        Store(String purchase) {
            this.purchase = purchase;
        }

        @Override
        public List<String> getSkuDetails(String type, List<String> skus) {
            // Echoes the first requested product id with a fixed price, which lets a test wait for
            // Rs 99 on the button. An empty skus list would throw here.
            return Collections.singletonList("{\"productId\":\"" + skus.get(0) + "\",\"type\":\"inapp\",\"price\":\"Rs 99\"}");
        }

        @Override
        public List<String> getPurchases(String type) {
            return Collections.singletonList(purchase);
        }

        @Override
        public Bundle getBuyIntent(String sku, String type, Bundle extras) {
            // The bundle is empty, so it holds no intent for a purchase screen.
            return new Bundle();
        }

        @Override
        public int acknowledgePurchase(String token) {
            acknowledged.add(token);
            return 0;
        }
    }

    /**
     * Makes the bind intent resolve to the billing component and hands the given binder to any
     * bindService call for that component, so the app sees a connected store.
     */
    private static void installStore(Store store) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(AppTestSupport.context().getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
    }

    /**
     * Selects the menu item as a user would, then runs the main looper so the fragment transaction
     * commits before the fragment is looked up by its noAd tag.
     */
    private static AdBuyDialog openDialog(LauncherActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_remove_ad));
        AppTestSupport.idle();
        return (AdBuyDialog) activity.getSupportFragmentManager().findFragmentByTag("noAd");
    }

    @After
    public void clearRemoteValues() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void withoutPlayStoreThePurchaseStaysUnpaid() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        AdBuyDialog dialog = openDialog(activity);
        assertEquals(activity.getString(R.string.tv_ad_head), dialog.binding.tvAdHeadline.getText().toString());
        // The button is polled until it is enabled before its label is read.
        AppTestSupport.waitFor(() -> dialog.binding.btnAdBuy.isEnabled());
        assertEquals(activity.getString(R.string.btn_adbuy), dialog.binding.btnAdBuy.getText().toString());
        dialog.binding.btnAdBuy.performClick();
        AppTestSupport.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppSettings.adDisabled);
        // The dialog keeps a billing object even when no store is present.
        assertNotNull(dialog.billing);
    }

    @Test
    public void adRowButtonOpensTheDialog() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        // A count of 40 means the chapter list has loaded. Row -1 is adapter position 0, the ad
        // row, because row() adds one.
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        NavigationTest.row(list(activity), -1).findViewById(R.id.btn_remove).performClick();
        AppTestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("noAd") instanceof AdBuyDialog);
    }

    @Test
    public void paidStoreConfirmsThePurchaseAndDisablesAds() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        Thread.sleep(300);
        // This record leads the app to acknowledge token-1 and disable ads, as checked below. The
        // record in the next test, with state 4 and already acknowledged, does neither.
        Store store = new Store("{\"productId\":\"no_ads_lifetime_license\",\"purchaseToken\":\"token-1\",\"orderId\":\"GPA.1\",\"purchaseState\":0,\"acknowledged\":false}");
        installStore(store);
        AdBuyDialog dialog = openDialog(activity);
        // The confirmed state is recognised by this literal label, not by a string resource.
        AppTestSupport.waitFor(() -> "Restart App".equals(dialog.binding.btnAdBuy.getText().toString()));
        assertEquals(activity.getString(R.string.tv_ad_head_confirm), dialog.binding.tvAdHeadline.getText().toString());
        assertEquals(activity.getString(R.string.tv_ad_confirm_2), dialog.binding.tvAdHeadline2.getText().toString());
        assertTrue(store.acknowledged.contains("token-1"));
        assertTrue(AppSettings.adDisabled);
        // Confirming the purchase also clears all four ad flags.
        assertFalse(AppSettings.vig || AppSettings.pagevig || AppSettings.practicevig || AppSettings.homevig);
    }

    @Test
    public void pendingPurchaseIsNotConfirmed() throws Exception {
        AppTestSupport.start();
        // The store is installed after start() resets process state but before the activity is
        // built, so the dialog finds it as soon as it opens.
        installStore(new Store("{\"productId\":\"no_ads_lifetime_license\",\"purchaseToken\":\"token-2\",\"purchaseState\":4,\"acknowledged\":true}"));
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AdBuyDialog dialog = openDialog(activity);
        // The price suffix shows that the product details came from the store, so the dialog did
        // reach it.
        AppTestSupport.waitFor(() -> dialog.binding.btnAdBuy.getText().toString().endsWith("Rs 99"));
        // The extra wait and looper pass give any purchase handling time to finish before the test
        // asserts that nothing changed.
        Thread.sleep(200);
        AppTestSupport.idle();
        assertFalse(AppSettings.adDisabled);
        assertEquals(activity.getString(R.string.tv_ad_head), dialog.binding.tvAdHeadline.getText().toString());
    }

    @Test
    public void adFlagsLoadAdsThatFailAndHideTheirContainers() throws Exception {
        // Turns on three ad flags through remote values. Under the test runner the loads then
        // fail, which isFailed and isBannerFailed record.
        SettingsTest.remoteValues("{\"vig\":\"true\",\"pagevig\":\"true\",\"practicevig\":\"true\"}");
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        AdManager ads = activity.passVigloader();
        assertNotNull(ads);
        assertTrue(ads.isFailed && ads.isBannerFailed);
        AppTestSupport.waitFor(() -> list(activity).getAdapter().getItemCount() == 40);
        View adRow = NavigationTest.row(list(activity), -1);
        // After the failed load, the ad row's container stays hidden.
        assertEquals(View.GONE, adRow.findViewById(R.id.adContainer).getVisibility());

        Intent page = new Intent(activity, SectionActivity.class).putExtra("chapterNo", 2);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, page).setup().get();
        AppTestSupport.idle();
        assertNotNull(section.passVigloader());
        assertNull(section.passVigloader().getmIntersitialAd());
        androidx.viewpager.widget.ViewPager pager = section.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        // Paging still works with failed ads: item 2 shows section 3.
        AppTestSupport.waitFor(() -> "Section 3 - Placeholder title of section 3".equals(NavigationTest.title(pager)));

        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        // With five tabs, item 4 is the last question, and Next on it finishes the activity.
        AppTestSupport.waitFor(() -> practice.vpQsTab.getTabCount() == 5);
        assertNotNull(practice.passVigloader());
        practice.vpQsPager.setCurrentItem(4, false);
        AppTestSupport.idle();
        practice.btnNext.performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void bindAdPlacesEachTypeUntilItsLoadFails() throws Exception {
        LauncherActivity activity = AppTestSupport.launch(LauncherActivity.class, null);
        // Built directly instead of taken from the activity, so its pool and flags have not been
        // touched by the launcher.
        AdManager ads = new AdManager(false, activity);
        FrameLayout nativeSlot = new FrameLayout(activity);
        FrameLayout bannerSlot = new FrameLayout(activity);
        ads.bindAd(nativeSlot, AdManager.N);
        ads.bindAd(bannerSlot, AdManager.B);
        assertTrue(nativeSlot.getChildAt(0) instanceof NativeAdView);
        assertTrue(ads.isNotPopulated);
        assertTrue(bannerSlot.getChildAt(0) instanceof AdView);
        // Each type bound so far is recorded in adpool.
        assertTrue(ads.adpool.contains(AdManager.N) && ads.adpool.contains(AdManager.B));

        // Running the looper lets the pending loads fail. After that, binding N or B hides the
        // slot instead of adding an ad view.
        AppTestSupport.idle();
        FrameLayout late = new FrameLayout(activity);
        ads.bindAd(late, AdManager.N);
        assertEquals(View.GONE, late.getVisibility());
        FrameLayout lateBanner = new FrameLayout(activity);
        ads.bindAd(lateBanner, AdManager.B);
        assertEquals(View.GONE, lateBanner.getVisibility());
        FrameLayout other = new FrameLayout(activity);
        ads.bindAd(other, AdManager.I);
        assertEquals(0, other.getChildCount());
        assertEquals(View.VISIBLE, other.getVisibility());
    }
}
