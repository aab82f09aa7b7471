/*
 * Binds the fragment_marker_view layout, exposing its ConstraintLayout root and the tvDateChart
 * and tvValueChart TextViews. inflate builds the view tree and hands its root to bind, which looks
 * up both children in that order before constructing the binding.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentMarkerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateChart;

  @NonNull
  public final TextView tvValueChart;

  public FragmentMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateChart, @NonNull TextView tvValueChart) {
    this.rootView = rootView;
    this.tvDateChart = tvDateChart;
    this.tvValueChart = tvValueChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView runs after inflation.
   */
  @NonNull
  public static FragmentMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the view that failed.
    // For example, if tvDateChart is found but tvValueChart is not, getResourceName yields a name
    // of the form package:id/tvValueChart for the exception message.
    missingId: {
      id = R.id.tvDateChart;
      TextView tvDateChart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateChart == null) {
        break missingId;
      }

      id = R.id.tvValueChart;
      TextView tvValueChart = ViewBindings.findChildViewById(rootView, id);
      if (tvValueChart == null) {
        break missingId;
      }

      return new FragmentMarkerViewBinding((ConstraintLayout) rootView, tvDateChart, tvValueChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
