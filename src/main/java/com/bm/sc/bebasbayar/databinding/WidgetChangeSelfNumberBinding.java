/*
 * Binds the widget_change_self_number layout: a LinearLayout root holding an EditText with id
 * et_nomor_pelanggan and three TextViews. inflate builds the tree and passes it to bind, which
 * looks up the four ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetChangeSelfNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a reference only; reading or validating its text is left to the code that uses this
   * binding.
   */
  @NonNull
  public final EditText etNomorPelanggan;

  @NonNull
  public final TextView tvBtnBatalkan;

  @NonNull
  public final TextView tvBtnLanjutkan;

  @NonNull
  public final TextView tvProductName;

  public WidgetChangeSelfNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNomorPelanggan, @NonNull TextView tvBtnBatalkan,
      @NonNull TextView tvBtnLanjutkan, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.etNomorPelanggan = etNomorPelanggan;
    this.tvBtnBatalkan = tvBtnBatalkan;
    this.tvBtnLanjutkan = tvBtnLanjutkan;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChangeSelfNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChangeSelfNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; the following addView attaches it and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_change_self_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChangeSelfNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the child that failed, so the
      // exception after the block names that child and not a later one.
      id = R.id.et_nomor_pelanggan;
      EditText etNomorPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (etNomorPelanggan == null) {
        break missingId;
      }

      id = R.id.tv_btn_batalkan;
      TextView tvBtnBatalkan = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBatalkan == null) {
        break missingId;
      }

      id = R.id.tv_btn_lanjutkan;
      TextView tvBtnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLanjutkan == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four children were found; a root of
      // another type throws ClassCastException.
      return new WidgetChangeSelfNumberBinding((LinearLayout) rootView, etNomorPelanggan,
          tvBtnBatalkan, tvBtnLanjutkan, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
