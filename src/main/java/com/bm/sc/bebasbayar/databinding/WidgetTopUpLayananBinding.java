/*
 * Binds a card layout holding a close icon and two LinearLayout rows to typed fields. inflate
 * reads R.layout.widget_top_up_layanan, attaches it if asked, and calls bind. bind looks up
 * iv_close_topup_layanan, line_layanan_bantuan and line_top_up_bantuan, in that order. Only when
 * all three are found does it construct the binding around the CardView root; otherwise it throws,
 * naming the first missing id.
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

public final class WidgetTopUpLayananBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCloseTopupLayanan;

  @NonNull
  public final LinearLayout lineLayananBantuan;

  @NonNull
  public final LinearLayout lineTopUpBantuan;

  public WidgetTopUpLayananBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCloseTopupLayanan, @NonNull LinearLayout lineLayananBantuan,
      @NonNull LinearLayout lineTopUpBantuan) {
    this.rootView = rootView;
    this.ivCloseTopupLayanan = ivCloseTopupLayanan;
    this.lineLayananBantuan = lineLayananBantuan;
    this.lineTopUpBantuan = lineTopUpBantuan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopUpLayananBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTopUpLayananBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_top_up_layanan, parent, false);
    // attachToParent with a null parent throws at addView, so callers that want attachment must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTopUpLayananBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; if both row ids were absent, only line_layanan_bantuan
      // would be reported, since the search stops at the first miss.
      id = R.ViewIds.iv_close_topup_layanan;
      ImageView ivCloseTopupLayanan = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTopupLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.line_layanan_bantuan;
      LinearLayout lineLayananBantuan = ViewBindings.findChildViewById(rootView, id);
      if (lineLayananBantuan == null) {
        break missingId;
      }

      id = R.ViewIds.line_top_up_bantuan;
      LinearLayout lineTopUpBantuan = ViewBindings.findChildViewById(rootView, id);
      if (lineTopUpBantuan == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails with
      // ClassCastException.
      return new WidgetTopUpLayananBinding((CardView) rootView, ivCloseTopupLayanan,
          lineLayananBantuan, lineTopUpBantuan);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
