/*
 * Wraps the inflated dialog_request_kategori layout and holds six of its child views as typed
 * final fields, among them an EditText and a MaterialButton. The inflate methods build the tree
 * and pass its root to bind. bind looks up each child by id and either returns an instance holding
 * all six or throws a NullPointerException naming the first one missing.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRequestKategoriBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final EditText edtRequest;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final LinearLayout lineRequest;

  @NonNull
  public final View vSpan;

  /**
   * info1 and info2 are both TextViews, so swapping them at the call in bind would still compile;
   * argument order must follow the parameter list.
   */
  public DialogRequestKategoriBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRequest, @NonNull EditText edtRequest, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull LinearLayout lineRequest, @NonNull View vSpan) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.edtRequest = edtRequest;
    this.info1 = info1;
    this.info2 = info2;
    this.lineRequest = lineRequest;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestKategoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestKategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, so root is the inflated
    // view even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_kategori, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestKategoriBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each check sets id before searching, so a break leaves it at the failed lookup. With
    // btn_request and edt_request found but info1 missing, the error names info1 and later ids are
    // not searched.
    missingId: {
      id = R.id.btn_request;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edt_request;
      EditText edtRequest = ViewBindings.findChildViewById(rootView, id);
      if (edtRequest == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.line_request;
      LinearLayout lineRequest = ViewBindings.findChildViewById(rootView, id);
      if (lineRequest == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, even though every
      // child lookup succeeded.
      return new DialogRequestKategoriBinding((ConstraintLayout) rootView, btnRequest, edtRequest,
          info1, info2, lineRequest, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
