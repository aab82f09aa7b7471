/*
 * Holds typed references to thirty-one views of the fragment_review_driver layout plus its root,
 * so screen code can reach them without its own id lookups. Control enters through either inflate
 * overload, which inflates the layout and passes the root to bind, or through bind directly on a
 * view that is already inflated. bind looks up every view in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name, so a binding object is only built
 * once all lookups succeed. The references are final and set once in the constructor, so they keep
 * pointing at the same view objects for the binding's whole life.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot without knowing this layout's field set.
 */
public final class FragmentReviewDriverBinding implements ViewBinding {
  /**
   * The inflated layout root, which bind casts to ConstraintLayout, so the layout's top-level
   * element must be that type; the other fields refer to views found beneath it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgReviewDriver;

  @NonNull
  public final ChipGroup cgTipDriver;

  @NonNull
  public final ImageView icClearTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImageDriver;

  @NonNull
  public final LinearLayout lineBtnSend;

  @NonNull
  public final LinearLayout lineInfoDriver;

  @NonNull
  public final LinearLayout lineOther;

  @NonNull
  public final LinearLayout lytEmptySpeedcash;

  /**
   * Unlike the other lyt fields, this one is a MaterialCardView; if the layout element's type
   * changes, this field and the matching local in bind must change with it, or bind fails with a
   * ClassCastException at that assignment.
   */
  @NonNull
  public final MaterialCardView lytNominalTip;

  @NonNull
  public final LinearLayout lytSpeedcashBalance;

  @NonNull
  public final LinearLayout lytSpeedcashReady;

  @NonNull
  public final LinearLayout lytTip;

  @NonNull
  public final MaterialButton mbActivationSc;

  @NonNull
  public final MaterialButton mbSendingReviewDriver;

  @NonNull
  public final MaterialCardView mcvSilentMode;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvEmojiRate;

  /**
   * Typed as TextInputEditText, so the layout element must be that class or a subclass of it.
   */
  @NonNull
  public final TextInputEditText tieReviewDriver;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelEvent;

  @NonNull
  public final TextView tvNamaDriver;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvScBalance;

  @NonNull
  public final TextView tvSpekDriver;

  @NonNull
  public final TextView tvSubMsgReview;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleMsgReview;

  @NonNull
  public final TextView tvTitleRating;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvUpdateNominal;

  /**
   * Only stores its arguments; the NonNull annotations document the contract and nothing here
   * checks them, so callers other than bind must pass the views themselves.
   */
  public FragmentReviewDriverBinding(ConstraintLayout rootView,
      @NonNull ChipGroup cgReviewDriver, @NonNull ChipGroup cgTipDriver,
      @NonNull ImageView icClearTip, @NonNull ImageView ivBack, @NonNull ImageView ivImageDriver,
      @NonNull LinearLayout lineBtnSend, @NonNull LinearLayout lineInfoDriver,
      @NonNull LinearLayout lineOther, @NonNull LinearLayout lytEmptySpeedcash,
      @NonNull MaterialCardView lytNominalTip, @NonNull LinearLayout lytSpeedcashBalance,
      @NonNull LinearLayout lytSpeedcashReady, @NonNull LinearLayout lytTip,
      @NonNull MaterialButton mbActivationSc, @NonNull MaterialButton mbSendingReviewDriver,
      @NonNull MaterialCardView mcvSilentMode, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvEmojiRate, @NonNull TextInputEditText tieReviewDriver,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelEvent, @NonNull TextView tvNamaDriver,
      @NonNull TextView tvOtherMethod, @NonNull TextView tvScBalance,
      @NonNull TextView tvSpekDriver, @NonNull TextView tvSubMsgReview, @NonNull TextView tvTip,
      @NonNull TextView tvTitleMsgReview, @NonNull TextView tvTitleRating,
      @NonNull TextView tvTitleToolbar, @NonNull TextView tvUpdateNominal) {
    this.rootView = rootView;
    this.cgReviewDriver = cgReviewDriver;
    this.cgTipDriver = cgTipDriver;
    this.icClearTip = icClearTip;
    this.ivBack = ivBack;
    this.ivImageDriver = ivImageDriver;
    this.lineBtnSend = lineBtnSend;
    this.lineInfoDriver = lineInfoDriver;
    this.lineOther = lineOther;
    this.lytEmptySpeedcash = lytEmptySpeedcash;
    this.lytNominalTip = lytNominalTip;
    this.lytSpeedcashBalance = lytSpeedcashBalance;
    this.lytSpeedcashReady = lytSpeedcashReady;
    this.lytTip = lytTip;
    this.mbActivationSc = mbActivationSc;
    this.mbSendingReviewDriver = mbSendingReviewDriver;
    this.mcvSilentMode = mcvSilentMode;
    this.nestedScroll = nestedScroll;
    this.rvEmojiRate = rvEmojiRate;
    this.tieReviewDriver = tieReviewDriver;
    this.toolbar = toolbar;
    this.tvLabelEvent = tvLabelEvent;
    this.tvNamaDriver = tvNamaDriver;
    this.tvOtherMethod = tvOtherMethod;
    this.tvScBalance = tvScBalance;
    this.tvSpekDriver = tvSpekDriver;
    this.tvSubMsgReview = tvSubMsgReview;
    this.tvTip = tvTip;
    this.tvTitleMsgReview = tvTitleMsgReview;
    this.tvTitleRating = tvTitleRating;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvUpdateNominal = tvUpdateNominal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to the constructor on every call; nothing creates a
    // new view here.
    return rootView;
  }

