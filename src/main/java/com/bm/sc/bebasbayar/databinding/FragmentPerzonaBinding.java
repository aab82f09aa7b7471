/*
 * Binds the fragment_perzona layout, a LinearLayout root with a TabLayout and a ViewPager2, to
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * both children and builds the binding. getRoot then returns the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPerzonaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutData;

  @NonNull
  public final ViewPager2 vpData;

  public FragmentPerzonaBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutData, @NonNull ViewPager2 vpData) {
    this.rootView = rootView;
    this.tabLayoutData = tabLayoutData;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static FragmentPerzonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment goes through addView rather than the inflater, so the returned binding always wraps
   * the layout root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPerzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perzona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tab_layout_data is checked before vp_data, so if both are missing only tab_layout_data is
   * named in the exception.
   */
  @NonNull
  public static FragmentPerzonaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.tab_layout_data;
      TabLayout tabLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutData == null) {
        break missingId;
      }

      id = R.ViewIds.vp_data;
      ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new FragmentPerzonaBinding((LinearLayout) rootView, tabLayoutData, vpData);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
