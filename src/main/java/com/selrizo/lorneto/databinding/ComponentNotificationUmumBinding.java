/*
 * Gives typed access to the views of the general notification layout, whose LinearLayout root also
 * contains a second LinearLayout found by the id lyt_main. inflate builds the layout and passes
 * its root to bind. bind looks up the five children by id in a fixed order and fails on the first
 * one that is absent, so a holder exists only when all five are present.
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

public final class ComponentNotificationUmumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by its own id, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  private ComponentNotificationUmumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytMain, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.lytMain = lytMain;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationUmumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationUmumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent whenever one is given, but the view is added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.component_notification_umum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationUmumBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's id, so the lookups after it are
    // never attempted.
    missingId: {
      id = R.id.lyt_main;
      LinearLayout lytMain = ViewBindings.findChildViewById(rootView, id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ComponentNotificationUmumBinding((LinearLayout) rootView, lytMain, image, title, subtitle, time);
    }
    // The message carries the resource name of the missing id; for example, a layout without a
    // time view fails here after the four earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
