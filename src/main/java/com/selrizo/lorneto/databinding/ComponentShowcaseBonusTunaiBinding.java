/*
 * Connects the component_showcase_bonus_tunai layout to code through a LinearLayout root, an
 * ImageView closeShowcase and a TextView tvMsgShowcase. inflate builds the view tree and passes
 * its root to bind. bind finds each child by id in a fixed order, stops at the first one missing
 * and reports it by resource name in a NullPointerException.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentShowcaseBonusTunaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeShowcase;

  @NonNull
  public final TextView tvMsgShowcase;

  public ComponentShowcaseBonusTunaiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeShowcase, @NonNull TextView tvMsgShowcase) {
    this.rootView = rootView;
    this.closeShowcase = closeShowcase;
    this.tvMsgShowcase = tvMsgShowcase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShowcaseBonusTunaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShowcaseBonusTunaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_showcase_bonus_tunai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShowcaseBonusTunaiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.close_showcase;
      // The generic result is assigned straight to ImageView, so a view with this id but of
      // another type throws ClassCastException rather than the missing-view error.
      ImageView closeShowcase = ViewBindings.findChildViewById(rootView, id);
      if (closeShowcase == null) {
        break missingId;
      }

      id = R.Id.tv_msg_showcase;
      TextView tvMsgShowcase = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgShowcase == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before any root type mismatch.
      return new ComponentShowcaseBonusTunaiBinding((LinearLayout) rootView, closeShowcase,
          tvMsgShowcase);
    }
    // getResourceName turns the numeric id into its resource name for the message. tv_msg_showcase
    // is checked only if close_showcase was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
