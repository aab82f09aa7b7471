/*
 * Gives typed access to the views of the activity_detail_voucher layout, whose root is a
 * CoordinatorLayout. inflate builds that layout and passes the root to bind. bind looks up
 * thirteen children by id, in order, and returns a binding holding all of them, or throws naming
 * the first id it could not find. The children include an app bar with a collapsing toolbar, a tab
 * strip paired in the layout with an AspectViewPager, an EditText, a Button and several image and
 * text views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.astuetz.PagerSlidingTabStrip;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDetailVoucherBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; the other fields are found below it.
   */
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView dvCopy;

  @NonNull
  public final ImageView dvImage;

  @NonNull
  public final EditText dvKodeVoucher;

  @NonNull
  public final LinearLayout dvLayoutPrice;

  @NonNull
  public final TextView dvName;

  @NonNull
  public final TextView dvPriceLabel;

  @NonNull
  public final Button dvRedeem;

  /**
   * Typed as the PagerSlidingTabStrip from the astuetz library, so the view with this id must be
   * of that class; another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PagerSlidingTabStrip dvTab;

  @NonNull
  public final AspectViewPager dvViewPager;

  @NonNull
  public final LinearLayout layoutKodeVoucher;

  /**
   * This is the AppCompat Toolbar, not the platform one, so the view with this id must be an
   * androidx Toolbar or a subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views positionally with no null checks; only bind guarantees that every argument is
   * a view found in the layout.
   */
  public ActivityDetailVoucherBinding(CoordinatorLayout root, AppBarLayout appbar,
      CollapsingToolbarLayout collapsingToolbar, ImageView dvCopy, ImageView dvImage,
      EditText dvKodeVoucher, LinearLayout dvLayoutPrice, TextView dvName, TextView dvPriceLabel,
      Button dvRedeem, PagerSlidingTabStrip dvTab, AspectViewPager dvViewPager,
      LinearLayout layoutKodeVoucher, Toolbar toolbar) {
    this.root = root;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.dvCopy = dvCopy;
    this.dvImage = dvImage;
    this.dvKodeVoucher = dvKodeVoucher;
    this.dvLayoutPrice = dvLayoutPrice;
    this.dvName = dvName;
    this.dvPriceLabel = dvPriceLabel;
    this.dvRedeem = dvRedeem;
    this.dvTab = dvTab;
    this.dvViewPager = dvViewPager;
    this.layoutKodeVoucher = layoutKodeVoucher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller attaches it
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the returned view is this layout's root, not
    // parent. parent is still passed so the root can get layout params suited to it.
    View root = inflater.inflate(R.layout.activity_detail_voucher, parent, false);
    // Adding by hand after inflation keeps the root that is bound and the root added to parent the
    // same view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup's id. For
    // example, if appbar is found but collapsing_toolbar is not, the second check breaks and the
    // exception below names collapsing_toolbar.
    missingId: {
      id = R.ViewIds.appbar;
      // findChildViewById searches only the views under rootView and yields null when none has
      // this id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.dv_copy;
      ImageView dvCopy = ViewBindings.findChildViewById(rootView, id);
      if (dvCopy == null) {
        break missingId;
      }

      id = R.ViewIds.dv_image;
      ImageView dvImage = ViewBindings.findChildViewById(rootView, id);
      if (dvImage == null) {
        break missingId;
      }

      id = R.ViewIds.dv_kode_voucher;
      EditText dvKodeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dvKodeVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.dv_layout_price;
      LinearLayout dvLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (dvLayoutPrice == null) {
        break missingId;
      }

      id = R.ViewIds.dv_name;
      TextView dvName = ViewBindings.findChildViewById(rootView, id);
      if (dvName == null) {
        break missingId;
      }

      id = R.ViewIds.dv_price_label;
      TextView dvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (dvPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.dv_redeem;
      Button dvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (dvRedeem == null) {
        break missingId;
      }

      id = R.ViewIds.dv_tab;
      PagerSlidingTabStrip dvTab = ViewBindings.findChildViewById(rootView, id);
      if (dvTab == null) {
        break missingId;
      }

      id = R.ViewIds.dv_view_pager;
      AspectViewPager dvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dvViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.layout_kode_voucher;
      LinearLayout layoutKodeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutKodeVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded. The cast requires the root to be a
      // CoordinatorLayout, so any other root type throws ClassCastException here.
      return new ActivityDetailVoucherBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, dvCopy, dvImage, dvKodeVoucher, dvLayoutPrice, dvName, dvPriceLabel,
          dvRedeem, dvTab, dvViewPager, layoutKodeVoucher, toolbar);
    }
    // Looks up the resource name of the id that failed, so the error text identifies the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here at bind time, so no caller ever receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
