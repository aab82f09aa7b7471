/*
 * Wraps the free transfer layout's root LinearLayout and its single transfer button, resolving the
 * button by ID in bind and throwing with its resource name if it is absent.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFreeTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbTransfer;

  public FragmentFreeTransferBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbTransfer) {
    this.rootView = rootView;
    this.mbTransfer = mbTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, when given, only lends layout
    // parameters until the optional addView.
    View root = inflater.inflate(R.layout.fragment_free_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeTransferBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only carry R.id.mb_transfer to the throw below.
    missingId: {
      id = R.id.mb_transfer;
      MaterialButton mbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mbTransfer == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentFreeTransferBinding((LinearLayout) rootView, mbTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
