/*
 * Builds a holder for the component_ride_payment_type layout: a LinearLayout root and nineteen
 * child views, including buttons, image views, nested layouts, a divider, a RecyclerView and seven
 * TextViews. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * all nineteen children by ID in the order their fields are declared and calls the constructor
 * only after every lookup succeeds. On the first missing ID it stops and throws, so a holder
 * returned by bind never has a null field. Each lookup also fixes the Java type the view must
 * have.
 */
package com.lorneto.ride.databinding;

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
import com.lorneto.ride.R;

public final class ComponentRidePaymentTypeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same instance.
   */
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
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lineTopTitle;

  /**
   * Typed as AppCompatRadioButton, and the lookup in bind uses that type too. The view with this
   * ID must be that class or a subclass, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton mbArrowRight;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final MaterialDivider mdInqPaymentList;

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

  public ComponentRidePaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPaylater, @NonNull MaterialButton btnTopup,
      @NonNull ConstraintLayout clPaymentType, @NonNull ImageView image,
      @NonNull ImageView ivTypePay, @NonNull LinearLayout lineBottom,
      @NonNull LinearLayout lineTop, @NonNull LinearLayout lineTopTitle,
      @NonNull AppCompatRadioButton mbArrowRight, @NonNull MaterialButton mbBadge,
      @NonNull MaterialDivider mdInqPaymentList, @NonNull RecyclerView rvInqPaymentList,
      @NonNull TextView title, @NonNull TextView tvAppNotInstalled, @NonNull TextView tvDescPay,
      @NonNull TextView tvLessPayment, @NonNull TextView tvNamePay, @NonNull TextView tvPoinPay,
      @NonNull TextView tvSubtitlePay) {
    this.rootView = rootView;
    this.btnPaylater = btnPaylater;
    this.btnTopup = btnTopup;
    this.clPaymentType = clPaymentType;
    this.image = image;
    this.ivTypePay = ivTypePay;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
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
  public static ComponentRidePaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach. The root comes back
    // detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRidePaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater so it returns the layout root instead of the parent, which is
    // what bind expects. Attaching, when asked for, is a separate addView call.
    View root = inflater.inflate(R.layout.component_ride_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRidePaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this labeled block if the view is absent. After
    // a break, id holds the ID that was not found, and the throw below reports it.
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names only the
      // first of them in this sequence, starting with btn_paylater.
      id = R.ViewIds.btn_paylater;
      MaterialButton btnPaylater = ViewBindings.findChildViewById(rootView, id);
      if (btnPaylater == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup;
      MaterialButton btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.ViewIds.cl_payment_type;
      ConstraintLayout clPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentType == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.iv_type_pay;
      ImageView ivTypePay = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePay == null) {
        break missingId;
      }

      id = R.ViewIds.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.ViewIds.line_top;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.ViewIds.line_top_title;
      LinearLayout lineTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTopTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mb_arrow_right;
      // findChildViewById is generic, so assigning its result to an AppCompatRadioButton inserts a
      // cast. A view of another class with this ID fails here with ClassCastException rather than
      // returning null.
      AppCompatRadioButton mbArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (mbArrowRight == null) {
        break missingId;
      }

      id = R.ViewIds.mb_badge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.ViewIds.md_inq_payment_list;
      MaterialDivider mdInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (mdInqPaymentList == null) {
        break missingId;
      }

      id = R.ViewIds.rv_inq_payment_list;
      RecyclerView rvInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvInqPaymentList == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_app_not_installed;
      TextView tvAppNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotInstalled == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc_pay;
      TextView tvDescPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_less_payment;
      TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLessPayment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_pay;
      TextView tvNamePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_poin_pay;
      TextView tvPoinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinPay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_pay;
      TextView tvSubtitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePay == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The cast of rootView still
      // throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new ComponentRidePaymentTypeBinding((LinearLayout) rootView, btnPaylater, btnTopup,
          clPaymentType, image, ivTypePay, lineBottom, lineTop, lineTopTitle, mbArrowRight, mbBadge,
          mdInqPaymentList, rvInqPaymentList, title, tvAppNotInstalled, tvDescPay, tvLessPayment,
          tvNamePay, tvPoinPay, tvSubtitlePay);
    }
    // getResourceName converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
