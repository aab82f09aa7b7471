/*
 * Gives typed access to the component_qr_transfer_saldo layout, whose LinearLayout root holds one
 * NominalEditText. inflate creates the tree and calls bind, which finds that single input by id
 * and wraps it together with the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

public final class ComponentQrTransferSaldoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NominalEditText sctiInput;

  public ComponentQrTransferSaldoBinding(@NonNull LinearLayout rootView,
      @NonNull NominalEditText sctiInput) {
    this.rootView = rootView;
    this.sctiInput = sctiInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQrTransferSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQrTransferSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind; attaching to parent happens by hand
    // afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.component_qr_transfer_saldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQrTransferSaldoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always holds scti_input when the block is left, so the exception
    // below can only report that view.
    missingId: {
      id = R.ViewIds.scti_input;
      NominalEditText sctiInput = ViewBindings.findChildViewById(rootView, id);
      if (sctiInput == null) {
        break missingId;
      }

      return new ComponentQrTransferSaldoBinding((LinearLayout) rootView, sctiInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
