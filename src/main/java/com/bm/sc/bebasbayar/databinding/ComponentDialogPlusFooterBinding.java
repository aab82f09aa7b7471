/*
 * Wraps the component_dialog_plus_footer layout: a LinearLayout root and one Button, found by id
 * in bind, which every inflate path ends in.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDialogPlusFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button cdpDismiss;

  public ComponentDialogPlusFooterBinding(@NonNull LinearLayout root,
      @NonNull Button cdpDismiss) {
    this.root = root;
    this.cdpDismiss = cdpDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDialogPlusFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() wherever the footer goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogPlusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root reaches bind; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.component_dialog_plus_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogPlusFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cdp_dismiss;
      // Only descendants of rootView are searched, so the button must sit inside the root, not be
      // the root.
      Button cdpDismiss = ViewBindings.findChildViewById(rootView, id);
      if (cdpDismiss == null) {
        break missingId;
      }

      // Reached only when the button exists; the root must be a LinearLayout or the cast throws.
      return new ComponentDialogPlusFooterBinding((LinearLayout) rootView, cdpDismiss);
    }
    // id still holds cdp_dismiss here, the only lookup, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
