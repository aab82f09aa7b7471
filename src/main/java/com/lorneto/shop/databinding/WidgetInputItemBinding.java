/*
 * Gives typed references to the views of a form layout: three TextInputEditText fields with three
 * TextInputLayouts, four MaterialButtons, two ConstraintLayout containers and six TextViews.
 * inflate builds the tree from R.layout.widget_input_item and passes its root to bind. bind finds
 * eighteen child views by id in a fixed sequence and returns a binding rooted at a LinearLayout,
 * or throws a NullPointerException naming the first id it cannot find. It holds no nested binding,
 * so every field is a plain view.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.shop.R;

/**
 * Only holds references and attaches no listeners or text. Any behaviour of the buttons and inputs
 * comes from code that works on these fields after bind returns.
 */
public final class WidgetInputItemBinding implements ViewBinding {
  public final LinearLayout inputItemRoot;

  @NonNull
  public final TextInputEditText edtItem;

  @NonNull
  public final TextInputEditText edtItemPrice;

  @NonNull
  public final TextInputEditText edtNote;

  /**
   * icMin, icPlus, mbBtnCancel and mbBtnSave are each looked up by their own id. Nothing in this
   * class links them to tvQty or to the inputs.
   */
  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final ConstraintLayout lytCheckout;

  @NonNull
  public final ConstraintLayout lytQtyItem;

  @NonNull
  public final MaterialButton mbBtnCancel;

  @NonNull
  public final MaterialButton mbBtnSave;

  @NonNull
  public final TextInputLayout tilItem;

  @NonNull
  public final TextInputLayout tilItemPrice;

  @NonNull
  public final TextInputLayout tilNote;

  /**
   * These error TextViews are separate from the TextInputLayouts. Text put in them does not go
   * through TextInputLayout's own error display, and the reverse also holds.
   */
  @NonNull
  public final TextView tvErrorItemPrice;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQty;

  /**
   * Takes nineteen positional arguments, many of the same type, such as three TextInputEditText
   * and six TextView. Swapping two of them compiles but binds the wrong views, so the order must
   * follow bind's call.
   */
  public WidgetInputItemBinding(LinearLayout inputItemRoot, TextInputEditText edtItem,
      TextInputEditText edtItemPrice, TextInputEditText edtNote, MaterialButton icMin,
      MaterialButton icPlus, ConstraintLayout lytCheckout, ConstraintLayout lytQtyItem,
      MaterialButton mbBtnCancel, MaterialButton mbBtnSave, TextInputLayout tilItem,
      TextInputLayout tilItemPrice, TextInputLayout tilNote, TextView tvErrorItemPrice,
      TextView tvErrorName, TextView tvItem, TextView tvItemPrice, TextView tvNote, TextView tvQty) {
    this.inputItemRoot = inputItemRoot;
    this.edtItem = edtItem;
    this.edtItemPrice = edtItemPrice;
    this.edtNote = edtNote;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.lytCheckout = lytCheckout;
    this.lytQtyItem = lytQtyItem;
    this.mbBtnCancel = mbBtnCancel;
    this.mbBtnSave = mbBtnSave;
    this.tilItem = tilItem;
    this.tilItemPrice = tilItemPrice;
    this.tilNote = tilNote;
    this.tvErrorItemPrice = tvErrorItemPrice;
    this.tvErrorName = tvErrorName;
    this.tvItem = tvItem;
    this.tvItemPrice = tvItemPrice;
    this.tvNote = tvNote;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return inputItemRoot;
  }

  @NonNull
  public static WidgetInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. When attachToParent is
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.widget_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss. If both edt_note and tv_qty are
      // absent, the message names edt_note.
      id = R.IdRes2.edt_item;
      TextInputEditText edtItem = ViewBindings.findChildViewById(rootView, id);
      if (edtItem == null) {
        break missingId;
      }

      id = R.IdRes2.edt_item_price;
      TextInputEditText edtItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtItemPrice == null) {
        break missingId;
      }

      id = R.IdRes2.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.IdRes2.ic_min;
      MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.IdRes2.ic_plus;
      MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.IdRes2.lyt_checkout;
      ConstraintLayout lytCheckout = ViewBindings.findChildViewById(rootView, id);
      if (lytCheckout == null) {
        break missingId;
      }

      id = R.IdRes2.lyt_qty_item;
      ConstraintLayout lytQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (lytQtyItem == null) {
        break missingId;
      }

      id = R.IdRes2.mb_btn_cancel;
      MaterialButton mbBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnCancel == null) {
        break missingId;
      }

      id = R.IdRes2.mb_btn_save;
      MaterialButton mbBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSave == null) {
        break missingId;
      }

      id = R.IdRes2.til_item;
      TextInputLayout tilItem = ViewBindings.findChildViewById(rootView, id);
      if (tilItem == null) {
        break missingId;
      }

      id = R.IdRes2.til_item_price;
      TextInputLayout tilItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tilItemPrice == null) {
        break missingId;
      }

      id = R.IdRes2.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.IdRes2.tv_error_item_price;
      TextView tvErrorItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorItemPrice == null) {
        break missingId;
      }

      id = R.IdRes2.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.IdRes2.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.IdRes2.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.IdRes2.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.IdRes2.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all eighteen
      // lookups have succeeded.
      return new WidgetInputItemBinding((LinearLayout) rootView, edtItem, edtItemPrice, edtNote,
          icMin, icPlus, lytCheckout, lytQtyItem, mbBtnCancel, mbBtnSave, tilItem, tilItemPrice,
          tilNote, tvErrorItemPrice, tvErrorName, tvItem, tvItemPrice, tvNote, tvQty);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName gives
    // its full resource name for the message and throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
