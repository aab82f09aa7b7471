/*
 * Binds the cashout_history_holder_detail layout, which has the same free logo, bifast Group, free
 * label and own-bank name views as the history row, plus tvBankName2 and tvBankNumber2. Both
 * inflate methods end in bind, which looks up the seven children under the root. It builds the
 * object only if every one is present and throws otherwise, so all fields of a returned object are
 * set.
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

public final class CashoutHistoryHolderDetailBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and getRoot returns it so
   * callers can place or attach the whole layout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView freeLogo;

  /**
   * This Group holds no views itself. It refers to other views by id, and its visibility is
   * applied to all of them together.
   */
  @NonNull
  public final Group groupBifast;

  @NonNull
  public final TextView tvBankName2;

  @NonNull
  public final TextView tvBankNumber2;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNameOwnBank;

  @NonNull
  public final TextView tvNameOwnBankInitial;

  public CashoutHistoryHolderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView freeLogo, @NonNull Group groupBifast,
      @NonNull TextView tvBankName2, @NonNull TextView tvBankNumber2, @NonNull TextView tvFree,
      @NonNull TextView tvNameOwnBank, @NonNull TextView tvNameOwnBankInitial) {
    this.rootView = rootView;
    this.freeLogo = freeLogo;
    this.groupBifast = groupBifast;
    this.tvBankName2 = tvBankName2;
    this.tvBankNumber2 = tvBankNumber2;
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
  public static CashoutHistoryHolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so the root's layout params
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutHistoryHolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With attach false the inflater returns
    // the layout's own root rather than parent, which is what bind must receive, and attaching is
    // then done through addView.
    View root = inflater.inflate(R.layout.cashout_history_holder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutHistoryHolderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the shared error path. Since id is set just
    // before each lookup, a missing tv_bank_number2 produces a message naming tv_bank_number2 and
    // not any later view.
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

      id = R.ViewIds.tv_bank_name2;
      TextView tvBankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_number2;
      TextView tvBankNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber2 == null) {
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

      return new CashoutHistoryHolderDetailBinding((ConstraintLayout) rootView, freeLogo,
          groupBifast, tvBankName2, tvBankNumber2, tvFree, tvNameOwnBank, tvNameOwnBankInitial);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
