/*
 * Wraps one inflated activity_tiket_deposit_detail layout and exposes its 18 child views as final
 * fields. It follows the same inflate-then-bind path as the deposit binding above: either inflate
 * method produces the root and hands it to bind. bind resolves each child in field order and
 * throws on the first one missing, so a returned object always has every field set. The root must
 * be a LinearLayout, and the transfer_progress lookup must find an AVLoadingIndicatorView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class ActivityTiketDepositDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvPromosi;

  @NonNull
  public final TextView detailDepositBank;

  @NonNull
  public final ImageView detailDepositBankIcon;

  @NonNull
  public final TextView fdtAccountOwnerBank;

  @NonNull
  public final TextView fdtHourLimitBank;

  @NonNull
  public final TextView fdtNominalBank;

  @NonNull
  public final TextView fdtNorekBank;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView giftNav;

  @NonNull
  public final TextView labelMonitorTransfer;

  @NonNull
  public final TextView labelNominal;

  @NonNull
  public final TextView labelRek;

  @NonNull
  public final TextView labelTransferBank;

  /**
   * Typed to the indicator class, so the layout's view with this id must be that class or a
   * subclass; any other view type fails the cast in bind.
   */
  @NonNull
  public final AVLoadingIndicatorView transferProgress;

  @NonNull
  public final TextView tvGiftLabel;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView uploadTextview;

  @NonNull
  public final ConstraintLayout vUploadBuktiTf;

  /**
   * Assigns in parameter order, and bind passes arguments in that same order. Adding a view means
   * changing the field, this parameter list and the call in bind together.
   */
  public ActivityTiketDepositDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvPromosi, @NonNull TextView detailDepositBank,
      @NonNull ImageView detailDepositBankIcon, @NonNull TextView fdtAccountOwnerBank,
      @NonNull TextView fdtHourLimitBank, @NonNull TextView fdtNominalBank,
      @NonNull TextView fdtNorekBank, @NonNull ImageView giftIcon, @NonNull ImageView giftNav,
      @NonNull TextView labelMonitorTransfer, @NonNull TextView labelNominal,
      @NonNull TextView labelRek, @NonNull TextView labelTransferBank,
      @NonNull AVLoadingIndicatorView transferProgress, @NonNull TextView tvGiftLabel,
      @NonNull TextView tvSuccess, @NonNull TextView uploadTextview,
      @NonNull ConstraintLayout vUploadBuktiTf) {
    this.rootView = rootView;
    this.cvPromosi = cvPromosi;
    this.detailDepositBank = detailDepositBank;
    this.detailDepositBankIcon = detailDepositBankIcon;
    this.fdtAccountOwnerBank = fdtAccountOwnerBank;
    this.fdtHourLimitBank = fdtHourLimitBank;
    this.fdtNominalBank = fdtNominalBank;
    this.fdtNorekBank = fdtNorekBank;
    this.giftIcon = giftIcon;
    this.giftNav = giftNav;
    this.labelMonitorTransfer = labelMonitorTransfer;
    this.labelNominal = labelNominal;
    this.labelRek = labelRek;
    this.labelTransferBank = labelTransferBank;
    this.transferProgress = transferProgress;
    this.tvGiftLabel = tvGiftLabel;
    this.tvSuccess = tvSuccess;
    this.uploadTextview = uploadTextview;
    this.vUploadBuktiTf = vUploadBuktiTf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiketDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiketDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, parent only supplies LayoutParams here; any attachment happens
    // below, not in the inflater.
    View root = inflater.inflate(R.layout.activity_tiket_deposit_detail, parent, false);
    // Passing true requires a non-null parent; the root is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiketDepositDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id naming the missing view, so only the first
    // missing view in field order is reported.
    missingId: {
      id = R.ViewIds.cv_promosi;
      ConstraintLayout cvPromosi = ViewBindings.findChildViewById(rootView, id);
      if (cvPromosi == null) {
        break missingId;
      }

      id = R.ViewIds.detail_deposit_bank;
      TextView detailDepositBank = ViewBindings.findChildViewById(rootView, id);
      if (detailDepositBank == null) {
        break missingId;
      }

      id = R.ViewIds.detail_deposit_bank_icon;
      ImageView detailDepositBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailDepositBankIcon == null) {
        break missingId;
      }

      // This id also appears in the deposit binding. Each bind searches only under its own root,
      // so the two layouts can reuse the same ids.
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

      id = R.ViewIds.fdt_nominal_bank;
      TextView fdtNominalBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNominalBank == null) {
        break missingId;
      }

      id = R.ViewIds.fdt_norek_bank;
      TextView fdtNorekBank = ViewBindings.findChildViewById(rootView, id);
      if (fdtNorekBank == null) {
        break missingId;
      }

      id = R.ViewIds.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.ViewIds.gift_nav;
      ImageView giftNav = ViewBindings.findChildViewById(rootView, id);
      if (giftNav == null) {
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

      id = R.ViewIds.transfer_progress;
      // A view with this id of another class throws ClassCastException at this assignment, not the
      // missing-view exception.
      AVLoadingIndicatorView transferProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferProgress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_label;
      TextView tvGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.upload_textview;
      TextView uploadTextview = ViewBindings.findChildViewById(rootView, id);
      if (uploadTextview == null) {
        break missingId;
      }

      id = R.ViewIds.v_upload_bukti_tf;
      ConstraintLayout vUploadBuktiTf = ViewBindings.findChildViewById(rootView, id);
      if (vUploadBuktiTf == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, even when every child lookup
      // succeeded.
      return new ActivityTiketDepositDetailBinding((LinearLayout) rootView, cvPromosi,
          detailDepositBank, detailDepositBankIcon, fdtAccountOwnerBank, fdtHourLimitBank,
          fdtNominalBank, fdtNorekBank, giftIcon, giftNav, labelMonitorTransfer, labelNominal,
          labelRek, labelTransferBank, transferProgress, tvGiftLabel, tvSuccess, uploadTextview,
          vUploadBuktiTf);
    }
    // Example: if only gift_nav is absent, the checks through gift_icon pass, id stays
    // R.ViewIds.gift_nav, and the message ends with that resource's full name. getResourceName
    // itself throws Resources.NotFoundException if id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
