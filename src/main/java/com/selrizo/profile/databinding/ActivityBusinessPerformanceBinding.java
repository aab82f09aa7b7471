/*
 * Turns the activity_business_performance layout into one object with typed references to its
 * views. Either inflate call builds the view tree and passes its root to bind. bind finds each
 * required child by id in a fixed order, then the constructor stores them in final fields. The
 * first id that is not found stops the lookups and throws a NullPointerException naming that id,
 * so a returned binding holds every view. The included app bar is exposed as a nested
 * AppbarCenterTitleBinding rather than a raw View.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.selrizo.profile.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBusinessPerformanceBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to ConstraintLayout, so the layout's
   * root element must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView imgDateFilterBtn;

  /**
   * Nested binding for the included app bar, created by bind from the view found under
   * incABBusiPerf.
   */
  @NonNull
  public final AppbarCenterTitleBinding incABBusiPerf;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TabLayout tlAnalytics;

  @NonNull
  public final ViewPager2 vpAnalytics;

  public ActivityBusinessPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterDate, @NonNull TextView filterTitle, @NonNull ImageView imgDateFilterBtn,
      @NonNull AppbarCenterTitleBinding incABBusiPerf, @NonNull LinearLayout llDate,
      @NonNull TabLayout tlAnalytics, @NonNull ViewPager2 vpAnalytics) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterTitle = filterTitle;
    this.imgDateFilterBtn = imgDateFilterBtn;
    this.incABBusiPerf = incABBusiPerf;
    this.llDate = llDate;
    this.tlAnalytics = tlAnalytics;
    this.vpAnalytics = vpAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the tree is inflated and returned without being added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater give the root
    // layout params that suit that parent. Whether the root is actually added is decided only by
    // the check below.
    View root = inflater.inflate(R.layout.activity_business_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessPerformanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being searched for. After a break it therefore names the first
    // missing view. For example, if filterDate exists but filterTitle does not, the error names
    // filterTitle and no later lookups run.
    missingId: {
      id = R.id.filterDate;
      TextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.imgDateFilterBtn;
      ImageView imgDateFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgDateFilterBtn == null) {
        break missingId;
      }

      id = R.id.incABBusiPerf;
      View incABBusiPerf = ViewBindings.findChildViewById(rootView, id);
      if (incABBusiPerf == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is never handed a null view.
      AppbarCenterTitleBinding binding_incABBusiPerf = AppbarCenterTitleBinding.bind(incABBusiPerf);

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tlAnalytics;
      TabLayout tlAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (tlAnalytics == null) {
        break missingId;
      }

      id = R.id.vpAnalytics;
      ViewPager2 vpAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (vpAnalytics == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned a view.
      return new ActivityBusinessPerformanceBinding((ConstraintLayout) rootView, filterDate,
          filterTitle, imgDateFilterBtn, binding_incABBusiPerf, llDate, tlAnalytics, vpAnalytics);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
