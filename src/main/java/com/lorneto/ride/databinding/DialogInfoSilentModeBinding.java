/*
 * Keeps direct references to the views of the dialog_info_silent_mode layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves five child IDs in a fixed order and either calls the
 * constructor or throws, naming the first ID it could not find. The fields are final and set once,
 * and getRoot returns the ConstraintLayout that holds the rest.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.ride.R;

public final class DialogInfoSilentModeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView mcvSilentMode;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitleSpesial;

  /**
   * Declared as a plain View, so a widget of any class that carries the view1 ID passes the lookup
   * in bind.
   */
  @NonNull
  public final View view1;

  public DialogInfoSilentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView mcvSilentMode, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView tvTitleSpesial, @NonNull View view1) {
    this.rootView = rootView;
    this.mcvSilentMode = mcvSilentMode;
    this.subtitle = subtitle;
    this.title = title;
    this.tvTitleSpesial = tvTitleSpesial;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and whatever later hosts the root sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the layout's own root rather than
    // the parent; addView below does the attaching, and attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_info_silent_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoSilentModeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed; if title and view1 are both absent, title is tried first and is the one
    // reported.
    int id;
    missingId: {
      id = R.id.mcv_silent_mode;
      MaterialCardView mcvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (mcvSilentMode == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title_spesial;
      TextView tvTitleSpesial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpesial == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogInfoSilentModeBinding((ConstraintLayout) rootView, mcvSilentMode, subtitle,
          title, tvTitleSpesial, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
