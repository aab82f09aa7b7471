/*
 * Turns the mail complaint form layout into typed view references: a submit button, subject and
 * text fields, an attachment file label and a placeholder list. inflate builds the tree from
 * R.layout.activity_mail_complaint_add and hands it to bind. bind resolves each child by ID in
 * field order and returns a new instance. A missing ID ends binding with a NullPointerException
 * that names it. The fields are final and public, so callers read views straight from the
 * instance.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityMailComplaintAddBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView mailAttachmentFile;

  /**
   * A RecyclerView whose adapter and layout manager are not set here; the caller supplies them
   * before items appear.
   */
  @NonNull
  public final RecyclerView mailContentPlaceholders;

  public ActivityMailComplaintAddBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText inputSubject, @NonNull EditText inputText,
      @NonNull TextView mailAttachmentFile, @NonNull RecyclerView mailContentPlaceholders) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputSubject = inputSubject;
    this.inputText = inputText;
    this.mailAttachmentFile = mailAttachmentFile;
    this.mailContentPlaceholders = mailContentPlaceholders;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailComplaintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailComplaintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; when attachToParent is true, the root is
    // added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mail_complaint_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailComplaintAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early keeps the failing ID. For example,
    // if mail_content_placeholders is missing, four lookups pass, the fifth breaks, and the
    // message names mail_content_placeholders.
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.input_subject;
      EditText inputSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputSubject == null) {
        break missingId;
      }

      id = R.ViewIds.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.ViewIds.mail_attachment_file;
      TextView mailAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (mailAttachmentFile == null) {
        break missingId;
      }

      id = R.ViewIds.mail_content_placeholders;
      RecyclerView mailContentPlaceholders = ViewBindings.findChildViewById(rootView, id);
      if (mailContentPlaceholders == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type passes every lookup and then fails here
      // with ClassCastException.
      return new ActivityMailComplaintAddBinding((ScrollView) rootView, btnSubmit, inputSubject,
          inputText, mailAttachmentFile, mailContentPlaceholders);
    }
    // getResourceName maps id to its package:type/entry name so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
