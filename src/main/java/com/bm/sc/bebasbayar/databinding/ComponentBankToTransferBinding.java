/*
 * Wraps the component_bank_to_transfer layout, rooted in a ConstraintLayout, with fields for an
 * AppCompatImageView, a plain View and a TextView. inflate creates the tree and passes it to bind,
 * which collects the three views in order and either returns a binding or throws an exception
 * naming the first one absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBankToTransferBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView tvBankName;

  /**
   * Stores already found views without checking them; bind is the path that ensures each reference
   * is non-null before this runs.
   */
  public ComponentBankToTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bankLogo, @NonNull View separator1, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.separator1 = separator1;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBankToTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBankToTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_bank_to_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBankToTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bank_logo;
      // findChildViewById returns its generic type, so the assignment casts the found view; a view
      // of another class under bank_logo causes a ClassCastException at this line.
      AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.ViewIds.separator_1;
      // separator_1 is held as a plain View, so a view of any type with that id satisfies the
      // lookup.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new ComponentBankToTransferBinding((ConstraintLayout) rootView, bankLogo, separator1,
          tvBankName);
    }
    // id here is the last one assigned, which is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
