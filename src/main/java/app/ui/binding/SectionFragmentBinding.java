/*
 * Binds the section fragment layout, whose root is a ScrollView, to an ad container frame and
 * three text views for schedule, title and section text. bind requires all four children and
 * checks adContainer, tvSchedule, tvSecTitle and tvSection in that order. If one is absent, it
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevio.crpchindienglish.R;

public final class SectionFragmentBinding implements ViewBinding {

  private final ScrollView rootView;
  public final FrameLayout adContainer;
  public final TextView tvSchedule;
  public final TextView tvSecTitle;
  public final TextView tvSection;

  private SectionFragmentBinding(ScrollView rootView,
      FrameLayout adContainer, TextView tvSchedule,
      TextView tvSecTitle, TextView tvSection) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvSchedule = tvSchedule;
    this.tvSecTitle = tvSecTitle;
    this.tvSection = tvSection;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static SectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so a given parent still supplies layout params, and is added
   * only when attachToParent is true; a null parent with true throws at addView.
   */
  public static SectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSecTitle;
      TextView tvSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecTitle == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all four lookups have already succeeded.
      return new SectionFragmentBinding((ScrollView) rootView, adContainer, tvSchedule, tvSecTitle,
          tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
