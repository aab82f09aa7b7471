/*
 * Keeps typed references to the seven child views of the component_content_review_resto layout,
 * whose root is a RelativeLayout. Either inflate overload creates the tree and passes its root to
 * bind. bind finds the children by ID in declaration order and builds the binding only when all of
 * them exist; otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class ComponentContentReviewRestoBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; bind casts the view it receives to RelativeLayout
   * to fill this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChipGroup cgReviewResto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnSend;

  @NonNull
  public final MaterialButton mbReviewResto;

  @NonNull
  public final RecyclerView rvEmojiRate;

  @NonNull
  public final TextInputEditText tieReviewResto;

  @NonNull
  public final TextView tvNameReviewResto;

  /**
   * Assigns the given views without checking them, so the non-null guarantee comes from bind, not
   * from this constructor.
   */
  public ComponentContentReviewRestoBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup cgReviewResto, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineBtnSend, @NonNull MaterialButton mbReviewResto,
      @NonNull RecyclerView rvEmojiRate, @NonNull TextInputEditText tieReviewResto,
      @NonNull TextView tvNameReviewResto) {
    this.rootView = rootView;
    this.cgReviewResto = cgReviewResto;
    this.ivBack = ivBack;
    this.lineBtnSend = lineBtnSend;
    this.mbReviewResto = mbReviewResto;
    this.rvEmojiRate = rvEmojiRate;
    this.tieReviewResto = tieReviewResto;
    this.tvNameReviewResto = tvNameReviewResto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves the new root detached.
   */
  @NonNull
  public static ComponentContentReviewRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContentReviewRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself; the parent, if
    // given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.component_content_review_resto, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching the view must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContentReviewRestoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup first records its ID in id; if cg_review_resto is present but iv_back is not,
      // the break leaves id as R.id.iv_back and the message names that view.
      id = R.id.cg_review_resto;
      ChipGroup cgReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (cgReviewResto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_btn_send;
      LinearLayout lineBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSend == null) {
        break missingId;
      }

      id = R.id.mb_review_resto;
      MaterialButton mbReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (mbReviewResto == null) {
        break missingId;
      }

      id = R.id.rv_emoji_rate;
      RecyclerView rvEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRate == null) {
        break missingId;
      }

      id = R.id.tie_review_resto;
      TextInputEditText tieReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (tieReviewResto == null) {
        break missingId;
      }

      id = R.id.tv_name_review_resto;
      TextView tvNameReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReviewResto == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new ComponentContentReviewRestoBinding((RelativeLayout) rootView, cgReviewResto, ivBack,
          lineBtnSend, mbReviewResto, rvEmojiRate, tieReviewResto, tvNameReviewResto);
    }
    // Gives the full name, for example com.selrizo.lorneto:id/iv_back, in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
