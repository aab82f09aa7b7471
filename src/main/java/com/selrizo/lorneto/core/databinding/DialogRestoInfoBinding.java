/*
 * Binds the dialog_resto_info layout, a ConstraintLayout root with an ImageView, two
 * MaterialButtons, two TextViews and a plain View, to typed fields. The one-argument inflate calls
 * the three-argument form, which inflates the layout and passes its root to bind. bind resolves
 * the six children in order and throws on the first missing one, so a returned binding never holds
 * a null view.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRestoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRestoInfo;

  @NonNull
  public final MaterialButton mbBtnSolid;

  @NonNull
  public final MaterialButton mbBtnStroke;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  /**
   * Only bind reaches this constructor, after all six lookups succeed.
   */
  private DialogRestoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRestoInfo, @NonNull MaterialButton mbBtnSolid,
      @NonNull MaterialButton mbBtnStroke, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View view1) {
    this.rootView = rootView;
    this.ivRestoInfo = ivRestoInfo;
    this.mbBtnSolid = mbBtnSolid;
    this.mbBtnStroke = mbBtnStroke;
    this.subtitle = subtitle;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is added to parent afterwards when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoInfoBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written; if mb_btn_stroke and title are both absent, the block
    // breaks at the third check and the message names only mb_btn_stroke.
    missingId: {
      id = R.id.iv_resto_info;
      ImageView ivRestoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestoInfo == null) {
        break missingId;
      }

      id = R.id.mb_btn_solid;
      MaterialButton mbBtnSolid = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSolid == null) {
        break missingId;
      }

      id = R.id.mb_btn_stroke;
      MaterialButton mbBtnStroke = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnStroke == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type passes the ID checks but fails this
      // cast with ClassCastException.
      return new DialogRestoInfoBinding((ConstraintLayout) rootView, ivRestoInfo, mbBtnSolid,
          mbBtnStroke, subtitle, title, view1);
    }
    // Builds the readable resource name from whichever ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
