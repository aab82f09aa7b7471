/*
 * Binds the fragment_option_list_pdam layout, whose root is a LinearLayout, to six typed children:
 * a clear ImageView, a RecyclerView, a search EditText, the historyLast LinearLayout, historyLine
 * and the namaProduk TextView. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves each child by id in field order and calls the constructor only once all six are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentOptionListPdamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView foRecyclerContainer;

  @NonNull
  public final EditText foRecyclerSearch;

  @NonNull
  public final LinearLayout historyLast;

  @NonNull
  public final View historyLine;

  @NonNull
  public final TextView namaProduk;

  /**
   * Stores the references as given; bind does the null checks before it gets here, so callers who
   * build an instance directly take on that duty.
   */
  public FragmentOptionListPdamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch, @NonNull LinearLayout historyLast,
      @NonNull View historyLine, @NonNull TextView namaProduk) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.historyLast = historyLast;
    this.historyLine = historyLine;
    this.namaProduk = namaProduk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionListPdamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionListPdamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching happens
    // below, and a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_option_list_pdam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionListPdamBinding bind(@NonNull View rootView) {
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

      id = R.id.nama_produk;
      TextView namaProduk = ViewBindings.findChildViewById(rootView, id);
      if (namaProduk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown,
      // even after all six lookups have passed.
      return new FragmentOptionListPdamBinding((LinearLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch, historyLast, historyLine, namaProduk);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
