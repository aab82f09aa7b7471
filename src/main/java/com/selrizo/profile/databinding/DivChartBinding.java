/*
 * Binds the div_chart layout, which holds a BarChart, a detail text, an icon, two ConstraintLayout
 * containers and a label. It also includes the div_shimmer_analytics_top layout. inflate builds
 * the tree and bind resolves each view by id. For the included part, bind finds the include's root
 * and delegates to DivShimmerAnalyticsTopBinding.bind, storing the nested binding instead of a
 * plain view. A missing id at either level ends binding with a NullPointerException naming that
 * id.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.github.mikephil.charting.charts.BarChart;

public final class DivChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChart bcAnalytics;

  @NonNull
  public final TextView btnShowDetail;

  /**
   * Not a view but a nested binding. Its root and sivShimmerIcon are reached through this object's
   * fields.
   */
  @NonNull
  public final DivShimmerAnalyticsTopBinding incShimmerTop;

  @NonNull
  public final ImageView ivAnalyticsIcon;

  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final ConstraintLayout layoutShimmerChart;

  @NonNull
  public final TextView tvLabel2;

  public DivChartBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart bcAnalytics,
      @NonNull TextView btnShowDetail, @NonNull DivShimmerAnalyticsTopBinding incShimmerTop,
      @NonNull ImageView ivAnalyticsIcon, @NonNull ConstraintLayout layoutChart,
      @NonNull ConstraintLayout layoutShimmerChart, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.bcAnalytics = bcAnalytics;
    this.btnShowDetail = btnShowDetail;
    this.incShimmerTop = incShimmerTop;
    this.ivAnalyticsIcon = ivAnalyticsIcon;
    this.layoutChart = layoutChart;
    this.layoutShimmerChart = layoutShimmerChart;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params. Attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.div_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivChartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if bcAnalytics is
    // missing, id stays R.id.bcAnalytics and no later id is searched.
    missingId: {
      id = R.id.bcAnalytics;
      BarChart bcAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (bcAnalytics == null) {
        break missingId;
      }

      id = R.id.btnShowDetail;
      TextView btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.incShimmerTop;
      // Looked up as a plain View because only the include's root id is known at this level. Its
      // inner structure is checked by the nested bind.
      View incShimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (incShimmerTop == null) {
        break missingId;
      }
      // The nested bind casts this view to ShimmerFrameLayout and requires sivShimmerIcon inside
      // it. If that child is absent, the nested bind throws its own exception naming
      // sivShimmerIcon, and the checks from ivAnalyticsIcon onward never run.
      DivShimmerAnalyticsTopBinding binding_incShimmerTop = DivShimmerAnalyticsTopBinding.bind(incShimmerTop);

      id = R.id.ivAnalyticsIcon;
      ImageView ivAnalyticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyticsIcon == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutShimmerChart;
      ConstraintLayout layoutShimmerChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerChart == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // Reached only when every lookup, nested one included, succeeded. The cast requires the top
      // view to be a ConstraintLayout.
      return new DivChartBinding((ConstraintLayout) rootView, bcAnalytics, btnShowDetail,
          binding_incShimmerTop, ivAnalyticsIcon, layoutChart, layoutShimmerChart, tvLabel2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
