/*
 * Hosts a swipeable pager of section or schedule pages, opened at the item named by the launch
 * intent. onCreate reads the starting number and the mode, creates the ad loader when page ads are
 * enabled, and then setupAdapter picks either a ViewPager or a ViewPager2. Both pagers build each
 * page through launchSectionFrag from its position. The ad callbacks and both page listeners share
 * currentSection, inAdCount and interstitialAd. An interstitial shows during a settling swipe
 * beyond the starting page, and only while no ad has yet been shown or dismissed.
 */
package com.tordevio.criminallaw;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.content.TransitionPageTransformer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;

public class SectionActivity extends BaseActivity {

	/**
	 * 1-based number of the page to open first, taken from the intent. A value of 0 means none was
	 * given: the pager stays on its first page and the swipe checks never show an interstitial.
	 */
	private int currentSection;
	private ViewPager viewPager;
	private ViewPager2 vpSection;
	private InterstitialAd interstitialAd;
	/**
	 * Counts interstitial shows and dismissals. Once it is above 0, the swipe checks block any
	 * further show.
	 */
	private int inAdCount;

	private boolean isSchedule;


	/**
	 * Maps a 0-based pager position to a fragment for row position+1. The starting page and odd
	 * positions get ad type 3, and even positions get ad type 1. With currentSection 5, position 4
	 * gives row 5 with type 3, position 2 gives row 3 with type 1, and position 3 gives row 4 with
	 * type 3.
	 */
	private Fragment launchSectionFrag(int i) {
		Fragment fragment;

		if (i==currentSection-1 ) {

			fragment = SectionFragment.newInstance(++i, null, 3, isSchedule);



		} else if(i%2==0) {

			fragment = SectionFragment.newInstance(++i, null, 1, isSchedule);

		} else {
			fragment = SectionFragment.newInstance(++i, null, 3, isSchedule);


		}



		return fragment;

	}


	private void setupAdapter() {
		viewPager=findViewById(R.id.viewPager);
		vpSection =findViewById(R.id.vpSection);







		// mVigloader is set in onCreate only when AppSettings.pagevig is on. Otherwise
		// interstitialAd stays null and neither page listener ever shows an ad.
		if (mVigloader!=null ) {

			mVigloader.loadInterStitial(new AdManager.InterstitialCallback() {
				@Override
				public void onAdLoaded() {
					interstitialAd= mVigloader.getmIntersitialAd();
				}



				@Override
				public void onAdDismissed() {
					inAdCount++;

				}

				@Override
				public void onAdShowed() {
					inAdCount++;

				}
			}, AdManager.INTER);

		}

		// ViewPager is used below API 21 or when the transition setting is above 10. Otherwise
		// ViewPager2 is used, with a transition page transformer.
		if(Build.VERSION.SDK_INT<21) {
			viewPagerSetup();
		} else if(AppSettings.transition>10){
			viewPagerSetup();
		}else {vpSectionSetup();

		}
	}

	private void viewPagerSetup() {
		vpSection.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);

		// The 1 here is FragmentStatePagerAdapter's behavior flag
		// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
		viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
			public int count;
			@Override
			public Fragment getItem(int position) {
				count++;


				return launchSectionFrag(position);
			}

			@Override
			public int getCount() {

				return isSchedule?AppSettings.num_schedule:AppSettings.num_sections;
			}
		});

		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
			public boolean states;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// An offset above 0.4 means the swipe has passed about 40% of a page, and states
				// requires the pager to be settling. With currentSection 5, this fires only once
				// the left visible page index is 5 or more.
				if(inAdCount==0&&currentSection <= position && interstitialAd !=null&&positionOffset>0.4f&&states&&currentSection!=0 ){

					interstitialAd.show(SectionActivity.this);


				}
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// 2: the pager is settling after a swipe
				states = state == 2;
			}
		};
		viewPager.addOnPageChangeListener(pageListener);

		// Converts the 1-based number to the 0-based index. It runs after setAdapter so that the
		// item exists.
		if(currentSection != 0)viewPager.setCurrentItem(currentSection - 1);

	}


		private void vpSectionSetup() {
			TransitionPageTransformer transformer=new TransitionPageTransformer();
			// Transition 0 is mapped to type 1, so the transformer never receives 0.
			transformer.setTransitionType(AppSettings.transition==0?1:AppSettings.transition);
			vpSection.setPageTransformer(transformer);

			// Keeps one page on each side of the visible one alive.
			vpSection.setOffscreenPageLimit(1);

			vpSection.setAdapter(new FragmentStateAdapter(SectionActivity.this) {
				public int count;
				@Override
				public int getItemCount() {return isSchedule?AppSettings.num_schedule:AppSettings.num_sections;}

				@Override
				public Fragment createFragment(int position) {
					count++;

					return launchSectionFrag(position);
				}
			});

			vpSection.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				public boolean states;
				@Override
				public void onPageScrollStateChanged(int state) {
					// 2: the pager is settling after a swipe
					states = state == 2;
					super.onPageScrollStateChanged(state);
				}

				@Override  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// The check is strict here, so with currentSection 5 the ad waits until the
					// left visible page index is 6 or more.
					if(inAdCount==0&&currentSection < position && interstitialAd !=null&&positionOffset>0.4f&&states&&currentSection!=0 ){

						interstitialAd.show(SectionActivity.this);


					}
					super.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			});

			// Same 1-based to 0-based conversion as in the ViewPager path.
			if(currentSection != 0)vpSection.setCurrentItem(currentSection - 1);

		}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra("chapterNo")) {
			currentSection = getIntent().getIntExtra("chapterNo", 0);

		}
		// Checked after chapterNo, so when both extras are present the schedule number wins and
		// the pager shows schedule rows.
		if (getIntent().hasExtra("schedule")) {
			currentSection = getIntent().getIntExtra("schedule", 0);
			isSchedule=true;

		}

		setContentView(R.layout.activity_section);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The ad loader must exist before setupAdapter runs, because setupAdapter requests the
		// interstitial only when mVigloader is non-null.
		if(AppSettings.pagevig) {
			mVigloader= new AdManager(false, this);
			mVigloader.isLarge=true;
			mVigloader.loadAdvert(3,AdManager.NATIVEPAGE);
			mVigloader.loadAdvert(1,AdManager.BANNER);
		}


		// Runs after setContentView because it looks up both pagers in the inflated layout.
		setupAdapter();



	}






	}
