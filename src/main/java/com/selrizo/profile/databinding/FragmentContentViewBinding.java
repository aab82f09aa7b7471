/*
 * Binds the fragment_content_view layout, whose three fields are nested bindings for included
 * sub-layouts rather than plain views. bind finds each include's root view under the
 * ConstraintLayout root and then binds that view with the sub-layout's own bind, so the outer
 * instance holds three child bindings. inflate creates the tree from the layout and delegates to
 * bind.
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

public final class FragmentContentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of these fields wraps the root view of an include, and that include's children are read
   * through the nested binding, not through this class.
   */
  @NonNull
  public final DivAdsContentBinding incAdsContentView;

  @NonNull
  public final DivChartBinding incChartContentView;

  @NonNull
  public final DivFeaturedVidsBinding incFeaturedAnalytics;

  public FragmentContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DivAdsContentBinding incAdsContentView,
      @NonNull DivChartBinding incChartContentView,
      @NonNull DivFeaturedVidsBinding incFeaturedAnalytics) {
    this.rootView = rootView;
    this.incAdsContentView = incAdsContentView;
    this.incChartContentView = incChartContentView;
    this.incFeaturedAnalytics = incFeaturedAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching. The branch below
    // then adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.incAdsContentView;
      View incAdsContentView = ViewBindings.findChildViewById(rootView, id);
      if (incAdsContentView == null) {
        break missingId;
      }
      // Binding happens right after each lookup, before the next id is tried. The nested bind for
      // an earlier include therefore runs even if a later include turns out to be missing.
      DivAdsContentBinding binding_incAdsContentView = DivAdsContentBinding.bind(incAdsContentView);

      id = R.id.incChartContentView;
      View incChartContentView = ViewBindings.findChildViewById(rootView, id);
      if (incChartContentView == null) {
        break missingId;
      }
      DivChartBinding binding_incChartContentView = DivChartBinding.bind(incChartContentView);

      // This is the last include checked, so a failure here means the first two were found and
      // already bound.
      id = R.id.incFeaturedAnalytics;
      View incFeaturedAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (incFeaturedAnalytics == null) {
        break missingId;
      }
      DivFeaturedVidsBinding binding_incFeaturedAnalytics = DivFeaturedVidsBinding.bind(incFeaturedAnalytics);

      // The cast requires the layout's root element to be a ConstraintLayout, and the three nested
      // bindings are passed in lookup order.
      return new FragmentContentViewBinding((ConstraintLayout) rootView, binding_incAdsContentView,
          binding_incChartContentView, binding_incFeaturedAnalytics);
    }
    // id still holds the include that was not found. For example, a missing incChartContentView
    // gives a message ending in ":id/incChartContentView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
