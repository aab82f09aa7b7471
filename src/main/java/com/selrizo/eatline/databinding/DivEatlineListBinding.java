/*
 * Binds the stories list layout, which has a swipe-refresh container and a ViewPager2. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds both
 * children by ID and returns them, with the root, in one holder of final fields; it can also be
 * called on a tree inflated elsewhere.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline.R;

public final class DivEatlineListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlEatline;

  @NonNull
  public final ViewPager2 viewPagerStories;

  public DivEatlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout srlEatline, @NonNull ViewPager2 viewPagerStories) {
    this.rootView = rootView;
    this.srlEatline = srlEatline;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivEatlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivEatlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root instead of the parent. A given parent
    // still supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.div_eatline_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivEatlineListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first view that was not found, and the code after the block reports that view.
    missingId: {
      id = R.IdResources.srlEatline;
      SwipeRefreshLayout srlEatline = ViewBindings.findChildViewById(rootView, id);
      if (srlEatline == null) {
        break missingId;
      }

      id = R.IdResources.viewPagerStories;
      ViewPager2 viewPagerStories = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DivEatlineListBinding((ConstraintLayout) rootView, srlEatline, viewPagerStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
