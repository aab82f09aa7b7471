/*
 * Binds the item_clips layout, a ConstraintLayout root holding a CardView, a CheckBox, an
 * ImageView and a TextView. inflate creates the tree and calls bind, which finds each child by ID
 * and builds the binding, throwing on the first absent one. The root appears as both rootView and
 * itemClip.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemClipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardClip;

  @NonNull
  public final CheckBox cbClipSelected;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout itemClip;

  @NonNull
  public final ImageView ivThumbClip;

  @NonNull
  public final TextView tvClipDuration;

  public ItemClipsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardClip,
      @NonNull CheckBox cbClipSelected, @NonNull ConstraintLayout itemClip,
      @NonNull ImageView ivThumbClip, @NonNull TextView tvClipDuration) {
    this.rootView = rootView;
    this.cardClip = cardClip;
    this.cbClipSelected = cbClipSelected;
    this.itemClip = itemClip;
    this.ivThumbClip = ivThumbClip;
    this.tvClipDuration = tvClipDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true then adds the root, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports exactly that view, for example
    // ivThumbClip when cardClip and cbClipSelected exist but the thumbnail does not.
    missingId: {
      id = R.id.cardClip;
      CardView cardClip = ViewBindings.findChildViewById(rootView, id);
      if (cardClip == null) {
        break missingId;
      }

      id = R.id.cbClipSelected;
      CheckBox cbClipSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbClipSelected == null) {
        break missingId;
      }

      // itemClip is the root cast, not a lookup, so it never triggers the error path; a root of
      // another type throws ClassCastException here instead.
      ConstraintLayout itemClip = (ConstraintLayout) rootView;

      id = R.id.ivThumbClip;
      ImageView ivThumbClip = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbClip == null) {
        break missingId;
      }

      id = R.id.tvClipDuration;
      TextView tvClipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvClipDuration == null) {
        break missingId;
      }

      return new ItemClipsBinding((ConstraintLayout) rootView, cardClip, cbClipSelected, itemClip,
          ivThumbClip, tvClipDuration);
    }
    // The resource name makes the message readable; only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
