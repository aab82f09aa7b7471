/*
 * Gives typed access to the component_qr_spi layout, a LinearLayout root with five TextViews.
 * inflate builds the tree and calls bind, which collects the children by id and constructs the
 * binding; callers then write text into the fields and show getRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentQrSpiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoSpi;

  @NonNull
  public final TextView infoSpiBuyer;

  @NonNull
  public final TextView infoSpiBuyerLabel;

  @NonNull
  public final TextView infoSpiLabel;

  public ComponentQrSpiBinding(@NonNull LinearLayout rootView, @NonNull TextView infoLabel,
      @NonNull TextView infoSpi, @NonNull TextView infoSpiBuyer,
      @NonNull TextView infoSpiBuyerLabel, @NonNull TextView infoSpiLabel) {
    this.rootView = rootView;
    this.infoLabel = infoLabel;
    this.infoSpi = infoSpi;
    this.infoSpiBuyer = infoSpiBuyer;
    this.infoSpiBuyerLabel = infoSpiBuyerLabel;
    this.infoSpiLabel = infoSpiLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQrSpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQrSpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind instead of the
    // parent. The parent still supplies layout params, and when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.component_qr_spi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQrSpiBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block to the throw below with id still set to that
    // child, so only a complete layout reaches the constructor.
    missingId: {
      id = R.ViewIds.info_label;
      // Checked first, so a layout missing both info_label and info_spi reports info_label.
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.info_spi;
      TextView infoSpi = ViewBindings.findChildViewById(rootView, id);
      if (infoSpi == null) {
        break missingId;
      }

      id = R.ViewIds.info_spi_buyer;
      TextView infoSpiBuyer = ViewBindings.findChildViewById(rootView, id);
      if (infoSpiBuyer == null) {
        break missingId;
      }

      id = R.ViewIds.info_spi_buyer_label;
      TextView infoSpiBuyerLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoSpiBuyerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.info_spi_label;
      TextView infoSpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoSpiLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ComponentQrSpiBinding((LinearLayout) rootView, infoLabel, infoSpi, infoSpiBuyer,
          infoSpiBuyerLabel, infoSpiLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
