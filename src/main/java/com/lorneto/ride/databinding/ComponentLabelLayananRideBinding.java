/*
 * Binds the component_label_layanan_ride layout, whose root is a MaterialCardView, to an image and
 * a text view found by ID. inflate creates the tree and passes the root to bind. bind returns a
 * binding only when both children exist, and otherwise throws with the missing view's resource
 * name.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.ride.R;

public final class ComponentLabelLayananRideBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLabelLayanan;

  @NonNull
  public final TextView tvLabelLayanan;

  public ComponentLabelLayananRideBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivLabelLayanan, @NonNull TextView tvLabelLayanan) {
    this.rootView = rootView;
    this.ivLabelLayanan = ivLabelLayanan;
    this.tvLabelLayanan = tvLabelLayanan;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLabelLayananRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLabelLayananRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.component_label_layanan_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLabelLayananRideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // Lookups run in order, iv_label_layanan then tv_label_layanan, and the first one that returns
    // null breaks out with id still set to it.
    missingId: {
      id = R.ViewIds.iv_label_layanan;
      ImageView ivLabelLayanan = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_layanan;
      TextView tvLabelLayanan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayanan == null) {
        break missingId;
      }

      return new ComponentLabelLayananRideBinding((MaterialCardView) rootView, ivLabelLayanan,
          tvLabelLayanan);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
