/*
 * Builds a holder for the fragment_confirm_delete_recom layout: a ConstraintLayout root with two
 * MaterialButtons, a MaterialCheckBox, an ImageView, a plain View and two TextViews, all required.
 * inflate builds the tree and passes the root to bind. bind finds each child by ID in the order
 * the fields are declared and builds the holder only when all seven are present. One missing view
 * stops binding with a NullPointerException naming that view, so bind never returns a holder with
 * null fields.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentConfirmDeleteRecomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View lineBottomSheet;

  @NonNull
  public final TextView tvLabelMerchant;

  @NonNull
  public final TextView tvMerchant;

  public FragmentConfirmDeleteRecomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView icon, @NonNull View lineBottomSheet,
      @NonNull TextView tvLabelMerchant, @NonNull TextView tvMerchant) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.checkbox = checkbox;
    this.icon = icon;
    this.lineBottomSheet = lineBottomSheet;
    this.tvLabelMerchant = tvLabelMerchant;
    this.tvMerchant = tvMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeleteRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeleteRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching happens through addView so
    // that bind gets the inflated root, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_delete_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDeleteRecomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The seven lookups run in sequence, each setting id first, so a break leaves id at the
      // first absent view. For example, if only checkbox is missing, btnCancel and btnDelete
      // succeed, id becomes checkbox, and icon onward are never searched.
      id = R.ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.lineBottomSheet;
      // Any view type is accepted here, so only an absent view, not its widget class, can stop
      // binding at this step.
      View lineBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelMerchant;
      TextView tvLabelMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.tvMerchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentConfirmDeleteRecomBinding((ConstraintLayout) rootView, btnCancel,
          btnDelete, checkbox, icon, lineBottomSheet, tvLabelMerchant, tvMerchant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
