/*
 * Holds direct references to the ten views of the component_filtering_date layout: a
 * ConstraintLayout root and nine children. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. Once built, the fields and getRoot only return what the
 * constructor stored, so the binding does no further lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentFilteringDateBinding implements ViewBinding {
  /**
   * rootView is the object passed to bind, cast to ConstraintLayout; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitFilter;

  @NonNull
  public final ImageView ivDateEndFilter;

  @NonNull
  public final ImageView ivDateStartFilter;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelStart;

  /**
   * Stores the references as given with no checks, so callers other than bind must pass views that
   * really come from one inflated layout.
   */
  public ComponentFilteringDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitFilter, @NonNull ImageView ivDateEndFilter,
      @NonNull ImageView ivDateStartFilter, @NonNull View separatorHorizontal,
      @NonNull View separatorVertical, @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvLabelEnd, @NonNull TextView tvLabelStart) {
    this.rootView = rootView;
    this.btnSubmitFilter = btnSubmitFilter;
    this.ivDateEndFilter = ivDateEndFilter;
    this.ivDateStartFilter = ivDateStartFilter;
    this.separatorHorizontal = separatorHorizontal;
    this.separatorVertical = separatorVertical;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelStart = tvLabelStart;
  }

  /**
   * Returns the same ConstraintLayout on every call; a caller adds this object to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFilteringDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes from XML are not turned into
    // LayoutParams until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilteringDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that match parent's type
    // without adding the view. Attaching happens separately below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.component_filtering_date, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in the order of the field list. The first null result jumps out of
   * the labeled block with id still set to that view's id.
   */
  @NonNull
  public static ComponentFilteringDateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this block by break is the only path to the throw below; reaching the return means
    // all nine lookups succeeded.
    missingId: {
      id = R.id.btn_submit_filter;
      AppCompatButton btnSubmitFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFilter == null) {
        break missingId;
      }

      id = R.id.iv_date_end_filter;
      ImageView ivDateEndFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEndFilter == null) {
        break missingId;
      }

      id = R.id.iv_date_start_filter;
      ImageView ivDateStartFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivDateStartFilter == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.separator_vertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_label_end;
      TextView tvLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.id.tv_label_start;
      TextView tvLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new ComponentFilteringDateBinding((ConstraintLayout) rootView, btnSubmitFilter,
          ivDateEndFilter, ivDateStartFilter, separatorHorizontal, separatorVertical, tvDateEnd,
          tvDateStart, tvLabelEnd, tvLabelStart);
    }
    // Example: if btn_submit_filter is found but iv_date_end_filter is not, id equals
    // R.id.iv_date_end_filter and the message ends with its full name in
    // package:id/iv_date_end_filter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
