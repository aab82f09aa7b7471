/*
 * Binds the fragment_favorit layout, whose root view is itself a RecyclerView. bind checks only
 * that a view was passed, casts it, and stores that same object as both rootView and
 * bbRecyclerContainer, so the two fields always refer to one instance.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class FragmentFavoritBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView bbRecyclerContainer;

  public FragmentFavoritBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView bbRecyclerContainer) {
    this.rootView = rootView;
    this.bbRecyclerContainer = bbRecyclerContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only case reported here, using the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the container is the root itself. The cast throws ClassCastException if
    // the layout root is not a RecyclerView.
    RecyclerView bbRecyclerContainer = (RecyclerView) rootView;

    return new FragmentFavoritBinding((RecyclerView) rootView, bbRecyclerContainer);
  }
}
