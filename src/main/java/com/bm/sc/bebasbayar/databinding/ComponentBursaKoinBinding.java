/*
 * Binds the component_bursa_koin layout, a LinearLayout root with two ImageViews and four
 * TextViews, and exposes them as final fields. Both inflate overloads build the tree and pass its
 * root to bind, which searches for the six views in declaration order. bind returns the binding
 * only after every lookup succeeds; the first missing view stops the search and is named in a
 * NullPointerException.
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

public final class ComponentBursaKoinBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageBursaKoin;

  @NonNull
  public final ImageView ivKoinBursaChange;

  @NonNull
  public final TextView tvBtnBeliBursaKoin;

  @NonNull
  public final TextView tvHargaBursaKoin;

  @NonNull
  public final TextView tvKoinBlackBursa;

  @NonNull
  public final TextView tvSurnameBursa;

  /**
   * Parameter order matches the field order and bind's lookup order; the constructor stores the
   * six views unchecked, so only bind ensures they are non-null and from one tree.
   */
  public ComponentBursaKoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageBursaKoin, @NonNull ImageView ivKoinBursaChange,
      @NonNull TextView tvBtnBeliBursaKoin, @NonNull TextView tvHargaBursaKoin,
      @NonNull TextView tvKoinBlackBursa, @NonNull TextView tvSurnameBursa) {
    this.rootView = rootView;
    this.ivImageBursaKoin = ivImageBursaKoin;
    this.ivKoinBursaChange = ivKoinBursaChange;
    this.tvBtnBeliBursaKoin = tvBtnBeliBursaKoin;
    this.tvHargaBursaKoin = tvHargaBursaKoin;
    this.tvKoinBlackBursa = tvKoinBlackBursa;
    this.tvSurnameBursa = tvSurnameBursa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBursaKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBursaKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the call return the layout root instead of parent; parent still
    // supplies layout parameters, and attaching, done below only when requested, needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.component_bursa_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBursaKoinBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that after a break it names the missing view: if the
    // first four views are found but tv_koin_black_bursa is not, the exception names
    // tv_koin_black_bursa and tv_surname_bursa is never looked up.
    missingId: {
      id = R.ViewIds.iv_image_bursa_koin;
      ImageView ivImageBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBursaKoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_koin_bursa_change;
      ImageView ivKoinBursaChange = ViewBindings.findChildViewById(rootView, id);
      if (ivKoinBursaChange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_beli_bursa_koin;
      TextView tvBtnBeliBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBeliBursaKoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harga_bursa_koin;
      TextView tvHargaBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaBursaKoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_koin_black_bursa;
      TextView tvKoinBlackBursa = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBlackBursa == null) {
        break missingId;
      }

      id = R.ViewIds.tv_surname_bursa;
      TextView tvSurnameBursa = ViewBindings.findChildViewById(rootView, id);
      if (tvSurnameBursa == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all six views were found, so a
      // wrong root type shows up as ClassCastException here, not as a missing-view error.
      return new ComponentBursaKoinBinding((LinearLayout) rootView, ivImageBursaKoin,
          ivKoinBursaChange, tvBtnBeliBursaKoin, tvHargaBursaKoin, tvKoinBlackBursa,
          tvSurnameBursa);
    }
    // Reached only through a break, when id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
