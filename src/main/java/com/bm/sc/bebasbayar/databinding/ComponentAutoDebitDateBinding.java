/*
 * Wraps the component_auto_debit_date layout, whose root is itself a TextView with no children to
 * look up. The inflate overloads create the view, optionally attach it, and hand it to bind, which
 * only checks for null and casts the view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentAutoDebitDateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ComponentAutoDebitDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutoDebitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutoDebitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_auto_debit_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutoDebitDateBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookups the other bindings use, so a null view
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    return new ComponentAutoDebitDateBinding((TextView) rootView);
  }
}
