/*
 * Builds a holder for the views of the component_ride_group_payment layout: its root LinearLayout,
 * two MaterialDividers, a RecyclerView and a TextView. Both inflate overloads end in bind, which
 * looks up each child by ID and then calls the constructor. bind either returns a holder with all
 * fields set or throws, so code that receives one from bind can use every field without null
 * checks.
 */
package com.lorneto.ride.databinding;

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
import com.lorneto.ride.R;

public final class ComponentRideGroupPaymentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot hands back this
   * instance rather than a copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialDivider mdGroup;

  @NonNull
  public final MaterialDivider mdGroupType;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvGroupType;

  public ComponentRideGroupPaymentBinding(@NonNull LinearLayout rootView,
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
  public static ComponentRideGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: passing false makes the inflater return the layout's own
    // root instead of the parent, which bind needs, and attaching is done separately on the next
    // line.
    View root = inflater.inflate(R.layout.component_ride_group_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideGroupPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is set before
    // each lookup, so after a break it still holds the ID that was not found, and only the first
    // missing view in this order is reported.
    missingId: {
      id = R.ViewIds.md_group;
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

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new ComponentRideGroupPaymentBinding((LinearLayout) rootView, mdGroup, mdGroupType,
          rvPaymentType, tvGroupType);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
