/*
 * Binds the fragment_passenger_history layout to final fields: a LinearLayout root holding a close
 * button, a search field in a TextInputLayout with a clear icon, a filter label and a
 * RecyclerView. Both inflate overloads delegate to bind, which finds each child by id and passes
 * them to the constructor. The resulting object only holds these references, and getRoot returns
 * the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPassengerHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTutup;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final TextInputLayout foRecyclerSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextInputEditText tieSearch;

  /**
   * Assigns the views without any checks; only bind verifies that every one of them exists.
   */
  public FragmentPassengerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTutup, @NonNull ImageView foRecyclerClear,
      @NonNull TextInputLayout foRecyclerSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewFilter, @NonNull TextInputEditText tieSearch) {
    this.rootView = rootView;
    this.btnTutup = btnTutup;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerSearch = foRecyclerSearch;
    this.recyclerView = recyclerView;
    this.textViewFilter = textViewFilter;
    this.tieSearch = tieSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params, because attachment is left to the explicit
   * addView, so the returned binding always wraps the inflated root. Passing true for
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passenger_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in the order btn_tutup, fo_recycler_clear, fo_recycler_search, recycler_view,
   * textViewFilter, tie_search, and stops at the first one that is absent.
   */
  @NonNull
  public static FragmentPassengerHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_tutup;
      Button btnTutup = ViewBindings.findChildViewById(rootView, id);
      if (btnTutup == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      TextInputLayout foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.ViewIds.tie_search;
      TextInputEditText tieSearch = ViewBindings.findChildViewById(rootView, id);
      if (tieSearch == null) {
        break missingId;
      }

      // Reached only once all six views are found. The cast requires a LinearLayout root.
      return new FragmentPassengerHistoryBinding((LinearLayout) rootView, btnTutup, foRecyclerClear,
          foRecyclerSearch, recyclerView, textViewFilter, tieSearch);
    }
    // Example: if recycler_view cannot be found, the three earlier lookups have succeeded, id
    // holds R.ViewIds.recycler_view, and the exception message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
