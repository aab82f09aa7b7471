/*
 * Wraps the activity_qrgenerator_struk layout: a ScrollView root holding one RecyclerView and two
 * TextViews. inflate creates the layout and passes its root to bind. bind looks up the three
 * children in order, and throws naming the first ID it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityQrgeneratorStrukBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView rvQrDetailTransaction;

  @NonNull
  public final TextView tvQrDetailNominal;

  @NonNull
  public final TextView tvQrDetailStatus;

  /**
   * Keeps the arguments as given. Only bind checks that they exist and share the same root.
   */
  public ActivityQrgeneratorStrukBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvQrDetailTransaction, @NonNull TextView tvQrDetailNominal,
      @NonNull TextView tvQrDetailStatus) {
    this.rootView = rootView;
    this.rvQrDetailTransaction = rvQrDetailTransaction;
    this.tvQrDetailNominal = tvQrDetailNominal;
    this.tvQrDetailStatus = tvQrDetailStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgeneratorStrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgeneratorStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as this layout's root, which bind and
    // the ScrollView cast depend on. When attachToParent is true, parent must be non-null for the
    // following addView.
    View root = inflater.inflate(R.layout.activity_qrgenerator_struk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrgeneratorStrukBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.rv_qr_detail_transaction;
      RecyclerView rvQrDetailTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvQrDetailTransaction == null) {
        break missingId;
      }

      id = R.id.tv_qr_detail_nominal;
      TextView tvQrDetailNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDetailNominal == null) {
        break missingId;
      }

      id = R.id.tv_qr_detail_status;
      TextView tvQrDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDetailStatus == null) {
        break missingId;
      }

      // The ScrollView cast happens after the three lookups, so a root of another type fails with
      // a ClassCastException.
      return new ActivityQrgeneratorStrukBinding((ScrollView) rootView, rvQrDetailTransaction,
          tvQrDetailNominal, tvQrDetailStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
