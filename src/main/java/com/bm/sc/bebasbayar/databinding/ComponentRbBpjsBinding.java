/*
 * Gives typed access to the component_rb_bpjs layout: a LinearLayout root with one TextView,
 * tv_date_ubp. inflate builds the tree, and bind finds that view by id and constructs the binding
 * that callers use to set the text and obtain the root.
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

public final class ComponentRbBpjsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDateUbp;

  public ComponentRbBpjsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateUbp) {
    this.rootView = rootView;
    this.tvDateUbp = tvDateUbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRbBpjsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRbBpjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_rb_bpjs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRbBpjsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_date_ubp;
      TextView tvDateUbp = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUbp == null) {
        break missingId;
      }

      return new ComponentRbBpjsBinding((LinearLayout) rootView, tvDateUbp);
    }
    // Reached only when tv_date_ubp is missing; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
