/*
 * Binds the payment-group layout: a LinearLayout root with two dividers, a RecyclerView and a text
 * view. inflate builds the tree from the layout resource and delegates to bind. bind resolves each
 * child by id, in the order the fields are declared, and builds the binding only if all four
 * exist. Otherwise it throws NullPointerException with the resource name of the first id not
 * found.
 */
package com.lorneto.shop.databinding;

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
import com.lorneto.shop.R;

public final class ComponentShopGroupPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialDivider mdGroup;

  @NonNull
  public final MaterialDivider mdGroupType;

  /**
   * Only the view is held; the binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvGroupType;

  public ComponentShopGroupPaymentBinding(@NonNull LinearLayout rootView,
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
  public static ComponentShopGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView below, so the root
    // is fully inflated before it joins parent.
    View root = inflater.inflate(R.layout.component_shop_group_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopGroupPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the lookup that
      // failed; for example, it is rv_payment_type when both dividers exist but the list does not.
      id = R.IdRes2.md_group;
      MaterialDivider mdGroup = ViewBindings.findChildViewById(rootView, id);
      if (mdGroup == null) {
        break missingId;
      }

      id = R.IdRes2.md_group_type;
      MaterialDivider mdGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mdGroupType == null) {
        break missingId;
      }

      id = R.IdRes2.rv_payment_type;
      RecyclerView rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.IdRes2.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ComponentShopGroupPaymentBinding((LinearLayout) rootView, mdGroup, mdGroupType,
          rvPaymentType, tvGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
