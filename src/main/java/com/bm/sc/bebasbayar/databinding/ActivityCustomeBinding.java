/*
 * Gives typed access to the views of the activity_custome layout: the pay and print buttons, the
 * NominalEditText etFee and 24 TextView, ImageView and layout views, all held in final fields.
 * Callers go through an inflate method, which inflates the layout and hands its root to bind, or
 * call bind on a view tree they already have. bind looks up all 27 child ids in a fixed order and
 * builds the instance only once every one has been found. The first id that is absent ends the
 * search with an exception that names it. getRoot returns the ScrollView at the top of that tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

public final class ActivityCustomeBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ScrollView, so a layout with a
   * different root type fails with ClassCastException, but only after all 27 child lookups have
   * succeeded.
   */
  public final ScrollView rootView;

  /**
   * Each annotated field is final and is set once from a non-null lookup result in bind, so it
   * holds the same view for the life of the binding.
   */
  @NonNull public final Button btnPay;

  @NonNull public final Button btnPrint;

  @NonNull public final NominalEditText etFee;

  @NonNull public final ImageView merchantImg;

  @NonNull public final TextView merchantTujuan;

  @NonNull public final TextView merchantTujuanLabel;

  @NonNull public final TextView merchantTujuanSub;

  @NonNull public final TextView nominalCur;

  @NonNull public final TextView nominalCurDetail;

  @NonNull public final TextView nominalCurPersen;

  @NonNull public final TextView qrBalance;

  @NonNull public final TextView qrBalanceLabel;

  @NonNull public final RelativeLayout qrBalanceLayout;

  @NonNull public final FrameLayout qrDetails;

  @NonNull public final FrameLayout qrDetailsPersen;

  @NonNull public final TextView qrPay;

  @NonNull public final TextView qrTujuan;

  @NonNull public final RelativeLayout rlInfoTip;

  @NonNull public final RelativeLayout rlInfoTipQr;

  @NonNull public final RelativeLayout rlInfoTipQrPersen;

  @NonNull public final TextView successMsg;

  @NonNull public final LinearLayout successPoinLayout;

  @NonNull public final TextView successPoinMsg;

  @NonNull public final TextView successTitle;

  @NonNull public final TextView tvFeeDetail;

  @NonNull public final TextView tvFeePersen;

  @NonNull public final TextView tvInfoTip;

  /**
   * Stores each reference as given and checks none of them. bind is the path that ensures every
   * argument is non-null before calling this, so code that constructs the binding directly takes
   * on that duty.
   */
  public ActivityCustomeBinding(@NonNull ScrollView rootView, @NonNull Button btnPay,
      @NonNull Button btnPrint, @NonNull NominalEditText etFee, @NonNull ImageView merchantImg,
      @NonNull TextView merchantTujuan, @NonNull TextView merchantTujuanLabel,
      @NonNull TextView merchantTujuanSub, @NonNull TextView nominalCur,
      @NonNull TextView nominalCurDetail, @NonNull TextView nominalCurPersen,
      @NonNull TextView qrBalance, @NonNull TextView qrBalanceLabel,
      @NonNull RelativeLayout qrBalanceLayout, @NonNull FrameLayout qrDetails,
      @NonNull FrameLayout qrDetailsPersen, @NonNull TextView qrPay, @NonNull TextView qrTujuan,
      @NonNull RelativeLayout rlInfoTip, @NonNull RelativeLayout rlInfoTipQr,
      @NonNull RelativeLayout rlInfoTipQrPersen, @NonNull TextView successMsg,
      @NonNull LinearLayout successPoinLayout, @NonNull TextView successPoinMsg,
      @NonNull TextView successTitle, @NonNull TextView tvFeeDetail, @NonNull TextView tvFeePersen,
      @NonNull TextView tvInfoTip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPrint = btnPrint;
    this.etFee = etFee;
    this.merchantImg = merchantImg;
    this.merchantTujuan = merchantTujuan;
    this.merchantTujuanLabel = merchantTujuanLabel;
    this.merchantTujuanSub = merchantTujuanSub;
    this.nominalCur = nominalCur;
    this.nominalCurDetail = nominalCurDetail;
    this.nominalCurPersen = nominalCurPersen;
    this.qrBalance = qrBalance;
    this.qrBalanceLabel = qrBalanceLabel;
    this.qrBalanceLayout = qrBalanceLayout;
    this.qrDetails = qrDetails;
    this.qrDetailsPersen = qrDetailsPersen;
    this.qrPay = qrPay;
    this.qrTujuan = qrTujuan;
    this.rlInfoTip = rlInfoTip;
    this.rlInfoTipQr = rlInfoTipQr;
    this.rlInfoTipQrPersen = rlInfoTipQrPersen;
    this.successMsg = successMsg;
    this.successPoinLayout = successPoinLayout;
    this.successPoinMsg = successPoinMsg;
    this.successTitle = successTitle;
    this.tvFeeDetail = tvFeeDetail;
    this.tvFeePersen = tvFeePersen;
    this.tvInfoTip = tvInfoTip;
  }

  /**
   * Meets the ViewBinding contract with the narrower ScrollView return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is not attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // parameters. Attaching is done by hand below because LayoutInflater returns the parent, not
    // the inflated view, when it attaches itself, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.activity_custome, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When the labeled block is left early it still holds
    // the id that was not found, and the message after the block is built from it.
    int id;
    // Each lookup leaves this block on the first null, and later ids are not searched. If
    // btn_print and et_fee were both absent, for example, the search stops at btn_print and only
    // btn_print is named in the exception.
    missingId: {
      id = R.ViewIds.btn_pay;
      // findChildViewById returns null when no view under rootView has the id. The result type
      // comes from the assignment, so a view of another class under that id fails here with
      // ClassCastException, not through the null path.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.et_fee;
      // The et_fee view must be a NominalEditText or a subclass of it for this assignment to
      // succeed.
      NominalEditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.ViewIds.merchant_img;
      ImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.ViewIds.merchant_tujuan;
      TextView merchantTujuan = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuan == null) {
        break missingId;
      }

      id = R.ViewIds.merchant_tujuan_label;
      TextView merchantTujuanLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuanLabel == null) {
        break missingId;
      }

      id = R.ViewIds.merchant_tujuan_sub;
      TextView merchantTujuanSub = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuanSub == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_cur;
      TextView nominalCur = ViewBindings.findChildViewById(rootView, id);
      if (nominalCur == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_cur_detail;
      TextView nominalCurDetail = ViewBindings.findChildViewById(rootView, id);
      if (nominalCurDetail == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_cur_persen;
      TextView nominalCurPersen = ViewBindings.findChildViewById(rootView, id);
      if (nominalCurPersen == null) {
        break missingId;
      }

      id = R.ViewIds.qr_balance;
      TextView qrBalance = ViewBindings.findChildViewById(rootView, id);
      if (qrBalance == null) {
        break missingId;
      }

      id = R.ViewIds.qr_balance_label;
      TextView qrBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrBalanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.qr_balance_layout;
      RelativeLayout qrBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrBalanceLayout == null) {
        break missingId;
      }

      id = R.ViewIds.qr_details;
      FrameLayout qrDetails = ViewBindings.findChildViewById(rootView, id);
      if (qrDetails == null) {
        break missingId;
      }

      id = R.ViewIds.qr_details_persen;
      FrameLayout qrDetailsPersen = ViewBindings.findChildViewById(rootView, id);
      if (qrDetailsPersen == null) {
        break missingId;
      }

      id = R.ViewIds.qr_pay;
      TextView qrPay = ViewBindings.findChildViewById(rootView, id);
      if (qrPay == null) {
        break missingId;
      }

      id = R.ViewIds.qr_tujuan;
      TextView qrTujuan = ViewBindings.findChildViewById(rootView, id);
      if (qrTujuan == null) {
        break missingId;
      }

      id = R.ViewIds.rl_info_tip;
      RelativeLayout rlInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTip == null) {
        break missingId;
      }

      id = R.ViewIds.rl_info_tip_qr;
      RelativeLayout rlInfoTipQr = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTipQr == null) {
        break missingId;
      }

      id = R.ViewIds.rl_info_tip_qr_persen;
      RelativeLayout rlInfoTipQrPersen = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTipQrPersen == null) {
        break missingId;
      }

      id = R.ViewIds.success_msg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.ViewIds.success_poin_layout;
      LinearLayout successPoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (successPoinLayout == null) {
        break missingId;
      }

      id = R.ViewIds.success_poin_msg;
      TextView successPoinMsg = ViewBindings.findChildViewById(rootView, id);
      if (successPoinMsg == null) {
        break missingId;
      }

      id = R.ViewIds.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fee_detail;
      TextView tvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fee_persen;
      TextView tvFeePersen = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePersen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views, which is what allows every field to be
      // marked NonNull.
      return new ActivityCustomeBinding((ScrollView) rootView, btnPay, btnPrint, etFee, merchantImg,
          merchantTujuan, merchantTujuanLabel, merchantTujuanSub, nominalCur, nominalCurDetail,
          nominalCurPersen, qrBalance, qrBalanceLabel, qrBalanceLayout, qrDetails, qrDetailsPersen,
          qrPay, qrTujuan, rlInfoTip, rlInfoTipQr, rlInfoTipQrPersen, successMsg,
          successPoinLayout, successPoinMsg, successTitle, tvFeeDetail, tvFeePersen, tvInfoTip);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding or null result is ever returned: a missing view always ends in this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
