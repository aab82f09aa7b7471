/*
 * Binds the cart loading layout: inflate builds the view tree from R.layout.component_lottie_cart
 * and hands its root to bind, which casts the root to ConstraintLayout and looks up the
 * LottieAnimationView by id. The result holds final references to these views, so callers reach
 * the animation through lavLoadingCart without repeating the lookup.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.food.R;

public final class ComponentLottieCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child by
   * id, since the lookup only searches below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LottieAnimationView lavLoadingCart;

  public ComponentLottieCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LottieAnimationView lavLoadingCart) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.lavLoadingCart = lavLoadingCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLottieCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLottieCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes; attaching happens in the next step, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.component_lottie_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLottieCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.lav_loading_cart;
      LottieAnimationView lavLoadingCart = ViewBindings.findChildViewById(rootView, id);
      if (lavLoadingCart == null) {
        break missingId;
      }

      return new ComponentLottieCartBinding((ConstraintLayout) rootView, clRoot, lavLoadingCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
