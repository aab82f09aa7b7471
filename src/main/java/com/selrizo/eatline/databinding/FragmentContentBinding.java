/*
 * Gives typed access to the fragment_content layout under a ConstraintLayout root. It holds twenty
 * views found by id, including a LottieAnimationView and an ExoPlayer StyledPlayerView, plus two
 * nested bindings for included layouts. The inflate overloads inflate the layout and hand its root
 * to bind, which can also be used on a tree inflated elsewhere. bind walks the ids in a fixed
 * order, starting with the two included layouts. It wraps each found include root in that layout's
 * own binding before moving on, then builds this binding in one constructor call or throws on the
 * first absent id.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view. The views inside the included layout are reached through
   * its fields, and the include's root through its ViewBinding getRoot.
   */
  @NonNull
  public final DivRelatedLayoutBinding incLayoutRelated;

  /**
   * Nested binding for the second include, created by DivSideOptionsBinding.bind on the view found
   * under R.id.incSOEatline.
   */
  @NonNull
  public final DivSideOptionsBinding incSOEatline;

  @NonNull
  public final ImageView ivIconLocationMerchant;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRelatedMerchant;

  @NonNull
  public final ConstraintLayout layoutRightOptions;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LinearLayout lineTitleSubtitle;

  @NonNull
  public final LinearLayout lytIndicatorPhotos;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ProgressBar pbVideoBuffer;

  @NonNull
  public final ImageView playIndicatorView;

  @NonNull
  public final StyledPlayerView playerViewStory;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final AppCompatTextView tvCountRelatedMerchant;

  @NonNull
  public final AppCompatTextView tvCreatorName;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRelatedMerchant;

  @NonNull
  public final AppCompatTextView tvViewLike;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View view2;

  /**
   * Stores all twenty-two references exactly as passed. Nothing is checked here, and the NonNull
   * annotations do not stop a null at run time.
   */
  public FragmentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DivRelatedLayoutBinding incLayoutRelated,
      @NonNull DivSideOptionsBinding incSOEatline, @NonNull ImageView ivIconLocationMerchant,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutRelatedMerchant, @NonNull ConstraintLayout layoutRightOptions,
      @NonNull LottieAnimationView likeAnimation, @NonNull LinearLayout lineTitleSubtitle,
      @NonNull LinearLayout lytIndicatorPhotos, @NonNull ConstraintLayout optionsContainer,
      @NonNull ProgressBar pbVideoBuffer, @NonNull ImageView playIndicatorView,
      @NonNull StyledPlayerView playerViewStory, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvCountRelatedMerchant, @NonNull AppCompatTextView tvCreatorName,
      @NonNull TextView tvIndicator, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRelatedMerchant, @NonNull AppCompatTextView tvViewLike,
      @NonNull View view2) {
    this.rootView = rootView;
    this.incLayoutRelated = incLayoutRelated;
    this.incSOEatline = incSOEatline;
    this.ivIconLocationMerchant = ivIconLocationMerchant;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.layoutRelatedMerchant = layoutRelatedMerchant;
    this.layoutRightOptions = layoutRightOptions;
    this.likeAnimation = likeAnimation;
    this.lineTitleSubtitle = lineTitleSubtitle;
    this.lytIndicatorPhotos = lytIndicatorPhotos;
    this.optionsContainer = optionsContainer;
    this.pbVideoBuffer = pbVideoBuffer;
    this.playIndicatorView = playIndicatorView;
    this.playerViewStory = playerViewStory;
    this.tvCaption = tvCaption;
    this.tvCountRelatedMerchant = tvCountRelatedMerchant;
    this.tvCreatorName = tvCreatorName;
    this.tvIndicator = tvIndicator;
    this.tvPrice = tvPrice;
    this.tvRelatedMerchant = tvRelatedMerchant;
    this.tvViewLike = tvViewLike;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView only on request keeps the
    // parent's layout params either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this block leaves id set to the lookup that failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.incLayoutRelated;
      // Fetched as a plain View because DivRelatedLayoutBinding.bind, not this method, decides how
      // that included layout's root and children are typed.
      View incLayoutRelated = ViewBindings.findChildViewById(rootView, id);
      if (incLayoutRelated == null) {
        break missingId;
      }
      // The nested binding is made right away, before the remaining lookups. If a later id is
      // missing, the method still throws below and this nested binding is discarded.
      DivRelatedLayoutBinding binding_incLayoutRelated = DivRelatedLayoutBinding.bind(incLayoutRelated);

      id = R.id.incSOEatline;
      View incSOEatline = ViewBindings.findChildViewById(rootView, id);
      if (incSOEatline == null) {
        break missingId;
      }
      // An exception thrown inside either nested bind leaves this method directly, without passing
      // through the missing-view message at the end.
      DivSideOptionsBinding binding_incSOEatline = DivSideOptionsBinding.bind(incSOEatline);

      id = R.id.ivIconLocationMerchant;
      ImageView ivIconLocationMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocationMerchant == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutRelatedMerchant;
      LinearLayout layoutRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedMerchant == null) {
        break missingId;
      }

      id = R.id.layoutRightOptions;
      ConstraintLayout layoutRightOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightOptions == null) {
        break missingId;
      }

      id = R.id.likeAnimation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.line_title_subtitle;
      LinearLayout lineTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.lyt_indicator_photos;
      LinearLayout lytIndicatorPhotos = ViewBindings.findChildViewById(rootView, id);
      if (lytIndicatorPhotos == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.pbVideoBuffer;
      ProgressBar pbVideoBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoBuffer == null) {
        break missingId;
      }

      id = R.id.playIndicatorView;
      ImageView playIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (playIndicatorView == null) {
        break missingId;
      }

      id = R.id.player_view_story;
      StyledPlayerView playerViewStory = ViewBindings.findChildViewById(rootView, id);
      if (playerViewStory == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      // findChildViewById is generic, so the AppCompatTextView cast happens on assignment. A view
      // of another class under this id throws ClassCastException instead of breaking out.
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCountRelatedMerchant;
      AppCompatTextView tvCountRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRelatedMerchant == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      AppCompatTextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedMerchant;
      AppCompatTextView tvRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMerchant == null) {
        break missingId;
      }

      id = R.id.tvViewLike;
      AppCompatTextView tvViewLike = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLike == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A tree whose root is not a
      // ConstraintLayout fails here with ClassCastException, after both nested bindings have been
      // made.
      return new FragmentContentBinding((ConstraintLayout) rootView, binding_incLayoutRelated,
          binding_incSOEatline, ivIconLocationMerchant, layoutContent, layoutPrice,
          layoutRelatedMerchant, layoutRightOptions, likeAnimation, lineTitleSubtitle,
          lytIndicatorPhotos, optionsContainer, pbVideoBuffer, playIndicatorView, playerViewStory,
          tvCaption, tvCountRelatedMerchant, tvCreatorName, tvIndicator, tvPrice, tvRelatedMerchant,
          tvViewLike, view2);
    }
    // For example, if incSOEatline is absent, id equals R.id.incSOEatline at the second check. The
    // message names it in package:type/entry form, and the nested binding already built for
    // incLayoutRelated is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
