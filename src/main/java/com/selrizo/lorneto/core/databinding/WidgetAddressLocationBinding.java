/*
 * Wraps an inflated widget_address_location layout around three references: the included shimmer
 * layout, the root, and the recommended-location RecyclerView. inflate produces the tree, and bind
 * resolves the children in order. bind wraps the included layout's root in
 * ComponentShimmerSearchBinding, so its inner views are reached through layoutShimmer rather than
 * looked up again.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Binds widget_address_location; lineAddressPickMap is the root under a second name.
 */
public final class WidgetAddressLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineAddressPickMap;

  @NonNull
  public final RecyclerView rvRecommendedLocation;

  private WidgetAddressLocationBinding(@NonNull LinearLayout rootView, @NonNull ComponentShimmerSearchBinding layoutShimmer, @NonNull LinearLayout lineAddressPickMap, @NonNull RecyclerView rvRecommendedLocation) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.lineAddressPickMap = lineAddressPickMap;
    this.rvRecommendedLocation = rvRecommendedLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddressLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout parameters while inflating; the addView below attaches
    // the view, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.widget_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddressLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_shimmer;
      // The include is first found as a plain View. A null here breaks out with layout_shimmer
      // named, before any nested binding is attempted.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      // The root is cast rather than looked up, so id is not changed here; a wrong root type fails
      // with a ClassCastException, not the missing-view error.
      LinearLayout lineAddressPickMap = (LinearLayout) rootView;

      id = R.id.rv_recommended_location;
      RecyclerView rvRecommendedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedLocation == null) {
        break missingId;
      }

      return new WidgetAddressLocationBinding((LinearLayout) rootView, binding_layoutShimmer, lineAddressPickMap, rvRecommendedLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
