/*
 * Wraps the activity_bpjstk_invoice layout in a binding that holds only its LinearLayout root,
 * with no child views looked up. inflate inflates the layout without attaching, adds it to the
 * parent when asked, and passes the root to bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ActivityBpjstkInvoiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityBpjstkInvoiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpjstkInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpjstkInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bpjstk_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpjstkInvoiceBinding bind(@NonNull View rootView) {
    // A null root is rejected here rather than wrapped. The cast below also requires a non-null
    // root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBpjstkInvoiceBinding((LinearLayout) rootView);
  }
}
