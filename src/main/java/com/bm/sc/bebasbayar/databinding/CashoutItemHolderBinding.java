/*
 * Holds typed references for the cashout_item_holder layout: an ImageView named clpCursor and text
 * views for bank name, bank number and account owner. inflate creates the layout and passes its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks all four
 * children in order and throws if any is missing, so every field of a returned object is set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CashoutItemHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvOwnerAccount;

  public CashoutItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clpCursor, @NonNull TextView tvBankName, @NonNull TextView tvBankNumber,
      @NonNull TextView tvOwnerAccount) {
    this.rootView = rootView;
    this.clpCursor = clpCursor;
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvOwnerAccount = tvOwnerAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater return the layout's root instead of
    // parent, which is what bind needs. Attaching is then done by hand below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cashout_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutItemHolderBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break skips the constructor and the remaining lookups. The
    // thrown message then names that id, for instance clp_cursor when the very first lookup fails.
    missingId: {
      id = R.ViewIds.clp_cursor;
      ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tv_owner_account;
      TextView tvOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerAccount == null) {
        break missingId;
      }

      return new CashoutItemHolderBinding((ConstraintLayout) rootView, clpCursor, tvBankName,
          tvBankNumber, tvOwnerAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
