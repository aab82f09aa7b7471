/*
 * Binds the fragment_list_telkomsel_area layout under a ConstraintLayout root. The bound views are
 * a plain View under constraintLayout3, a RecyclerView and a label text. inflate creates the views
 * and passes them to bind. bind looks up the three ids in order and throws NullPointerException
 * with the name of the first one it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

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

import com.bm.sc.bebasbayar.R;

public final class FragmentListTelkomselAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as View, so any view class under this id binds. Callers that need layout-specific
   * methods must cast it themselves.
   */
  @NonNull
  public final View constraintLayout3;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextView tvLabel;

  public FragmentListTelkomselAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View constraintLayout3, @NonNull RecyclerView rvProvider,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.rvProvider = rvProvider;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTelkomselAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTelkomselAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_telkomsel_area, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTelkomselAreaBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is constraintLayout3, rv_provider, tv_label. When more than one is absent,
    // the message names the earliest in that order.
    missingId: {
      id = R.ViewIds.constraintLayout3;
      View constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_provider;
      RecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentListTelkomselAreaBinding((ConstraintLayout) rootView, constraintLayout3,
          rvProvider, tvLabel);
    }
    // id holds the failing id, because each step sets it before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
