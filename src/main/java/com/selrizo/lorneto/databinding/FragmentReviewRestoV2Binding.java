/*
 * Wraps the fragment_review_resto_v2 layout in an object whose final fields point at its root
 * ConstraintLayout and at 27 child views, so callers use typed references instead of repeated
 * lookups. The inflate methods turn the layout resource into a view tree and pass its root to
 * bind. bind can also be called on a tree inflated elsewhere. bind resolves each id in a fixed
 * order and either builds the instance through the constructor or throws, naming the first id it
 * could not find. Once built, nothing changes: the fields are final and getRoot only hands back
 * the root for the caller to display.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentReviewRestoV2Binding implements ViewBinding {
  /**
   * Root of the layout; bind stores the view it was given here after casting it to
   * ConstraintLayout, so a layout with any other root type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHideNameUser;

  @NonNull
  public final ChipGroup cgReviewResto;

  @NonNull
  public final ConstraintLayout clInfoMerchant;

  @NonNull
  public final ConstraintLayout clReviewed;

  @NonNull
  public final ConstraintLayout clStateReview;

  @NonNull
  public final CardView cvInfoMenu;

  @NonNull
  public final CardView cvInfoReviewed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIlustration;

  @NonNull
  public final TextView lbl1;

  @NonNull
  public final TextView lbl2;

  @NonNull
  public final TextView lbl3;

  @NonNull
  public final LinearLayout lineBtnSend;

  @NonNull
  public final LinearLayout lytReview;

  @NonNull
  public final MaterialButton mbBackToHome;

  @NonNull
  public final MaterialButton mbReviewResto;

  @NonNull
  public final RecyclerView rvEmojiRate;

  @NonNull
  public final RecyclerView rvEmojiRated;

  @NonNull
  public final TextInputEditText tieReviewResto;

  @NonNull
  public final TextView tvInfoMenu;

  @NonNull
  public final TextView tvInfoReviewed;

  @NonNull
  public final TextView tvMsgReviewed;

  @NonNull
  public final TextView tvNameMerchant;

  @NonNull
  public final TextView tvNameResto;

  @NonNull
  public final TextView tvRatingReviewed;

  @NonNull
  public final View vSpacer;

  @NonNull
  public final View vSpacer2;

  public FragmentReviewRestoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHideNameUser, @NonNull ChipGroup cgReviewResto,
      @NonNull ConstraintLayout clInfoMerchant, @NonNull ConstraintLayout clReviewed,
      @NonNull ConstraintLayout clStateReview, @NonNull CardView cvInfoMenu,
      @NonNull CardView cvInfoReviewed, @NonNull ImageView ivClose, @NonNull ImageView ivIlustration,
      @NonNull TextView lbl1, @NonNull TextView lbl2, @NonNull TextView lbl3,
      @NonNull LinearLayout lineBtnSend, @NonNull LinearLayout lytReview,
      @NonNull MaterialButton mbBackToHome, @NonNull MaterialButton mbReviewResto,
      @NonNull RecyclerView rvEmojiRate, @NonNull RecyclerView rvEmojiRated,
      @NonNull TextInputEditText tieReviewResto, @NonNull TextView tvInfoMenu,
      @NonNull TextView tvInfoReviewed, @NonNull TextView tvMsgReviewed,
      @NonNull TextView tvNameMerchant, @NonNull TextView tvNameResto,
      @NonNull TextView tvRatingReviewed, @NonNull View vSpacer, @NonNull View vSpacer2) {
    this.rootView = rootView;
    this.cbHideNameUser = cbHideNameUser;
    this.cgReviewResto = cgReviewResto;
    this.clInfoMerchant = clInfoMerchant;
    this.clReviewed = clReviewed;
    this.clStateReview = clStateReview;
    this.cvInfoMenu = cvInfoMenu;
    this.cvInfoReviewed = cvInfoReviewed;
    this.ivClose = ivClose;
    this.ivIlustration = ivIlustration;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.lbl3 = lbl3;
    this.lineBtnSend = lineBtnSend;
    this.lytReview = lytReview;
    this.mbBackToHome = mbBackToHome;
    this.mbReviewResto = mbReviewResto;
    this.rvEmojiRate = rvEmojiRate;
    this.rvEmojiRated = rvEmojiRated;
    this.tieReviewResto = tieReviewResto;
    this.tvInfoMenu = tvInfoMenu;
    this.tvInfoReviewed = tvInfoReviewed;
    this.tvMsgReviewed = tvMsgReviewed;
    this.tvNameMerchant = tvNameMerchant;
    this.tvNameResto = tvNameResto;
    this.tvRatingReviewed = tvRatingReviewed;
    this.vSpacer = vSpacer;
    this.vSpacer2 = vSpacer2;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance on every call, narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is not attached; the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentReviewRestoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRestoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root from it, and the returned view is the
    // layout root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_review_resto_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks every view in the layout before building anything, so a caller either gets a fully
   * populated binding or an exception and never a partial one.
   */
  @NonNull
  public static FragmentReviewRestoV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, then breaks out of this labelled block on a null result. When
    // control leaves the block without returning, id still holds the id that failed, and the code
    // after the block can report it. Lookups run in declaration order, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.cb_hide_name_user;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the id is absent. The result is cast to the declared variable type, so a view of a
      // different class fails with a ClassCastException at this assignment.
      CheckBox cbHideNameUser = ViewBindings.findChildViewById(rootView, id);
      if (cbHideNameUser == null) {
        break missingId;
      }

      id = R.id.cg_review_resto;
      ChipGroup cgReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (cgReviewResto == null) {
        break missingId;
      }

      id = R.id.cl_info_merchant;
      ConstraintLayout clInfoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (clInfoMerchant == null) {
        break missingId;
      }

      id = R.id.cl_reviewed;
      ConstraintLayout clReviewed = ViewBindings.findChildViewById(rootView, id);
      if (clReviewed == null) {
        break missingId;
      }

      id = R.id.cl_state_review;
      ConstraintLayout clStateReview = ViewBindings.findChildViewById(rootView, id);
      if (clStateReview == null) {
        break missingId;
      }

      id = R.id.cv_info_menu;
      CardView cvInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoMenu == null) {
        break missingId;
      }

      id = R.id.cv_info_reviewed;
      CardView cvInfoReviewed = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoReviewed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ilustration;
      ImageView ivIlustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIlustration == null) {
        break missingId;
      }

      id = R.id.lbl_1;
      TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl_2;
      TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.lbl_3;
      TextView lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.line_btn_send;
      LinearLayout lineBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSend == null) {
        break missingId;
      }

      id = R.id.lyt_review;
      LinearLayout lytReview = ViewBindings.findChildViewById(rootView, id);
      if (lytReview == null) {
        break missingId;
      }

      id = R.id.mb_back_to_home;
      MaterialButton mbBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (mbBackToHome == null) {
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

      id = R.id.rv_emoji_rated;
      RecyclerView rvEmojiRated = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRated == null) {
        break missingId;
      }

      id = R.id.tie_review_resto;
      TextInputEditText tieReviewResto = ViewBindings.findChildViewById(rootView, id);
      if (tieReviewResto == null) {
        break missingId;
      }

      id = R.id.tv_info_menu;
      TextView tvInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMenu == null) {
        break missingId;
      }

      id = R.id.tv_info_reviewed;
      TextView tvInfoReviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReviewed == null) {
        break missingId;
      }

      id = R.id.tv_msg_reviewed;
      TextView tvMsgReviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReviewed == null) {
        break missingId;
      }

      id = R.id.tv_name_merchant;
      TextView tvNameMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMerchant == null) {
        break missingId;
      }

      id = R.id.tv_name_resto;
      TextView tvNameResto = ViewBindings.findChildViewById(rootView, id);
      if (tvNameResto == null) {
        break missingId;
      }

      id = R.id.tv_rating_reviewed;
      TextView tvRatingReviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReviewed == null) {
        break missingId;
      }

      id = R.id.v_spacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      id = R.id.v_spacer_2;
      View vSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer2 == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The argument order must match the constructor's
      // parameter order exactly, since neighbours such as lbl1, lbl2 and lbl3 share a type.
      return new FragmentReviewRestoV2Binding((ConstraintLayout) rootView, cbHideNameUser,
          cgReviewResto, clInfoMerchant, clReviewed, clStateReview, cvInfoMenu, cvInfoReviewed,
          ivClose, ivIlustration, lbl1, lbl2, lbl3, lineBtnSend, lytReview, mbBackToHome,
          mbReviewResto, rvEmojiRate, rvEmojiRated, tieReviewResto, tvInfoMenu, tvInfoReviewed,
          tvMsgReviewed, tvNameMerchant, tvNameResto, tvRatingReviewed, vSpacer, vSpacer2);
    }
    // Example: if cb_hide_name_user and cg_review_resto are found but cl_info_merchant is not, the
    // third break leaves id equal to R.id.cl_info_merchant. getResourceName then turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding null, which keeps the @NonNull return type of bind
    // and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
