/*
 * Binds a layout whose root is itself a RecyclerView, exposing it both as rootView and as
 * rvPointMutation. bind does no child lookup; it rejects a null root and casts the root for both
 * fields.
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

public final class FragmentPointMutationBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, not a child: bind assigns the cast root to both fields, so any change
   * made through one is seen through the other.
   */
  @NonNull
  public final RecyclerView rvPointMutation;

  public FragmentPointMutationBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPointMutation) {
    this.rootView = rootView;
    this.rvPointMutation = rvPointMutation;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointMutationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointMutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_mutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointMutationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById here, because the list is the root view itself; a root of another type
    // throws ClassCastException at this cast.
    RecyclerView rvPointMutation = (RecyclerView) rootView;

    return new FragmentPointMutationBinding((RecyclerView) rootView, rvPointMutation);
  }
}
