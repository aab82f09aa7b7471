/*
 * Binds the fragment_passenger_history_plane layout to final fields. The root is a LinearLayout
 * with a header, a close icon, a search field and a passenger RecyclerView, plus a
 * ConstraintLayout named clEdit, til/tiet pairs for date, name, nik and title, and edit cancel and
 * save buttons. Either inflate overload ends in bind, which resolves all sixteen children by id
 * and hands them to the constructor. The object keeps only these references, and getRoot returns
 * the root for the caller to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * As a ViewBinding, callers can treat it like any other binding through getRoot.
 */
public final class FragmentPassengerHistoryPlaneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEditCancel;

  @NonNull
  public final AppCompatButton btnEditSave;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvPassengerHistory;

  /**
   * Typed as TextInputLayout, so only that class's methods are available on it; the edit text used
   * for searching is bound separately as tieSearch.
   */
  @NonNull
  public final TextInputLayout searchView;

  @NonNull
  public final TextInputEditText tieSearch;

  @NonNull
  public final TextInputEditText tietEditDate;

  @NonNull
  public final TextInputEditText tietEditName;

  @NonNull
  public final TextInputEditText tietEditNik;

  @NonNull
  public final TextInputEditText tietEditTitle;

  @NonNull
  public final TextInputLayout tilEditDate;

  @NonNull
  public final TextInputLayout tilEditName;

  @NonNull
  public final TextInputLayout tilEditNik;

  @NonNull
  public final TextInputLayout tilEditTitle;

  @NonNull
  public final TextView tvHeader;

  /**
   * The parameter order must match the call in bind. Several parameters share the type
   * TextInputEditText or TextInputLayout, so swapping two of them would still compile yet bind the
   * wrong view to a field.
   */
  public FragmentPassengerHistoryPlaneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEditCancel, @NonNull AppCompatButton btnEditSave,
      @NonNull ConstraintLayout clEdit, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull RecyclerView rvPassengerHistory, @NonNull TextInputLayout searchView,
      @NonNull TextInputEditText tieSearch, @NonNull TextInputEditText tietEditDate,
      @NonNull TextInputEditText tietEditName, @NonNull TextInputEditText tietEditNik,
      @NonNull TextInputEditText tietEditTitle, @NonNull TextInputLayout tilEditDate,
      @NonNull TextInputLayout tilEditName, @NonNull TextInputLayout tilEditNik,
      @NonNull TextInputLayout tilEditTitle, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnEditCancel = btnEditCancel;
    this.btnEditSave = btnEditSave;
    this.clEdit = clEdit;
    this.ivCloseDialog = ivCloseDialog;
    this.rvPassengerHistory = rvPassengerHistory;
    this.searchView = searchView;
    this.tieSearch = tieSearch;
    this.tietEditDate = tietEditDate;
    this.tietEditName = tietEditName;
    this.tietEditNik = tietEditNik;
    this.tietEditTitle = tietEditTitle;
    this.tilEditDate = tilEditDate;
    this.tilEditName = tilEditName;
    this.tilEditNik = tilEditNik;
    this.tilEditTitle = tilEditTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout params against.
   */
  @NonNull
  public static FragmentPassengerHistoryPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attachment, so the inflated root, not parent, comes
   * back and reaches bind. When attachToParent is true the root is added afterwards with addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentPassengerHistoryPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passenger_history_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves sixteen ids in a fixed order: the edit inputs go tiet date, name, nik, title and then
   * til date, name, nik, title, ending with tv_header. A null from any lookup breaks out at once
   * and skips every later check.
   */
  @NonNull
  public static FragmentPassengerHistoryPlaneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_edit_cancel;
      AppCompatButton btnEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_edit_save;
      AppCompatButton btnEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSave == null) {
        break missingId;
      }

      id = R.ViewIds.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.rv_passenger_history;
      RecyclerView rvPassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.search_view;
      TextInputLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The id tie_search is also looked up in the history binding, but the lookup is scoped to
      // rootView, so only the view in this layout is found.
      id = R.ViewIds.tie_search;
      TextInputEditText tieSearch = ViewBindings.findChildViewById(rootView, id);
      if (tieSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tiet_edit_date;
      TextInputEditText tietEditDate = ViewBindings.findChildViewById(rootView, id);
      if (tietEditDate == null) {
        break missingId;
      }

      id = R.ViewIds.tiet_edit_name;
      TextInputEditText tietEditName = ViewBindings.findChildViewById(rootView, id);
      if (tietEditName == null) {
        break missingId;
      }

      id = R.ViewIds.tiet_edit_nik;
      TextInputEditText tietEditNik = ViewBindings.findChildViewById(rootView, id);
      if (tietEditNik == null) {
        break missingId;
      }

      id = R.ViewIds.tiet_edit_title;
      TextInputEditText tietEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tietEditTitle == null) {
        break missingId;
      }

      id = R.ViewIds.til_edit_date;
      TextInputLayout tilEditDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEditDate == null) {
        break missingId;
      }

      id = R.ViewIds.til_edit_name;
      TextInputLayout tilEditName = ViewBindings.findChildViewById(rootView, id);
      if (tilEditName == null) {
        break missingId;
      }

      id = R.ViewIds.til_edit_nik;
      TextInputLayout tilEditNik = ViewBindings.findChildViewById(rootView, id);
      if (tilEditNik == null) {
        break missingId;
      }

      id = R.ViewIds.til_edit_title;
      TextInputLayout tilEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen views are non-null. The cast requires the root to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new FragmentPassengerHistoryPlaneBinding((LinearLayout) rootView, btnEditCancel,
          btnEditSave, clEdit, ivCloseDialog, rvPassengerHistory, searchView, tieSearch,
          tietEditDate, tietEditName, tietEditNik, tietEditTitle, tilEditDate, tilEditName,
          tilEditNik, tilEditTitle, tvHeader);
    }
    // Example: with the first eleven views present and til_edit_date absent, id still holds
    // R.ViewIds.til_edit_date, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids fails here, when the binding is created, rather than later
    // when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
