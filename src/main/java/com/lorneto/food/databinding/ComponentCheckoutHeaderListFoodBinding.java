/*
 * Binds a checkout header layout with a LinearLayout root to six typed children: two image views,
 * the restaurant food list, two text views and a line view. inflate builds the layout and passes
 * the root to bind. bind checks each required id in turn and throws a NullPointerException naming
 * the first one missing, and otherwise returns the binding.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentCheckoutHeaderListFoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivJastip;

  @NonNull
  public final RecyclerView rvListRestoFood;

  @NonNull
  public final TextView tvRestoName;

  @NonNull
  public final TextView tvTambahPesanan;

  @NonNull
  public final View vLineCheckout;

  /**
   * Assigns the given views without verifying them; only bind checks that each one exists in the
   * layout.
   */
  public ComponentCheckoutHeaderListFoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivJastip, @NonNull RecyclerView rvListRestoFood,
      @NonNull TextView tvRestoName, @NonNull TextView tvTambahPesanan, @NonNull View vLineCheckout) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivJastip = ivJastip;
    this.rvListRestoFood = rvListRestoFood;
    this.tvRestoName = tvRestoName;
    this.tvTambahPesanan = tvTambahPesanan;
    this.vLineCheckout = vLineCheckout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutHeaderListFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutHeaderListFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without attaching it;
    // the manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_checkout_header_list_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutHeaderListFoodBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_head, iv_jastip, rv_list_resto_food, tv_resto_name,
    // tv_tambah_pesanan, v_line_checkout. If only tv_resto_name is absent, the break leaves id at
    // that id, the two later lookups are skipped, and the message names tv_resto_name.
    missingId: {
      id = R.ViewIds.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_jastip;
      ImageView ivJastip = ViewBindings.findChildViewById(rootView, id);
      if (ivJastip == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list_resto_food;
      RecyclerView rvListRestoFood = ViewBindings.findChildViewById(rootView, id);
      if (rvListRestoFood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tambah_pesanan;
      TextView tvTambahPesanan = ViewBindings.findChildViewById(rootView, id);
      if (tvTambahPesanan == null) {
        break missingId;
      }

      id = R.ViewIds.v_line_checkout;
      View vLineCheckout = ViewBindings.findChildViewById(rootView, id);
      if (vLineCheckout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ComponentCheckoutHeaderListFoodBinding((LinearLayout) rootView, ivHead, ivJastip,
          rvListRestoFood, tvRestoName, tvTambahPesanan, vLineCheckout);
    }
    // id still holds the failed lookup's value here, and getResourceName makes it readable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
