/*
 * Binds layout fragment_food_promo_list, which holds a search input with button, four
 * RecyclerViews for search, video, friend and recommended results, a Lottie animation, several
 * LinearLayout sections and a shimmer placeholder. Either inflate overload inflates that layout
 * and passes the root to bind. bind looks up each child by ID, wraps the included shimmer layout
 * in its own binding, and builds the instance; the first absent ID aborts it with a
 * NullPointerException naming that ID. The result exposes these views as final fields plus the
 * RelativeLayout root through getRoot, so callers can switch sections and attach adapters without
 * calling findViewById.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;

public final class FragmentFoodPromoListBinding implements ViewBinding {
  /**
   * Root of this layout; the other fields were all found beneath it by bind and stay tied to this
   * one inflated tree.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar ablPromo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavNftSearch;

  /**
   * Typed as the nested binding rather than a View, so the shimmer layout's own children are
   * reached through this object instead of being listed here.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineFriendPromo;

  @NonNull
  public final LinearLayout lineItemSearch;

  @NonNull
  public final LinearLayout lineNftSearch;

  @NonNull
  public final LinearLayout lineNoList;

  @NonNull
  public final LinearLayout lineRecomPromo;

  @NonNull
  public final LinearLayout lineVideoSearch;

  @NonNull
  public final MaterialButton mbBtnSearch;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvFriendNftPromo;

  @NonNull
  public final RecyclerView rvNftSearch;

  @NonNull
  public final RecyclerView rvNftVideo;

  @NonNull
  public final RecyclerView rvRecomNftPromo;

  @NonNull
  public final TextInputEditText tieNftInput;

  @NonNull
  public final TextInputLayout tilNftInput;

  @NonNull
  public final TextView tvFindItem;

  @NonNull
  public final TextView tvHelperText;

  @NonNull
  public final TextView tvNftSearch;

  @NonNull
  public final TextView tvStatusSearch;

  /**
   * Assigns every argument to its field unchecked; callers outside bind must supply views that
   * really come from this layout, since nothing here verifies that.
   */
  public FragmentFoodPromoListBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablPromo, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lavNftSearch,
      @NonNull ComponentShimmerSearchBinding layoutShimmer,
      @NonNull LinearLayout lineFriendPromo, @NonNull LinearLayout lineItemSearch,
      @NonNull LinearLayout lineNftSearch, @NonNull LinearLayout lineNoList,
      @NonNull LinearLayout lineRecomPromo, @NonNull LinearLayout lineVideoSearch,
      @NonNull MaterialButton mbBtnSearch, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvFriendNftPromo, @NonNull RecyclerView rvNftSearch,
      @NonNull RecyclerView rvNftVideo, @NonNull RecyclerView rvRecomNftPromo,
      @NonNull TextInputEditText tieNftInput, @NonNull TextInputLayout tilNftInput,
      @NonNull TextView tvFindItem, @NonNull TextView tvHelperText, @NonNull TextView tvNftSearch,
      @NonNull TextView tvStatusSearch) {
    this.rootView = rootView;
    this.ablPromo = ablPromo;
    this.ivBack = ivBack;
    this.lavNftSearch = lavNftSearch;
    this.layoutShimmer = layoutShimmer;
    this.lineFriendPromo = lineFriendPromo;
    this.lineItemSearch = lineItemSearch;
    this.lineNftSearch = lineNftSearch;
    this.lineNoList = lineNoList;
    this.lineRecomPromo = lineRecomPromo;
    this.lineVideoSearch = lineVideoSearch;
    this.mbBtnSearch = mbBtnSearch;
    this.nsvContent = nsvContent;
    this.rvFriendNftPromo = rvFriendNftPromo;
    this.rvNftSearch = rvNftSearch;
    this.rvNftVideo = rvNftVideo;
    this.rvRecomNftPromo = rvRecomNftPromo;
    this.tieNftInput = tieNftInput;
    this.tilNftInput = tilNftInput;
    this.tvFindItem = tvFindItem;
    this.tvHelperText = tvHelperText;
    this.tvNftSearch = tvNftSearch;
    this.tvStatusSearch = tvStatusSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to the constructor, never a copy.
    return rootView;
  }

  @NonNull
  public static FragmentFoodPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, which leaves the root detached and its XML layout_ attributes
    // without a parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching during inflation would make
    // LayoutInflater return the parent, not the layout root that bind must receive. Passing the
    // parent still lets the root's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_food_promo_list, parent, false);
    // A true flag with a null parent cannot work, since parent is dereferenced here; callers
    // wanting attachment must provide the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodPromoListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any break leaves this block and falls through to the throw, with id set to the lookup that
    // failed. Lookups follow alphabetical ID order, e.g. if both rv_nft_video and tv_find_item are
    // absent, rv_nft_video is the one reported because it is tried first.
    missingId: {
      id = R.ViewIds.abl_promo;
      Toolbar ablPromo = ViewBindings.findChildViewById(rootView, id);
      if (ablPromo == null) {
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

      id = R.ViewIds.layout_shimmer;
      // Found as a plain View because it is the root of an included layout; its own typed binding
      // is built in the next step.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs only after the include root was found, and the nested binding's result is what the
      // constructor stores, so the lookups for the remaining children wait until it returns.
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.ViewIds.line_friend_promo;
      LinearLayout lineFriendPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineFriendPromo == null) {
        break missingId;
      }

      id = R.ViewIds.line_item_search;
      LinearLayout lineItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSearch == null) {
        break missingId;
      }

      id = R.ViewIds.line_nft_search;
      LinearLayout lineNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineNftSearch == null) {
        break missingId;
      }

      id = R.ViewIds.line_no_list;
      LinearLayout lineNoList = ViewBindings.findChildViewById(rootView, id);
      if (lineNoList == null) {
        break missingId;
      }

      id = R.ViewIds.line_recom_promo;
      LinearLayout lineRecomPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineRecomPromo == null) {
        break missingId;
      }

      id = R.ViewIds.line_video_search;
      LinearLayout lineVideoSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoSearch == null) {
        break missingId;
      }

      id = R.ViewIds.mb_btn_search;
      MaterialButton mbBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.ViewIds.rv_friend_nft_promo;
      RecyclerView rvFriendNftPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendNftPromo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_nft_search;
      RecyclerView rvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvNftSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv_nft_video;
      RecyclerView rvNftVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvNftVideo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_recom_nft_promo;
      RecyclerView rvRecomNftPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomNftPromo == null) {
        break missingId;
      }

      id = R.ViewIds.tie_nft_input;
      TextInputEditText tieNftInput = ViewBindings.findChildViewById(rootView, id);
      if (tieNftInput == null) {
        break missingId;
      }

      id = R.ViewIds.til_nft_input;
      TextInputLayout tilNftInput = ViewBindings.findChildViewById(rootView, id);
      if (tilNftInput == null) {
        break missingId;
      }

      id = R.ViewIds.tv_find_item;
      TextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_helper_text;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nft_search;
      TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status_search;
      TextView tvStatusSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSearch == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes that is the layout's root type; a different root type
      // fails here with ClassCastException even though all children were found.
      return new FragmentFoodPromoListBinding((RelativeLayout) rootView, ablPromo, ivBack,
          lavNftSearch, binding_layoutShimmer, lineFriendPromo, lineItemSearch, lineNftSearch,
          lineNoList, lineRecomPromo, lineVideoSearch, mbBtnSearch, nsvContent, rvFriendNftPromo,
          rvNftSearch, rvNftVideo, rvRecomNftPromo, tieNftInput, tilNftInput, tvFindItem,
          tvHelperText, tvNftSearch, tvStatusSearch);
    }
    // Only breaks reach this point. The ID is translated to a name of the form package:id/entry,
    // e.g. ending in id/lav_nft_search when the animation view is absent, so the exception names
    // the view that was absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
