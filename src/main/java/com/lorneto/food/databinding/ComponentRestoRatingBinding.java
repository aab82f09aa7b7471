/*
 * Binds the component_resto_rating layout to typed, final fields so callers reach its views
 * without their own lookups. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind finds eight required child views by id and hands them to the constructor,
 * together with the root cast to ConstraintLayout. A caller holding an already inflated tree can
 * call bind directly, and either path throws if a required id is absent.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentRestoRatingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView btnVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReview;

  public ComponentRestoRatingBinding(ConstraintLayout rootView,
      CardView btnVideo, ImageView ivThumbnail, LinearLayout lytHeader,
      AppCompatRatingBar rating, TextView tvHours, TextView tvName,
      TextView tvRate, TextView tvReview) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
    this.ivThumbnail = ivThumbnail;
    this.lytHeader = lytHeader;
    this.rating = rating;
    this.tvHours = tvHours;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching the
    // view. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_resto_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the first missing view in
    // this order, and only that one is reported.
    missingId: {
      id = R.ViewIds.btn_video;
      CardView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_header;
      LinearLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.ViewIds.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.ViewIds.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, or it throws ClassCastException
      // after all lookups have passed.
      return new ComponentRestoRatingBinding((ConstraintLayout) rootView, btnVideo, ivThumbnail,
          lytHeader, rating, tvHours, tvName, tvRate, tvReview);
    }
    // Only reached by a break; getResourceName turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
