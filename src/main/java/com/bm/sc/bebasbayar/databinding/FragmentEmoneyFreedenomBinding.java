/*
 * Holds typed references to the views of the fragment_emoney_freedenom layout so callers can use
 * them without looking each one up by id. inflate builds the view tree and hands it to bind. bind
 * resolves the seven required child ids in a fixed order and throws if any is absent; only when
 * all are found does it construct the binding. The constructor just stores the references, so
 * every field is final and non-null once an instance exists. getRoot returns the ConstraintLayout
 * at the top of the tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

public final class FragmentEmoneyFreedenomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTopUp;

  /**
   * Typed as the app's own NominalEditText, so the view with id input_nominal must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final TextView textWarn;

  @NonNull
  public final TextView transferNominalLabel;

  public FragmentEmoneyFreedenomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnTopUp,
      @NonNull NominalEditText inputNominal, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull LinearLayout llInputView, @NonNull TextView textWarn,
      @NonNull TextView transferNominalLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnTopUp = btnTopUp;
    this.inputNominal = inputNominal;
    this.ivCloseDialog = ivCloseDialog;
    this.llInputView = llInputView;
    this.textWarn = textWarn;
    this.transferNominalLabel = transferNominalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmoneyFreedenomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmoneyFreedenomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root from it. The
    // inflater itself never attaches, because attaching is decided separately below.
    View root = inflater.inflate(R.layout.fragment_emoney_freedenom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmoneyFreedenomBinding bind(@NonNull View rootView) {
    // Keeps the id currently being checked, so after a break it still names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block. Leaving the block means a required view
    // is missing, and the order of the checks decides which id is reported: if both btn_save and
    // text_warn are absent, only btn_save is named.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      AppCompatButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_input_view;
      LinearLayout llInputView = ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.text_warn;
      TextView textWarn = ViewBindings.findChildViewById(rootView, id);
      if (textWarn == null) {
        break missingId;
      }

      id = R.id.transfer_nominal_label;
      TextView transferNominalLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferNominalLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentEmoneyFreedenomBinding((ConstraintLayout) rootView, btnSave, btnTopUp,
          inputNominal, ivCloseDialog, llInputView, textWarn, transferNominalLabel);
    }
    // getResourceName turns the numeric id back into its package:type/name string, so the message
    // shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
