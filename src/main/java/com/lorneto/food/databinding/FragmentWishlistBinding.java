/*
 * Binds the views of the wishlist screen layout into one object of typed final fields, so callers
 * read them without repeated lookups. Either inflate overload builds the layout's view tree and
 * passes its root to bind. bind looks up each required child by ID in a fixed order, wraps the
 * nested toolbar through its own binding, and calls the constructor only when every lookup has
 * succeeded. A missing view stops the lookups at that point and throws with that view's resource
 * name.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

public final class FragmentWishlistBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to FrameLayout,
   * so a layout with another root type fails there with a ClassCastException.
   */
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout emptyFilter;

  @NonNull
  public final ConstraintLayout emptyWishlist;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView iconEmptyFilter;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final LinearLayout lytCart;

  @NonNull
  public final ConstraintLayout lytFloatingCart;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final RecyclerView rvWishlist;

  @NonNull
  public final EditText searchSrcText;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the view found under the toolbar ID
   * with ToolbarMenuFoodBinding.bind, so the toolbar's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarMenuFoodBinding toolbar;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  @NonNull
  public final View viewEmpty;

  /**
   * Stores each reference as given, with no lookup or null check of its own; bind verifies every
   * view before it calls this.
   */
  public FragmentWishlistBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull ConstraintLayout emptyFilter, @NonNull ConstraintLayout emptyWishlist,
      @NonNull ImageView iconEmpty, @NonNull ImageView iconEmptyFilter,
      @NonNull LinearLayout lineSearch, @NonNull ConstraintLayout lyt1,
      @NonNull LinearLayout lytCart, @NonNull ConstraintLayout lytFloatingCart,
      @NonNull LinearLayout lytInfo, @NonNull RecyclerView rvWishlist,
      @NonNull EditText searchSrcText, @NonNull ToolbarMenuFoodBinding toolbar,
      @NonNull TextView tvCountCart, @NonNull TextView tvCountPrice,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.button = button;
    this.emptyFilter = emptyFilter;
    this.emptyWishlist = emptyWishlist;
    this.iconEmpty = iconEmpty;
    this.iconEmptyFilter = iconEmptyFilter;
    this.lineSearch = lineSearch;
    this.lyt1 = lyt1;
    this.lytCart = lytCart;
    this.lytFloatingCart = lytFloatingCart;
    this.lytInfo = lytInfo;
    this.rvWishlist = rvWishlist;
    this.searchSrcText = searchSrcText;
    this.toolbar = toolbar;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so it can still use parent to build layout parameters,
   * then adds the root itself when asked; attachToParent true therefore needs a non-null parent,
   * and because bind runs after addView, a missing view throws with the root already added.
   */
  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists below the root and returns a binding holding them,
   * throwing on the first one not found.
   */
  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed check breaks out of this labeled block and skips the return at its end, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.ViewIds.button;
      // ViewBindings.findChildViewById searches below rootView, never rootView itself, and returns
      // null when nothing matches, which is what each null check catches.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.ViewIds.empty_filter;
      ConstraintLayout emptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilter == null) {
        break missingId;
      }

      id = R.ViewIds.empty_wishlist;
      ConstraintLayout emptyWishlist = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlist == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty_filter;
      ImageView iconEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyFilter == null) {
        break missingId;
      }

      id = R.ViewIds.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_floating_cart;
      ConstraintLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_wishlist;
      RecyclerView rvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWishlist == null) {
        break missingId;
      }

      id = R.ViewIds.search_src_text;
      EditText searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Fetched as a plain View because the next step wraps it in its own binding type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarMenuFoodBinding.bind checks the toolbar's own children and throws its own exception
      // if one is missing, so that failure surfaces here before the lookups below run.
      ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = R.ViewIds.tv_count_cart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the root cast assumes the layout's
      // top element is a FrameLayout.
      return new FragmentWishlistBinding((FrameLayout) rootView, button, emptyFilter,
          emptyWishlist, iconEmpty, iconEmptyFilter, lineSearch, lyt1, lytCart, lytFloatingCart,
          lytInfo, rvWishlist, searchSrcText, binding_toolbar, tvCountCart, tvCountPrice,
          tvListSubtitleEmpty, tvListTitleEmpty, viewEmpty);
    }
    // Example: if button is found but empty_filter is absent, id was last set for empty_filter, so
    // the message names empty_filter and none of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns for the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
