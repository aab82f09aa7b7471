/*
 * Wraps the view tree of the widget_info_koin_noncash layout so callers reach its CardView root
 * and seven named children through typed final fields instead of repeated lookups. Callers can use
 * either inflate overload, both of which end in bind, or pass an existing view to bind directly.
 * bind looks up each child by id in a fixed order. It then either builds the object from all of
 * them or throws, naming the first id it could not find. Once built, the object only holds
 * references and does no further lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetInfoKoinNoncashBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKoinNonCash;

  @NonNull
  public final LinearLayout lineInfoClose;

  @NonNull
  public final LinearLayout lineInfoIncative;

  @NonNull
  public final TextView tvSubtitleNonCash;

  @NonNull
  public final TextView tvTitleNonCash;

  @NonNull
  public final TextView tvTukarSekarangNoncasah;

  public WidgetInfoKoinNoncashBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivKoinNonCash, @NonNull LinearLayout lineInfoClose,
      @NonNull LinearLayout lineInfoIncative, @NonNull TextView tvSubtitleNonCash,
      @NonNull TextView tvTitleNonCash, @NonNull TextView tvTukarSekarangNoncasah) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivKoinNonCash = ivKoinNonCash;
    this.lineInfoClose = lineInfoClose;
    this.lineInfoIncative = lineInfoIncative;
    this.tvSubtitleNonCash = tvSubtitleNonCash;
    this.tvTitleNonCash = tvTitleNonCash;
    this.tvTukarSekarangNoncasah = tvTukarSekarangNoncasah;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoKoinNoncashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoKoinNoncashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params for the root. Attaching happens separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.widget_info_koin_noncash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoKoinNoncashBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. id always holds the
    // last id tried, so after a break it names the missing view. If iv_close is found but
    // iv_koin_non_cash is not, the message names iv_koin_non_cash and the later five ids are never
    // searched.
    missingId: {
      id = R.ViewIds.iv_close;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id, and that null is what sends control to the throw.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_koin_non_cash;
      ImageView ivKoinNonCash = ViewBindings.findChildViewById(rootView, id);
      if (ivKoinNonCash == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_close;
      LinearLayout lineInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoClose == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_incative;
      LinearLayout lineInfoIncative = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoIncative == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_non_cash;
      TextView tvSubtitleNonCash = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNonCash == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_non_cash;
      TextView tvTitleNonCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNonCash == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tukar_sekarang_noncasah;
      TextView tvTukarSekarangNoncasah = ViewBindings.findChildViewById(rootView, id);
      if (tvTukarSekarangNoncasah == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. Any other root type fails here with
      // ClassCastException, even if all seven children were found.
      return new WidgetInfoKoinNoncashBinding((CardView) rootView, ivClose, ivKoinNonCash,
          lineInfoClose, lineInfoIncative, tvSubtitleNonCash, tvTitleNonCash,
          tvTukarSekarangNoncasah);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
