/*
 * Binds the fragment_list_promo layout under a FrameLayout root. It holds a RecyclerView, a
 * loading indicator from the com.library.wang.avi package, and a nested binding for an included
 * empty-state layout. inflate builds the views and hands them to bind. bind finds each id in order
 * and wraps the included view in its own binding before checking the loading indicator.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class FragmentListPromoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView flpList;

  /**
   * This field holds a binding object, not a view. Reach the included layout's views through its
   * fields, and its top view through its getRoot.
   */
  @NonNull
  public final ComponentHomeNewsfeedEmptyBinding flpListEmpty;

  @NonNull
  public final AVLoadingIndicatorView flpListLoading;

  public FragmentListPromoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView flpList,
      @NonNull ComponentHomeNewsfeedEmptyBinding flpListEmpty,
      @NonNull AVLoadingIndicatorView flpListLoading) {
    this.rootView = rootView;
    this.flpList = flpList;
    this.flpListEmpty = flpListEmpty;
    this.flpListLoading = flpListLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_promo, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.flp_list;
      RecyclerView flpList = ViewBindings.findChildViewById(rootView, id);
      if (flpList == null) {
        break missingId;
      }

      id = R.ViewIds.flp_list_empty;
      // The included layout is first found as a plain View so that its own binding can be built
      // from it.
      View flpListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flpListEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before flp_list_loading is looked
      // up.
      ComponentHomeNewsfeedEmptyBinding binding_flpListEmpty = ComponentHomeNewsfeedEmptyBinding.bind(flpListEmpty);

      id = R.ViewIds.flp_list_loading;
      AVLoadingIndicatorView flpListLoading = ViewBindings.findChildViewById(rootView, id);
      if (flpListLoading == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw view found under flp_list_empty.
      return new FragmentListPromoBinding((FrameLayout) rootView, flpList, binding_flpListEmpty,
          flpListLoading);
    }
    // id holds the last id written, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
