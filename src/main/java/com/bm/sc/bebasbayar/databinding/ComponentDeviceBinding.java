/*
 * Wraps the component_device layout: a RelativeLayout root with two ImageViews and two TextViews
 * held as final fields. Both inflate overloads pass the fresh root to bind, which finds the four
 * children by id in field order and throws on the first absent one.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceLoc;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceSignoff;

  public ComponentDeviceBinding(@NonNull RelativeLayout root, @NonNull ImageView deviceImg,
      @NonNull TextView deviceLoc, @NonNull TextView deviceName,
      @NonNull ImageView deviceSignoff) {
    this.root = root;
    this.deviceImg = deviceImg;
    this.deviceLoc = deviceLoc;
    this.deviceName = deviceName;
    this.deviceSignoff = deviceSignoff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately via addView so that the inflated root, not parent, is what bind
    // receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.device_img;
      // Lookups search only rootView's descendants; if device_img and device_signoff are both
      // absent, the message names device_img, the first checked.
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_loc;
      TextView deviceLoc = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoc == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_signoff;
      ImageView deviceSignoff = ViewBindings.findChildViewById(rootView, id);
      if (deviceSignoff == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all four children are found.
      return new ComponentDeviceBinding((RelativeLayout) rootView, deviceImg, deviceLoc, deviceName,
          deviceSignoff);
    }
    // The failing id's full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
