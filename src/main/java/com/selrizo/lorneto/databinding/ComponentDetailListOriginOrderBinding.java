/*
 * Holds typed references to the four child views of the component_detail_list_origin_order layout
 * and to its LinearLayout root. inflate creates the tree and hands its root to bind, which looks
 * up the children by ID in order. bind returns a binding only when all four exist and otherwise
 * throws a NullPointerException naming the first ID not found.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentDetailListOriginOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final TextView tvDetailLoc;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvTitleLoc;

  /**
   * Copies the references with no null checks of its own.
   */
  public ComponentDetailListOriginOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrigin, @NonNull TextView tvDetailLoc, @NonNull TextView tvPickUp,
      @NonNull TextView tvTitleLoc) {
    this.rootView = rootView;
    this.ivOrigin = ivOrigin;
    this.tvDetailLoc = tvDetailLoc;
    this.tvPickUp = tvPickUp;
    this.tvTitleLoc = tvTitleLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDetailListOriginOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailListOriginOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, as bind requires, while a
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.component_detail_list_origin_order, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailListOriginOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.tv_detail_loc;
      TextView tvDetailLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLoc == null) {
        break missingId;
      }

      // If iv_origin and tv_detail_loc are found but tv_pick_up is not, id holds R.id.tv_pick_up
      // at the break and tv_title_loc is never looked up.
      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_title_loc;
      TextView tvTitleLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoc == null) {
        break missingId;
      }

      // Throws ClassCastException here unless the root is a LinearLayout.
      return new ComponentDetailListOriginOrderBinding((LinearLayout) rootView, ivOrigin, tvDetailLoc,
          tvPickUp, tvTitleLoc);
    }
    // The full resource name makes the exception say which view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
