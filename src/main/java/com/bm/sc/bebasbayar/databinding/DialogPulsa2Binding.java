/*
 * Binds the views of the dialog_pulsa2 layout, a LinearLayout root holding 26 required child
 * views, to typed final fields so callers reach them without their own lookups. Callers either
 * inflate a fresh view tree, which always passes through bind, or call bind on a tree they already
 * hold. bind finds each child by id, stops at the first one it cannot find and throws, and hands
 * all views to the constructor only when every lookup succeeds. Fields are assigned once and never
 * changed, and getRoot exposes the root so it can be shown or added to a container.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogPulsa2Binding implements ViewBinding {
  /**
   * The layout's top view. bind casts the incoming view to LinearLayout only after all child
   * lookups pass, so a tree whose root is another class fails with ClassCastException rather than
   * with the missing-view exception.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView addVoucherLabel;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnTopup;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView pulsaDesc;

  @NonNull
  public final TextView pulsaDiscount;

  @NonNull
  public final ImageView pulsaLogo;

  @NonNull
  public final TextView pulsaNominalUp;

  @NonNull
  public final TextView pulsaPrice;

  @NonNull
  public final TextView pulsaPriceNett;

  @NonNull
  public final TextView pulsaProduct;

  @NonNull
  public final TextView pulsaTotal;

  @NonNull
  public final TextView pulsaTujuan;

  @NonNull
  public final TextView scBalance;

  @NonNull
  public final TextView scLabelBalance;

  @NonNull
  public final TextView tujuanLabel;

  @NonNull
  public final TextView tvBalanceInsufficient;

  @NonNull
  public final LinearLayout voucherAddContainer;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final RelativeLayout voucherContainer;

  @NonNull
  public final TextView voucherCounter;

  /**
   * Typed as LinearLayout in this layout. If the view under voucher_delete is of another class,
   * the lookup in bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout voucherDelete;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final View voucherDivider;

  @NonNull
  public final LinearLayout voucherMoreBtn;

  /**
   * Stores the given references unchanged, with no null or type checks. Parameters come in the
   * same order bind passes them, one per field.
   */
  public DialogPulsa2Binding(LinearLayout rootView, TextView addVoucherLabel,
      LinearLayout balanceContainer, TextView btnPay, TextView btnTopup,
      LinearLayout discountLayout, TextView pulsaDesc,
      TextView pulsaDiscount, ImageView pulsaLogo,
      TextView pulsaNominalUp, TextView pulsaPrice,
      TextView pulsaPriceNett, TextView pulsaProduct, TextView pulsaTotal,
      TextView pulsaTujuan, TextView scBalance,
      TextView scLabelBalance, TextView tujuanLabel,
      TextView tvBalanceInsufficient, LinearLayout voucherAddContainer,
      TextView voucherCode, RelativeLayout voucherContainer,
      TextView voucherCounter, LinearLayout voucherDelete,
      TextView voucherDesc, View voucherDivider,
      LinearLayout voucherMoreBtn) {
    this.rootView = rootView;
    this.addVoucherLabel = addVoucherLabel;
    this.balanceContainer = balanceContainer;
    this.btnPay = btnPay;
    this.btnTopup = btnTopup;
    this.discountLayout = discountLayout;
    this.pulsaDesc = pulsaDesc;
    this.pulsaDiscount = pulsaDiscount;
    this.pulsaLogo = pulsaLogo;
    this.pulsaNominalUp = pulsaNominalUp;
    this.pulsaPrice = pulsaPrice;
    this.pulsaPriceNett = pulsaPriceNett;
    this.pulsaProduct = pulsaProduct;
    this.pulsaTotal = pulsaTotal;
    this.pulsaTujuan = pulsaTujuan;
    this.scBalance = scBalance;
    this.scLabelBalance = scLabelBalance;
    this.tujuanLabel = tujuanLabel;
    this.tvBalanceInsufficient = tvBalanceInsufficient;
    this.voucherAddContainer = voucherAddContainer;
    this.voucherCode = voucherCode;
    this.voucherContainer = voucherContainer;
    this.voucherCounter = voucherCounter;
    this.voucherDelete = voucherDelete;
    this.voucherDesc = voucherDesc;
    this.voucherDivider = voucherDivider;
    this.voucherMoreBtn = voucherMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; nothing is inflated again.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container,
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogPulsa2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPulsa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root; the parent is still given so
    // the root's XML layout attributes become LayoutParams for it. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pulsa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases after addView, so a layout missing any required id throws here even
    // though the root was already added to the parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById, which yields null
   * when no view has the id. Ids are checked in alphabetical order from add_voucher_label to
   * voucher_more_btn and only the first failure is reported, so a layout lacking both btn_pay and
   * voucher_code reports btn_pay.
   */
  @NonNull
  public static DialogPulsa2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is written before each lookup so that, when a break leaves the block, it still names
      // the view that was not found.
      id = R.ViewIds.add_voucher_label;
      // The lookup's generic result is assigned to a TextView, so a view with this id of another
      // class throws ClassCastException here instead of counting as missing.
      TextView addVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherLabel == null) {
        break missingId;
      }

      id = R.ViewIds.balance_container;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup;
      TextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.ViewIds.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_desc;
      TextView pulsaDesc = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDesc == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_discount;
      TextView pulsaDiscount = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_logo;
      ImageView pulsaLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaLogo == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_nominal_up;
      TextView pulsaNominalUp = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNominalUp == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_price;
      TextView pulsaPrice = ViewBindings.findChildViewById(rootView, id);
      if (pulsaPrice == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_price_nett;
      TextView pulsaPriceNett = ViewBindings.findChildViewById(rootView, id);
      if (pulsaPriceNett == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_product;
      TextView pulsaProduct = ViewBindings.findChildViewById(rootView, id);
      if (pulsaProduct == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_total;
      TextView pulsaTotal = ViewBindings.findChildViewById(rootView, id);
      if (pulsaTotal == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_tujuan;
      TextView pulsaTujuan = ViewBindings.findChildViewById(rootView, id);
      if (pulsaTujuan == null) {
        break missingId;
      }

      id = R.ViewIds.sc_balance;
      TextView scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.ViewIds.sc_label_balance;
      TextView scLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (scLabelBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tujuan_label;
      TextView tujuanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tujuanLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_balance_insufficient;
      TextView tvBalanceInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInsufficient == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_add_container;
      LinearLayout voucherAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherAddContainer == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      RelativeLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_counter;
      TextView voucherCounter = ViewBindings.findChildViewById(rootView, id);
      if (voucherCounter == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_delete;
      LinearLayout voucherDelete = ViewBindings.findChildViewById(rootView, id);
      if (voucherDelete == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_desc;
      TextView voucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_divider;
      View voucherDivider = ViewBindings.findChildViewById(rootView, id);
      if (voucherDivider == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_more_btn;
      LinearLayout voucherMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (voucherMoreBtn == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root cast comes last, after every
      // missing-child check.
      return new DialogPulsa2Binding((LinearLayout) rootView, addVoucherLabel, balanceContainer,
          btnPay, btnTopup, discountLayout, pulsaDesc, pulsaDiscount, pulsaLogo, pulsaNominalUp,
          pulsaPrice, pulsaPriceNett, pulsaProduct, pulsaTotal, pulsaTujuan, scBalance,
          scLabelBalance, tujuanLabel, tvBalanceInsufficient, voucherAddContainer, voucherCode,
          voucherContainer, voucherCounter, voucherDelete, voucherDesc, voucherDivider,
          voucherMoreBtn);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // balance_container yields that id's name, because add_voucher_label was found first.
    // getResourceName throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces as a NullPointerException with the resource name appended, so
    // callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
