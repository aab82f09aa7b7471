/*
 * Binds the component_headsub_summary_order layout to the same seven fields that
 * ComponentHeadOrderDetailBinding exposes: the note row and the text views for title, variant,
 * quantity, price, discount price and note. The id lookups also match one for one, so both layouts
 * must declare these ids for binding to succeed. Inflation always goes through bind, so no
 * half-filled binding is ever returned.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentHeadsubSummaryOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineSummaryNote;

  @NonNull
  public final TextView tvNoteSummaryOrder;

  @NonNull
  public final TextView tvPriceSummaryOrder;

  @NonNull
  public final TextView tvQtySummaryOrder;

  @NonNull
  public final TextView tvSummaryDiskonFoodPrice;

  @NonNull
  public final TextView tvTitleSummaryOrder;

  @NonNull
  public final TextView tvVariantSummaryOrder;

  /**
   * Takes the views as given with no checks; bind is the path that guarantees each one is present.
   */
  public ComponentHeadsubSummaryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineSummaryNote, @NonNull TextView tvNoteSummaryOrder,
      @NonNull TextView tvPriceSummaryOrder, @NonNull TextView tvQtySummaryOrder,
      @NonNull TextView tvSummaryDiskonFoodPrice, @NonNull TextView tvTitleSummaryOrder,
      @NonNull TextView tvVariantSummaryOrder) {
    this.rootView = rootView;
    this.lineSummaryNote = lineSummaryNote;
    this.tvNoteSummaryOrder = tvNoteSummaryOrder;
    this.tvPriceSummaryOrder = tvPriceSummaryOrder;
    this.tvQtySummaryOrder = tvQtySummaryOrder;
    this.tvSummaryDiskonFoodPrice = tvSummaryDiskonFoodPrice;
    this.tvTitleSummaryOrder = tvTitleSummaryOrder;
    this.tvVariantSummaryOrder = tvVariantSummaryOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeadsubSummaryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller must place getRoot() in a container
    // before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadsubSummaryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Parent only shapes the root's layout params,
    // and the attaching happens in the next step.
    View root = inflater.inflate(R.layout.component_headsub_summary_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadsubSummaryOrderBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order matters only for error reporting. If tv_price_summary_order and
      // tv_variant_summary_order are both absent, only tv_price_summary_order is reported, because
      // its break comes first.
      id = R.id.line_summary_note;
      LinearLayout lineSummaryNote = ViewBindings.findChildViewById(rootView, id);
      if (lineSummaryNote == null) {
        break missingId;
      }

      id = R.id.tv_note_summary_order;
      TextView tvNoteSummaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSummaryOrder == null) {
        break missingId;
      }

      id = R.id.tv_price_summary_order;
      TextView tvPriceSummaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSummaryOrder == null) {
        break missingId;
      }

      id = R.id.tv_qty_summary_order;
      TextView tvQtySummaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySummaryOrder == null) {
        break missingId;
      }

      id = R.id.tv_summary_diskon_food_price;
      TextView tvSummaryDiskonFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDiskonFoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_summary_order;
      TextView tvTitleSummaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSummaryOrder == null) {
        break missingId;
      }

      id = R.id.tv_variant_summary_order;
      TextView tvVariantSummaryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantSummaryOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with any other root type fails here even after
      // all seven views were found.
      return new ComponentHeadsubSummaryOrderBinding((LinearLayout) rootView, lineSummaryNote,
          tvNoteSummaryOrder, tvPriceSummaryOrder, tvQtySummaryOrder, tvSummaryDiskonFoodPrice,
          tvTitleSummaryOrder, tvVariantSummaryOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent view, which ties the failure
    // to the layout id that needs fixing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
