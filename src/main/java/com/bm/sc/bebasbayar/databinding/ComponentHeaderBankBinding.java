/*
 * Binds the component_header_bank layout: a ConstraintLayout root with a separator View and a
 * TextView. bind takes the root itself as linearLayout without a lookup and searches only for the
 * two children. It throws with the missing id if either child is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentHeaderBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both fields from the one root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView textView;

  public ComponentHeaderBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull View separator1,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.separator1 = separator1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams without attaching; attachToParent true then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_header_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderBankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is used directly, so this step cannot fail the missing-id check; it only throws
      // ClassCastException when the root is not a ConstraintLayout. id is not yet set here, which
      // causes no problem because no break happens before its first assignment.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // separator_1 is checked before text_view; the first one not found is the one reported.
      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ComponentHeaderBankBinding((ConstraintLayout) rootView, linearLayout, separator1,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
