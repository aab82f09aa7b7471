/*
 * Holds typed references to the six named views of the component_promo_other layout, whose root is
 * a CardView. The inflate overloads produce the tree, and bind resolves each child by id in
 * field-name order. bind returns a filled instance only when all six are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.lorneto.food.R;

public final class ComponentPromoOtherBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as a Material Chip; a view with id chip of another class makes the typed lookup in
   * bind throw ClassCastException.
   */
  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  /**
   * Five TextView parameters come in a row, so their order must match the call in bind; a swap
   * compiles and binds the wrong text.
   */
  public ComponentPromoOtherBinding(@NonNull CardView rootView, @NonNull Chip chip,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView name,
      @NonNull TextView symbol, @NonNull TextView symbol2) {
    this.rootView = rootView;
    this.chip = chip;
    this.info1 = info1;
    this.info2 = info2;
    this.name = name;
    this.symbol = symbol;
    this.symbol2 = symbol2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root, not parent; parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.component_promo_other, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      // Checked first, so if chip and any later view are both absent, chip is the id reported.
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbol2;
      TextView symbol2 = ViewBindings.findChildViewById(rootView, id);
      if (symbol2 == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root class throws ClassCastException.
      return new ComponentPromoOtherBinding((CardView) rootView, chip, info1, info2, name, symbol,
          symbol2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
