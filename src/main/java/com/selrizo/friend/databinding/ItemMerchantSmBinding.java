/*
 * Holds typed references to the views of the item_merchant_sm layout: an image and an included
 * compact merchant block bound through DivMerchantInfoSmBinding. bind resolves the include first,
 * then the image, and throws on the first one missing. The itemMerchant field is the root view
 * itself.
 */
package com.selrizo.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.friend.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMerchantSmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The compact binding exposes only the merchant name and address.
   */
  @NonNull
  public final DivMerchantInfoSmBinding incMerchantInfo;

  @NonNull
  public final ConstraintLayout itemMerchant;

  @NonNull
  public final ShapeableImageView sivMerchantPick;

  public ItemMerchantSmBinding(@NonNull ConstraintLayout rootView,
      @NonNull DivMerchantInfoSmBinding incMerchantInfo,
      @NonNull ConstraintLayout itemMerchant, @NonNull ShapeableImageView sivMerchantPick) {
    this.rootView = rootView;
    this.incMerchantInfo = incMerchantInfo;
    this.itemMerchant = itemMerchant;
    this.sivMerchantPick = sivMerchantPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the value handed to bind.
    View root = inflater.inflate(R.layout.item_merchant_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.incMerchantInfo;
      View incMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantInfo == null) {
        break missingId;
      }
      // If the included block lacks its name or address, DivMerchantInfoSmBinding.bind throws
      // first, so sivMerchantPick is never checked.
      DivMerchantInfoSmBinding binding_incMerchantInfo = DivMerchantInfoSmBinding.bind(incMerchantInfo);

      // The root itself is used, because the descendant search cannot find it. id still holds
      // incMerchantInfo at this point.
      ConstraintLayout itemMerchant = (ConstraintLayout) rootView;

      id = R.id.sivMerchantPick;
      ShapeableImageView sivMerchantPick = ViewBindings.findChildViewById(rootView, id);
      if (sivMerchantPick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMerchantSmBinding((ConstraintLayout) rootView, binding_incMerchantInfo,
          itemMerchant, sivMerchantPick);
    }
    // With two lookups in total, the message names either incMerchantInfo or sivMerchantPick,
    // whichever was checked last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
