/*
 * Provides typed fields for the shop history card layout, whose root is a MaterialCardView holding
 * a merchant image and texts for the merchant name, date and items. Callers inflate the layout or
 * pass an existing root to bind. bind requires all four children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.lorneto.shop.databinding;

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
import com.lorneto.shop.R;

public final class ComponentHistoryShopHomeBinding implements ViewBinding {
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivHistoryMerchant;

  @NonNull
  public final TextView tvDateHistoryMerchant;

  @NonNull
  public final TextView tvHistoryMerchantName;

  @NonNull
  public final TextView tvItems;

  public ComponentHistoryShopHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivHistoryMerchant, @NonNull TextView tvDateHistoryMerchant,
      @NonNull TextView tvHistoryMerchantName, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.ivHistoryMerchant = ivHistoryMerchant;
    this.tvDateHistoryMerchant = tvDateHistoryMerchant;
    this.tvHistoryMerchantName = tvHistoryMerchantName;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHistoryShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHistoryShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so layout params match it. Attachment is a separate addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_history_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHistoryShopHomeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run image, date, name, items. If both tv_date_history_merchant and tv_items are
    // missing, the date id is the one reported because its break comes first.
    missingId: {
      id = R.id_2.iv_history_merchant;
      ImageView ivHistoryMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryMerchant == null) {
        break missingId;
      }

      id = R.id_2.tv_date_history_merchant;
      TextView tvDateHistoryMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHistoryMerchant == null) {
        break missingId;
      }

      id = R.id_2.tv_history_merchant_name;
      TextView tvHistoryMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMerchantName == null) {
        break missingId;
      }

      id = R.id_2.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so bind accepts only a view of that type as its
      // argument; another type throws ClassCastException.
      return new ComponentHistoryShopHomeBinding((MaterialCardView) rootView, ivHistoryMerchant,
          tvDateHistoryMerchant, tvHistoryMerchantName, tvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
