/*
 * Binds a small layout of a ConstraintLayout root holding two TextViews and an ImageView, found by
 * the ids date, icon and time. inflate creates the tree from R.layout.component_operational_resto
 * and delegates to bind, which either returns a binding with all three views or throws naming the
 * first id not found.
 */
package com.lorneto.food.databinding;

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

import com.lorneto.food.R;

public final class ComponentOperationalRestoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  /**
   * Keeps the references as given; direct callers skip the lookups that bind performs.
   */
  public ComponentOperationalRestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOperationalRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOperationalRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_operational_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOperationalRestoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Only views below rootView are searched, so a root that itself carries one of these ids does
    // not satisfy a check. With date and icon present but time absent, the third check breaks and
    // the exception names time.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ComponentOperationalRestoBinding((ConstraintLayout) rootView, date, icon, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
