/*
 * Gives typed access to the views of item_block_account: two MaterialButtons, an ImageView and a
 * TextView under a ConstraintLayout root. inflate builds the tree and defers to bind. bind looks
 * up the four children in order and constructs the binding only when every one was found.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class ItemBlockAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBlock;

  @NonNull
  public final MaterialButton btnRemoveBlock;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvDescription;

  public ItemBlockAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBlock, @NonNull MaterialButton btnRemoveBlock,
      @NonNull ImageView imgUser, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnRemoveBlock = btnRemoveBlock;
    this.imgUser = imgUser;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached after this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_block_account, parent, false);
    // parent must be non-null whenever this flag is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The button ids use underscores while the image and text ids are camel case. Each lookup
    // needs the exact name used in the layout.
    missingId: {
      id = R.id.btn_block;
      MaterialButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_remove_block;
      MaterialButton btnRemoveBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBlock == null) {
        break missingId;
      }

      // The id name imgUser is also looked up by ItemBlockContentBinding. Each binding searches
      // only under its own root, so the two do not collide.
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of item_block_account.
      return new ItemBlockAccountBinding((ConstraintLayout) rootView, btnBlock, btnRemoveBlock,
          imgUser, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
