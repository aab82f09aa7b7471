/*
 * Binds the component_item_emoji_rate layout: a LinearLayout root with one ImageView child.
 * inflate creates the layout and passes its root to bind, which finds the image by id and throws
 * naming the id if it is absent.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.history.R;

public final class ComponentItemEmojiRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout lineRootEmoji;

  public ComponentItemEmojiRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar,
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
  public static ComponentItemEmojiRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemEmojiRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root, not the parent, is returned to bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.component_item_emoji_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemEmojiRateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root doubles as lineRootEmoji, so that field and rootView point to the same
      // LinearLayout; the cast fails with ClassCastException for any other root type.
      LinearLayout lineRootEmoji = (LinearLayout) rootView;

      return new ComponentItemEmojiRateBinding((LinearLayout) rootView, ivStar, lineRootEmoji);
    }
    // Only reached when iv_star is missing, since it is the single looked-up id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
