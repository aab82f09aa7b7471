/*
 * Binds the component_commission_affiliate layout, a CardView root with seven TextViews and one
 * LinearLayout, to typed fields. The inflate overloads inflate the layout detached, attach it only
 * when asked, and pass the root to bind. bind checks the eight children one at a time in a fixed
 * order, tracking the id under search. It either builds the binding with all of them or throws a
 * NullPointerException naming the first absent one.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentCommissionAffiliateBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * The five fee fields are numbered 1 to 5 and bound to ids cca_fee_upline1 to cca_fee_upline5 in
   * matching order. Each one is required, so a layout with fewer of these views fails bind.
   */
  @NonNull
  public final TextView ccaFeeUpline1;

  @NonNull
  public final TextView ccaFeeUpline2;

  @NonNull
  public final TextView ccaFeeUpline3;

  @NonNull
  public final TextView ccaFeeUpline4;

  @NonNull
  public final TextView ccaFeeUpline5;

  @NonNull
  public final TextView ccaPrice;

  @NonNull
  public final TextView ccaProduct;

  /**
   * This field uses the same panel_price id name as ComponentCommissionTrxBinding. The lookup
   * searches only under this binding's root, so neither binding sees the other's panel.
   */
  @NonNull
  public final LinearLayout panelPrice;

  /**
   * bind passes the views in field declaration order. Since seven parameters share the TextView
   * type, swapping two of them still compiles but binds the wrong views.
   */
  public ComponentCommissionAffiliateBinding(@NonNull CardView rootView,
      @NonNull TextView ccaFeeUpline1, @NonNull TextView ccaFeeUpline2,
      @NonNull TextView ccaFeeUpline3, @NonNull TextView ccaFeeUpline4,
      @NonNull TextView ccaFeeUpline5, @NonNull TextView ccaPrice, @NonNull TextView ccaProduct,
      @NonNull LinearLayout panelPrice) {
    this.rootView = rootView;
    this.ccaFeeUpline1 = ccaFeeUpline1;
    this.ccaFeeUpline2 = ccaFeeUpline2;
    this.ccaFeeUpline3 = ccaFeeUpline3;
    this.ccaFeeUpline4 = ccaFeeUpline4;
    this.ccaFeeUpline5 = ccaFeeUpline5;
    this.ccaPrice = ccaPrice;
    this.ccaProduct = ccaProduct;
    this.panelPrice = panelPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommissionAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommissionAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_commission_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommissionAffiliateBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.ViewIds.cca_fee_upline1;
      TextView ccaFeeUpline1 = ViewBindings.findChildViewById(rootView, id);
      if (ccaFeeUpline1 == null) {
        break missingId;
      }

      id = R.ViewIds.cca_fee_upline2;
      TextView ccaFeeUpline2 = ViewBindings.findChildViewById(rootView, id);
      if (ccaFeeUpline2 == null) {
        break missingId;
      }

      id = R.ViewIds.cca_fee_upline3;
      TextView ccaFeeUpline3 = ViewBindings.findChildViewById(rootView, id);
      if (ccaFeeUpline3 == null) {
        break missingId;
      }

      id = R.ViewIds.cca_fee_upline4;
      TextView ccaFeeUpline4 = ViewBindings.findChildViewById(rootView, id);
      if (ccaFeeUpline4 == null) {
        break missingId;
      }

      id = R.ViewIds.cca_fee_upline5;
      TextView ccaFeeUpline5 = ViewBindings.findChildViewById(rootView, id);
      if (ccaFeeUpline5 == null) {
        break missingId;
      }

      id = R.ViewIds.cca_price;
      TextView ccaPrice = ViewBindings.findChildViewById(rootView, id);
      if (ccaPrice == null) {
        break missingId;
      }

      id = R.ViewIds.cca_product;
      TextView ccaProduct = ViewBindings.findChildViewById(rootView, id);
      if (ccaProduct == null) {
        break missingId;
      }

      // Example: with all seven TextViews present and panel_price absent, id holds
      // R.ViewIds.panel_price at the break, and the message names that resource.
      id = R.ViewIds.panel_price;
      LinearLayout panelPrice = ViewBindings.findChildViewById(rootView, id);
      if (panelPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView.
      return new ComponentCommissionAffiliateBinding((CardView) rootView, ccaFeeUpline1,
          ccaFeeUpline2, ccaFeeUpline3, ccaFeeUpline4, ccaFeeUpline5, ccaPrice, ccaProduct,
          panelPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
