/*
 * Holds typed references to the root LinearLayout and four child views of the component_scfeature
 * layout, so callers can reach them without looking them up again. Both inflate overloads create
 * the view tree and pass it to bind, which finds every child by ID before building the holder.
 * bind can also wrap a view that is already inflated, and the references never change once set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentScfeatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout scfFlBadge;

  @NonNull
  public final ImageView scfIcon;

  @NonNull
  public final TextView scfName;

  @NonNull
  public final TextView scfTvBadge;

  public ComponentScfeatureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout scfFlBadge, @NonNull ImageView scfIcon, @NonNull TextView scfName,
      @NonNull TextView scfTvBadge) {
    this.rootView = rootView;
    this.scfFlBadge = scfFlBadge;
    this.scfIcon = scfIcon;
    this.scfName = scfName;
    this.scfTvBadge = scfTvBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScfeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching is requested, so the parent only
   * supplies layout parameters, and then adds the root itself; parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ComponentScfeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_scfeature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScfeatureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set; for example, if scf_icon and scf_name are both absent, the break after scf_icon
    // fires first and that ID is reported.
    missingId: {
      id = R.ViewIds.scf_fl_badge;
      FrameLayout scfFlBadge = ViewBindings.findChildViewById(rootView, id);
      if (scfFlBadge == null) {
        break missingId;
      }

      id = R.ViewIds.scf_icon;
      ImageView scfIcon = ViewBindings.findChildViewById(rootView, id);
      if (scfIcon == null) {
        break missingId;
      }

      id = R.ViewIds.scf_name;
      TextView scfName = ViewBindings.findChildViewById(rootView, id);
      if (scfName == null) {
        break missingId;
      }

      id = R.ViewIds.scf_tv_badge;
      TextView scfTvBadge = ViewBindings.findChildViewById(rootView, id);
      if (scfTvBadge == null) {
        break missingId;
      }

      return new ComponentScfeatureBinding((LinearLayout) rootView, scfFlBadge, scfIcon, scfName,
          scfTvBadge);
    }
    // Runs only after a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
