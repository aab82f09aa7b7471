/*
 * Binds the activity_asap_data layout to final fields for its ConstraintLayout root and seven
 * child views, one of them a RecyclerView. Both inflate methods lead to bind, and bind builds the
 * binding only after all seven lookups succeed, so no field of a returned binding is null. Five of
 * these ids, the ceremony panel, button, image and two texts, also appear in
 * ActivityAsapAddMoreBinding under the same field names and view classes.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityAsapDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout asapPanelCeremony;

  @NonNull
  public final ConstraintLayout asapPanelData;

  /**
   * bind checks only that this view exists; it sets no adapter or layout manager, and a
   * RecyclerView shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView asapRecyclerData;

  @NonNull
  public final Button btnCeremonyAdd;

  @NonNull
  public final ImageView ivCeremony;

  @NonNull
  public final TextView tvCeremony2;

  @NonNull
  public final TextView tvCeremony3;

  /**
   * Assigns the found views without checks, so only bind's lookups ensure the fields are non-null.
   */
  public ActivityAsapDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout asapPanelCeremony, @NonNull ConstraintLayout asapPanelData,
      @NonNull RecyclerView asapRecyclerData, @NonNull Button btnCeremonyAdd,
      @NonNull ImageView ivCeremony, @NonNull TextView tvCeremony2, @NonNull TextView tvCeremony3) {
    this.rootView = rootView;
    this.asapPanelCeremony = asapPanelCeremony;
    this.asapPanelData = asapPanelData;
    this.asapRecyclerData = asapRecyclerData;
    this.btnCeremonyAdd = btnCeremonyAdd;
    this.ivCeremony = ivCeremony;
    this.tvCeremony2 = tvCeremony2;
    this.tvCeremony3 = tvCeremony3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is what bind receives;
    // when attachToParent is true the root is added to the parent just after, and the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_asap_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root with all seven ids below it; the first id missing in the order
   * of the lookups, for example asap_recycler_data when that and later ids are absent, is the one
   * reported.
   */
  @NonNull
  public static ActivityAsapDataBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing
    // leaves the block and is reported by its resource name.
    int id;
    // Left normally only by the return; each break skips to the error report after the block,
    // where id still holds the failing lookup.
    missingId: {
      id = R.ViewIds.asap_panel_ceremony;
      ConstraintLayout asapPanelCeremony = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelCeremony == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_data;
      ConstraintLayout asapPanelData = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelData == null) {
        break missingId;
      }

      id = R.ViewIds.asap_recycler_data;
      RecyclerView asapRecyclerData = ViewBindings.findChildViewById(rootView, id);
      if (asapRecyclerData == null) {
        break missingId;
      }

      id = R.ViewIds.btn_ceremony_add;
      Button btnCeremonyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCeremonyAdd == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ceremony;
      ImageView ivCeremony = ViewBindings.findChildViewById(rootView, id);
      if (ivCeremony == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ceremony2;
      TextView tvCeremony2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeremony2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ceremony3;
      TextView tvCeremony3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeremony3 == null) {
        break missingId;
      }

      return new ActivityAsapDataBinding((ConstraintLayout) rootView, asapPanelCeremony,
          asapPanelData, asapRecyclerData, btnCeremonyAdd, ivCeremony, tvCeremony2, tvCeremony3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view stops binding at once rather than surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
