/*
 * Binds the item_thumbnail_3x4_more layout: a CardView root that holds the ivBG image and the
 * layoutText container. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id in a fixed order, then either returns a binding that holds all the views or throws,
 * naming the first id it could not find.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class ItemThumbnail3x4MoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final LinearLayout layoutText;

  public ItemThumbnail3x4MoreBinding(@NonNull CardView rootView, @NonNull ImageView ivBG,
      @NonNull LinearLayout layoutText) {
    this.rootView = rootView;
    this.ivBG = ivBG;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4MoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id on the view that failed.
    // For example, with ivBG missing, layoutText is never looked up and the error names ivBG.
    missingId: {
      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      return new ItemThumbnail3x4MoreBinding((CardView) rootView, ivBG, layoutText);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with that name,
    // for example the one for id/layoutText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
