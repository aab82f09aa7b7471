/*
 * Binds the views of the component_home_newsfeed layout to typed final fields: a CardView root
 * holding title, schedule and content text views and an image. Both inflate overloads hand the
 * inflated tree to bind. bind looks each child up by id in a fixed order and either builds the
 * binding or throws, naming the first absent id. Callers then reach the views through the fields
 * and getRoot without further lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentHomeNewsfeedBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView homeNewsContent;

  @NonNull
  public final ImageView homeNewsImage;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final CardView homeNewsLayout;

  @NonNull
  public final TextView homeNewsSchedule;

  @NonNull
  public final TextView homeNewsTitle;

  public ComponentHomeNewsfeedBinding(@NonNull CardView rootView,
      @NonNull TextView homeNewsContent, @NonNull ImageView homeNewsImage,
      @NonNull CardView homeNewsLayout, @NonNull TextView homeNewsSchedule,
      @NonNull TextView homeNewsTitle) {
    this.rootView = rootView;
    this.homeNewsContent = homeNewsContent;
    this.homeNewsImage = homeNewsImage;
    this.homeNewsLayout = homeNewsLayout;
    this.homeNewsSchedule = homeNewsSchedule;
    this.homeNewsTitle = homeNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so its layout params
    // apply. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_home_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeNewsfeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.home_news_content;
      TextView homeNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsContent == null) {
        break missingId;
      }

      id = R.ViewIds.home_news_image;
      ImageView homeNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView fails here with
      // ClassCastException instead of the missing-id error.
      CardView homeNewsLayout = (CardView) rootView;

      id = R.ViewIds.home_news_schedule;
      TextView homeNewsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsSchedule == null) {
        break missingId;
      }

      id = R.ViewIds.home_news_title;
      TextView homeNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsTitle == null) {
        break missingId;
      }

      return new ComponentHomeNewsfeedBinding((CardView) rootView, homeNewsContent, homeNewsImage,
          homeNewsLayout, homeNewsSchedule, homeNewsTitle);
    }
    // For example, if both home_news_image and home_news_title are absent, the message names
    // home_news_image because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
