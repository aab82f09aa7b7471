/*
 * Builds a typed holder for the component_deposit_tiket layout. It has a CardView root with one
 * ImageView and eight TextViews. inflate creates the tree from the layout and passes the root to
 * bind. bind resolves all nine children in a fixed order and constructs the holder only when every
 * one is present. Callers get non-null fields for the bank, expiry, nominal, the status texts and
 * the detail text without further lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDepositTiketBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final TextView depositBank;

  @NonNull
  public final ImageView depositBankTiketIcon;

  @NonNull
  public final TextView depositExpired;

  @NonNull
  public final TextView depositNominal;

  @NonNull
  public final TextView depositStatusExpired;

  @NonNull
  public final TextView depositStatusSucces;

  @NonNull
  public final TextView depositStatusUpload;

  @NonNull
  public final TextView depositSuccessUpload;

  @NonNull
  public final TextView detailDeposit;

  public ComponentDepositTiketBinding(CardView rootView, TextView depositBank,
      ImageView depositBankTiketIcon, TextView depositExpired, TextView depositNominal,
      TextView depositStatusExpired, TextView depositStatusSucces, TextView depositStatusUpload,
      TextView depositSuccessUpload, TextView detailDeposit) {
    this.rootView = rootView;
    this.depositBank = depositBank;
    this.depositBankTiketIcon = depositBankTiketIcon;
    this.depositExpired = depositExpired;
    this.depositNominal = depositNominal;
    this.depositStatusExpired = depositStatusExpired;
    this.depositStatusSucces = depositStatusSucces;
    this.depositStatusUpload = depositStatusUpload;
    this.depositSuccessUpload = depositSuccessUpload;
    this.detailDeposit = detailDeposit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDepositTiketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its layout parameters are not made by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositTiketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value stays the CardView root that bind
    // expects. Attaching happens next, only when requested.
    View root = inflater.inflate(R.layout.component_deposit_tiket, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositTiketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Nine lookups run in sequence. Each sets id before searching, so at any break id is exactly
      // the ID that failed.
      id = R.ViewIds.deposit_bank;
      TextView depositBank = ViewBindings.findChildViewById(rootView, id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_bank_tiket_icon;
      // This is the one ImageView among the children. Every other lookup expects a TextView, and a
      // type mismatch on any of them raises ClassCastException at the assignment.
      ImageView depositBankTiketIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositBankTiketIcon == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_expired;
      TextView depositExpired = ViewBindings.findChildViewById(rootView, id);
      if (depositExpired == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_nominal;
      TextView depositNominal = ViewBindings.findChildViewById(rootView, id);
      if (depositNominal == null) {
        break missingId;
      }

      // The status and upload texts are separate views with distinct IDs. Each is required even if
      // the screen shows only some of them at a time.
      id = R.ViewIds.deposit_status_expired;
      TextView depositStatusExpired = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusExpired == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_status_succes;
      TextView depositStatusSucces = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusSucces == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_status_upload;
      TextView depositStatusUpload = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusUpload == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_success_upload;
      TextView depositSuccessUpload = ViewBindings.findChildViewById(rootView, id);
      if (depositSuccessUpload == null) {
        break missingId;
      }

      id = R.ViewIds.detail_deposit;
      TextView detailDeposit = ViewBindings.findChildViewById(rootView, id);
      if (detailDeposit == null) {
        break missingId;
      }

      // All nine children are non-null here. The remaining risk is the CardView cast, which fails
      // if the layout's root is another type.
      return new ComponentDepositTiketBinding((CardView) rootView, depositBank, depositBankTiketIcon,
          depositExpired, depositNominal, depositStatusExpired, depositStatusSucces,
          depositStatusUpload, depositSuccessUpload, detailDeposit);
    }
    // If several children are absent, only the earliest in lookup order is named. For example,
    // missing deposit_expired and detail_deposit reports deposit_expired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
