/*
 * Binds fragment_subreason: a MaterialButton, an EditText, a RadioGroup, two TextViews and a
 * WebView. bind resolves the six views in field order and returns a binding only if all are
 * present. The first absent view stops the search and is named in a NullPointerException.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.report.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSubreasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etMiscReason;

  /**
   * Bound as the group only; its individual radio buttons are not fields and must be reached
   * through the group.
   */
  @NonNull
  public final RadioGroup rgSubreason;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIns;

  /**
   * Bound like the other children; the binding does not load any content into it.
   */
  @NonNull
  public final WebView wvDesc;

  /**
   * Argument order matches the field order, which bind follows when it calls this constructor.
   */
  public FragmentSubreasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull EditText etMiscReason,
      @NonNull RadioGroup rgSubreason, @NonNull TextView tvDesc, @NonNull TextView tvIns,
      @NonNull WebView wvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMiscReason = etMiscReason;
    this.rgSubreason = rgSubreason;
    this.tvDesc = tvDesc;
    this.tvIns = tvIns;
    this.wvDesc = wvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubreasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubreasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subreason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubreasonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Worked case: if btnNext, etMiscReason and rgSubreason are found but tvDesc is absent, the
    // break happens with id equal to R.id.tvDesc, and tvIns and wvDesc are never searched.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMiscReason;
      EditText etMiscReason = ViewBindings.findChildViewById(rootView, id);
      if (etMiscReason == null) {
        break missingId;
      }

      id = R.id.rgSubreason;
      RadioGroup rgSubreason = ViewBindings.findChildViewById(rootView, id);
      if (rgSubreason == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIns;
      TextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      id = R.id.wvDesc;
      WebView wvDesc = ViewBindings.findChildViewById(rootView, id);
      if (wvDesc == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentSubreasonBinding((ConstraintLayout) rootView, btnNext, etMiscReason,
          rgSubreason, tvDesc, tvIns, wvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
