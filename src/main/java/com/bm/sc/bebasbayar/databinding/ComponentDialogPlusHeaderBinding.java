/*
 * Wraps the component_dialog_plus_header layout, whose root is itself a TextView with no bound
 * children, so bind only checks and casts the view given.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentDialogPlusHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ComponentDialogPlusHeaderBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDialogPlusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogPlusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the TextView itself; a true attachToParent adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.component_dialog_plus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogPlusHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps root non-null; a view that is not a
    // TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentDialogPlusHeaderBinding((TextView) rootView);
  }
}
