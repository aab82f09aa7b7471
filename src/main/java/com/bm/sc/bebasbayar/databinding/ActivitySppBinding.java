/*
 * Holds typed references to the views of the activity_spp layout, so callers reach them through
 * final fields instead of repeated id lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds twelve required child views by id and hands them, with the root, to
 * the constructor. It throws a NullPointerException naming the first id it cannot find, so a
 * binding exists only when every view is present, and the root must be a RelativeLayout because
 * bind casts it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivitySppBinding implements ViewBinding {
  /**
   * Top view of the layout, the same object bind received; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView fflIdpel;

  @NonNull
  public final ImageView fflProductCode;

  @NonNull
  public final ImageView fflSchoolName;

  @NonNull
  public final EditText inputIdpel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final EditText inputSchoolName;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final ImageView transactionImportIdpel;

  /**
   * Stores the views without looking anything up or checking them; bind is the path that makes
   * sure each one was found under the root.
   */
  public ActivitySppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset, @NonNull ImageView fflIdpel,
      @NonNull ImageView fflProductCode, @NonNull ImageView fflSchoolName,
      @NonNull EditText inputIdpel, @NonNull EditText inputProductCode,
      @NonNull EditText inputSchoolName, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull ImageView transactionImportIdpel) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.fflIdpel = fflIdpel;
    this.fflProductCode = fflProductCode;
    this.fflSchoolName = fflSchoolName;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.inputSchoolName = inputSchoolName;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.transactionImportIdpel = transactionImportIdpel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters for
    // parent without adding the view. Attaching through addView below keeps root pointing at the
    // inflated layout rather than at parent, which is what inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_spp, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null. For example, if
    // btn_reset and ffl_idpel were both absent, the break leaves id set to btn_reset and ffl_idpel
    // is never checked.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_idpel;
      ImageView fflIdpel = ViewBindings.findChildViewById(rootView, id);
      if (fflIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_product_code;
      ImageView fflProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_school_name;
      ImageView fflSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (fflSchoolName == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      EditText inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_school_name;
      EditText inputSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (inputSchoolName == null) {
        break missingId;
      }

      id = R.ViewIds.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySppBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, fflIdpel, fflProductCode, fflSchoolName, inputIdpel, inputProductCode,
          inputSchoolName, textView19, textView20, transactionImportIdpel);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as one
    // ending in id/btn_reset, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
