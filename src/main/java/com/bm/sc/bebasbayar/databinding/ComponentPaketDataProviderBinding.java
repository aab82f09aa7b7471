/*
 * Binds the component_paket_data_provider layout: a CardView, an AppCompatImageView and a TextView
 * under a LinearLayout root. inflate inflates R.layout.component_paket_data_provider and calls
 * bind. bind looks up the three children by id and reuses the root as holderProvider. A missing
 * child ends binding with a NullPointerException naming its id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPaketDataProviderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvProvider;

  /**
   * Set from the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout holderProvider;

  @NonNull
  public final AppCompatImageView scfIcon;

  @NonNull
  public final TextView tvProductName;

  public ComponentPaketDataProviderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvProvider, @NonNull LinearLayout holderProvider,
      @NonNull AppCompatImageView scfIcon, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.cvProvider = cvProvider;
    this.holderProvider = holderProvider;
    this.scfIcon = scfIcon;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPaketDataProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPaketDataProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_paket_data_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPaketDataProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.cv_provider;
      CardView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      // holderProvider is not looked up: the root is cast and reused, because findChildViewById
      // never matches the root view itself. id still holds the cv_provider id here, which does not
      // matter because nothing on this line can break out.
      LinearLayout holderProvider = (LinearLayout) rootView;

      id = R.ViewIds.scf_icon;
      AppCompatImageView scfIcon = ViewBindings.findChildViewById(rootView, id);
      if (scfIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ComponentPaketDataProviderBinding((LinearLayout) rootView, cvProvider,
          holderProvider, scfIcon, tvProductName);
    }
    // Resolves the failing id to its name. For example, the message ends in id/scf_icon when the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
