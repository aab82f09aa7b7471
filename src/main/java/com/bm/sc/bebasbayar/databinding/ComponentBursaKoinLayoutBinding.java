/*
 * Binds the component_bursa_koin_layout layout, whose root is a NestedScrollView holding two
 * RecyclerViews, to typed fields. Callers can inflate the layout through either inflate overload,
 * and both end in bind. They can also call bind on a view they already inflated. bind looks up
 * each child by id, stops at the first one that is absent and throws, so a returned binding always
 * has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBursaKoinLayoutBinding implements ViewBinding {
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBursaKoin;

  @NonNull
  public final RecyclerView rvBursaKoinBlue;

  public ComponentBursaKoinLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBursaKoin, @NonNull RecyclerView rvBursaKoinBlue) {
    this.rootView = rootView;
    this.rvBursaKoin = rvBursaKoin;
    this.rvBursaKoinBlue = rvBursaKoinBlue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBursaKoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBursaKoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and bind needs that root. parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.component_bursa_koin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBursaKoinLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.ViewIds.rv_bursa_koin;
      RecyclerView rvBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (rvBursaKoin == null) {
        break missingId;
      }

      id = R.ViewIds.rv_bursa_koin_blue;
      RecyclerView rvBursaKoinBlue = ViewBindings.findChildViewById(rootView, id);
      if (rvBursaKoinBlue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException.
      return new ComponentBursaKoinLayoutBinding((NestedScrollView) rootView, rvBursaKoin,
          rvBursaKoinBlue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
