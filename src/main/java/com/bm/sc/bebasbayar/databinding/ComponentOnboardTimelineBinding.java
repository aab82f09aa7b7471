/*
 * Binds the component_onboard_timeline layout: a LinearLayout root with three text views, two
 * LottieAnimationView instances and a TimelineView. inflate inflates that layout and forwards the
 * root to bind. bind resolves all six children by id before it builds the binding. If any lookup
 * returns null, the binding is not built and a NullPointerException reports the id that failed.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ComponentOnboardTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timelineCooldownTv;

  @NonNull
  public final TextView timelineHeadingTv;

  @NonNull
  public final LottieAnimationView timelineIndicatorLottie;

  @NonNull
  public final LottieAnimationView timelineIndicatorLottie2;

  @NonNull
  public final TimelineView timelineItemTlv;

  @NonNull
  public final TextView timelineSubheadingTv;

  /**
   * Only assigns references. The views are known to belong to rootView only when this is called
   * from bind.
   */
  public ComponentOnboardTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timelineCooldownTv, @NonNull TextView timelineHeadingTv,
      @NonNull LottieAnimationView timelineIndicatorLottie,
      @NonNull LottieAnimationView timelineIndicatorLottie2,
      @NonNull TimelineView timelineItemTlv, @NonNull TextView timelineSubheadingTv) {
    this.rootView = rootView;
    this.timelineCooldownTv = timelineCooldownTv;
    this.timelineHeadingTv = timelineHeadingTv;
    this.timelineIndicatorLottie = timelineIndicatorLottie;
    this.timelineIndicatorLottie2 = timelineIndicatorLottie2;
    this.timelineItemTlv = timelineItemTlv;
    this.timelineSubheadingTv = timelineSubheadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOnboardTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOnboardTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent here only to derive layout parameters. The explicit addView does the attaching,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.component_onboard_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOnboardTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: cooldown, heading, both indicators, timeline marker, then
    // subheading. A break carries the current id out of the block, so when several views are
    // absent only the earliest in this order is named.
    missingId: {
      id = R.ViewIds.timeline_cooldown_tv;
      TextView timelineCooldownTv = ViewBindings.findChildViewById(rootView, id);
      if (timelineCooldownTv == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_heading_tv;
      TextView timelineHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (timelineHeadingTv == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_indicator_lottie;
      // The generic findChildViewById takes its return type from the assignment. A view with this
      // id but of another class therefore fails with ClassCastException here rather than returning
      // null.
      LottieAnimationView timelineIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (timelineIndicatorLottie == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_indicator_lottie2;
      LottieAnimationView timelineIndicatorLottie2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineIndicatorLottie2 == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_item_tlv;
      TimelineView timelineItemTlv = ViewBindings.findChildViewById(rootView, id);
      if (timelineItemTlv == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_subheading_tv;
      TextView timelineSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (timelineSubheadingTv == null) {
        break missingId;
      }

      // Reached only when all six references are non-null. The root cast assumes a LinearLayout.
      return new ComponentOnboardTimelineBinding((LinearLayout) rootView, timelineCooldownTv,
          timelineHeadingTv, timelineIndicatorLottie, timelineIndicatorLottie2, timelineItemTlv,
          timelineSubheadingTv);
    }
    // For example, a missing timeline_indicator_lottie2 gives a message ending in
    // id/timeline_indicator_lottie2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
