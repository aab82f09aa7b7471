/*
 * Wraps the component_printer_device_empty layout and exposes only its LinearLayout root; inflate
 * builds the layout, and bind null-checks and casts the root without looking up any child.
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

public final class ComponentPrinterDeviceEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentPrinterDeviceEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPrinterDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ size attributes are not applied until
    // the caller gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPrinterDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_printer_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPrinterDeviceEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ComponentPrinterDeviceEmptyBinding((LinearLayout) rootView);
  }
}
