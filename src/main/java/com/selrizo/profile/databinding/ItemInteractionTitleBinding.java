/*
 * Typed access to the item_interaction_title layout: user image, title, description and time
 * texts, and content image, under a root cast to LinearLayout. inflate creates the tree and hands
 * it to bind, which checks the five ids in that order and builds the binding only when each is
 * found; the first gap raises a NullPointerException carrying that resource's name.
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

public final class ItemInteractionTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView imgContent;

  /**
   * Private and reached only from bind after every lookup succeeded, so no field is null.
   */
  private ItemInteractionTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvTime, @NonNull ImageView imgContent) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interaction_title, parent, false);
    // The root is added to parent only after inflation, and only when attachToParent is true;
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractionTitleBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the error path below, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.img_user;
      // img_user only needs to be some ImageView, so a subclass in the layout also binds.
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      return new ItemInteractionTitleBinding((LinearLayout) rootView, imgUser, tvTitle, tvDescription, tvTime, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
