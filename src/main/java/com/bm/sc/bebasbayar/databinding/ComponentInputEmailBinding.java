/*
 * Binds the component_input_email layout to final fields: a LinearLayout root containing an email
 * edit text, a button and a RippleView container. inflate builds the view tree and hands it to
 * bind, which checks btn_container, btn_popup and field_email in that order. Every one must be
 * present; otherwise no binding is returned and the first absent id is reported in a
 * NullPointerException.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentInputEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final Button btnPopup;

  @NonNull
  public final EditText fieldEmail;

  public ComponentInputEmailBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView btnContainer, @NonNull Button btnPopup, @NonNull EditText fieldEmail) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnPopup = btnPopup;
    this.fieldEmail = fieldEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_container;
      // The lookup's generic return type is inferred from this variable. A view with this id that
      // is of another type therefore fails with ClassCastException at this assignment.
      RippleView btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_popup;
      Button btnPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnPopup == null) {
        break missingId;
      }

      id = R.ViewIds.field_email;
      EditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      return new ComponentInputEmailBinding((LinearLayout) rootView, btnContainer, btnPopup,
          fieldEmail);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
