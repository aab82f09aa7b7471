/*
 * Gives typed access to the views of the cashout_history_holder layout: a free logo, a Group named
 * groupBifast, a free label and two own-bank name text views. inflate creates the layout and hands
 * it to bind, and bind on its own also serves views inflated elsewhere. bind returns an object
 * only when all five children exist under the given root, and throws otherwise.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CashoutHistoryHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView freeLogo;

  /**
   * A ConstraintLayout Group has no children of its own. It refers to other views by id, and
   * visibility set on it is applied to those views.
   */
  @NonNull
  public final Group groupBifast;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNameOwnBank;

  @NonNull
  public final TextView tvNameOwnBankInitial;

  public CashoutHistoryHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView freeLogo, @NonNull Group groupBifast, @NonNull TextView tvFree,
      @NonNull TextView tvNameOwnBank, @NonNull TextView tvNameOwnBankInitial) {
    this.rootView = rootView;
    this.freeLogo = freeLogo;
    this.groupBifast = groupBifast;
    this.tvFree = tvFree;
    this.tvNameOwnBank = tvNameOwnBank;
    this.tvNameOwnBankInitial = tvNameOwnBankInitial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutHistoryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutHistoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashout_history_holder, parent, false);
    // When attaching, the root is added with the layout params the inflater built from parent, so
    // a null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutHistoryHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For instance, if tv_free is absent,
    // id is left at that id, and the exception message ends with its resource name in the form
    // package:id/tv_free.
    missingId: {
      id = R.ViewIds.free_logo;
      AppCompatImageView freeLogo = ViewBindings.findChildViewById(rootView, id);
      if (freeLogo == null) {
        break missingId;
      }

      id = R.ViewIds.group_bifast;
      Group groupBifast = ViewBindings.findChildViewById(rootView, id);
      if (groupBifast == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_own_bank;
      TextView tvNameOwnBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwnBank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_own_bank_initial;
      TextView tvNameOwnBankInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwnBankInitial == null) {
        break missingId;
      }

      return new CashoutHistoryHolderBinding((ConstraintLayout) rootView, freeLogo, groupBifast,
          tvFree, tvNameOwnBank, tvNameOwnBankInitial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
