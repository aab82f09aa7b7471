/*
 * Binds the payment type layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * inflate creates the tree from R.layout.component_payment_type and passes the root to bind, which
 * resolves eighteen child views by id, among them buttons, a radio button, a divider, a
 * RecyclerView and several TextViews. Every one is required, so a binding exists only when the
 * layout provides all of them, and callers then work through its final fields.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lorneto.food.R;

public final class ComponentPaymentTypeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it with the
   * same type.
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
  public final LinearLayout lineTopTitle;

  /**
   * Declared as AppCompatRadioButton, so the view with id mb_arrow_right must be that type or a
   * subclass; a view of another type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton mbArrowRight;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final MaterialDivider mdInqPaymentList;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager; the
   * binding supplies only the reference.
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
   * Takes the nineteen views in the same order as the fields; since many neighbouring parameters
   * share a type, such as the seven TextViews at the end, swapping two arguments compiles but
   * binds the wrong views.
   */
  public ComponentPaymentTypeBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent and no attachment, so the root LinearLayout gets no layout params from
   * its layout_ attributes.
   */
  @NonNull
  public static ComponentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below so that
    // bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.component_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPaymentTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow the field order, which is alphabetical by id from btn_paylater to
    // tv_subtitle_pay, and stop at the first miss. If the layout lacked both rv_inq_payment_list
    // and tv_name_pay, the first ten checks pass, the eleventh breaks on rv_inq_payment_list, and
    // tv_name_pay is never checked, so adding one missing view can surface the next.
    missingId: {
      id = R.id.btn_paylater;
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

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout, with all ids present, still fails here with ClassCastException.
      return new ComponentPaymentTypeBinding((LinearLayout) rootView, btnPaylater, btnTopup,
          clPaymentType, image, ivTypePay, lineBottom, lineTopTitle, mbArrowRight, mbBadge,
          mdInqPaymentList, rvInqPaymentList, title, tvAppNotInstalled, tvDescPay, tvLessPayment,
          tvNamePay, tvPoinPay, tvSubtitlePay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
