/*
 * Gives typed access to the component_checkout_list_maps layout: a LinearLayout root and two
 * TextViews, tv_distance_resto and tv_name_resto. inflate creates the tree and passes its root to
 * bind, which finds both children in that order and casts the root. Binding fails with a
 * NullPointerException naming the first id that cannot be found.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentCheckoutListMapsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDistanceResto;

  @NonNull
  public final TextView tvNameResto;

  public ComponentCheckoutListMapsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDistanceResto, @NonNull TextView tvNameResto) {
    this.rootView = rootView;
    this.tvDistanceResto = tvDistanceResto;
    this.tvNameResto = tvNameResto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutListMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutListMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach; the explicit addView below does that job, so the value
    // handed to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.component_checkout_list_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutListMapsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id still holds the id of the lookup that failed, which the message below
    // reports.
    missingId: {
      id = R.id.tv_distance_resto;
      TextView tvDistanceResto = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceResto == null) {
        break missingId;
      }

      id = R.id.tv_name_resto;
      TextView tvNameResto = ViewBindings.findChildViewById(rootView, id);
      if (tvNameResto == null) {
        break missingId;
      }

      return new ComponentCheckoutListMapsBinding((LinearLayout) rootView, tvDistanceResto,
          tvNameResto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
