/*
 * Binds the component_holder_boarding_content_item layout. Its FrameLayout root contains an image,
 * a ConstraintLayout guideline, a Lottie animation view, and title and content text views. The
 * one-argument inflate passes a null parent and false to the three-argument form, which inflates,
 * optionally attaches, then calls bind. bind checks five ids in a fixed order and stops at the
 * first one it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;

public final class ComponentHolderBoardingContentItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView acivImg;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final LottieAnimationView lavLottie;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ComponentHolderBoardingContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivImg, @NonNull Guideline guidelineContent,
      @NonNull LottieAnimationView lavLottie, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acivImg = acivImg;
    this.guidelineContent = guidelineContent;
    this.lavLottie = lavLottie;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHolderBoardingContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHolderBoardingContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater derive the root's layout
    // params from parent without adding it. With a null parent, the root gets no parent-derived
    // params.
    View root = inflater.inflate(R.layout.component_holder_boarding_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHolderBoardingContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aciv_img;
      AppCompatImageView acivImg = ViewBindings.findChildViewById(rootView, id);
      if (acivImg == null) {
        break missingId;
      }

      // The guideline is looked up like any other child and must be present even though it only
      // positions other views. A layout lacking it fails binding.
      id = R.id.guideline_content;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.lav_lottie;
      LottieAnimationView lavLottie = ViewBindings.findChildViewById(rootView, id);
      if (lavLottie == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ComponentHolderBoardingContentItemBinding((FrameLayout) rootView, acivImg,
          guidelineContent, lavLottie, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
