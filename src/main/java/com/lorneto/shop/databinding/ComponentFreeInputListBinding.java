/*
 * Binds the free-input list row: name, note, price and quantity texts, plus and minus buttons, a
 * delete icon, an edit area and several grouping layouts under a ConstraintLayout root. inflate
 * produces the layout and defers to bind, which checks all thirteen children in a fixed order
 * before creating the binding. The first child that cannot be found stops the checks and is named
 * in a NullPointerException, so a binding returned by bind has every field resolved.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.shop.R;

public final class ComponentFreeInputListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final LinearLayout lineNote;

  @NonNull
  public final ConstraintLayout lytCheckout;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final ConstraintLayout lytQtyItem;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  public ComponentFreeInputListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull ImageView icDelete, @NonNull MaterialButton icMin,
      @NonNull MaterialButton icPlus, @NonNull LinearLayout lineNote,
      @NonNull ConstraintLayout lytCheckout, @NonNull LinearLayout lytName,
      @NonNull ConstraintLayout lytQtyItem, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPrice, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.icDelete = icDelete;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.lineNote = lineNote;
    this.lytCheckout = lytCheckout;
    this.lytName = lytName;
    this.lytQtyItem = lytQtyItem;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFreeInputListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached; use the three-argument form to place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFreeInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent is only used for layout params. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_free_input_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFreeInputListBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one id variable so the code after the block can name whichever child was
    // missing. The order here decides which id is reported when more than one is absent.
    missingId: {
      id = R.id_2.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id_2.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id_2.ic_min;
      // icMin and icPlus are typed as MaterialButton, so the views with these ids must be
      // MaterialButton or a subclass, or the assignment fails with ClassCastException.
      MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.id_2.ic_plus;
      MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id_2.line_note;
      LinearLayout lineNote = ViewBindings.findChildViewById(rootView, id);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id_2.lyt_checkout;
      ConstraintLayout lytCheckout = ViewBindings.findChildViewById(rootView, id);
      if (lytCheckout == null) {
        break missingId;
      }

      id = R.id_2.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id_2.lyt_qty_item;
      ConstraintLayout lytQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (lytQtyItem == null) {
        break missingId;
      }

      id = R.id_2.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id_2.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id_2.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id_2.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id_2.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only fits a layout whose top view is
      // one. The fields passed here are the same view objects found above.
      return new ComponentFreeInputListBinding((ConstraintLayout) rootView, clEdit, icDelete, icMin,
          icPlus, lineNote, lytCheckout, lytName, lytQtyItem, tvEdit, tvName, tvNote, tvPrice,
          tvQty);
    }
    // Reached only by a break. For example, if tv_price is missing, the lookups up to tv_note
    // succeed, id equals tv_price's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
