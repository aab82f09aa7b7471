/*
 * Gives typed, final access to the views of the fragment_dialog_finish_kyc layout: a finish
 * button, an inner ConstraintLayout, an image and two TextViews, plus the root. Both inflate
 * overloads end in bind. bind looks up five child IDs in order and throws NullPointerException
 * naming the first one it cannot find. relativeLayout7 is not looked up but is the root itself, so
 * it and rootView are the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDialogFinishKycBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final ConstraintLayout constraintLayoutFinish;

  @NonNull
  public final ImageView imageViewProses;

  /**
   * Holds the same ConstraintLayout as rootView whenever the instance comes from bind.
   */
  @NonNull
  public final ConstraintLayout relativeLayout7;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  public FragmentDialogFinishKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull ConstraintLayout constraintLayoutFinish,
      @NonNull ImageView imageViewProses, @NonNull ConstraintLayout relativeLayout7,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.constraintLayoutFinish = constraintLayoutFinish;
    this.imageViewProses = imageViewProses;
    this.relativeLayout7 = relativeLayout7;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFinishKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFinishKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate keeps returning the layout root instead of parent, and bind requires
    // that root. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_finish_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFinishKycBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If btn_finish and constraint_layout_finish are found but imageViewProses is not, id still
    // names imageViewProses when the block is left, and the two TextViews are never looked up.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.constraint_layout_finish;
      ConstraintLayout constraintLayoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFinish == null) {
        break missingId;
      }

      id = R.id.imageViewProses;
      ImageView imageViewProses = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProses == null) {
        break missingId;
      }

      // The root is taken by casting rather than by a lookup, so this step never breaks out and
      // leaves id unchanged. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout relativeLayout7 = (ConstraintLayout) rootView;

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      return new FragmentDialogFinishKycBinding((ConstraintLayout) rootView, btnFinish,
          constraintLayoutFinish, imageViewProses, relativeLayout7, textView34, textView35);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
