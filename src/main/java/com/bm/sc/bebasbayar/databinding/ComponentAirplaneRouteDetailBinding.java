/*
 * Gives typed access to the fourteen child views of the component_airplane_route_detail layout.
 * They are route start and end texts with their dates and labels, a duration text, the
 * craMaskapaiIcon and craMaskapaiName views, the clTransite container with a craTransite text, an
 * icon and two TimelineView markers. Callers inflate the layout with one of the inflate methods or
 * pass an existing root to bind, and both paths end in bind. bind resolves every child id in field
 * order and builds the object only when all fourteen are found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ComponentAirplaneRouteDetailBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and getRoot returns it so
   * callers can place or attach the whole layout.
   */
  public final ConstraintLayout rootView;

  /**
   * This nested ConstraintLayout is found by id just like the leaf views.
   * ViewBindings.findChildViewById searches the descendants of the root's children, so views
   * nested inside it are reachable from the root too.
   */
  @NonNull
  public final ConstraintLayout clTransite;

  @NonNull
  public final TextView craDateEnd;

  @NonNull
  public final TextView craDateStart;

  @NonNull
  public final TextView craDuration;

  @NonNull
  public final ImageView craMaskapaiIcon;

  @NonNull
  public final TextView craMaskapaiName;

  @NonNull
  public final TextView craRouteEnd;

  @NonNull
  public final TextView craRouteStart;

  @NonNull
  public final TextView craTransite;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TimelineView timelineBottom;

  @NonNull
  public final TimelineView timelineTop;

  @NonNull
  public final TextView tvEndLabel;

  @NonNull
  public final TextView tvStartLabel;

  public ComponentAirplaneRouteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTransite, @NonNull TextView craDateEnd,
      @NonNull TextView craDateStart, @NonNull TextView craDuration,
      @NonNull ImageView craMaskapaiIcon, @NonNull TextView craMaskapaiName,
      @NonNull TextView craRouteEnd, @NonNull TextView craRouteStart, @NonNull TextView craTransite,
      @NonNull ImageView icon, @NonNull TimelineView timelineBottom,
      @NonNull TimelineView timelineTop, @NonNull TextView tvEndLabel,
      @NonNull TextView tvStartLabel) {
    this.rootView = rootView;
    this.clTransite = clTransite;
    this.craDateEnd = craDateEnd;
    this.craDateStart = craDateStart;
    this.craDuration = craDuration;
    this.craMaskapaiIcon = craMaskapaiIcon;
    this.craMaskapaiName = craMaskapaiName;
    this.craRouteEnd = craRouteEnd;
    this.craRouteStart = craRouteStart;
    this.craTransite = craTransite;
    this.icon = icon;
    this.timelineBottom = timelineBottom;
    this.timelineTop = timelineTop;
    this.tvEndLabel = tvEndLabel;
    this.tvStartLabel = tvStartLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAirplaneRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAirplaneRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than parent, so bind always
    // receives the right view. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.component_airplane_route_detail, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so a null parent with attachToParent true throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAirplaneRouteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, which skips all later lookups and the
    // constructor. For example, a missing timeline_top leaves id at timeline_top, and the message
    // names it even though tv_end_label and tv_start_label were never checked.
    missingId: {
      id = R.ViewIds.cl_transite;
      ConstraintLayout clTransite = ViewBindings.findChildViewById(rootView, id);
      if (clTransite == null) {
        break missingId;
      }

      id = R.ViewIds.cra_date_end;
      TextView craDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (craDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.cra_date_start;
      TextView craDateStart = ViewBindings.findChildViewById(rootView, id);
      if (craDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.cra_duration;
      TextView craDuration = ViewBindings.findChildViewById(rootView, id);
      if (craDuration == null) {
        break missingId;
      }

      id = R.ViewIds.cra_maskapai_icon;
      ImageView craMaskapaiIcon = ViewBindings.findChildViewById(rootView, id);
      if (craMaskapaiIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cra_maskapai_name;
      TextView craMaskapaiName = ViewBindings.findChildViewById(rootView, id);
      if (craMaskapaiName == null) {
        break missingId;
      }

      id = R.ViewIds.cra_route_end;
      TextView craRouteEnd = ViewBindings.findChildViewById(rootView, id);
      if (craRouteEnd == null) {
        break missingId;
      }

      id = R.ViewIds.cra_route_start;
      TextView craRouteStart = ViewBindings.findChildViewById(rootView, id);
      if (craRouteStart == null) {
        break missingId;
      }

      id = R.ViewIds.cra_transite;
      TextView craTransite = ViewBindings.findChildViewById(rootView, id);
      if (craTransite == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_bottom;
      TimelineView timelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_top;
      TimelineView timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_end_label;
      TextView tvEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_start_label;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Most of them are TextView,
      // so swapping two would still compile but would bind the wrong views to the fields.
      return new ComponentAirplaneRouteDetailBinding((ConstraintLayout) rootView, clTransite,
          craDateEnd, craDateStart, craDuration, craMaskapaiIcon, craMaskapaiName, craRouteEnd,
          craRouteStart, craTransite, icon, timelineBottom, timelineTop, tvEndLabel, tvStartLabel);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
