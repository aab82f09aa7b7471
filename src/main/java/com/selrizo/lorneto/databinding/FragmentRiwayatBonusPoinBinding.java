/*
 * Binds the fragment_riwayat_bonus_poin layout to typed references: its root ConstraintLayout and
 * seven children, among them a ShimmerFrameLayout, a RecyclerView and a SwipeRefreshLayout. Either
 * inflate method builds the view tree and passes its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up each id in turn and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id. Callers therefore never see
 * a binding with a missing view.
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

public final class FragmentRiwayatBonusPoinBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; getRoot returns this same instance each time.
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

  /**
   * Stores the views as given without checks; bind is the path that guarantees none is null.
   */
  public FragmentRiwayatBonusPoinBinding(@NonNull ConstraintLayout rootView,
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
   * Without a parent, the inflated root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static FragmentRiwayatBonusPoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiwayatBonusPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attachment, if requested,
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_riwayat_bonus_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiwayatBonusPoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if cl_empty_state and layout_shimmer resolve but mb_lainnya does not, id is
    // R.id.mb_lainnya at the break and the remaining four lookups never run.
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

      // The cast requires the layout's top-level element to be a ConstraintLayout. Arguments
      // follow the constructor's order, where tvSubtitleEmpty and tvTitleEmpty share a type.
      return new FragmentRiwayatBonusPoinBinding((ConstraintLayout) rootView, clEmptyState,
          layoutShimmer, mbLainnya, rvRiwayat, swipeLayout, tvSubtitleEmpty, tvTitleEmpty);
    }
    // Reached only via a break; getResourceName converts the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
