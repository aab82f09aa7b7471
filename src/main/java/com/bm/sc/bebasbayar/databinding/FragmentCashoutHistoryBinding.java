/*
 * Wraps an inflated cashout-history layout in an object that holds typed references to nine of its
 * child views plus its ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order, then either builds the binding
 * through the constructor or throws an exception naming the first id it could not find. Callers
 * that already hold the tree can call bind directly, and because every field is final a binding
 * keeps pointing at the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCashoutHistoryBinding implements ViewBinding {
  /**
   * Top of the layout, stored as the ConstraintLayout that bind casts it to; getRoot hands back
   * this same reference.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView acbAction;

  @NonNull
  public final RecyclerView rvListCashout;

  @NonNull
  public final TextInputLayout searchView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputEditText tieSearch;

  @NonNull
  public final TextView tvAccountBank;

  @NonNull
  public final TextView tvAccountCode;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them, so only the bind path ensures that each argument
   * was actually found in the tree.
   */
  public FragmentCashoutHistoryBinding(ConstraintLayout rootView,
      ImageView acbAction, RecyclerView rvListCashout,
      TextInputLayout searchView, View separator,
      TextInputEditText tieSearch, TextView tvAccountBank,
      TextView tvAccountCode, TextView tvOwnerName, TextView tvTitle) {
    this.rootView = rootView;
    this.acbAction = acbAction;
    this.rvListCashout = rvListCashout;
    this.searchView = searchView;
    this.separator = separator;
    this.tieSearch = tieSearch;
    this.tvAccountBank = tvAccountBank;
    this.tvAccountCode = tvAccountCode;
    this.tvOwnerName = tvOwnerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root sits
    // in no view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cashout_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashoutHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks to the code after this block with id still holding the failing
    // resource id; the block itself can only leave by returning.
    missingId: {
      // Lookups run in this order, so if both acb_action and tv_title are missing, only acb_action
      // is reported.
      id = R.ViewIds.acb_action;
      ImageView acbAction = ViewBindings.findChildViewById(rootView, id);
      if (acbAction == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list_cashout;
      RecyclerView rvListCashout = ViewBindings.findChildViewById(rootView, id);
      if (rvListCashout == null) {
        break missingId;
      }

      id = R.ViewIds.search_view;
      TextInputLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tie_search;
      TextInputEditText tieSearch = ViewBindings.findChildViewById(rootView, id);
      if (tieSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_bank;
      TextView tvAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_code;
      TextView tvAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all nine lookups have succeeded.
      return new FragmentCashoutHistoryBinding((ConstraintLayout) rootView, acbAction, rvListCashout,
          searchView, separator, tieSearch, tvAccountBank, tvAccountCode, tvOwnerName, tvTitle);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception rather than a null field, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
