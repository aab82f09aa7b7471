/*
 * Binds the fragment_analytics_follower layout: a ConstraintLayout root holding three included
 * layouts, each exposed through its own binding class, plus two ConstraintLayout containers, a
 * RecyclerView and three TextViews. Callers use inflate to create the tree, or bind to wrap one
 * that already exists. bind walks nine IDs in a fixed order inside a labeled block, wraps each
 * include as it is found, and constructs the binding only after all nine resolve. Any missing ID
 * aborts with a NullPointerException that names it.
 */
package com.selrizo.profile.databinding;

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

import com.selrizo.profile.R;

public final class FragmentAnalyticsFollowerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShowAllFollower;

  @NonNull
  public final DivAdsContentBinding incAdsAnalyticsFollower;

  @NonNull
  public final DivChartBinding incChartAnalyticsFollower;

  @NonNull
  public final DivShimmerList5Binding incFollowerShimmer;

  @NonNull
  public final ConstraintLayout layoutShimmerFollower;

  @NonNull
  public final ConstraintLayout layoutTopFollower;

  @NonNull
  public final RecyclerView rvTopFollower;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvLabelVideos;

  public FragmentAnalyticsFollowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShowAllFollower, @NonNull DivAdsContentBinding incAdsAnalyticsFollower,
      @NonNull DivChartBinding incChartAnalyticsFollower,
      @NonNull DivShimmerList5Binding incFollowerShimmer,
      @NonNull ConstraintLayout layoutShimmerFollower,
      @NonNull ConstraintLayout layoutTopFollower, @NonNull RecyclerView rvTopFollower,
      @NonNull TextView tvLabelTime, @NonNull TextView tvLabelVideos) {
    this.rootView = rootView;
    this.btnShowAllFollower = btnShowAllFollower;
    this.incAdsAnalyticsFollower = incAdsAnalyticsFollower;
    this.incChartAnalyticsFollower = incChartAnalyticsFollower;
    this.incFollowerShimmer = incFollowerShimmer;
    this.layoutShimmerFollower = layoutShimmerFollower;
    this.layoutTopFollower = layoutTopFollower;
    this.rvTopFollower = rvTopFollower;
    this.tvLabelTime = tvLabelTime;
    this.tvLabelVideos = tvLabelVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout. Attaching, if asked for, is done separately with addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_analytics_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsFollowerBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID of the current lookup out of the block. Because checks stop at the first
    // null, a layout missing both incChartAnalyticsFollower and tvLabelVideos reports only
    // incChartAnalyticsFollower.
    missingId: {
      id = R.id.btnShowAllFollower;
      TextView btnShowAllFollower = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllFollower == null) {
        break missingId;
      }

      id = R.id.incAdsAnalyticsFollower;
      View incAdsAnalyticsFollower = ViewBindings.findChildViewById(rootView, id);
      if (incAdsAnalyticsFollower == null) {
        break missingId;
      }
      // Each of the three includes is found as a plain View, then passed to the bind method of its
      // binding class. The ads include is wrapped before the chart and shimmer includes are even
      // looked up.
      DivAdsContentBinding binding_incAdsAnalyticsFollower = DivAdsContentBinding.bind(incAdsAnalyticsFollower);

      id = R.id.incChartAnalyticsFollower;
      View incChartAnalyticsFollower = ViewBindings.findChildViewById(rootView, id);
      if (incChartAnalyticsFollower == null) {
        break missingId;
      }
      DivChartBinding binding_incChartAnalyticsFollower = DivChartBinding.bind(incChartAnalyticsFollower);

      id = R.id.incFollowerShimmer;
      View incFollowerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (incFollowerShimmer == null) {
        break missingId;
      }
      // Exceptions thrown by any of the nested bind calls are not caught here; they leave this
      // method before the remaining views are checked.
      DivShimmerList5Binding binding_incFollowerShimmer = DivShimmerList5Binding.bind(incFollowerShimmer);

      id = R.id.layoutShimmerFollower;
      // The found view is assigned as a ConstraintLayout, so a view with this ID of another type
      // fails with ClassCastException at this assignment.
      ConstraintLayout layoutShimmerFollower = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerFollower == null) {
        break missingId;
      }

      id = R.id.layoutTopFollower;
      ConstraintLayout layoutTopFollower = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFollower == null) {
        break missingId;
      }

      id = R.id.rvTopFollower;
      RecyclerView rvTopFollower = ViewBindings.findChildViewById(rootView, id);
      if (rvTopFollower == null) {
        break missingId;
      }

      id = R.id.tvLabelTime;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tvLabelVideos;
      TextView tvLabelVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideos == null) {
        break missingId;
      }

      // Argument order in the constructor follows the lookup order, with the nested bindings
      // passed in place of their raw include views.
      return new FragmentAnalyticsFollowerBinding((ConstraintLayout) rootView, btnShowAllFollower,
          binding_incAdsAnalyticsFollower, binding_incChartAnalyticsFollower,
          binding_incFollowerShimmer, layoutShimmerFollower, layoutTopFollower, rvTopFollower,
          tvLabelTime, tvLabelVideos);
    }
    // The message holds the full resource name, for example package:id/rvTopFollower when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
