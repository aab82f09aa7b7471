/*
 * Gives typed references to the views of the fragment_ride_sub_detail layout, so callers can use
 * them without their own id lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up every listed id under the root and hands all results to the constructor. A binding that bind
 * returns never holds a null view, because bind throws before constructing one if any lookup
 * fails.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.databinding.ToolbarBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

public final class FragmentRideSubDetailBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it is given to LinearLayout, so this is the
   * same object the caller passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoTrip;

  @NonNull
  public final TextView info1;

  @NonNull
  public final LinearLayoutCompat lytAntar;

  @NonNull
  public final LinearLayoutCompat lytJemput;

  @NonNull
  public final MaterialButton mbBtnDetail;

  @NonNull
  public final NestedScrollView nsTrip;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final ShimmerFrameLayout sflTrip;

  /**
   * Holds a nested binding, not a view. bind finds the included toolbar's root by id and wraps it
   * with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlamatAntar;

  @NonNull
  public final TextView tvAlamatJemput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  /**
   * Only stores its arguments and does no lookups or checks, so a direct caller must supply views
   * that belong to one inflated layout.
   */
  public FragmentRideSubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfoTrip, @NonNull TextView info1,
      @NonNull LinearLayoutCompat lytAntar, @NonNull LinearLayoutCompat lytJemput,
      @NonNull MaterialButton mbBtnDetail, @NonNull NestedScrollView nsTrip,
      @NonNull RecyclerView rvTrip, @NonNull ShimmerFrameLayout sflTrip,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAlamatAntar,
      @NonNull TextView tvAlamatJemput, @NonNull TextView tvName, @NonNull View view1) {
    this.rootView = rootView;
    this.clInfoTrip = clInfoTrip;
    this.info1 = info1;
    this.lytAntar = lytAntar;
    this.lytJemput = lytJemput;
    this.mbBtnDetail = mbBtnDetail;
    this.nsTrip = nsTrip;
    this.rvTrip = rvTrip;
    this.sflTrip = sflTrip;
    this.toolbar = toolbar;
    this.tvAlamatAntar = tvAlamatAntar;
    this.tvAlamatJemput = tvAlamatJemput;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and the root is never
   * attached to anything.
   */
  @NonNull
  public static FragmentRideSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params suited to it. When attachment
    // is wanted, it is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_ride_sub_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideSubDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being tried. Any failed lookup breaks out of the labeled
    // block and skips the constructor call, so the code after the block sees the id of the first
    // view that was not found. For example, if cl_info_trip resolves but info1 does not, id is
    // R.ViewIds.info1 at the break and the exception names info1.
    int id;
    missingId: {
      id = R.ViewIds.cl_info_trip;
      // ViewBindings.findChildViewById searches under rootView for the id and returns null when it
      // is absent. The check below turns that null into a break.
      ConstraintLayout clInfoTrip = ViewBindings.findChildViewById(rootView, id);
      if (clInfoTrip == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_antar;
      LinearLayoutCompat lytAntar = ViewBindings.findChildViewById(rootView, id);
      if (lytAntar == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_jemput;
      LinearLayoutCompat lytJemput = ViewBindings.findChildViewById(rootView, id);
      if (lytJemput == null) {
        break missingId;
      }

      id = R.ViewIds.mb_btn_detail;
      MaterialButton mbBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnDetail == null) {
        break missingId;
      }

      id = R.ViewIds.ns_trip;
      NestedScrollView nsTrip = ViewBindings.findChildViewById(rootView, id);
      if (nsTrip == null) {
        break missingId;
      }

      id = R.ViewIds.rv_trip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.ViewIds.sfl_trip;
      ShimmerFrameLayout sflTrip = ViewBindings.findChildViewById(rootView, id);
      if (sflTrip == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root view is known to exist, and the
      // constructor receives the wrapped binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.ViewIds.tv_alamat_antar;
      TextView tvAlamatAntar = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamatAntar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_alamat_jemput;
      TextView tvAlamatJemput = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamatJemput == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Arguments are positional, and several
      // share a type (two LinearLayoutCompat, four TextView), so a swap here would still compile
      // but would fill the wrong fields.
      return new FragmentRideSubDetailBinding((LinearLayout) rootView, clInfoTrip, info1, lytAntar,
          lytJemput, mbBtnDetail, nsTrip, rvTrip, sflTrip, binding_toolbar, tvAlamatAntar,
          tvAlamatJemput, tvName, view1);
    }
    // Turns the numeric id into its resource name so that the exception text shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
