/*
 * Shows one section or schedule page and supplies its HTML text and share action. The static
 * factory packs the row id, ad type and schedule flag into a Bundle for
 * app.content.SectionFragment, and onCreate reads the same keys back with defaults. onCreateView
 * inflates the binding, binds an ad and registers the fragment with a BaseActivity host so that
 * language changes reach updateLangView; onDestroyView undoes the registration. mLanguage holds
 * the database language last seen. onResume compares it with AppSettings.dblanguage to decide
 * whether to reset the view model.
 */
package com.tordevio.criminallaw;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.content.ContentViewModel;
import app.content.ScheduleRow;
import app.content.Section;
import app.ui.binding.SectionFragmentBinding;

import androidx.lifecycle.ViewModelProvider;

import com.tordevio.crpchindienglish.R;

import java.util.ArrayList;
import java.util.List;

public class SectionFragment extends Fragment implements BaseActivity.FragmentCallback {

	public  String mLanguage;
	public   ScheduleRow mSchedule;
	public  boolean isSchedule;

	public  String sectionIndex;
	private  String sectionTitle;

	private  AppSettings helper;


	public   String sectionText;
	private  int adtype;

	public  SectionFragmentBinding binding;
	public  LiveData<Section> lSection;
	public  int mRowid;
	public  Section mSection;
	public  TextView tvSecTitle;
	public  TextView tvSection;
	public  ContentViewModel viewModel;

	/**
	 * A row id of 0 or a null chapterNo leaves that key out, so the reader gets its default (0 for
	 * isChapter). adtype is always stored, and the schedule key is written only when the flag is
	 * true.
	 */
	public static app.content.SectionFragment newInstance(int secRowId, String chapterNo, int adtype, boolean isSchedule2) {
		Bundle args = new Bundle();
		if (secRowId != 0) {
			args.putInt("isChapter", secRowId);
		}
		if (chapterNo != null) {
			args.putString("chapterNo", chapterNo);
		}
		args.putInt("adtype", adtype);

		if (isSchedule2) {
			args.putBoolean("schedule", true);
		}

		app.content.SectionFragment fragment = new app.content.SectionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void setActionBarTitle(String title) {
		ActionBar actionBar = getActivity().getActionBar();
		actionBar.setTitle(title);
	}

	/**
	 * Runs from onResume. Once updateLangView has re-captured the language, later resumes do
	 * nothing until AppSettings.dblanguage changes again.
	 */
	private void langCash() {
		if (!(AppSettings.dblanguage.equals(mLanguage))) {
			updateLangView();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		helper = AppSettings.getInstance(getActivity());
		mLanguage = AppSettings.dblanguage;

		// sectionIndex stays null unless the bundle carries a sectionName key, which newInstance
		// does not write.
		sectionIndex = getArguments().getString("sectionName", null);

		mRowid = getArguments().getInt("isChapter", 0);
		// These defaults match what newInstance leaves out: row 0, ad type 3, and not a schedule.
		adtype = getArguments().getInt("adtype", 3);
		isSchedule = getArguments().getBoolean("schedule", false);
		AppSettings.log(mRowid + "frag sec rowid");

		// The view model is scoped to this fragment. It must exist before setupObserver or any
		// updateLangView call, since updateLangView clears it.
		viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
		setupObserver();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.menu_fragment_section, menu);
		super.onCreateOptionsMenu(menu, inflater);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = SectionFragmentBinding.inflate(inflater, container, false);
		View root = binding.getRoot();
		try {
			((BaseActivity) getActivity()).addFragCall(this);
		} catch (ClassCastException e) {
			// host is not a BaseActivity, so no language updates are delivered
		}
		tvSection = root.findViewById(R.id.tvSection);
		tvSecTitle = root.findViewById(R.id.tvSecTitle);
		// Places the ad of the argument's type into the binding's ad container.
		AdManager.bindAdinFrag(binding.adContainer, adtype, getActivity());
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			((BaseActivity) getActivity()).removeFragCall(this);
		} catch (ClassCastException e) {
			// host is not a BaseActivity, nothing was registered
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_share_sec:
				shareSectionIntent();
				break;

		}
		// The share item still falls through to super, and super's result is returned for every
		// item.
		return super.onOptionsItemSelected(item);
	}



