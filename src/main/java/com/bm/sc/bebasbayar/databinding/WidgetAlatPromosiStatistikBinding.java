/*
 * Binds the widget_alat_promosi_statistik layout, whose root is a LinearLayout holding one Button
 * and three TextViews with ids tv_active_friend, tv_registrant and tv_visitor. inflate builds the
 * tree and passes it to bind, which checks each child id in turn and throws a NullPointerException
 * naming the first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetAlatPromosiStatistikBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAjakteman;

  @NonNull
  public final TextView tvActiveFriend;

  @NonNull
  public final TextView tvRegistrant;

  @NonNull
  public final TextView tvVisitor;

  public WidgetAlatPromosiStatistikBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAjakteman, @NonNull TextView tvActiveFriend,
      @NonNull TextView tvRegistrant, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.btnAjakteman = btnAjakteman;
    this.tvActiveFriend = tvActiveFriend;
    this.tvRegistrant = tvRegistrant;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlatPromosiStatistikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlatPromosiStatistikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the layout root itself; addView
    // attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_alat_promosi_statistik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlatPromosiStatistikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these four lookups decides which id is reported when more than one child is
      // absent; id is assigned before each lookup so the message matches the failed one.
      id = R.id.btn_ajakteman;
      Button btnAjakteman = ViewBindings.findChildViewById(rootView, id);
      if (btnAjakteman == null) {
        break missingId;
      }

      id = R.id.tv_active_friend;
      TextView tvActiveFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFriend == null) {
        break missingId;
      }

      id = R.id.tv_registrant;
      TextView tvRegistrant = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrant == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type shows up as
      // ClassCastException and not as a missing view.
      return new WidgetAlatPromosiStatistikBinding((LinearLayout) rootView, btnAjakteman,
          tvActiveFriend, tvRegistrant, tvVisitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
