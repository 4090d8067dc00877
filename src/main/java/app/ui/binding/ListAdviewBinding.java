/*
 * Binds the native ad list item layout to typed references for its attribution, body,
 * call-to-action, headline, media and inner container views. bind checks the six child ids in
 * order and stops at the first one missing. The root itself must be a NativeAdView, and it is
 * exposed twice, as getRoot and as adView, because the ad view is the root rather than a child
 * that is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tordevio.crpchindienglish.R;

public final class ListAdviewBinding implements ViewBinding {

  private final NativeAdView rootView;
  public final TextView adAttribution;
  public final TextView adBody;
  public final MaterialButton adCallToAction;
  public final MaterialTextView adHeadline;
  public final MediaView adMedia;
  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  public final NativeAdView adView;
  public final ConstraintLayout childView;

  private ListAdviewBinding(NativeAdView rootView, TextView adAttribution,
      TextView adBody, MaterialButton adCallToAction,
      MaterialTextView adHeadline, MediaView adMedia,
      NativeAdView adView, ConstraintLayout childView) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adView = adView;
    this.childView = childView;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static ListAdviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListAdviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added by hand when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shared id variable always holds the id being checked, so after a break it names exactly
   * the missing view. For example, if ad_headline is absent, the first three lookups pass, id
   * holds ad_headline's id, and the thrown message carries that resource's full name.
   */
  public static ListAdviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MaterialTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a NativeAdView; this happens before
      // the childView lookup runs.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.childView;
      ConstraintLayout childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }

      return new ListAdviewBinding((NativeAdView) rootView, adAttribution, adBody, adCallToAction,
          adHeadline, adMedia, adView, childView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
