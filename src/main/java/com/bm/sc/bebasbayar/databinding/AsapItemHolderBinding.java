/*
 * Wraps a view tree inflated from R.layout.asap_item_holder and exposes its ConstraintLayout root
 * and nine child views as public final fields, so callers read them directly instead of searching
 * by id each time. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves every child before it calls the constructor, so an instance
 * only exists when all nine views were found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class AsapItemHolderBinding implements ViewBinding {
  /**
   * getRoot returns this same object, and bind gets it by casting the view it is given rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDenom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAsapItemIc;

  @NonNull
  public final TextView tvAsapItemCode;

  @NonNull
  public final TextView tvAsapItemTitle;

  @NonNull
  public final TextView tvAsapNominalPayment;

  @NonNull
  public final TextView tvDenomText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View vAsapItemSeparator;

  /**
   * Stores the references as given without checking them; non-null fields rely on bind, which only
   * calls this after every lookup has succeeded.
   */
  public AsapItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDenom, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivAsapItemIc, @NonNull TextView tvAsapItemCode,
      @NonNull TextView tvAsapItemTitle, @NonNull TextView tvAsapNominalPayment,
      @NonNull TextView tvDenomText, @NonNull TextView tvPay, @NonNull View vAsapItemSeparator) {
    this.rootView = rootView;
    this.clDenom = clDenom;
    this.guideline = guideline;
    this.ivAsapItemIc = ivAsapItemIc;
    this.tvAsapItemCode = tvAsapItemCode;
    this.tvAsapItemTitle = tvAsapItemTitle;
    this.tvAsapNominalPayment = tvAsapNominalPayment;
    this.tvDenomText = tvDenomText;
    this.tvPay = tvPay;
    this.vAsapItemSeparator = vAsapItemSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not turned into params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.asap_item_holder, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsapItemHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // because cl_denom is checked first, a root missing both cl_denom and tv_pay reports
      // cl_denom.
      id = R.ViewIds.cl_denom;
      ConstraintLayout clDenom = ViewBindings.findChildViewById(rootView, id);
      if (clDenom == null) {
        break missingId;
      }

      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.iv_asap_item_ic;
      AppCompatImageView ivAsapItemIc = ViewBindings.findChildViewById(rootView, id);
      if (ivAsapItemIc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_item_code;
      TextView tvAsapItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapItemCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_item_title;
      TextView tvAsapItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapItemTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_nominal_payment;
      TextView tvAsapNominalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapNominalPayment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_denom_text;
      TextView tvDenomText = ViewBindings.findChildViewById(rootView, id);
      if (tvDenomText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.ViewIds.v_asap_item_separator;
      View vAsapItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vAsapItemSeparator == null) {
        break missingId;
      }

      // The root cast runs only after all nine children were found, so a root that is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here.
      return new AsapItemHolderBinding((ConstraintLayout) rootView, clDenom, guideline, ivAsapItemIc,
          tvAsapItemCode, tvAsapItemTitle, tvAsapNominalPayment, tvDenomText, tvPay,
          vAsapItemSeparator);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
