/*
 * Holds typed references to the views of the activity_deposit_3 layout, so callers reach each
 * widget without their own id lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a root that is already inflated. bind
 * resolves the child views by id in a fixed order and stops at the first one that is absent, so an
 * instance returned by bind has every field set. The root must be a NestedScrollView, and the
 * voucherScroll field points at that same root object rather than at a separate child.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the object.
 */
public final class ActivityDeposit3Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; when built through bind it is the same
   * object as voucherScroll.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnDepositManual;

  @NonNull
  public final Button btnDepositOutlet;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView depositInfoLabelManual;

  @NonNull
  public final TextView depositInfoLabelOutlet;

  @NonNull
  public final RadioButton depositOutlet;

  @NonNull
  public final RadioButton depositRedeem;

  @NonNull
  public final RadioButton depositTransferBank;

  @NonNull
  public final RadioButton depositTransferVa;

  @NonNull
  public final FrameLayout frameLayoutShortcutVa;

  @NonNull
  public final TextView icNextTicket;

  @NonNull
  public final ImageView icWallet;

  @NonNull
  public final EditText inputVoucher;

  @NonNull
  public final ImageView ivClearManual;

  @NonNull
  public final ImageView ivClearOutlet;

  @NonNull
  public final TextView labelTicket;

  @NonNull
  public final LinearLayout lineInfoNominalOutlet;

  @NonNull
  public final LinearLayout lineInfoRedeem;

  @NonNull
  public final LinearLayout lineInfoTrfManual;

  @NonNull
  public final LinearLayout lineInfoTrfOutlet;

  @NonNull
  public final RecyclerView listRedeemVoucherRv;

  @NonNull
  public final NominalEditText nominalManual;

  @NonNull
  public final NominalEditText nominalOutlet;

  @NonNull
  public final RadioGroup rgDepositProductCode;

  @NonNull
  public final RecyclerView rvTransferBank;

  @NonNull
  public final RecyclerView rvTransferOutlet;

  @NonNull
  public final RecyclerView rvTransferVa;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewWarningTopUp;

  @NonNull
  public final RelativeLayout ticketInfoContainer;

  /**
   * Aliases rootView when built by bind, so a listener or scroll setting applied here is applied
   * to getRoot() as well.
   */
  @NonNull
  public final NestedScrollView voucherScroll;

  /**
   * Stores each reference exactly as given, with no null checks; bind is the path that ensures
   * every argument was actually found, while a direct caller must supply real views itself.
   */
  public ActivityDeposit3Binding(@NonNull NestedScrollView rootView, @NonNull Button btnDepositManual,
      @NonNull Button btnDepositOutlet, @NonNull Button btnSubmit,
      @NonNull TextView depositInfoLabelManual, @NonNull TextView depositInfoLabelOutlet,
      @NonNull RadioButton depositOutlet, @NonNull RadioButton depositRedeem,
      @NonNull RadioButton depositTransferBank, @NonNull RadioButton depositTransferVa,
      @NonNull FrameLayout frameLayoutShortcutVa, @NonNull TextView icNextTicket,
      @NonNull ImageView icWallet, @NonNull EditText inputVoucher, @NonNull ImageView ivClearManual,
      @NonNull ImageView ivClearOutlet, @NonNull TextView labelTicket,
      @NonNull LinearLayout lineInfoNominalOutlet, @NonNull LinearLayout lineInfoRedeem,
      @NonNull LinearLayout lineInfoTrfManual, @NonNull LinearLayout lineInfoTrfOutlet,
      @NonNull RecyclerView listRedeemVoucherRv, @NonNull NominalEditText nominalManual,
      @NonNull NominalEditText nominalOutlet, @NonNull RadioGroup rgDepositProductCode,
      @NonNull RecyclerView rvTransferBank, @NonNull RecyclerView rvTransferOutlet,
      @NonNull RecyclerView rvTransferVa, @NonNull TextView textView16,
      @NonNull TextView textViewInfo, @NonNull TextView textViewWarningTopUp,
      @NonNull RelativeLayout ticketInfoContainer, @NonNull NestedScrollView voucherScroll) {
    this.rootView = rootView;
    this.btnDepositManual = btnDepositManual;
    this.btnDepositOutlet = btnDepositOutlet;
    this.btnSubmit = btnSubmit;
    this.depositInfoLabelManual = depositInfoLabelManual;
    this.depositInfoLabelOutlet = depositInfoLabelOutlet;
    this.depositOutlet = depositOutlet;
    this.depositRedeem = depositRedeem;
    this.depositTransferBank = depositTransferBank;
    this.depositTransferVa = depositTransferVa;
    this.frameLayoutShortcutVa = frameLayoutShortcutVa;
    this.icNextTicket = icNextTicket;
    this.icWallet = icWallet;
    this.inputVoucher = inputVoucher;
    this.ivClearManual = ivClearManual;
    this.ivClearOutlet = ivClearOutlet;
    this.labelTicket = labelTicket;
    this.lineInfoNominalOutlet = lineInfoNominalOutlet;
    this.lineInfoRedeem = lineInfoRedeem;
    this.lineInfoTrfManual = lineInfoTrfManual;
    this.lineInfoTrfOutlet = lineInfoTrfOutlet;
    this.listRedeemVoucherRv = listRedeemVoucherRv;
    this.nominalManual = nominalManual;
    this.nominalOutlet = nominalOutlet;
    this.rgDepositProductCode = rgDepositProductCode;
    this.rvTransferBank = rvTransferBank;
    this.rvTransferOutlet = rvTransferOutlet;
    this.rvTransferVa = rvTransferVa;
    this.textView16 = textView16;
    this.textViewInfo = textViewInfo;
    this.textViewWarningTopUp = textViewWarningTopUp;
    this.ticketInfoContainer = ticketInfoContainer;
    this.voucherScroll = voucherScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeposit3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; same as calling inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeposit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout root rather than parent; a
    // non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_deposit_3, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves children in declaration order; a failed lookup breaks out of the labeled block with
   * id still holding the id that failed. Example: if btn_deposit_manual is found but
   * btn_deposit_outlet is not, id ends as R.ViewIds.btn_deposit_outlet and only that view is
   * reported, even when later views are missing too.
   */
  @NonNull
  public static ActivityDeposit3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId leaves only this block, so the return at its end is reached only when every
    // lookup succeeded.
    missingId: {
      id = R.ViewIds.btn_deposit_manual;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // assignment also casts to Button, so a view with this id but an unrelated type throws
      // ClassCastException instead of returning null.
      Button btnDepositManual = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositManual == null) {
        break missingId;
      }

      id = R.ViewIds.btn_deposit_outlet;
      Button btnDepositOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_info_label_manual;
      TextView depositInfoLabelManual = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoLabelManual == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_info_label_outlet;
      TextView depositInfoLabelOutlet = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoLabelOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_outlet;
      RadioButton depositOutlet = ViewBindings.findChildViewById(rootView, id);
      if (depositOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_redeem;
      RadioButton depositRedeem = ViewBindings.findChildViewById(rootView, id);
      if (depositRedeem == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_transfer_bank;
      RadioButton depositTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (depositTransferBank == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_transfer_va;
      RadioButton depositTransferVa = ViewBindings.findChildViewById(rootView, id);
      if (depositTransferVa == null) {
        break missingId;
      }

      id = R.ViewIds.frame_layout_shortcut_va;
      FrameLayout frameLayoutShortcutVa = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutShortcutVa == null) {
        break missingId;
      }

      id = R.ViewIds.ic_next_ticket;
      // Looked up as a TextView, not an ImageView, so the layout entry for ic_next_ticket must be
      // a TextView or one of its subclasses.
      TextView icNextTicket = ViewBindings.findChildViewById(rootView, id);
      if (icNextTicket == null) {
        break missingId;
      }

      id = R.ViewIds.ic_wallet;
      ImageView icWallet = ViewBindings.findChildViewById(rootView, id);
      if (icWallet == null) {
        break missingId;
      }

      id = R.ViewIds.input_voucher;
      EditText inputVoucher = ViewBindings.findChildViewById(rootView, id);
      if (inputVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_manual;
      ImageView ivClearManual = ViewBindings.findChildViewById(rootView, id);
      if (ivClearManual == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_outlet;
      ImageView ivClearOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivClearOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.label_ticket;
      TextView labelTicket = ViewBindings.findChildViewById(rootView, id);
      if (labelTicket == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_nominal_outlet;
      LinearLayout lineInfoNominalOutlet = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoNominalOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_redeem;
      LinearLayout lineInfoRedeem = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoRedeem == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_trf_manual;
      LinearLayout lineInfoTrfManual = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTrfManual == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_trf_outlet;
      LinearLayout lineInfoTrfOutlet = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTrfOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.list_redeem_voucher_rv;
      RecyclerView listRedeemVoucherRv = ViewBindings.findChildViewById(rootView, id);
      if (listRedeemVoucherRv == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_manual;
      // Typed as the app's NominalEditText, so the layout must declare that widget class for
      // nominal_manual; a plain EditText there fails the cast.
      NominalEditText nominalManual = ViewBindings.findChildViewById(rootView, id);
      if (nominalManual == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_outlet;
      NominalEditText nominalOutlet = ViewBindings.findChildViewById(rootView, id);
      if (nominalOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.rg_deposit_product_code;
      RadioGroup rgDepositProductCode = ViewBindings.findChildViewById(rootView, id);
      if (rgDepositProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.rv_transfer_bank;
      RecyclerView rvTransferBank = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferBank == null) {
        break missingId;
      }

      id = R.ViewIds.rv_transfer_outlet;
      RecyclerView rvTransferOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferOutlet == null) {
        break missingId;
      }

      id = R.ViewIds.rv_transfer_va;
      RecyclerView rvTransferVa = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferVa == null) {
        break missingId;
      }

      id = R.ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.ViewIds.textViewWarningTopUp;
      TextView textViewWarningTopUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarningTopUp == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_info_container;
      RelativeLayout ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      // The root view itself is the voucher scroll container.
      NestedScrollView voucherScroll = (NestedScrollView) rootView;

      // The root is passed twice, as rootView and as voucherScroll, so both fields refer to one
      // object; this cast cannot fail because the identical cast just before it already succeeded.
      return new ActivityDeposit3Binding((NestedScrollView) rootView, btnDepositManual,
          btnDepositOutlet, btnSubmit, depositInfoLabelManual, depositInfoLabelOutlet,
          depositOutlet, depositRedeem, depositTransferBank, depositTransferVa,
          frameLayoutShortcutVa, icNextTicket, icWallet, inputVoucher, ivClearManual,
          ivClearOutlet, labelTicket, lineInfoNominalOutlet, lineInfoRedeem, lineInfoTrfManual,
          lineInfoTrfOutlet, listRedeemVoucherRv, nominalManual, nominalOutlet, rgDepositProductCode,
          rvTransferBank, rvTransferOutlet, rvTransferVa, textView16, textViewInfo,
          textViewWarningTopUp, ticketInfoContainer, voucherScroll);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
