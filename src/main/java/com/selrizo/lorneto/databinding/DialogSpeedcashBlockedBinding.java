/*
 * Binds the dialog_speedcash_blocked layout, whose root is a MaterialCardView, to one button and
 * two text views. bind checks mb_next, tv_subtitle and tv_title in that order. It throws a
 * NullPointerException naming the first one not found, so a returned binding holds all three
 * views.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogSpeedcashBlockedBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, and bind casts the root to this type after the lookups, so the
   * layout root must stay a card view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public DialogSpeedcashBlockedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton mbNext, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbNext = mbNext;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedcashBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedcashBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_speedcash_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedcashBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every field is set.
      return new DialogSpeedcashBlockedBinding((MaterialCardView) rootView, mbNext, tvSubtitle,
          tvTitle);
    }
    // Turns the last tried id into its resource name for the exception text; for example, it is
    // R.id.tv_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
