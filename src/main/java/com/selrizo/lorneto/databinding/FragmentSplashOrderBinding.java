/*
 * Wraps the fragment_splash_order layout, a LinearLayout root with one required
 * LottieAnimationView. inflate creates the tree and calls bind. bind finds lav_state_order by id
 * and builds the binding, or throws with that id's resource name when the view is absent.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSplashOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavStateOrder;

  public FragmentSplashOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavStateOrder) {
    this.rootView = rootView;
    this.lavStateOrder = lavStateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; parent, when given, supplies layout params,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_splash_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, id always equals R.Id.lav_state_order when the block is left early,
      // so the message can only name that view.
      id = R.Id.lav_state_order;
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentSplashOrderBinding((LinearLayout) rootView, lavStateOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
