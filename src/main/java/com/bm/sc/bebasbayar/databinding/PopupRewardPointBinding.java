/*
 * Holds the two text views of the popup_reward_point layout, a content text and a learn-more text,
 * under a LinearLayout root. bind finds prp_content first and then prp_learnmore. The first one it
 * cannot find ends binding with a NullPointerException that names it; inflate is only a way to
 * build the tree before calling bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class PopupRewardPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView prpContent;

  @NonNull
  public final TextView prpLearnmore;

  public PopupRewardPointBinding(@NonNull LinearLayout rootView, @NonNull TextView prpContent,
      @NonNull TextView prpLearnmore) {
    this.rootView = rootView;
    this.prpContent = prpContent;
    this.prpLearnmore = prpLearnmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_reward_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRewardPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // With two lookups, a missing prp_content is reported even when prp_learnmore is also missing.
    missingId: {
      id = R.id.prp_content;
      TextView prpContent = ViewBindings.findChildViewById(rootView, id);
      if (prpContent == null) {
        break missingId;
      }

      id = R.id.prp_learnmore;
      TextView prpLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (prpLearnmore == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new PopupRewardPointBinding((LinearLayout) rootView, prpContent, prpLearnmore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
