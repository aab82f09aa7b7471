/*
 * Binds the component_holder_cash_wd_denom layout and exposes a check box, a text view and the
 * ConstraintLayout root. The root is exposed twice, as rootView and as clBg. inflate builds the
 * layout and passes it to bind, which finds only the two children by id and throws naming the
 * first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentHolderCashWdDenomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUi;

  /**
   * Same object as rootView; bind assigns it from the root by casting, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvNominalDisplay;

  public ComponentHolderCashWdDenomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUi, @NonNull ConstraintLayout clBg, @NonNull TextView tvNominalDisplay) {
    this.rootView = rootView;
    this.cbUi = cbUi;
    this.clBg = clBg;
    this.tvNominalDisplay = tvNominalDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHolderCashWdDenomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHolderCashWdDenomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true with a null parent fails at addView, so that combination needs a
    // real parent.
    View root = inflater.inflate(R.layout.component_holder_cash_wd_denom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHolderCashWdDenomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_ui;
      CheckBox cbUi = ViewBindings.findChildViewById(rootView, id);
      if (cbUi == null) {
        break missingId;
      }

      // Taken from the root by casting, with no id lookup, so this entry can never trigger the
      // missing-view exception. A root that is not a ConstraintLayout throws ClassCastException
      // here instead.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.tv_nominal_display;
      TextView tvNominalDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalDisplay == null) {
        break missingId;
      }

      return new ComponentHolderCashWdDenomBinding((ConstraintLayout) rootView, cbUi, clBg,
          tvNominalDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
