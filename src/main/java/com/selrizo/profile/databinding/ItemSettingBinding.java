/*
 * Typed access to the item_setting layout: a title text, an icon, a plain view and a nested
 * RecyclerView, under a root cast to LinearLayout. inflate builds the tree and hands it to bind,
 * which finds the four ids in that order and builds the binding only when each exists; the first
 * id not found is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.profile.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleSetting;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View view1;

  @NonNull
  public final RecyclerView rvChild;

  /**
   * Reached only through bind after all four lookups succeed, so each field is non-null.
   */
  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleSetting, @NonNull ImageView icon, @NonNull View view1, @NonNull RecyclerView rvChild) {
    this.rootView = rootView;
    this.tvTitleSetting = tvTitleSetting;
    this.icon = icon;
    this.view1 = view1;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // Attachment happens after inflation and only on request, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_setting;
      TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as plain View, so any view class with that id satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      return new ItemSettingBinding((LinearLayout) rootView, tvTitleSetting, icon, view1, rvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only rv_child is missing, id holds R.id.rv_child when the block is left, so its resource
    // name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
