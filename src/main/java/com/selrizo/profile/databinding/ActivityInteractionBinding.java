/*
 * Turns the activity_interaction layout into one object with typed references to its views.
 * inflate builds the tree, and bind finds each child by id in a fixed order before handing them to
 * the constructor. Any id that is not found ends the search with a NullPointerException naming
 * that id, so a returned instance has no null fields. The included app bar is wrapped in an
 * AppbarCenterTitleBinding.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.selrizo.profile.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInteractionBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so the layout's top element must be a
   * LinearLayout or the cast fails.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView imgDateFilterBtn;

  /**
   * Binding for the included app bar, built from the view found under incABInteraction.
   */
  @NonNull
  public final AppbarCenterTitleBinding incABInteraction;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpInteraction;

  public ActivityInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterDate, @NonNull TextView filterTitle, @NonNull ImageView imgDateFilterBtn,
      @NonNull AppbarCenterTitleBinding incABInteraction, @NonNull LinearLayout llDate,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpInteraction) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterTitle = filterTitle;
    this.imgDateFilterBtn = imgDateFilterBtn;
    this.incABInteraction = incABInteraction;
    this.llDate = llDate;
    this.tabLayout = tabLayout;
    this.vpInteraction = vpInteraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching
    // happens separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break carries the id of the view that was missing. If
    // tabLayout is absent, for example, the error names tabLayout and vpInteraction is never
    // searched for.
    missingId: {
      id = R.id.filterDate;
      TextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.imgDateFilterBtn;
      ImageView imgDateFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgDateFilterBtn == null) {
        break missingId;
      }

      id = R.id.incABInteraction;
      View incABInteraction = ViewBindings.findChildViewById(rootView, id);
      if (incABInteraction == null) {
        break missingId;
      }
      // Built only after the included view is found, so it never receives null.
      AppbarCenterTitleBinding binding_incABInteraction = AppbarCenterTitleBinding.bind(incABInteraction);

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpInteraction;
      ViewPager2 vpInteraction = ViewBindings.findChildViewById(rootView, id);
      if (vpInteraction == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast to the layout's root type
      // here.
      return new ActivityInteractionBinding((LinearLayout) rootView, filterDate, filterTitle,
          imgDateFilterBtn, binding_incABInteraction, llDate, tabLayout, vpInteraction);
    }
    // Looks up the readable resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
