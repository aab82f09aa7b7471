/*
 * Holds typed references to the views of the component_ongoing_review layout, so callers reach
 * them without repeated lookups. Both inflate methods create the view tree and end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks up nine required child views
 * by resource ID. It builds the binding only when every one is found, and otherwise throws, naming
 * the first ID it could not find.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.history.R;

public final class ComponentOngoingReviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivOnreview;

  @NonNull
  public final LinearLayout lineContentReview;

  @NonNull
  public final LinearLayout lineHorizOnreview;

  @NonNull
  public final RecyclerView rvEmojiRate;

  @NonNull
  public final TextView tvMenuOnreview;

  @NonNull
  public final TextView tvMenuPriceOnreview;

  @NonNull
  public final TextView tvNameOnreview;

  @NonNull
  public final TextView tvStatusOnreview;

  @NonNull
  public final TextView tvTimeOnreview;

  /**
   * Stores the given views as they are, with no checks, so a binding made here rather than through
   * bind can hold views that are null or come from different trees.
   */
  public ComponentOngoingReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOnreview, @NonNull LinearLayout lineContentReview,
      @NonNull LinearLayout lineHorizOnreview, @NonNull RecyclerView rvEmojiRate,
      @NonNull TextView tvMenuOnreview, @NonNull TextView tvMenuPriceOnreview,
      @NonNull TextView tvNameOnreview, @NonNull TextView tvStatusOnreview,
      @NonNull TextView tvTimeOnreview) {
    this.rootView = rootView;
    this.ivOnreview = ivOnreview;
    this.lineContentReview = lineContentReview;
    this.lineHorizOnreview = lineHorizOnreview;
    this.rvEmojiRate = rvEmojiRate;
    this.tvMenuOnreview = tvMenuOnreview;
    this.tvMenuPriceOnreview = tvMenuPriceOnreview;
    this.tvNameOnreview = tvNameOnreview;
    this.tvStatusOnreview = tvStatusOnreview;
    this.tvTimeOnreview = tvTimeOnreview;
  }

  /**
   * Returns the layout's top-level view typed as FrameLayout, which saves callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOngoingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOngoingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, which the
    // FrameLayout cast in bind relies on; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.component_ongoing_review, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOngoingReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_onreview;
      // A null result means no view with this ID was found below rootView, and the break skips
      // every later lookup.
      ImageView ivOnreview = ViewBindings.findChildViewById(rootView, id);
      if (ivOnreview == null) {
        break missingId;
      }

      id = R.id.line_content_review;
      LinearLayout lineContentReview = ViewBindings.findChildViewById(rootView, id);
      if (lineContentReview == null) {
        break missingId;
      }

      id = R.id.line_horiz_onreview;
      LinearLayout lineHorizOnreview = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizOnreview == null) {
        break missingId;
      }

      id = R.id.rv_emoji_rate;
      RecyclerView rvEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRate == null) {
        break missingId;
      }

      id = R.id.tv_menu_onreview;
      TextView tvMenuOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOnreview == null) {
        break missingId;
      }

      id = R.id.tv_menu_price_onreview;
      TextView tvMenuPriceOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPriceOnreview == null) {
        break missingId;
      }

      id = R.id.tv_name_onreview;
      TextView tvNameOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnreview == null) {
        break missingId;
      }

      id = R.id.tv_status_onreview;
      TextView tvStatusOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOnreview == null) {
        break missingId;
      }

      id = R.id.tv_time_onreview;
      TextView tvTimeOnreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOnreview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a FrameLayout.
      return new ComponentOngoingReviewBinding((FrameLayout) rootView, ivOnreview,
          lineContentReview, lineHorizOnreview, rvEmojiRate, tvMenuOnreview, tvMenuPriceOnreview,
          tvNameOnreview, tvStatusOnreview, tvTimeOnreview);
    }
    // Turns the failing numeric ID into its resource name, in the form
    // package:id/tv_time_onreview, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
