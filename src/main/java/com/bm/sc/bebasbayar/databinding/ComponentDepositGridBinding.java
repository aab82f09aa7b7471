/*
 * Builds a typed holder for the component_deposit_grid layout. The root is a RippleView holding an
 * AspectImageView, an ImageView and a TextView. inflate creates the views and calls bind. bind
 * finds the three children, and either builds the holder with the cast root or throws naming the
 * first missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.library.andexert.RippleView;

public final class ComponentDepositGridBinding implements ViewBinding {
  public final RippleView rootView;

  @NonNull
  public final AspectImageView depBankImage;

  @NonNull
  public final ImageView depChecked;

  @NonNull
  public final TextView depName;

  public ComponentDepositGridBinding(RippleView rootView, AspectImageView depBankImage,
      ImageView depChecked, TextView depName) {
    this.rootView = rootView;
    this.depBankImage = depBankImage;
    this.depChecked = depChecked;
    this.depName = depName;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDepositGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the inflated root, not the parent, is what bind
    // receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_deposit_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.ViewIds.dep_bank_image;
      // The generic lookup is assigned to AspectImageView, so a plain ImageView with this ID
      // causes ClassCastException rather than the missing-view error.
      AspectImageView depBankImage = ViewBindings.findChildViewById(rootView, id);
      if (depBankImage == null) {
        break missingId;
      }

      id = R.ViewIds.dep_checked;
      ImageView depChecked = ViewBindings.findChildViewById(rootView, id);
      if (depChecked == null) {
        break missingId;
      }

      id = R.ViewIds.dep_name;
      TextView depName = ViewBindings.findChildViewById(rootView, id);
      if (depName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RippleView.
      return new ComponentDepositGridBinding((RippleView) rootView, depBankImage, depChecked,
          depName);
    }
    // Reports the ID in lookup order bank image, checked, name that first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
