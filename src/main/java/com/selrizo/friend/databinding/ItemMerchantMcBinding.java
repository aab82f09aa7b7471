/*
 * Holds typed references to the views of the item_merchant_mc layout. It mirrors
 * ItemMerchantBinding with ids ending in Mc and reuses DivMerchantInfoBinding for its included
 * merchant block. inflate builds the tree, then bind resolves each child in order. It throws on
 * the first missing one, naming its id, so callers either get a binding with every field set or an
 * exception.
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

public final class ItemMerchantMcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollowMc;

  @NonNull
  public final TextView btnRemoveFollowerMc;

  @NonNull
  public final TextView btnUnfollowMc;

  /**
   * The nested binding type is the same one ItemMerchantBinding uses, so the merchant block's
   * inner ids are unchanged, even though this layout's own ids end in Mc.
   */
  @NonNull
  public final DivMerchantInfoBinding incMerchantInfoMc;

  /**
   * This is the root view itself and not a separate child, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout itemMerchantMc;

  @NonNull
  public final ConstraintLayout layoutSocialOptionMc;

  @NonNull
  public final ShapeableImageView sivMerchantPickMc;

  public ItemMerchantMcBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollowMc,
      @NonNull TextView btnRemoveFollowerMc, @NonNull TextView btnUnfollowMc,
      @NonNull DivMerchantInfoBinding incMerchantInfoMc,
      @NonNull ConstraintLayout itemMerchantMc, @NonNull ConstraintLayout layoutSocialOptionMc,
      @NonNull ShapeableImageView sivMerchantPickMc) {
    this.rootView = rootView;
    this.btnFollowMc = btnFollowMc;
    this.btnRemoveFollowerMc = btnRemoveFollowerMc;
    this.btnUnfollowMc = btnUnfollowMc;
    this.incMerchantInfoMc = incMerchantInfoMc;
    this.itemMerchantMc = itemMerchantMc;
    this.layoutSocialOptionMc = layoutSocialOptionMc;
    this.sivMerchantPickMc = sivMerchantPickMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the inflated item comes back and not the parent, which
    // keeps bind's input correct.
    View root = inflater.inflate(R.layout.item_merchant_mc, parent, false);
    // Attaching with a null parent fails at addView, so a true flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantMcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnFollowMc;
      TextView btnFollowMc = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowMc == null) {
        break missingId;
      }

      id = R.id.btnRemoveFollowerMc;
      TextView btnRemoveFollowerMc = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFollowerMc == null) {
        break missingId;
      }

      id = R.id.btnUnfollowMc;
      TextView btnUnfollowMc = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollowMc == null) {
        break missingId;
      }

      // The include is looked up by its Mc id. The children inside it are then resolved by
      // DivMerchantInfoBinding under that layout's own ids.
      id = R.id.incMerchantInfoMc;
      View incMerchantInfoMc = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantInfoMc == null) {
        break missingId;
      }
      DivMerchantInfoBinding binding_incMerchantInfoMc = DivMerchantInfoBinding.bind(incMerchantInfoMc);

      // The search covers only descendants, so the root is reused directly. This step cannot fail
      // and leaves id unchanged.
      ConstraintLayout itemMerchantMc = (ConstraintLayout) rootView;

      id = R.id.layoutSocialOptionMc;
      ConstraintLayout layoutSocialOptionMc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialOptionMc == null) {
        break missingId;
      }

      id = R.id.sivMerchantPickMc;
      ShapeableImageView sivMerchantPickMc = ViewBindings.findChildViewById(rootView, id);
      if (sivMerchantPickMc == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed. The cast rejects a root that is
      // not a ConstraintLayout.
      return new ItemMerchantMcBinding((ConstraintLayout) rootView, btnFollowMc, btnRemoveFollowerMc,
          btnUnfollowMc, binding_incMerchantInfoMc, itemMerchantMc, layoutSocialOptionMc,
          sivMerchantPickMc);
    }
    // The name comes from the last id assigned before the break. If btnFollowMc alone is missing,
    // the message names btnFollowMc and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
