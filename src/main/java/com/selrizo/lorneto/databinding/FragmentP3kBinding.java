/*
 * Gives typed access to the views of the fragment_p3k layout. The inflate overloads build the
 * layout from R.layout.fragment_p3k and pass its root to bind, which can also be given an already
 * inflated view. bind finds each required child by ID and, only if all are present, hands them to
 * the constructor, which stores them in final fields. A single missing view stops binding with a
 * NullPointerException that names its ID, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds one final reference per required ID plus the root. Instances from bind or inflate have
 * every field non-null because of bind's lookups, while the public constructor checks nothing and
 * stores whatever it is given.
 */
public final class FragmentP3kBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the view it receives to ConstraintLayout, so a
   * root of another class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view field is filled by bind from the ID with the same name in snake case, e.g. btnClaim
   * from R.id.btn_claim; if the view found at that ID is of another class, assigning
   * findChildViewById's generic result to the typed local throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imgClaim;

  @NonNull
  public final ImageView imgClaimProgress;

  @NonNull
  public final ConstraintLayout imgIndicator;

  @NonNull
  public final ConstraintLayout lytBody;

  @NonNull
  public final LinearLayoutCompat lytClaimCode;

  @NonNull
  public final ConstraintLayout lytClaimed;

  @NonNull
  public final ConstraintLayout lytProgress;

  @NonNull
  public final ConstraintLayout lytProgressClaim;

  @NonNull
  public final ConstraintLayout lytReadyToClaim;

  @NonNull
  public final ConstraintLayout lytTop;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final RecyclerView rvSkP3k;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeClaim;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameClaim;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvNominalProgress;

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
   * Typed as plain View, so any class of view under R.id.view1 is accepted and only its absence
   * can fail binding.
   */
  @NonNull
  public final View view1;

  /**
   * Parameter order matches the argument order in bind's final call; changing one without the
   * other would silently swap same-typed fields such as the many TextViews, with no compile error.
   */
  public FragmentP3kBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClaim,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnShare, @NonNull Guideline guide1, @NonNull ImageView icCancel,
      @NonNull ImageView icCopy, @NonNull ImageView icShare, @NonNull ImageView imgClaim,
      @NonNull ImageView imgClaimProgress, @NonNull ConstraintLayout imgIndicator,
      @NonNull ConstraintLayout lytBody, @NonNull LinearLayoutCompat lytClaimCode,
      @NonNull ConstraintLayout lytClaimed, @NonNull ConstraintLayout lytProgress,
      @NonNull ConstraintLayout lytProgressClaim, @NonNull ConstraintLayout lytReadyToClaim,
      @NonNull ConstraintLayout lytTop, @NonNull CircularProgressIndicator progressCircular,
      @NonNull RecyclerView rvSkP3k, @NonNull TextView tvCode, @NonNull TextView tvCodeClaim,
      @NonNull TextView tvDesc, @NonNull TextView tvEd, @NonNull TextView tvName,
      @NonNull TextView tvNameClaim, @NonNull TextView tvNominal,
      @NonNull TextView tvNominalProgress, @NonNull TextView tvProgress,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleClaim, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleClaim, @NonNull TextView tvTotalReward, @NonNull View view1) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnCopy = btnCopy;
    this.btnNext = btnNext;
    this.btnShare = btnShare;
    this.guide1 = guide1;
    this.icCancel = icCancel;
    this.icCopy = icCopy;
    this.icShare = icShare;
    this.imgClaim = imgClaim;
    this.imgClaimProgress = imgClaimProgress;
    this.imgIndicator = imgIndicator;
    this.lytBody = lytBody;
    this.lytClaimCode = lytClaimCode;
    this.lytClaimed = lytClaimed;
    this.lytProgress = lytProgress;
    this.lytProgressClaim = lytProgressClaim;
    this.lytReadyToClaim = lytReadyToClaim;
    this.lytTop = lytTop;
    this.progressCircular = progressCircular;
    this.rvSkP3k = rvSkP3k;
    this.tvCode = tvCode;
    this.tvCodeClaim = tvCodeClaim;
    this.tvDesc = tvDesc;
    this.tvEd = tvEd;
    this.tvName = tvName;
    this.tvNameClaim = tvNameClaim;
    this.tvNominal = tvNominal;
    this.tvNominalProgress = tvNominalProgress;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleClaim = tvSubtitleClaim;
    this.tvTitle = tvTitle;
    this.tvTitleClaim = tvTitleClaim;
    this.tvTotalReward = tvTotalReward;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentP3kBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the root's layout params from the XML are dropped; use the three-argument form
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP3kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent is used only to build layout params, and
    // inflating with true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_p3k, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Inflation can succeed and binding still fail here if the layout lacks one of the required
    // IDs.
    return bind(root);
  }

  /**
   * Each call runs fresh lookups and returns a new binding, so it works on any view tree inflated
   * from this layout, not only one made by inflate.
   */
  @NonNull
  public static FragmentP3kBinding bind(@NonNull View rootView) {
    // Looks up every required child view; stops at the first one that is missing.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed; the block's only normal exit is the return, so reaching the code after it means a
    // view was missing.
    missingId: {
      // Lookups run in field order, so the first missing ID in this sequence decides the message:
      // with both btn_copy and tv_code absent, the error names btn_copy.
      id = R.id.btn_claim;
      // findChildViewById returns null when no descendant of rootView has the ID, which is what
      // each null check catches.
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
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

      id = R.id.img_claim_progress;
      ImageView imgClaimProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimProgress == null) {
        break missingId;
      }

      id = R.id.img_indicator;
      ConstraintLayout imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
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

      id = R.id.lyt_claimed;
      ConstraintLayout lytClaimed = ViewBindings.findChildViewById(rootView, id);
      if (lytClaimed == null) {
        break missingId;
      }

      id = R.id.lyt_progress;
      ConstraintLayout lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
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
      ConstraintLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_sk_p3k;
      RecyclerView rvSkP3k = ViewBindings.findChildViewById(rootView, id);
      if (rvSkP3k == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_claim;
      TextView tvCodeClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeClaim == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ed;
      TextView tvEd = ViewBindings.findChildViewById(rootView, id);
      if (tvEd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_claim;
      TextView tvNameClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClaim == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_nominal_progress;
      TextView tvNominalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalProgress == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view; the cast of rootView happens here, after
      // every lookup has passed.
      return new FragmentP3kBinding((ConstraintLayout) rootView, btnClaim, btnCopy, btnNext,
          btnShare, guide1, icCancel, icCopy, icShare, imgClaim, imgClaimProgress, imgIndicator,
          lytBody, lytClaimCode, lytClaimed, lytProgress, lytProgressClaim, lytReadyToClaim, lytTop,
          progressCircular, rvSkP3k, tvCode, tvCodeClaim, tvDesc, tvEd, tvName, tvNameClaim,
          tvNominal, tvNominalProgress, tvProgress, tvSubtitle, tvSubtitleClaim, tvTitle,
          tvTitleClaim, tvTotalReward, view1);
    }
    // Turns the numeric ID into its resource name, e.g. "com.selrizo.lorneto:id/btn_claim", so the
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
