/*
 * Wraps the fragment_train_detail_seat layout, whose root must be a LinearLayout; no child views
 * are looked up, so bind only checks and casts the root.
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

public final class FragmentTrainDetailSeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentTrainDetailSeatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDetailSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDetailSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_detail_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDetailSeatBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the one case reported by name; a root of
    // another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTrainDetailSeatBinding((LinearLayout) rootView);
  }
}
