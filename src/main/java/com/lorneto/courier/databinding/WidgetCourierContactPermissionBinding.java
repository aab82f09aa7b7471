/*
 * Binds the widget_courier_contact_permission layout, with its image, title, subtitle, button row
 * and allow button, to typed fields. An inflate overload creates the layout, then bind resolves
 * all five children by id. If any child is missing, bind throws with that child's resource name
 * rather than returning a partly filled binding. The root is held as a RelativeLayout and returned
 * by getRoot.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.courier.R;

public final class WidgetCourierContactPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadContact;

  @NonNull
  public final LinearLayout lineBtnDuo;

  @NonNull
  public final MaterialButton mbLocationAllow;

  @NonNull
  public final TextView tvSubtitleReadContact;

  @NonNull
  public final TextView tvTitleReadContact;

  public WidgetCourierContactPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadContact, @NonNull LinearLayout lineBtnDuo,
      @NonNull MaterialButton mbLocationAllow, @NonNull TextView tvSubtitleReadContact,
      @NonNull TextView tvTitleReadContact) {
    this.rootView = rootView;
    this.ivReadContact = ivReadContact;
    this.lineBtnDuo = lineBtnDuo;
    this.mbLocationAllow = mbLocationAllow;
    this.tvSubtitleReadContact = tvSubtitleReadContact;
    this.tvTitleReadContact = tvTitleReadContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourierContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourierContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only yields matching layout params. Attaching is left to the next step
    // so that bind is always given the layout root.
    View root = inflater.inflate(R.layout.widget_courier_contact_permission, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourierContactPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one. A break therefore
    // leaves id pointing at the first view that could not be found.
    missingId: {
      id = R.id.iv_read_contact;
      ImageView ivReadContact = ViewBindings.findChildViewById(rootView, id);
      if (ivReadContact == null) {
        break missingId;
      }

      id = R.id.line_btn_duo;
      LinearLayout lineBtnDuo = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnDuo == null) {
        break missingId;
      }

      id = R.id.mb_location_allow;
      MaterialButton mbLocationAllow = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationAllow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_read_contact;
      TextView tvSubtitleReadContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleReadContact == null) {
        break missingId;
      }

      id = R.id.tv_title_read_contact;
      TextView tvTitleReadContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReadContact == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. It is the only view not
      // checked by a lookup.
      return new WidgetCourierContactPermissionBinding((RelativeLayout) rootView, ivReadContact,
          lineBtnDuo, mbLocationAllow, tvSubtitleReadContact, tvTitleReadContact);
    }
    // The numeric id is turned into its resource name so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
