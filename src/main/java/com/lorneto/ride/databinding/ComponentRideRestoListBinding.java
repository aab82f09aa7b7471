/*
 * View binding for the component_ride_resto_list layout. It inflates the layout or wraps an
 * already inflated root, finds six required child views and keeps them in public final fields,
 * with the same names as the home component. Both inflate overloads end in bind, the only caller
 * of the private constructor. If the layout lacks any of the six ids, bind throws a
 * NullPointerException naming the first missing one.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRideRestoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivImageRestoHome;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloseSoon;

  @NonNull
  public final TextView tvRestoName;

  private ComponentRideRestoListBinding(@NonNull LinearLayout rootView, @NonNull TextView distance, @NonNull ImageView ivImageRestoHome, @NonNull TextView symbol, @NonNull TextView tvAddress, @NonNull TextView tvCloseSoon, @NonNull TextView tvRestoName) {
    this.rootView = rootView;
    this.distance = distance;
    this.ivImageRestoHome = ivImageRestoHome;
    this.symbol = symbol;
    this.tvAddress = tvAddress;
    this.tvCloseSoon = tvCloseSoon;
    this.tvRestoName = tvRestoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRideRestoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideRestoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself when asked; attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.component_ride_resto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideRestoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of the block leaves id naming the first
    // view not found. The lookup order is distance, image, symbol, address, close-soon, name.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iv_image_resto_home;
      ImageView ivImageRestoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoHome == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_close_soon;
      TextView tvCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSoon == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new ComponentRideRestoListBinding((LinearLayout) rootView, distance, ivImageRestoHome, symbol, tvAddress, tvCloseSoon, tvRestoName);
    }
    // The id becomes its full resource name for the message, so a missing tv_close_soon gives a
    // name ending in id/tv_close_soon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
