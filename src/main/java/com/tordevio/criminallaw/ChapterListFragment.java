/*
 * Shows one scrollable list of chapters, the sections of one chapter, all sections, or the
 * sections found by a search, chosen from the fragment arguments or a later sectionQuery call.
 * setupObserverAdapter picks a source from the view model and observes it, and the static
 * applyChapterList and applySectionTitles pass results to private handlers. Those handlers copy
 * each item into four parallel lists that the inner adapter reads directly. Adapter position 0 is
 * always an ad row, so data row i sits at position i+1, and a tap reports that row's id to the
 * host activity. The database language is recorded at each load and compared on resume, where a
 * change reloads the list through updateLangView.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ClickDispatcher;
import app.content.Chapter;
import app.content.ContentViewModel;
import app.content.SectionListObserver;
import app.content.SectionSummary;
import app.ui.binding.ChapterFragmentBinding;

import androidx.lifecycle.ViewModelProvider;

import com.tordevio.crpchindienglish.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterListFragment extends Fragment implements BaseActivity.FragmentCallback {

    public RecyclerView rvChapter;
    private ChapterFragmentBinding binding;
    private ArrayList<Integer> mRowId;
    private ChapterClickListener callback;
    /**
     * clickwise is true only after a chapter list has loaded, so the host can tell whether a
     * reported row id belongs to a chapter or a section.
     */
    public boolean mIsChapterWise, clickwise;
    private int mChapterNo;
    public String mSchedule;

    private static final String ARG_IS_CHAPTERS = "isChapter";
    private static final String ARG_CHAPTER_NO = "chapterNo";
    private static final String ARG_SCHEDULE = "schedule";
    private static final String ARG_SECTIONS_QUERY ="sectionQuery";

    private ChapterAdapter myAdapter;
    /**
     * itemNumbers, itemTitles, itemRanges and mRowId are parallel: index i in each describes data
     * row i. In chapter mode itemRanges holds the section range, while in section modes it holds
     * the chapter number.
     */
    public ArrayList<String> itemNumbers, itemTitles;
    public ArrayList<String> itemRanges;
    private String mLanguage;
    private String mQuery;

    public ContentViewModel viewModel;


    private LiveData<List<SectionSummary>> lSecnoTitle;
    private LiveData<List<Chapter>> lChapters;

    private AppSettings helper;

    private ActionBar actionBar;

    public ChapterListFragment() {
    }

    public static ChapterListFragment newInstance(boolean isChapterwise, int chapterNo) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_CHAPTERS, isChapterwise);
        args.putInt(ARG_CHAPTER_NO, chapterNo);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChapterListFragment newSearchInstance(String query) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTIONS_QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        try {
            // If the host does not implement ChapterClickListener, callback stays null and row
            // taps are ignored by the adapter.
            callback = (ChapterClickListener) context;
        }catch(ClassCastException e){}
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded lists and observers across configuration changes
        // instead of reloading.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        helper = AppSettings.getInstance(getActivity());

        mIsChapterWise = getArguments().getBoolean(ARG_IS_CHAPTERS, false);
        mChapterNo = getArguments().getInt(ARG_CHAPTER_NO, 0);
        // Neither factory puts a schedule argument, so this is null unless arguments are set
        // elsewhere.
        mSchedule = getArguments().getString(ARG_SCHEDULE, null);
        AppSettings.log(mChapterNo+"logging in create");

        viewModel= new ViewModelProvider(this).get(ContentViewModel.class);
        mQuery=getArguments().getString(ARG_SECTIONS_QUERY,null);
        AppSettings.log("in chapterwise create");
        // Loading starts here, before any view or adapter exists, which is why the load handlers
        // check myAdapter for null.
        setupObserverAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding= ChapterFragmentBinding.inflate(inflater, container, false);
        View v=binding.getRoot();

        try{
        ((BaseActivity)getActivity()).addFragCall(this);
        }catch(ClassCastException e){}

        actionBar=((AppCompatActivity) getActivity()).getSupportActionBar();

        rvChapter =v.findViewById(R.id.rvChapters);
        rvChapter.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the callback captured now; a later change to the field does not reach
        // it.
        myAdapter = new ChapterAdapter(callback);
        rvChapter.setAdapter(myAdapter);

        if(AppSettings.NEWS!=null&&!AppSettings.NEWS.isEmpty()){
            binding.btnNews.setVisibility(View.VISIBLE);
            binding.btnNews.setEnabled(true);
            // parseNews yields the button text at index 0 and the link at index 1.
            final String[] news=helper.parseNews(AppSettings.NEWS);
            binding.btnNews.setText(news[0]);
            binding.btnNews.setOnClickListener(v1 -> {
                helper.logSelectEvent("news_button");
                Uri uri=Uri.parse(news[1]);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                // Starting the intent only when an activity resolves it avoids an exception on
                // devices with no handler for the link.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                binding.btnNews.setVisibility(View.GONE);
                helper.setPref_news(news);
                // Clearing the shared value keeps the button from appearing again when the view is
                // recreated.
                AppSettings.NEWS=null;
            });
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try{
        ((BaseActivity)getActivity()).removeFragCall(this);
        }catch(ClassCastException e){}
    }

    @Override
    public void onDetach() {
        callback=null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        langCash();
    }

    public void passSecTitle(List<SectionSummary> data){


        // Locals shadow the fields so the new lists are filled completely before the fields are
        // swapped to them.
        ArrayList<String> itemNumbers=null, itemTitles=null;
        ArrayList<String> itemRanges=null;
        ArrayList<Integer> mRowId=null;

        int listSize=this.itemNumbers !=null? this.itemNumbers.size():0;

        itemNumbers = new ArrayList<String>();
        itemTitles = new ArrayList<String>();
        itemRanges=new ArrayList<String>();
        mRowId=new ArrayList<>();

        // A null list gives empty lists, leaving only the ad row (item count 1).
        if(data!=null) {
            for (SectionSummary item : data) {
                itemNumbers.add(item.secNo);
                itemTitles.add(item.secTitle);
                itemRanges.add(item.chapNo);
                mRowId.add(item.rowid);

            }
        }
        this.itemNumbers =itemNumbers;
        this.itemRanges = itemRanges;
        this.itemTitles = itemTitles;
        this.mRowId =mRowId;

        if(myAdapter!=null){
            // Compares against the row count before the swap. With 10 old rows and 10 new, rows
            // are refreshed in place, the ad row included; with 10 old and 7 new, a full refresh is
            // needed because the removed positions are not known.
            if(itemNumbers.size()==listSize){
                myAdapter.notifyItemRangeChanged(0, this.itemNumbers.size()+1);
            }else{
                myAdapter.notifyDataSetChanged();
            }
        }

    }

    public void sectionQuery(String text){
        // A non-null query makes the search branch win in setupObserverAdapter from now on,
        // including on language reloads.
        mQuery=text;
        setupObserverAdapter();
    }

    public void setupObserverAdapter(){
        // Recording the language used for this load is what langCash compares against on resume.
        mLanguage=AppSettings.dblanguage;
        AppSettings.log("in observer");
        // The previous load's observers go, so its late result cannot overwrite this one.
        if(lSecnoTitle!=null) lSecnoTitle.removeObservers(this);
        if(lChapters!=null) lChapters.removeObservers(this);
        if(mQuery!=null) {
            lSecnoTitle=viewModel.getLiveSecTitleBySearch(mQuery);
            lSecnoTitle.observe(this,new SectionListObserver(this,1));
            clickwise=false;
        } else if(mIsChapterWise&&mChapterNo==0){    //chapterWise
            AppSettings.log("in chapterwise");
            lChapters=viewModel.getmChaptersList();
            lChapters.observe(this,new SectionListObserver(this,2));
        }else if(mIsChapterWise&&mChapterNo!=0) {    //sectionWise
            clickwise=false;
            AppSettings.log("in sectionwise");
            lSecnoTitle=viewModel.getLiveSecnoTitle(mChapterNo);
            lSecnoTitle.observe(this,new SectionListObserver(this,3));
        }else if(mSchedule==null){ //all sections
            clickwise=false;
            lSecnoTitle=viewModel.getLiveAllSections();
            lSecnoTitle.observe(this,new SectionListObserver(this,4));
        }
    }

    @Override
    public void updateLangView(){

        viewModel.clearMembers();

        if(mQuery!=null){
            //update language in recent search view
            if(mRowId==null||mRowId.size()==0){
                return;
            }else{
                // Reloading by the stored row ids shows the same search hits in the new language
                // without running the query again.
                viewModel.getLiveSecnoTitleByRows(mRowId).observe(this,new SectionListObserver(this,0));
                clickwise=false;
                mLanguage=AppSettings.dblanguage;
            }

        }else{
            setupObserverAdapter();
        }

    }


    private void langCash(){
        AppSettings.log("in Chapter on resume"+mChapterNo);
        AppSettings.log(mLanguage+" "+AppSettings.dblanguage);
        // Example: a list loaded while dblanguage was one value shows stale titles after the
        // setting changes, so this mismatch reloads it.
        if(!AppSettings.dblanguage.equals(mLanguage)){    //language has been changed
            updateLangView();
        }
    }

    private void onChaptersLoaded(final List<Chapter> data){
        // data must not be null here; it is dereferenced for logging and iteration.
        AppSettings.log(data.size()+" size");
        // Counted before the fields are replaced, as in passSecTitle.
        int listSize=this.itemNumbers !=null? this.itemNumbers.size():0;
        ArrayList<String> itemNumbers, itemTitles;
        ArrayList<String> itemRanges;
        ArrayList<Integer> mRowId;
        itemNumbers = new ArrayList<>();
        itemTitles = new ArrayList<>();
        itemRanges = new ArrayList<>();
        mRowId=new ArrayList<>();
        for (Chapter item:data){
            itemNumbers.add(item.getChapNo());
            itemTitles.add(item.getChapTitle());
            itemRanges.add(item.getSecRange());
            mRowId.add(item.getRowId());
        }
        this.itemNumbers =itemNumbers;
        this.itemRanges = itemRanges;
        this.itemTitles = itemTitles;
        this.mRowId =mRowId;

        if(myAdapter!=null){
            if(itemNumbers.size()==listSize){
                myAdapter.notifyItemRangeChanged(0,itemNumbers.size()+1);
            }else{
                myAdapter.notifyDataSetChanged();
            }
        }
        // Set after the lists change, so clicks on chapter rows report clickwise true.
        clickwise=true;
    }

    private void onSectionTitlesLoaded(final List<SectionSummary> data){

        passSecTitle(data);

        // A search that returned at least one section is saved to recent search suggestions for
        // RecentSearchProvider.AUTHORITY.
        if(data.size()>0){
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(),
                    RecentSearchProvider.AUTHORITY, 1);
            suggestions.saveRecentQuery(mQuery, null);
        }

    }

    /**
     * Being an inner class, the adapter reads the fragment's current lists each time it binds, so
     * swapping the fields and notifying is enough to refresh it.
     */
    public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private final ChapterClickListener mCallback;

        public ChapterAdapter(ChapterClickListener callback){
            mCallback=callback;
        }

        public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public TextView tvItemNumber,tvItemTitle, tvItemRange;


            public ChapterViewHolder(View v){
                super(v);
                v.setOnClickListener(this);

                tvItemNumber =(TextView)v.findViewById(R.id.tvChapterNum);
                tvItemTitle=(TextView)v.findViewById(R.id.tvChapterTitle);
                tvItemRange=(TextView)v.findViewById(R.id.tvSecRange);
            }

            public void bind(int position){
                tvItemTitle.setText(itemTitles.get(position));
                tvItemRange.setText(itemRanges.get(position));
                tvItemNumber.setText(itemNumbers.get(position));
            }

            @Override
            public void onClick(View v) {
                // mCallback is null when the host is not a ChapterClickListener.
                if(mCallback!=null){
                    // position 0 is the ad row
                    mCallback.passClickPosition(mRowId.get(getBindingAdapterPosition()-1), clickwise, mSchedule !=null);
                }

            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder{
            public ViewGroup adContainer;

            public AdViewHolder(View v){
                super(v);
                Button bRemove=(Button)v.findViewById(R.id.btn_remove);
                // When ads are disabled, the remove-ads button is hidden rather than wired to the
                // purchase dialog.
                if(AppSettings.adDisabled){
                    bRemove.setVisibility(View.GONE);
                }else{
                    bRemove.setOnClickListener(new ClickDispatcher(this));
                }

                adContainer=(ViewGroup)v.findViewById(R.id.adContainer);

            }

            private void purchaseAdDialog(View v1) {

                BaseActivity.purchaseAdDialog((AppCompatActivity)getActivity());
            }

            public void bind(int position, int adSize, Activity a){
                // More than one item means at least one data row exists; with only the ad row, the
                // ad container is hidden.
                if(getItemCount()>1){
                    AdManager.bindAdinFrag(adContainer,adSize,a);

                }else adContainer.setVisibility(View.GONE);
            }

            // entry point for the remove-ads click listener
            public static void openPurchaseDialog(AdViewHolder holder, View v){
                holder.purchaseAdDialog(v);
            }

        }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_layout, parent, false);
            return new AdViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_chapters, parent, false);
        return new ChapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AdViewHolder){
            // Lists opened with chapter number 0 (chapters, all sections, search) pass ad size 3,
            // and a single chapter's sections pass 1.
            if(mChapterNo==0){
                ((AdViewHolder) holder).bind(position,3,getActivity());
            }else{
                ((AdViewHolder) holder).bind(position,1,getActivity());
            }
        }
        else{
            ((ChapterViewHolder)holder).bind(position-1);
        }

    }


    /**
     * Before the first load the lists are null and nothing is shown, not even the ad row.
     */
    @Override
    public int getItemCount() {
        // one extra row for the ad at the top
        return (itemNumbers ==null)?0:itemNumbers.size()+1;
    }


        @Override
        public int getItemViewType(int position) {
            // View type 0 is the ad row and 1 a data row, matching the check in
            // onCreateViewHolder.
            return position == 0 ? 0 : 1;
        }
    } //adapter


    /**
     * Static entry point that lets code outside the class deliver a chapter list to the private
     * handler.
     */
    public static void applyChapterList(ChapterListFragment p,List<Chapter> data){
        p.onChaptersLoaded(data);
    }

    /**
     * Static entry point for delivering section summaries to the private handler, which also saves
     * the search query.
     */
    public static void applySectionTitles(ChapterListFragment p,List<SectionSummary> data){
        p.onSectionTitlesLoaded(data);
    }

    /**
     * Implemented by the host activity; it receives the tapped row id, whether the list held
     * chapters, and whether a schedule argument was set.
     */
    public interface ChapterClickListener {
        public void passClickPosition(int rowid, boolean clickwise, boolean isSchedule);
    }



} //fragment
