/*
 * Binds the component_cart_child layout: a ConstraintLayout root and 26 child views of mixed
 * types, including buttons, a checkbox, a chip, images, text views, nested layouts and one plain
 * View. inflate creates the tree detached and passes it to bind. bind looks up every child by id
 * in a fixed order and keeps the references in final fields, so callers reach these views without
 * their own findViewById calls. The first id not found stops bind with a NullPointerException that
 * names it, and no binding object is built in that case.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.lorneto.food.R;

public final class ComponentCartChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVarian;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final ConstraintLayout lineEmpty;

  @NonNull
  public final LinearLayout lineNeedVarian;

  @NonNull
  public final ConstraintLayout lineNote;

  @NonNull
  public final ConstraintLayout lineQty;

  @NonNull
  public final LinearLayout lineVarian;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final LinearLayout lytPrice;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvVariant;

  /**
   * Typed as plain View, so any widget with the v_divider id satisfies bind.
   */
  @NonNull
  public final View vDivider;

  public ComponentCartChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVarian, @NonNull AppCompatCheckBox checkbox, @NonNull Chip chip,
      @NonNull ImageView icDelete, @NonNull MaterialButton icMin, @NonNull MaterialButton icPlus,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull ImageView imageDelete,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull ConstraintLayout lineEmpty,
      @NonNull LinearLayout lineNeedVarian, @NonNull ConstraintLayout lineNote,
      @NonNull ConstraintLayout lineQty, @NonNull LinearLayout lineVarian,
      @NonNull ConstraintLayout lyt1, @NonNull ConstraintLayout lytName,
      @NonNull LinearLayout lytPrice, @NonNull TextView tvEmpty, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvStrikePrice,
      @NonNull TextView tvVariant, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnVarian = btnVarian;
    this.checkbox = checkbox;
    this.chip = chip;
    this.icDelete = icDelete;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.icon = icon;
    this.image = image;
    this.imageDelete = imageDelete;
    this.info2 = info2;
    this.info3 = info3;
    this.lineEmpty = lineEmpty;
    this.lineNeedVarian = lineNeedVarian;
    this.lineNote = lineNote;
    this.lineQty = lineQty;
    this.lineVarian = lineVarian;
    this.lyt1 = lyt1;
    this.lytName = lytName;
    this.lytPrice = lytPrice;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvStrikePrice = tvStrikePrice;
    this.tvVariant = tvVariant;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_cart_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all 26 lookups one exit: each break leaves id set to the id that
    // failed, and the code after the block turns it into a message. Order decides what is
    // reported: with both btn_varian and tv_qty missing, id still holds btn_varian when the break
    // runs, so only that one is named.
    missingId: {
      id = R.id.btn_varian;
      MaterialButton btnVarian = ViewBindings.findChildViewById(rootView, id);
      if (btnVarian == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // findChildViewById is generic, so the result is cast to AppCompatCheckBox on assignment. A
      // view found under this id with another class throws ClassCastException here rather than the
      // missing-id exception.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      // ic_min and ic_plus must be MaterialButton views in the layout, even though ic_delete, icon
      // and image_delete are ImageViews. Changing a widget type in the layout breaks the cast at
      // this assignment.
      id = R.id.ic_min;
      MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The image id is also used by other bindings; that causes no clash because the search only
      // covers the views under rootView.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      // Nested layouts such as line_empty are found by id like any leaf view. Their own children,
      // for example tv_empty, are looked up separately from the same root, not from the layout
      // holding them.
      id = R.id.line_empty;
      ConstraintLayout lineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lineEmpty == null) {
        break missingId;
      }

      id = R.id.line_need_varian;
      LinearLayout lineNeedVarian = ViewBindings.findChildViewById(rootView, id);
      if (lineNeedVarian == null) {
        break missingId;
      }

      id = R.id.line_note;
      ConstraintLayout lineNote = ViewBindings.findChildViewById(rootView, id);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id.line_qty;
      ConstraintLayout lineQty = ViewBindings.findChildViewById(rootView, id);
      if (lineQty == null) {
        break missingId;
      }

      id = R.id.line_varian;
      LinearLayout lineVarian = ViewBindings.findChildViewById(rootView, id);
      if (lineVarian == null) {
        break missingId;
      }

      id = R.id.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      LinearLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      // v_divider is the last lookup, so reaching the constructor means all 26 ids resolved.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Several neighbours share a type, such as icMin and icPlus or info2 and info3, so swapping
      // two would still compile but bind the wrong views.
      return new ComponentCartChildBinding((ConstraintLayout) rootView, btnVarian, checkbox, chip,
          icDelete, icMin, icPlus, icon, image, imageDelete, info2, info3, lineEmpty,
          lineNeedVarian, lineNote, lineQty, lineVarian, lyt1, lytName, lytPrice, tvEmpty, tvName,
          tvPrice, tvQty, tvStrikePrice, tvVariant, vDivider);
    }
    // getResourceName gives the full resource name for the failed id; an id unknown to the
    // resources would make it throw Resources.NotFoundException before the NullPointerException is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
