/*
 * Binds the fragment_approval_discussion layout, a LinearLayout root with a button and a text
 * input found under btn_save and input_reason. inflate builds the tree and passes it to bind,
 * which returns both views in one object or throws, naming the first id that is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentApprovalDiscussionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputReason;

  public FragmentApprovalDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText inputReason) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputReason = inputReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root; when attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_approval_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalDiscussionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Looked up only after btn_save was found, so when both views are absent the message names
      // btn_save.
      id = R.ViewIds.input_reason;
      EditText inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new FragmentApprovalDiscussionBinding((LinearLayout) rootView, btnSave, inputReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
