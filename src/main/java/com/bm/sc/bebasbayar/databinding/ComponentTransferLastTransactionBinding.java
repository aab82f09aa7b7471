/*
 * Binds the component_transfer_last_transaction layout into a holder of four views plus the root.
 * inflate creates the tree, optionally attaches it, then calls bind. bind first takes the root
 * itself as tabParentLayout and then requires three children: tf_last_trx_bankname,
 * tf_last_trx_name and tf_last_trx_time. If any of them is absent, bind throws with that id's
 * resource name and no holder is built.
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

public final class ComponentTransferLastTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabParentLayout;

  @NonNull
  public final TextView tfLastTrxBankname;

  @NonNull
  public final TextView tfLastTrxName;

  @NonNull
  public final TextView tfLastTrxTime;

  /**
   * Assigns the views without checks; bind supplies non-null views, and tabParentLayout is the
   * same object as rootView.
   */
  public ComponentTransferLastTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabParentLayout, @NonNull TextView tfLastTrxBankname,
      @NonNull TextView tfLastTrxName, @NonNull TextView tfLastTrxTime) {
    this.rootView = rootView;
    this.tabParentLayout = tabParentLayout;
    this.tfLastTrxBankname = tfLastTrxBankname;
    this.tfLastTrxName = tfLastTrxName;
    this.tfLastTrxTime = tfLastTrxTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTransferLastTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTransferLastTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so the root can be added manually below; the parent is still used for
    // layout parameters when given.
    View root = inflater.inflate(R.layout.component_transfer_last_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTransferLastTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup runs.
      LinearLayout tabParentLayout = (LinearLayout) rootView;

      // id is set before each lookup so that, if the lookup returns null, the throw below reports
      // this id; the first absent child in this order is the one named.
      id = R.id.tf_last_trx_bankname;
      TextView tfLastTrxBankname = ViewBindings.findChildViewById(rootView, id);
      if (tfLastTrxBankname == null) {
        break missingId;
      }

      id = R.id.tf_last_trx_name;
      TextView tfLastTrxName = ViewBindings.findChildViewById(rootView, id);
      if (tfLastTrxName == null) {
        break missingId;
      }

      id = R.id.tf_last_trx_time;
      TextView tfLastTrxTime = ViewBindings.findChildViewById(rootView, id);
      if (tfLastTrxTime == null) {
        break missingId;
      }

      return new ComponentTransferLastTransactionBinding((LinearLayout) rootView, tabParentLayout,
          tfLastTrxBankname, tfLastTrxName, tfLastTrxTime);
    }
    // Resolves the failing id into its resource name, for example one ending in
    // id/tf_last_trx_time when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
