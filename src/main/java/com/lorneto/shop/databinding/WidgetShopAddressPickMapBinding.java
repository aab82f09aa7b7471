/*
 * Wraps the widget_shop_address_pick_map layout so callers reach its title, recommended-location
 * list and nested shimmer binding as typed fields instead of repeated lookups. The inflate
 * overloads build the view tree and pass it to bind, which finds each required child, wraps the
 * shimmer child in its own binding and throws if a child is absent. The instance holds only
 * references into the inflated hierarchy and adds no state of its own.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class WidgetShopAddressPickMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set in bind from the root view itself, so it is the same object as rootView rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout clShopPickmap;

  /**
   * Nested binding built over the layout_shimmer child, so that child's own views are reached
   * through this object.
   */
  @NonNull
  public final ComponentShimmerSearchShopBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvRecommendedLocation;

  @NonNull
  public final TextView tvTitle;

  public WidgetShopAddressPickMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShopPickmap,
      @NonNull ComponentShimmerSearchShopBinding layoutShimmer,
      @NonNull RecyclerView rvRecommendedLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clShopPickmap = clShopPickmap;
    this.layoutShimmer = layoutShimmer;
    this.rvRecommendedLocation = rvRecommendedLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopAddressPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShopAddressPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here, because attaching during inflation would
    // make LayoutInflater return the parent instead of the inflated root; attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.widget_shop_address_pick_map, parent, false);
    // A true flag with a null parent throws here, so attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShopAddressPickMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clShopPickmap = (ConstraintLayout) rootView;

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ComponentShimmerSearchShopBinding binding_layoutShimmer = ComponentShimmerSearchShopBinding.bind(layoutShimmer);

      id = R.id.rv_recommended_location;
      RecyclerView rvRecommendedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetShopAddressPickMapBinding((ConstraintLayout) rootView, clShopPickmap,
          binding_layoutShimmer, rvRecommendedLocation, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message names the view by
    // its layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
