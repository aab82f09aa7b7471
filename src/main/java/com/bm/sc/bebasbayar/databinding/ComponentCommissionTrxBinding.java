/*
 * Binds the component_commission_trx layout, a CardView root with three TextViews and one
 * LinearLayout, to typed fields. inflate builds the view tree without attaching, adds it to parent
 * on request, and calls bind. bind resolves the four children in order and throws, naming the
 * first one it cannot find, so a returned binding never has an unset field.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentCommissionTrxBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final TextView cctCashback;

  @NonNull
  public final TextView cctPrice;

  @NonNull
  public final TextView cctProduct;

  /**
   * This field uses the same id name as the panel in ComponentCommissionAffiliateBinding. Lookups
   * search only under this binding's root, so each binding finds its own panel.
   */
  @NonNull
  public final LinearLayout panelPrice;

  public ComponentCommissionTrxBinding(@NonNull CardView rootView, @NonNull TextView cctCashback,
      @NonNull TextView cctPrice, @NonNull TextView cctProduct,
      @NonNull LinearLayout panelPrice) {
    this.rootView = rootView;
    this.cctCashback = cctCashback;
    this.cctPrice = cctPrice;
    this.cctProduct = cctProduct;
    this.panelPrice = panelPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommissionTrxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommissionTrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_commission_trx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommissionTrxBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Example: with cct_cashback found but cct_price absent, the block exits with id set to
    // R.ViewIds.cct_price. cct_product and panel_price are never looked up.
    missingId: {
      id = R.ViewIds.cct_cashback;
      TextView cctCashback = ViewBindings.findChildViewById(rootView, id);
      if (cctCashback == null) {
        break missingId;
      }

      id = R.ViewIds.cct_price;
      TextView cctPrice = ViewBindings.findChildViewById(rootView, id);
      if (cctPrice == null) {
        break missingId;
      }

      id = R.ViewIds.cct_product;
      TextView cctProduct = ViewBindings.findChildViewById(rootView, id);
      if (cctProduct == null) {
        break missingId;
      }

      id = R.ViewIds.panel_price;
      LinearLayout panelPrice = ViewBindings.findChildViewById(rootView, id);
      if (panelPrice == null) {
        break missingId;
      }

      return new ComponentCommissionTrxBinding((CardView) rootView, cctCashback, cctPrice,
          cctProduct, panelPrice);
    }
    // The name is resolved through the root's Resources, so the message carries the resource name
    // of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
