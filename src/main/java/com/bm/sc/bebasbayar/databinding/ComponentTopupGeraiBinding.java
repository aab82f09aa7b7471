/*
 * Wraps the component_topup_gerai layout, a root LinearLayout with the tv_gerai_inst_label and
 * tv_number_topup text views. It has the same two text IDs as the Alfa variant but no container or
 * list. Both inflate overloads end in bind, which finds the label and then the number and throws
 * naming whichever is missing first.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTopupGeraiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGeraiInstLabel;

  @NonNull
  public final TextView tvNumberTopup;

  public ComponentTopupGeraiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGeraiInstLabel, @NonNull TextView tvNumberTopup) {
    // The references are stored without checks; only those produced by bind are sure to be
    // present.
    this.rootView = rootView;
    this.tvGeraiInstLabel = tvGeraiInstLabel;
    this.tvNumberTopup = tvNumberTopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopupGeraiBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the view comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopupGeraiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the manual addView below does it instead, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.component_topup_gerai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopupGeraiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. With the label
    // present and tv_number_topup absent, the message names tv_number_topup.
    missingId: {
      id = R.ViewIds.tv_gerai_inst_label;
      TextView tvGeraiInstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeraiInstLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_number_topup;
      TextView tvNumberTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTopup == null) {
        break missingId;
      }

      // The root is cast without checking; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ComponentTopupGeraiBinding((LinearLayout) rootView, tvGeraiInstLabel,
          tvNumberTopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
