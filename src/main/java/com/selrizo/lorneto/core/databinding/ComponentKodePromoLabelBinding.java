/*
 * Binds the component_kode_promo_label layout, whose root is a MaterialCardView holding two images
 * and two texts, to typed public fields. inflate builds the tree, optionally adds it to a parent,
 * then calls bind. bind searches for each required child by ID in a fixed order and stops at the
 * first one that is absent. On success the card root is stored twice, as rootView and as
 * mcvNftOpen. On failure a NullPointerException names the missing view.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentKodePromoLabelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCheckApplyPromo;

  @NonNull
  public final ImageView ivUnApplyNft;

  /**
   * The same card object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final MaterialCardView mcvNftOpen;

  @NonNull
  public final TextView tvNftDescription;

  @NonNull
  public final TextView tvSubNft;

  private ComponentKodePromoLabelBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCheckApplyPromo, @NonNull ImageView ivUnApplyNft,
      @NonNull MaterialCardView mcvNftOpen, @NonNull TextView tvNftDescription,
      @NonNull TextView tvSubNft) {
    this.rootView = rootView;
    this.ivCheckApplyPromo = ivCheckApplyPromo;
    this.ivUnApplyNft = ivUnApplyNft;
    this.mcvNftOpen = mcvNftOpen;
    this.tvNftDescription = tvNftDescription;
    this.tvSubNft = tvSubNft;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentKodePromoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentKodePromoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; adding to it is done by hand below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_kode_promo_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentKodePromoLabelBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // The break jumps past the return to the throw, with id still holding the last ID tried. For
    // example, if tv_nft_description is absent, the message names that ID and the tv_sub_nft
    // lookup never runs.
    missingId: {
      id = R.id_2.iv_check_apply_promo;
      ImageView ivCheckApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckApplyPromo == null) {
        break missingId;
      }

      id = R.id_2.iv_un_apply_nft;
      ImageView ivUnApplyNft = ViewBindings.findChildViewById(rootView, id);
      if (ivUnApplyNft == null) {
        break missingId;
      }

      // id keeps its previous value here, which does no harm because this step cannot break out of
      // the block.
      MaterialCardView mcvNftOpen = (MaterialCardView) rootView;

      id = R.id_2.tv_nft_description;
      TextView tvNftDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNftDescription == null) {
        break missingId;
      }

      id = R.id_2.tv_sub_nft;
      TextView tvSubNft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNft == null) {
        break missingId;
      }

      return new ComponentKodePromoLabelBinding((MaterialCardView) rootView, ivCheckApplyPromo,
          ivUnApplyNft, mcvNftOpen, tvNftDescription, tvSubNft);
    }
    // getResourceName turns the integer ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
