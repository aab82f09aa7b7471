/*
 * Binds the component_list_subscribe card: a send button, a nested RecyclerView, and three text
 * views for the title and two prices. inflate builds the tree from the layout, and bind finds the
 * five children by ID in a fixed order, creating the binding only when none is missing. The root
 * MaterialCardView is both rootView and the value returned by getRoot.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.ride.R;

public final class ComponentListSubscribeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbSendSubs;

  @NonNull
  public final RecyclerView rvSubSubscribe;

  @NonNull
  public final TextView tvHargaCoret;

  @NonNull
  public final TextView tvHargaPokok;

  @NonNull
  public final TextView tvTitle;

  public ComponentListSubscribeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton mbSendSubs, @NonNull RecyclerView rvSubSubscribe,
      @NonNull TextView tvHargaCoret, @NonNull TextView tvHargaPokok, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbSendSubs = mbSendSubs;
    this.rvSubSubscribe = rvSubSubscribe;
    this.tvHargaCoret = tvHargaCoret;
    this.tvHargaPokok = tvHargaPokok;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.component_list_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListSubscribeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // Five lookups run in order, and the first null one breaks out with id still naming it, so
    // with both prices absent only tv_harga_coret is reported.
    missingId: {
      id = R.ViewIds.mb_send_subs;
      MaterialButton mbSendSubs = ViewBindings.findChildViewById(rootView, id);
      if (mbSendSubs == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sub_subscribe;
      RecyclerView rvSubSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubSubscribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harga_coret;
      TextView tvHargaCoret = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaCoret == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harga_pokok;
      TextView tvHargaPokok = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaPokok == null) {
        break missingId;
      }

      // The field is tvTitle but the resource ID looked up is tv_title_, with a trailing
      // underscore, and that is the name the error shows if it is missing.
      id = R.ViewIds.tv_title_;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ComponentListSubscribeBinding((MaterialCardView) rootView, mbSendSubs,
          rvSubSubscribe, tvHargaCoret, tvHargaPokok, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
