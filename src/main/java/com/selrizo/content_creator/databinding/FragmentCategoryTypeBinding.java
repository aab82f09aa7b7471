/*
 * Wraps the fragment_category_type layout, whose FrameLayout root has no child views bound, so
 * bind only checks and casts the root.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.content_creator.R;

public final class FragmentCategoryTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentCategoryTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means bind always receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_category_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryTypeBinding bind(@NonNull View rootView) {
    // No child lookup touches the view first, so this explicit check is what produces a
    // NullPointerException named after the argument. A root that is not a FrameLayout fails the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCategoryTypeBinding((FrameLayout) rootView);
  }
}
