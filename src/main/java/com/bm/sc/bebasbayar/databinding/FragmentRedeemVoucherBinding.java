/*
 * Holds typed references to the views of the fragment_redeem_voucher layout, so callers reach its
 * button, close icon, header and three input pairs without repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind finds every required child by id and
 * throws if one is absent; otherwise it passes them all, with the root, to the constructor. The
 * fields are final, so an instance stays tied to the one tree it was bound to.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRedeemVoucherBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to NestedScrollView, so the layout's
   * outermost element must be that type or binding ends in a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final LinearLayout btnExchangeContainer;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * Each input is a TextInputLayout container paired with its TextInputEditText. Text is read and
   * written through the Tie field, while the hint and error display belong to the container.
   */
  @NonNull
  public final TextInputLayout kodeVoucherContainer;

  @NonNull
  public final TextInputEditText kodeVoucherTie;

  @NonNull
  public final TextInputLayout nominalContainer;

  @NonNull
  public final TextInputEditText nominalTie;

  @NonNull
  public final TextInputLayout subjekVoucherContainer;

  @NonNull
  public final TextInputEditText subjekVoucherTie;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures none is null.
   */
  public FragmentRedeemVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnExchange, @NonNull LinearLayout btnExchangeContainer,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull TextInputLayout kodeVoucherContainer,
      @NonNull TextInputEditText kodeVoucherTie, @NonNull TextInputLayout nominalContainer,
      @NonNull TextInputEditText nominalTie, @NonNull TextInputLayout subjekVoucherContainer,
      @NonNull TextInputEditText subjekVoucherTie, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnExchangeContainer = btnExchangeContainer;
    this.ivCloseDialog = ivCloseDialog;
    this.kodeVoucherContainer = kodeVoucherContainer;
    this.kodeVoucherTie = kodeVoucherTie;
    this.nominalContainer = nominalContainer;
    this.nominalTie = nominalTie;
    this.subjekVoucherContainer = subjekVoucherContainer;
    this.subjekVoucherTie = subjekVoucherTie;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs. A given parent still supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_redeem_voucher, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // This order decides which id is reported when several views are missing: only the first
      // absent one in the sequence is named.
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_exchange_container;
      LinearLayout btnExchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.kode_voucher_container;
      TextInputLayout kodeVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (kodeVoucherContainer == null) {
        break missingId;
      }

      id = R.id.kode_voucher_tie;
      TextInputEditText kodeVoucherTie = ViewBindings.findChildViewById(rootView, id);
      if (kodeVoucherTie == null) {
        break missingId;
      }

      id = R.id.nominal_container;
      TextInputLayout nominalContainer = ViewBindings.findChildViewById(rootView, id);
      if (nominalContainer == null) {
        break missingId;
      }

      id = R.id.nominal_tie;
      TextInputEditText nominalTie = ViewBindings.findChildViewById(rootView, id);
      if (nominalTie == null) {
        break missingId;
      }

      id = R.id.subjek_voucher_container;
      TextInputLayout subjekVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjekVoucherContainer == null) {
        break missingId;
      }

      id = R.id.subjek_voucher_tie;
      TextInputEditText subjekVoucherTie = ViewBindings.findChildViewById(rootView, id);
      if (subjekVoucherTie == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentRedeemVoucherBinding((NestedScrollView) rootView, btnExchange,
          btnExchangeContainer, ivCloseDialog, kodeVoucherContainer, kodeVoucherTie,
          nominalContainer, nominalTie, subjekVoucherContainer, subjekVoucherTie, tvHeader);
    }
    // Turns the kept numeric id into its package:id/entry resource name, so a missing button gives
    // a message ending in :id/btn_exchange.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers need no try block, but any mismatch between the layout
    // and these lookups crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
