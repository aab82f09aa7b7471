/*
 * Gives typed access to the fragment_account_delete_confirm layout: its ConstraintLayout root, a
 * MaterialButton, a RecyclerView and an included toolbar held as a nested ToolbarBinding. An
 * instance comes from inflate, which builds the view tree and passes its root to bind, or from
 * bind on a tree that already exists. bind finds every required child before calling the
 * constructor, so a binding it returns has all fields set.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountDeleteConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView listItem;

  public FragmentAccountDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RecyclerView listItem) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutToolbar = layoutToolbar;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done below.
    // Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeleteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    // Lookups run btn_next, layoutToolbar, list_item, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentAccountDeleteConfirmBinding((ConstraintLayout) rootView, btnNext,
          binding_layoutToolbar, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
