/*
 * Holds direct references to the views of the fragment_search_menu_filter layout, so callers can
 * reach them without repeated lookups. A caller can let inflate build the layout from the resource
 * and hand the new root to bind, or it can pass an existing root to bind directly. bind finds each
 * required child by id in a fixed order. It then returns a fully populated instance, or throws if
 * any child is absent. Every field is final and set once in the constructor.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchMenuFilterBinding implements ViewBinding {
  /**
   * bind casts the View it receives to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final LinearLayout lytCart;

  @NonNull
  public final ConstraintLayout lytFloatingCart;

  @NonNull
  public final RecyclerView rvResto;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewEmpty;

  /**
   * Stores the views without checking them, so bind is the path that ensures every reference was
   * actually found.
   */
  public FragmentSearchMenuFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull TextView emptySearch,
      @NonNull ImageView iconBack, @NonNull ImageView iconFilter, @NonNull LinearLayout lineView,
      @NonNull ConstraintLayout lyt1, @NonNull LinearLayout lytCart,
      @NonNull ConstraintLayout lytFloatingCart, @NonNull RecyclerView rvResto,
      @NonNull ShimmerFrameLayout shimmerSearch, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextInputLayout tilSearch, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCountCart, @NonNull TextView tvCountPrice, @NonNull TextView tvSearch,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptySearch = emptySearch;
    this.iconBack = iconBack;
    this.iconFilter = iconFilter;
    this.lineView = lineView;
    this.lyt1 = lyt1;
    this.lytCart = lytCart;
    this.lytFloatingCart = lytFloatingCart;
    this.rvResto = rvResto;
    this.shimmerSearch = shimmerSearch;
    this.swipeLayout = swipeLayout;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvSearch = tvSearch;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static FragmentSearchMenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets the inflater build layout params for the root, while attaching
    // is left to the branch below rather than done here.
    View root = inflater.inflate(R.layout.fragment_search_menu_filter, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, because the lookups need only the root
    // and its descendants.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns null when nothing matches, and a null breaks out of the
   * labeled block with id still holding the failed resource id; a full pass returns from inside
   * the block instead.
   */
  @NonNull
  public static FragmentSearchMenuFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Example: if edt_search is found but this lookup fails, id holds R.id.empty_search and the
      // later lookups are skipped, so the message names empty_search even if later views are
      // missing too.
      id = R.id.empty_search;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.id.lyt_floating_cart;
      ConstraintLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.id.rv_resto;
      RecyclerView rvResto = ViewBindings.findChildViewById(rootView, id);
      if (rvResto == null) {
        break missingId;
      }

      id = R.id.shimmer_search;
      ShimmerFrameLayout shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded, so every argument is non-null.
      return new FragmentSearchMenuFilterBinding((CoordinatorLayout) rootView, edtSearch,
          emptySearch, iconBack, iconFilter, lineView, lyt1, lytCart, lytFloatingCart, rvResto,
          shimmerSearch, swipeLayout, tilSearch, toolbar, tvCountCart, tvCountPrice, tvSearch,
          viewEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a required view absent from the hierarchy, for example
    // when bind is given a root inflated from another layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
