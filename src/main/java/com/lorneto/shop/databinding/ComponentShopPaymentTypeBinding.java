/*
 * Binds the payment-type row layout: a LinearLayout root with eighteen required descendants, among
 * them buttons, images, nested layouts, a divider, a RecyclerView and seven text views. Both
 * inflate overloads inflate the layout resource and end in bind. bind looks up every child by id
 * in one fixed sequence and builds the binding only after the last lookup succeeds. The first
 * absent id stops the sequence and is reported by resource name in a NullPointerException. All
 * fields are final and fixed by the constructor, so one binding instance always points at one view
 * tree.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lorneto.shop.R;

public final class ComponentShopPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPaylater;

  @NonNull
  public final MaterialButton btnTopup;

  @NonNull
  public final ConstraintLayout clPaymentType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivTypePay;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineTopTitle;

  /**
   * Typed as AppCompatRadioButton, so code using this field gets radio button members such as the
   * checked state, not MaterialButton ones.
   */
  @NonNull
  public final AppCompatRadioButton mbArrowRight;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final MaterialDivider mdInqPaymentList;

  /**
   * The binding attaches no adapter or layout manager to this list; whoever uses the binding has
   * to set them.
   */
  @NonNull
  public final RecyclerView rvInqPaymentList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppNotInstalled;

  @NonNull
  public final TextView tvDescPay;

  @NonNull
  public final TextView tvLessPayment;

  @NonNull
  public final TextView tvNamePay;

  @NonNull
  public final TextView tvPoinPay;

  @NonNull
  public final TextView tvSubtitlePay;

  /**
   * Takes the root followed by the eighteen children in field order, and bind passes them by
   * position. Seven of them are TextViews, so swapping two of those arguments would still compile
   * while binding the wrong views.
   */
  public ComponentShopPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPaylater, @NonNull MaterialButton btnTopup,
      @NonNull ConstraintLayout clPaymentType, @NonNull ImageView image,
      @NonNull ImageView ivTypePay, @NonNull LinearLayout lineBottom,
      @NonNull LinearLayout lineTopTitle, @NonNull AppCompatRadioButton mbArrowRight,
      @NonNull MaterialButton mbBadge, @NonNull MaterialDivider mdInqPaymentList,
      @NonNull RecyclerView rvInqPaymentList, @NonNull TextView title,
      @NonNull TextView tvAppNotInstalled, @NonNull TextView tvDescPay,
      @NonNull TextView tvLessPayment, @NonNull TextView tvNamePay, @NonNull TextView tvPoinPay,
      @NonNull TextView tvSubtitlePay) {
    this.rootView = rootView;
    this.btnPaylater = btnPaylater;
    this.btnTopup = btnTopup;
    this.clPaymentType = clPaymentType;
    this.image = image;
    this.ivTypePay = ivTypePay;
    this.lineBottom = lineBottom;
    this.lineTopTitle = lineTopTitle;
    this.mbArrowRight = mbArrowRight;
    this.mbBadge = mbBadge;
    this.mdInqPaymentList = mdInqPaymentList;
    this.rvInqPaymentList = rvInqPaymentList;
    this.title = title;
    this.tvAppNotInstalled = tvAppNotInstalled;
    this.tvDescPay = tvDescPay;
    this.tvLessPayment = tvLessPayment;
    this.tvNamePay = tvNamePay;
    this.tvPoinPay = tvPoinPay;
    this.tvSubtitlePay = tvSubtitlePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShopPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps default layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout params, and the explicit addView
    // below does the attaching when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_shop_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopPaymentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // findChildViewById checks the root's children in order and returns the first match, so if
      // an id occurs more than once in the tree the earliest one in child order is bound.
      id = R.IdRes2.btn_paylater;
      MaterialButton btnPaylater = ViewBindings.findChildViewById(rootView, id);
      if (btnPaylater == null) {
        break missingId;
      }

      id = R.IdRes2.btn_topup;
      MaterialButton btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.IdRes2.cl_payment_type;
      ConstraintLayout clPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentType == null) {
        break missingId;
      }

      // Generic ids such as image and title are matched anywhere under the root, including inside
      // nested layouts such as clPaymentType.
      id = R.IdRes2.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.IdRes2.iv_type_pay;
      ImageView ivTypePay = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePay == null) {
        break missingId;
      }

      id = R.IdRes2.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.IdRes2.line_top_title;
      LinearLayout lineTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTopTitle == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a view with this id that is not an
      // AppCompatRadioButton throws ClassCastException here rather than reaching the missing-view
      // path.
      id = R.IdRes2.mb_arrow_right;
      AppCompatRadioButton mbArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (mbArrowRight == null) {
        break missingId;
      }

      id = R.IdRes2.mb_badge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.IdRes2.md_inq_payment_list;
      MaterialDivider mdInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (mdInqPaymentList == null) {
        break missingId;
      }

      id = R.IdRes2.rv_inq_payment_list;
      RecyclerView rvInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvInqPaymentList == null) {
        break missingId;
      }

      id = R.IdRes2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.IdRes2.tv_app_not_installed;
      TextView tvAppNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotInstalled == null) {
        break missingId;
      }

      id = R.IdRes2.tv_desc_pay;
      TextView tvDescPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPay == null) {
        break missingId;
      }

      id = R.IdRes2.tv_less_payment;
      TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLessPayment == null) {
        break missingId;
      }

      id = R.IdRes2.tv_name_pay;
      TextView tvNamePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePay == null) {
        break missingId;
      }

      id = R.IdRes2.tv_poin_pay;
      TextView tvPoinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinPay == null) {
        break missingId;
      }

      id = R.IdRes2.tv_subtitle_pay;
      TextView tvSubtitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePay == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. If only tv_subtitle_pay were absent, the
      // block would be left at the last check and the error would name tv_subtitle_pay, even
      // though the other seventeen views were found.
      return new ComponentShopPaymentTypeBinding((LinearLayout) rootView, btnPaylater, btnTopup,
          clPaymentType, image, ivTypePay, lineBottom, lineTopTitle, mbArrowRight, mbBadge,
          mdInqPaymentList, rvInqPaymentList, title, tvAppNotInstalled, tvDescPay, tvLessPayment,
          tvNamePay, tvPoinPay, tvSubtitlePay);
    }
    // Resolving the name here, after the block, gives one throw site shared by all eighteen
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
