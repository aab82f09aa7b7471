/*
 * Holds typed references to the div_btn_pick_related layout, whose ConstraintLayout root doubles
 * as the btnPickRelated field. inflate builds the tree and hands it to bind. bind needs only one
 * child lookup, tvBtnAddLabel, and throws with that ID if it is absent.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class DivBtnPickRelatedBinding implements ViewBinding {
  /**
   * Same object as btnPickRelated, because bind assigns the single root to both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPickRelated;

  @NonNull
  public final TextView tvBtnAddLabel;

  public DivBtnPickRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPickRelated, @NonNull TextView tvBtnAddLabel) {
    this.rootView = rootView;
    this.btnPickRelated = btnPickRelated;
    this.tvBtnAddLabel = tvBtnAddLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivBtnPickRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivBtnPickRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView below, so the layout's own root is returned. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.div_btn_pick_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivBtnPickRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the button container, so it needs no lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout btnPickRelated = (ConstraintLayout) rootView;

      id = R.id.tvBtnAddLabel;
      TextView tvBtnAddLabel = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, this is the sole way to reach the throw below. The message then
      // always names tvBtnAddLabel.
      if (tvBtnAddLabel == null) {
        break missingId;
      }

      return new DivBtnPickRelatedBinding((ConstraintLayout) rootView, btnPickRelated,
          tvBtnAddLabel);
    }
    // getResourceName produces the full package:id/entry form that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
