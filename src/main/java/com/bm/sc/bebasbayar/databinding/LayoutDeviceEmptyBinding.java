/*
 * Binds the empty-device layout, which has no required child views: inflate builds
 * R.layout.layout_device_empty and bind only wraps the root LinearLayout in a holder.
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

public final class LayoutDeviceEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDeviceEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attachment keeps root as the inflated view; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutDeviceEmptyBinding((LinearLayout) rootView);
  }
}
