/*
 * Holds only the FrameLayout root of its layout and binds no child views, so callers reach content
 * through getRoot. inflate builds the tree, then bind rejects a null root and casts it.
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

public final class FragmentPlnPascaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentPlnPascaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlnPascaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlnPascaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; when attachToParent is true, the root is added
    // afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_pln_pasca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlnPascaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlnPascaBinding((FrameLayout) rootView);
  }
}
