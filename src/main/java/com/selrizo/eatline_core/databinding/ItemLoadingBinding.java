/*
 * Binds a layout whose root is a ConstraintLayout and whose children are not referenced, so a
 * binding only wraps that root. inflate creates the view and passes it to bind, which checks it
 * and wraps it.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrizo.eatline_core.R;

public final class ItemLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent by hand, so bind always gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check makes a null argument fail
    // at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemLoadingBinding((ConstraintLayout) rootView);
  }
}
