/*
 * Binds the main activity layout, rooted in a LinearLayout, to its practice and schedule buttons
 * and a FrameLayout. inflate creates the tree, and bind looks up the three child ids in order. If
 * one is missing, bind throws a NullPointerException that names the first missing id, so a binding
 * that is built never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tordevio.crpchindienglish.R;

public final class MainActivityBinding implements ViewBinding {

  private final LinearLayout rootView;
  public final MaterialButton btnPractice;
  public final MaterialButton btnSchedule;
  public final FrameLayout fragmentContainer;

  private MainActivityBinding(LinearLayout rootView,
      MaterialButton btnPractice, MaterialButton btnSchedule,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnPractice = btnPractice;
    this.btnSchedule = btnSchedule;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root to the parent only when asked,
    // so the parent's layout params still apply. With the one-argument inflate the parent is null
    // and nothing is attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnPractice;
      MaterialButton btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      MaterialButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, btnPractice, btnSchedule,
          fragmentContainer);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that number into a readable identifier for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
