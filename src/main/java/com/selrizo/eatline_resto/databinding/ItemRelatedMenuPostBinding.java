/*
 * Gives typed access to fourteen child views of the item_related_menu_post layout: four
 * MaterialButtons, three nested ConstraintLayouts, a ShapeableImageView and six text views. The
 * inflate overloads create the view tree and always finish in bind. bind resolves each child in a
 * fixed order, stops at the first one absent, and otherwise builds a binding whose fields are
 * final. getRoot hands back the root ConstraintLayout for placing the item in a container.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedMenuPostBinding implements ViewBinding {
  /**
   * The cast of the bound view to ConstraintLayout happens only after all fourteen child lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnAddToVariant;

  @NonNull
  public final MaterialButton btnDecreaseCart;

  @NonNull
  public final MaterialButton btnIncreaseCart;

  @NonNull
  public final ConstraintLayout layoutCart;

  @NonNull
  public final ConstraintLayout layoutCountCart;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final ShapeableImageView sivRelatedMenu;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so the view under this ID must be of
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRelatedMenuDesc;

  @NonNull
  public final TextView tvRelatedMenuPrice;

  @NonNull
  public final TextView tvRelatedMenuPriceStrike;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Assigns the arguments without checks. Only bind ties them to one view tree, so a direct caller
   * gets whatever views it passes.
   */
  public ItemRelatedMenuPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnAddToVariant,
      @NonNull MaterialButton btnDecreaseCart, @NonNull MaterialButton btnIncreaseCart,
      @NonNull ConstraintLayout layoutCart, @NonNull ConstraintLayout layoutCountCart,
      @NonNull ConstraintLayout layoutPrice, @NonNull ShapeableImageView sivRelatedMenu,
      @NonNull TextView tvCountCart, @NonNull TextView tvMenuName,
      @NonNull AppCompatTextView tvRelatedMenuDesc, @NonNull TextView tvRelatedMenuPrice,
      @NonNull TextView tvRelatedMenuPriceStrike, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToVariant = btnAddToVariant;
    this.btnDecreaseCart = btnDecreaseCart;
    this.btnIncreaseCart = btnIncreaseCart;
    this.layoutCart = layoutCart;
    this.layoutCountCart = layoutCountCart;
    this.layoutPrice = layoutPrice;
    this.sivRelatedMenu = sivRelatedMenu;
    this.tvCountCart = tvCountCart;
    this.tvMenuName = tvMenuName;
    this.tvRelatedMenuDesc = tvRelatedMenuDesc;
    this.tvRelatedMenuPrice = tvRelatedMenuPrice;
    this.tvRelatedMenuPriceStrike = tvRelatedMenuPriceStrike;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then has no container layout
    // params until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets parent shape the layout params, and
    // attaching is then done explicitly with addView. A null parent with attachToParent true fails
    // at that addView call.
    View root = inflater.inflate(R.layout.item_related_menu_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuPostBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its ID.
    int id;
    // id is overwritten just before every lookup, so a break leaves it pointing at the first child
    // not found. Reordering these steps changes which ID the error reports when more than one is
    // absent.
    missingId: {
      id = R.id.btnAddToCart;
      // The result is cast to the declared local type, so a view with this ID of another class
      // throws ClassCastException rather than being treated as missing.
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnAddToVariant;
      MaterialButton btnAddToVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToVariant == null) {
        break missingId;
      }

      id = R.id.btnDecreaseCart;
      MaterialButton btnDecreaseCart = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseCart == null) {
        break missingId;
      }

      id = R.id.btnIncreaseCart;
      MaterialButton btnIncreaseCart = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseCart == null) {
        break missingId;
      }

      id = R.id.layoutCart;
      ConstraintLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layoutCountCart;
      ConstraintLayout layoutCountCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountCart == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.sivRelatedMenu;
      // The same cast rule applies: the view under this ID must be a ShapeableImageView.
      ShapeableImageView sivRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (sivRelatedMenu == null) {
        break missingId;
      }

      id = R.id.tvCountCart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvRelatedMenuDesc;
      AppCompatTextView tvRelatedMenuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuDesc == null) {
        break missingId;
      }

      id = R.id.tvRelatedMenuPrice;
      TextView tvRelatedMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedMenuPriceStrike;
      TextView tvRelatedMenuPriceStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuPriceStrike == null) {
        break missingId;
      }

      id = R.id.tvUnavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type (four MaterialButtons, three
      // ConstraintLayouts, several TextViews). A swapped pair would still compile and bind the
      // wrong view to a field.
      return new ItemRelatedMenuPostBinding((ConstraintLayout) rootView, btnAddToCart,
          btnAddToVariant, btnDecreaseCart, btnIncreaseCart, layoutCart, layoutCountCart,
          layoutPrice, sivRelatedMenu, tvCountCart, tvMenuName, tvRelatedMenuDesc,
          tvRelatedMenuPrice, tvRelatedMenuPriceStrike, tvUnavailable);
    }
    // Converts the integer ID into its resource name, such as package, type and entry, so the
    // exception text identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
