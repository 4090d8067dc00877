/*
 * Turns PracticeActivity's next button into a finish button on the last question page and restores
 * it when the user leaves that page.
 */
package com.tordevio.criminallaw;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final PracticeActivity practiceActivity;

    public PageChangeListener(PracticeActivity practiceActivity) {

        this.practiceActivity = practiceActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position 4 is the last of the activity's numQs = 5 pages.
        if (position == 4) {
            practiceActivity.lastpage = true;
            practiceActivity.btnNext.setText("Finish");
            practiceActivity.btnNext.setOnClickListener(this::showAdOrFinish);
        } else {
            // lastpage guards the reset, so the next button's listener and text are restored once,
            // when the user leaves the last page.
            if (practiceActivity.lastpage) {
                practiceActivity.lastpage = false;
                practiceActivity.btnInitializer();
            }
        }
    }

    public static void showAdOrFinish(PageChangeListener listener, View view) { listener.showAdOrFinish(view); }

    private void showAdOrFinish(View view) {
        // With a loaded ad, closing is left to the ad callbacks set up in PracticeActivity; with
        // no ad, the activity closes at once.
        if (practiceActivity.interstitialAd != null) {
            practiceActivity.interstitialAd.show(practiceActivity);
        }else{
            practiceActivity.finish();
        }
    }
}
