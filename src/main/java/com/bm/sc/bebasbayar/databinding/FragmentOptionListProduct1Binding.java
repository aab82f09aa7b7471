/*
 * Binds the fragment_option_list_product_1 layout, whose root is a ConstraintLayout, to typed
 * fields: a clear ImageView, a RecyclerView, a search EditText, a SearchView and the plain views
 * view and view12. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order and constructs the instance only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id. linearLayout14 takes no lookup, because it
 * is the root object itself.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentOptionListProduct1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView foRecyclerContainer;

  @NonNull
  public final EditText foRecyclerSearch;

  @NonNull
  public final SearchView foRecyclerSearch1;

  /**
   * Same object as rootView and getRoot; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout14;

  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  public FragmentOptionListProduct1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch, @NonNull SearchView foRecyclerSearch1,
      @NonNull ConstraintLayout linearLayout14, @NonNull View view, @NonNull View view12) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.foRecyclerSearch1 = foRecyclerSearch1;
    this.linearLayout14 = linearLayout14;
    this.view = view;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionListProduct1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionListProduct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only sets layout params; the addView below does the attaching
    // and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_option_list_product_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionListProduct1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.id.fo_recycler_container;
      RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      // The id fo_recycler_search_ backs foRecyclerSearch1, while fo_recycler_search backs the
      // EditText, so the two search views differ in id only by the trailing underscore.
      id = R.id.fo_recycler_search_;
      SearchView foRecyclerSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch1 == null) {
        break missingId;
      }

      // The root is reused, so no null check or break is needed at this step; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout linearLayout14 = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      return new FragmentOptionListProduct1Binding((ConstraintLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch, foRecyclerSearch1, linearLayout14, view, view12);
    }
    // For example, a layout that lacks only view12 passes the first five lookups and reaches here
    // with id set to R.id.view12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
