/*
 * Binds the dialog_nft_update_code layout, whose eighteen children include two buttons, an edit
 * text with its input layout, four image views, seven text views, a card, two nested layouts and a
 * plain view. inflate builds the tree and passes its root to bind. bind looks up each child in a
 * fixed order, throws on the first one absent, and otherwise passes the root and all eighteen
 * views to the constructor. The public final fields then let callers work with any of these views
 * directly, and getRoot returns the top ConstraintLayout.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogNftUpdateCodeBinding implements ViewBinding {
  /**
   * The top view, set by casting bind's argument. It is a different object from lytInfoEdit, which
   * is a second ConstraintLayout found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Found by its own lookup like every other child; bind does not check which views it contains.
   */
  @NonNull
  public final CardView cvInfoEdit;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icValidCapital;

  @NonNull
  public final ImageView icValidNumber;

  @NonNull
  public final ImageView icValidText;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextInputLayout lytCode;

  /**
   * Looked up by ID under the root and typed as ConstraintLayout, so a view with this ID of
   * another class would fail the assignment inside findChildViewById's generic return.
   */
  @NonNull
  public final ConstraintLayout lytInfoEdit;

  /**
   * Typed as LinearLayoutCompat, the AppCompat linear layout, not android.widget.LinearLayout, so
   * the view with this ID must be an instance of that class.
   */
  @NonNull
  public final LinearLayoutCompat lytInfoValid;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValidCapital;

  @NonNull
  public final TextView tvValidNumber;

  @NonNull
  public final TextView tvValidText;

  /**
   * Declared as plain View, so any view class carrying the view1 ID is accepted.
   */
  @NonNull
  public final View view1;

  public DialogNftUpdateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext,
      @NonNull CardView cvInfoEdit, @NonNull TextInputEditText edtCode, @NonNull ImageView icInfo,
      @NonNull ImageView icValidCapital, @NonNull ImageView icValidNumber,
      @NonNull ImageView icValidText, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextInputLayout lytCode, @NonNull ConstraintLayout lytInfoEdit,
      @NonNull LinearLayoutCompat lytInfoValid, @NonNull TextView title,
      @NonNull TextView tvValidCapital, @NonNull TextView tvValidNumber,
      @NonNull TextView tvValidText, @NonNull View view1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cvInfoEdit = cvInfoEdit;
    this.edtCode = edtCode;
    this.icInfo = icInfo;
    this.icValidCapital = icValidCapital;
    this.icValidNumber = icValidNumber;
    this.icValidText = icValidText;
    this.info1 = info1;
    this.info2 = info2;
    this.lytCode = lytCode;
    this.lytInfoEdit = lytInfoEdit;
    this.lytInfoValid = lytInfoValid;
    this.title = title;
    this.tvValidCapital = tvValidCapital;
    this.tvValidNumber = tvValidNumber;
    this.tvValidText = tvValidText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNftUpdateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftUpdateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind must cast. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_nft_update_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftUpdateCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if only tv_valid_text is absent, the first sixteen lookups succeed, the seventeenth
    // breaks with id set to R.id.tv_valid_text, and view1 is never looked up. Only that one ID
    // appears in the message.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_info_edit;
      CardView cvInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoEdit == null) {
        break missingId;
      }

      id = R.id.edt_code;
      TextInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_valid_capital;
      ImageView icValidCapital = ViewBindings.findChildViewById(rootView, id);
      if (icValidCapital == null) {
        break missingId;
      }

      id = R.id.ic_valid_number;
      ImageView icValidNumber = ViewBindings.findChildViewById(rootView, id);
      if (icValidNumber == null) {
        break missingId;
      }

      id = R.id.ic_valid_text;
      ImageView icValidText = ViewBindings.findChildViewById(rootView, id);
      if (icValidText == null) {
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

      id = R.id.lyt_code;
      TextInputLayout lytCode = ViewBindings.findChildViewById(rootView, id);
      if (lytCode == null) {
        break missingId;
      }

      id = R.id.lyt_info_edit;
      ConstraintLayout lytInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoEdit == null) {
        break missingId;
      }

      id = R.id.lyt_info_valid;
      LinearLayoutCompat lytInfoValid = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoValid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_valid_capital;
      TextView tvValidCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvValidCapital == null) {
        break missingId;
      }

      id = R.id.tv_valid_number;
      TextView tvValidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValidNumber == null) {
        break missingId;
      }

      id = R.id.tv_valid_text;
      TextView tvValidText = ViewBindings.findChildViewById(rootView, id);
      if (tvValidText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast to ConstraintLayout is the
      // last check, so a wrong root class still costs the full search first.
      return new DialogNftUpdateCodeBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          cvInfoEdit, edtCode, icInfo, icValidCapital, icValidNumber, icValidText, info1, info2,
          lytCode, lytInfoEdit, lytInfoValid, title, tvValidCapital, tvValidNumber, tvValidText,
          view1);
    }
    // id is the ID of the lookup that broke out. getResourceName expands it to a package:id/entry
    // string, which is appended to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
