/*
 * Gives typed access to the two ImageViews in the component_scfeature_register layout under its
 * LinearLayout root. Creating the holder by inflation or by bind checks both IDs first, so the
 * fields it exposes are never null.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentScfeatureRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView scfChecklist;

  @NonNull
  public final ImageView scfIcon;

  public ComponentScfeatureRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scfChecklist, @NonNull ImageView scfIcon) {
    this.rootView = rootView;
    this.scfChecklist = scfChecklist;
    this.scfIcon = scfIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScfeatureRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScfeatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.component_scfeature_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScfeatureRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.ViewIds.scf_checklist;
      ImageView scfChecklist = ViewBindings.findChildViewById(rootView, id);
      if (scfChecklist == null) {
        break missingId;
      }

      id = R.ViewIds.scf_icon;
      ImageView scfIcon = ViewBindings.findChildViewById(rootView, id);
      if (scfIcon == null) {
        break missingId;
      }

      // Both children exist here, so only a non-LinearLayout root can still fail.
      return new ComponentScfeatureRegisterBinding((LinearLayout) rootView, scfChecklist, scfIcon);
    }
    // Reports the resource name of whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
