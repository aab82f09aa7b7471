/*
 * Holds typed references to the views of the item_merchant layout: the follow, unfollow and
 * remove-follower text buttons, an image, an options container and an included merchant-info
 * block. bind resolves the children in order and delegates the included block to
 * DivMerchantInfoBinding.bind. It reports the first missing id through the same labelled-break
 * pattern used by the other bindings here. The itemMerchant field is the root view itself.
 */
package com.selrizo.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.friend.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnRemoveFollower;

  @NonNull
  public final TextView btnUnfollow;

  /**
   * The included block is exposed as a DivMerchantInfoBinding, so its name, address and icons are
   * reached as incMerchantInfo.tvMerchantName and so on.
   */
  @NonNull
  public final DivMerchantInfoBinding incMerchantInfo;

  /**
   * This refers to the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final ConstraintLayout itemMerchant;

  @NonNull
  public final ConstraintLayout layoutSocialOption;

  @NonNull
  public final ShapeableImageView sivMerchantPick;

  public ItemMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollow,
      @NonNull TextView btnRemoveFollower, @NonNull TextView btnUnfollow,
      @NonNull DivMerchantInfoBinding incMerchantInfo, @NonNull ConstraintLayout itemMerchant,
      @NonNull ConstraintLayout layoutSocialOption,
      @NonNull ShapeableImageView sivMerchantPick) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnRemoveFollower = btnRemoveFollower;
    this.btnUnfollow = btnUnfollow;
    this.incMerchantInfo = incMerchantInfo;
    this.itemMerchant = itemMerchant;
    this.layoutSocialOption = layoutSocialOption;
    this.sivMerchantPick = sivMerchantPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but the view is attached only below, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnRemoveFollower;
      TextView btnRemoveFollower = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFollower == null) {
        break missingId;
      }

      id = R.id.btnUnfollow;
      TextView btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.incMerchantInfo;
      View incMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantInfo == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from DivMerchantInfoBinding with that layout's
      // missing id, not from this method.
      DivMerchantInfoBinding binding_incMerchantInfo = DivMerchantInfoBinding.bind(incMerchantInfo);

      // The root is taken directly and not looked up, because the child search does not match the
      // root. id is not updated here and still holds incMerchantInfo.
      ConstraintLayout itemMerchant = (ConstraintLayout) rootView;

      id = R.id.layoutSocialOption;
      ConstraintLayout layoutSocialOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialOption == null) {
        break missingId;
      }

      id = R.id.sivMerchantPick;
      ShapeableImageView sivMerchantPick = ViewBindings.findChildViewById(rootView, id);
      if (sivMerchantPick == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed. A root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new ItemMerchantBinding((ConstraintLayout) rootView, btnFollow, btnRemoveFollower,
          btnUnfollow, binding_incMerchantInfo, itemMerchant, layoutSocialOption, sivMerchantPick);
    }
    // For example, if only sivMerchantPick is absent, id was last set to R.id.sivMerchantPick and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