  @NonNull
  public static FragmentReviewDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are dropped; whoever adds the root to a container later has to supply
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create the root's LayoutParams from the parent's
    // type while still returning the inflated root itself; with true, LayoutInflater would return
    // the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_review_driver, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly; this happens before bind, so the root is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks any expected id makes inflate
    // throw too.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDriverBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each lookup so that, after a
    // break, it still names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; reaching the end of
    // the block means all thirty-one lookups returned views.
    missingId: {
      // Lookups run in field order, and the first absent id is the one reported; for example, if
      // both tv_tip and toolbar were missing, the error names toolbar because it is checked first.
      id = R.id.cg_review_driver;
      // The generic return type is inferred from the local variable, so a view with the right id
      // but the wrong class fails with a ClassCastException here rather than being reported as
      // missing.
      ChipGroup cgReviewDriver = ViewBindings.findChildViewById(rootView, id);
      if (cgReviewDriver == null) {
        break missingId;
      }

      id = R.id.cg_tip_driver;
      ChipGroup cgTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (cgTipDriver == null) {
        break missingId;
      }

      id = R.id.ic_clear_tip;
      ImageView icClearTip = ViewBindings.findChildViewById(rootView, id);
      if (icClearTip == null) {
        break missingId;
      }

      // This id and tvTitleToolbar use camelCase while the rest use snake_case; each must match
      // the id in the layout exactly, so renaming it there means renaming it here.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_driver;
      ImageView ivImageDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDriver == null) {
        break missingId;
      }

      id = R.id.line_btn_send;
      LinearLayout lineBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSend == null) {
        break missingId;
      }

      id = R.id.line_info_driver;
      LinearLayout lineInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDriver == null) {
        break missingId;
      }

      id = R.id.line_other;
      LinearLayout lineOther = ViewBindings.findChildViewById(rootView, id);
      if (lineOther == null) {
        break missingId;
      }

      id = R.id.lyt_empty_speedcash;
      LinearLayout lytEmptySpeedcash = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptySpeedcash == null) {
        break missingId;
      }

      id = R.id.lyt_nominal_tip;
      MaterialCardView lytNominalTip = ViewBindings.findChildViewById(rootView, id);
      if (lytNominalTip == null) {
        break missingId;
      }

      id = R.id.lyt_speedcash_balance;
      LinearLayout lytSpeedcashBalance = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeedcashBalance == null) {
        break missingId;
      }

      id = R.id.lyt_speedcash_ready;
      LinearLayout lytSpeedcashReady = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeedcashReady == null) {
        break missingId;
      }

      id = R.id.lyt_tip;
      LinearLayout lytTip = ViewBindings.findChildViewById(rootView, id);
      if (lytTip == null) {
        break missingId;
      }

      id = R.id.mb_activation_sc;
      MaterialButton mbActivationSc = ViewBindings.findChildViewById(rootView, id);
      if (mbActivationSc == null) {
        break missingId;
      }

      id = R.id.mb_sending_review_driver;
      MaterialButton mbSendingReviewDriver = ViewBindings.findChildViewById(rootView, id);
      if (mbSendingReviewDriver == null) {
        break missingId;
      }

      id = R.id.mcv_silent_mode;
      MaterialCardView mcvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (mcvSilentMode == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_emoji_rate;
      RecyclerView rvEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRate == null) {
        break missingId;
      }

      id = R.id.tie_review_driver;
      TextInputEditText tieReviewDriver = ViewBindings.findChildViewById(rootView, id);
      if (tieReviewDriver == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar, so the layout element must be that class, not the
      // platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_event;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.id.tv_nama_driver;
      TextView tvNamaDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaDriver == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_sc_balance;
      TextView tvScBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScBalance == null) {
        break missingId;
      }

      id = R.id.tv_spek_driver;
      TextView tvSpekDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvSpekDriver == null) {
        break missingId;
      }

      id = R.id.tv_sub_msg_review;
      TextView tvSubMsgReview = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsgReview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title_msg_review;
      TextView tvTitleMsgReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsgReview == null) {
        break missingId;
      }

      id = R.id.tv_title_rating;
      TextView tvTitleRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRating == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_update_nominal;
      TextView tvUpdateNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNominal == null) {
        break missingId;
      }

      // The cast applies to the view passed into bind, so calling bind on a view whose root is not
      // a ConstraintLayout throws a ClassCastException here after every child lookup has passed.
      return new FragmentReviewDriverBinding((ConstraintLayout) rootView, cgReviewDriver,
          cgTipDriver, icClearTip, ivBack, ivImageDriver, lineBtnSend, lineInfoDriver, lineOther,
          lytEmptySpeedcash, lytNominalTip, lytSpeedcashBalance, lytSpeedcashReady, lytTip,
          mbActivationSc, mbSendingReviewDriver, mcvSilentMode, nestedScroll, rvEmojiRate,
          tieReviewDriver, toolbar, tvLabelEvent, tvNamaDriver, tvOtherMethod, tvScBalance,
          tvSpekDriver, tvSubMsgReview, tvTip, tvTitleMsgReview, tvTitleRating, tvTitleToolbar,
          tvUpdateNominal);
    }
    // Turns the numeric id left by the failed lookup into its full resource name through the
    // root's Resources, so the message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended; callers of
    // bind and inflate get this unchecked exception, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
