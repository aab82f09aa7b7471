/*
 * Gives typed access to the seven required child views of the activity_text_trx layout, whose root
 * must be a RelativeLayout. Both inflate overloads end in bind. bind finds each child by ID in
 * field order and fails with a NullPointerException naming the first ID it cannot find. The
 * finished binding holds final references to the views found then.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityTextTrxBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actTxtIndosat;

  @NonNull
  public final RecyclerView actTxtRecycler;

  @NonNull
  public final TextView actTxtTelkomsel;

  @NonNull
  public final TextView actTxtXl;

  /**
   * Typed as the FloatingActionButton from the com.getbase package, not the Material one, so its
   * methods are that library's.
   */
  @NonNull
  public final FloatingActionButton btnPrint;

  @NonNull
  public final LinearLayout txtListProduct;

  @NonNull
  public final LinearLayout txtListProductTable;

  /**
   * Copies the references unchecked; bind only calls it after every lookup returned a view.
   */
  public ActivityTextTrxBinding(@NonNull RelativeLayout rootView, @NonNull TextView actTxtIndosat,
      @NonNull RecyclerView actTxtRecycler, @NonNull TextView actTxtTelkomsel,
      @NonNull TextView actTxtXl, @NonNull FloatingActionButton btnPrint,
      @NonNull LinearLayout txtListProduct, @NonNull LinearLayout txtListProductTable) {
    this.rootView = rootView;
    this.actTxtIndosat = actTxtIndosat;
    this.actTxtRecycler = actTxtRecycler;
    this.actTxtTelkomsel = actTxtTelkomsel;
    this.actTxtXl = actTxtXl;
    this.btnPrint = btnPrint;
    this.txtListProduct = txtListProduct;
    this.txtListProductTable = txtListProductTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextTrxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; a
    // non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_text_trx, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTrxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed check jumps out of this block to the error code, with id still holding the ID just
    // tried. For example, if btn_print is missing, the first four lookups pass, the fifth breaks,
    // and the two container lookups after it never run.
    missingId: {
      id = R.ViewIds.act_txt_indosat;
      TextView actTxtIndosat = ViewBindings.findChildViewById(rootView, id);
      if (actTxtIndosat == null) {
        break missingId;
      }

      id = R.ViewIds.act_txt_recycler;
      RecyclerView actTxtRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actTxtRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.act_txt_telkomsel;
      TextView actTxtTelkomsel = ViewBindings.findChildViewById(rootView, id);
      if (actTxtTelkomsel == null) {
        break missingId;
      }

      id = R.ViewIds.act_txt_xl;
      TextView actTxtXl = ViewBindings.findChildViewById(rootView, id);
      if (actTxtXl == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      FloatingActionButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.txt_list_product;
      LinearLayout txtListProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtListProduct == null) {
        break missingId;
      }

      id = R.ViewIds.txt_list_product_table;
      LinearLayout txtListProductTable = ViewBindings.findChildViewById(rootView, id);
      if (txtListProductTable == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTextTrxBinding((RelativeLayout) rootView, actTxtIndosat, actTxtRecycler,
          actTxtTelkomsel, actTxtXl, btnPrint, txtListProduct, txtListProductTable);
    }
    // The failing ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
