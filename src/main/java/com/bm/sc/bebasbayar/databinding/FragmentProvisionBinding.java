/*
 * Binds the fragment_provision layout, whose FrameLayout root is the only view it exposes; both
 * inflate overloads inflate the layout and hand it to bind, which wraps the root without any child
 * lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class FragmentProvisionBinding implements ViewBinding {
  public FragmentProvisionBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public final FrameLayout root;

  @NonNull
  public static FragmentProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_provision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvisionBinding bind(@NonNull View rootView) {
    // The annotation alone is not enforced at run time, so this check makes a null root fail at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProvisionBinding((FrameLayout) rootView);
  }
}
