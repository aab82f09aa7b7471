/*
 * Holds direct references to the 29 child views of the activity_qr_pay layout, plus its ScrollView
 * root, so callers avoid repeated ID lookups. Control runs one way: either inflate method builds
 * the layout and hands its root to bind. bind fetches each child by ID in a fixed order and passes
 * all of them to the constructor. If any lookup comes back null, bind throws instead, so a binding
 * exists only when every listed view was found. The object holds no state beyond these final
 * references.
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
import com.library.andexert.RippleView;

/**
 * Implementing ViewBinding means generic code can get the layout root through getRoot without
 * knowing this class's fields.
 */
public final class ActivityQrPayBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final RippleView btnTopUpForm;

  @NonNull
  public final NominalEditText etFee;

  @NonNull
  public final ImageView merchantImg;

  @NonNull
  public final TextView merchantTujuan;

  @NonNull
  public final TextView merchantTujuanLabel;

  @NonNull
  public final TextView merchantTujuanSub;

  @NonNull
  public final TextView nominalCur;

  @NonNull
  public final TextView nominalCurDetail;

  @NonNull
  public final TextView nominalCurPersen;

  @NonNull
  public final TextView qrBalance;

  @NonNull
  public final TextView qrBalanceLabel;

  @NonNull
  public final LinearLayout qrBalanceLayout;

  @NonNull
  public final FrameLayout qrDetails;

  @NonNull
  public final FrameLayout qrDetailsPersen;

  @NonNull
  public final TextView qrPay;

  @NonNull
  public final TextView qrTujuan;

  @NonNull
  public final RelativeLayout rlInfoTip;

  @NonNull
  public final RelativeLayout rlInfoTipQr;

  @NonNull
  public final RelativeLayout rlInfoTipQrPersen;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final LinearLayout successPoinLayout;

  @NonNull
  public final TextView successPoinMsg;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvFeePersen;

  @NonNull
  public final TextView tvInfoTip;

  /**
   * Stores each argument as given, with no null checks or type checks. Only bind guarantees that
   * all 29 views exist and come from one inflated tree, so a direct caller must uphold that
   * itself.
   */
  public ActivityQrPayBinding(@NonNull ScrollView rootView, @NonNull Button btnPay,
      @NonNull Button btnPrint, @NonNull Button btnTopUp, @NonNull RippleView btnTopUpForm,
      @NonNull NominalEditText etFee, @NonNull ImageView merchantImg,
      @NonNull TextView merchantTujuan, @NonNull TextView merchantTujuanLabel,
      @NonNull TextView merchantTujuanSub, @NonNull TextView nominalCur,
      @NonNull TextView nominalCurDetail, @NonNull TextView nominalCurPersen,
      @NonNull TextView qrBalance, @NonNull TextView qrBalanceLabel,
      @NonNull LinearLayout qrBalanceLayout, @NonNull FrameLayout qrDetails,
      @NonNull FrameLayout qrDetailsPersen, @NonNull TextView qrPay, @NonNull TextView qrTujuan,
      @NonNull RelativeLayout rlInfoTip, @NonNull RelativeLayout rlInfoTipQr,
      @NonNull RelativeLayout rlInfoTipQrPersen, @NonNull TextView successMsg,
      @NonNull LinearLayout successPoinLayout, @NonNull TextView successPoinMsg,
      @NonNull TextView successTitle, @NonNull TextView tvFeeDetail, @NonNull TextView tvFeePersen,
      @NonNull TextView tvInfoTip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPrint = btnPrint;
    this.btnTopUp = btnTopUp;
    this.btnTopUpForm = btnTopUpForm;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the layout's top-level ScrollView, the single view to attach or display. Every other
    // field points at a descendant of it.
    return rootView;
  }

  @NonNull
  public static ActivityQrPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater cannot resolve the root's layout_ attributes against
    // a container; these are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_qr_pay, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException. The view is added only after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // A break from this labeled block skips the constructor call and jumps straight to the error
    // lines after the block. Reaching the return inside it requires every lookup to succeed.
    missingId: {
      // Example trace: if btn_pay is found but btn_print is absent, id still holds R.id.btn_print
      // when the break runs. The exception then names btn_print, and no later ID is ever checked.
      id = R.id.btn_pay;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. It also returns null when
      // rootView is not a ViewGroup.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.btn_top_up_form;
      RippleView btnTopUpForm = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpForm == null) {
        break missingId;
      }

      id = R.id.et_fee;
      NominalEditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.merchant_img;
      ImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchant_tujuan;
      TextView merchantTujuan = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuan == null) {
        break missingId;
      }

      id = R.id.merchant_tujuan_label;
      TextView merchantTujuanLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuanLabel == null) {
        break missingId;
      }

      id = R.id.merchant_tujuan_sub;
      TextView merchantTujuanSub = ViewBindings.findChildViewById(rootView, id);
      if (merchantTujuanSub == null) {
        break missingId;
      }

      id = R.id.nominal_cur;
      TextView nominalCur = ViewBindings.findChildViewById(rootView, id);
      if (nominalCur == null) {
        break missingId;
      }

      id = R.id.nominal_cur_detail;
      TextView nominalCurDetail = ViewBindings.findChildViewById(rootView, id);
      if (nominalCurDetail == null) {
        break missingId;
      }

      id = R.id.nominal_cur_persen;
      TextView nominalCurPersen = ViewBindings.findChildViewById(rootView, id);
      if (nominalCurPersen == null) {
        break missingId;
      }

      id = R.id.qr_balance;
      TextView qrBalance = ViewBindings.findChildViewById(rootView, id);
      if (qrBalance == null) {
        break missingId;
      }

      id = R.id.qr_balance_label;
      TextView qrBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrBalanceLabel == null) {
        break missingId;
      }

      id = R.id.qr_balance_layout;
      LinearLayout qrBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrBalanceLayout == null) {
        break missingId;
      }

      id = R.id.qr_details;
      FrameLayout qrDetails = ViewBindings.findChildViewById(rootView, id);
      if (qrDetails == null) {
        break missingId;
      }

      id = R.id.qr_details_persen;
      FrameLayout qrDetailsPersen = ViewBindings.findChildViewById(rootView, id);
      if (qrDetailsPersen == null) {
        break missingId;
      }

      id = R.id.qr_pay;
      TextView qrPay = ViewBindings.findChildViewById(rootView, id);
      if (qrPay == null) {
        break missingId;
      }

      id = R.id.qr_tujuan;
      TextView qrTujuan = ViewBindings.findChildViewById(rootView, id);
      if (qrTujuan == null) {
        break missingId;
      }

      id = R.id.rl_info_tip;
      RelativeLayout rlInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTip == null) {
        break missingId;
      }

      id = R.id.rl_info_tip_qr;
      RelativeLayout rlInfoTipQr = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTipQr == null) {
        break missingId;
      }

      id = R.id.rl_info_tip_qr_persen;
      RelativeLayout rlInfoTipQrPersen = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTipQrPersen == null) {
        break missingId;
      }

      id = R.id.success_msg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.success_poin_layout;
      LinearLayout successPoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (successPoinLayout == null) {
        break missingId;
      }

      id = R.id.success_poin_msg;
      TextView successPoinMsg = ViewBindings.findChildViewById(rootView, id);
      if (successPoinMsg == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_detail;
      TextView tvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_fee_persen;
      TextView tvFeePersen = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePersen == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ScrollView causes a
      // ClassCastException here rather than the missing-view message.
      return new ActivityQrPayBinding((ScrollView) rootView, btnPay, btnPrint, btnTopUp,
          btnTopUpForm, etFee, merchantImg, merchantTujuan, merchantTujuanLabel, merchantTujuanSub,
          nominalCur, nominalCurDetail, nominalCurPersen, qrBalance, qrBalanceLabel,
          qrBalanceLayout, qrDetails, qrDetailsPersen, qrPay, qrTujuan, rlInfoTip, rlInfoTipQr,
          rlInfoTipQrPersen, successMsg, successPoinLayout, successPoinMsg, successTitle,
          tvFeeDetail, tvFeePersen, tvInfoTip);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, so the
    // message shows which layout ID was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with a descriptive message, never as a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
