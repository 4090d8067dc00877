/*
 * Binds the question fragment layout, rooted in a LinearLayout, to its options list and question
 * text. bind looks up both ids, checking the list first, so when both are missing the exception
 * names only rvOptions. inflate creates the views and passes them to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevio.crpchindienglish.R;

public final class QuestionFragmentBinding implements ViewBinding {

  private final LinearLayout rootView;
  public final RecyclerView rvOptions;
  public final TextView tvQuestion;

  private QuestionFragmentBinding(LinearLayout rootView, RecyclerView rvOptions,
      TextView tvQuestion) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvQuestion = tvQuestion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only contributes layout params; the root joins
    // the parent afterwards if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new QuestionFragmentBinding((LinearLayout) rootView, rvOptions, tvQuestion);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
