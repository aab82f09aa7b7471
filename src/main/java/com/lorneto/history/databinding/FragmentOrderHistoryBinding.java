/*
 * Wraps the order-history layout `R.layout.fragment_order_history` in an object holding typed
 * references to its root `LinearLayout` and nineteen child parts. Two of those parts are binding
 * objects for included layouts rather than plain views. Both `inflate` overloads build the view
 * tree and pass its root to `bind`. `bind` finds each child by id in a fixed order and hands the
 * results to the constructor. If any child is absent, binding stops with a `NullPointerException`
 * naming the first missing id, so a caller either gets every reference or none.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding;
import com.google.android.material.appbar.AppBarLayout;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;
import com.lorneto.history.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was bound from; a re-inflated layout needs a new instance.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * The outermost view of the layout, also returned by `getRoot`; `bind` casts the given root to
   * `LinearLayout`, so the layout's top element must be one.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarSearch;

  @NonNull
  public final CarouselView cavOngoingReview;

  @NonNull
  public final ConstraintLayout clListSearch;

  @NonNull
  public final EditText etSearchResto;

  @NonNull
  public final CirclePageIndicator indicatorCav;

  @NonNull
  public final ImageView ivSearchResto;

  /**
   * Holds a binding object for an included layout instead of a `View`; that layout's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final ComponentListEmpty2Binding layoutEmptyHistory;

  @NonNull
  public final ComponentShimmerOrderActiveBinding layoutOrderHistory;

  @NonNull
  public final LinearLayout lineAheadHistory;

  @NonNull
  public final LinearLayout lineHeadHistory;

  @NonNull
  public final LinearLayout lineInfoRemainReview;

  @NonNull
  public final NestedScrollView nsHistory;

  @NonNull
  public final RecyclerView rvHistoryReview;

  @NonNull
  public final SwipeRefreshLayout srlOrderHistory;

  @NonNull
  public final TextView tvCountHs;

  @NonNull
  public final TextView tvSubtitleHs;

  @NonNull
  public final TextView tvSubtitleOrderHs;

  @NonNull
  public final TextView tvTitleHs;

  @NonNull
  public final TextView tvTitleOrderHs;

  public FragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarSearch, @NonNull CarouselView cavOngoingReview,
      @NonNull ConstraintLayout clListSearch, @NonNull EditText etSearchResto,
      @NonNull CirclePageIndicator indicatorCav, @NonNull ImageView ivSearchResto,
      @NonNull ComponentListEmpty2Binding layoutEmptyHistory,
      @NonNull ComponentShimmerOrderActiveBinding layoutOrderHistory,
      @NonNull LinearLayout lineAheadHistory, @NonNull LinearLayout lineHeadHistory,
      @NonNull LinearLayout lineInfoRemainReview, @NonNull NestedScrollView nsHistory,
      @NonNull RecyclerView rvHistoryReview, @NonNull SwipeRefreshLayout srlOrderHistory,
      @NonNull TextView tvCountHs, @NonNull TextView tvSubtitleHs,
      @NonNull TextView tvSubtitleOrderHs, @NonNull TextView tvTitleHs,
      @NonNull TextView tvTitleOrderHs) {
    this.rootView = rootView;
    this.appbarSearch = appbarSearch;
    this.cavOngoingReview = cavOngoingReview;
    this.clListSearch = clListSearch;
    this.etSearchResto = etSearchResto;
    this.indicatorCav = indicatorCav;
    this.ivSearchResto = ivSearchResto;
    this.layoutEmptyHistory = layoutEmptyHistory;
    this.layoutOrderHistory = layoutOrderHistory;
    this.lineAheadHistory = lineAheadHistory;
    this.lineHeadHistory = lineHeadHistory;
    this.lineInfoRemainReview = lineInfoRemainReview;
    this.nsHistory = nsHistory;
    this.rvHistoryReview = rvHistoryReview;
    this.srlOrderHistory = srlOrderHistory;
    this.tvCountHs = tvCountHs;
    this.tvSubtitleHs = tvSubtitleHs;
    this.tvSubtitleOrderHs = tvSubtitleOrderHs;
    this.tvTitleHs = tvTitleHs;
    this.tvTitleOrderHs = tvTitleOrderHs;
  }

  /**
   * Fulfils `ViewBinding`, so code holding only the interface can still reach the inflated root
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no `LayoutParams` from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with `attachToRoot` false it returns the layout's
    // own root rather than `parent`, while still building `LayoutParams` from `parent`, which
    // keeps `bind` working on the right view.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws while the root is already inside
    // `parent`.
    return bind(root);
  }

  /**
   * Looks up each required child with `ViewBindings.findChildViewById` under `rootView`, one id at
   * a time; the constructor is reached only if all nineteen lookups succeed.
   */
  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // `id` is reassigned before each lookup so that on a break it holds the id that failed. Only
      // the first missing one in this order is reported: with both `et_search_resto` and
      // `tv_title_hs` absent, the message names `et_search_resto`.
      id = R.id.appbar_search;
      AppBarLayout appbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (appbarSearch == null) {
        break missingId;
      }

      id = R.id.cav_ongoing_review;
      CarouselView cavOngoingReview = ViewBindings.findChildViewById(rootView, id);
      if (cavOngoingReview == null) {
        break missingId;
      }

      id = R.id.cl_list_search;
      ConstraintLayout clListSearch = ViewBindings.findChildViewById(rootView, id);
      if (clListSearch == null) {
        break missingId;
      }

      id = R.id.et_search_resto;
      EditText etSearchResto = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResto == null) {
        break missingId;
      }

      id = R.id.indicator_cav;
      CirclePageIndicator indicatorCav = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCav == null) {
        break missingId;
      }

      id = R.id.iv_search_resto;
      ImageView ivSearchResto = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResto == null) {
        break missingId;
      }

      id = R.id.layout_empty_history;
      // Fetched as a plain `View` because it is the root of an included layout; it is then passed
      // to `ComponentListEmpty2Binding.bind` for its typed wrapper.
      View layoutEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyHistory == null) {
        break missingId;
      }
      ComponentListEmpty2Binding binding_layoutEmptyHistory = ComponentListEmpty2Binding.bind(layoutEmptyHistory);

      id = R.id.layout_order_history;
      View layoutOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderHistory == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it raises about the
      // included layout surfaces before `line_ahead_history` and later ids are checked.
      ComponentShimmerOrderActiveBinding binding_layoutOrderHistory = ComponentShimmerOrderActiveBinding.bind(layoutOrderHistory);

      id = R.id.line_ahead_history;
      LinearLayout lineAheadHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineAheadHistory == null) {
        break missingId;
      }

      id = R.id.line_head_history;
      LinearLayout lineHeadHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineHeadHistory == null) {
        break missingId;
      }

      id = R.id.line_info_remain_review;
      LinearLayout lineInfoRemainReview = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoRemainReview == null) {
        break missingId;
      }

      id = R.id.ns_history;
      NestedScrollView nsHistory = ViewBindings.findChildViewById(rootView, id);
      if (nsHistory == null) {
        break missingId;
      }

      id = R.id.rv_history_review;
      RecyclerView rvHistoryReview = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryReview == null) {
        break missingId;
      }

      id = R.id.srl_order_history;
      SwipeRefreshLayout srlOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_count_hs;
      TextView tvCountHs = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHs == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_hs;
      TextView tvSubtitleHs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleHs == null) {
        break missingId;
      }

      // The layout must carry this id spelled exactly as `tv_subtitle_order__hs`; the field name
      // does not follow that spelling.
      id = R.id.tv_subtitle_order__hs;
      TextView tvSubtitleOrderHs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleOrderHs == null) {
        break missingId;
      }

      id = R.id.tv_title_hs;
      TextView tvTitleHs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHs == null) {
        break missingId;
      }

      id = R.id.tv_title_order_hs;
      TextView tvTitleOrderHs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderHs == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a layout whose root is not a `LinearLayout` throws
      // `ClassCastException` here.
      return new FragmentOrderHistoryBinding((LinearLayout) rootView, appbarSearch,
          cavOngoingReview, clListSearch, etSearchResto, indicatorCav, ivSearchResto,
          binding_layoutEmptyHistory, binding_layoutOrderHistory, lineAheadHistory,
          lineHeadHistory, lineInfoRemainReview, nsHistory, rvHistoryReview,
          srlOrderHistory, tvCountHs, tvSubtitleHs, tvSubtitleOrderHs, tvTitleHs,
          tvTitleOrderHs);
    }
    // Reached only through a break. `getResourceName` turns the numeric id into a readable
    // `package:id/entry` name, such as one ending in `id/tv_count_hs`, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked `NullPointerException`, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
