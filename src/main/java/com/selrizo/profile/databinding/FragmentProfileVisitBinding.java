/*
 * Binds the fragment_profile_visit layout, whose ConstraintLayout root holds two included
 * sub-layouts. bind finds each include's root view by id, wraps it with DivAdsContentBinding.bind
 * or DivChartBinding.bind, and stores the resulting nested bindings. Callers reach the included
 * views through incAdsProfileVisit and incChartProfileVisit.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentProfileVisitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a View; the included views are reached through it.
   */
  @NonNull
  public final DivAdsContentBinding incAdsProfileVisit;

  @NonNull
  public final DivChartBinding incChartProfileVisit;

  public FragmentProfileVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull DivAdsContentBinding incAdsProfileVisit,
      @NonNull DivChartBinding incChartProfileVisit) {
    this.rootView = rootView;
    this.incAdsProfileVisit = incAdsProfileVisit;
    this.incChartProfileVisit = incChartProfileVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incAdsProfileVisit;
      // The include is first looked up as a plain View because only its presence is checked here.
      // The nested bind call then works on that view, and any exception it throws propagates out
      // of this method instead of reaching the missingId message below.
      View incAdsProfileVisit = ViewBindings.findChildViewById(rootView, id);
      if (incAdsProfileVisit == null) {
        break missingId;
      }
      DivAdsContentBinding binding_incAdsProfileVisit = DivAdsContentBinding.bind(incAdsProfileVisit);

      // If the chart include is missing, the ads binding already built is discarded and id names
      // incChartProfileVisit in the exception.
      id = R.id.incChartProfileVisit;
      View incChartProfileVisit = ViewBindings.findChildViewById(rootView, id);
      if (incChartProfileVisit == null) {
        break missingId;
      }
      DivChartBinding binding_incChartProfileVisit = DivChartBinding.bind(incChartProfileVisit);

      return new FragmentProfileVisitBinding((ConstraintLayout) rootView,
          binding_incAdsProfileVisit, binding_incChartProfileVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
