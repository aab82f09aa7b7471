/*
 * Holds typed references to the four child views of the component_detail_destination_order layout
 * under its LinearLayout root. inflate builds the tree and passes the root to bind, which finds
 * the children by ID one after another and constructs the binding only if none is missing. The
 * first missing view ends the search with a NullPointerException that names its ID.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentDetailDestinationOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDestination;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDetailDesLoc;

  @NonNull
  public final TextView tvTitleDesLoc;

  /**
   * Takes the views as given with no checks; bind checks them before it calls this.
   */
  public ComponentDetailDestinationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDestination, @NonNull TextView tvDestination,
      @NonNull TextView tvDetailDesLoc, @NonNull TextView tvTitleDesLoc) {
    this.rootView = rootView;
    this.ivDestination = ivDestination;
    this.tvDestination = tvDestination;
    this.tvDetailDesLoc = tvDetailDesLoc;
    this.tvTitleDesLoc = tvTitleDesLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDetailDestinationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailDestinationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root for bind, not the parent; the
    // parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.component_detail_destination_order, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailDestinationOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Recording the ID first means that, if iv_destination is missing, the break leaves id as
      // R.id.iv_destination for the error message.
      id = R.id.iv_destination;
      ImageView ivDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivDestination == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_detail_des_loc;
      TextView tvDetailDesLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesLoc == null) {
        break missingId;
      }

      id = R.id.tv_title_des_loc;
      TextView tvTitleDesLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesLoc == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ComponentDetailDestinationOrderBinding((LinearLayout) rootView, ivDestination,
          tvDestination, tvDetailDesLoc, tvTitleDesLoc);
    }
    // Turns the integer ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
