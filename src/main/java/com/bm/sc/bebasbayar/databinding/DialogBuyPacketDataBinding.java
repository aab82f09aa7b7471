/*
 * Wraps the dialog_buy_packet_data layout so callers get typed references to its views instead of
 * repeated id lookups. Both inflate overloads lead into bind, which looks up 32 child views in a
 * fixed order. It stops at the first view that is absent and throws an error naming that id;
 * otherwise it builds the object. The constructor only stores the references it is handed, and
 * getRoot returns the top-level ConstraintLayout for display. Every field is final and set once,
 * so a binding stays tied to the one view tree it was bound from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Implements ViewBinding, so shared code can reach the layout through getRoot alone; instances
 * come from bind, either directly or through the inflate overloads.
 */
public final class DialogBuyPacketDataBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it was given, so a root of any other
   * type makes bind throw ClassCastException after every child lookup has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addVoucherLabel;

  @NonNull
  public final LinearLayout balanceContainer;

  /**
   * A Barrier is a layout helper placed from the views it references and draws nothing itself, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrierPhoneImg;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnTopup;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group discountLayout;

  @NonNull
  public final TextView pulsaDesc;

  @NonNull
  public final TextView pulsaDiscount;

  @NonNull
  public final ImageView pulsaLogo;

  @NonNull
  public final TextView pulsaPrice;

  @NonNull
  public final TextView pulsaPriceNett;

  @NonNull
  public final TextView pulsaProduct;

  @NonNull
  public final TextView pulsaTujuan;

  @NonNull
  public final TextView scBalance;

  @NonNull
  public final TextView scLabelBalance;

  @NonNull
  public final TextView tvBalanceInsufficient;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvLabelDiscount;

  @NonNull
  public final TextView tvLabelHarga;

  @NonNull
  public final TextView tvLabelTotal;

  /**
   * view01, view02 and view03 are held only as plain View, so callers get no type-specific methods
   * on them without a cast.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final LinearLayout voucherAddContainer;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final RelativeLayout voucherContainer;

  @NonNull
  public final TextView voucherCounter;

  @NonNull
  public final LinearLayout voucherDelete;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final View voucherDivider;

  @NonNull
  public final LinearLayout voucherMoreBtn;

  public DialogBuyPacketDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addVoucherLabel, @NonNull LinearLayout balanceContainer,
      @NonNull Barrier barrierPhoneImg, @NonNull AppCompatButton btnPay,
      @NonNull AppCompatButton btnTopup, @NonNull Group discountLayout,
      @NonNull TextView pulsaDesc, @NonNull TextView pulsaDiscount, @NonNull ImageView pulsaLogo,
      @NonNull TextView pulsaPrice, @NonNull TextView pulsaPriceNett,
      @NonNull TextView pulsaProduct, @NonNull TextView pulsaTujuan,
      @NonNull TextView scBalance, @NonNull TextView scLabelBalance,
      @NonNull TextView tvBalanceInsufficient, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo2, @NonNull TextView tvLabelDiscount,
      @NonNull TextView tvLabelHarga, @NonNull TextView tvLabelTotal, @NonNull View view01,
      @NonNull View view02, @NonNull View view03, @NonNull LinearLayout voucherAddContainer,
      @NonNull TextView voucherCode, @NonNull RelativeLayout voucherContainer,
      @NonNull TextView voucherCounter, @NonNull LinearLayout voucherDelete,
      @NonNull TextView voucherDesc, @NonNull View voucherDivider,
      @NonNull LinearLayout voucherMoreBtn) {
    this.rootView = rootView;
    this.addVoucherLabel = addVoucherLabel;
    this.balanceContainer = balanceContainer;
    this.barrierPhoneImg = barrierPhoneImg;
    this.btnPay = btnPay;
    this.btnTopup = btnTopup;
    this.discountLayout = discountLayout;
    this.pulsaDesc = pulsaDesc;
    this.pulsaDiscount = pulsaDiscount;
    this.pulsaLogo = pulsaLogo;
    this.pulsaPrice = pulsaPrice;
    this.pulsaPriceNett = pulsaPriceNett;
    this.pulsaProduct = pulsaProduct;
    this.pulsaTujuan = pulsaTujuan;
    this.scBalance = scBalance;
    this.scLabelBalance = scLabelBalance;
    this.tvBalanceInsufficient = tvBalanceInsufficient;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelHarga = tvLabelHarga;
    this.tvLabelTotal = tvLabelTotal;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.voucherAddContainer = voucherAddContainer;
    this.voucherCode = voucherCode;
    this.voucherContainer = voucherContainer;
    this.voucherCounter = voucherCounter;
    this.voucherDelete = voucherDelete;
    this.voucherDesc = voucherDesc;
    this.voucherDivider = voucherDivider;
    this.voucherMoreBtn = voucherMoreBtn;
  }

  /**
   * Returns the same rootView on every call; this is the view a caller hands to a dialog or
   * container to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout parameters on the layout's root
   * are not resolved against any container, and the result stays detached.
   */
  @NonNull
  public static DialogBuyPacketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false. The root therefore gets
   * layout parameters suited to parent while staying detached, and attaching happens separately
   * below.
   */
  @NonNull
  public static DialogBuyPacketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_packet_data, parent, false);
    // Attaching after inflation keeps root as the view handed to bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so if bind throws here, root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one from inflate. Lookups run in field
   * order and the first null ends the search, so only one missing id is reported even if several
   * are absent.
   */
  @NonNull
  public static DialogBuyPacketDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw, with id
    // still holding the value of the failed lookup. Finishing the block normally always ends in
    // the return.
    missingId: {
      id = R.ViewIds.add_voucher_label;
      TextView addVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherLabel == null) {
        break missingId;
      }

      id = R.ViewIds.balance_container;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_phone_img;
      Barrier barrierPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhoneImg == null) {
        break missingId;
      }

      // For example, if every earlier view is found but btn_pay is not, id is left at
      // R.ViewIds.btn_pay when the break runs, and the exception message names that resource.
      id = R.ViewIds.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup;
      AppCompatButton btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.ViewIds.discount_layout;
      Group discountLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.ViewIds.tv_balance_insufficient;
      TextView tvBalanceInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInsufficient == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_discount;
      TextView tvLabelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_harga;
      TextView tvLabelHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHarga == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_total;
      TextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.ViewIds.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.ViewIds.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.ViewIds.view_03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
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

      // The cast is reached only after all 32 lookups succeed, and it is the one step that checks
      // the type of the root itself.
      return new DialogBuyPacketDataBinding((ConstraintLayout) rootView, addVoucherLabel,
          balanceContainer, barrierPhoneImg, btnPay, btnTopup, discountLayout, pulsaDesc,
          pulsaDiscount, pulsaLogo, pulsaPrice, pulsaPriceNett, pulsaProduct, pulsaTujuan,
          scBalance, scLabelBalance, tvBalanceInsufficient, tvInfo, tvInfo2, tvLabelDiscount,
          tvLabelHarga, tvLabelTotal, view01, view02, view03, voucherAddContainer, voucherCode,
          voucherContainer, voucherCounter, voucherDelete, voucherDesc, voucherDivider,
          voucherMoreBtn);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
