/*
 * Gives typed access to the child views of the item_menu_search layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by ID, throws naming the first one it cannot find, and hands all
 * of them to the constructor. The resulting object does not change: every field is final and set
 * once, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;

public final class ItemMenuSearchBinding implements ViewBinding {
  /**
   * The root of the item layout. bind casts the view it receives to this type only after every
   * child lookup succeeds, so a missing child is reported before a root of the wrong class fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconDistance;

  @NonNull
  public final ImageView ivIconRating;

  @NonNull
  public final ImageView ivIconResto;

  @NonNull
  public final ImageView ivSearchMenu;

  @NonNull
  public final ConstraintLayout layoutMenuInfo1;

  @NonNull
  public final ConstraintLayout layoutMenuInfo2;

  @NonNull
  public final TextView tvSearchMenu;

  @NonNull
  public final TextView tvSearchMenuDistance;

  @NonNull
  public final TextView tvSearchMenuPrice;

  @NonNull
  public final TextView tvSearchMenuPriceCurrent;

  @NonNull
  public final TextView tvSearchMenuRating;

  @NonNull
  public final TextView tvSearchMenuResto;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * Stores the references exactly as given and checks nothing; bind is the path that ensures none
   * of them is null.
   */
  public ItemMenuSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconDistance,
      @NonNull ImageView ivIconRating, @NonNull ImageView ivIconResto, @NonNull ImageView ivSearchMenu,
      @NonNull ConstraintLayout layoutMenuInfo1, @NonNull ConstraintLayout layoutMenuInfo2,
      @NonNull TextView tvSearchMenu, @NonNull TextView tvSearchMenuDistance,
      @NonNull TextView tvSearchMenuPrice, @NonNull TextView tvSearchMenuPriceCurrent,
      @NonNull TextView tvSearchMenuRating, @NonNull TextView tvSearchMenuResto, @NonNull View v1) {
    this.rootView = rootView;
    this.ivIconDistance = ivIconDistance;
    this.ivIconRating = ivIconRating;
    this.ivIconResto = ivIconResto;
    this.ivSearchMenu = ivSearchMenu;
    this.layoutMenuInfo1 = layoutMenuInfo1;
    this.layoutMenuInfo2 = layoutMenuInfo2;
    this.tvSearchMenu = tvSearchMenu;
    this.tvSearchMenuDistance = tvSearchMenuDistance;
    this.tvSearchMenuPrice = tvSearchMenuPrice;
    this.tvSearchMenuPriceCurrent = tvSearchMenuPriceCurrent;
    this.tvSearchMenuRating = tvSearchMenuRating;
    this.tvSearchMenuResto = tvSearchMenuResto;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent still
    // supplies layout params. When attachToParent is true, parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemMenuSearchBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id holding the
    // ID of the view that was not found. The order of the steps decides which ID is reported when
    // several views are missing.
    missingId: {
      id = R.id.ivIconDistance;
      // The typed local forces a cast on the result, so a view with this ID but of a class other
      // than ImageView throws ClassCastException instead of yielding null.
      ImageView ivIconDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDistance == null) {
        break missingId;
      }

      id = R.id.ivIconRating;
      ImageView ivIconRating = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRating == null) {
        break missingId;
      }

      id = R.id.ivIconResto;
      ImageView ivIconResto = ViewBindings.findChildViewById(rootView, id);
      if (ivIconResto == null) {
        break missingId;
      }

      id = R.id.ivSearchMenu;
      ImageView ivSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuInfo1;
      ConstraintLayout layoutMenuInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuInfo1 == null) {
        break missingId;
      }

      id = R.id.layoutMenuInfo2;
      ConstraintLayout layoutMenuInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuInfo2 == null) {
        break missingId;
      }

      id = R.id.tvSearchMenu;
      TextView tvSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenu == null) {
        break missingId;
      }

      id = R.id.tvSearchMenuDistance;
      TextView tvSearchMenuDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenuDistance == null) {
        break missingId;
      }

      id = R.id.tvSearchMenuPrice;
      TextView tvSearchMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenuPrice == null) {
        break missingId;
      }

      id = R.id.tvSearchMenuPriceCurrent;
      TextView tvSearchMenuPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenuPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvSearchMenuRating;
      TextView tvSearchMenuRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenuRating == null) {
        break missingId;
      }

      id = R.id.tvSearchMenuResto;
      TextView tvSearchMenuResto = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMenuResto == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast of rootView is the last check
      // made.
      return new ItemMenuSearchBinding((ConstraintLayout) rootView, ivIconDistance, ivIconRating,
          ivIconResto, ivSearchMenu, layoutMenuInfo1, layoutMenuInfo2, tvSearchMenu,
          tvSearchMenuDistance, tvSearchMenuPrice, tvSearchMenuPriceCurrent, tvSearchMenuRating,
          tvSearchMenuResto, v1);
    }
    // getResourceName turns the numeric ID into its readable resource name (package, type and
    // entry), so the message names the layout child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as a NullPointerException, so callers that catch by type must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
