/*
 * Binds the fragment_social layout, whose root is a ConstraintLayout, to six typed child views,
 * among them a TabLayout and a ViewPager2. Either inflate overload builds the view tree and hands
 * the root to bind. bind resolves the ids in order and constructs the binding only when all six
 * are present; otherwise it throws a NullPointerException naming the first missing id. No tab or
 * pager wiring happens here.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.profile.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchFriend;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references unchecked; the checks happen in bind.
   */
  public FragmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchFriend, @NonNull ImageView iconBack, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearchFriend = etSearchFriend;
    this.iconBack = iconBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false so the layout root
    // comes back for bind. The explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    // This branch calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // etSearchFriend is checked first and view_pager last, and id is set before each lookup so
      // that a break reports the right one.
      id = R.id.etSearchFriend;
      // If the view under an id has a different class than its typed local, the call fails with a
      // ClassCastException, not with the missing-view error.
      EditText etSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFriend == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // toolbar_title is resolved from the root and not from inside toolbar, so it binds wherever
      // it sits under the root.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSocialBinding((ConstraintLayout) rootView, etSearchFriend, iconBack,
          tabLayout, toolbar, toolbarTitle, viewPager);
    }
    // Reached only after a break. getResourceName gives the failing id's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
