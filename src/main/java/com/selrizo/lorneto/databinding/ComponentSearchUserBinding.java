/*
 * Binds the component_search_user layout, a ConstraintLayout root with five required children: a
 * TextView btnJastip, an ImageView, a LinearLayout and two TextViews. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks the children up by id in a fixed
 * order and either returns a binding holding all of them, or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentSearchUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJastip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ComponentSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJastip, @NonNull ImageView image, @NonNull LinearLayout lytJastip,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnJastip = btnJastip;
    this.image = image;
    this.lytJastip = lytJastip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form. The root gets no parent layout params and is not attached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the view is added to parent at most once, by the
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks out of this labeled block, with id still set to the id that
    // was searched for. The remaining lookups are skipped, so only that first missing view is
    // reported.
    missingId: {
      id = R.id.btn_jastip;
      TextView btnJastip = ViewBindings.findChildViewById(rootView, id);
      if (btnJastip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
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

      // Reached only when all five lookups succeeded. The root must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ComponentSearchUserBinding((ConstraintLayout) rootView, btnJastip, image,
          lytJastip, subtitle, title);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message;
    // for example, a missing subtitle view yields a name ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
