/*
 * Binds the component_courier_group_payment layout: a LinearLayout root holding two dividers, a
 * RecyclerView for payment types and a group title text view. The inflate overloads inflate
 * without attaching, attach on request and then call bind. bind resolves the four children in
 * order, and the first one missing stops binding with an error naming it, so a returned binding
 * always has all four views.
 */
package com.lorneto.courier.databinding;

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
import com.lorneto.courier.R;

public final class ComponentCourierGroupPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialDivider mdGroup;

  @NonNull
  public final MaterialDivider mdGroupType;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvGroupType;

  public ComponentCourierGroupPaymentBinding(@NonNull LinearLayout root,
      @NonNull MaterialDivider mdGroup, @NonNull MaterialDivider mdGroupType,
      @NonNull RecyclerView rvPaymentType, @NonNull TextView tvGroupType) {
    this.root = root;
    this.mdGroup = mdGroup;
    this.mdGroupType = mdGroupType;
    this.rvPaymentType = rvPaymentType;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCourierGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only shapes the root's layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_courier_group_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierGroupPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Order matters only for the message: lookups run md_group, md_group_type, rv_payment_type,
    // tv_group_type, and a break leaves id at the first one that is absent.
    missingId: {
      id = R.id.md_group;
      MaterialDivider mdGroup = ViewBindings.findChildViewById(rootView, id);
      if (mdGroup == null) {
        break missingId;
      }

      id = R.id.md_group_type;
      MaterialDivider mdGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mdGroupType == null) {
        break missingId;
      }

      id = R.id.rv_payment_type;
      // The RecyclerView is only located here; this binding sets neither its adapter nor its
      // layout manager.
      RecyclerView rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a wrong root type surfaces
      // only once every child has been found.
      return new ComponentCourierGroupPaymentBinding((LinearLayout) rootView, mdGroup, mdGroupType,
          rvPaymentType, tvGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
