/*
 * Binds the views of the activity_bpjstk layout to typed final fields, so callers get them without
 * repeated lookups. The inflate methods inflate the layout and pass its root to bind, or a caller
 * can call bind on a root it already has. bind looks up nine views in a fixed order and builds the
 * binding only when every one is found. If any is missing, it throws with the name of the first
 * missing id, and getRoot returns the ScrollView root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class ActivityBpjstkBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind after a cast to ScrollView, so bind needs a root of that
   * type.
   */
  public final ScrollView rootView;

  @NonNull
  public final EditText bpjsFieldName;

  @NonNull
  public final SerialEditText bpjsFieldNohp;

  @NonNull
  public final EditText bpjsFieldNoktp;

  @NonNull
  public final EditText bpjsFieldTglLahir;

  @NonNull
  public final Button bpjsInqButton;

  @NonNull
  public final Button bpjsRegButton;

  @NonNull
  public final LinearLayout bpjsRegForm;

  @NonNull
  public final Button bpjsResetButton;

  @NonNull
  public final AspectImageView ivBpjstkBanner;

  public ActivityBpjstkBinding(@NonNull ScrollView rootView, @NonNull EditText bpjsFieldName,
      @NonNull SerialEditText bpjsFieldNohp, @NonNull EditText bpjsFieldNoktp,
      @NonNull EditText bpjsFieldTglLahir, @NonNull Button bpjsInqButton,
      @NonNull Button bpjsRegButton, @NonNull LinearLayout bpjsRegForm,
      @NonNull Button bpjsResetButton, @NonNull AspectImageView ivBpjstkBanner) {
    this.rootView = rootView;
    this.bpjsFieldName = bpjsFieldName;
    this.bpjsFieldNohp = bpjsFieldNohp;
    this.bpjsFieldNoktp = bpjsFieldNoktp;
    this.bpjsFieldTglLahir = bpjsFieldTglLahir;
    this.bpjsInqButton = bpjsInqButton;
    this.bpjsRegButton = bpjsRegButton;
    this.bpjsRegForm = bpjsRegForm;
    this.bpjsResetButton = bpjsResetButton;
    this.ivBpjstkBanner = ivBpjstkBanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityBpjstkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpjstkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // top view. Passing true to the inflater would return the parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bpjstk, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpjstkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view it was looking for,
    // which skips the return below.
    missingId: {
      id = R.ViewIds.bpjs_field_name;
      EditText bpjsFieldName = ViewBindings.findChildViewById(rootView, id);
      if (bpjsFieldName == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_field_nohp;
      SerialEditText bpjsFieldNohp = ViewBindings.findChildViewById(rootView, id);
      if (bpjsFieldNohp == null) {
        break missingId;
      }

      // For example, if the name and phone fields are found but this one is not, id stays at
      // bpjs_field_noktp and the message names that id. Later lookups are never tried, so only the
      // first missing view is reported.
      id = R.ViewIds.bpjs_field_noktp;
      EditText bpjsFieldNoktp = ViewBindings.findChildViewById(rootView, id);
      if (bpjsFieldNoktp == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_field_tgl_lahir;
      EditText bpjsFieldTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (bpjsFieldTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_inq_button;
      Button bpjsInqButton = ViewBindings.findChildViewById(rootView, id);
      if (bpjsInqButton == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_reg_button;
      Button bpjsRegButton = ViewBindings.findChildViewById(rootView, id);
      if (bpjsRegButton == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_reg_form;
      LinearLayout bpjsRegForm = ViewBindings.findChildViewById(rootView, id);
      if (bpjsRegForm == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_reset_button;
      Button bpjsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (bpjsResetButton == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bpjstk_banner;
      AspectImageView ivBpjstkBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBpjstkBanner == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned non-null views.
      return new ActivityBpjstkBinding((ScrollView) rootView, bpjsFieldName, bpjsFieldNohp,
          bpjsFieldNoktp, bpjsFieldTglLahir, bpjsInqButton, bpjsRegButton, bpjsRegForm,
          bpjsResetButton, ivBpjstkBanner);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
