/*
 * Binds the component_list_empty_view layout, a LinearLayout root carrying an ImageView and two
 * TextViews. The inflate overloads build the view tree and hand its root to bind, which can also
 * be given a root inflated elsewhere. Three children are looked up by id in order, and the first
 * absent one is reported through a NullPointerException. lineEmptyState is not a child at all:
 * bind fills it with the root itself, so it and rootView are the same LinearLayout.
 */
package com.lorneto.courier.databinding;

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

import com.lorneto.courier.R;

public final class ComponentListEmptyViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final LinearLayout lineEmptyState;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListEmpty, @NonNull LinearLayout lineEmptyState,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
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
  public static ComponentListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The root is used here instead of a lookup because the child search covers only views below
      // the root and would never find the root's own id; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout lineEmptyState = (LinearLayout) rootView;

      id = R.id.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root appears twice, once as rootView
      // and once as lineEmptyState.
      return new ComponentListEmptyViewBinding((LinearLayout) rootView, ivListEmpty,
          lineEmptyState, tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // With iv_list_empty present but tv_list_subtitle_empty absent, id holds
    // tv_list_subtitle_empty and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
