/*
 * Shared base for the app's activities. On creation it reads the theme and night-mode settings
 * from AppSettings and applies them, and it opens the theme chooser when started with a
 * "themelauncher" extra. It builds the options menu with a one-shot arrow animation and routes its
 * actions: language switch, ad-removal dialog, theme, contact email, store links and sharing. It
 * keeps a list of FragmentCallback listeners that are notified after a language change. An
 * optional ReviewTimer is driven from onPause and onResume, and a theme snapshot is compared on
 * resume so a changed theme recreates the activity.
 */
package com.tordevio.criminallaw;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;
import java.util.List;

import app.content.ThemeChooserSheet;

public class BaseActivity extends AppCompatActivity implements AdManager.AdProvider {
	public AppSettings helper;
	/**
	 * Theme value seen at creation; onResume compares it with AppSettings.theme and recreates the
	 * activity when they differ.
	 */
	public int mTheme;
	public AdManager mVigloader;
	/**
	 * Created lazily by addFragCall and set to null in onDestroy, so every reader checks it for
	 * null first.
	 */
	public List <FragmentCallback> langCallbacks;
	public ReviewTimer playStoreReview;

	//region intents
	private void handleIntent(Intent intent) {
		// Only the theme-launcher extra is handled here; MainActivity's handleIntent is private
		// too, so it does not override this one and both run.
		if (intent.hasExtra("themelauncher")) {
			themeLauncher();
		}
	}

	public static void purchaseAdDialog(AppCompatActivity activity) {
		final AdBuyDialog adbuyDialog = new AdBuyDialog();
		adbuyDialog.show(activity.getSupportFragmentManager(), "noAd");
	}

	private void shareAppIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_extra));
		startActivity(Intent.createChooser(shareIntent, getString(R.string.intent_share_title)));
		helper.logSelectEvent("shareApp");
	}
	//endregion

	public void addFragCall(FragmentCallback fragAct) {
		// The list is built on first registration, so an activity with no listeners never
		// allocates it.
		if (langCallbacks==null) {
			langCallbacks=new ArrayList<>();
		}
		langCallbacks.add(fragAct);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = AppSettings.getInstance(this);
		mTheme = AppSettings.theme;
 		// A result of 0 leaves the manifest theme in place, because setTheme is skipped below.
 		int theme=helper.getTheme(0, this);

		// This only forces dark mode on; for any other stored choice the process-wide default
		// night mode is left as it was.
		if (helper.getNightMode(0,this)==R.id.rbDarkMode) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		}
		if (theme != 0) {
			// This has to run before any layout is inflated, which holds because subclasses call
			// super.onCreate before setContentView.
			setTheme(theme);
		}
		handleIntent(getIntent());
        if (AppSettings.reviewprompt) {
            // The timer exists only when AppSettings.reviewprompt is set; onPause and onResume
            // check for null.
            playStoreReview = new ReviewTimer(this, 60L);}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// The language item names the language the user would switch to, so with Hindi active it
		// reads English; onOptionsItemSelected keeps the same rule after each switch.
		if (AppSettings.dblanguage.equals("Hi")) {
			menu.findItem(R.id.menu_language).setTitle(R.string.lang_english);
		}
        MenuItem item=menu.findItem(R.id.menu_arrow);
        // Assumes the menu_arrow action view is an ImageView; any other view type makes this cast
        // throw.
        final ImageView imageView = (ImageView) item.getActionView();
imageView.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
		ObjectAnimator anim= (ObjectAnimator) AnimatorInflater.loadAnimator(this,
				R.animator.translation);
		// When the animation ends, both the image and its menu item are hidden, so the arrow plays
		// once each time the menu is built.
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				imageView.setVisibility(View.GONE);
				item.setVisible(false);
			}
		});
		anim.setTarget(imageView);
		anim.start();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		if (mVigloader!=null) {mVigloader.onDestroy();}
		// Registered fragments are no longer held once the activity is destroyed.
		langCallbacks=null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_language) {
			// The title flips to the other language and every registered callback is refreshed
			// through updateLangview.
			helper.changeLanguage();
			if (AppSettings.dblanguage.equals("En")) {
				item.setTitle(R.string.lang_hindi);
			}
			if (AppSettings.dblanguage.equals("Hi")) {
				item.setTitle(R.string.lang_english);
			}
			updateLangview();
			} else if (itemId == R.id.menu_remove_ad) {
			purchaseAdDialog(BaseActivity.this);
			} else if (itemId == R.id.menu_theme) {
			themeLauncher();
			helper.logSelectEvent("theme");
		} else if (itemId == R.id.menu_contact) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "-" + getString(R.string.menu_contact));
			// When no mail app can handle the intent, a toast is shown instead of the chooser.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(intent, getString(R.string.intent_chooser_mail_title)));
			} else {
				Toast.makeText(this, getString(R.string.error_email), Toast.LENGTH_LONG).show();
			}
		} else if (itemId == R.id.menu_rate) {
			helper.loglangEvent("rating");
			rateApp(getPackageName());
		} else if (itemId == R.id.menu_judiciary) {
			helper.loglangEvent("judiciary");
			// The same store-link helper opens another app's listing when given its package name.
			rateApp("com.tordevio.judiciarypracticeset");
		} else if (itemId == R.id.menu_share_app) {
			shareAppIntent();
		} else {
			return super.onOptionsItemSelected(item);
		}
		// Handled items still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if (playStoreReview != null) {
			// runTimer gets false here and true in onResume, tying the review timer to the
			// activity's visible period.
			playStoreReview.runTimer(this, null, false);
		}
		super.onPause();
	}
 
	@Override
	public void onResume() {
		super.onResume();
		AppSettings.log(AppSettings.theme +"mth"+ mTheme);
		if (mTheme!=AppSettings.theme) {
			mTheme=AppSettings.theme;
			// The snapshot is updated before recreate, which runs onCreate again so the new theme
			// is applied.
			this.recreate();
		}
		if (playStoreReview != null) {
			playStoreReview.runTimer(this, null, true);
		}
	}

	@Override
	public AdManager passVigloader() { return this.mVigloader;}

	public void rateApp(String page) {
		// The package name is appended to this prefix; nothing starts if no app can handle the
		// resulting view intent.
		String play="https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=";
		Uri linkDestination = Uri.parse((play+page));
		AppSettings.log((play+page));
		Intent intent = new Intent(Intent.ACTION_VIEW, linkDestination);
		if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
		}
	}

	public void removeFragCall(FragmentCallback fragAct) {
		// Null and unregistered callbacks are ignored.
		if (fragAct!=null && langCallbacks!=null && langCallbacks.contains(fragAct)) {
			langCallbacks.remove(fragAct);
		}
	}

	public void themeLauncher() {
		ThemeChooserSheet chapterSheet=new ThemeChooserSheet();
		FragmentManager fm=getSupportFragmentManager();
		chapterSheet.show(fm, "isChapter");
	}

	public void updateLangview() {
		// Callbacks run in registration order; nothing happens before the first addFragCall or
		// after onDestroy.
		if (langCallbacks!=null && langCallbacks.size()>0){
			for (FragmentCallback ch:langCallbacks){
				ch.updateLangView();
			}
		}
	}

	/**
	 * Listeners registered through addFragCall; updateLangView is called after each language
	 * switch.
	 */
	public interface FragmentCallback {
		void updateLangView();
	}
}
