/*
 * Wraps the rate-driver-list layout and keeps direct references to its toolbar, back icon,
 * empty-state views, list, shimmer and swipe-refresh views. inflate builds the view tree and
 * passes its root to bind; bind can also be called directly on a tree that already exists. bind
 * resolves every child before calling the constructor, so a finished binding never holds a null
 * view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentRateDriverListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineEmpty;

  @NonNull
  public final RecyclerView rvReviewDriverList;

  @NonNull
  public final ShimmerFrameLayout sflRateDriver;

  @NonNull
  public final SwipeRefreshLayout srlRateDriver;

  @NonNull
  public final Toolbar tbRate;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees each one is
   * present.
   */
  public FragmentRateDriverListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconEmpty, @NonNull ImageView ivBack, @NonNull LinearLayout lineEmpty,
      @NonNull RecyclerView rvReviewDriverList, @NonNull ShimmerFrameLayout sflRateDriver,
      @NonNull SwipeRefreshLayout srlRateDriver, @NonNull Toolbar tbRate) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.ivBack = ivBack;
    this.lineEmpty = lineEmpty;
    this.rvReviewDriverList = rvReviewDriverList;
    this.sflRateDriver = sflRateDriver;
    this.srlRateDriver = srlRateDriver;
    this.tbRate = tbRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the returned view is
    // the layout's own root and not the parent; addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_rate_driver_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDriverListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found;
      // lookups run in alphabetical field order, so that order decides which missing view is
      // reported.
      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_empty;
      LinearLayout lineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lineEmpty == null) {
        break missingId;
      }

      id = R.id.rv_review_driver_list;
      // The result is cast to the declared type, so a view with this ID but another class fails
      // with a ClassCastException, not with the missing-view error.
      RecyclerView rvReviewDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewDriverList == null) {
        break missingId;
      }

      id = R.id.sfl_rate_driver;
      ShimmerFrameLayout sflRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (sflRateDriver == null) {
        break missingId;
      }

      id = R.id.srl_rate_driver;
      SwipeRefreshLayout srlRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (srlRateDriver == null) {
        break missingId;
      }

      id = R.id.tb_rate;
      Toolbar tbRate = ViewBindings.findChildViewById(rootView, id);
      if (tbRate == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentRateDriverListBinding((LinearLayout) rootView, iconEmpty, ivBack,
          lineEmpty, rvReviewDriverList, sflRateDriver, srlRateDriver, tbRate);
    }
    // Turns the numeric ID into its resource name, for example com.selrizo.lorneto:id/tb_rate, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
