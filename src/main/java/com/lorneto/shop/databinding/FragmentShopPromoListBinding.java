/*
 * Gives typed references to the views of a promo list screen: a Toolbar, an ImageView, a
 * LottieAnimationView, a shimmer sub-layout, six LinearLayout sections, a MaterialButton, a
 * NestedScrollView, four RecyclerView lists, a text input pair and four TextViews. inflate builds
 * the tree from R.layout.fragment_shop_promo_list and passes its root to bind. bind looks up
 * twenty-two child views by id in a fixed sequence and wraps the shimmer view in
 * ComponentShimmerSearchShopBinding. It either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.lorneto.shop.databinding;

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
import com.lorneto.shop.R;

/**
 * Fields are final and filled once by the constructor. A view swapped into the tree later is not
 * picked up here and would need a fresh bind to be seen.
 */
public final class FragmentShopPromoListBinding implements ViewBinding {
  public final RelativeLayout promoListRoot;

  @NonNull
  public final Toolbar ablPromo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavNftSearch;

  /**
   * Holds a nested binding instead of a plain view, so the shimmer sub-layout's inner views are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ComponentShimmerSearchShopBinding layoutShimmer;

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

  /**
   * The edit field and its TextInputLayout are found by separate ids, so each one is reachable
   * directly without walking from the other.
   */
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
   * Parameters are positional and many share a type, such as the four RecyclerView and four
   * TextView arguments. Swapping two of them compiles but binds the wrong views, so the order must
   * match bind's call.
   */
  public FragmentShopPromoListBinding(RelativeLayout promoListRoot, Toolbar ablPromo,
      ImageView ivBack, LottieAnimationView lavNftSearch,
      ComponentShimmerSearchShopBinding layoutShimmer, LinearLayout lineFriendPromo,
      LinearLayout lineItemSearch, LinearLayout lineNftSearch, LinearLayout lineNoList,
      LinearLayout lineRecomPromo, LinearLayout lineVideoSearch, MaterialButton mbBtnSearch,
      NestedScrollView nsvContent, RecyclerView rvFriendNftPromo, RecyclerView rvNftSearch,
      RecyclerView rvNftVideo, RecyclerView rvRecomNftPromo, TextInputEditText tieNftInput,
      TextInputLayout tilNftInput, TextView tvFindItem, TextView tvHelperText, TextView tvNftSearch,
      TextView tvStatusSearch) {
    this.promoListRoot = promoListRoot;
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
    // Returns the stored root rather than looking it up, so repeated calls yield the same
    // instance.
    return promoListRoot;
  }

  @NonNull
  public static FragmentShopPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater create layout params for
    // that container; the addView below then attaches if asked. A true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_shop_promo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPromoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. With both lav_nft_search and
      // tv_status_search absent, the message names lav_nft_search, and tv_status_search is never
      // looked up.
      id = R.IdRes2.abl_promo;
      // findChildViewById hands back whatever view carries the id, cast to the declared type at
      // this assignment. A different widget class under abl_promo would throw ClassCastException
      // here instead of reaching the missing-view path.
      Toolbar ablPromo = ViewBindings.findChildViewById(rootView, id);
      if (ablPromo == null) {
        break missingId;
      }

      id = R.IdRes2.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.IdRes2.lav_nft_search;
      LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lavNftSearch == null) {
        break missingId;
      }

      id = R.IdRes2.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Built as soon as the shimmer view is found, in the middle of the sequence. It is created
      // even if a later lookup then fails and the whole binding is dropped.
      ComponentShimmerSearchShopBinding binding_layoutShimmer = ComponentShimmerSearchShopBinding.bind(layoutShimmer);

      id = R.IdRes2.line_friend_promo;
      LinearLayout lineFriendPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineFriendPromo == null) {
        break missingId;
      }

      id = R.IdRes2.line_item_search;
      LinearLayout lineItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSearch == null) {
        break missingId;
      }

      id = R.IdRes2.line_nft_search;
      LinearLayout lineNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineNftSearch == null) {
        break missingId;
      }

      id = R.IdRes2.line_no_list;
      LinearLayout lineNoList = ViewBindings.findChildViewById(rootView, id);
      if (lineNoList == null) {
        break missingId;
      }

      id = R.IdRes2.line_recom_promo;
      LinearLayout lineRecomPromo = ViewBindings.findChildViewById(rootView, id);
      if (lineRecomPromo == null) {
        break missingId;
      }

      id = R.IdRes2.line_video_search;
      LinearLayout lineVideoSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoSearch == null) {
        break missingId;
      }

      id = R.IdRes2.mb_btn_search;
      MaterialButton mbBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSearch == null) {
        break missingId;
      }

      id = R.IdRes2.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.IdRes2.rv_friend_nft_promo;
      RecyclerView rvFriendNftPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendNftPromo == null) {
        break missingId;
      }

      id = R.IdRes2.rv_nft_search;
      RecyclerView rvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvNftSearch == null) {
        break missingId;
      }

      id = R.IdRes2.rv_nft_video;
      RecyclerView rvNftVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvNftVideo == null) {
        break missingId;
      }

      id = R.IdRes2.rv_recom_nft_promo;
      RecyclerView rvRecomNftPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomNftPromo == null) {
        break missingId;
      }

      id = R.IdRes2.tie_nft_input;
      TextInputEditText tieNftInput = ViewBindings.findChildViewById(rootView, id);
      if (tieNftInput == null) {
        break missingId;
      }

      id = R.IdRes2.til_nft_input;
      TextInputLayout tilNftInput = ViewBindings.findChildViewById(rootView, id);
      if (tilNftInput == null) {
        break missingId;
      }

      id = R.IdRes2.tv_find_item;
      TextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.IdRes2.tv_helper_text;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      id = R.IdRes2.tv_nft_search;
      TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSearch == null) {
        break missingId;
      }

      id = R.IdRes2.tv_status_search;
      TextView tvStatusSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSearch == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed. A layout with another root
      // class throws ClassCastException here, after all twenty-two lookups have passed.
      return new FragmentShopPromoListBinding((RelativeLayout) rootView, ablPromo, ivBack,
          lavNftSearch, binding_layoutShimmer, lineFriendPromo, lineItemSearch, lineNftSearch,
          lineNoList, lineRecomPromo, lineVideoSearch, mbBtnSearch, nsvContent, rvFriendNftPromo,
          rvNftSearch, rvNftVideo, rvRecomNftPromo, tieNftInput, tilNftInput, tvFindItem,
          tvHelperText, tvNftSearch, tvStatusSearch);
    }
    // id still holds the value set just before the failed lookup. A missing tv_helper_text, for
    // example, produces a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
