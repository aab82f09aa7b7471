/*
 * Binds the div_shimmer_list_5 layout and keeps only its LinearLayout root. bind performs no child
 * lookups, so any non-null LinearLayout is accepted.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.profile.R;

public final class DivShimmerList5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DivShimmerList5Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivShimmerList5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivShimmerList5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.div_shimmer_list_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivShimmerList5Binding bind(@NonNull View rootView) {
    // @NonNull is a compile-time hint only. This check makes a null argument throw a
    // NullPointerException with message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new DivShimmerList5Binding((LinearLayout) rootView);
  }
}
