/*
 * Wraps the component_autodebt_number_grid layout, a LinearLayout root with one text child,
 * autdebt_number_tv. Both inflate overloads pass the created view to bind, which finds the child
 * by id and either returns a binding holding it or throws naming the id.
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

public final class ComponentAutodebtNumberGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView autdebtNumberTv;

  public ComponentAutodebtNumberGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autdebtNumberTv) {
    this.rootView = rootView;
    this.autdebtNumberTv = autdebtNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutodebtNumberGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutodebtNumberGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached only through addView when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_autodebt_number_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutodebtNumberGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.autdebt_number_tv;
      TextView autdebtNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (autdebtNumberTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws a
      // ClassCastException.
      return new ComponentAutodebtNumberGridBinding((LinearLayout) rootView, autdebtNumberTv);
    }
    // The label block has only one exit through break, so id here is always autdebt_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
