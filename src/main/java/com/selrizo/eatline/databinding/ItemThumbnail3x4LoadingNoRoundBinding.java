/*
 * Wraps the root of item_thumbnail_3x4_loading_no_round as a typed CardView, and no child views
 * are looked up or held. Both inflate overloads end in bind, which null-checks the view and then
 * casts it.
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

public final class ItemThumbnail3x4LoadingNoRoundBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemThumbnail3x4LoadingNoRoundBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4LoadingNoRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4LoadingNoRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, because attach is false. The addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_loading_no_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4LoadingNoRoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CardView.
    return new ItemThumbnail3x4LoadingNoRoundBinding((CardView) rootView);
  }
}
