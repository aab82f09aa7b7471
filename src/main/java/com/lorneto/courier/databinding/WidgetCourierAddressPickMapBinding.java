/*
 * Binds the widget_courier_address_pick_map layout to typed fields, giving callers direct access
 * to its title, map container, recommended-location list and loading shimmer. The inflate
 * overloads build the layout and pass the root to bind. bind looks up each required child in turn
 * and throws on the first id it cannot find. The shimmer child is wrapped in its own nested
 * binding. The root is stored twice, as rootView and as lineCourierPickMap.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class WidgetCourierAddressPickMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ComponentShimmerSearchCourierBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout lineCourierPickMap;

  @NonNull
  public final LinearLayout linemaps;

  @NonNull
  public final RecyclerView rvRecommendedLocation;

  @NonNull
  public final TextView tvTitle;

  public WidgetCourierAddressPickMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull ComponentShimmerSearchCourierBinding layoutShimmer,
      @NonNull ConstraintLayout lineCourierPickMap, @NonNull LinearLayout linemaps,
      @NonNull RecyclerView rvRecommendedLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutShimmer = layoutShimmer;
    this.lineCourierPickMap = lineCourierPickMap;
    this.linemaps = linemaps;
    this.rvRecommendedLocation = rvRecommendedLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourierAddressPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourierAddressPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment happens below so that bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.widget_courier_address_pick_map, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourierAddressPickMapBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after this block report exactly which required
    // view was absent.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // A missing view inside the shimmer section makes this call throw before the lookups that
      // follow it.
      ComponentShimmerSearchCourierBinding binding_layoutShimmer = ComponentShimmerSearchCourierBinding.bind(layoutShimmer);

      // Reuses the root instead of searching, so the layout root must be a ConstraintLayout, or
      // this cast fails.
      ConstraintLayout lineCourierPickMap = (ConstraintLayout) rootView;

      id = R.id.linemaps;
      LinearLayout linemaps = ViewBindings.findChildViewById(rootView, id);
      if (linemaps == null) {
        break missingId;
      }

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

      return new WidgetCourierAddressPickMapBinding((ConstraintLayout) rootView, ivTitle,
          binding_layoutShimmer, lineCourierPickMap, linemaps, rvRecommendedLocation, tvTitle);
    }
    // Only a break reaches this point; the resource name of the last id tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
