/*
 * Holds typed references to the views of the fragment_food layout so callers reach them through
 * fields instead of repeated ID lookups. Callers get an instance from one of the inflate methods,
 * which create the layout and pass its root to bind, or they call bind directly on a view tree
 * they already hold. bind looks up every required child ID in a fixed order. It builds the
 * instance only when all of them are present, and otherwise throws an exception naming the first
 * absent ID. Once built, the instance does not change: each field is final and is set once by the
 * constructor, and getRoot hands back the root for the caller to attach or display.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.synnapps.carouselview.CarouselView;
import com.lorneto.food.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements ViewBinding so code written against that interface can reach the layout's root
 * through getRoot; every other member is either a view reference or a way to obtain an instance.
 */
public final class FragmentFoodBinding implements ViewBinding {
  /**
   * The layout's root, and the value getRoot returns. When the instance is built through bind,
   * this is the very same object as coordinator, since both come from casting the root view passed
   * to bind.
   */
  @NonNull
  public final CoordinatorLayout android;

  @NonNull
  public final AppBarLayout appBars;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ConstraintLayout clHeadRating;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by ID but taken from the root view itself, so it duplicates android rather than
   * pointing at a separate nested layout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CardView cvRating;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final IndicatorView indicatorViewBanner;

  /**
   * info1 through info9 are plain text views, each found by its own ID; this class never sets
   * their content, so their meaning comes from the layout and from the code that uses the binding.
   */
  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final TextView info6;

  @NonNull
  public final TextView info7;

  @NonNull
  public final TextView info8;

  @NonNull
  public final TextView info9;

  @NonNull
  public final ImageView ivCloseRating;

  @NonNull
  public final ImageView ivRestoRating;

  @NonNull
  public final LinearLayout lineCategory;

  @NonNull
  public final LinearLayout lineLocation;

  @NonNull
  public final LinearLayout linePopular;

  @NonNull
  public final ConstraintLayout lineRecommendation;

  @NonNull
  public final ConstraintLayout lytAddress;

  @NonNull
  public final LinearLayoutCompat lytAllCategory;

  @NonNull
  public final ConstraintLayout lytBanner;

  @NonNull
  public final LinearLayout lytCart;

  @NonNull
  public final LinearLayout lytFloatingCart;

  @NonNull
  public final LinearLayout lytIcon;

  @NonNull
  public final LinearLayout lytNearby;

  @NonNull
  public final LinearLayout lytPopular;

  @NonNull
  public final LinearLayout lytPriceResto;

  @NonNull
  public final LinearLayout lytPromo;

  @NonNull
  public final LinearLayout lytRatingHighest;

  @NonNull
  public final LinearLayout lytRecommend;

  @NonNull
  public final LinearLayoutCompat lytSearch;

  @NonNull
  public final LinearLayoutCompat lytSearchCollapse;

  /**
   * Unlike the other fields, this is not a View but a nested binding object, built from the view
   * found under lyt_shimmer_category, so callers go through that object rather than through a
   * view.
   */
  @NonNull
  public final ComponentShimmerCategoryBinding lytShimmerCategory;

  @NonNull
  public final ShimmerFrameLayout lytShimmerPopular;

  @NonNull
  public final ShimmerFrameLayout lytShimmerRecom;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final LinearLayout lytVideos;

  @NonNull
  public final LinearLayout lytWishlist;

  @NonNull
  public final MaterialButton mbSeeAllRecomendation;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final RecyclerView rvAllCategory;

  @NonNull
  public final RecyclerView rvAllRecommend;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final ShimmerFrameLayout sflCarousel;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllCategory;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvDateOrder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameResto;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTrendingAllVideos;

