/*
 * Gives typed access to the six required views of R.layout.fragment_qris_info, following the same
 * flow as the p3k binding. The inflate overloads always inflate with attachToRoot false, add the
 * root to the parent themselves when asked, and pass it to bind. bind looks each view up by ID in
 * field order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentQrisInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Stores the views as given with no checks; only bind's lookups guarantee they are non-null, and
   * bind passes them in this same parameter order.
   */
  public FragmentQrisInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView info1, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout lytBottom, @NonNull RecyclerView rvInfo,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.lytBottom = lytBottom;
    this.rvInfo = rvInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qris_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrisInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; stops at the first one that is missing.
    int id;
    // After a break, id still holds the failed ID; e.g. a layout missing both rv_info and toolbar
    // yields a message naming rv_info, since it is looked up first.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class throws ClassCastException
      // here, after all six lookups have passed.
      return new FragmentQrisInfoBinding((ConstraintLayout) rootView, btnNext, info1, ivBack,
          lytBottom, rvInfo, toolbar);
    }
    // The resource name, e.g. "com.selrizo.lorneto:id/toolbar", lets the message name the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
