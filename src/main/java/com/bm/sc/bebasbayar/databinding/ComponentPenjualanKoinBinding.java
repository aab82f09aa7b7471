/*
 * Gives typed access to an image view and two text views inside the component_penjualan_koin
 * layout, whose root is a LinearLayout. inflate creates the views and bind collects them. bind
 * also works on a tree inflated elsewhere.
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

public final class ComponentPenjualanKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageJualbeliKoin;

  @NonNull
  public final TextView tvHargaKoinPenjulan;

  @NonNull
  public final TextView tvKoinDanDate;

  /**
   * Stores the references unchecked; bind calls it only after all three lookups return non-null.
   */
  public ComponentPenjualanKoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageJualbeliKoin, @NonNull TextView tvHargaKoinPenjulan,
      @NonNull TextView tvKoinDanDate) {
    this.rootView = rootView;
    this.ivImageJualbeliKoin = ivImageJualbeliKoin;
    this.tvHargaKoinPenjulan = tvHargaKoinPenjulan;
    this.tvKoinDanDate = tvKoinDanDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPenjualanKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPenjualanKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the LinearLayout; attaching, when
    // asked, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.component_penjualan_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPenjualanKoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_image_jualbeli_koin, tv_harga_koin_penjulan, tv_koin_dan_date.
    // The first that returns null breaks out with id set to that view's id. For example, a missing
    // tv_koin_dan_date still lets the first two lookups succeed before the error.
    missingId: {
      id = R.ViewIds.iv_image_jualbeli_koin;
      ImageView ivImageJualbeliKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageJualbeliKoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_harga_koin_penjulan;
      TextView tvHargaKoinPenjulan = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaKoinPenjulan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_koin_dan_date;
      TextView tvKoinDanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinDanDate == null) {
        break missingId;
      }

      return new ComponentPenjualanKoinBinding((LinearLayout) rootView, ivImageJualbeliKoin,
          tvHargaKoinPenjulan, tvKoinDanDate);
    }
    // getResourceName yields the full resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