  /**
   * Stores each argument unchanged in the field of the same name, with rootView going to android.
   * The NonNull marks are annotations only and nothing here checks them, so a caller that
   * constructs the class directly must supply non-null views itself; bind guarantees this by
   * throwing before construction if any lookup is null.
   */
  public FragmentFoodBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBars,
      @NonNull CarouselView carouselView, @NonNull ConstraintLayout clHeadRating,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull CardView cvRating, @NonNull ImageView icon1, @NonNull ImageView iconBack,
      @NonNull ImageView iconCart, @NonNull ImageView iconSearch, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull IndicatorView indicatorViewBanner, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull TextView info5,
      @NonNull TextView info6, @NonNull TextView info7, @NonNull TextView info8,
      @NonNull TextView info9, @NonNull ImageView ivCloseRating, @NonNull ImageView ivRestoRating,
      @NonNull LinearLayout lineCategory, @NonNull LinearLayout lineLocation,
      @NonNull LinearLayout linePopular, @NonNull ConstraintLayout lineRecommendation,
      @NonNull ConstraintLayout lytAddress, @NonNull LinearLayoutCompat lytAllCategory,
      @NonNull ConstraintLayout lytBanner, @NonNull LinearLayout lytCart,
      @NonNull LinearLayout lytFloatingCart, @NonNull LinearLayout lytIcon,
      @NonNull LinearLayout lytNearby, @NonNull LinearLayout lytPopular,
      @NonNull LinearLayout lytPriceResto, @NonNull LinearLayout lytPromo,
      @NonNull LinearLayout lytRatingHighest, @NonNull LinearLayout lytRecommend,
      @NonNull LinearLayoutCompat lytSearch, @NonNull LinearLayoutCompat lytSearchCollapse,
      @NonNull ComponentShimmerCategoryBinding lytShimmerCategory,
      @NonNull ShimmerFrameLayout lytShimmerPopular, @NonNull ShimmerFrameLayout lytShimmerRecom,
      @NonNull LinearLayout lytTop, @NonNull LinearLayout lytVideos,
      @NonNull LinearLayout lytWishlist, @NonNull MaterialButton mbSeeAllRecomendation,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatRatingBar rating,
      @NonNull RecyclerView rvAllCategory, @NonNull RecyclerView rvAllRecommend,
      @NonNull RecyclerView rvPopular, @NonNull RecyclerView rvVideos,
      @NonNull ShimmerFrameLayout sflCarousel, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAllCategory, @NonNull TextView tvCountCart,
      @NonNull TextView tvCountPrice, @NonNull TextView tvDateOrder, @NonNull TextView tvLocation,
      @NonNull TextView tvNameResto, @NonNull TextView tvTotalOrder,
      @NonNull TextView tvTrendingAllVideos) {
    // Assignment order does not matter here, because each field is independent and none is read
    // during construction.
    this.android = rootView;
    this.appBars = appBars;
    this.carouselView = carouselView;
    this.clHeadRating = clHeadRating;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.cvRating = cvRating;
    this.icon1 = icon1;
    this.iconBack = iconBack;
    this.iconCart = iconCart;
    this.iconSearch = iconSearch;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.indicatorViewBanner = indicatorViewBanner;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.info6 = info6;
    this.info7 = info7;
    this.info8 = info8;
    this.info9 = info9;
    this.ivCloseRating = ivCloseRating;
    this.ivRestoRating = ivRestoRating;
    this.lineCategory = lineCategory;
    this.lineLocation = lineLocation;
    this.linePopular = linePopular;
    this.lineRecommendation = lineRecommendation;
    this.lytAddress = lytAddress;
    this.lytAllCategory = lytAllCategory;
    this.lytBanner = lytBanner;
    this.lytCart = lytCart;
    this.lytFloatingCart = lytFloatingCart;
    this.lytIcon = lytIcon;
    this.lytNearby = lytNearby;
    this.lytPopular = lytPopular;
    this.lytPriceResto = lytPriceResto;
    this.lytPromo = lytPromo;
    this.lytRatingHighest = lytRatingHighest;
    this.lytRecommend = lytRecommend;
    this.lytSearch = lytSearch;
    this.lytSearchCollapse = lytSearchCollapse;
    this.lytShimmerCategory = lytShimmerCategory;
    this.lytShimmerPopular = lytShimmerPopular;
    this.lytShimmerRecom = lytShimmerRecom;
    this.lytTop = lytTop;
    this.lytVideos = lytVideos;
    this.lytWishlist = lytWishlist;
    this.mbSeeAllRecomendation = mbSeeAllRecomendation;
    this.nestedScroll = nestedScroll;
    this.rating = rating;
    this.rvAllCategory = rvAllCategory;
    this.rvAllRecommend = rvAllRecommend;
    this.rvPopular = rvPopular;
    this.rvVideos = rvVideos;
    this.sflCarousel = sflCarousel;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvAllCategory = tvAllCategory;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvDateOrder = tvDateOrder;
    this.tvLocation = tvLocation;
    this.tvNameResto = tvNameResto;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTrendingAllVideos = tvTrendingAllVideos;
  }

  /**
   * Returns the same stored root on every call; for an instance made by bind, it is the view that
   * was passed in, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return android;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and without layout params
   * from any parent; the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is handed straight to its
   * addView. A non-null parent is also used by the inflater to build the root's layout params,
   * even when attachToParent is false.
   */
  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested, so the inflater uses parent only to
    // build layout params and the attach happens in the next step. Because false is passed,
    // inflate returns the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_food, parent, false);
    // With attachToParent false, the root stays detached even though parent shaped its layout
    // params, and adding it is left to whoever receives getRoot.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is thrown
    // when the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and whose descendants carry every
   * required ID; it does not inflate anything. Each lookup stores its ID in id before searching,
   * so when a search returns null, the break leaves id holding exactly the absent ID. For example,
   * if every view up to icon_search exists but image2 does not, the block exits with id equal to
   * R.id.image2, and the exception names that entry.
   */
  @NonNull
  public static FragmentFoodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The block ends in a return, so the code after it is reached only through one of the breaks,
    // which means some lookup found no view.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants rather
      // than the root itself, and returns null when no view has the ID. The typed assignment casts
      // the result, so a view with the right ID but the wrong class throws ClassCastException
      // instead of breaking out.
      id = R.id.appBars;
      AppBarLayout appBars = ViewBindings.findChildViewById(rootView, id);
      if (appBars == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.cl_head_rating;
      ConstraintLayout clHeadRating = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRating == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself stands in for coordinator because the lookups only search below the root.
      // This cast runs after the first four lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException here once appBars through collapsingToolbar have been found, and
      // the missing-ID message is never reached.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // From here the lookups follow field order; changing that order changes which ID is reported
      // when more than one view is missing, but not whether bind succeeds.
      id = R.id.cv_rating;
      CardView cvRating = ViewBindings.findChildViewById(rootView, id);
      if (cvRating == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_cart;
      ImageView iconCart = ViewBindings.findChildViewById(rootView, id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.indicator_view_banner;
      IndicatorView indicatorViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewBanner == null) {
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

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info6;
      TextView info6 = ViewBindings.findChildViewById(rootView, id);
      if (info6 == null) {
        break missingId;
      }

      id = R.id.info7;
      TextView info7 = ViewBindings.findChildViewById(rootView, id);
      if (info7 == null) {
        break missingId;
      }

      id = R.id.info8;
      TextView info8 = ViewBindings.findChildViewById(rootView, id);
      if (info8 == null) {
        break missingId;
      }

      id = R.id.info9;
      TextView info9 = ViewBindings.findChildViewById(rootView, id);
      if (info9 == null) {
        break missingId;
      }

      id = R.id.iv_close_rating;
      ImageView ivCloseRating = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRating == null) {
        break missingId;
      }

      id = R.id.iv_resto_rating;
      ImageView ivRestoRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoRating == null) {
        break missingId;
      }

      id = R.id.line_category;
      LinearLayout lineCategory = ViewBindings.findChildViewById(rootView, id);
      if (lineCategory == null) {
        break missingId;
      }

      id = R.id.line_location;
      LinearLayout lineLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLocation == null) {
        break missingId;
      }

      id = R.id.line_popular;
      LinearLayout linePopular = ViewBindings.findChildViewById(rootView, id);
      if (linePopular == null) {
        break missingId;
      }

      id = R.id.line_recommendation;
      ConstraintLayout lineRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lineRecommendation == null) {
        break missingId;
      }

      id = R.id.lyt_address;
      ConstraintLayout lytAddress = ViewBindings.findChildViewById(rootView, id);
      if (lytAddress == null) {
        break missingId;
      }

      id = R.id.lytAllCategory;
      LinearLayoutCompat lytAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (lytAllCategory == null) {
        break missingId;
      }

      id = R.id.lyt_banner;
      ConstraintLayout lytBanner = ViewBindings.findChildViewById(rootView, id);
      if (lytBanner == null) {
        break missingId;
      }

      id = R.id.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.id.lyt_floating_cart;
      LinearLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.id.lyt_icon;
      LinearLayout lytIcon = ViewBindings.findChildViewById(rootView, id);
      if (lytIcon == null) {
        break missingId;
      }

      id = R.id.lyt_nearby;
      LinearLayout lytNearby = ViewBindings.findChildViewById(rootView, id);
      if (lytNearby == null) {
        break missingId;
      }

      id = R.id.lyt_popular;
      LinearLayout lytPopular = ViewBindings.findChildViewById(rootView, id);
      if (lytPopular == null) {
        break missingId;
      }

      id = R.id.lyt_price_resto;
      LinearLayout lytPriceResto = ViewBindings.findChildViewById(rootView, id);
      if (lytPriceResto == null) {
        break missingId;
      }

      id = R.id.lyt_promo;
      LinearLayout lytPromo = ViewBindings.findChildViewById(rootView, id);
      if (lytPromo == null) {
        break missingId;
      }

      id = R.id.lyt_rating_highest;
      LinearLayout lytRatingHighest = ViewBindings.findChildViewById(rootView, id);
      if (lytRatingHighest == null) {
        break missingId;
      }

      id = R.id.lyt_recommend;
      LinearLayout lytRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommend == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      LinearLayoutCompat lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.lyt_search_collapse;
      LinearLayoutCompat lytSearchCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lytSearchCollapse == null) {
        break missingId;
      }

      // Looked up as a plain View because the view is wrapped in its own binding object rather
      // than stored directly.
      id = R.id.lyt_shimmer_category;
      View lytShimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerCategory == null) {
        break missingId;
      }
      // ComponentShimmerCategoryBinding.bind is called right after the null check, so any
      // exception from it comes out of this line before the remaining lookups run. The labeled
      // block catches nothing; it only handles breaks.
      ComponentShimmerCategoryBinding binding_lytShimmerCategory = ComponentShimmerCategoryBinding.bind(lytShimmerCategory);

      id = R.id.lyt_shimmer_popular;
      ShimmerFrameLayout lytShimmerPopular = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerPopular == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer_recom;
      ShimmerFrameLayout lytShimmerRecom = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerRecom == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      LinearLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.lyt_videos;
      LinearLayout lytVideos = ViewBindings.findChildViewById(rootView, id);
      if (lytVideos == null) {
        break missingId;
      }

      id = R.id.lyt_wishlist;
      LinearLayout lytWishlist = ViewBindings.findChildViewById(rootView, id);
      if (lytWishlist == null) {
        break missingId;
      }

      id = R.id.mb_see_all_recomendation;
      MaterialButton mbSeeAllRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (mbSeeAllRecomendation == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rv_all_category;
      RecyclerView rvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategory == null) {
        break missingId;
      }

      id = R.id.rv_all_recommend;
      RecyclerView rvAllRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRecommend == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.sfl_carousel;
      ShimmerFrameLayout sflCarousel = ViewBindings.findChildViewById(rootView, id);
      if (sflCarousel == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_category;
      TextView tvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategory == null) {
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

      id = R.id.tv_date_order;
      TextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name_resto;
      TextView tvNameResto = ViewBindings.findChildViewById(rootView, id);
      if (tvNameResto == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      // The last required lookup; once it succeeds, every local passed to the constructor is
      // non-null.
      id = R.id.tv_trending_all_videos;
      TextView tvTrendingAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingAllVideos == null) {
        break missingId;
      }

      // The root is cast again here and also passed as coordinator, so android and coordinator end
      // up as the same object. The arguments follow the constructor's parameter order, with the
      // nested shimmer-category binding in place of a view.
      return new FragmentFoodBinding((CoordinatorLayout) rootView, appBars, carouselView,
          clHeadRating, collapsingToolbar, coordinator, cvRating, icon1, iconBack, iconCart,
          iconSearch, image2, image3, image4, indicatorViewBanner, info1, info2, info3, info4,
          info5, info6, info7, info8, info9, ivCloseRating, ivRestoRating, lineCategory,
          lineLocation, linePopular, lineRecommendation, lytAddress, lytAllCategory, lytBanner,
          lytCart, lytFloatingCart, lytIcon, lytNearby, lytPopular, lytPriceResto, lytPromo,
          lytRatingHighest, lytRecommend, lytSearch, lytSearchCollapse, binding_lytShimmerCategory,
          lytShimmerPopular, lytShimmerRecom, lytTop, lytVideos, lytWishlist, mbSeeAllRecomendation,
          nestedScroll, rating, rvAllCategory, rvAllRecommend, rvPopular, rvVideos, sflCarousel,
          swipeLayout, toolbar, tvAllCategory, tvCountCart, tvCountPrice, tvDateOrder, tvLocation,
          tvNameResto, tvTotalOrder, tvTrendingAllVideos);
    }
    // getResourceName turns the numeric ID into its full resource name in the package:type/entry
    // form; for a missing image2, that name ends in id/image2, which points a maintainer at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view raises NullPointerException instead of making bind return null, so every
    // binding returned has all of its fields set, and a caller that may bind an incomplete layout
    // has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
