/*
 * Holds direct references to the views of the checkout head list item: shop name and address texts
 * and a nested RecyclerView. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves each required child before
 * constructing anything, and throws a NullPointerException for the first one missing.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class ComponentCheckoutHeadListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubheadItemShop;

  @NonNull
  public final TextView tvHeadAddrShop;

  @NonNull
  public final TextView tvHeadNameShop;

  public ComponentCheckoutHeadListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubheadItemShop, @NonNull TextView tvHeadAddrShop,
      @NonNull TextView tvHeadNameShop) {
    this.rootView = rootView;
    this.rvSubheadItemShop = rvSubheadItemShop;
    this.tvHeadAddrShop = tvHeadAddrShop;
    this.tvHeadNameShop = tvHeadNameShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutHeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutHeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params.
    // Attaching happens in the next step, and calling with attachToParent true but a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.component_checkout_head_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutHeadListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the first missing child. If only
    // tv_head_addr_shop is absent, the RecyclerView lookup succeeds and the error names
    // tv_head_addr_shop.
    missingId: {
      id = R.id_2.rv_subhead_item_shop;
      RecyclerView rvSubheadItemShop = ViewBindings.findChildViewById(rootView, id);
      if (rvSubheadItemShop == null) {
        break missingId;
      }

      id = R.id_2.tv_head_addr_shop;
      TextView tvHeadAddrShop = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadAddrShop == null) {
        break missingId;
      }

      id = R.id_2.tv_head_name_shop;
      TextView tvHeadNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadNameShop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentCheckoutHeadListItemBinding((LinearLayout) rootView, rvSubheadItemShop,
          tvHeadAddrShop, tvHeadNameShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
