/*
 * Exposes the bill-name and phone text views of the component_autocomplete_ubp layout over a
 * ConstraintLayout root. The inflate overloads create the view, optionally add it to a parent, and
 * both end in bind. bind looks up the two ids in order and throws, naming the first that is
 * absent, so an instance always holds both text views.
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

public final class ComponentAutocompleteUbpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAutocompleteBillName;

  @NonNull
  public final TextView tvAutocompletePhone;

  public ComponentAutocompleteUbpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAutocompleteBillName, @NonNull TextView tvAutocompletePhone) {
    this.rootView = rootView;
    this.tvAutocompleteBillName = tvAutocompleteBillName;
    this.tvAutocompletePhone = tvAutocompletePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutocompleteUbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutocompleteUbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the value bound below, and
    // a separate addView handles attachment when requested. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.component_autocomplete_ubp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutocompleteUbpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The bill-name view is checked first, so when both views are missing the exception names
      // tv_autocomplete_bill_name.
      id = R.ViewIds.tv_autocomplete_bill_name;
      TextView tvAutocompleteBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvAutocompleteBillName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_autocomplete_phone;
      TextView tvAutocompletePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAutocompletePhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ComponentAutocompleteUbpBinding((ConstraintLayout) rootView, tvAutocompleteBillName,
          tvAutocompletePhone);
    }
    // id still holds the value set just before the lookup that failed, which is why each lookup
    // writes id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
