/*
 * Binds the component_group_payment layout: a LinearLayout root with two MaterialDividers, a
 * RecyclerView and a TextView. bind looks each child up by ID in the order md_group,
 * md_group_type, rv_payment_type, tv_group_type, and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.lorneto.food.R;

public final class ComponentGroupPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialDivider mdGroup;

  @NonNull
  public final MaterialDivider mdGroupType;

  /**
   * The binding only hands out this list view; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvGroupType;

  public ComponentGroupPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider mdGroup, @NonNull MaterialDivider mdGroupType,
      @NonNull RecyclerView rvPaymentType, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.mdGroup = mdGroup;
    this.mdGroupType = mdGroupType;
    this.rvPaymentType = rvPaymentType;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the new root is returned and the parent only sets its layout
    // params.
    View root = inflater.inflate(R.layout.component_group_payment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGroupPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID just searched for, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.ViewIds.md_group;
      // Both dividers must be MaterialDivider views; a view of another class under either ID
      // throws ClassCastException on assignment.
      MaterialDivider mdGroup = ViewBindings.findChildViewById(rootView, id);
      if (mdGroup == null) {
        break missingId;
      }

      id = R.ViewIds.md_group_type;
      MaterialDivider mdGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mdGroupType == null) {
        break missingId;
      }

      id = R.ViewIds.rv_payment_type;
      RecyclerView rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.ViewIds.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ComponentGroupPaymentBinding((LinearLayout) rootView, mdGroup, mdGroupType,
          rvPaymentType, tvGroupType);
    }
    // The resource name of the failing ID is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
