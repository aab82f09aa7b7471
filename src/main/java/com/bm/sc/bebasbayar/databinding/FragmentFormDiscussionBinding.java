/*
 * Wraps the fragment_form_discussion layout, whose root is a ScrollView, and exposes a send button
 * and three text inputs as typed fields. Inflating always goes through bind. bind fetches the four
 * children by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentFormDiscussionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText inputReason;

  @NonNull
  public final EditText inputSegment;

  @NonNull
  public final EditText inputSubject;

  /**
   * Assigns the views without any null checks; the guarantee that all four children exist comes
   * from bind, not from here.
   */
  public FragmentFormDiscussionBinding(@NonNull ScrollView rootView, @NonNull Button btnSend,
      @NonNull EditText inputReason, @NonNull EditText inputSegment,
      @NonNull EditText inputSubject) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputReason = inputReason;
    this.inputSegment = inputSegment;
    this.inputSubject = inputSubject;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_form_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormDiscussionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go in the order btn_send, input_reason, input_segment, input_subject. id always
    // holds the last id tried, which is the missing one whenever the block is left by a break.
    missingId: {
      id = R.ViewIds.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.ViewIds.input_reason;
      EditText inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      id = R.ViewIds.input_segment;
      EditText inputSegment = ViewBindings.findChildViewById(rootView, id);
      if (inputSegment == null) {
        break missingId;
      }

      id = R.ViewIds.input_subject;
      EditText inputSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputSubject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. Any other root type throws a
      // ClassCastException here, after all four children have been found.
      return new FragmentFormDiscussionBinding((ScrollView) rootView, btnSend, inputReason,
          inputSegment, inputSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
