/*
 * Binds the base screen layout: a LinearLayout root holding a toolbar, two toolbar images and a
 * FrameLayout content area. inflate builds R.layout.layout_base and passes the root to bind, which
 * looks up the four children in order and returns the holder only if all exist. When one is
 * absent, the labelled block is left early and a NullPointerException reports the resource name of
 * that id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout bbContentWrapper;

  @NonNull
  public final Toolbar bbToolbar;

  @NonNull
  public final ImageView bbToolbarCenterImage;

  @NonNull
  public final ImageView bbToolbarDelete;

  public LayoutBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bbContentWrapper, @NonNull Toolbar bbToolbar,
      @NonNull ImageView bbToolbarCenterImage, @NonNull ImageView bbToolbarDelete) {
    this.rootView = rootView;
    this.bbContentWrapper = bbContentWrapper;
    this.bbToolbar = bbToolbar;
    this.bbToolbarCenterImage = bbToolbarCenterImage;
    this.bbToolbarDelete = bbToolbarDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false then adding by hand keeps root as the inflated layout;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null stops the search, so only one missing id is
    // ever reported.
    missingId: {
      id = R.ViewIds.bb_content_wrapper;
      FrameLayout bbContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bbContentWrapper == null) {
        break missingId;
      }

      id = R.ViewIds.bb_toolbar;
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.bb_toolbar_center_image;
      ImageView bbToolbarCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarCenterImage == null) {
        break missingId;
      }

      id = R.ViewIds.bb_toolbar_delete;
      ImageView bbToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarDelete == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; another root type throws ClassCastException.
      return new LayoutBaseBinding((LinearLayout) rootView, bbContentWrapper, bbToolbar,
          bbToolbarCenterImage, bbToolbarDelete);
    }
    // getResourceName converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
