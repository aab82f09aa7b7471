/*
 * Binds the component_item_emoji_rate layout, whose LinearLayout root holds one star ImageView.
 * The root also fills lineRootEmoji. inflate hands the inflated root to bind, which finds iv_star
 * under it or throws a NullPointerException naming that id.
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

public final class ComponentItemEmojiRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  /**
   * Same object as rootView. bind assigns the root here directly, because child lookup never
   * returns the root view itself.
   */
  @NonNull
  public final LinearLayout lineRootEmoji;

  private ComponentItemEmojiRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar,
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
    // Attach is false so that bind receives the inflated view rather than parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.component_item_emoji_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemEmojiRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_star is the only id searched for, so it is the only id a failure can report.
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast here throws ClassCastException otherwise, but
      // only after iv_star was found.
      LinearLayout lineRootEmoji = (LinearLayout) rootView;

      // rootView and lineRootEmoji arrive as the same LinearLayout.
      return new ComponentItemEmojiRateBinding((LinearLayout) rootView, ivStar, lineRootEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
