/*
 * Wraps the inflated dialog_preview_image layout and holds four of its child views as typed final
 * fields, among them an ImageView named image and a CircularProgressIndicator. Inflation ends in
 * bind, which finds each view by id and either returns a full instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogPreviewImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final CircularProgressIndicator progressBar;

  public DialogPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView image, @NonNull RelativeLayout lytTop,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.lytTop = lytTop;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is attached below by addView when
    // asked, so root stays the inflated layout.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in the order close, image, lyt_top, progress_bar. If close and image are present
    // but lyt_top is absent, the break leaves id at R.id.lyt_top and progress_bar is never
    // searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogPreviewImageBinding((ConstraintLayout) rootView, close, image, lytTop,
          progressBar);
    }
    // This line is reached only through a break, so id always belongs to a view that was looked up
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
