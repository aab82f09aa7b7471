/*
 * Wraps the item_child_setting layout, whose root is a LinearLayout, together with an ImageView, a
 * TextView and a plain View. inflate creates the tree and calls bind, which finds the three
 * children in order and throws on the first absent one.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class ItemChildSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSetting;

  @NonNull
  public final TextView tvTitleSetting;

  /**
   * Declared as View, so any widget class carrying this id is accepted with no cast.
   */
  @NonNull
  public final View view1;

  public ItemChildSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSetting, @NonNull TextView tvTitleSetting, @NonNull View view1) {
    this.rootView = rootView;
    this.ivIconSetting = ivIconSetting;
    this.tvTitleSetting = tvTitleSetting;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_setting, parent, false);
    // When true, the root is appended to parent as its last child through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon_setting;
      ImageView ivIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast fails at run time if the tree passed to bind has a root other than a
      // LinearLayout.
      return new ItemChildSettingBinding((LinearLayout) rootView, ivIconSetting, tvTitleSetting,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers never see an object with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
