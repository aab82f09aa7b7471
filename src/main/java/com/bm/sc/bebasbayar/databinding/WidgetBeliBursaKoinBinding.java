/*
 * Binds the widget_beli_bursa_koin layout, a LinearLayout root with two ImageViews and four
 * TextViews. inflate creates the tree and hands its root to bind, which resolves six child ids in
 * a fixed order, casts each to its field type and throws a NullPointerException naming the first
 * id it cannot find. The binding only carries references and does not set any content.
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

/**
 * Callers can also use the public constructor directly, which skips the lookups and accepts any
 * views it is given.
 */
public final class WidgetBeliBursaKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageBursaKoin;

  @NonNull
  public final ImageView ivTypeBursaKoin;

  @NonNull
  public final TextView tvBtnBeliBursaKoin;

  @NonNull
  public final TextView tvHargaKoinBeli;

  @NonNull
  public final TextView tvKoinBursa;

  @NonNull
  public final TextView tvSurnameBursa;

  public WidgetBeliBursaKoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageBursaKoin, @NonNull ImageView ivTypeBursaKoin,
      @NonNull TextView tvBtnBeliBursaKoin, @NonNull TextView tvHargaKoinBeli,
      @NonNull TextView tvKoinBursa, @NonNull TextView tvSurnameBursa) {
    this.rootView = rootView;
    this.ivImageBursaKoin = ivImageBursaKoin;
    this.ivTypeBursaKoin = ivTypeBursaKoin;
    this.tvBtnBeliBursaKoin = tvBtnBeliBursaKoin;
    this.tvHargaKoinBeli = tvHargaKoinBeli;
    this.tvKoinBursa = tvKoinBursa;
    this.tvSurnameBursa = tvSurnameBursa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBeliBursaKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBeliBursaKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; the
    // optional addView then attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.widget_beli_bursa_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBeliBursaKoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A child with this id but a class other than ImageView throws ClassCastException at this
      // assignment, not a missing-view error.
      id = R.id.iv_image_bursa_koin;
      ImageView ivImageBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBursaKoin == null) {
        break missingId;
      }

      id = R.id.iv_type_bursa_koin;
      ImageView ivTypeBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBursaKoin == null) {
        break missingId;
      }

      id = R.id.tv_btn_beli_bursa_koin;
      TextView tvBtnBeliBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBeliBursaKoin == null) {
        break missingId;
      }

      id = R.id.tv_harga_koin_beli;
      TextView tvHargaKoinBeli = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaKoinBeli == null) {
        break missingId;
      }

      id = R.id.tv_koin_bursa;
      TextView tvKoinBursa = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBursa == null) {
        break missingId;
      }

      // Last of the six lookups; a null here leaves id set to tv_surname_bursa for the message
      // below.
      id = R.id.tv_surname_bursa;
      TextView tvSurnameBursa = ViewBindings.findChildViewById(rootView, id);
      if (tvSurnameBursa == null) {
        break missingId;
      }

      // Only the root is cast here, so a layout whose root is not a LinearLayout fails after all
      // children were found.
      return new WidgetBeliBursaKoinBinding((LinearLayout) rootView, ivImageBursaKoin,
          ivTypeBursaKoin, tvBtnBeliBursaKoin, tvHargaKoinBeli, tvKoinBursa, tvSurnameBursa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
