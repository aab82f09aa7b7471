/*
 * Holds direct references to each child view of the component_courier_payment_type layout, so
 * callers reach them without repeated lookups. Creation runs one way: either inflate overload
 * builds the view tree from the layout and hands its root to bind. bind resolves each id in a
 * fixed order and passes the found views to the constructor. It fails fast with a
 * NullPointerException naming the first id not found, so a binding returned by bind holds all
 * eighteen child views. The root must be a LinearLayout, since bind casts it to one.
 */
package com.lorneto.courier.databinding;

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
import com.lorneto.courier.R;

public final class ComponentCourierPaymentTypeBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind stores the very view it was given, cast to LinearLayout, and
   * getRoot returns it unchanged.
   */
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

  /**
   * Stores the given views as they are, with no checks of its own; only the bind path confirms
   * that each view was actually found, so calling this directly skips that guarantee.
   */
  public ComponentCourierPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPaylater, @NonNull MaterialButton btnTopup,
      @NonNull ConstraintLayout clPaymentType, @NonNull ImageView image,
      @NonNull ImageView ivTypePay, @NonNull LinearLayout lineBottom,
      @NonNull LinearLayout lineTopTitle, @NonNull AppCompatRadioButton mbArrowRight,
      @NonNull MaterialButton mbBadge, @NonNull MaterialDivider mdInqPaymentList,
      @NonNull RecyclerView rvInqPaymentList, @NonNull TextView title,
      @NonNull TextView tvAppNotInstalled, @NonNull TextView tvDescPay,
      @NonNull TextView tvLessPayment, @NonNull TextView tvNamePay,
      @NonNull TextView tvPoinPay, @NonNull TextView tvSubtitlePay) {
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
  public static ComponentCourierPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the tree stays detached until the caller adds
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only supplies layout params during inflation. Attaching through
    // a separate addView keeps the returned root as this layout's own root rather than the parent,
    // which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.component_courier_payment_type, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception comes after the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentCourierPaymentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both btn_topup and title are absent, only btn_topup is named.
      id = R.id.btn_paylater;
      // findChildViewById searches beneath rootView, and its result type is inferred from the
      // assignment. A view of another class carrying this id would therefore fail with
      // ClassCastException instead of being reported as missing.
      MaterialButton btnPaylater = ViewBindings.findChildViewById(rootView, id);
      if (btnPaylater == null) {
        break missingId;
      }

      id = R.id.btn_topup;
      MaterialButton btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.cl_payment_type;
      ConstraintLayout clPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentType == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_type_pay;
      ImageView ivTypePay = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePay == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top_title;
      LinearLayout lineTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTopTitle == null) {
        break missingId;
      }

      id = R.id.mb_arrow_right;
      AppCompatRadioButton mbArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (mbArrowRight == null) {
        break missingId;
      }

      id = R.id.mb_badge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.id.md_inq_payment_list;
      MaterialDivider mdInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (mdInqPaymentList == null) {
        break missingId;
      }

      id = R.id.rv_inq_payment_list;
      RecyclerView rvInqPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvInqPaymentList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_app_not_installed;
      TextView tvAppNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotInstalled == null) {
        break missingId;
      }

      id = R.id.tv_desc_pay;
      TextView tvDescPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPay == null) {
        break missingId;
      }

      id = R.id.tv_less_payment;
      TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLessPayment == null) {
        break missingId;
      }

      id = R.id.tv_name_pay;
      TextView tvNamePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePay == null) {
        break missingId;
      }

      id = R.id.tv_poin_pay;
      TextView tvPoinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinPay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_pay;
      TextView tvSubtitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ComponentCourierPaymentTypeBinding((LinearLayout) rootView, btnPaylater, btnTopup,
          clPaymentType, image, ivTypePay, lineBottom, lineTopTitle, mbArrowRight, mbBadge,
          mdInqPaymentList, rvInqPaymentList, title, tvAppNotInstalled, tvDescPay, tvLessPayment,
          tvNamePay, tvPoinPay, tvSubtitlePay);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.lorneto.courier:id/btn_topup".
    String missingId = rootView.getResources().getResourceName(id);
    // Yields, for example, "Missing required view with ID: com.lorneto.courier:id/btn_topup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
