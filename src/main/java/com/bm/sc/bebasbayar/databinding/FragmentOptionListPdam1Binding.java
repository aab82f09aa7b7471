/*
 * Binds the fragment_option_list_pdam_1 layout, whose root is a ConstraintLayout, to typed fields:
 * a clear ImageView, a RecyclerView, an EditText, a SearchView, the historyLast LinearLayout,
 * historyLine, the namaProduk TextView and the plain views view and view11. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and constructs the instance only when none is missing. linearLayout13 is not looked up: it is
 * the root itself, so it and getRoot return the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentOptionListPdam1Binding implements ViewBinding {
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

  @NonNull
  public final LinearLayout historyLast;

  @NonNull
  public final View historyLine;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final TextView namaProduk;

  @NonNull
  public final View view;

  @NonNull
  public final View view11;

  public FragmentOptionListPdam1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch, @NonNull SearchView foRecyclerSearch1,
      @NonNull LinearLayout historyLast, @NonNull View historyLine,
      @NonNull ConstraintLayout linearLayout13, @NonNull TextView namaProduk, @NonNull View view,
      @NonNull View view11) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.foRecyclerSearch1 = foRecyclerSearch1;
    this.historyLast = historyLast;
    this.historyLine = historyLine;
    this.linearLayout13 = linearLayout13;
    this.namaProduk = namaProduk;
    this.view = view;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionListPdam1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionListPdam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent only shapes the layout params; the explicit addView
    // follows when requested, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_option_list_pdam_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionListPdam1Binding bind(@NonNull View rootView) {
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

      // The id fo_recycler_search_ backs the field foRecyclerSearch1, so the id and field names
      // differ for this view, while fo_recycler_search backs the EditText.
      id = R.id.fo_recycler_search_;
      SearchView foRecyclerSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch1 == null) {
        break missingId;
      }

      id = R.id.history_last;
      LinearLayout historyLast = ViewBindings.findChildViewById(rootView, id);
      if (historyLast == null) {
        break missingId;
      }

      id = R.id.history_line;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so this step has no null check and cannot break out;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout13 = (ConstraintLayout) rootView;

      id = R.id.nama_produk;
      TextView namaProduk = ViewBindings.findChildViewById(rootView, id);
      if (namaProduk == null) {
        break missingId;
      }

      // Checks run in this order, so only the first absent view is reported; with both view and
      // view11 missing, the message names view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new FragmentOptionListPdam1Binding((ConstraintLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch, foRecyclerSearch1, historyLast, historyLine,
          linearLayout13, namaProduk, view, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
