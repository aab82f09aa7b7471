/*
 * Binds the component_courier_empty_promo layout: a ConstraintLayout root with an icon ImageView
 * and an info LinearLayout. Inflation goes through bind, which looks up icon_empty and then
 * lyt_info and refuses to build a binding if either is absent.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierEmptyPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final LinearLayout lytInfo;

  public ComponentCourierEmptyPromoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconEmpty, @NonNull LinearLayout lytInfo) {
    this.root = root;
    this.iconEmpty = iconEmpty;
    this.lytInfo = lytInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCourierEmptyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierEmptyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_courier_empty_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierEmptyPromoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The return is reachable only when both lookups succeed; a break carries the failing id to
    // the code after the block.
    missingId: {
      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast is not checked beforehand, so a root of another type throws
      // ClassCastException.
      return new ComponentCourierEmptyPromoBinding((ConstraintLayout) rootView, iconEmpty, lytInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
