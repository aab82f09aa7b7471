/*
 * Binds the component_transfer_report layout, whose root is a CardView holding one ImageView and
 * five TextViews. inflate creates the tree from that layout and, only on request, adds it to the
 * given parent before handing it to bind. bind finds each of the six children by id in a fixed
 * order and returns the filled holder only if every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id, and no holder is built.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTransferReportBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ctrCu;

  @NonNull
  public final TextView ctrDate;

  @NonNull
  public final TextView ctrName;

  @NonNull
  public final TextView ctrNominal;

  @NonNull
  public final TextView ctrNote;

  @NonNull
  public final TextView ctrReffId;

  /**
   * Stores the views exactly as passed; bind is the only path shown that guarantees they are
   * non-null.
   */
  public ComponentTransferReportBinding(@NonNull CardView rootView, @NonNull ImageView ctrCu,
      @NonNull TextView ctrDate, @NonNull TextView ctrName, @NonNull TextView ctrNominal,
      @NonNull TextView ctrNote, @NonNull TextView ctrReffId) {
    this.rootView = rootView;
    this.ctrCu = ctrCu;
    this.ctrDate = ctrDate;
    this.ctrName = ctrName;
    this.ctrNominal = ctrNominal;
    this.ctrNote = ctrNote;
    this.ctrReffId = ctrReffId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTransferReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps the layout parameters of its own layout file and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so attaching is done only by the addView below; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.component_transfer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTransferReportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes straight to the throw, with id
    // still set to the failed lookup.
    missingId: {
      // Each id is assigned before its lookup so the error message can name it; ctr_cu is checked
      // first, so it is reported whenever it is absent.
      id = R.id.ctr_cu;
      ImageView ctrCu = ViewBindings.findChildViewById(rootView, id);
      if (ctrCu == null) {
        break missingId;
      }

      id = R.id.ctr_date;
      TextView ctrDate = ViewBindings.findChildViewById(rootView, id);
      if (ctrDate == null) {
        break missingId;
      }

      id = R.id.ctr_name;
      TextView ctrName = ViewBindings.findChildViewById(rootView, id);
      if (ctrName == null) {
        break missingId;
      }

      id = R.id.ctr_nominal;
      TextView ctrNominal = ViewBindings.findChildViewById(rootView, id);
      if (ctrNominal == null) {
        break missingId;
      }

      id = R.id.ctr_note;
      TextView ctrNote = ViewBindings.findChildViewById(rootView, id);
      if (ctrNote == null) {
        break missingId;
      }

      id = R.id.ctr_reff_id;
      TextView ctrReffId = ViewBindings.findChildViewById(rootView, id);
      if (ctrReffId == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a CardView or this cast
      // throws ClassCastException.
      return new ComponentTransferReportBinding((CardView) rootView, ctrCu, ctrDate, ctrName,
          ctrNominal, ctrNote, ctrReffId);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
