/*
 * Binds the points history detail layout: a toolbar with back icon and title, a tab bar with a
 * view pager, a shimmer loading placeholder, and an empty-state group with two texts and a button.
 * Both inflate methods end in bind, which resolves the ten children one by one under the given
 * root. If any child is absent it stops at that child and throws with its resource name, so a
 * returned instance carries every reference.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDetailRiwayatPoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final MaterialButton mbLainnya;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitleEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDetailRiwayatPoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull ImageView ivBack,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull MaterialButton mbLainnya,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvSubtitleEmpty,
      @NonNull TextView tvTitleEmpty, @NonNull TextView tvTitleToolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.ivBack = ivBack;
    this.layoutShimmer = layoutShimmer;
    this.mbLainnya = mbLainnya;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSubtitleEmpty = tvSubtitleEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
    this.tvTitleToolbar = tvTitleToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailRiwayatPoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRiwayatPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // optional attach below is done by hand.
    View root = inflater.inflate(R.layout.fragment_detail_riwayat_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailRiwayatPoinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search, and break on null. id therefore names
    // the first missing view when control leaves the block.
    missingId: {
      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      // IDs must match the layout exactly as declared; some here are camel case (ivBack,
      // tvTitleToolbar) and others snake case.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.mb_lainnya;
      MaterialButton mbLainnya = ViewBindings.findChildViewById(rootView, id);
      if (mbLainnya == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The search covers only views under rootView, so the shared R.id.toolbar name resolves to
      // this layout's own view, typed here as an AppCompat Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty;
      TextView tvSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDetailRiwayatPoinBinding((ConstraintLayout) rootView, clEmptyState, ivBack,
          layoutShimmer, mbLainnya, tabLayout, toolbar, tvSubtitleEmpty, tvTitleEmpty,
          tvTitleToolbar, viewPager);
    }
    // The resource name of the ID that failed is looked up only after a break, then used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
