/*
 * Binds the widget_badge layout: an ImageView, a counter TextView and a FrameLayout, all under a
 * RelativeLayout root. bind finds three child ids and reuses the root itself as mailNewFrame;
 * inflate builds the tree and passes it to bind, which throws a NullPointerException naming the
 * first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mailNewCounter;

  @NonNull
  public final FrameLayout mailNewCounterContainer;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mailNewFrame;

  @NonNull
  public final ImageView mailNewIcon;

  public WidgetBadgeBinding(@NonNull RelativeLayout rootView, @NonNull TextView mailNewCounter,
      @NonNull FrameLayout mailNewCounterContainer, @NonNull RelativeLayout mailNewFrame,
      @NonNull ImageView mailNewIcon) {
    this.rootView = rootView;
    this.mailNewCounter = mailNewCounter;
    this.mailNewCounterContainer = mailNewCounterContainer;
    this.mailNewFrame = mailNewFrame;
    this.mailNewIcon = mailNewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The counter and its container are checked before the root is cast, so if a child is
      // missing and the root also has the wrong type, the missing child is what gets reported.
      id = R.id.mail_new_counter;
      TextView mailNewCounter = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounter == null) {
        break missingId;
      }

      id = R.id.mail_new_counter_container;
      FrameLayout mailNewCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounterContainer == null) {
        break missingId;
      }

      RelativeLayout mailNewFrame = (RelativeLayout) rootView;

      id = R.id.mail_new_icon;
      ImageView mailNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailNewIcon == null) {
        break missingId;
      }

      return new WidgetBadgeBinding((RelativeLayout) rootView, mailNewCounter,
          mailNewCounterContainer, mailNewFrame, mailNewIcon);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
