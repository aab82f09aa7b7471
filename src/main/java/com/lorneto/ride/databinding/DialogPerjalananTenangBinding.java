/*
 * Binds the views of the dialog_perjalanan_tenang layout to final fields: a ConstraintLayout
 * holding a MaterialButton, a LinearLayout, a MaterialSwitch and two TextViews. Callers inflate
 * through either inflate overload, which passes the fresh root to bind. bind can also be used on a
 * view tree that was inflated elsewhere. It checks the five IDs one by one and constructs the
 * binding only after all of them are found.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.ride.R;

public final class DialogPerjalananTenangBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final LinearLayout lineSilentMode;

  @NonNull
  public final MaterialSwitch swSilentMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTravelInfo;

  public DialogPerjalananTenangBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull LinearLayout lineSilentMode,
      @NonNull MaterialSwitch swSilentMode, @NonNull TextView tvTitle,
      @NonNull TextView tvTravelInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lineSilentMode = lineSilentMode;
    this.swSilentMode = swSilentMode;
    this.tvTitle = tvTitle;
    this.tvTravelInfo = tvTravelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerjalananTenangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root returned by getRoot is then
    // detached and can be added wherever the caller chooses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerjalananTenangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; when attachToParent
    // is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_perjalanan_tenang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerjalananTenangBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the value from the failing step survives the break; if
    // both sw_silent_mode and tv_title were absent, sw_silent_mode is checked first and is the one
    // named.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.line_silent_mode;
      LinearLayout lineSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (lineSilentMode == null) {
        break missingId;
      }

      id = R.id.sw_silent_mode;
      MaterialSwitch swSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (swSilentMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_travel_info;
      TextView tvTravelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if bind is given a root of
      // another type, even when all five children were found.
      return new DialogPerjalananTenangBinding((ConstraintLayout) rootView, btnBack,
          lineSilentMode, swSilentMode, tvTitle, tvTravelInfo);
    }
    // getResourceName gives the full name, such as "com.lorneto.ride:id/btn_back", so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a DialogPerjalananTenangBinding exists only once all five lookups have
    // succeeded, so callers need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
