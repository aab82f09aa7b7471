/*
 * Gives typed access to the views of the dialog_note_cart layout: a ConstraintLayout root with two
 * MaterialButtons, a TextInputLayout wrapping a TextInputEditText, two TextViews and a plain View.
 * The one-argument inflate delegates to the three-argument form, which inflates the layout and
 * passes the root to bind. bind resolves all seven children and either builds the binding or
 * throws, so no field is ever null.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogNoteCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final TextView countLength;

  @NonNull
  public final TextInputEditText edtRequest;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextInputLayout lytNote;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup has succeeded, so all seven references are non-null.
   */
  private DialogNoteCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnRequest, @NonNull TextView countLength,
      @NonNull TextInputEditText edtRequest, @NonNull TextView info1, @NonNull TextInputLayout lytNote,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRequest = btnRequest;
    this.countLength = countLength;
    this.edtRequest = edtRequest;
    this.info1 = info1;
    this.lytNote = lytNote;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached and gets no layout params generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root itself;
    // it is then added by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCartBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that failed; for example, a missing count_length
    // stops at the third check, and the message names id/count_length even if later views are
    // missing too.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_request;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.count_length;
      TextView countLength = ViewBindings.findChildViewById(rootView, id);
      if (countLength == null) {
        break missingId;
      }

      id = R.id.edt_request;
      TextInputEditText edtRequest = ViewBindings.findChildViewById(rootView, id);
      if (edtRequest == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.lyt_note;
      TextInputLayout lytNote = ViewBindings.findChildViewById(rootView, id);
      if (lytNote == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a view of another
      // type that happens to contain these IDs.
      return new DialogNoteCartBinding((ConstraintLayout) rootView, btnCancel, btnRequest,
          countLength, edtRequest, info1, lytNote, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
