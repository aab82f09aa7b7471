/*
 * Gives typed access to the note row and the six text views of the component_head_order_detail
 * layout, which carry a title, variant, quantity, price, discount price and note. Inflation always
 * ends in bind, so a binding exists only once every listed view has been found under the root.
 * Callers can also call bind directly on a tree built some other way. Either way the same checks
 * and the same failure message apply.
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

public final class ComponentHeadOrderDetailBinding implements ViewBinding {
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
   * Plain field assignment with no checks; building the object this way skips the lookups that
   * bind performs.
   */
  public ComponentHeadOrderDetailBinding(@NonNull LinearLayout rootView,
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
  public static ComponentHeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here, and the
    // real attach happens in the next step.
    View root = inflater.inflate(R.layout.component_head_order_detail, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so asking to attach with a null parent is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadOrderDetailBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The seven lookups run top to bottom, and the id variable keeps whichever id was tried
      // last. For example, if line_summary_note is found but tv_note_summary_order is not, the
      // break leaves id holding tv_note_summary_order.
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

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // instead of the missing-view message.
      return new ComponentHeadOrderDetailBinding((LinearLayout) rootView, lineSummaryNote,
          tvNoteSummaryOrder, tvPriceSummaryOrder, tvQtySummaryOrder, tvSummaryDiskonFoodPrice,
          tvTitleSummaryOrder, tvVariantSummaryOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: " followed by a name such as
    // com.selrizo.lorneto:id/tv_qty_summary_order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
