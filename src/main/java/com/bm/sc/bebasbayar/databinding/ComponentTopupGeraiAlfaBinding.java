/*
 * Gives typed access to the component_topup_gerai_alfa layout: a root LinearLayout holding the
 * line_info_topup_alfa container, the rv_sub_nominal_alfa RecyclerView and two text views for the
 * gerai label and the top-up number. Inflation always goes through bind, which resolves the four
 * children in order and throws on the first that is missing. The RecyclerView is only exposed, so
 * any adapter or layout manager must be set up elsewhere.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTopupGeraiAlfaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineInfoTopupAlfa;

  @NonNull
  public final RecyclerView rvSubNominalAlfa;

  @NonNull
  public final TextView tvGeraiInstLabel;

  @NonNull
  public final TextView tvNumberTopup;

  public ComponentTopupGeraiAlfaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineInfoTopupAlfa, @NonNull RecyclerView rvSubNominalAlfa,
      @NonNull TextView tvGeraiInstLabel, @NonNull TextView tvNumberTopup) {
    // No checks are made here; the references are only guaranteed when they come from bind.
    this.rootView = rootView;
    this.lineInfoTopupAlfa = lineInfoTopupAlfa;
    this.rvSubNominalAlfa = rvSubNominalAlfa;
    this.tvGeraiInstLabel = tvGeraiInstLabel;
    this.tvNumberTopup = tvNumberTopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopupGeraiAlfaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopupGeraiAlfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done once below, and attachToParent set to
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.component_topup_gerai_alfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopupGeraiAlfaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run line_info_topup_alfa, rv_sub_nominal_alfa, tv_gerai_inst_label,
    // tv_number_topup, with id updated before each. If the RecyclerView is absent, the break
    // follows its lookup, so the message names rv_sub_nominal_alfa and the two text views are not
    // looked up.
    missingId: {
      id = R.ViewIds.line_info_topup_alfa;
      LinearLayout lineInfoTopupAlfa = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTopupAlfa == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sub_nominal_alfa;
      RecyclerView rvSubNominalAlfa = ViewBindings.findChildViewById(rootView, id);
      if (rvSubNominalAlfa == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gerai_inst_label;
      TextView tvGeraiInstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeraiInstLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_number_topup;
      TextView tvNumberTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTopup == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new ComponentTopupGeraiAlfaBinding((LinearLayout) rootView, lineInfoTopupAlfa,
          rvSubNominalAlfa, tvGeraiInstLabel, tvNumberTopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
