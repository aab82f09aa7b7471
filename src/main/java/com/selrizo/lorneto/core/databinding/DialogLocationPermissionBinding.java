/*
 * Binds a LinearLayout-rooted layout to two required children: the button btnActivate and the
 * plain View vSpan. Either inflate overload creates the tree and passes it to bind. bind looks up
 * the two ids in order and builds the instance only if both are found. Otherwise it throws and
 * names the first id missing.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final View vSpan;

  private DialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull View vSpan) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    // A null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If btn_activate is found but v_span is not, id is left at R.id.v_span and that name is
    // reported.
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // Both lookups passed at this point; the root must be a LinearLayout for the cast to work.
      return new DialogLocationPermissionBinding((LinearLayout) rootView, btnActivate, vSpan);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
