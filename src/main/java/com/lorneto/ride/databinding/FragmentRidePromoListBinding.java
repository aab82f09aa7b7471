/*
 * Holds typed references to the views of the fragment_ride_promo_list layout, including one nested
 * binding for an included shimmer layout. inflate builds the layout and hands its root to bind;
 * bind can also be called on a root inflated elsewhere. bind resolves twenty-six children by ID in
 * a fixed order, wraps the layout_shimmer view in ComponentShimmerSearchRideBinding, and throws at
 * the first absent view, so an instance it returns has every field set. The references are final
 * and never change after construction.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.ride.R;

public final class FragmentRidePromoListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view field below is a descendant of rootView found by its own ID; bind treats every one
   * as required.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ConstraintLayout clMainNested;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavNftSearch;

  /**
   * Not a view but a nested binding built from the view with ID layout_shimmer; the views inside
   * that included layout are reached through it, and the plain View is not kept here.
   */
  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineLoadingSearch;

  @NonNull
  public final ConstraintLayout lineSearch;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final NestedScrollView lytList;

  @NonNull
  public final ConstraintLayout lytResultSearch;

  @NonNull
  public final ConstraintLayout lytSearch;

  @NonNull
  public final ConstraintLayout lytViewSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListSearch;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvNftSearch;

  @NonNull
  public final TextView tvNotAvail;

  @NonNull
  public final View vDivideListPromo;

  @NonNull
  public final View vDrividerPromo;

  public FragmentRidePromoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnSearch,
      @NonNull ConstraintLayout clMainNested, @NonNull TextInputEditText edtSearch,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView lavNftSearch,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmer,
      @NonNull LinearLayout lineLoadingSearch, @NonNull ConstraintLayout lineSearch,
      @NonNull ConstraintLayout lytBottom, @NonNull NestedScrollView lytList,
      @NonNull ConstraintLayout lytResultSearch, @NonNull ConstraintLayout lytSearch,
      @NonNull ConstraintLayout lytViewSearch, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvListSearch, @NonNull TextInputLayout tilSearch,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvHelper, @NonNull TextView tvNftSearch,
      @NonNull TextView tvNotAvail, @NonNull View vDivideListPromo, @NonNull View vDrividerPromo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSearch = btnSearch;
    this.clMainNested = clMainNested;
    this.edtSearch = edtSearch;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.ivBack = ivBack;
    this.lavNftSearch = lavNftSearch;
    this.layoutShimmer = layoutShimmer;
    this.lineLoadingSearch = lineLoadingSearch;
    this.lineSearch = lineSearch;
    this.lytBottom = lytBottom;
    this.lytList = lytList;
    this.lytResultSearch = lytResultSearch;
    this.lytSearch = lytSearch;
    this.lytViewSearch = lytViewSearch;
    this.rvList = rvList;
    this.rvListSearch = rvListSearch;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvHelper = tvHelper;
    this.tvNftSearch = tvNftSearch;
    this.tvNotAvail = tvNotAvail;
    this.vDivideListPromo = vDivideListPromo;
    this.vDrividerPromo = vDrividerPromo;
  }

  /**
   * On any failed lookup, break missingId leaves the labeled block and skips the return. Because
   * id is set before each lookup and declared outside the block, the code after the block still
   * holds the ID that failed and can name it in the error.
   */
  @NonNull
  public static FragmentRidePromoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so views after a missing one are
      // never looked up.
      id = R.ViewIds.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_main_nested;
      ConstraintLayout clMainNested = ViewBindings.findChildViewById(rootView, id);
      if (clMainNested == null) {
        break missingId;
      }

      id = R.ViewIds.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.lav_nft_search;
      LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lavNftSearch == null) {
        break missingId;
      }

      // The include is located as a plain View first, so a missing include is reported through the
      // same missingId path as any other view, before the nested binding is built.
      id = R.ViewIds.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Called only once layoutShimmer is known to be non-null. Any exception thrown by
      // ComponentShimmerSearchRideBinding.bind is not caught here and leaves this method directly,
      // skipping the missingId path; the lookups after it run only if it returns.
      ComponentShimmerSearchRideBinding binding_layoutShimmer = ComponentShimmerSearchRideBinding.bind(layoutShimmer);

      id = R.ViewIds.line_loading_search;
      LinearLayout lineLoadingSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineLoadingSearch == null) {
        break missingId;
      }

      id = R.ViewIds.line_search;
      ConstraintLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_list;
      NestedScrollView lytList = ViewBindings.findChildViewById(rootView, id);
      if (lytList == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_result_search;
      ConstraintLayout lytResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytResultSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_view_search;
      ConstraintLayout lytViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytViewSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list_search;
      RecyclerView rvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearch == null) {
        break missingId;
      }

      id = R.ViewIds.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nft_search;
      TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.ViewIds.v_divide_list_promo;
      View vDivideListPromo = ViewBindings.findChildViewById(rootView, id);
      if (vDivideListPromo == null) {
        break missingId;
      }

      id = R.ViewIds.v_drivider_promo;
      View vDrividerPromo = ViewBindings.findChildViewById(rootView, id);
      if (vDrividerPromo == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded and the nested binding was built. The
      // cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentRidePromoListBinding((ConstraintLayout) rootView, btnApply, btnSearch,
          clMainNested, edtSearch, info1, info2, info3, ivBack, lavNftSearch,
          binding_layoutShimmer, lineLoadingSearch, lineSearch, lytBottom, lytList, lytResultSearch,
          lytSearch, lytViewSearch, rvList, rvListSearch, tilSearch, toolbar, tvHelper, tvNftSearch,
          tvNotAvail, vDivideListPromo, vDrividerPromo);
    }
    // Example: if only v_drivider_promo is absent, the twenty-five earlier lookups succeed, id
    // stays at R.ViewIds.v_drivider_promo when the block is left, and the message is the prefix
    // followed by its full resource name, a package:type/entry string ending in
    // id/v_drivider_promo. getResourceName throws Resources.NotFoundException if the ID is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRidePromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidePromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater regardless of the argument, because true
    // would make inflate return the parent instead of the layout root that bind must receive;
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_ride_promo_list, parent, false);
    // Attaching is done by hand afterwards; this path requires a non-null parent, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent, because attachment happens before
    // binding.
    return bind(root);
  }
}
