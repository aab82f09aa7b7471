/*
 * Binds the item_thumbnail_3x4_loading layout, which exposes no child views: the binding only
 * wraps the CardView root, and bind does no id lookups.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrizo.eatline.R;

public final class ItemThumbnail3x4LoadingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemThumbnail3x4LoadingBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4LoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime; without this test a null would pass the cast and be
    // stored in rootView, so it fails here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root element is a CardView.
    return new ItemThumbnail3x4LoadingBinding((CardView) rootView);
  }
}
