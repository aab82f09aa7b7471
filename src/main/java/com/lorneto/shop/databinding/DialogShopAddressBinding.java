/*
 * Wraps the dialog_shop_address layout, whose LinearLayout root holds an EditText, a RecyclerView
 * and a title TextView. inflate creates the view tree and calls bind. bind finds the three views
 * by ID and returns a holder only when each is present; otherwise it throws with the name of the
 * first missing one.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class DialogShopAddressBinding implements ViewBinding {
  public final LinearLayout root;

  @NonNull
  public final EditText etAddrSearch;

  @NonNull
  public final RecyclerView rvAddrSearch;

  @NonNull
  public final TextView tvTitleAddr;

  /**
   * Stores the references unchecked; bind performs the presence checks before calling this.
   */
  public DialogShopAddressBinding(LinearLayout root, EditText etAddrSearch,
      RecyclerView rvAddrSearch, TextView tvTitleAddr) {
    this.root = root;
    this.etAddrSearch = etAddrSearch;
    this.rvAddrSearch = rvAddrSearch;
    this.tvTitleAddr = tvTitleAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added to
    // parent by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_shop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopAddressBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order EditText, RecyclerView, title; id keeps the ID being checked, so when
    // the block is left early id names the first missing view.
    missingId: {
      id = R.id.et_addr_search;
      EditText etAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddrSearch == null) {
        break missingId;
      }

      id = R.id.rv_addr_search;
      RecyclerView rvAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAddrSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_addr;
      TextView tvTitleAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddr == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with a different root type throws
      // ClassCastException here.
      return new DialogShopAddressBinding((LinearLayout) rootView, etAddrSearch, rvAddrSearch,
          tvTitleAddr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
