/*
 * Holds typed references to the views of the component_resto_banner layout, whose root is a
 * ConstraintLayout. inflate builds the tree, and bind resolves six children by id in field-name
 * order, throwing with the resource name of the first missing id. lytMain is not looked up: bind
 * takes it from the root, so lytMain and rootView are the same object.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentRestoBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind treats both guidelines as required like any other child, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lytMain;

  /**
   * Held as a plain View, so a view of any class with id swipe_left satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View swipeLeft;

  @NonNull
  public final View swipeRight;

  public ComponentRestoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull ImageView icPlay,
      @NonNull ImageView image, @NonNull ConstraintLayout lytMain, @NonNull View swipeLeft,
      @NonNull View swipeRight) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.icPlay = icPlay;
    this.image = image;
    this.lytMain = lytMain;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching to parent happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_resto_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the root; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout lytMain = (ConstraintLayout) rootView;

      id = R.id.swipe_left;
      View swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      View swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as lytMain.
      return new ComponentRestoBannerBinding((ConstraintLayout) rootView, guide1, guide2, icPlay,
          image, lytMain, swipeLeft, swipeRight);
    }
    // With image found but swipe_left absent, id holds R.id.swipe_left here and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
