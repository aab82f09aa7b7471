/*
 * Holds typed references to the views of the component_edit_varian layout: a root
 * ConstraintLayout, three MaterialButtons, two more ConstraintLayouts and three TextViews. Callers
 * get an instance from inflate, which builds the layout and then delegates to bind, or from bind
 * on a view tree they already have. bind finds every child by ID before it constructs anything, so
 * a returned binding has no null field; if any view is absent it throws instead.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

public final class ComponentEditVarianBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final ConstraintLayout lytEditQty;

  @NonNull
  public final ConstraintLayout lytVarian;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvVariant;

  public ComponentEditVarianBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton icMin,
      @NonNull MaterialButton icPlus, @NonNull ConstraintLayout lytEditQty,
      @NonNull ConstraintLayout lytVarian, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.lytEditQty = lytEditQty;
    this.lytVarian = lytVarian;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditVarianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so
    // adding it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditVarianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so inflate returns the new root rather than the parent;
    // the parent still supplies the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.component_edit_varian, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditVarianBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id holding the first missing view, in the order btn_edit, ic_min, ic_plus, lyt_edit_qty,
    // lyt_varian, tv_price, tv_qty, tv_variant.
    missingId: {
      id = R.ViewIds.btn_edit;
      // The generic result is cast to the declared type on assignment, so a view with this ID of
      // another class throws ClassCastException instead of yielding null.
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.ViewIds.ic_min;
      MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.ViewIds.ic_plus;
      MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_edit_qty;
      ConstraintLayout lytEditQty = ViewBindings.findChildViewById(rootView, id);
      if (lytEditQty == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_varian;
      ConstraintLayout lytVarian = ViewBindings.findChildViewById(rootView, id);
      if (lytVarian == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_variant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ComponentEditVarianBinding((ConstraintLayout) rootView, btnEdit, icMin, icPlus,
          lytEditQty, lytVarian, tvPrice, tvQty, tvVariant);
    }
    // Reached only through a break; for example, a tree with the first five views but no tv_qty
    // reports the resource name of tv_qty, and tv_variant is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
