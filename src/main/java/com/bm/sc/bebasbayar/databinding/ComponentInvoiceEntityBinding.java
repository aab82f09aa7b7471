/*
 * Holds typed references to the views of the component_invoice_entity layout, a LinearLayout root
 * carrying two TextViews, key and val. Both inflate methods end in bind, which resolves each child
 * by ID beneath the root and either builds the binding or throws naming the first missing view.
 * Callers with an already inflated root can call bind directly. All fields are final and fixed by
 * the constructor.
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

public final class ComponentInvoiceEntityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView key;

  /**
   * Refers to the very same object as rootView, since bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView val;

  public ComponentInvoiceEntityBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull LinearLayout parentContainer, @NonNull TextView val) {
    this.rootView = rootView;
    this.key = key;
    this.parentContainer = parentContainer;
    this.val = val;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInvoiceEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root rather than parent,
   * while a non-null parent still supplies layout params. The optional addView follows, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ComponentInvoiceEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_invoice_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInvoiceEntityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.ViewIds.val;
      TextView val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      return new ComponentInvoiceEntityBinding((LinearLayout) rootView, key, parentContainer, val);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
