/*
 * Wraps the fragment_scanner layout, whose root is a CoordinatorLayout, in a holder with two
 * fields. inflate builds the tree and bind wraps it without searching for children, so the only
 * failures are a null or wrongly typed root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both fields, so a change made through
   * either is seen through the other.
   */
  @NonNull
  public final CoordinatorLayout qrTopLayout;

  public FragmentScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout qrTopLayout) {
    this.rootView = rootView;
    this.qrTopLayout = qrTopLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than the parent, which the
    // casts in bind rely on.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made; the root view itself fills this field.
    CoordinatorLayout qrTopLayout = (CoordinatorLayout) rootView;

    return new FragmentScannerBinding((CoordinatorLayout) rootView, qrTopLayout);
  }
}
