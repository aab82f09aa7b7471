/*
 * Binds the component_pulsa_history_billinfo layout, rooted in a ConstraintLayout, to one barrier,
 * one image view and five text views. Creation runs from inflate through bind to the constructor.
 * bind builds a binding only if all seven ids resolve under the root, and otherwise throws with
 * the name of the first one missing. Callers then fill the text and image views through the final
 * fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPulsaHistoryBillinfoBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout root of any other class fails there
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required like the visible views: a layout without barrier_bottom cannot be bound.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatImageView pulsaLogo;

  @NonNull
  public final TextView tvBtnHistoryBillinfo;

  @NonNull
  public final TextView tvDateHistory;

  @NonNull
  public final TextView tvNameHistory;

  @NonNull
  public final TextView tvNamePelangganHistory;

  @NonNull
  public final TextView tvNomorHistory;

  /**
   * Stores the references unchecked; only bind guarantees they are non-null.
   */
  public ComponentPulsaHistoryBillinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull AppCompatImageView pulsaLogo,
      @NonNull TextView tvBtnHistoryBillinfo, @NonNull TextView tvDateHistory,
      @NonNull TextView tvNameHistory, @NonNull TextView tvNamePelangganHistory,
      @NonNull TextView tvNomorHistory) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.pulsaLogo = pulsaLogo;
    this.tvBtnHistoryBillinfo = tvBtnHistoryBillinfo;
    this.tvDateHistory = tvDateHistory;
    this.tvNameHistory = tvNameHistory;
    this.tvNamePelangganHistory = tvNamePelangganHistory;
    this.tvNomorHistory = tvNomorHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPulsaHistoryBillinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets its LayoutParams only when a container adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPulsaHistoryBillinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the inflated root, not the parent, reaches bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.component_pulsa_history_billinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPulsaHistoryBillinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The first id that fails to resolve ends the block, so if both pulsa_logo and
    // tv_nomor_history are absent, the error names pulsa_logo.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.pulsa_logo;
      AppCompatImageView pulsaLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaLogo == null) {
        break missingId;
      }

      id = R.id.tv_btn_history_billinfo;
      TextView tvBtnHistoryBillinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHistoryBillinfo == null) {
        break missingId;
      }

      id = R.id.tv_date_history;
      TextView tvDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHistory == null) {
        break missingId;
      }

      id = R.id.tv_name_history;
      TextView tvNameHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHistory == null) {
        break missingId;
      }

      id = R.id.tv_name_pelanggan_history;
      TextView tvNamePelangganHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePelangganHistory == null) {
        break missingId;
      }

      id = R.id.tv_nomor_history;
      TextView tvNomorHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorHistory == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new ComponentPulsaHistoryBillinfoBinding((ConstraintLayout) rootView, barrierBottom,
          pulsaLogo, tvBtnHistoryBillinfo, tvDateHistory, tvNameHistory, tvNamePelangganHistory,
          tvNomorHistory);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
