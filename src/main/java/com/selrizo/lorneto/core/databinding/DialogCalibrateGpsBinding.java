/*
 * Binds a layout rooted at a MaterialCardView and exposes three required children through final
 * fields. The inflate overloads create the view tree and pass it to bind. bind finds each child by
 * id in a fixed order and builds the instance only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogCalibrateGpsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCalGps;

  @NonNull
  public final MaterialButton mbBtnOpenMap;

  @NonNull
  public final TextView tvContentCalibrateGps;

  private DialogCalibrateGpsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCalGps,
      @NonNull MaterialButton mbBtnOpenMap, @NonNull TextView tvContentCalibrateGps) {
    this.rootView = rootView;
    this.ivCalGps = ivCalGps;
    this.mbBtnOpenMap = mbBtnOpenMap;
    this.tvContentCalibrateGps = tvContentCalibrateGps;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalibrateGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalibrateGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes layout params; attaching stays false so that root is the card
    // itself.
    View root = inflater.inflate(R.layout.dialog_calibrate_gps, parent, false);
    // If attachToParent is true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalibrateGpsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If mb_btn_open_map is missing, iv_cal_gps is found first. id then holds
    // R.id.mb_btn_open_map, and tv_content_calibrate_gps is never searched.
    missingId: {
      id = R.id.iv_cal_gps;
      ImageView ivCalGps = ViewBindings.findChildViewById(rootView, id);
      if (ivCalGps == null) {
        break missingId;
      }

      id = R.id.mb_btn_open_map;
      MaterialButton mbBtnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnOpenMap == null) {
        break missingId;
      }

      id = R.id.tv_content_calibrate_gps;
      TextView tvContentCalibrateGps = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCalibrateGps == null) {
        break missingId;
      }

      // Casting to MaterialCardView fails with ClassCastException if the layout root is any other
      // type.
      return new DialogCalibrateGpsBinding((MaterialCardView) rootView, ivCalGps, mbBtnOpenMap,
          tvContentCalibrateGps);
    }
    // Resolves the failing id to its resource name so the message names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
