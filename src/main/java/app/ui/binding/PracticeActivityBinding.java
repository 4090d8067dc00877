/*
 * Binds the practice screen layout, rooted in a LinearLayout, to its next button, a ViewPager2 and
 * a TabLayout. bind looks up the three ids in the order button, pager, tab, and reports the first
 * one absent by resource name in a NullPointerException. inflate only builds the tree and passes
 * it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tordevio.crpchindienglish.R;

public final class PracticeActivityBinding implements ViewBinding {

  private final LinearLayout rootView;
  public final MaterialButton btnNext;
  public final ViewPager2 vpQsPager;
  public final TabLayout vpQsTab;

  private PracticeActivityBinding(LinearLayout rootView, MaterialButton btnNext,
      ViewPager2 vpQsPager, TabLayout vpQsTab) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.vpQsPager = vpQsPager;
    this.vpQsTab = vpQsTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PracticeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly: a given parent still sizes the root through its layout
   * params, and attachToParent true with a null parent fails at addView.
   */
  public static PracticeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PracticeActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.vpQsPager;
      ViewPager2 vpQsPager = ViewBindings.findChildViewById(rootView, id);
      if (vpQsPager == null) {
        break missingId;
      }

      id = R.id.vpQsTab;
      TabLayout vpQsTab = ViewBindings.findChildViewById(rootView, id);
      if (vpQsTab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise, even when all three children were found.
      return new PracticeActivityBinding((LinearLayout) rootView, btnNext, vpQsPager, vpQsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
