/*
 * Gives typed access to the views of the activity_kycverify_resume layout, so callers use fields
 * instead of repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id and throws if any is absent; otherwise it returns a
 * binding whose fields all hold views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityKycverifyResumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText inputBirthdate;

  @NonNull
  public final EditText inputIdcard;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView resumeDescTv;

  public ActivityKycverifyResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSend, @NonNull EditText inputBirthdate, @NonNull EditText inputIdcard,
      @NonNull EditText inputName, @NonNull TextView resumeDescTv) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputBirthdate = inputBirthdate;
    this.inputIdcard = inputIdcard;
    this.inputName = inputName;
    this.resumeDescTv = resumeDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycverifyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycverifyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the layout take its layout params
    // from parent without being added yet. Adding is done explicitly below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kycverify_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycverifyResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was not found. Lookups run in a fixed order and stop at the first miss. For example, if
    // btn_send is found but input_birthdate is not, control leaves with id equal to
    // R.ViewIds.input_birthdate.
    missingId: {
      id = R.ViewIds.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.ViewIds.input_birthdate;
      EditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.ViewIds.input_idcard;
      EditText inputIdcard = ViewBindings.findChildViewById(rootView, id);
      if (inputIdcard == null) {
        break missingId;
      }

      id = R.ViewIds.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.ViewIds.resume_desc_tv;
      TextView resumeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (resumeDescTv == null) {
        break missingId;
      }

      return new ActivityKycverifyResumeBinding((LinearLayout) rootView, btnSend, inputBirthdate,
          inputIdcard, inputName, resumeDescTv);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
