/*
 * Wraps one inflated activity_tiket_deposit layout and exposes its 31 child views as final fields,
 * so callers reach them without repeated lookups. Callers either call one of the two inflate
 * methods, which hands the new root to bind, or pass an already-inflated root straight to bind.
 * bind looks up every child in a fixed order, stops at the first one that is missing and throws. A
 * returned object therefore always has every field set. The root must be a LinearLayout, and
 * getRoot returns that same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Every reference is final and set once in the constructor, and nothing here reads the view tree
 * again after bind. Views swapped into the hierarchy later are therefore not reflected in these
 * fields.
 */
public final class ActivityTiketDepositBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands back this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveSsoutlet;

  @NonNull
  public final TextView fdtAccountOwnerBank;

  @NonNull
  public final TextView fdtHourLimitBank;

  @NonNull
  public final ImageView fdtIconBank;

  @NonNull
  public final TextView fdtNominalBank;

  @NonNull
  public final TextView fdtNominalCopyBank;

  @NonNull
  public final TextView fdtNorekBank;

  @NonNull
  public final TextView fdtNorekCopyBank;

  @NonNull
  public final LinearLayout groupMandiripc;

  @NonNull
  public final LinearLayout groupMart;

  @NonNull
  public final LinearLayout groupTransferBankManual;

  @NonNull
  public final LinearLayout groupWrap;

  @NonNull
  public final TextView labelMonitorTransfer;

  @NonNull
  public final TextView labelNominal;

  @NonNull
  public final TextView labelRek;

  @NonNull
  public final TextView labelTransferBank;

  @NonNull
  public final TextView labelTransferBankName;

  @NonNull
  public final TextView limitDatetimeTransfer;

  @NonNull
  public final TextView mpcInstLabel1;

  @NonNull
  public final TextView mpcInstLabel2;

  @NonNull
  public final TextView mpcInstLabel3;

  @NonNull
  public final TextView mpcInstLabel4;

  @NonNull
  public final TextView mpcInstLabel5;

  @NonNull
  public final TextView notice;

  /**
   * bind only locates this list; nothing here attaches an adapter or layout manager, so the caller
   * must set both before it can show items.
   */
  @NonNull
  public final RecyclerView rvTopupIndomaret;

  @NonNull
  public final TextView stateMonitorTransfer;

  @NonNull
  public final TextView tvPaymentCode;

  @NonNull
  public final TextView tvPaymentCodeCopy;

  @NonNull
  public final TextView tvTitlePc;

  @NonNull
  public final TextView tvToUpload;

  @NonNull
  public final ConstraintLayout uploadTransfer;

  public ActivityTiketDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveSsoutlet,
      @NonNull TextView fdtAccountOwnerBank, @NonNull TextView fdtHourLimitBank,
      @NonNull ImageView fdtIconBank, @NonNull TextView fdtNominalBank,
      @NonNull TextView fdtNominalCopyBank, @NonNull TextView fdtNorekBank,
      @NonNull TextView fdtNorekCopyBank, @NonNull LinearLayout groupMandiripc,
      @NonNull LinearLayout groupMart, @NonNull LinearLayout groupTransferBankManual,
      @NonNull LinearLayout groupWrap, @NonNull TextView labelMonitorTransfer,
      @NonNull TextView labelNominal, @NonNull TextView labelRek,
      @NonNull TextView labelTransferBank, @NonNull TextView labelTransferBankName,
      @NonNull TextView limitDatetimeTransfer, @NonNull TextView mpcInstLabel1,
      @NonNull TextView mpcInstLabel2, @NonNull TextView mpcInstLabel3,
      @NonNull TextView mpcInstLabel4, @NonNull TextView mpcInstLabel5,
      @NonNull TextView notice, @NonNull RecyclerView rvTopupIndomaret,
      @NonNull TextView stateMonitorTransfer, @NonNull TextView tvPaymentCode,
      @NonNull TextView tvPaymentCodeCopy, @NonNull TextView tvTitlePc,
      @NonNull TextView tvToUpload, @NonNull ConstraintLayout uploadTransfer) {
    this.rootView = rootView;
    this.btnSaveSsoutlet = btnSaveSsoutlet;
    this.fdtAccountOwnerBank = fdtAccountOwnerBank;
    this.fdtHourLimitBank = fdtHourLimitBank;
    this.fdtIconBank = fdtIconBank;
    this.fdtNominalBank = fdtNominalBank;
    this.fdtNominalCopyBank = fdtNominalCopyBank;
    this.fdtNorekBank = fdtNorekBank;
    this.fdtNorekCopyBank = fdtNorekCopyBank;
    this.groupMandiripc = groupMandiripc;
    this.groupMart = groupMart;
    this.groupTransferBankManual = groupTransferBankManual;
    this.groupWrap = groupWrap;
    this.labelMonitorTransfer = labelMonitorTransfer;
    this.labelNominal = labelNominal;
    this.labelRek = labelRek;
    this.labelTransferBank = labelTransferBank;
    this.labelTransferBankName = labelTransferBankName;
    this.limitDatetimeTransfer = limitDatetimeTransfer;
    this.mpcInstLabel1 = mpcInstLabel1;
    this.mpcInstLabel2 = mpcInstLabel2;
    this.mpcInstLabel3 = mpcInstLabel3;
    this.mpcInstLabel4 = mpcInstLabel4;
    this.mpcInstLabel5 = mpcInstLabel5;
    this.notice = notice;
    this.rvTopupIndomaret = rvTopupIndomaret;
    this.stateMonitorTransfer = stateMonitorTransfer;
    this.tvPaymentCode = tvPaymentCode;
    this.tvPaymentCodeCopy = tvPaymentCodeCopy;
    this.tvTitlePc = tvTitlePc;
    this.tvToUpload = tvToUpload;
    this.uploadTransfer = uploadTransfer;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers need no cast to use the root's
   * own type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityTiketDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiketDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root. The parent is still passed so
    // the root's layout attributes are turned into LayoutParams that fit it.
    View root = inflater.inflate(R.layout.activity_tiket_deposit, parent, false);
    // Attachment is done here instead, after inflation; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTiketDepositBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the block so the error path
    // after the block can still read it.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id still set to the view that was not found. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.ViewIds.btn_save_ssoutlet;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its generic result is cast to the declared type, so a view with the right id but
      // another class throws ClassCastException here instead of the missing-view error.
      TextView btnSaveSsoutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSsoutlet == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_account_owner_bank;
      TextView fdtAccountOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtAccountOwnerBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_hour_limit_bank;
      TextView fdtHourLimitBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtHourLimitBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_icon_bank;
      ImageView fdtIconBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtIconBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_nominal_bank;
      TextView fdtNominalBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNominalBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_nominal_copy_bank;
      TextView fdtNominalCopyBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNominalCopyBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_norek_bank;
      TextView fdtNorekBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNorekBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_norek_copy_bank;
      TextView fdtNorekCopyBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNorekCopyBank == null) {
        break missingId;
      }

      id = R.ViewIds.group_mandiripc;
      LinearLayout groupMandiripc = ViewBindings.findChildViewById(rootView, id);
      if (groupMandiripc == null) {
        break missingId;
      }

      id = R.ViewIds.group_mart;
      LinearLayout groupMart = ViewBindings.findChildViewById(rootView, id);
      if (groupMart == null) {
        break missingId;
      }

      id = R.ViewIds.group_transfer_bank_manual;
      LinearLayout groupTransferBankManual = ViewBindings.findChildViewById(rootView, id);
      if (groupTransferBankManual == null) {
        break missingId;
      }

      id = R.ViewIds.group_wrap;
      LinearLayout groupWrap = ViewBindings.findChildViewById(rootView, id);
      if (groupWrap == null) {
        break missingId;
      }

      id = R.ViewIds.label_monitor_transfer;
      TextView labelMonitorTransfer = ViewBindings.findChildViewById(rootView, id);
      if (labelMonitorTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.label_nominal;
      TextView labelNominal = ViewBindings.findChildViewById(rootView, id);
      if (labelNominal == null) {
        break missingId;
      }

      id = R.ViewIds.label_rek;
      TextView labelRek = ViewBindings.findChildViewById(rootView, id);
      if (labelRek == null) {
        break missingId;
      }

      id = R.ViewIds.label_transfer_bank;
      TextView labelTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (labelTransferBank == null) {
        break missingId;
      }

      id = R.ViewIds.label_transfer_bank_name;
      TextView labelTransferBankName = ViewBindings.findChildViewById(rootView, id);
      if (labelTransferBankName == null) {
        break missingId;
      }

      id = R.ViewIds.limit_datetime_transfer;
      TextView limitDatetimeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (limitDatetimeTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.mpc_inst_label_1;
      TextView mpcInstLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (mpcInstLabel1 == null) {
        break missingId;
      }

      id = R.ViewIds.mpc_inst_label_2;
      TextView mpcInstLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mpcInstLabel2 == null) {
        break missingId;
      }

      id = R.ViewIds.mpc_inst_label_3;
      TextView mpcInstLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (mpcInstLabel3 == null) {
        break missingId;
      }

      id = R.ViewIds.mpc_inst_label_4;
      TextView mpcInstLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (mpcInstLabel4 == null) {
        break missingId;
      }

      id = R.ViewIds.mpc_inst_label_5;
      TextView mpcInstLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (mpcInstLabel5 == null) {
        break missingId;
      }

      id = R.ViewIds.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.ViewIds.rv_topup_indomaret;
      RecyclerView rvTopupIndomaret = ViewBindings.findChildViewById(rootView, id);
      if (rvTopupIndomaret == null) {
        break missingId;
      }

      id = R.ViewIds.state_monitor_transfer;
      TextView stateMonitorTransfer = ViewBindings.findChildViewById(rootView, id);
      if (stateMonitorTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_payment_code;
      TextView tvPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_payment_code_copy;
      TextView tvPaymentCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCodeCopy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_pc;
      TextView tvTitlePc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_to_upload;
      TextView tvToUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpload == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every child was found.
      id = R.ViewIds.upload_transfer;
      ConstraintLayout uploadTransfer = ViewBindings.findChildViewById(rootView, id);
      if (uploadTransfer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityTiketDepositBinding((LinearLayout) rootView, btnSaveSsoutlet,
          fdtAccountOwnerBank, fdtHourLimitBank, fdtIconBank, fdtNominalBank,
          fdtNominalCopyBank, fdtNorekBank, fdtNorekCopyBank, groupMandiripc, groupMart,
          groupTransferBankManual, groupWrap, labelMonitorTransfer, labelNominal, labelRek,
          labelTransferBank, labelTransferBankName, limitDatetimeTransfer, mpcInstLabel1,
          mpcInstLabel2, mpcInstLabel3, mpcInstLabel4, mpcInstLabel5, notice, rvTopupIndomaret,
          stateMonitorTransfer, tvPaymentCode, tvPaymentCodeCopy, tvTitlePc, tvToUpload,
          uploadTransfer);
    }
    // Example: if the layout lacks group_mart, every check through group_mandiripc passes, id
    // stays R.ViewIds.group_mart, and getResourceName turns it into the full name in
    // package:type/entry form. The local name missingId does not clash with the label, because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a required view fail
    // when bind runs rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
