/*
 * Binds the component_self_number_empty_list layout, which exposes only its LinearLayout root and
 * no child views. inflate creates the layout, and bind wraps its root.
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

public final class ComponentSelfNumberEmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentSelfNumberEmptyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelfNumberEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelfNumberEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching happens afterward, and only on request.
    View root = inflater.inflate(R.layout.component_self_number_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelfNumberEmptyListBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test and the cast below. The
    // cast throws ClassCastException when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentSelfNumberEmptyListBinding((LinearLayout) rootView);
  }
}
