/*
 * Gives typed access to the fragment_splash_tip_driver layout: a RelativeLayout root holding a
 * toolbar, a back image, a LottieAnimationView and three text views. inflate creates the tree and
 * passes its root to bind. bind looks up six children by id and either constructs the binding from
 * them or throws, reporting the first id that is missing. Two of the ids, ivBack and
 * tvTitleToolbar, are written in camelCase while the rest use underscores, and each lookup uses
 * the name exactly as it stands.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSplashTipDriverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavStateOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmessage;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Stores the six child references and the root as given, with no lookups or checks; bind is the
   * only path shown that verifies them first.
   */
  public FragmentSplashTipDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView lavStateOrder,
      @NonNull Toolbar toolbar, @NonNull TextView tvSubmessage, @NonNull TextView tvTitleMessage,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lavStateOrder = lavStateOrder;
    this.toolbar = toolbar;
    this.tvSubmessage = tvSubmessage;
    this.tvTitleMessage = tvTitleMessage;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashTipDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashTipDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the layout root is what bind receives; attaching is
    // done afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_splash_tip_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashTipDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivBack is tried first, so a layout lacking both ivBack and toolbar reports ivBack.
      id = R.Id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.Id.lav_state_order;
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      id = R.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.Id.tv_submessage;
      TextView tvSubmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmessage == null) {
        break missingId;
      }

      id = R.Id.tv_title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // tvTitleToolbar is checked last, so reaching it means all five views above were found.
      id = R.Id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, and any other root type
      // fails here with ClassCastException.
      return new FragmentSplashTipDriverBinding((RelativeLayout) rootView, ivBack, lavStateOrder,
          toolbar, tvSubmessage, tvTitleMessage, tvTitleToolbar);
    }
    // Builds the message from the full resource name of the first missing id; an id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
