/*
 * Gives typed access to the twelve named children of the component_ongoing_history layout beneath
 * a LinearLayout root: a card, an image, two LinearLayouts, two MaterialButtons and six TextViews.
 * Both inflate overloads produce the root and pass it to bind. bind resolves each child by id in a
 * fixed order and constructs the binding only when all are found. The first missing id ends
 * binding with an exception that names it, so no instance ever holds a null field.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.history.R;

public final class ComponentOngoingHistoryBinding implements ViewBinding {
  /**
   * Top-level LinearLayout passed to bind and returned by getRoot; bind casts it from View, so
   * other root types fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvIvHistory;

  @NonNull
  public final ImageView ivOrderHistory;

  @NonNull
  public final LinearLayout lineHorizOrderHistory;

  @NonNull
  public final LinearLayout linePriceMenu;

  @NonNull
  public final MaterialButton mbOrderAgainOrderHistory;

  @NonNull
  public final MaterialButton mbReviewOrderHistory;

  @NonNull
  public final TextView tvCountMenuOrderHistory;

  @NonNull
  public final TextView tvMenuOrderHistory;

  @NonNull
  public final TextView tvPriceOrderHistory;

  @NonNull
  public final TextView tvStatusOrderHistory;

  @NonNull
  public final TextView tvTimeOrderHistory;

  @NonNull
  public final TextView tvTitleOrderHistory;

  /**
   * Assigns references only; bind is where the non-null guarantee for each argument comes from.
   */
  public ComponentOngoingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvIvHistory, @NonNull ImageView ivOrderHistory,
      @NonNull LinearLayout lineHorizOrderHistory, @NonNull LinearLayout linePriceMenu,
      @NonNull MaterialButton mbOrderAgainOrderHistory,
      @NonNull MaterialButton mbReviewOrderHistory, @NonNull TextView tvCountMenuOrderHistory,
      @NonNull TextView tvMenuOrderHistory, @NonNull TextView tvPriceOrderHistory,
      @NonNull TextView tvStatusOrderHistory, @NonNull TextView tvTimeOrderHistory,
      @NonNull TextView tvTitleOrderHistory) {
    this.rootView = rootView;
    this.cvIvHistory = cvIvHistory;
    this.ivOrderHistory = ivOrderHistory;
    this.lineHorizOrderHistory = lineHorizOrderHistory;
    this.linePriceMenu = linePriceMenu;
    this.mbOrderAgainOrderHistory = mbOrderAgainOrderHistory;
    this.mbReviewOrderHistory = mbReviewOrderHistory;
    this.tvCountMenuOrderHistory = tvCountMenuOrderHistory;
    this.tvMenuOrderHistory = tvMenuOrderHistory;
    this.tvPriceOrderHistory = tvPriceOrderHistory;
    this.tvStatusOrderHistory = tvStatusOrderHistory;
    this.tvTimeOrderHistory = tvTimeOrderHistory;
    this.tvTitleOrderHistory = tvTitleOrderHistory;
  }

  /**
   * Returns the LinearLayout type, so callers need no cast when placing the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and leaves the root detached, so the root gets no container layout params and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ComponentOngoingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOngoingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, because bind needs the layout
    // root itself; parent still supplies layout params.
    View root = inflater.inflate(R.layout.component_ongoing_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOngoingHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id on
    // that view. For example, if mb_review_order_history is missing, the first five lookups
    // succeeded and the message names mb_review_order_history. Later views are not searched.
    missingId: {
      id = R.id.cv_iv_history;
      CardView cvIvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvIvHistory == null) {
        break missingId;
      }

      id = R.id.iv_order_history;
      ImageView ivOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistory == null) {
        break missingId;
      }

      id = R.id.line_horiz_order_history;
      LinearLayout lineHorizOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizOrderHistory == null) {
        break missingId;
      }

      id = R.id.line_price_menu;
      LinearLayout linePriceMenu = ViewBindings.findChildViewById(rootView, id);
      if (linePriceMenu == null) {
        break missingId;
      }

      id = R.id.mb_order_again_order_history;
      MaterialButton mbOrderAgainOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (mbOrderAgainOrderHistory == null) {
        break missingId;
      }

      id = R.id.mb_review_order_history;
      MaterialButton mbReviewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (mbReviewOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_count_menu_order_history;
      TextView tvCountMenuOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMenuOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_menu_order_history;
      TextView tvMenuOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_price_order_history;
      TextView tvPriceOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_status_order_history;
      TextView tvStatusOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_time_order_history;
      TextView tvTimeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_title_order_history;
      TextView tvTitleOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderHistory == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ComponentOngoingHistoryBinding((LinearLayout) rootView, cvIvHistory, ivOrderHistory,
          lineHorizOrderHistory, linePriceMenu, mbOrderAgainOrderHistory, mbReviewOrderHistory,
          tvCountMenuOrderHistory, tvMenuOrderHistory, tvPriceOrderHistory, tvStatusOrderHistory,
          tvTimeOrderHistory, tvTitleOrderHistory);
    }
    // Maps the numeric id to its resource name, so the message shows the entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
