/*
 * Binds an option-list layout whose ConstraintLayout root holds a clear image, a RecyclerView, an
 * EditText, a SearchView and a view with the ID view. Callers go through inflate or call bind on
 * an existing root. bind resolves the children one at a time and, if any lookup returns null,
 * throws an exception naming the first ID it could not find.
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

public final class FragmentOptionList1Binding implements ViewBinding {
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
   * Holds the root ConstraintLayout itself, the same object as rootView; it is never looked up by
   * ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final View view;

  public FragmentOptionList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch, @NonNull SearchView foRecyclerSearch1,
      @NonNull ConstraintLayout linearLayout3, @NonNull View view) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.foRecyclerSearch1 = foRecyclerSearch1;
    this.linearLayout3 = linearLayout3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only for layout parameters during inflation. The root is added
    // to it afterwards only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_option_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionList1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_container;
      RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      // The ID fo_recycler_search_ is distinct from fo_recycler_search, which is used for the
      // EditText above; both must exist in the layout.
      id = R.ViewIds.fo_recycler_search_;
      SearchView foRecyclerSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch1 == null) {
        break missingId;
      }

      // There is no null check here because the root is always present, so only its class matters.
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentOptionList1Binding((ConstraintLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch, foRecyclerSearch1, linearLayout3, view);
    }
    // Runs only after a break from the block above, when id holds the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
