/*
 * Gives typed access to the views of the component_empty_state_location_saved layout. The inflate
 * overloads inflate it and pass the root to bind. Bind casts that root and looks up the one button
 * by id. The private constructor runs only when the button is found; otherwise a
 * NullPointerException names the missing id.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds component_empty_state_location_saved; clMain is the root under a second name.
 */
public final class ComponentEmptyStateLocationSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialButton mbAddLocationSaved;

  private ComponentEmptyStateLocationSavedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain, @NonNull MaterialButton mbAddLocationSaved) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.mbAddLocationSaved = mbAddLocationSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyStateLocationSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyStateLocationSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, attaching is left to addView below so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.component_empty_state_location_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyStateLocationSavedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for clMain; the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException before the button search.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.mb_add_location_saved;
      MaterialButton mbAddLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (mbAddLocationSaved == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root that getRoot returns and once as the
      // public clMain field.
      return new ComponentEmptyStateLocationSavedBinding((ConstraintLayout) rootView, clMain, mbAddLocationSaved);
    }
    // Only the single break above leads here, so id is always R.id.mb_add_location_saved at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
