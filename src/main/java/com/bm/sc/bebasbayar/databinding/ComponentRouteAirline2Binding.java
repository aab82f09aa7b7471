/*
 * Gives typed access to the component_route_airline_2 layout: a LinearLayout root with five
 * TextViews and one ImageView. inflate creates the tree and passes it to bind, which looks up the
 * six children by id in a fixed order and builds the binding through the constructor. The binding
 * holds references only; callers set texts and the icon through its fields and place getRoot in
 * their view hierarchy.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentRouteAirline2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * Assigns the views as given; bind is where their presence is checked, so calling this directly
   * skips that check.
   */
  public ComponentRouteAirline2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView craDuration, @NonNull ImageView craMaskapaiIcon,
      @NonNull TextView craMaskapaiName, @NonNull TextView craRouteEnd,
      @NonNull TextView craRouteStart, @NonNull TextView craTransite) {
    this.rootView = rootView;
    this.craDuration = craDuration;
    this.craMaskapaiIcon = craMaskapaiIcon;
    this.craMaskapaiName = craMaskapaiName;
    this.craRouteEnd = craRouteEnd;
    this.craRouteStart = craRouteStart;
    this.craTransite = craTransite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRouteAirline2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRouteAirline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the component's root rather than the parent, which
    // bind needs. A true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.component_route_airline_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRouteAirline2Binding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the block with id still holding that view's id, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.ViewIds.cra_duration;
      TextView craDuration = ViewBindings.findChildViewById(rootView, id);
      if (craDuration == null) {
        break missingId;
      }

      id = R.ViewIds.cra_maskapai_icon;
      // Checked second, so if cra_maskapai_icon and cra_transite are both absent the error reports
      // cra_maskapai_icon.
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

      return new ComponentRouteAirline2Binding((LinearLayout) rootView, craDuration, craMaskapaiIcon,
          craMaskapaiName, craRouteEnd, craRouteStart, craTransite);
    }
    // Resolves the missing id to its resource name and fails at bind time with a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
