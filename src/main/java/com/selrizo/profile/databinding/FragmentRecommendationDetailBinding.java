/*
 * Holds typed references to the views of the fragment_recommendation_detail layout, so callers
 * reach each view without repeated lookups. Either inflate overload inflates the layout and passes
 * its root to bind, or a caller can run bind on a root it already has. bind checks every required
 * child id in a fixed order and stops at the first one that is absent. Only when all fifteen are
 * found does it build the instance, so a binding returned by bind never holds a null view.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRecommendationDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is typed as ConstraintLayout because bind casts the root
   * to that class, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayoutCompat lineName;

  @NonNull
  public final LinearLayoutCompat lineRejected;

  @NonNull
  public final LinearLayoutCompat lineStatus;

  @NonNull
  public final LinearLayoutCompat lineTime;

  @NonNull
  public final MaterialButton lytJastip;

  @NonNull
  public final LinearLayoutCompat lytVisit;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * view1 and view2 are typed as plain View, so bind checks only that these ids exist and places
   * no widget type on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public FragmentRecommendationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull LinearLayoutCompat lineName,
      @NonNull LinearLayoutCompat lineRejected, @NonNull LinearLayoutCompat lineStatus,
      @NonNull LinearLayoutCompat lineTime, @NonNull MaterialButton lytJastip,
      @NonNull LinearLayoutCompat lytVisit, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCreated, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.lineName = lineName;
    this.lineRejected = lineRejected;
    this.lineStatus = lineStatus;
    this.lineTime = lineTime;
    this.lytJastip = lytJastip;
    this.lytVisit = lytVisit;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCreated = tvCreated;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentRecommendationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachToRoot
    // is forced to false so the return value is the layout root and not the parent. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_recommendation_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run from icon_back down to view2, so when several ids are absent only the first one
   * in that order is reported.
   */
  @NonNull
  public static FragmentRecommendationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.icon_back;
      // The typed local fixes the class expected for each id. For example, if the view under
      // lyt_jastip is not a MaterialButton, the call fails with a ClassCastException instead of
      // the missing-view error.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayoutCompat lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_rejected;
      LinearLayoutCompat lineRejected = ViewBindings.findChildViewById(rootView, id);
      if (lineRejected == null) {
        break missingId;
      }

      id = R.id.line_status;
      LinearLayoutCompat lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayoutCompat lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      MaterialButton lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_visit;
      LinearLayoutCompat lytVisit = ViewBindings.findChildViewById(rootView, id);
      if (lytVisit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_created;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when every child was found.
      return new FragmentRecommendationDetailBinding((ConstraintLayout) rootView, iconBack,
          lineName, lineRejected, lineStatus, lineTime, lytJastip, lytVisit, toolbar, tvAddress,
          tvCreated, tvName, tvReason, tvStatus, view1, view2);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_reason is reported by that name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
