/*
 * Binds the dialog_bpjs_date_option layout, a LinearLayout root with two TextViews and a
 * RecyclerView. bind looks up the three children in order and either returns a binding with all of
 * them set or throws for the first one it cannot find.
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

public final class DialogBpjsDateOptionBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the LinearLayout type rather than a plain View.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView bpjsDisclaimer;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvDateUbpBpjs;

  public DialogBpjsDateOptionBinding(LinearLayout rootView,
      TextView bpjsDisclaimer, TextView btnSave,
      RecyclerView rvDateUbpBpjs) {
    this.rootView = rootView;
    this.bpjsDisclaimer = bpjsDisclaimer;
    this.btnSave = btnSave;
    this.rvDateUbpBpjs = rvDateUbpBpjs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBpjsDateOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBpjsDateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply layout params from parent
    // while the view stays unattached until the check below.
    View root = inflater.inflate(R.layout.dialog_bpjs_date_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBpjsDateOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, so the reported ID is the
      // earliest missing one in that order.
      id = R.id.bpjs_disclaimer;
      TextView bpjsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bpjsDisclaimer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_date_ubp_bpjs;
      RecyclerView rvDateUbpBpjs = ViewBindings.findChildViewById(rootView, id);
      if (rvDateUbpBpjs == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned non-null views.
      return new DialogBpjsDateOptionBinding((LinearLayout) rootView, bpjsDisclaimer, btnSave,
          rvDateUbpBpjs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
