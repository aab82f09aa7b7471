/*
 * Maps the component_list_empty_2 layout, a LinearLayout with a button, an image and title and
 * subtitle texts, onto typed fields. inflate creates the tree and passes it to bind. bind finds
 * the four children in a fixed order and treats the root as the lineEmptyState container. It
 * returns a binding only when all four children exist; otherwise it throws with the first missing
 * ID.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentListEmpty2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView ivListEmpty;

  /**
   * The same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout lineEmptyState;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  private ComponentListEmpty2Binding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView ivListEmpty, @NonNull LinearLayout lineEmptyState,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
    this.button = button;
    this.ivListEmpty = ivListEmpty;
    this.lineEmptyState = lineEmptyState;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not the
    // parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.component_list_empty_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmpty2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this labelled block, so the constructor call is skipped and
    // control falls through to the exception below.
    missingId: {
      id = R.id_2.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id_2.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The root is the empty-state container itself; a root of another type throws
      // ClassCastException here.
      LinearLayout lineEmptyState = (LinearLayout) rootView;

      id = R.id_2.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id_2.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      return new ComponentListEmpty2Binding((LinearLayout) rootView, button, ivListEmpty,
          lineEmptyState, tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // If, say, button is the missing view, id still equals R.id_2.button, and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
