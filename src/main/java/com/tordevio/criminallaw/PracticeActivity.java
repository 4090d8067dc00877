/*
 * Runs a five-page practice quiz over randomly chosen sections. fetchData picks 20 random section
 * rows and observes their numbers and titles through the view model. Each result rebuilds the
 * pager with four consecutive summaries per page, then links the tabs and the next button. A
 * PageChangeListener turns the button into Finish on the last page, and if an interstitial ad has
 * loaded, it is shown before the activity closes.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.content.ContentViewModel;
import app.content.QuestionFragment;
import app.content.SectionSummary;
import app.ui.binding.PracticeActivityBinding;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class PracticeActivity extends BaseActivity {

    public  ContentViewModel myViewModel;
    /**
     * Page count. createFragment takes four summaries per page, so the fetched list needs numQs ×
     * 4 = 20 entries.
     */
    public final int numQs=5;
    private PracticeActivityBinding binding;
    public ViewPager2 vpQsPager;
    public TabLayout vpQsTab;
    public MaterialButton btnNext;
    public boolean lastpage;
    public  List<SectionSummary> secNoWithTitleList;

    /**
     * Stays null until the ad's onAdLoaded callback fires.
     */
    InterstitialAd interstitialAd;

    final void btnInitializer() {
        btnNext.setOnClickListener(this::onNextClicked);
        btnNext.setText("Next");
    }

    private void fetchData(){

        // Each call draws a new random set of rows, and every emission of the returned LiveData
        // rebuilds the pager.
        myViewModel.getLiveSecnoTitleByRows(initializeIntList()).observe(this, this::onSecNoListLoaded);

    }

    // Picks 20 distinct, non-zero random section rows
    private List<Integer> initializeIntList() {
        List<Integer> ints=new ArrayList<>();
        Set<Integer> intSet = new HashSet<>();
        int i=0;
        // Needs AppSettings.num_sections above 20. nextInt yields 0 to num_sections − 1 and 0 is
        // rejected, so with fewer than 20 other values this loop never ends.
        while(i<20){
            int rowno=new Random().nextInt(AppSettings.num_sections);
            if(!intSet.contains(rowno) && rowno!=0) {
                ints.add(rowno);
                intSet.add(rowno);
                i++;
            }
        }
        return ints;
    }

    private void onNextClicked(View view){
        vpQsPager.setCurrentItem(vpQsPager.getCurrentItem()+1);
    }

    public static void onNextClicked(PracticeActivity activity, View view) { activity.onNextClicked(view); }

    public static void onSecNoListLoaded(PracticeActivity activity, List<SectionSummary> sectionList) { activity.onSecNoListLoaded(sectionList); }

    private  void onSecNoListLoaded(List<SectionSummary> sectionList){
        this.secNoWithTitleList=sectionList;
        setupPagerAdapter();
    }

    private static void setTabText(TabLayout.Tab tab, int position){
        // Tabs are numbered from 1, so position 0 is labelled 1.
        String pos="";
        pos+=position+1;
        tab.setText(pos);
    }
    private void setupPagerAdapter(){
        vpQsPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int i) {
                ArrayList<SectionSummary> sectionSummaries=new ArrayList<>();
                // Page i reads list entries i*4 through i*4+3; for example, page 2 reads entries 8
                // to 11.
                int sn=i*4,i2;
                for(i2=0;i2<4;i2++) {
                    SectionSummary sectionSummary=secNoWithTitleList.get(sn++);
                    // For a non-English database, the first match of the fixed word followed by
                    // whitespace and one word is removed from the title. The summary object itself
                    // is edited, so the change also stays in secNoWithTitleList.
                    if(!AppSettings.dblanguage.equals("En")){
                        String pattern = "धारा\\s+\\w+";
                        AppSettings.log("in regex");
                        String newsecTitle= sectionSummary.secTitle.replaceFirst(pattern,"");
                        sectionSummary.secTitle= newsecTitle;
                    }
                    sectionSummaries.add(sectionSummary);
                }
                // nextInt(12) % 2 == 0 holds for 6 of the 12 values, so the flag is true on about
                // half of the pages.
                return QuestionFragment.newInstance(sectionSummaries,new Random().nextInt(12)%2==0);
            }

            @Override
            public int getItemCount() {
                return numQs;
            }
        });

        // The button goes back to Next, and a new page listener is registered, each time the pager
        // is rebuilt.
        btnInitializer();
        this.vpQsPager.registerOnPageChangeCallback(new PageChangeListener(this));
        // Attach the tab layout to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(vpQsTab, vpQsPager, true, PracticeActivity::setTabText);
        mediator.attach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        myViewModel= new ViewModelProvider(this).get(ContentViewModel.class);
        this.vpQsPager=binding.vpQsPager;
        this.vpQsTab=binding.vpQsTab;
        this.btnNext=binding.btnNext;
        // When enabled, the interstitial loads up front; both showing and dismissing the ad finish
        // the activity.
        if(AppSettings.practicevig) {
            mVigloader = new AdManager(false,this);
            mVigloader.loadInterStitial(new AdManager.InterstitialCallback() {
                @Override
                public void onAdDismissed() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    interstitialAd=mVigloader.getmIntersitialAd();
                }

                @Override
                public void onAdShowed() {
                    finish();
                }
            },AdManager.INTERPRACTICE);
        }
        // The views are bound above before fetching, because the load callback uses the pager, the
        // tabs and the button.
        fetchData();
    }

    @Override
    public void updateLangview() {
        fetchData();
    }
}
