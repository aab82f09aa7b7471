/*
 * Holds typed references to the views of the component_location_saved layout: a radio button and
 * two text views under a LinearLayout root. The inflate overloads inflate the layout and end in
 * bind, and bind can also wrap a root inflated elsewhere. bind looks up rb_arrow_right, tv_address
 * and tv_locality in that order and throws a NullPointerException naming the first absent one. All
 * three must be present before the root is cast to LinearLayout and the binding is built.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentLocationSavedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbArrowRight;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocality;

  public ComponentLocationSavedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbArrowRight, @NonNull TextView tvAddress,
      @NonNull TextView tvLocality) {
    this.rootView = rootView;
    this.rbArrowRight = rbArrowRight;
    this.tvAddress = tvAddress;
    this.tvLocality = tvLocality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLocationSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLocationSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_location_saved, parent, false);
    // The inflater call above never attaches, so attaching happens only here, and only with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLocationSavedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rb_arrow_right;
      AppCompatRadioButton rbArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (rbArrowRight == null) {
        break missingId;
      }

      // If tv_address and tv_locality are both absent, the break at tv_address ends the block
      // first, so the message names tv_address.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      return new ComponentLocationSavedBinding((LinearLayout) rootView, rbArrowRight, tvAddress,
          tvLocality);
    }
    // id holds whichever lookup failed, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
