/*
 * Binds the one required image view of the layout_reward_empty layout, whose root is a
 * RelativeLayout. inflate creates the view tree and passes it to bind, which looks up the image by
 * id and throws if it is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class LayoutRewardEmptyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyRewardImg;

  public LayoutRewardEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyRewardImg) {
    this.rootView = rootView;
    this.emptyRewardImg = emptyRewardImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root stays the layout's own RelativeLayout; addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reward_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure here reports empty_reward_img.
      id = R.id.empty_reward_img;
      ImageView emptyRewardImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewardImg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LayoutRewardEmptyBinding((RelativeLayout) rootView, emptyRewardImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
