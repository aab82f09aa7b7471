/*
 * Binds the fragment_passenger_count_plane layout, whose root is a ConstraintLayout, to fourteen
 * typed child views: the btnCancel and btnSave buttons, the ivCloseDialog image, the npAnak,
 * npBayi and npDewasa NumberPickers, separatorMaskapai, and seven TextViews. The TextViews are
 * tvHeader plus a tv and tvDesc pair named after each picker. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves all fourteen children by id in a fixed order
 * before it constructs the instance. The first id that cannot be found stops bind with a
 * NullPointerException naming it, so a built instance has no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentPassengerCountPlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * This binding sets no range or value on the pickers; it only holds the references.
   */
  @NonNull
  public final NumberPicker npAnak;

  @NonNull
  public final NumberPicker npBayi;

  @NonNull
  public final NumberPicker npDewasa;

  @NonNull
  public final View separatorMaskapai;

  @NonNull
  public final TextView tvAnak;

  @NonNull
  public final TextView tvAnakDesc;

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

  /**
   * Stores the fourteen child references and the root as given, with no checks; bind validates
   * them before calling it.
   */
  public FragmentPassengerCountPlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull NumberPicker npAnak,
      @NonNull NumberPicker npBayi, @NonNull NumberPicker npDewasa,
      @NonNull View separatorMaskapai, @NonNull TextView tvAnak, @NonNull TextView tvAnakDesc,
      @NonNull TextView tvBayi, @NonNull TextView tvBayiDesc, @NonNull TextView tvDewasa,
      @NonNull TextView tvDewasaDesc, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivCloseDialog = ivCloseDialog;
    this.npAnak = npAnak;
    this.npBayi = npBayi;
    this.npDewasa = npDewasa;
    this.separatorMaskapai = separatorMaskapai;
    this.tvAnak = tvAnak;
    this.tvAnakDesc = tvAnakDesc;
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

  @NonNull
  public static FragmentPassengerCountPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerCountPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only supplies layout params, and the attach is done by the addView
    // below; attachToParent true with a null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_passenger_count_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so when a check breaks out, id names exactly the view
   * that was missing.
   */
  @NonNull
  public static FragmentPassengerCountPlaneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.np_anak;
      NumberPicker npAnak = ViewBindings.findChildViewById(rootView, id);
      if (npAnak == null) {
        break missingId;
      }

      id = R.id.np_bayi;
      NumberPicker npBayi = ViewBindings.findChildViewById(rootView, id);
      if (npBayi == null) {
        break missingId;
      }

      id = R.id.np_dewasa;
      NumberPicker npDewasa = ViewBindings.findChildViewById(rootView, id);
      if (npDewasa == null) {
        break missingId;
      }

      // separatorMaskapai is typed as a plain View, so a view of any type with this id satisfies
      // the lookup.
      id = R.id.separator_maskapai;
      View separatorMaskapai = ViewBindings.findChildViewById(rootView, id);
      if (separatorMaskapai == null) {
        break missingId;
      }

      id = R.id.tv_anak;
      TextView tvAnak = ViewBindings.findChildViewById(rootView, id);
      if (tvAnak == null) {
        break missingId;
      }

      id = R.id.tv_anak_desc;
      TextView tvAnakDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnakDesc == null) {
        break missingId;
      }

      id = R.id.tv_bayi;
      TextView tvBayi = ViewBindings.findChildViewById(rootView, id);
      if (tvBayi == null) {
        break missingId;
      }

      id = R.id.tv_bayi_desc;
      TextView tvBayiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBayiDesc == null) {
        break missingId;
      }

      id = R.id.tv_dewasa;
      TextView tvDewasa = ViewBindings.findChildViewById(rootView, id);
      if (tvDewasa == null) {
        break missingId;
      }

      id = R.id.tv_dewasa_desc;
      TextView tvDewasaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDewasaDesc == null) {
        break missingId;
      }

      // tvHeader is looked up last, so if it is missing along with any earlier id, the error names
      // that earlier id instead.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // fourteen lookups have succeeded.
      return new FragmentPassengerCountPlaneBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          ivCloseDialog, npAnak, npBayi, npDewasa, separatorMaskapai, tvAnak, tvAnakDesc, tvBayi,
          tvBayiDesc, tvDewasa, tvDewasaDesc, tvHeader);
    }
    // getResourceName converts the id to its package:type/entry form; for example, a missing
    // btn_save yields a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
