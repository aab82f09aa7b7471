/*
 * Binds the two required views of the layout_tab layout, a PagerSlidingTabStrip and an
 * AspectViewPager, under a LinearLayout root. inflate creates the view tree and delegates to bind,
 * which finds both children by id and either returns a complete binding or throws naming the first
 * one missing.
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

import com.astuetz.PagerSlidingTabStrip;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectViewPager;

public final class LayoutTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip actPoinTabStrip;

  @NonNull
  public final AspectViewPager actPoinViewPager;

  /**
   * Stores the views without any checks; bind is the path that confirms both exist.
   */
  public LayoutTabBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip actPoinTabStrip, @NonNull AspectViewPager actPoinViewPager) {
    this.rootView = rootView;
    this.actPoinTabStrip = actPoinTabStrip;
    this.actPoinViewPager = actPoinViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; when attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // The tab strip is checked first, so if both views are missing the exception names
    // act_poin_tab_strip.
    missingId: {
      id = R.id.act_poin_tab_strip;
      PagerSlidingTabStrip actPoinTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (actPoinTabStrip == null) {
        break missingId;
      }

      id = R.id.act_poin_view_pager;
      AspectViewPager actPoinViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actPoinViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new LayoutTabBinding((LinearLayout) rootView, actPoinTabStrip, actPoinViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
