/*
 * Binds six child views under a LinearLayout root to typed fields: three ImageViews, a
 * SerialEditText from the app's widget package, a plain EditText and a RelativeLayout. Callers get
 * an instance from inflate, which inflates the layout and calls bind, or from bind on an existing
 * tree. bind looks the views up in field order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first missing id. A root that is
 * not a LinearLayout, or a view of the wrong class under a matched id, ends in ClassCastException.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class FragmentPlnpraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fflIdpel;

  @NonNull
  public final ImageView fflNominal;

  /**
   * Declared as SerialEditText, so the view under input_idpel must be that class or a subclass; a
   * plain EditText there fails the typed lookup in bind.
   */
  @NonNull
  public final SerialEditText inputIdpel;

  @NonNull
  public final EditText inputNominal;

  @NonNull
  public final RelativeLayout plnPanelPlnpra;

  @NonNull
  public final ImageView transactionImportIdpel;

  /**
   * Accepts any views without checks; only bind enforces that each one was found under its id.
   */
  public FragmentPlnpraBinding(@NonNull LinearLayout rootView, @NonNull ImageView fflIdpel,
      @NonNull ImageView fflNominal, @NonNull SerialEditText inputIdpel,
      @NonNull EditText inputNominal, @NonNull RelativeLayout plnPanelPlnpra,
      @NonNull ImageView transactionImportIdpel) {
    this.rootView = rootView;
    this.fflIdpel = fflIdpel;
    this.fflNominal = fflNominal;
    this.inputIdpel = inputIdpel;
    this.inputNominal = inputNominal;
    this.plnPanelPlnpra = plnPanelPlnpra;
    this.transactionImportIdpel = transactionImportIdpel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlnpraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlnpraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plnpra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlnpraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups run in sequence, and the first null breaks out with id naming that view. For
    // example, with ffl_nominal absent the error names ffl_nominal, and input_idpel onward are
    // never searched.
    missingId: {
      id = R.ViewIds.ffl_idpel;
      ImageView fflIdpel = ViewBindings.findChildViewById(rootView, id);
      if (fflIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_nominal;
      ImageView fflNominal = ViewBindings.findChildViewById(rootView, id);
      if (fflNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      SerialEditText inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      EditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.pln_panel_plnpra;
      RelativeLayout plnPanelPlnpra = ViewBindings.findChildViewById(rootView, id);
      if (plnPanelPlnpra == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      return new FragmentPlnpraBinding((LinearLayout) rootView, fflIdpel, fflNominal, inputIdpel,
          inputNominal, plnPanelPlnpra, transactionImportIdpel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
