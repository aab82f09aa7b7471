/*
 * Binds the item_menu_linear layout. bind resolves three text buttons, a social-options container,
 * an image view and an included merchant-info block under a ConstraintLayout root, then passes
 * them to the constructor. The included block is wrapped by DivMerchantInfoBinding from the
 * com.selrizo.friend package, not by a binding from this package. itemMerchantMc is not looked up
 * at all: it is the root itself, so itemMerchantMc and rootView refer to the same object whenever
 * bind builds the instance.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;
import com.selrizo.friend.databinding.DivMerchantInfoBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMenuLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollowMc;

  @NonNull
  public final TextView btnRemoveFollowerMc;

  @NonNull
  public final TextView btnUnfollowMc;

  @NonNull
  public final DivMerchantInfoBinding incMerchantInfoMc;

  /**
   * When built by bind this is the same object as rootView, so a change made through one shows
   * through the other.
   */
  @NonNull
  public final ConstraintLayout itemMerchantMc;

  @NonNull
  public final ConstraintLayout layoutSocialOptionMc;

  @NonNull
  public final ShapeableImageView sivMerchantPickMc;

  /**
   * Does no checking of its own; only bind makes sure the arguments are non-null and that
   * itemMerchantMc is the root.
   */
  public ItemMenuLinearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollowMc,
      @NonNull TextView btnRemoveFollowerMc, @NonNull TextView btnUnfollowMc,
      @NonNull DivMerchantInfoBinding incMerchantInfoMc,
      @NonNull ConstraintLayout itemMerchantMc,
      @NonNull ConstraintLayout layoutSocialOptionMc,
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
  public static ItemMenuLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind gets the item's own root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_menu_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLinearBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id; views after it are
    // never searched.
    missingId: {
      id = R.id_2.btnFollowMc;
      TextView btnFollowMc = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowMc == null) {
        break missingId;
      }

      id = R.id_2.btnRemoveFollowerMc;
      TextView btnRemoveFollowerMc = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFollowerMc == null) {
        break missingId;
      }

      id = R.id_2.btnUnfollowMc;
      TextView btnUnfollowMc = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollowMc == null) {
        break missingId;
      }

      id = R.id_2.incMerchantInfoMc;
      View incMerchantInfoMc = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantInfoMc == null) {
        break missingId;
      }
      // Delegates the included block's own child lookups to DivMerchantInfoBinding.bind.
      DivMerchantInfoBinding binding_incMerchantInfoMc = DivMerchantInfoBinding.bind(incMerchantInfoMc);

      // No lookup or null check here: the root is used directly, so id keeps its previous value
      // and this step never takes the missing-view path.
      ConstraintLayout itemMerchantMc = (ConstraintLayout) rootView;

      id = R.id_2.layoutSocialOptionMc;
      ConstraintLayout layoutSocialOptionMc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialOptionMc == null) {
        break missingId;
      }

      id = R.id_2.sivMerchantPickMc;
      ShapeableImageView sivMerchantPickMc = ViewBindings.findChildViewById(rootView, id);
      if (sivMerchantPickMc == null) {
        break missingId;
      }

      return new ItemMenuLinearBinding((ConstraintLayout) rootView, btnFollowMc, btnRemoveFollowerMc,
          btnUnfollowMc, binding_incMerchantInfoMc, itemMerchantMc, layoutSocialOptionMc,
          sivMerchantPickMc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
