/*
 * Binds the component_topup_gerai_alfa_nominal layout, whose root is a GridLayout holding the
 * single tv_sub_nominal_alfa text view. The inflate overloads build the grid and hand it to bind,
 * which checks that the text view exists and throws naming its ID if it does not.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTopupGeraiAlfaNominalBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final TextView tvSubNominalAlfa;

  public ComponentTopupGeraiAlfaNominalBinding(@NonNull GridLayout rootView,
      @NonNull TextView tvSubNominalAlfa) {
    // The constructor stores both views without checking them; bind is where their presence is
    // checked.
    this.rootView = rootView;
    this.tvSubNominalAlfa = tvSubNominalAlfa;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopupGeraiAlfaNominalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the grid is returned detached and keeps no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopupGeraiAlfaNominalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below attaches it, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.component_topup_gerai_alfa_nominal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopupGeraiAlfaNominalBinding bind(@NonNull View rootView) {
    int id;
    // There is one required child, so a break always means tv_sub_nominal_alfa is missing.
    missingId: {
      id = R.ViewIds.tv_sub_nominal_alfa;
      TextView tvSubNominalAlfa = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNominalAlfa == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type fails with ClassCastException.
      return new ComponentTopupGeraiAlfaNominalBinding((GridLayout) rootView, tvSubNominalAlfa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
