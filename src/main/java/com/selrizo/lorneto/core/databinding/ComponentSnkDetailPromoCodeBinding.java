/*
 * Inflates or wraps the promo code detail layout and exposes the text view inside its LinearLayout
 * root. Both inflate overloads pass the inflated root to bind, which finds the one required child
 * by id and throws, naming that id, if it is absent. The reference is fixed at construction.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentSnkDetailPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSnkDetailPromo;

  private ComponentSnkDetailPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSnkDetailPromo) {
    this.rootView = rootView;
    this.tvSnkDetailPromo = tvSnkDetailPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSnkDetailPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSnkDetailPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root rather than parent, and parent still lends layout
    // params; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.component_snk_detail_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSnkDetailPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_snk_detail_promo;
      // A view found under this id that is not a TextView throws ClassCastException on assignment,
      // not the missing-view exception.
      TextView tvSnkDetailPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSnkDetailPromo == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ComponentSnkDetailPromoCodeBinding((LinearLayout) rootView, tvSnkDetailPromo);
    }
    // Only tv_snk_detail_promo can reach this point, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
