/*
 * Binds the fragment_station layout to typed, non-null references: a ConstraintLayout root, an
 * ImageView, an EditText, a RecyclerView and two TextViews. Both inflate overloads build the view
 * tree and pass it to bind, and bind can also be called alone on a tree inflated elsewhere. bind
 * either returns an instance with every field set or throws, so callers never see a partial
 * binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final EditText foRecyclerSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewStasiunPopuler;

  public FragmentStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull EditText foRecyclerSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewFilter,
      @NonNull TextView textViewStasiunPopuler) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerSearch = foRecyclerSearch;
    this.recyclerView = recyclerView;
    this.textViewFilter = textViewFilter;
    this.textViewStasiunPopuler = textViewStasiunPopuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns this layout's own root, which
    // bind needs, rather than parent. parent is still passed so the root can take layout params
    // from it, and any attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Exiting this block with break skips the constructor and lands on the throw, so lookup order
    // decides what is reported: if both fo_recycler_clear and recycler_view are absent, only
    // fo_recycler_clear is named.
    missingId: {
      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.ViewIds.textViewStasiunPopuler;
      TextView textViewStasiunPopuler = ViewBindings.findChildViewById(rootView, id);
      if (textViewStasiunPopuler == null) {
        break missingId;
      }

      return new FragmentStationBinding((ConstraintLayout) rootView, foRecyclerClear,
          foRecyclerSearch, recyclerView, textViewFilter, textViewStasiunPopuler);
    }
    // This is reached only through a break, so id is the first ID that found no view;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
