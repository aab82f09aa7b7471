/*
 * Binds the fragment_airport_station layout: a ConstraintLayout root with an inner
 * ConstraintLayout, a SearchView, a FrameLayout, an AppCompatImageView, a RecyclerView and a
 * header TextView, six required views in all. inflate builds the tree and passes it to bind. bind
 * finds the views by id in a fixed order and either returns them in one object or throws, naming
 * the first id not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentAirportStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root, distinct from rootView; both share a type, so only
   * the id lookup tells them apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A framework SearchView under fo_recycler_search, not the EditText the airport binding expects
   * for the same id.
   */
  @NonNull
  public final SearchView foRecyclerSearch;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeader;

  public FragmentAirportStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull SearchView foRecyclerSearch,
      @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.foRecyclerSearch = foRecyclerSearch;
    this.frameLayout2 = frameLayout2;
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirportStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirportStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the station layout's own root comes back; attaching is
    // left to the addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_airport_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirportStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order; for a tree missing both frameLayout2 and tv_header, the error
      // names frameLayout2 because its lookup comes first.
      id = R.ViewIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      SearchView foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only with all six views found; rootView itself must be a ConstraintLayout for this
      // cast.
      return new FragmentAirportStationBinding((ConstraintLayout) rootView, constraintLayout3,
          foRecyclerSearch, frameLayout2, ivCloseDialog, recyclerView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
