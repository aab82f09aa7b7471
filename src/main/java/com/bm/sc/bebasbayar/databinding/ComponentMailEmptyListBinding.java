/*
 * Wraps the component_mail_empty_list layout, whose only bound view is its LinearLayout root.
 * inflate inflates that layout and passes the root to bind, which wraps it without looking up any
 * children.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentMailEmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentMailEmptyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMailEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMailEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout parameters, then attaches only if asked. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_mail_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMailEmptyListBinding bind(@NonNull View rootView) {
    // A null root is rejected at once with a NullPointerException whose message is rootView.
    // Otherwise the cast below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentMailEmptyListBinding((LinearLayout) rootView);
  }
}
