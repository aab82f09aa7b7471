/*
 * Gives typed access to the component_route_train layout: a LinearLayout root holding three
 * RelativeLayouts, five TextViews, a TimelineView and an ImageView. inflate creates the tree and
 * hands it to bind. bind looks up all ten children by id, stops at the first one missing, and
 * otherwise builds the binding. Callers then set texts, the icon and the TimelineView marker
 * through the fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ComponentRouteTrainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, like crtTrain and crtVoid; the view with this id must be a
   * RelativeLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout crtCard;

  @NonNull
  public final TextView crtInfo;

  /**
   * TimelineView comes from the com.github.vipulasri.timelineview library; this binding only holds
   * the reference and configures nothing on it.
   */
  @NonNull
  public final TimelineView crtMarker;

  @NonNull
  public final TextView crtStation;

  @NonNull
  public final TextView crtStationCode;

  @NonNull
  public final TextView crtTime;

  @NonNull
  public final RelativeLayout crtTrain;

  @NonNull
  public final ImageView crtTrainIcon;

  @NonNull
  public final TextView crtTrainName;

  @NonNull
  public final RelativeLayout crtVoid;

  public ComponentRouteTrainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout crtCard, @NonNull TextView crtInfo,
      @NonNull TimelineView crtMarker, @NonNull TextView crtStation,
      @NonNull TextView crtStationCode, @NonNull TextView crtTime,
      @NonNull RelativeLayout crtTrain, @NonNull ImageView crtTrainIcon,
      @NonNull TextView crtTrainName, @NonNull RelativeLayout crtVoid) {
    this.rootView = rootView;
    this.crtCard = crtCard;
    this.crtInfo = crtInfo;
    this.crtMarker = crtMarker;
    this.crtStation = crtStation;
    this.crtStationCode = crtStationCode;
    this.crtTime = crtTime;
    this.crtTrain = crtTrain;
    this.crtTrainIcon = crtTrainIcon;
    this.crtTrainName = crtTrainName;
    this.crtVoid = crtVoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRouteTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRouteTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the component's root rather than the parent, so bind
    // receives it; attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_route_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRouteTrainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id left on that view, skipping
    // the constructor and reaching the throw; all ten must be present to return.
    missingId: {
      id = R.ViewIds.crt_card;
      // Lookups run from crt_card to crt_void in field-name order, so with crt_time and crt_void
      // both missing the error names crt_time.
      RelativeLayout crtCard = ViewBindings.findChildViewById(rootView, id);
      if (crtCard == null) {
        break missingId;
      }

      id = R.ViewIds.crt_info;
      TextView crtInfo = ViewBindings.findChildViewById(rootView, id);
      if (crtInfo == null) {
        break missingId;
      }

      id = R.ViewIds.crt_marker;
      TimelineView crtMarker = ViewBindings.findChildViewById(rootView, id);
      if (crtMarker == null) {
        break missingId;
      }

      id = R.ViewIds.crt_station;
      TextView crtStation = ViewBindings.findChildViewById(rootView, id);
      if (crtStation == null) {
        break missingId;
      }

      id = R.ViewIds.crt_station_code;
      TextView crtStationCode = ViewBindings.findChildViewById(rootView, id);
      if (crtStationCode == null) {
        break missingId;
      }

      id = R.ViewIds.crt_time;
      TextView crtTime = ViewBindings.findChildViewById(rootView, id);
      if (crtTime == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train;
      RelativeLayout crtTrain = ViewBindings.findChildViewById(rootView, id);
      if (crtTrain == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train_icon;
      ImageView crtTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainIcon == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train_name;
      TextView crtTrainName = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainName == null) {
        break missingId;
      }

      id = R.ViewIds.crt_void;
      RelativeLayout crtVoid = ViewBindings.findChildViewById(rootView, id);
      if (crtVoid == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new ComponentRouteTrainBinding((LinearLayout) rootView, crtCard, crtInfo, crtMarker,
          crtStation, crtStationCode, crtTime, crtTrain, crtTrainIcon, crtTrainName, crtVoid);
    }
    // getResourceName turns the int id back into its resource name, so the NullPointerException
    // message identifies the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
