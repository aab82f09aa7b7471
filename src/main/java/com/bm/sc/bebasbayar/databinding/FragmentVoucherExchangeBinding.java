/*
 * Binds the voucher exchange layout: inflate builds R.layout.fragment_voucher_exchange and hands
 * the root to bind, which finds the one required RecyclerView child and returns a holder of it and
 * the root. It searches for the same child id as the voucher screen binding but keeps no second
 * reference to the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentVoucherExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView containerVoucherType;

  public FragmentVoucherExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView containerVoucherType) {
    this.rootView = rootView;
    this.containerVoucherType = containerVoucherType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually so root stays the inflated view; a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_voucher_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherExchangeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips to the exception, with id still set to the missing view's
    // id.
    missingId: {
      id = R.ViewIds.container_voucher_type;
      RecyclerView containerVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (containerVoucherType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException if it
      // is not.
      return new FragmentVoucherExchangeBinding((LinearLayout) rootView, containerVoucherType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
