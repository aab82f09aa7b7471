/*
 * Turns the mail broadcast form layout into typed view references: a submit button, subject, text
 * and user-ID fields, and an attachment file label. inflate builds the tree from
 * R.layout.activity_mail_broadcast_add and calls bind. bind finds each child by ID in field order
 * and builds the instance. It throws a NullPointerException naming the first ID it cannot find, so
 * a caller either gets every view or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityMailBroadcastAddBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final EditText inputUserid;

  @NonNull
  public final TextView mailAttachmentFile;

  /**
   * Assigns the views as passed with no null checks; only instances made by bind are known to have
   * found every view.
   */
  public ActivityMailBroadcastAddBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText inputSubject, @NonNull EditText inputText, @NonNull EditText inputUserid,
      @NonNull TextView mailAttachmentFile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputSubject = inputSubject;
    this.inputText = inputText;
    this.inputUserid = inputUserid;
    this.mailAttachmentFile = mailAttachmentFile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailBroadcastAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailBroadcastAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mail_broadcast_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailBroadcastAddBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID before the null test, so a break carries the failing ID out of
    // the block. For example, a form lacking input_userid stops at the fourth lookup and reports
    // that name.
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

      id = R.ViewIds.input_userid;
      EditText inputUserid = ViewBindings.findChildViewById(rootView, id);
      if (inputUserid == null) {
        break missingId;
      }

      id = R.ViewIds.mail_attachment_file;
      TextView mailAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (mailAttachmentFile == null) {
        break missingId;
      }

      // Casting rootView to ScrollView assumes the layout's root is a ScrollView; any other root
      // type throws ClassCastException here after all lookups have succeeded.
      return new ActivityMailBroadcastAddBinding((ScrollView) rootView, btnSubmit, inputSubject,
          inputText, inputUserid, mailAttachmentFile);
    }
    // Converts the numeric ID to its resource name in package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
