/*
 * Binds the component_checkbox layout, a RippleView root holding a single CheckBox, to typed
 * fields. inflate creates and optionally attaches the view tree, then bind finds the CheckBox by
 * id and throws if it is absent, so any returned binding has both fields set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentCheckboxBinding implements ViewBinding {
  public final RippleView rootView;

  @NonNull
  public final CheckBox ccbCheckbox;

  public ComponentCheckboxBinding(@NonNull RippleView rootView, @NonNull CheckBox ccbCheckbox) {
    this.rootView = rootView;
    this.ccbCheckbox = ccbCheckbox;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_checkbox, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckboxBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // With a single lookup, id is always R.ViewIds.ccb_checkbox when control reaches the throw
    // below.
    missingId: {
      id = R.ViewIds.ccb_checkbox;
      CheckBox ccbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ccbCheckbox == null) {
        break missingId;
      }

      return new ComponentCheckboxBinding((RippleView) rootView, ccbCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
