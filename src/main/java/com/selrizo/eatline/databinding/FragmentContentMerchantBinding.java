/*
 * Maps the fragment_content_merchant layout onto typed fields: a player view with a buffering bar,
 * several text views, a rating bar, a Lottie view, several constraint containers and two nested
 * bindings for included layouts. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up eighteen children by id in a fixed order, wraps the two include roots in
 * their own binding types, and builds the holder only when every lookup succeeds. The first absent
 * id ends the search and is reported by name in a NullPointerException, so ids after it are never
 * checked.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentContentMerchantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewProfilePic;

  /**
   * Holds a binding object for an included layout rather than a view; its own fields reach the
   * views inside the include.
   */
  @NonNull
  public final DivRelatedLayoutBinding incLayoutRelatedMc;

  @NonNull
  public final DivSideOptionsBinding incSOEatlineM;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRating;

  @NonNull
  public final ConstraintLayout layoutRightOptions;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ProgressBar pbVideoBuffer;

  @NonNull
  public final ImageView playIndicatorView;

  @NonNull
  public final StyledPlayerView playerViewStory;

  @NonNull
  public final RatingBar rbEatline;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final AppCompatTextView tvCreatorName;

  @NonNull
  public final AppCompatTextView tvCreatorTime;

  @NonNull
  public final AppCompatTextView tvNoRating;

  @NonNull
  public final AppCompatTextView tvViewLike;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Four ConstraintLayout and five AppCompatTextView parameters sit side by side, so a call with
   * swapped arguments of the same type still compiles but wires the wrong views.
   */
  public FragmentContentMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewProfilePic,
      @NonNull DivRelatedLayoutBinding incLayoutRelatedMc, @NonNull DivSideOptionsBinding incSOEatlineM,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutRating,
      @NonNull ConstraintLayout layoutRightOptions, @NonNull LottieAnimationView likeAnimation,
      @NonNull ConstraintLayout optionsContainer, @NonNull ProgressBar pbVideoBuffer,
      @NonNull ImageView playIndicatorView, @NonNull StyledPlayerView playerViewStory,
      @NonNull RatingBar rbEatline, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvCreatorName, @NonNull AppCompatTextView tvCreatorTime,
      @NonNull AppCompatTextView tvNoRating, @NonNull AppCompatTextView tvViewLike, @NonNull View view2) {
    this.rootView = rootView;
    this.imageViewProfilePic = imageViewProfilePic;
    this.incLayoutRelatedMc = incLayoutRelatedMc;
    this.incSOEatlineM = incSOEatlineM;
    this.layoutContent = layoutContent;
    this.layoutRating = layoutRating;
    this.layoutRightOptions = layoutRightOptions;
    this.likeAnimation = likeAnimation;
    this.optionsContainer = optionsContainer;
    this.pbVideoBuffer = pbVideoBuffer;
    this.playIndicatorView = playIndicatorView;
    this.playerViewStory = playerViewStory;
    this.rbEatline = rbEatline;
    this.tvCaption = tvCaption;
    this.tvCreatorName = tvCreatorName;
    this.tvCreatorTime = tvCreatorTime;
    this.tvNoRating = tvNoRating;
    this.tvViewLike = tvViewLike;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind expects;
    // attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_content_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentMerchantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Every branch sets id before its lookup, so whichever check breaks out leaves id naming the
    // view that was absent.
    missingId: {
      // The resource id uses snake_case while the field is camelCase, so an error for this view
      // reads image_view_profile_pic, not imageViewProfilePic.
      id = R.IdResources.image_view_profile_pic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.IdResources.incLayoutRelatedMc;
      // An include is found as a generic View because only its root is addressed by this id; its
      // inner views are resolved by the nested binding.
      View incLayoutRelatedMc = ViewBindings.findChildViewById(rootView, id);
      if (incLayoutRelatedMc == null) {
        break missingId;
      }
      // The nested bind runs before later lookups; any exception it throws passes straight out of
      // this method, since only a null lookup here reaches the missing-id message.
      DivRelatedLayoutBinding binding_incLayoutRelatedMc = DivRelatedLayoutBinding.bind(incLayoutRelatedMc);

      id = R.IdResources.incSOEatlineM;
      View incSOEatlineM = ViewBindings.findChildViewById(rootView, id);
      if (incSOEatlineM == null) {
        break missingId;
      }
      // Same pattern as the related-layout include: null check on the include root first, then the
      // nested binding is built from it.
      DivSideOptionsBinding binding_incSOEatlineM = DivSideOptionsBinding.bind(incSOEatlineM);

      id = R.IdResources.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.IdResources.layoutRating;
      ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.IdResources.layoutRightOptions;
      ConstraintLayout layoutRightOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightOptions == null) {
        break missingId;
      }

      id = R.IdResources.likeAnimation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      // Field optionsContainer comes from id options_container, so an error message would use the
      // snake_case name.
      id = R.IdResources.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.IdResources.pbVideoBuffer;
      ProgressBar pbVideoBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoBuffer == null) {
        break missingId;
      }

      id = R.IdResources.playIndicatorView;
      ImageView playIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (playIndicatorView == null) {
        break missingId;
      }

      // Field playerViewStory comes from id player_view_story; the player view is looked up like
      // any other child and needs no extra setup here.
      id = R.IdResources.player_view_story;
      StyledPlayerView playerViewStory = ViewBindings.findChildViewById(rootView, id);
      if (playerViewStory == null) {
        break missingId;
      }

      id = R.IdResources.rbEatline;
      RatingBar rbEatline = ViewBindings.findChildViewById(rootView, id);
      if (rbEatline == null) {
        break missingId;
      }

      id = R.IdResources.tvCaption;
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.IdResources.tvCreatorName;
      AppCompatTextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.IdResources.tvCreatorTime;
      AppCompatTextView tvCreatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorTime == null) {
        break missingId;
      }

      id = R.IdResources.tvNoRating;
      AppCompatTextView tvNoRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRating == null) {
        break missingId;
      }

      id = R.IdResources.tvViewLike;
      AppCompatTextView tvViewLike = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLike == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all eighteen children were found.
      id = R.IdResources.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, because several adjacent parameters
      // share a type and a mix-up would not be caught at compile time.
      return new FragmentContentMerchantBinding((ConstraintLayout) rootView, imageViewProfilePic,
          binding_incLayoutRelatedMc, binding_incSOEatlineM, layoutContent, layoutRating,
          layoutRightOptions, likeAnimation, optionsContainer, pbVideoBuffer, playIndicatorView,
          playerViewStory, rbEatline, tvCaption, tvCreatorName, tvCreatorTime, tvNoRating,
          tvViewLike, view2);
    }
    // For example, if every view through pbVideoBuffer is found but playIndicatorView is absent,
    // id is R.IdResources.playIndicatorView and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
