/*
 * Binds a LinearLayout-rooted layout with one required TextView, tvSubtitleDialog. inflate builds
 * the tree and bind looks up that child. bind returns a binding only when the child is found, and
 * throws otherwise.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtitleDialog;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubtitleDialog) {
    this.rootView = rootView;
    this.tvSubtitleDialog = tvSubtitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so root stays the layout root.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Only one lookup, so a failure always reports tv_subtitle_dialog.
    missingId: {
      id = R.id.tv_subtitle_dialog;
      TextView tvSubtitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, tvSubtitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
