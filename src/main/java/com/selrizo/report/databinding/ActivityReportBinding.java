/*
 * Typed handles to the views of the activity_report layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and wraps the included app bar
 * in its own binding. A missing child stops binding with a NullPointerException naming that id, so
 * every field of a constructed instance refers to a view that was present.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.selrizo.report.R;

public final class ActivityReportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Nested binding for the included app bar; its root is the view found under incABReport, not
   * this layout's root.
   */
  @NonNull
  public final AppbarCenterTitleBinding incABReport;

  public ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppbarCenterTitleBinding incABReport) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.incABReport = incABReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without the inflater attaching the view;
    // attachment, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in order and break out on the first null, so only the first missing view is
    // reported; a successful run returns from inside the block.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.incABReport;
      View incABReport = ViewBindings.findChildViewById(rootView, id);
      if (incABReport == null) {
        break missingId;
      }
      AppbarCenterTitleBinding binding_incABReport = AppbarCenterTitleBinding.bind(incABReport);

      return new ActivityReportBinding((ConstraintLayout) rootView, fragmentContainerView,
          binding_incABReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
