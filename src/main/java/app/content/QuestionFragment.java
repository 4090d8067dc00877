/*
 * Shows one multiple-choice question built from the section summaries passed in the arguments. One
 * of the first four, chosen at random, is the answer. The question names its title and the options
 * list section numbers, or the reverse when isTitleWise is false. Tapping an option records the
 * choice and rebinds every row so the marks appear.
 */
package app.content;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuestionFragmentBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tordevio.crpchindienglish.R;
import com.tordevio.criminallaw.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class QuestionFragment extends Fragment {
    public ArrayList<SectionSummary> secs ;
    public int qsNo; // index of the correct option
    public QuestionFragmentBinding binding;
    public boolean isTitleWise;

    public QuestionFragment() {
    }

    /**
     * The list travels in the Bundle as a Serializable under "sec", so the fragment gets it back
     * after recreation. It must hold at least four items, since the rows and qsNo index positions
     * 0 to 3.
     */
    public  static QuestionFragment newInstance(ArrayList<SectionSummary> secs, boolean isTittle) {
        Bundle args = new Bundle();
        args.putSerializable("sec", secs);
        args.putBoolean("boolean", isTittle);

        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, secs stays null and onCreateView would throw on secs.get.
        if (getArguments() != null) {
            secs = (ArrayList<SectionSummary>) getArguments().getSerializable("sec");
            isTitleWise = getArguments().getBoolean("boolean");
        }
        Random randomGenerator = new Random();
        // nextInt(4) yields 0 to 3, so any of the four rows can be the correct option. It is
        // redrawn on every onCreate, including recreation.
        qsNo = randomGenerator.nextInt(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = QuestionFragmentBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        // The wording depends only on whether AppSettings.dblanguage equals "En"; any other value
        // gets the second-language text. Example: with qsNo 2 and isTitleWise true, the prompt
        // ends with the title of secs.get(2).
        String qs = isTitleWise? (AppSettings.dblanguage.equals("En")? "In Which section is given- " : "कौन सा धारा में है - ") +
                 secs.get(qsNo).secTitle :
                (AppSettings.dblanguage.equals("En")? "What is - " : "क्या है - ") + secs.get(qsNo).secNo;
        binding.tvQuestion.setText(qs);
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvOptions.setAdapter(new OptionsAdapter());

        return view;
    }

    public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Position of the tapped row, or -1 while nothing is chosen. It lives in the adapter, so a
         * new adapter starts unanswered.
         */
        public int selected = -1;

        private OptionsAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_choices, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((OptionViewHolder) holder).bind(position);
        }

        @Override
        public int getItemCount() {
            // Fixed at four to match the 0 to 3 range of qsNo.
            return 4;
        }

        QuestionFragment getQuestionFragment(){
            return QuestionFragment.this;
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public MaterialTextView tvOption;

            public OptionViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                tvOption = view.findViewById(R.id.tvOption);
            }

            public void bind(int position) {
                // Each row shows the field the question does not: the section number for a title
                // question, and the title otherwise.
                SectionSummary currSec = secs.get(position);
                if(isTitleWise){
                    tvOption.setText(currSec.secNo );
                }else {
                    tvOption.setText(currSec.secTitle);
                }
                // Once an answer is chosen, the correct row gets a check and a wrongly chosen row
                // gets a cross; a row's earlier mark is cleared first.
                tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (selected != -1){
                    if(position == getQuestionFragment().qsNo){
                        tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_black_24dp, 0);
                    }
                    if(position == selected && selected != getQuestionFragment().qsNo){
                        tvOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong_black_24dp, 0);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // A new tap replaces the earlier choice, so the marks can move. If the holder has
                // no adapter position, this becomes -1 and all marks are cleared.
                // notifyDataSetChanged rebinds all four rows, since both the tapped row and the
                // correct row may change.
                selected = getBindingAdapterPosition();
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                notifyDataSetChanged();
            }
        }
    }
}
