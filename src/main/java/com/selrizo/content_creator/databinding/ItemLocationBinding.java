/*
 * Gives typed access to the five views inside the item_location layout: an icon container with its
 * image and three text views. The inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by ID in a fixed order and either returns a holder or throws naming the
 * first missing ID. The root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLocationBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot, which is a different view from lytIcon.
   */
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root that holds sivIcon; it is found by ID rather than
   * being the root itself.
   */
  @NonNull
  public final ConstraintLayout lytIcon;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvRangeLocation;

  /**
   * Stores the views exactly as given, without checking them, so callers outside bind must pass
   * views that belong to the same root.
   */
  public ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytIcon, @NonNull ShapeableImageView sivIcon,
      @NonNull AppCompatTextView tvMerchantAddress, @NonNull TextView tvMerchantName,
      @NonNull AppCompatTextView tvRangeLocation) {
    this.rootView = rootView;
    this.lytIcon = lytIcon;
    this.sivIcon = sivIcon;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvRangeLocation = tvRangeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run from lytIcon through tvRangeLocation. With two views missing, only the first
      // in this order is reported.
      id = R.ViewIds.lytIcon;
      ConstraintLayout lytIcon = ViewBindings.findChildViewById(rootView, id);
      if (lytIcon == null) {
        break missingId;
      }

      id = R.ViewIds.sivIcon;
      ShapeableImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvMerchantAddress;
      // The type is not checked at lookup time, so a view with this ID of a different class would
      // surface as a ClassCastException here rather than the missing-view error.
      AppCompatTextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRangeLocation;
      AppCompatTextView tvRangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLocation == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; it runs only after all
      // five children were found.
      return new ItemLocationBinding((ConstraintLayout) rootView, lytIcon, sivIcon, tvMerchantAddress,
          tvMerchantName, tvRangeLocation);
    }
    // Converts the stored numeric ID to a readable name, for example
    // com.selrizo.content_creator:id/tvMerchantName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
