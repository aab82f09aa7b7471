/*
 * Gives typed access to the five child views of the component_order_subscribe layout, whose root
 * is a ConstraintLayout. The inflate methods create the tree and pass it to bind. bind finds each
 * view by ID in a fixed order and throws on the first one that is missing.
 */
package com.lorneto.history.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.lorneto.history.R;

public final class ComponentOrderSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final MaterialButton mbBtnDetail;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvNameTrip;

  @NonNull
  public final TextView tvSisaTrip;

  /**
   * Assigns the six views without checking them; going through bind is what guarantees they are
   * non-null.
   */
  public ComponentOrderSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImage, @NonNull MaterialButton mbBtnDetail,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvNameTrip, @NonNull TextView tvSisaTrip) {
    this.rootView = rootView;
    this.icImage = icImage;
    this.mbBtnDetail = mbBtnDetail;
    this.tvGrandTotal = tvGrandTotal;
    this.tvNameTrip = tvNameTrip;
    this.tvSisaTrip = tvSisaTrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which the ConstraintLayout cast
    // in bind needs.
    View root = inflater.inflate(R.layout.component_order_subscribe, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_image;
      // A view with ID ic_image whose type is not ImageView causes ClassCastException at this
      // assignment, not the missing-view error.
      ImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.mb_btn_detail;
      MaterialButton mbBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnDetail == null) {
        break missingId;
      }

      id = R.id.tv_grand_total;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tv_name_trip;
      TextView tvNameTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTrip == null) {
        break missingId;
      }

      // The last lookup, reached only when the four before it were found; a layout missing both
      // this view and ic_image reports ic_image.
      id = R.id.tv_sisa_trip;
      TextView tvSisaTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvSisaTrip == null) {
        break missingId;
      }

      return new ComponentOrderSubscribeBinding((ConstraintLayout) rootView, icImage, mbBtnDetail,
          tvGrandTotal, tvNameTrip, tvSisaTrip);
    }
    // id still holds the ID whose lookup returned null, and its resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
