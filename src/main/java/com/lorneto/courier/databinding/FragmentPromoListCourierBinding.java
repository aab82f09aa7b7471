/*
 * Gives callers typed access to the views of the fragment_promo_list_courier layout through public
 * final fields. inflate builds the layout, optionally attaches it, and hands the root to bind;
 * bind can also be called directly on a root inflated elsewhere. bind resolves 24 child IDs in a
 * fixed order and returns a binding only when all are found, otherwise it throws with the first
 * missing ID, so an instance from bind has no null field. The layout_shimmer child is wrapped in a
 * nested binding, and the root must be a ConstraintLayout.
 */
package com.lorneto.courier.databinding;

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
import com.lorneto.courier.R;

public final class FragmentPromoListCourierBinding implements ViewBinding {
  /**
   * The root view passed to bind; unlike the other fields it is not found by ID.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnSearch;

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
   * Nested binding wrapping the view found as layout_shimmer.
   */
  @NonNull
  public final ComponentShimmerSearchCourierBinding layoutShimmer;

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

  /**
   * Declared as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View vDivideListPromo;

  /**
   * Stores the references as given, with no lookup or null check; bind is the path that ensures
   * every reference was found.
   */
  public FragmentPromoListCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnSearch,
      @NonNull TextInputEditText edtSearch, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull ImageView ivBack, @NonNull LottieAnimationView lavNftSearch,
      @NonNull ComponentShimmerSearchCourierBinding layoutShimmer,
      @NonNull LinearLayout lineLoadingSearch, @NonNull ConstraintLayout lineSearch,
      @NonNull ConstraintLayout lytBottom, @NonNull NestedScrollView lytList,
      @NonNull ConstraintLayout lytResultSearch, @NonNull ConstraintLayout lytSearch,
      @NonNull ConstraintLayout lytViewSearch, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvListSearch, @NonNull TextInputLayout tilSearch,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvHelper, @NonNull TextView tvNftSearch,
      @NonNull TextView tvNotAvail, @NonNull View vDivideListPromo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSearch = btnSearch;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers need no cast to use layout-specific APIs.
    return rootView;
  }

  @NonNull
  public static FragmentPromoListCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoListCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, not parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_promo_list_courier, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, which needs a non-null parent; attachToParent true with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoListCourierBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    // id is updated before each lookup, so at a break it holds the first missing ID in this order;
    // with info2 and tv_helper both absent, info2 is reported.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // variable's type, so a view of another class with this ID throws ClassCastException rather
      // than breaking.
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lav_nft_search;
      LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lavNftSearch == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Found as a plain View because it is the root of an included layout rather than a single
      // widget.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Only presence is checked above; resolving the included layout's contents is left to the
      // nested binding's bind.
      ComponentShimmerSearchCourierBinding binding_layoutShimmer = ComponentShimmerSearchCourierBinding.bind(layoutShimmer);

      id = R.id.line_loading_search;
      LinearLayout lineLoadingSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineLoadingSearch == null) {
        break missingId;
      }

      id = R.id.line_search;
      ConstraintLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      // R.id.lyt_bottom is a single app-wide constant, but the search is limited to this root's
      // descendants, so only this layout's view is matched.
      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lyt_list;
      NestedScrollView lytList = ViewBindings.findChildViewById(rootView, id);
      if (lytList == null) {
        break missingId;
      }

      id = R.id.lyt_result_search;
      ConstraintLayout lytResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytResultSearch == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.lyt_view_search;
      ConstraintLayout lytViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytViewSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list_search;
      RecyclerView rvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearch == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // toolbar is an ordinary child here, found and checked like the other views.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_nft_search;
      TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSearch == null) {
        break missingId;
      }

      id = R.id.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.id.v_divide_list_promo;
      // Typed as View, so this lookup can fail only when the ID is absent, never on class.
      View vDivideListPromo = ViewBindings.findChildViewById(rootView, id);
      if (vDivideListPromo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here even though each child was found.
      return new FragmentPromoListCourierBinding((ConstraintLayout) rootView, btnApply, btnSearch,
          edtSearch, info1, info2, info3, ivBack, lavNftSearch, binding_layoutShimmer,
          lineLoadingSearch, lineSearch, lytBottom, lytList, lytResultSearch, lytSearch,
          lytViewSearch, rvList, rvListSearch, tilSearch, toolbar, tvHelper, tvNftSearch, tvNotAvail,
          vDivideListPromo);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // view, e.g. ending in id/info2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
