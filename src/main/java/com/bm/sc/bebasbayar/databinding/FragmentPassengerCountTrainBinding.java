/*
 * Binds the views of the fragment_passenger_count_train layout to final fields: a ConstraintLayout
 * root holding two number pickers with their labels, cancel and save buttons, a close icon, a
 * header, a guideline and a separator. Callers get an instance from either inflate overload or
 * from bind on a view that is already inflated. Both inflate paths end in bind, which looks up
 * every child by id and then calls the constructor. The object keeps no state beyond these
 * references, and getRoot hands back the root to be shown.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Because it implements ViewBinding, generic code can reach the root through getRoot without
 * knowing this concrete layout type.
 */
public final class FragmentPassengerCountTrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final NumberPicker npBayi;

  @NonNull
  public final NumberPicker npDewasa;

  @NonNull
  public final View separatorMaskapai;

  @NonNull
  public final TextView tvBayi;

  @NonNull
  public final TextView tvBayiDesc;

  @NonNull
  public final TextView tvDewasa;

  @NonNull
  public final TextView tvDewasaDesc;

  @NonNull
  public final TextView tvHeader;

  public FragmentPassengerCountTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull Guideline guideline3, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull NumberPicker npBayi, @NonNull NumberPicker npDewasa,
      @NonNull View separatorMaskapai, @NonNull TextView tvBayi, @NonNull TextView tvBayiDesc,
      @NonNull TextView tvDewasa, @NonNull TextView tvDewasaDesc, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.guideline3 = guideline3;
    this.ivCloseDialog = ivCloseDialog;
    this.npBayi = npBayi;
    this.npDewasa = npDewasa;
    this.separatorMaskapai = separatorMaskapai;
    this.tvBayi = tvBayi;
    this.tvBayiDesc = tvBayiDesc;
    this.tvDewasa = tvDewasa;
    this.tvDewasaDesc = tvDewasaDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container and the result is not attached; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentPassengerCountTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater but always giving false for attachment lets the root pick up
   * layout params suited to that parent, while the inflater still returns the root itself rather
   * than parent. Attaching is then done by addView, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentPassengerCountTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passenger_count_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, from btn_cancel to tv_header.
   * The first lookup that returns null leaves the labeled block, so only that one id is reported
   * even when several are missing.
   */
  @NonNull
  public static FragmentPassengerCountTrainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.np_bayi;
      NumberPicker npBayi = ViewBindings.findChildViewById(rootView, id);
      if (npBayi == null) {
        break missingId;
      }

      id = R.ViewIds.np_dewasa;
      NumberPicker npDewasa = ViewBindings.findChildViewById(rootView, id);
      if (npDewasa == null) {
        break missingId;
      }

      id = R.ViewIds.separator_maskapai;
      View separatorMaskapai = ViewBindings.findChildViewById(rootView, id);
      if (separatorMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bayi;
      TextView tvBayi = ViewBindings.findChildViewById(rootView, id);
      if (tvBayi == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bayi_desc;
      TextView tvBayiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBayiDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dewasa;
      TextView tvDewasa = ViewBindings.findChildViewById(rootView, id);
      if (tvDewasa == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dewasa_desc;
      TextView tvDewasaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDewasaDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPassengerCountTrainBinding((ConstraintLayout) rootView, btnCancel,
          btnSave, guideline3, ivCloseDialog, npBayi, npDewasa, separatorMaskapai, tvBayi,
          tvBayiDesc, tvDewasa, tvDewasaDesc, tvHeader);
    }
    // Turns the id still held in id into its resource name. For example, if np_dewasa is absent
    // after the first five views were found, id holds R.ViewIds.np_dewasa, and the message names
    // that entry in the form package:id/np_dewasa.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
