/*
 * Binds the component_pulsa_invoice layout, whose root is a ScrollView, without keeping references
 * to any child: bind only checks the root for null and wraps it, so it never fails because an id
 * is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentPulsaInvoiceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ComponentPulsaInvoiceBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPulsaInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPulsaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next lines rather than by the inflater, so bind receives the
    // ScrollView itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.component_pulsa_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPulsaInvoiceBinding bind(@NonNull View rootView) {
    // With no child lookups to catch a bad argument, this check makes a null root fail at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a ScrollView, or this cast throws a ClassCastException.
    return new ComponentPulsaInvoiceBinding((ScrollView) rootView);
  }
}
