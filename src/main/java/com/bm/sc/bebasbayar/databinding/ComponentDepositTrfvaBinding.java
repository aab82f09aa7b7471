/*
 * Builds a typed holder for the component_deposit_trfva layout. The root is a ConstraintLayout
 * holding three ImageViews, two TextViews and one plain View. inflate creates the tree and
 * delegates to bind. bind looks up all six children in order and either constructs the holder or
 * throws naming the first absent ID. So a returned instance always has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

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

import com.bm.sc.bebasbayar.R;

public final class ComponentDepositTrfvaBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clpCopy;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final ImageView clpDrawable;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final TextView clpName2;

  @NonNull
  public final View dividerLine;

  public ComponentDepositTrfvaBinding(ConstraintLayout rootView, ImageView clpCopy,
      ImageView clpCursor, ImageView clpDrawable, TextView clpName, TextView clpName2,
      View dividerLine) {
    this.rootView = rootView;
    this.clpCopy = clpCopy;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpName = clpName;
    this.clpName2 = clpName2;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDepositTrfvaBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositTrfvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater, so the returned view is the layout root that bind
    // searches and casts. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.component_deposit_trfva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositTrfvaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Lookup order is copy, cursor, drawable, name, name2, divider. That order decides which ID
      // appears in the error when more than one is missing.
      id = R.ViewIds.clp_copy;
      ImageView clpCopy = ViewBindings.findChildViewById(rootView, id);
      if (clpCopy == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor;
      ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.ViewIds.clp_drawable;
      ImageView clpDrawable = ViewBindings.findChildViewById(rootView, id);
      if (clpDrawable == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name;
      TextView clpName = ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name2;
      // clpName2 is looked up by its own ID, so it must exist separately from clpName.
      TextView clpName2 = ViewBindings.findChildViewById(rootView, id);
      if (clpName2 == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line;
      // Typed as plain View, so any widget with this ID is accepted and no ClassCastException can
      // come from this lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Only the ConstraintLayout cast can fail at this point, if the layout's root is of another
      // type.
      return new ComponentDepositTrfvaBinding((ConstraintLayout) rootView, clpCopy, clpCursor,
          clpDrawable, clpName, clpName2, dividerLine);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
