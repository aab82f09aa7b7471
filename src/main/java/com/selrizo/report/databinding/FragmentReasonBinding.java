/*
 * Binds fragment_reason: a RecyclerView of reasons and two instruction TextViews. inflate builds
 * the tree, and bind finds rvReasons, tvIns and tvSubIns in that order. It returns a binding only
 * when all three exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.report.R;

public final class FragmentReasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Only the list container is bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvSubIns;

  public FragmentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReasons, @NonNull TextView tvIns, @NonNull TextView tvSubIns) {
    this.rootView = rootView;
    this.rvReasons = rvReasons;
    this.tvIns = tvIns;
    this.tvSubIns = tvSubIns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // All three lookups share one exit: any null breaks to the error path below, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvIns;
      TextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      id = R.id.tvSubIns;
      TextView tvSubIns = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIns == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the children have already been
      // matched by id above.
      return new FragmentReasonBinding((ConstraintLayout) rootView, rvReasons, tvIns, tvSubIns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
