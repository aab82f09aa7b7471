/*
 * Binds the component_sub_list_subscribe layout, which has a ConstraintLayout root and two
 * TextViews. inflate creates the view tree and passes it to bind. bind resolves subtitle and then
 * symbol by ID. It either returns a binding with both set or throws an exception naming the first
 * ID it could not find.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentSubListSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView symbol;

  /**
   * Does no validation; go through bind or inflate to have the views checked against the layout.
   */
  public ComponentSubListSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSubListSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSubListSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the view is added only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.component_sub_list_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSubListSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this labeled block. Control leaves the block only
    // through a break, so afterwards id always names a view that was not found.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ComponentSubListSubscribeBinding((ConstraintLayout) rootView, subtitle, symbol);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
