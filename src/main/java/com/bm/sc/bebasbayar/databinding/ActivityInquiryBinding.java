/*
 * Binds the views of the activity_inquiry layout to final typed fields: a ConstraintLayout root
 * and 33 descendants, covering balance, discount and voucher rows, a pay control, two
 * RecyclerViews and a NestedScrollView. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves every field by id in declaration order and hands the
 * results to the constructor. If any id is not found, it throws NullPointerException naming that
 * id instead of returning a partial binding. Once built, an instance only holds references; it
 * does no further lookups and keeps no other state.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityInquiryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUpFirst;

  /**
   * Typed as plain View, so bind accepts any view class under balance_container. The same holds
   * for discountContainer, separator1, separator2 and voucherContainer.
   */
  @NonNull
  public final View balanceContainer;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final ImageView balanceLogo;

  @NonNull
  public final TextView balanceNominal;

  @NonNull
  public final AppCompatButton btnDeposit;

  /**
   * A ConstraintLayout rather than a button class, so click handling has to go on this layout
   * view.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView btnPayImg;

  @NonNull
  public final TextView btnPayLabel;

  @NonNull
  public final TextView btnPayNominal;

  @NonNull
  public final View discountContainer;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ImageView discountLogo;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to the views it references,
   * so one call here shows or hides several views together.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupHideShow;

  /**
   * A Layer, not a Group, despite the field name, so it has Layer's API and not Group's.
   */
  @NonNull
  public final Layer groupVoucher;

  /**
   * Found by id among the root's descendants, so it is a separate ConstraintLayout nested below
   * rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ImageView logoProduct;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final RecyclerView rvDetailPayment;

  @NonNull
  public final NestedScrollView scrollviewStruk;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvHeaderProduct;

  @NonNull
  public final TextView tvHeaderProductDesc;

  @NonNull
  public final TextView tvRincianHeader;

  @NonNull
  public final TextView tvRincianLabel;

  @NonNull
  public final ImageView voucherChevron;

  @NonNull
  public final View voucherContainer;

  @NonNull
  public final TextView voucherLabel;

  @NonNull
  public final TextView voucherLabelAccepted;

  @NonNull
  public final ImageView voucherLogo;

  /**
   * bind passes the resolved views in field order. Many parameters share a type, so swapping two
   * TextView or ImageView arguments would still compile but wire each field to the wrong view.
   */
  public ActivityInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowUpFirst, @NonNull View balanceContainer,
      @NonNull TextView balanceLabel, @NonNull ImageView balanceLogo,
      @NonNull TextView balanceNominal, @NonNull AppCompatButton btnDeposit,
      @NonNull ConstraintLayout btnPay, @NonNull ImageView btnPayImg,
      @NonNull TextView btnPayLabel, @NonNull TextView btnPayNominal,
      @NonNull View discountContainer, @NonNull TextView discountLabel,
      @NonNull ImageView discountLogo, @NonNull Group groupDiscount, @NonNull Group groupHideShow,
      @NonNull Layer groupVoucher, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ImageView logoProduct, @NonNull MaterialCardView materialCardView,
      @NonNull RecyclerView rvDetailInfo, @NonNull RecyclerView rvDetailPayment,
      @NonNull NestedScrollView scrollviewStruk, @NonNull View separator1,
      @NonNull View separator2, @NonNull TextView tvHeaderProduct,
      @NonNull TextView tvHeaderProductDesc, @NonNull TextView tvRincianHeader,
      @NonNull TextView tvRincianLabel, @NonNull ImageView voucherChevron,
      @NonNull View voucherContainer, @NonNull TextView voucherLabel,
      @NonNull TextView voucherLabelAccepted, @NonNull ImageView voucherLogo) {
    this.rootView = rootView;
    this.arrowUpFirst = arrowUpFirst;
    this.balanceContainer = balanceContainer;
    this.balanceLabel = balanceLabel;
    this.balanceLogo = balanceLogo;
    this.balanceNominal = balanceNominal;
    this.btnDeposit = btnDeposit;
    this.btnPay = btnPay;
    this.btnPayImg = btnPayImg;
    this.btnPayLabel = btnPayLabel;
    this.btnPayNominal = btnPayNominal;
    this.discountContainer = discountContainer;
    this.discountLabel = discountLabel;
    this.discountLogo = discountLogo;
    this.groupDiscount = groupDiscount;
    this.groupHideShow = groupHideShow;
    this.groupVoucher = groupVoucher;
    this.layoutConstraint = layoutConstraint;
    this.logoProduct = logoProduct;
    this.materialCardView = materialCardView;
    this.rvDetailInfo = rvDetailInfo;
    this.rvDetailPayment = rvDetailPayment;
    this.scrollviewStruk = scrollviewStruk;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tvHeaderProduct = tvHeaderProduct;
    this.tvHeaderProductDesc = tvHeaderProductDesc;
    this.tvRincianHeader = tvRincianHeader;
    this.tvRincianLabel = tvRincianLabel;
    this.voucherChevron = voucherChevron;
    this.voucherContainer = voucherContainer;
    this.voucherLabel = voucherLabel;
    this.voucherLabelAccepted = voucherLabelAccepted;
    this.voucherLogo = voucherLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast from its argument, so it is the top view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params are generated from it. Attachment happens separately
    // below, which lets bind run on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the nullable annotation does not
      // cover this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.arrow_up_first;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of another class under this id throws ClassCastException at the assignment instead of
      // breaking out.
      ImageView arrowUpFirst = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpFirst == null) {
        break missingId;
      }

      id = R.ViewIds.balance_container;
      View balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.balance_logo;
      ImageView balanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (balanceLogo == null) {
        break missingId;
      }

      id = R.ViewIds.balance_nominal;
      TextView balanceNominal = ViewBindings.findChildViewById(rootView, id);
      if (balanceNominal == null) {
        break missingId;
      }

      id = R.ViewIds.btn_deposit;
      AppCompatButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay;
      ConstraintLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay_img;
      ImageView btnPayImg = ViewBindings.findChildViewById(rootView, id);
      if (btnPayImg == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay_label;
      TextView btnPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay_nominal;
      TextView btnPayNominal = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNominal == null) {
        break missingId;
      }

      id = R.ViewIds.discount_container;
      View discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.ViewIds.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.discount_logo;
      ImageView discountLogo = ViewBindings.findChildViewById(rootView, id);
      if (discountLogo == null) {
        break missingId;
      }

      id = R.ViewIds.group_discount;
      // Group and Layer helpers are looked up like ordinary views, so a layout without them fails
      // here just as it would for a missing TextView.
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.group_hide_show;
      Group groupHideShow = ViewBindings.findChildViewById(rootView, id);
      if (groupHideShow == null) {
        break missingId;
      }

      id = R.ViewIds.group_voucher;
      Layer groupVoucher = ViewBindings.findChildViewById(rootView, id);
      if (groupVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.ViewIds.logo_product;
      ImageView logoProduct = ViewBindings.findChildViewById(rootView, id);
      if (logoProduct == null) {
        break missingId;
      }

      id = R.ViewIds.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The two RecyclerViews come back as bare views; no adapter or layout manager is set here,
      // so callers must supply both before any rows appear.
      id = R.ViewIds.rv_detail_info;
      RecyclerView rvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailInfo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_detail_payment;
      RecyclerView rvDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPayment == null) {
        break missingId;
      }

      // Only the scroll container is bound here; whatever it scrolls is reached through the other
      // fields, which bind looks up from rootView and not from this view.
      id = R.ViewIds.scrollview_struk;
      NestedScrollView scrollviewStruk = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStruk == null) {
        break missingId;
      }

      id = R.ViewIds.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.ViewIds.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header_product;
      TextView tvHeaderProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderProduct == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header_product_desc;
      TextView tvHeaderProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderProductDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rincian_header;
      TextView tvRincianHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRincianHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rincian_label;
      TextView tvRincianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRincianLabel == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_chevron;
      ImageView voucherChevron = ViewBindings.findChildViewById(rootView, id);
      if (voucherChevron == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      View voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_label;
      TextView voucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherLabel == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_label_accepted;
      TextView voucherLabelAccepted = ViewBindings.findChildViewById(rootView, id);
      if (voucherLabelAccepted == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_logo;
      ImageView voucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (voucherLogo == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. The root is cast to ConstraintLayout only
      // at this point, so a missing view is reported before a wrong root type, which throws
      // ClassCastException here.
      return new ActivityInquiryBinding((ConstraintLayout) rootView, arrowUpFirst, balanceContainer,
          balanceLabel, balanceLogo, balanceNominal, btnDeposit, btnPay, btnPayImg, btnPayLabel,
          btnPayNominal, discountContainer, discountLabel, discountLogo, groupDiscount,
          groupHideShow, groupVoucher, layoutConstraint, logoProduct, materialCardView, rvDetailInfo,
          rvDetailPayment, scrollviewStruk, separator1, separator2, tvHeaderProduct,
          tvHeaderProductDesc, tvRincianHeader, tvRincianLabel, voucherChevron, voucherContainer,
          voucherLabel, voucherLabelAccepted, voucherLogo);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // discount_label is absent, the eleven lookups before it succeed, id becomes
    // R.ViewIds.discount_label, and the message ends with the package-qualified resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
