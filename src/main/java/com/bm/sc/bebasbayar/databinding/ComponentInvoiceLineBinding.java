/*
 * Gives typed access to the component_invoice_line layout, whose LinearLayout root must contain a
 * TextView with ID head. The structure matches the header binding above, differing only in the
 * layout resource it inflates.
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

public final class ComponentInvoiceLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView head;

  public ComponentInvoiceLineBinding(@NonNull LinearLayout rootView, @NonNull TextView head) {
    this.rootView = rootView;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInvoiceLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInvoiceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_invoice_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInvoiceLineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so a root that itself carried the head ID
      // would not satisfy this lookup.
      id = R.ViewIds.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      return new ComponentInvoiceLineBinding((LinearLayout) rootView, head);
    }
    // Reached only through the break above, with id equal to R.ViewIds.head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
