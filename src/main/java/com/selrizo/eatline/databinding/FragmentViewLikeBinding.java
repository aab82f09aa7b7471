/*
 * Binds the layout that pairs a ViewPager2 with a TabLayout, exposing both along with the
 * ConstraintLayout root. inflate builds R.layout.fragment_view_like, and bind checks pager and
 * then tabLayout. bind throws a NullPointerException naming the first absent id. The binding does
 * not connect the tabs to the pager; it only holds references to them.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentViewLikeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentViewLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are absent, only pager is reported, since it is checked first.
    missingId: {
      id = R.IdResources.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.IdResources.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentViewLikeBinding((ConstraintLayout) rootView, pager, tabLayout);
    }
    // id is pager's or tabLayout's, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
