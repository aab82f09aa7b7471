/*
 * Wraps the share-item layout. inflate builds the view tree from R.layout.item_share_sosmed and
 * hands it to bind. bind finds the icon and the title by id and keeps them in final fields, so
 * callers reach them without further lookups. bind can also wrap a view inflated elsewhere, and it
 * throws when either child is missing.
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

public final class ItemShareSosmedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSosmed;

  @NonNull
  public final TextView tvTitleSosmed;

  private ItemShareSosmedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSosmed, @NonNull TextView tvTitleSosmed) {
    this.rootView = rootView;
    this.ivSosmed = ivSosmed;
    this.tvTitleSosmed = tvTitleSosmed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSosmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSosmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The view is added only
    // when asked, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_sosmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSosmedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last. After a break, the message therefore names the first
    // child not found, checking ivSosmed before tvTitleSosmed.
    missingId: {
      id = R.id.iv_sosmed;
      ImageView ivSosmed = ViewBindings.findChildViewById(rootView, id);
      if (ivSosmed == null) {
        break missingId;
      }

      id = R.id.tv_title_sosmed;
      TextView tvTitleSosmed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSosmed == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast.
      return new ItemShareSosmedBinding((LinearLayout) rootView, ivSosmed, tvTitleSosmed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
