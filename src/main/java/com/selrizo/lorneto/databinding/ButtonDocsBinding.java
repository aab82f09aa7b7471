/*
 * Binds the button_docs layout, whose root CoordinatorLayout is also exposed as coordinator. bind
 * makes no child lookups, so it only checks the argument for null and casts it.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.R;

public final class ButtonDocsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  public ButtonDocsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDocsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, and casting null does not throw.
    // Without this check, the binding would be built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CoordinatorLayout or this cast throws ClassCastException. Both fields end
    // up as the same object.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    return new ButtonDocsBinding((CoordinatorLayout) rootView, coordinator);
  }
}
