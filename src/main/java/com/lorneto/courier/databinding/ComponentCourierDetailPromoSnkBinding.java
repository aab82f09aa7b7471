/*
 * Binds the component_courier_detail_promo_snk layout, whose ConstraintLayout root holds two text
 * views, info1 and symbol. Both inflate overloads funnel into bind, which finds the two children
 * in order and throws an error naming the first one that is absent.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierDetailPromoSnkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView symbol;

  public ComponentCourierDetailPromoSnkBinding(@NonNull ConstraintLayout root,
      @NonNull TextView info1, @NonNull TextView symbol) {
    this.root = root;
    this.info1 = info1;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCourierDetailPromoSnkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierDetailPromoSnkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done once below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_courier_detail_promo_snk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierDetailPromoSnkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Leaving this block by break skips the return and lands on the error path, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException even
      // when both children exist.
      return new ComponentCourierDetailPromoSnkBinding((ConstraintLayout) rootView, info1, symbol);
    }
    // For example, a layout without symbol breaks after the second lookup, and the message names
    // symbol's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
