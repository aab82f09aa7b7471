/*
 * Binds the component_cashback_report1 layout, a LinearLayout root with four TextViews, to typed
 * fields. inflate creates the view tree detached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the four TextViews by id in a fixed order and keeps id set to the
 * one being searched, so the first absent view can be named in the exception.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentCashbackReport1Binding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance, and it is the view that is
   * added to the parent when attaching.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView cbDatetime;

  @NonNull
  public final TextView cbIdpel;

  @NonNull
  public final TextView cbName;

  @NonNull
  public final TextView cbNominal;

  public ComponentCashbackReport1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cbDatetime, @NonNull TextView cbIdpel, @NonNull TextView cbName,
      @NonNull TextView cbNominal) {
    this.rootView = rootView;
    this.cbDatetime = cbDatetime;
    this.cbIdpel = cbIdpel;
    this.cbName = cbName;
    this.cbNominal = cbNominal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCashbackReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCashbackReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_cashback_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCashbackReport1Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.ViewIds.cb_datetime;
      TextView cbDatetime = ViewBindings.findChildViewById(rootView, id);
      if (cbDatetime == null) {
        break missingId;
      }

      id = R.ViewIds.cb_idpel;
      TextView cbIdpel = ViewBindings.findChildViewById(rootView, id);
      if (cbIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.cb_name;
      TextView cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      id = R.ViewIds.cb_nominal;
      TextView cbNominal = ViewBindings.findChildViewById(rootView, id);
      if (cbNominal == null) {
        break missingId;
      }

      return new ComponentCashbackReport1Binding((LinearLayout) rootView, cbDatetime, cbIdpel,
          cbName, cbNominal);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
