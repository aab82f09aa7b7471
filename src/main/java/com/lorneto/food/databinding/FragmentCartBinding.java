/*
 * Gives typed access to the views of the cart fragment layout. The two inflate methods build the
 * layout from R.layout.fragment_cart, optionally add it to a parent, then pass its root to bind.
 * Bind looks up every required child by ID and either builds the holder or throws an exception
 * naming the first absent ID. The included lottie component is not stored as a plain view; it is
 * wrapped in its own ComponentLottieCartBinding. Every field is final and assigned once by the
 * constructor, so a built binding always points at the same views.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

/**
 * Implementing ViewBinding means getRoot must return the outermost view; here that is the
 * FrameLayout the layout was inflated into.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not found by ID: it is the View handed to bind, cast to
   * FrameLayout.
   */
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final AppCompatCheckBox cbDelAll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconWishlist;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ConstraintLayout lineBottom;

  @NonNull
  public final ConstraintLayout lineDelete;

  /**
   * Both this and shimmerCart are ShimmerFrameLayout instances bound to separate IDs (line_loading
   * and shimmer_cart), so each must exist in the layout on its own.
   */
  @NonNull
  public final ShimmerFrameLayout lineLoading;

  @NonNull
  public final ConstraintLayout lineView;

  @NonNull
  public final ConstraintLayout lineWarning;

  @NonNull
  public final ConstraintLayout lytEmpty;

  @NonNull
  public final ConstraintLayout lytList;

  /**
   * Holds a nested binding rather than a view, so the component's own child views are reached
   * through that binding's fields.
   */
  @NonNull
  public final ComponentLottieCartBinding lytLottie;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ShimmerFrameLayout shimmerCart;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAtur;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWarning;

  /**
   * Stores the references as given and checks nothing, so the non-null guarantee on the fields
   * rests on callers going through bind.
   */
  public FragmentCartBinding(FrameLayout rootView,
      MaterialButton btnCheckout, MaterialButton btnDelete,
      MaterialButton btnRequest, AppCompatCheckBox cbAll,
      AppCompatCheckBox cbDelAll, ConstraintLayout clContent,
      Guideline guide1, ImageView icInfo, ImageView icon,
      ImageView iconBack, ImageView iconWishlist, TextView info1,
      TextView info2, ConstraintLayout lineBottom,
      ConstraintLayout lineDelete, ShimmerFrameLayout lineLoading,
      ConstraintLayout lineView, ConstraintLayout lineWarning,
      ConstraintLayout lytEmpty, ConstraintLayout lytList,
      ComponentLottieCartBinding lytLottie, RecyclerView rvMenu,
      ShimmerFrameLayout shimmerCart, SwipeRefreshLayout swipeLayout,
      TextView title, ConstraintLayout toolbar, TextView tvAtur,
      TextView tvTotal, TextView tvWarning) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnDelete = btnDelete;
    this.btnRequest = btnRequest;
    this.cbAll = cbAll;
    this.cbDelAll = cbDelAll;
    this.clContent = clContent;
    this.guide1 = guide1;
    this.icInfo = icInfo;
    this.icon = icon;
    this.iconBack = iconBack;
    this.iconWishlist = iconWishlist;
    this.info1 = info1;
    this.info2 = info2;
    this.lineBottom = lineBottom;
    this.lineDelete = lineDelete;
    this.lineLoading = lineLoading;
    this.lineView = lineView;
    this.lineWarning = lineWarning;
    this.lytEmpty = lytEmpty;
    this.lytList = lytList;
    this.lytLottie = lytLottie;
    this.rvMenu = rvMenu;
    this.shimmerCart = shimmerCart;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAtur = tvAtur;
    this.tvTotal = tvTotal;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout reference passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so LayoutInflater creates no parent-derived layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this dereference throws.
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was absent; the return inside is reached only
    // when every lookup succeeded.
    missingId: {
      id = R.id.btn_checkout;
      // The generic result is cast to the declared type on assignment, so a view that exists under
      // this ID but has another class fails with ClassCastException rather than being reported as
      // missing.
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_request;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.cb_all;
      AppCompatCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_del_all;
      AppCompatCheckBox cbDelAll = ViewBindings.findChildViewById(rootView, id);
      if (cbDelAll == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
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

      id = R.id.icon_wishlist;
      ImageView iconWishlist = ViewBindings.findChildViewById(rootView, id);
      if (iconWishlist == null) {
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

      id = R.id.line_bottom;
      ConstraintLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_delete;
      ConstraintLayout lineDelete = ViewBindings.findChildViewById(rootView, id);
      if (lineDelete == null) {
        break missingId;
      }

      id = R.id.line_loading;
      ShimmerFrameLayout lineLoading = ViewBindings.findChildViewById(rootView, id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.line_view;
      ConstraintLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_warning;
      ConstraintLayout lineWarning = ViewBindings.findChildViewById(rootView, id);
      if (lineWarning == null) {
        break missingId;
      }

      id = R.id.lyt_empty;
      ConstraintLayout lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.id.lyt_list;
      ConstraintLayout lytList = ViewBindings.findChildViewById(rootView, id);
      if (lytList == null) {
        break missingId;
      }

      id = R.id.lyt_lottie;
      // Fetched as a plain View because only the component's root is needed here; its typed
      // children are resolved by the component binding.
      View lytLottie = ViewBindings.findChildViewById(rootView, id);
      if (lytLottie == null) {
        break missingId;
      }
      // Runs only after the null check above, so the component's bind always receives a non-null
      // root.
      ComponentLottieCartBinding binding_lytLottie = ComponentLottieCartBinding.bind(lytLottie);

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_cart;
      ShimmerFrameLayout shimmerCart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCart == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_atur;
      TextView tvAtur = ViewBindings.findChildViewById(rootView, id);
      if (tvAtur == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All lookups succeeded; the cast means a root that is not a FrameLayout fails here with
      // ClassCastException even though every child was found.
      return new FragmentCartBinding((FrameLayout) rootView, btnCheckout, btnDelete, btnRequest,
          cbAll, cbDelAll, clContent, guide1, icInfo, icon, iconBack, iconWishlist, info1, info2,
          lineBottom, lineDelete, lineLoading, lineView, lineWarning, lytEmpty, lytList,
          binding_lytLottie, rvMenu, shimmerCart, swipeLayout, title, toolbar, tvAtur, tvTotal,
          tvWarning);
    }
    // Turns the integer ID into its full resource name, of the form package:id/entry; for example,
    // if btn_checkout is found but btn_delete is not, id still holds R.id.btn_delete and the name
    // ends in id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message carries the resource name so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
