/*
 * Binds a scrolling layout with a button, a list and a text to typed fields. inflate reads
 * R.layout.widget_trx_cross_selling and passes the root to bind. bind finds btn_check, cs_list and
 * cs_text among the root's children before building the binding. A missing child stops the lookups
 * and raises an exception with that child's resource name. getRoot returns the NestedScrollView.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetTrxCrossSellingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCheck;

  /**
   * csList is the RecyclerView exactly as found in the layout; this binding sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView csList;

  @NonNull
  public final TextView csText;

  public WidgetTrxCrossSellingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCheck,
      @NonNull RecyclerView csList, @NonNull TextView csText) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.csList = csList;
    this.csText = csText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrxCrossSellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrxCrossSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated layout root, never parent, because the inflater is told
    // not to attach.
    View root = inflater.inflate(R.layout.widget_trx_cross_selling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrxCrossSellingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // Reached only after btn_check was found; a null here leaves id as the cs_list id.
      id = R.ViewIds.cs_list;
      RecyclerView csList = ViewBindings.findChildViewById(rootView, id);
      if (csList == null) {
        break missingId;
      }

      id = R.ViewIds.cs_text;
      TextView csText = ViewBindings.findChildViewById(rootView, id);
      if (csText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new WidgetTrxCrossSellingBinding((NestedScrollView) rootView, btnCheck, csList,
          csText);
    }
    // The lookup failure is reported as a NullPointerException carrying the resource name, not as
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
