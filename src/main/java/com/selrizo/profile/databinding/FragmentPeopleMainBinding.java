/*
 * Binds the fragment_people_main layout: a LinearLayout root with a back ImageView, a ViewPager2
 * named pager and a TabLayout. inflate hands the inflated root to bind, which finds iv_back, pager
 * and tab_layout in that order and builds the binding only if all three exist.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.profile.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPeopleMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager;

  /**
   * tabLayout and pager are stored independently; nothing in this class connects the tabs to the
   * pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  public FragmentPeopleMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the inflated root is added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentPeopleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_people_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case ids iv_back and tab_layout appear as the camelCase fields ivBack and
      // tabLayout. A missing one makes the exception name that id, for example
      // package:id/tab_layout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentPeopleMainBinding((LinearLayout) rootView, ivBack, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
