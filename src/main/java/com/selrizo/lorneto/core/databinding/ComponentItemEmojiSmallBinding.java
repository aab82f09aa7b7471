/*
 * Wraps the component_item_emoji_small layout in a ViewBinding whose public fields give typed
 * access to its views. Either inflate builds the view tree and hands it to bind. bind looks up the
 * star image under the root, treats the root itself as the LinearLayout, and either returns a
 * filled binding or throws naming the missing ID.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentItemEmojiSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  /**
   * Holds the same LinearLayout object as rootView, because bind assigns both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout lineRootEmoji;

  private ComponentItemEmojiSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar,
      @NonNull LinearLayout lineRootEmoji) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.lineRootEmoji = lineRootEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemEmojiSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemEmojiSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the check below. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_item_emoji_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemEmojiSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id_2.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // No lookup happens here; a root that is not a LinearLayout fails with ClassCastException at
      // this cast.
      LinearLayout lineRootEmoji = (LinearLayout) rootView;

      return new ComponentItemEmojiSmallBinding((LinearLayout) rootView, ivStar, lineRootEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
