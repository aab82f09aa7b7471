/*
 * Gives typed access to the activity_daftar_teman_all layout: a LinearLayout root with the
 * rvDaftarTemanAll RecyclerView and five TextViews. inflate produces the view tree and hands its
 * root to bind. bind looks up the six ids in order and builds the binding only if all of them are
 * present; otherwise it throws, naming the first missing id. getRoot returns the LinearLayout
 * under which the lookups were made.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityDaftarTemanAllBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. Unlike the child fields it carries no
   * NonNull annotation, but bind never passes null for it.
   */
  public final LinearLayout rootView;

  @NonNull public final RecyclerView rvDaftarTemanAll;

  @NonNull public final TextView tvAjakTemanTitle;

  @NonNull public final TextView tvAjakTemanTrx;

  @NonNull public final TextView tvContentPulsa;

  @NonNull public final TextView tvContentTiket;

  @NonNull public final TextView tvContentUbp;

  public ActivityDaftarTemanAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDaftarTemanAll, @NonNull TextView tvAjakTemanTitle,
      @NonNull TextView tvAjakTemanTrx, @NonNull TextView tvContentPulsa,
      @NonNull TextView tvContentTiket, @NonNull TextView tvContentUbp) {
    this.rootView = rootView;
    this.rvDaftarTemanAll = rvDaftarTemanAll;
    this.tvAjakTemanTitle = tvAjakTemanTitle;
    this.tvAjakTemanTrx = tvAjakTemanTrx;
    this.tvContentPulsa = tvContentPulsa;
    this.tvContentTiket = tvContentTiket;
    this.tvContentUbp = tvContentUbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaftarTemanAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaftarTemanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the inflated root and
    // never the parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_daftar_teman_all, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaftarTemanAllBinding bind(@NonNull View rootView) {
    int id;
    // The first of the six lookups that returns null leaves the block with id still set to that
    // id, and the ids after it are not searched.
    missingId: {
      id = R.ViewIds.rv_daftar_teman_all;
      RecyclerView rvDaftarTemanAll = ViewBindings.findChildViewById(rootView, id);
      if (rvDaftarTemanAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ajak_teman_title;
      TextView tvAjakTemanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAjakTemanTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ajak_teman_trx;
      TextView tvAjakTemanTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvAjakTemanTrx == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_pulsa;
      TextView tvContentPulsa = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPulsa == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_tiket;
      TextView tvContentTiket = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTiket == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_ubp;
      TextView tvContentUbp = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUbp == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast is checked only after every child has been
      // found.
      return new ActivityDaftarTemanAllBinding((LinearLayout) rootView, rvDaftarTemanAll,
          tvAjakTemanTitle, tvAjakTemanTrx, tvContentPulsa, tvContentTiket, tvContentUbp);
    }
    // Converts the missing id to its resource name and throws, so a layout without one of the six
    // views cannot be bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
