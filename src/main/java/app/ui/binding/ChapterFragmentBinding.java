/*
 * Binds the chapter screen layout, whose root is a LinearLayout, to typed references for its news
 * button and chapter list. inflate builds the view tree and passes it to bind, which looks up each
 * required child by id and fails at once when one is absent. The private constructor is called
 * only after both lookups succeed, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordevio.crpchindienglish.R;

public final class ChapterFragmentBinding implements ViewBinding {

  private final LinearLayout rootView;
  public final MaterialButton btnNews;
  public final RecyclerView rvChapters;

  private ChapterFragmentBinding(LinearLayout rootView, MaterialButton btnNews,
      RecyclerView rvChapters) {
    this.rootView = rootView;
    this.btnNews = btnNews;
    this.rvChapters = rvChapters;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChapterFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false and the view is added by hand
   * afterwards, so the parent still supplies layout params; passing attachToParent true with a
   * null parent throws at addView.
   */
  public static ChapterFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChapterFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnNews;
      MaterialButton btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      return new ChapterFragmentBinding((LinearLayout) rootView, btnNews, rvChapters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
