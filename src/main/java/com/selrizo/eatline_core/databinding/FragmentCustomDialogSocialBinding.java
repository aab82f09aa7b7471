/*
 * Binds the views of a dialog layout whose root is a CardView holding a title text, a profile
 * image, a LinearLayout and two text views used as buttons. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an existing view
 * straight to bind. bind finds each child by ID once and returns an object that exposes them as
 * final fields, so later use of those fields does no further searching.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCustomDialogSocialBinding implements ViewBinding {
  public final CardView root;

  @NonNull
  public final AppCompatTextView btnDialogNegative;

  @NonNull
  public final AppCompatTextView btnDialogPositive;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final ShapeableImageView sivPhotoProfile;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  public FragmentCustomDialogSocialBinding(@NonNull CardView root,
      @NonNull AppCompatTextView btnDialogNegative, @NonNull AppCompatTextView btnDialogPositive,
      @NonNull LinearLayout layoutDialog, @NonNull ShapeableImageView sivPhotoProfile,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.root = root;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.layoutDialog = layoutDialog;
    this.sivPhotoProfile = sivPhotoProfile;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCustomDialogSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params;
    // attaching is done by hand below so that bind receives the inflated root itself, since
    // LayoutInflater returns the parent instead when asked to attach.
    View root = inflater.inflate(R.layout.fragment_custom_dialog_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves this labeled block with
    // id naming the first view not found; reaching the return means all five were found.
    missingId: {
      id = R.id_2.btnDialogNegative;
      AppCompatTextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id_2.btnDialogPositive;
      AppCompatTextView btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id_2.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id_2.sivPhotoProfile;
      ShapeableImageView sivPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (sivPhotoProfile == null) {
        break missingId;
      }

      id = R.id_2.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CardView; any other root type throws
      // ClassCastException.
      return new FragmentCustomDialogSocialBinding((CardView) rootView, btnDialogNegative,
          btnDialogPositive, layoutDialog, sivPhotoProfile, tvDialogTitle);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
