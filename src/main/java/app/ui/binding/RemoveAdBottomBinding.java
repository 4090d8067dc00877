/*
 * Binds the remove-ads layout, rooted in a LinearLayout, to its progress indicator, buy button and
 * two headline texts. The four ids are checked in declaration order inside a labeled block, and
 * the first null breaks out with id still set. The code after the block turns that id into a
 * resource name for a NullPointerException. inflate builds the tree and always goes through bind,
 * so both entry points share these checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tordevio.crpchindienglish.R;

public final class RemoveAdBottomBinding implements ViewBinding {

  private final LinearLayout rootView;
  /**
   * The lookup result is assigned to a LinearProgressIndicator, so a view of another type under
   * this id fails with a ClassCastException at the assignment in bind.
   */
  public final LinearProgressIndicator adbuyProgress;
  public final MaterialButton btnAdBuy;
  public final TextView tvAdHeadline;
  public final TextView tvAdHeadline2;

  private RemoveAdBottomBinding(LinearLayout rootView,
      LinearProgressIndicator adbuyProgress, MaterialButton btnAdBuy,
      TextView tvAdHeadline, TextView tvAdHeadline2) {
    this.rootView = rootView;
    this.adbuyProgress = adbuyProgress;
    this.btnAdBuy = btnAdBuy;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdHeadline2 = tvAdHeadline2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RemoveAdBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemoveAdBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches by hand when
    // asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_remove_ad_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemoveAdBottomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adbuy_progress;
      LinearProgressIndicator adbuyProgress = ViewBindings.findChildViewById(rootView, id);
      if (adbuyProgress == null) {
        break missingId;
      }

      id = R.id.btn_ad_buy;
      MaterialButton btnAdBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnAdBuy == null) {
        break missingId;
      }

      id = R.id.tv_adHeadline;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.tv_adHeadline2;
      TextView tvAdHeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline2 == null) {
        break missingId;
      }

      return new RemoveAdBottomBinding((LinearLayout) rootView, adbuyProgress, btnAdBuy,
          tvAdHeadline, tvAdHeadline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
