/*
 * Binds the fragment_riwayat_transaksi_poin layout the same way FragmentRiwayatBonusPoinBinding
 * binds its own: the same seven field names, types and R.id constants, resolved against a
 * different layout resource. Because R.id values are shared across layouts, both bindings look for
 * the same ids, and each layout must contain every one of them. inflate turns the resource into a
 * view tree and forwards the root to bind. bind then returns a complete binding or throws, naming
 * the first absent id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentRiwayatTransaksiPoinBinding implements ViewBinding {
  /**
   * The layout root; bind casts to ConstraintLayout, so the layout's top-level element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final MaterialButton mbLainnya;

  @NonNull
  public final RecyclerView rvRiwayat;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSubtitleEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  public FragmentRiwayatTransaksiPoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull ShimmerFrameLayout layoutShimmer,
      @NonNull MaterialButton mbLainnya, @NonNull RecyclerView rvRiwayat,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvSubtitleEmpty,
      @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.layoutShimmer = layoutShimmer;
    this.mbLainnya = mbLainnya;
    this.rvRiwayat = rvRiwayat;
    this.swipeLayout = swipeLayout;
    this.tvSubtitleEmpty = tvSubtitleEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container; the caller attaches getRoot() later.
   */
  @NonNull
  public static FragmentRiwayatTransaksiPoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiwayatTransaksiPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching. The returned view is the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_riwayat_transaksi_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiwayatTransaksiPoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a null result breaks out with id naming the absent view, so
    // only the first of several missing views is reported.
    missingId: {
      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.mb_lainnya;
      MaterialButton mbLainnya = ViewBindings.findChildViewById(rootView, id);
      if (mbLainnya == null) {
        break missingId;
      }

      id = R.id.rv_riwayat;
      RecyclerView rvRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (rvRiwayat == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty;
      TextView tvSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view. Argument order must match the constructor,
      // since tvSubtitleEmpty and tvTitleEmpty share a type and a swap would still compile.
      return new FragmentRiwayatTransaksiPoinBinding((ConstraintLayout) rootView, clEmptyState,
          layoutShimmer, mbLainnya, rvRiwayat, swipeLayout, tvSubtitleEmpty, tvTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, keeping the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
