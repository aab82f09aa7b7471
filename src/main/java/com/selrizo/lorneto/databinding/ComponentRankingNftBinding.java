/*
 * Gives typed access to the views of the component_ranking_nft layout: a root ConstraintLayout
 * with a nested ConstraintLayout, an ImageView, a LinearLayout, three TextViews and a plain View.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves all seven
 * children by id before building the binding through the constructor.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentRankingNftBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Kept as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View view1;

  public ComponentRankingNftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView image,
      @NonNull LinearLayout lineInfo, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvTransaction, @NonNull View view1) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.image = image;
    this.lineInfo = lineInfo;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvTransaction = tvTransaction;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRankingNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRankingNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout's root for bind. parent
    // only supplies layout parameters, and the view is added to it below when requested.
    View root = inflater.inflate(R.layout.component_ranking_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRankingNftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The first null lookup breaks out with id naming that child. Unlike the other two bindings
    // here, the root is used only as rootView, and no other field refers to it.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ComponentRankingNftBinding((ConstraintLayout) rootView, constraint, image,
          lineInfo, tvName, tvRank, tvTransaction, view1);
    }
    // Reached only via a break. For example, when view1 is absent, the message ends with its
    // resource name of the form package:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
