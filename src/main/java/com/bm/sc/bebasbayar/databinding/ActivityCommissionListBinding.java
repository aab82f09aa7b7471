/*
 * Binds the views of the commission list screen layout, a recycler view plus a print action
 * button, to typed fields. inflate builds R.layout.activity_commission_list and passes its root to
 * bind. bind finds both children by id, first btn_print and then commission_recycler_container,
 * and throws with the first missing one's name if either is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityCommissionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnPrint;

  @NonNull
  public final RecyclerView commissionRecyclerContainer;

  /**
   * Holds references only. bind supplies them after confirming both were found, with the root cast
   * to RelativeLayout.
   */
  public ActivityCommissionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnPrint,
      @NonNull RecyclerView commissionRecyclerContainer) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.commissionRecyclerContainer = commissionRecyclerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always works on the layout's own root. Attaching to a
    // non-null parent is done separately when requested.
    View root = inflater.inflate(R.layout.activity_commission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btn_print is absent, the block exits before commission_recycler_container is looked up,
    // and btn_print is the id reported.
    missingId: {
      id = R.id.btn_print;
      FloatingActionButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.commission_recycler_container;
      RecyclerView commissionRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionRecyclerContainer == null) {
        break missingId;
      }

      return new ActivityCommissionListBinding((RelativeLayout) rootView, btnPrint,
          commissionRecyclerContainer);
    }
    // The id left by the break becomes a resource name in the NullPointerException message, so the
    // failure names which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
