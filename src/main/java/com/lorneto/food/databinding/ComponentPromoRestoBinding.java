/*
 * Holds typed references to the three named views of the component_promo_resto layout under a
 * ConstraintLayout root. inflate builds the tree, and bind finds icon1, tv_promo and tv_promo1 in
 * that order. bind returns a binding only when all three exist; otherwise it throws with the
 * missing id's name.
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

public final class ComponentPromoRestoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromo1;

  /**
   * tvPromo and tvPromo1 share a type, so swapping them compiles yet shows text in the wrong view;
   * keep positions in step with bind.
   */
  public ComponentPromoRestoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull TextView tvPromo, @NonNull TextView tvPromo1) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.tvPromo = tvPromo;
    this.tvPromo1 = tvPromo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not parent, is returned; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_promo_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoRestoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo1;
      TextView tvPromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo1 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ComponentPromoRestoBinding((ConstraintLayout) rootView, icon1, tvPromo, tvPromo1);
    }
    // If icon1 is found but tv_promo is not, id holds R.id.tv_promo here, so that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
