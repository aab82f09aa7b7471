/*
 * Builds a typed holder for the component_daftar_teman_all layout. It has a LinearLayout root,
 * three ImageViews and four TextViews. inflate creates the tree from that layout and hands the
 * root to bind. bind looks up the seven children one after another and constructs the holder only
 * if all are present, so a partly filled instance is never returned. Callers then read the public
 * fields directly instead of searching the tree again.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDaftarTemanAllBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarTeman;

  @NonNull
  public final ImageView ivContactAt;

  @NonNull
  public final ImageView ivMoreAt;

  @NonNull
  public final TextView tvListTrx1;

  @NonNull
  public final TextView tvListTrx2;

  @NonNull
  public final TextView tvListTrx3;

  @NonNull
  public final TextView tvNamePersonal;

  public ComponentDaftarTemanAllBinding(LinearLayout rootView, ImageView ivAvatarTeman,
      ImageView ivContactAt, ImageView ivMoreAt, TextView tvListTrx1, TextView tvListTrx2,
      TextView tvListTrx3, TextView tvNamePersonal) {
    this.rootView = rootView;
    this.ivAvatarTeman = ivAvatarTeman;
    this.ivContactAt = ivContactAt;
    this.ivMoreAt = ivMoreAt;
    this.tvListTrx1 = tvListTrx1;
    this.tvListTrx2 = tvListTrx2;
    this.tvListTrx3 = tvListTrx3;
    this.tvNamePersonal = tvNamePersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaftarTemanAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is created without container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaftarTemanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so the returned root is
    // the inflated view itself and not the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.component_daftar_teman_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDaftarTemanAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: avatar, contact, more, the three trx texts, then the name.
      // The first null ends the search, and later IDs are never checked.
      id = R.ViewIds.iv_avatar_teman;
      // The result is assigned to an ImageView, so a view with this ID of another type fails with
      // ClassCastException here and not with the missing-view error.
      ImageView ivAvatarTeman = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTeman == null) {
        break missingId;
      }

      id = R.ViewIds.iv_contact_at;
      ImageView ivContactAt = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAt == null) {
        break missingId;
      }

      id = R.ViewIds.iv_more_at;
      ImageView ivMoreAt = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_trx1;
      TextView tvListTrx1 = ViewBindings.findChildViewById(rootView, id);
      if (tvListTrx1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_trx2;
      TextView tvListTrx2 = ViewBindings.findChildViewById(rootView, id);
      if (tvListTrx2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_trx3;
      TextView tvListTrx3 = ViewBindings.findChildViewById(rootView, id);
      if (tvListTrx3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_personal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      // Each argument is non-null at this point, because every lookup above returned early on
      // null. Only the root cast can still fail.
      return new ComponentDaftarTemanAllBinding((LinearLayout) rootView, ivAvatarTeman, ivContactAt,
          ivMoreAt, tvListTrx1, tvListTrx2, tvListTrx3, tvNamePersonal);
    }
    // id names the first absent child in lookup order. For example, if only tv_list_trx2 and the
    // name are missing, the message reports tv_list_trx2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
