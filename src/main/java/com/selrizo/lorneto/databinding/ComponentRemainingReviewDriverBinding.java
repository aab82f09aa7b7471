/*
 * Holds typed references into the component_remaining_review_driver layout, a CardView root
 * containing two image views, a LinearLayout, a RecyclerView and three text views. The inflate
 * overloads build the tree and hand its root to bind. bind searches the seven ids in a fixed order
 * and constructs the holder only when all are present. Otherwise the id of the first missing view
 * is reported in a NullPointerException.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentRemainingReviewDriverBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOnreview;

  @NonNull
  public final LinearLayout lytMain;

  /**
   * bind only locates this list; nothing in this class sets its adapter or layout manager, so that
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView rvEmojiRate;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMenuOnreview;

  @NonNull
  public final TextView tvTimeOnreview;

  /**
   * Performs no checks; bind supplies views it has already found.
   */
  public ComponentRemainingReviewDriverBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivOnreview, @NonNull LinearLayout lytMain,
      @NonNull RecyclerView rvEmojiRate, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvMenuOnreview, @NonNull TextView tvTimeOnreview) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivOnreview = ivOnreview;
    this.lytMain = lytMain;
    this.rvEmojiRate = rvEmojiRate;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMenuOnreview = tvMenuOnreview;
    this.tvTimeOnreview = tvTimeOnreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRemainingReviewDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container contributes layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRemainingReviewDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_remaining_review_driver, parent, false);
    if (attachToParent) {
      // Attaching only after inflation means that, if bind then throws, the new tree remains in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRemainingReviewDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one so a break reports the right
      // view.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_onreview;
      ImageView ivOnreview = ViewBindings.findChildViewById(rootView, id);
      if (ivOnreview == null) {
        break missingId;
      }

      id = R.id.lyt_main;
      LinearLayout lytMain = ViewBindings.findChildViewById(rootView, id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.rv_emoji_rate;
      // The view with this id must be a RecyclerView. A null result breaks out, while a view of
      // another class fails with ClassCastException at this assignment.
      RecyclerView rvEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRate == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_onreview;
      TextView tvMenuOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOnreview == null) {
        break missingId;
      }

      id = R.id.tv_time_onreview;
      TextView tvTimeOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOnreview == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException at this cast.
      return new ComponentRemainingReviewDriverBinding((CardView) rootView, ivClear, ivOnreview,
          lytMain, rvEmojiRate, tvHeadTitle, tvMenuOnreview, tvTimeOnreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
