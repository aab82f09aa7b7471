/*
 * Typed access to the item_interaction_content layout, whose root is cast to FrameLayout: a
 * content image, a plain overlay view and a more text. inflate builds the tree and passes it to
 * bind, which finds the three views in that order and returns a binding only if each exists,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.profile.R;

public final class ItemInteractionContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final View viewTransparent;

  @NonNull
  public final TextView tvMore;

  /**
   * Reached only from bind after all three lookups succeed, so every field is non-null.
   */
  private ItemInteractionContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgContent, @NonNull View viewTransparent, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.viewTransparent = viewTransparent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interaction_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      // Typed as plain View, so any view class under view_transparent is accepted.
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemInteractionContentBinding((FrameLayout) rootView, imgContent, viewTransparent, tvMore);
    }
    // With img_content present but view_transparent absent, id holds R.id.view_transparent here
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
