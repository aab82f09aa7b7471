/*
 * Binds the dialog_illustration_qris layout to typed fields: a process button, an image, a back
 * image and a nested toolbar ConstraintLayout, all under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind resolves the four children by id in turn and constructs the binding
 * only after every lookup succeeds.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogIllustrationQrisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a ConstraintLayout found by id inside the root, so it is a separate view from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  public DialogIllustrationQrisBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProcess, @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.image = image;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIllustrationQrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIllustrationQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_illustration_qris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attaching was asked for, the returned binding wraps the
    // root as it sits in parent.
    return bind(root);
  }

  @NonNull
  public static DialogIllustrationQrisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to ConstraintLayout on assignment; a
      // view with this id of another class would fail that implicit cast.
      id = R.Id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogIllustrationQrisBinding((ConstraintLayout) rootView, btnProcess, image,
          ivBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
