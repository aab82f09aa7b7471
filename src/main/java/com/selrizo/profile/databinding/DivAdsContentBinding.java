/*
 * Binds the div_ads_content layout. inflate builds the tree and bind resolves an icon, the
 * layoutButtonAds container and three labels by id, returning them with the ConstraintLayout root.
 * If any id is absent, binding stops with a NullPointerException naming that id, so no object with
 * unset fields is ever returned.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class DivAdsContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconAds;

  /**
   * A ConstraintLayout found among rootView's descendants by id, held separately from the root.
   */
  @NonNull
  public final ConstraintLayout layoutButtonAds;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  public DivAdsContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconAds,
      @NonNull ConstraintLayout layoutButtonAds, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3) {
    this.rootView = rootView;
    this.ivIconAds = ivIconAds;
    this.layoutButtonAds = layoutButtonAds;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivAdsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivAdsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here shapes only the layout params. Adding the root to the parent happens in the
    // next step, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.div_ads_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivAdsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Ids are checked in field order. The message uses getResourceName, so it carries the full
    // resource name rather than the raw integer. For example, if tvLabel1 and tvLabel2 exist but
    // tvLabel3 does not, id ends as R.id.tvLabel3, and that is the name reported.
    missingId: {
      id = R.id.ivIconAds;
      ImageView ivIconAds = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAds == null) {
        break missingId;
      }

      id = R.id.layoutButtonAds;
      ConstraintLayout layoutButtonAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAds == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the top view to be a
      // ConstraintLayout.
      return new DivAdsContentBinding((ConstraintLayout) rootView, ivIconAds, layoutButtonAds,
          tvLabel1, tvLabel2, tvLabel3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
