/*
 * Turns the custome_tab_item_profile layout into one object holding an image and a title text
 * view. inflate builds the tree and passes it to bind. bind looks up iv_private_key and then
 * tv_title_tabitem, and throws a NullPointerException naming the first id it cannot find.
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

public final class CustomeTabItemProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id iv_private_key.
   */
  @NonNull
  public final ImageView ivPrivateKey;

  @NonNull
  public final TextView tvTitleTabitem;

  public CustomeTabItemProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivateKey, @NonNull TextView tvTitleTabitem) {
    this.rootView = rootView;
    this.ivPrivateKey = ivPrivateKey;
    this.tvTitleTabitem = tvTitleTabitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTabItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, while the addView below controls attachment.
    View root = inflater.inflate(R.layout.custome_tab_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabItemProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search. If the image is missing, the error names iv_private_key
    // and the title lookup is skipped.
    missingId: {
      id = R.id.iv_private_key;
      ImageView ivPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateKey == null) {
        break missingId;
      }

      id = R.id.tv_title_tabitem;
      TextView tvTitleTabitem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTabitem == null) {
        break missingId;
      }

      // Reached only once both children are found; the root must be a LinearLayout for the cast to
      // succeed.
      return new CustomeTabItemProfileBinding((LinearLayout) rootView, ivPrivateKey,
          tvTitleTabitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
