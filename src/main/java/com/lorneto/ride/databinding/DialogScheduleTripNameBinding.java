/*
 * Maps the dialog_schedule_trip_name layout onto final fields: two MaterialButtons, a
 * TextInputEditText and a TextInputLayout, all inside a LinearLayout root. inflate builds the
 * tree, and bind walks the four IDs in the order written. Because of that order, the exception for
 * a missing view names the earliest absent one.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.ride.R;

public final class DialogScheduleTripNameBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnProcess;

  /**
   * The edit field and its TextInputLayout are separate fields with separate lookups, so each must
   * carry its own ID in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tieTitleTravel;

  @NonNull
  public final TextInputLayout tilTitleTravel;

  public DialogScheduleTripNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnProcess,
      @NonNull TextInputEditText tieTitleTravel, @NonNull TextInputLayout tilTitleTravel) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProcess = btnProcess;
    this.tieTitleTravel = tieTitleTravel;
    this.tilTitleTravel = tilTitleTravel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleTripNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleTripNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; the parent, when given, only
    // supplies layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_schedule_trip_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleTripNameBinding bind(@NonNull View rootView) {
    // Holds the ID of the step in progress; after a break from the block it identifies the missing
    // view, for example R.id.btn_process when btn_dismiss is present but btn_process is not.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.tie_title_travel;
      TextInputEditText tieTitleTravel = ViewBindings.findChildViewById(rootView, id);
      if (tieTitleTravel == null) {
        break missingId;
      }

      id = R.id.til_title_travel;
      TextInputLayout tilTitleTravel = ViewBindings.findChildViewById(rootView, id);
      if (tilTitleTravel == null) {
        break missingId;
      }

      // Argument order must match the constructor: btnDismiss and btnProcess share a type, so
      // swapping them would still compile but wire each field to the other button.
      return new DialogScheduleTripNameBinding((LinearLayout) rootView, btnDismiss, btnProcess,
          tieTitleTravel, tilTitleTravel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
