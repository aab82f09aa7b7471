/*
 * Gives typed, final access to the views of the fragment_date_passenger layout: a save button, a
 * date picker, a close icon, a separator and a header. Both inflate overloads end in bind, which
 * can also be called on a root inflated elsewhere. bind either returns an instance with every
 * field set or throws, so callers never get a half-filled binding. getRoot returns the
 * ConstraintLayout root for the fragment or dialog to use as its content.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDatePassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final View separatorLast;

  @NonNull
  public final TextView tvHeader;

  public FragmentDatePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull DatePicker datePicker,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull View separatorLast,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.datePicker = datePicker;
    this.ivCloseDialog = ivCloseDialog;
    this.separatorLast = separatorLast;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; a non-null parent still supplies layout params. Attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_date_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's ID. If btn_save is found but
    // date_picker is absent, the exception names date_picker and the remaining three lookups are
    // skipped.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.separator_last;
      View separatorLast = ViewBindings.findChildViewById(rootView, id);
      if (separatorLast == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FragmentDatePassengerBinding((ConstraintLayout) rootView, btnSave, datePicker,
          ivCloseDialog, separatorLast, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
