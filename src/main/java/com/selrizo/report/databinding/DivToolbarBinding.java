/*
 * Binds the div_toolbar layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate creates the tree, and bind wraps it without any id lookups.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrizo.report.R;

public final class DivToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public DivToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.div_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivToolbarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected here with the message "rootView"
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new DivToolbarBinding((ConstraintLayout) rootView);
  }
}
