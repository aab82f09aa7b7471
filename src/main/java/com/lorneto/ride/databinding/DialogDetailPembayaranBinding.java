/*
 * Holds typed references to the dialog_detail_pembayaran layout: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView, two TextViews and two plain Views. inflate creates the tree and
 * hands it to bind. bind checks the six child IDs in order and either returns a fully populated
 * binding or throws naming the first missing ID. The binding only looks views up; it puts no data
 * into them and configures nothing on the RecyclerView.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class DialogDetailPembayaranBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lineFinalPrice;

  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvTextTitle;

  /**
   * Plain View type, so any view class with the v_cross_line ID is accepted.
   */
  @NonNull
  public final View vCrossLine;

  @NonNull
  public final View view1;

  /**
   * Stores the views without checking them. The two TextViews and the two plain Views share types,
   * so swapped arguments would compile and run.
   */
  public DialogDetailPembayaranBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lineFinalPrice, @NonNull RecyclerView rvFeeService,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvTextTitle, @NonNull View vCrossLine,
      @NonNull View view1) {
    this.rootView = rootView;
    this.lineFinalPrice = lineFinalPrice;
    this.rvFeeService = rvFeeService;
    this.tvFinalPrice = tvFinalPrice;
    this.tvTextTitle = tvTextTitle;
    this.vCrossLine = vCrossLine;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailPembayaranBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailPembayaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only shapes the layout params. When attachToParent is
    // true, addView does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_detail_pembayaran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout that lacks any required ID fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogDetailPembayaranBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Order is line_final_price, rv_fee_service, tv_final_price, tv_text_title, v_cross_line,
    // view1. If rv_fee_service and view1 are both absent, the message names rv_fee_service.
    missingId: {
      id = R.id.line_final_price;
      LinearLayout lineFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineFinalPrice == null) {
        break missingId;
      }

      id = R.id.rv_fee_service;
      // The generic lookup means a non-RecyclerView with this ID throws ClassCastException on
      // assignment instead of reporting a missing view.
      RecyclerView rvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeService == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.v_cross_line;
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // The search is scoped to this rootView, so a view1 defined in another layout has no effect
      // here.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even after all
      // six children were found.
      return new DialogDetailPembayaranBinding((ConstraintLayout) rootView, lineFinalPrice,
          rvFeeService, tvFinalPrice, tvTextTitle, vCrossLine, view1);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
