/*
 * Binds a card layout with two images and a LinearLayout to typed fields. inflate reads
 * R.layout.widget_tukar_koin_gagal and calls bind. bind resolves iv_close, iv_tipe_bursa_koin and
 * line_info_close in turn, and wraps them with the CardView root. If any of the three is absent,
 * bind throws, naming the first one not found, and no binding is returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetTukarKoinGagalBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * ivClose and lineInfoClose are separate views found by separate ids, so either can be used
   * independently.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTipeBursaKoin;

  @NonNull
  public final LinearLayout lineInfoClose;

  public WidgetTukarKoinGagalBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTipeBursaKoin, @NonNull LinearLayout lineInfoClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTipeBursaKoin = ivTipeBursaKoin;
    this.lineInfoClose = lineInfoClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTukarKoinGagalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTukarKoinGagalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root, which bind and the CardView
    // cast depend on.
    View root = inflater.inflate(R.layout.widget_tukar_koin_gagal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTukarKoinGagalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that failed; for
      // example, a missing iv_tipe_bursa_koin leaves id at that value, even though iv_close was
      // found.
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tipe_bursa_koin;
      ImageView ivTipeBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTipeBursaKoin == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_close;
      LinearLayout lineInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new WidgetTukarKoinGagalBinding((CardView) rootView, ivClose, ivTipeBursaKoin,
          lineInfoClose);
    }
    // getResourceName maps the failed numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
