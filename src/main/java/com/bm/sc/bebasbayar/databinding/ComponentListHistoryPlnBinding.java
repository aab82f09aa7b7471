/*
 * Binds the component_list_history_pln layout, whose root is a RippleView from
 * com.library.andexert, to ten typed child views: a cashback container, a logo image, a voucher
 * RelativeLayout and seven text views. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass it to bind. bind resolves the ten ids one after another
 * and throws on the first one missing, so a successful binding never holds a null field.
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
import com.library.andexert.RippleView;

public final class ComponentListHistoryPlnBinding implements ViewBinding {
  /**
   * Typed as RippleView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final LinearLayout cashbackContainer;

  @NonNull
  public final ImageView historyTrxLogo;

  @NonNull
  public final TextView plnHistoryId;

  @NonNull
  public final TextView plnHistoryName;

  @NonNull
  public final TextView plnHistoryTime;

  @NonNull
  public final TextView plnHistoryType;

  @NonNull
  public final TextView pulsaLabel;

  @NonNull
  public final TextView pulsaProduct;

  @NonNull
  public final TextView pulsaVoucher;

  @NonNull
  public final RelativeLayout voucherLayout;

  public ComponentListHistoryPlnBinding(@NonNull RippleView rootView,
      @NonNull LinearLayout cashbackContainer, @NonNull ImageView historyTrxLogo,
      @NonNull TextView plnHistoryId, @NonNull TextView plnHistoryName,
      @NonNull TextView plnHistoryTime, @NonNull TextView plnHistoryType,
      @NonNull TextView pulsaLabel, @NonNull TextView pulsaProduct, @NonNull TextView pulsaVoucher,
      @NonNull RelativeLayout voucherLayout) {
    this.rootView = rootView;
    this.cashbackContainer = cashbackContainer;
    this.historyTrxLogo = historyTrxLogo;
    this.plnHistoryId = plnHistoryId;
    this.plnHistoryName = plnHistoryName;
    this.plnHistoryTime = plnHistoryTime;
    this.plnHistoryType = plnHistoryType;
    this.pulsaLabel = pulsaLabel;
    this.pulsaProduct = pulsaProduct;
    this.pulsaVoucher = pulsaVoucher;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListHistoryPlnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListHistoryPlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout rather than parent, so bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.component_list_history_pln, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListHistoryPlnBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; the labelled block below breaks out with it still set when a
    // lookup returns null.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest absent id
      // in the sequence is reported.
      id = R.ViewIds.cashback_container;
      LinearLayout cashbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContainer == null) {
        break missingId;
      }

      id = R.ViewIds.history_trx_logo;
      ImageView historyTrxLogo = ViewBindings.findChildViewById(rootView, id);
      if (historyTrxLogo == null) {
        break missingId;
      }

      id = R.ViewIds.pln_history_id;
      TextView plnHistoryId = ViewBindings.findChildViewById(rootView, id);
      if (plnHistoryId == null) {
        break missingId;
      }

      id = R.ViewIds.pln_history_name;
      TextView plnHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (plnHistoryName == null) {
        break missingId;
      }

      id = R.ViewIds.pln_history_time;
      TextView plnHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (plnHistoryTime == null) {
        break missingId;
      }

      id = R.ViewIds.pln_history_type;
      TextView plnHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (plnHistoryType == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_label;
      TextView pulsaLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulsaLabel == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_product;
      TextView pulsaProduct = ViewBindings.findChildViewById(rootView, id);
      if (pulsaProduct == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_voucher;
      TextView pulsaVoucher = ViewBindings.findChildViewById(rootView, id);
      if (pulsaVoucher == null) {
        break missingId;
      }

      // Last of the ten lookups; getting past it means every required view exists.
      id = R.ViewIds.voucher_layout;
      RelativeLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RippleView, otherwise ClassCastException is
      // thrown instead of the missing-view message.
      return new ComponentListHistoryPlnBinding((RippleView) rootView, cashbackContainer,
          historyTrxLogo, plnHistoryId, plnHistoryName, plnHistoryTime, plnHistoryType, pulsaLabel,
          pulsaProduct, pulsaVoucher, voucherLayout);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
