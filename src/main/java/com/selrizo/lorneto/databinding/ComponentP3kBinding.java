/*
 * Gives typed access to the views of the component_p3k layout, a ConstraintLayout tree holding a
 * MaterialButton, a CircularProgressIndicator, image views, text views and nested layouts. Either
 * inflate overload inflates the layout and passes the root to bind. bind resolves twenty-six
 * children by id, takes the root itself as lytCompP3k, and passes all twenty-eight references to
 * the constructor. bind can also wrap a view inflated elsewhere, and the object keeps only final
 * references set once.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances exist only after every child lookup in bind has succeeded, so all fields are non-null.
 * rootView and lytCompP3k refer to the same ConstraintLayout.
 */
public final class ComponentP3kBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in lytCompP3k.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imgClaim;

  /**
   * Typed as a ConstraintLayout container, unlike the ImageView fields, so image methods such as
   * setImageResource are not available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout imgIndicator;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutInfoBottom;

  @NonNull
  public final ConstraintLayout lytBody;

  @NonNull
  public final LinearLayoutCompat lytClaimCode;

  /**
   * Filled by bind with the root view rather than a looked-up child, so it is interchangeable with
   * rootView.
   */
  @NonNull
  public final ConstraintLayout lytCompP3k;

  @NonNull
  public final LinearLayoutCompat lytCountdown;

  @NonNull
  public final ConstraintLayout lytProgressClaim;

  @NonNull
  public final ConstraintLayout lytReadyToClaim;

  @NonNull
  public final LinearLayoutCompat lytTop;

  /**
   * Typed as the Material CircularProgressIndicator, so its progress-specific methods can be
   * called without casting.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TextView tvClaimEd;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetailProgress;

  @NonNull
  public final TextView tvEdMission;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleClaim;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleClaim;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * Parameter order must match the call in bind, where the eleventh argument is the root again,
   * passed as lytCompP3k. Swapping two arguments of the same type would still compile but bind the
   * wrong views.
   */
  public ComponentP3kBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClaim,
      @NonNull ImageView icCopy, @NonNull ImageView icShare, @NonNull ImageView imgClaim,
      @NonNull ConstraintLayout imgIndicator, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutInfoBottom, @NonNull ConstraintLayout lytBody,
      @NonNull LinearLayoutCompat lytClaimCode, @NonNull ConstraintLayout lytCompP3k,
      @NonNull LinearLayoutCompat lytCountdown, @NonNull ConstraintLayout lytProgressClaim,
      @NonNull ConstraintLayout lytReadyToClaim, @NonNull LinearLayoutCompat lytTop,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TextView tvClaimEd,
      @NonNull TextView tvCode, @NonNull TextView tvDetail, @NonNull TextView tvDetailProgress,
      @NonNull TextView tvEdMission, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleClaim, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleClaim, @NonNull TextView tvTotalReward) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.icCopy = icCopy;
    this.icShare = icShare;
    this.imgClaim = imgClaim;
    this.imgIndicator = imgIndicator;
    this.layoutInfo = layoutInfo;
    this.layoutInfoBottom = layoutInfoBottom;
    this.lytBody = lytBody;
    this.lytClaimCode = lytClaimCode;
    this.lytCompP3k = lytCompP3k;
    this.lytCountdown = lytCountdown;
    this.lytProgressClaim = lytProgressClaim;
    this.lytReadyToClaim = lytReadyToClaim;
    this.lytTop = lytTop;
    this.progressCircular = progressCircular;
    this.tvClaimEd = tvClaimEd;
    this.tvCode = tvCode;
    this.tvDetail = tvDetail;
    this.tvDetailProgress = tvDetailProgress;
    this.tvEdMission = tvEdMission;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleClaim = tvSubtitleClaim;
    this.tvTitle = tvTitle;
    this.tvTitleClaim = tvTitleClaim;
    this.tvTotalReward = tvTotalReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentP3kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentP3kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the returned view as the layout root,
    // which bind needs, while parent still supplies layout parameters; the view is added to parent
    // by hand below.
    View root = inflater.inflate(R.layout.component_p3k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentP3kBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the alphabetical order of the field names. A break leaves id holding the
    // first id in that order that could not be found, even when several are missing.
    missingId: {
      id = R.id.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.ic_copy;
      ImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.img_claim;
      ImageView imgClaim = ViewBindings.findChildViewById(rootView, id);
      if (imgClaim == null) {
        break missingId;
      }

      id = R.id.img_indicator;
      ConstraintLayout imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_info_bottom;
      ConstraintLayout layoutInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBottom == null) {
        break missingId;
      }

      id = R.id.lyt_body;
      ConstraintLayout lytBody = ViewBindings.findChildViewById(rootView, id);
      if (lytBody == null) {
        break missingId;
      }

      id = R.id.lyt_claim_code;
      LinearLayoutCompat lytClaimCode = ViewBindings.findChildViewById(rootView, id);
      if (lytClaimCode == null) {
        break missingId;
      }

      // lytCompP3k is taken from the root by cast instead of searched for, since
      // ViewBindings.findChildViewById looks only below the given view. A root that is not a
      // ConstraintLayout makes this throw ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.lyt_countdown;
      LinearLayoutCompat lytCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lytCountdown == null) {
        break missingId;
      }

      id = R.id.lyt_progress_claim;
      ConstraintLayout lytProgressClaim = ViewBindings.findChildViewById(rootView, id);
      if (lytProgressClaim == null) {
        break missingId;
      }

      id = R.id.lyt_ready_to_claim;
      ConstraintLayout lytReadyToClaim = ViewBindings.findChildViewById(rootView, id);
      if (lytReadyToClaim == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      LinearLayoutCompat lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_claim_ed;
      TextView tvClaimEd = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimEd == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_progress;
      TextView tvDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailProgress == null) {
        break missingId;
      }

      id = R.id.tv_ed_mission;
      TextView tvEdMission = ViewBindings.findChildViewById(rootView, id);
      if (tvEdMission == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_claim;
      TextView tvSubtitleClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleClaim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_claim;
      TextView tvTitleClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClaim == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views. The root appears twice: first
      // cast as rootView, then as root for lytCompP3k.
      return new ComponentP3kBinding((ConstraintLayout) rootView, btnClaim, icCopy, icShare,
          imgClaim, imgIndicator, layoutInfo, layoutInfoBottom, lytBody, lytClaimCode, root,
          lytCountdown, lytProgressClaim, lytReadyToClaim, lytTop, progressCircular, tvClaimEd,
          tvCode, tvDetail, tvDetailProgress, tvEdMission, tvName, tvProgress, tvSubtitle,
          tvSubtitleClaim, tvTitle, tvTitleClaim, tvTotalReward);
    }
    // Turns the unresolved id into its full resource name, for example package:id/btn_claim when
    // btn_claim is absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
