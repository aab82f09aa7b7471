/*
 * Binds the dialog_pulsa layout, a ScrollView root with 16 required child views including the
 * EditText pulsaFieldVoucher, to typed final fields. inflate builds the tree and passes it to
 * bind. bind looks each id up in alphabetical order, throws a NullPointerException naming the
 * first id it cannot find, and otherwise builds the instance through the constructor. getRoot
 * returns the ScrollView that holds everything else.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogPulsaBinding implements ViewBinding {
  /**
   * Cast from the view given to bind after all 16 lookups, so a root that is not a ScrollView
   * throws ClassCastException only once every child was found.
   */
  public final ScrollView rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnVoucher;

  @NonNull
  public final RelativeLayout cashbackContainer;

  @NonNull
  public final RelativeLayout layoutFormVoucher;

  @NonNull
  public final TextView pulsaCashback;

  @NonNull
  public final EditText pulsaFieldVoucher;

  @NonNull
  public final TextView pulsaLabel;

  @NonNull
  public final ImageView pulsaLogo;

  @NonNull
  public final TextView pulsaNominalUp;

  @NonNull
  public final TextView pulsaPrice;

  @NonNull
  public final TextView pulsaProduct;

  @NonNull
  public final TextView pulsaTotal;

  @NonNull
  public final TextView pulsaTujuan;

  @NonNull
  public final TextView pulsaVoucher;

  /**
   * A TextView here, while the dialog_pulsa2 binding types the same id as LinearLayout. Each
   * binding searches only its own root, and the type must match the view class in this layout or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView voucherDelete;

  @NonNull
  public final RelativeLayout voucherLayout;

  /**
   * Assigns each reference as given, without null or type checks; bind is the path that ensures
   * every child field is non-null.
   */
  public DialogPulsaBinding(ScrollView rootView, TextView btnPay,
      TextView btnVoucher, RelativeLayout cashbackContainer,
      RelativeLayout layoutFormVoucher, TextView pulsaCashback,
      EditText pulsaFieldVoucher, TextView pulsaLabel,
      ImageView pulsaLogo, TextView pulsaNominalUp, TextView pulsaPrice,
      TextView pulsaProduct, TextView pulsaTotal, TextView pulsaTujuan,
      TextView pulsaVoucher, TextView voucherDelete,
      RelativeLayout voucherLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnVoucher = btnVoucher;
    this.cashbackContainer = cashbackContainer;
    this.layoutFormVoucher = layoutFormVoucher;
    this.pulsaCashback = pulsaCashback;
    this.pulsaFieldVoucher = pulsaFieldVoucher;
    this.pulsaLabel = pulsaLabel;
    this.pulsaLogo = pulsaLogo;
    this.pulsaNominalUp = pulsaNominalUp;
    this.pulsaPrice = pulsaPrice;
    this.pulsaProduct = pulsaProduct;
    this.pulsaTotal = pulsaTotal;
    this.pulsaTujuan = pulsaTujuan;
    this.pulsaVoucher = pulsaVoucher;
    this.voucherDelete = voucherDelete;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the ScrollView root gets no LayoutParams until the caller adds it to
   * a container.
   */
  @NonNull
  public static DialogPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be derived, with attaching left false. addView
    // runs separately and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pulsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a failure inside bind leaves the inflated root attached to
    // the parent.
    return bind(root);
  }

  /**
   * Checks start at btn_pay and end at voucher_layout. A tree lacking both cashback_container and
   * pulsa_total reports cashback_container, because the block stops at the first null.
   */
  @NonNull
  public static DialogPulsaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Assigning id ahead of each lookup keeps it pointing at the view being checked when break
      // runs.
      id = R.ViewIds.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_voucher;
      TextView btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.cashback_container;
      RelativeLayout cashbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContainer == null) {
        break missingId;
      }

      id = R.ViewIds.layout_form_voucher;
      RelativeLayout layoutFormVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_cashback;
      TextView pulsaCashback = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCashback == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_field_voucher;
      // The generic result lands in an EditText variable, so a plain TextView under
      // pulsa_field_voucher throws ClassCastException rather than counting as missing.
      EditText pulsaFieldVoucher = ViewBindings.findChildViewById(rootView, id);
      if (pulsaFieldVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_label;
      TextView pulsaLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulsaLabel == null) {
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

      id = R.ViewIds.pulsa_voucher;
      TextView pulsaVoucher = ViewBindings.findChildViewById(rootView, id);
      if (pulsaVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_delete;
      TextView voucherDelete = ViewBindings.findChildViewById(rootView, id);
      if (voucherDelete == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_layout;
      RelativeLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      return new DialogPulsaBinding((ScrollView) rootView, btnPay, btnVoucher, cashbackContainer,
          layoutFormVoucher, pulsaCashback, pulsaFieldVoucher, pulsaLabel, pulsaLogo, pulsaNominalUp,
          pulsaPrice, pulsaProduct, pulsaTotal, pulsaTujuan, pulsaVoucher, voucherDelete,
          voucherLayout);
    }
    // Converts the stored id to its resource name for the message. With a complete layout this
    // line is never reached, because the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
