/*
 * Holds typed references to the views of the fragment_resto layout, so callers read fields instead
 * of searching the view tree again and again. The one-argument inflate delegates to the
 * three-argument inflate, which inflates R.layout.fragment_resto and passes the result to bind;
 * bind can also be called on a view that is already inflated. bind looks up each required ID in a
 * fixed order and either builds the binding from the results or throws a NullPointerException
 * naming the first ID it could not find. Every field is final and set once in the constructor, so
 * a binding never changes its references after it is built.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;

/**
 * Implements ViewBinding, whose contract is getRoot; everything else here is public final fields
 * plus three static factories. Instances are normally obtained through inflate or bind rather than
 * the constructor, since only bind checks that each view was actually found.
 */
public final class FragmentRestoBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns. bind casts the supplied root to this
   * type, so a root of any other class fails with a ClassCastException at that cast.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat btnDetail;

  @NonNull
  public final LinearLayoutCompat btnProfile;

  @NonNull
  public final LinearLayoutCompat btnRating;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Search input field; it sits with tilSearch, iconSearch, iconSearch2 and iconBackSearch, all of
   * which bind resolves independently by their own IDs.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconBackSearch;

  @NonNull
  public final ImageView iconRating;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconSearch2;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView infoRating;

  @NonNull
  public final ImageView ivInfoDetail;

  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final ConstraintLayout lineCategory;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final MaterialCardView lineInfoJastip;

  @NonNull
  public final LinearLayout lineOtherPromo;

  @NonNull
  public final LinearLayout linePromo;

  @NonNull
  public final LinearLayout lineTag;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final LinearLayoutCompat lytCampaign;

  @NonNull
  public final LinearLayout lytCart;

  @NonNull
  public final LinearLayout lytCloseSoon;

  @NonNull
  public final ConstraintLayout lytDetail;

  /**
   * Holds a nested binding object, not a raw View: bind finds the view with ID lyt_empty_search
   * and hands it to ComponentRestoMenuSearchEmptyBinding.bind, so that view's children are reached
   * through this field's own fields.
   */
  @NonNull
  public final ComponentRestoMenuSearchEmptyBinding lytEmptySearch;

  @NonNull
  public final ConstraintLayout lytFloatingCart;

  @NonNull
  public final ConstraintLayout lytIcon;

  /**
   * Declared as MaterialButton even though its name uses the lyt prefix of the layout containers;
   * the declared type is what callers get, so button methods are available on it directly.
   */
  @NonNull
  public final MaterialButton lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final ConstraintLayout lytName1;

  @NonNull
  public final ConstraintLayout lytSearch;

  @NonNull
  public final ShimmerFrameLayout lytShimmer;

  @NonNull
  public final ShimmerFrameLayout lytShimmerProduk;

  @NonNull
  public final ShimmerFrameLayout lytShimmerSearchProduk;

  @NonNull
  public final ConstraintLayout menuCategoryFilter;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuSearch;

  @NonNull
  public final RecyclerView rvPromo;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root instead of
   * looking it up by ID, so any change made through either field shows through the other.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  /**
   * tv1 to tv5 are typed as ConstraintLayout, so despite the prefix they expose container methods,
   * not TextView methods such as setText.
   */
  @NonNull
  public final ConstraintLayout tv1;

  @NonNull
  public final ConstraintLayout tv2;

  @NonNull
  public final ConstraintLayout tv3;

  @NonNull
  public final ConstraintLayout tv4;

  @NonNull
  public final ConstraintLayout tv5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvDescDiskon;

  @NonNull
  public final TextView tvDetailDiskon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFloatingRange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherPromo;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRestoCategory;

  @NonNull
  public final TextView tvRestoName;

  @NonNull
  public final TextView tvReviewers;

  /**
   * vPromo and view1 are typed as plain View, so only base View methods such as visibility or
   * background calls are available on them without a cast.
   */
  @NonNull
  public final View vPromo;

  @NonNull
  public final View view1;

  public FragmentRestoBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayoutCompat btnDetail, @NonNull LinearLayoutCompat btnProfile,
      @NonNull LinearLayoutCompat btnRating, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout clInfo, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView icon, @NonNull ImageView iconBack, @NonNull ImageView iconBackSearch,
      @NonNull ImageView iconRating, @NonNull ImageView iconSearch, @NonNull ImageView iconSearch2,
      @NonNull ImageView iconShare, @NonNull TextView info1, @NonNull TextView infoRating,
      @NonNull ImageView ivInfoDetail, @NonNull ConstraintLayout line1,
      @NonNull ConstraintLayout lineCategory, @NonNull LinearLayout lineInfo,
      @NonNull MaterialCardView lineInfoJastip, @NonNull LinearLayout lineOtherPromo,
      @NonNull LinearLayout linePromo, @NonNull LinearLayout lineTag, @NonNull ConstraintLayout lyt1,
      @NonNull LinearLayoutCompat lytCampaign, @NonNull LinearLayout lytCart,
      @NonNull LinearLayout lytCloseSoon, @NonNull ConstraintLayout lytDetail,
      @NonNull ComponentRestoMenuSearchEmptyBinding lytEmptySearch,
      @NonNull ConstraintLayout lytFloatingCart, @NonNull ConstraintLayout lytIcon,
      @NonNull MaterialButton lytJastip, @NonNull ConstraintLayout lytName,
      @NonNull ConstraintLayout lytName1, @NonNull ConstraintLayout lytSearch,
      @NonNull ShimmerFrameLayout lytShimmer, @NonNull ShimmerFrameLayout lytShimmerProduk,
      @NonNull ShimmerFrameLayout lytShimmerSearchProduk,
      @NonNull ConstraintLayout menuCategoryFilter, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMenuSearch, @NonNull RecyclerView rvPromo,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextInputLayout tilSearch,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarSearch,
      @NonNull ConstraintLayout tv1, @NonNull ConstraintLayout tv2, @NonNull ConstraintLayout tv3,
      @NonNull ConstraintLayout tv4, @NonNull ConstraintLayout tv5, @NonNull TextView tvAddress,
      @NonNull TextView tvCampaign, @NonNull TextView tvClose, @NonNull TextView tvCountCart,
      @NonNull TextView tvCountPrice, @NonNull TextView tvDescDiskon,
      @NonNull TextView tvDetailDiskon, @NonNull TextView tvDistance,
      @NonNull TextView tvFloatingRange, @NonNull TextView tvName, @NonNull TextView tvOtherPromo,
      @NonNull TextView tvRating, @NonNull TextView tvRestoCategory, @NonNull TextView tvRestoName,
      @NonNull TextView tvReviewers, @NonNull View vPromo, @NonNull View view1) {
    // rootView and swipeLayout receive the same object when built by bind, because bind passes the
    // cast root for both parameters.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDetail = btnDetail;
    this.btnProfile = btnProfile;
    this.btnRating = btnRating;
    this.chipGroup = chipGroup;
    this.clInfo = clInfo;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.edtSearch = edtSearch;
    this.icon = icon;
    this.iconBack = iconBack;
    this.iconBackSearch = iconBackSearch;
    this.iconRating = iconRating;
    this.iconSearch = iconSearch;
    this.iconSearch2 = iconSearch2;
    this.iconShare = iconShare;
    this.info1 = info1;
    this.infoRating = infoRating;
    this.ivInfoDetail = ivInfoDetail;
    this.line1 = line1;
    this.lineCategory = lineCategory;
    this.lineInfo = lineInfo;
    this.lineInfoJastip = lineInfoJastip;
    this.lineOtherPromo = lineOtherPromo;
    this.linePromo = linePromo;
    this.lineTag = lineTag;
    this.lyt1 = lyt1;
    this.lytCampaign = lytCampaign;
    this.lytCart = lytCart;
    this.lytCloseSoon = lytCloseSoon;
    this.lytDetail = lytDetail;
    // Receives the nested binding built in bind, not the lyt_empty_search View itself.
    this.lytEmptySearch = lytEmptySearch;
    this.lytFloatingCart = lytFloatingCart;
    this.lytIcon = lytIcon;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytName1 = lytName1;
    this.lytSearch = lytSearch;
    this.lytShimmer = lytShimmer;
    this.lytShimmerProduk = lytShimmerProduk;
    this.lytShimmerSearchProduk = lytShimmerSearchProduk;
    this.menuCategoryFilter = menuCategoryFilter;
    this.rvMenu = rvMenu;
    this.rvMenuSearch = rvMenuSearch;
    this.rvPromo = rvPromo;
    this.swipeLayout = swipeLayout;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAddress = tvAddress;
    this.tvCampaign = tvCampaign;
    this.tvClose = tvClose;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvDescDiskon = tvDescDiskon;
    this.tvDetailDiskon = tvDetailDiskon;
    this.tvDistance = tvDistance;
    this.tvFloatingRange = tvFloatingRange;
    this.tvName = tvName;
    this.tvOtherPromo = tvOtherPromo;
    this.tvRating = tvRating;
    this.tvRestoCategory = tvRestoCategory;
    this.tvRestoName = tvRestoName;
    this.tvReviewers = tvReviewers;
    this.vPromo = vPromo;
    this.view1 = view1;
  }

  /**
   * Returns the stored root as its concrete SwipeRefreshLayout type, narrowing the View return
   * type of ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, for example a fragment that returns getRoot from
   * its view-creation callback.
   */
  @NonNull
  public static FragmentRestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null parent and false, so the inflated tree is detached and layout params declared on
    // the layout's root element are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true the new root is appended to parent
   * as its last child after inflation.
   */
  @NonNull
  public static FragmentRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root;
    // LayoutInflater would otherwise return parent, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout params be generated against it.
    View root = inflater.inflate(R.layout.fragment_resto, parent, false);
    // Attaching is done by hand after inflation for the reason above; the child is added with the
    // layout params produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a direct bind call, so an inflated layout
    // missing a required ID fails here with the named ID.
    return bind(root);
  }

  /**
   * Validates and collects every required view under rootView; rootView must itself be a
   * SwipeRefreshLayout because the constructor call casts it. Lookup uses
   * ViewBindings.findChildViewById, which searches below rootView rather than matching rootView
   * itself, which is why the root is taken by cast instead of by ID.
   */
  @NonNull
  public static FragmentRestoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block used as a single failure exit: each failed lookup breaks out with id still
    // holding the ID just tried, and the only other way out is the return at the end, so reaching
    // the code after the block always means a lookup failed.
    missingId: {
      // id is assigned before each lookup so that, whichever check breaks out, the error message
      // names exactly the view that was absent. For example, if tv_name were missing, id would
      // hold R.id.tv_name when the block ends.
      id = R.id.appBar;
      // The result type comes from the assignment target through the library method's generic
      // return, so a found view of a different class fails with a ClassCastException here rather
      // than with the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      LinearLayoutCompat btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      LinearLayoutCompat btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_rating;
      LinearLayoutCompat btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_back_search;
      ImageView iconBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconBackSearch == null) {
        break missingId;
      }

      id = R.id.icon_rating;
      ImageView iconRating = ViewBindings.findChildViewById(rootView, id);
      if (iconRating == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_search2;
      ImageView iconSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch2 == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_rating;
      TextView infoRating = ViewBindings.findChildViewById(rootView, id);
      if (infoRating == null) {
        break missingId;
      }

      id = R.id.iv_info_detail;
      ImageView ivInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDetail == null) {
        break missingId;
      }

      id = R.id.line1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_category;
      ConstraintLayout lineCategory = ViewBindings.findChildViewById(rootView, id);
      if (lineCategory == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_info_jastip;
      MaterialCardView lineInfoJastip = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoJastip == null) {
        break missingId;
      }

      id = R.id.line_other_promo;
      LinearLayout lineOtherPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineOtherPromo == null) {
        break missingId;
      }

      id = R.id.line_promo;
      LinearLayout linePromo = ViewBindings.findChildViewById(rootView, id);
      if (linePromo == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt_campaign;
      LinearLayoutCompat lytCampaign = ViewBindings.findChildViewById(rootView, id);
      if (lytCampaign == null) {
        break missingId;
      }

      id = R.id.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.id.lyt_close_soon;
      LinearLayout lytCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (lytCloseSoon == null) {
        break missingId;
      }

      id = R.id.lyt_detail;
      ConstraintLayout lytDetail = ViewBindings.findChildViewById(rootView, id);
      if (lytDetail == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only needed as input to the nested binding's own
      // bind call below.
      id = R.id.lyt_empty_search;
      View lytEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptySearch == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a found view;
      // any exception it raises passes straight out of this method without the missing-view
      // message built here.
      ComponentRestoMenuSearchEmptyBinding binding_lytEmptySearch = ComponentRestoMenuSearchEmptyBinding.bind(lytEmptySearch);

      id = R.id.lyt_floating_cart;
      ConstraintLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.id.lyt_icon;
      ConstraintLayout lytIcon = ViewBindings.findChildViewById(rootView, id);
      if (lytIcon == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      MaterialButton lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_name_1;
      ConstraintLayout lytName1 = ViewBindings.findChildViewById(rootView, id);
      if (lytName1 == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer;
      ShimmerFrameLayout lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer_produk;
      ShimmerFrameLayout lytShimmerProduk = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerProduk == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer_search_produk;
      ShimmerFrameLayout lytShimmerSearchProduk = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerSearchProduk == null) {
        break missingId;
      }

      id = R.id.menu_category_filter;
      ConstraintLayout menuCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuCategoryFilter == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_menu_search;
      RecyclerView rvMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuSearch == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      // No ID lookup or null check for the root: rootView is non-null by contract, and the cast
      // reuses it as swipeLayout, so swipeLayout and rootView end up as the same reference.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // Lookups continue after the root cast in the same fixed order; if several views are absent,
      // only the first one in this sequence is ever reported.
      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ConstraintLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv1;
      ConstraintLayout tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      ConstraintLayout tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ConstraintLayout tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      ConstraintLayout tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      ConstraintLayout tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      TextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count_cart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.id.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc_diskon;
      TextView tvDescDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDiskon == null) {
        break missingId;
      }

      id = R.id.tv_detail_diskon;
      TextView tvDetailDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDiskon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_floating_range;
      TextView tvFloatingRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingRange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_promo;
      TextView tvOtherPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPromo == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_resto_category;
      TextView tvRestoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoCategory == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      id = R.id.tv_reviewers;
      TextView tvReviewers = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewers == null) {
        break missingId;
      }

      id = R.id.v_promo;
      View vPromo = ViewBindings.findChildViewById(rootView, id);
      if (vPromo == null) {
        break missingId;
      }

      // Last required lookup; when it succeeds every local variable has been assigned a found
      // view.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the first parameter,
      // and binding_lytEmptySearch is passed in place of the raw lyt_empty_search View.
      return new FragmentRestoBinding((SwipeRefreshLayout) rootView, appBar, btnDetail, btnProfile,
          btnRating, chipGroup, clInfo, collapsingToolbar, coordinator, edtSearch, icon, iconBack,
          iconBackSearch, iconRating, iconSearch, iconSearch2, iconShare, info1, infoRating,
          ivInfoDetail, line1, lineCategory, lineInfo, lineInfoJastip, lineOtherPromo, linePromo,
          lineTag, lyt1, lytCampaign, lytCart, lytCloseSoon, lytDetail, binding_lytEmptySearch,
          lytFloatingCart, lytIcon, lytJastip, lytName, lytName1, lytSearch, lytShimmer,
          lytShimmerProduk, lytShimmerSearchProduk, menuCategoryFilter, rvMenu, rvMenuSearch,
          rvPromo, swipeLayout, tilSearch, toolbar, toolbarSearch, tv1, tv2, tv3, tv4, tv5,
          tvAddress, tvCampaign, tvClose, tvCountCart, tvCountPrice, tvDescDiskon, tvDetailDiskon,
          tvDistance, tvFloatingRange, tvName, tvOtherPromo, tvRating, tvRestoCategory, tvRestoName,
          tvReviewers, vPromo, view1);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry, for example com.lorneto.food:id/tv_name, so the message is readable
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required ID fails at bind time instead of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