	@Override
	public void onResume() {
		super.onResume();
		langCash();

	}

	/**
	 * Builds six heading-and-body pairs in a fixed order, heading i followed by field i, and
	 * parses the result as HTML. Only "En" selects the English headings; any other language code
	 * gets the Hindi ones. A null field makes starReplacer throw a NullPointerException.
	 */
	public CharSequence prepareScheduleText(String lang, ScheduleRow schedule) {
		List<String> htmlTitle = new ArrayList<>();

		if (lang.equals("En")) {
			htmlTitle.add("<h1>Offence</h1>");
			htmlTitle.add("<h1>Punishment</h1>");
			htmlTitle.add("<h1>Cognizable or Not</h1>");
			htmlTitle.add("<h1>Bailable or Not</h1>");
			htmlTitle.add("<h1>Court Type</h1>");
			htmlTitle.add("<h1>Related IPC Chapter</h1>");
		} else {
			htmlTitle.add("<h1>अपराध</h1>");
			htmlTitle.add("<h1>दंड</h1>");
			htmlTitle.add("<h1>संज्ञेय या असंज्ञेय</h1>");
			htmlTitle.add("<h1>जमानातिय या अजमानतीय</h1>");
			htmlTitle.add("<h1>किस न्यायालय द्वारा विचारणीय</h1>");
			htmlTitle.add("<h1>संबधित IPC अध्याय</h1>");
		}




		String[] htmlBody = {


				starReplacer(schedule.getOffence()),
				starReplacer(schedule.getPunishment()),
				starReplacer(schedule.getCognizableTest() ),
				starReplacer(schedule.getBailableTest() ),
				starReplacer(schedule.getCourtType() ),
				starReplacer(schedule.getChapNo()),


		};
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(htmlTitle.get(0));
		stringBuilder.append(htmlBody[0]);
		stringBuilder.append(htmlTitle.get(1));
		stringBuilder.append(htmlBody[1]);
		stringBuilder.append(htmlTitle.get(2));
		stringBuilder.append(htmlBody[2]);
		stringBuilder.append(htmlTitle.get(3));
		stringBuilder.append(htmlBody[3]);
		stringBuilder.append(htmlTitle.get(4));
		stringBuilder.append(htmlBody[4]);
		stringBuilder.append(htmlTitle.get(5));
		stringBuilder.append(htmlBody[5]);

		CharSequence sectionText;

		// FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
		// form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			sectionText = Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_COMPACT);
		} else {
			sectionText = Html.fromHtml(stringBuilder.toString());
		}

		return sectionText;
	}


	/**
	 * Collapses each run of asterisks into a single asterisk preceded by two line breaks, so
	 * "a**b*c" becomes "a<br /><br />*b<br /><br />*c". The escaped asterisk in the replacement is
	 * written out literally.
	 */
	public String starReplacer(String value) {

		return value.replaceAll("\\*+", "<br /><br />\\*");

	}

	/**
	 * Records the current database language so that langCash sees no change until the language
	 * switches again.
	 */
	public void setupObserver() {


	
		mLanguage = AppSettings.dblanguage;

	
	}


	@Override
	public void updateLangView() {
		viewModel.clearMembers();
		setupObserver();
	}

	public void shareSectionIntent() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Reads the title and body from the bound views, so the fragment's view must exist. The
		// text is the app name, a space, the title, a newline and the body.
		String bodyText = getString(R.string.app_name) + " " + binding.tvSecTitle.getText() + "\n" + binding.tvSection.getText();
		sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
		startActivity(Intent.createChooser(sendIntent, getString(R.string.intent_share_section_title)));

	}


}
