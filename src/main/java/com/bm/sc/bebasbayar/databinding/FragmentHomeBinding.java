/*
 * Wraps the fragment_home layout, whose root is a CoordinatorLayout, and exposes seventeen of its
 * descendants as typed fields: linear and relative layouts, recycler lists, a carousel, a nested
 * scroll view, a swipe-refresh container, a card, a web view, a button, and image and text views.
 * Both inflate overloads end in bind. bind resolves every child by id and builds the binding only
 * if all seventeen are found; otherwise it throws a NullPointerException naming the first missing
 * id. The views are held in final fields, so an instance refers to the same views for its
 * lifetime.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.synnapps.carouselview.CarouselView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view that getRoot returns. bind obtains it by casting the inflated root, and no id lookup
   * is done for it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout btnShowAll2;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final NestedScrollView contentHome;

  @NonNull
  public final RecyclerView dashboardContainer;

  @NonNull
  public final ImageView ivCloseLucky;

  @NonNull
  public final ImageView ivContentLucky;

  @NonNull
  public final LinearLayout lineInfoLucky;

  @NonNull
  public final MaterialCardView mcVerifyKyc;

  @NonNull
  public final RecyclerView rvAsap;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RelativeLayout sellingTagLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final ConstraintLayout tvBtnPromoAll;

  @NonNull
  public final TextView tvVerifikasiAkunDesc;

  @NonNull
  public final WebView wvDashboard;

  /**
   * Stores all eighteen views as given with no null checks. Only bind enforces that every child
   * exists, so code that calls this constructor directly carries that duty.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout btnShowAll2,
      @NonNull MaterialButton btnVerify, @NonNull CarouselView carouselView,
      @NonNull NestedScrollView contentHome, @NonNull RecyclerView dashboardContainer,
      @NonNull ImageView ivCloseLucky, @NonNull ImageView ivContentLucky,
      @NonNull LinearLayout lineInfoLucky, @NonNull MaterialCardView mcVerifyKyc,
      @NonNull RecyclerView rvAsap, @NonNull RecyclerView rvBanner,
      @NonNull RelativeLayout sellingTagLayout, @NonNull SwipeRefreshLayout swipeRefreshHome,
      @NonNull ConstraintLayout tvBtnPromoAll, @NonNull TextView tvVerifikasiAkunDesc,
      @NonNull WebView wvDashboard) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnShowAll2 = btnShowAll2;
    this.btnVerify = btnVerify;
    this.carouselView = carouselView;
    this.contentHome = contentHome;
    this.dashboardContainer = dashboardContainer;
    this.ivCloseLucky = ivCloseLucky;
    this.ivContentLucky = ivContentLucky;
    this.lineInfoLucky = lineInfoLucky;
    this.mcVerifyKyc = mcVerifyKyc;
    this.rvAsap = rvAsap;
    this.rvBanner = rvBanner;
    this.sellingTagLayout = sellingTagLayout;
    this.swipeRefreshHome = swipeRefreshHome;
    this.tvBtnPromoAll = tvBtnPromoAll;
    this.tvVerifikasiAkunDesc = tvVerifikasiAkunDesc;
    this.wvDashboard = wvDashboard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params; the
    // root is added to it on the next lines when attachToParent is true. In that case parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each child is searched for under the root in the order written below. As an example, if
    // carousel_View's lookup returns null while banner_container, btn_show_all2 and btn_verify
    // were found, the block is left with id set to carouselView's id. The message then names that
    // id, and content_home and every later id are never looked up.
    missingId: {
      id = R.ViewIds.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_show_all2;
      LinearLayout btnShowAll2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.ViewIds.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.ViewIds.content_home;
      NestedScrollView contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }

      id = R.ViewIds.dashboard_container;
      RecyclerView dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_lucky;
      ImageView ivCloseLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLucky == null) {
        break missingId;
      }

      id = R.ViewIds.iv_content_lucky;
      ImageView ivContentLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLucky == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_lucky;
      LinearLayout lineInfoLucky = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoLucky == null) {
        break missingId;
      }

      id = R.ViewIds.mc_verify_kyc;
      MaterialCardView mcVerifyKyc = ViewBindings.findChildViewById(rootView, id);
      if (mcVerifyKyc == null) {
        break missingId;
      }

      id = R.ViewIds.rv_asap;
      RecyclerView rvAsap = ViewBindings.findChildViewById(rootView, id);
      if (rvAsap == null) {
        break missingId;
      }

      id = R.ViewIds.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.ViewIds.selling_tag_layout;
      RelativeLayout sellingTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingTagLayout == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_refresh_home;
      SwipeRefreshLayout swipeRefreshHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHome == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_promo_all;
      ConstraintLayout tvBtnPromoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPromoAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_verifikasi_akun_desc;
      TextView tvVerifikasiAkunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifikasiAkunDesc == null) {
        break missingId;
      }

      id = R.ViewIds.wv_dashboard;
      // This is the last lookup. Reaching the return below means all seventeen children were
      // found.
      WebView wvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (wvDashboard == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child lookup has succeeded. A wrong
      // root type therefore shows up as a ClassCastException, not as a missing-view message.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, bannerContainer, btnShowAll2,
          btnVerify, carouselView, contentHome, dashboardContainer, ivCloseLucky, ivContentLucky,
          lineInfoLucky, mcVerifyKyc, rvAsap, rvBanner, sellingTagLayout, swipeRefreshHome,
          tvBtnPromoAll, tvVerifikasiAkunDesc, wvDashboard);
    }
    // getResourceName gives the name in package:type/entry form. It throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
