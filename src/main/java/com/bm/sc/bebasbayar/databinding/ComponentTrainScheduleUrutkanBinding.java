/*
 * Gives typed access to the views of the component_train_schedule_urutkan layout. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * id and packs the results into one holder of final fields. A layout lacking any required child
 * makes bind throw, so a half-filled holder is never returned. The ConstraintLayout field and
 * rootView are the same object: the inflated root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Holds fifteen view references; all but the two root references come from id lookups in bind, and
 * none change after construction.
 */
public final class ComponentTrainScheduleUrutkanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final LinearLayout LinearLayoutHargaTerendah;

  @NonNull
  public final TextView TextViewTerawal;

  @NonNull
  public final TextView TextViewTercepat;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox checkBoxHargaTerendah;

  @NonNull
  public final CheckBox checkBoxKeberangkatan;

  @NonNull
  public final CheckBox checkBoxTercepat;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewHargaTerendah;

  @NonNull
  public final View viewHarga;

  @NonNull
  public final View viewKelasKereta;

  @NonNull
  public final View viewNamaKereta;

  /**
   * Stores the given views as they are, without checks; bind is the path that makes sure every
   * argument is non-null and of the declared type before calling this.
   */
  public ComponentTrainScheduleUrutkanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout,
      @NonNull LinearLayout LinearLayoutHargaTerendah, @NonNull TextView TextViewTerawal,
      @NonNull TextView TextViewTercepat, @NonNull Button btnSearch,
      @NonNull CheckBox checkBoxHargaTerendah, @NonNull CheckBox checkBoxKeberangkatan,
      @NonNull CheckBox checkBoxTercepat, @NonNull ImageView foRecyclerClear,
      @NonNull TextView textViewFilter, @NonNull TextView textViewHargaTerendah,
      @NonNull View viewHarga, @NonNull View viewKelasKereta, @NonNull View viewNamaKereta) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.LinearLayoutHargaTerendah = LinearLayoutHargaTerendah;
    this.TextViewTerawal = TextViewTerawal;
    this.TextViewTercepat = TextViewTercepat;
    this.btnSearch = btnSearch;
    this.checkBoxHargaTerendah = checkBoxHargaTerendah;
    this.checkBoxKeberangkatan = checkBoxKeberangkatan;
    this.checkBoxTercepat = checkBoxTercepat;
    this.foRecyclerClear = foRecyclerClear;
    this.textViewFilter = textViewFilter;
    this.textViewHargaTerendah = textViewHargaTerendah;
    this.viewHarga = viewHarga;
    this.viewKelasKereta = viewKelasKereta;
    this.viewNamaKereta = viewNamaKereta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrainScheduleUrutkanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without a parent's layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainScheduleUrutkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a non-null parent is still used to
    // resolve the root's layout parameters. Attaching happens below only on request, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.component_train_schedule_urutkan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ComponentTrainScheduleUrutkanBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the throw after it and skips the constructor,
    // while id keeps the value of the lookup that failed.
    missingId: {
      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the error path can name it. Lookups run in field
      // order, so if both btn_search and viewHarga were absent, only btn_search would be reported.
      id = R.id.LinearLayoutHargaTerendah;
      LinearLayout LinearLayoutHargaTerendah = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutHargaTerendah == null) {
        break missingId;
      }

      id = R.id.TextViewTerawal;
      TextView TextViewTerawal = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTerawal == null) {
        break missingId;
      }

      id = R.id.TextViewTercepat;
      TextView TextViewTercepat = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTercepat == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkBoxHargaTerendah;
      CheckBox checkBoxHargaTerendah = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHargaTerendah == null) {
        break missingId;
      }

      id = R.id.checkBoxKeberangkatan;
      CheckBox checkBoxKeberangkatan = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxKeberangkatan == null) {
        break missingId;
      }

      id = R.id.checkBoxTercepat;
      CheckBox checkBoxTercepat = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTercepat == null) {
        break missingId;
      }

      id = R.id.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewHargaTerendah;
      TextView textViewHargaTerendah = ViewBindings.findChildViewById(rootView, id);
      if (textViewHargaTerendah == null) {
        break missingId;
      }

      id = R.id.viewHarga;
      View viewHarga = ViewBindings.findChildViewById(rootView, id);
      if (viewHarga == null) {
        break missingId;
      }

      id = R.id.viewKelasKereta;
      View viewKelasKereta = ViewBindings.findChildViewById(rootView, id);
      if (viewKelasKereta == null) {
        break missingId;
      }

      id = R.id.viewNamaKereta;
      View viewNamaKereta = ViewBindings.findChildViewById(rootView, id);
      if (viewNamaKereta == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is passed twice, once as
      // rootView and once as the ConstraintLayout field.
      return new ComponentTrainScheduleUrutkanBinding((ConstraintLayout) rootView, ConstraintLayout,
          LinearLayoutHargaTerendah, TextViewTerawal, TextViewTercepat, btnSearch,
          checkBoxHargaTerendah, checkBoxKeberangkatan, checkBoxTercepat, foRecyclerClear,
          textViewFilter, textViewHargaTerendah, viewHarga, viewKelasKereta, viewNamaKereta);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
