/*
 * Gives the search screen typed, non-null references to the views of the fragment_search_food
 * layout, each found by id. inflate creates the view tree and passes its root to bind, and bind
 * can also be called on a tree that already exists. bind looks up the ids in a fixed order and
 * returns an instance only when all of them are present. Otherwise it throws with the name of the
 * first id it could not find. The references are final, set once by the constructor and never
 * refreshed, so a view replaced in the tree later is not picked up.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.food.R;

public final class FragmentSearchFoodBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final ConstraintLayout lytAllCategory;

  @NonNull
  public final ConstraintLayout lytLastResto;

  @NonNull
  public final ConstraintLayout lytLastSearch;

  @NonNull
  public final ConstraintLayout lytMain;

  @NonNull
  public final ConstraintLayout lytMainSearch;

  @NonNull
  public final ConstraintLayout lytRecommend;

  @NonNull
  public final ConstraintLayout lytResult;

  @NonNull
  public final ConstraintLayout lytToolbar;

  @NonNull
  public final RecyclerView rvAllCategory;

  @NonNull
  public final RecyclerView rvLastResto;

  @NonNull
  public final RecyclerView rvLastSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given references without looking anything up. Only bind confirms that each one came
   * from the same tree.
   */
  public FragmentSearchFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull EditText edtSearch, @NonNull ImageView iconBack,
      @NonNull ImageView iconClear, @NonNull ImageView iconFilter, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4,
      @NonNull TextView info5, @NonNull ConstraintLayout lytAllCategory,
      @NonNull ConstraintLayout lytLastResto, @NonNull ConstraintLayout lytLastSearch,
      @NonNull ConstraintLayout lytMain, @NonNull ConstraintLayout lytMainSearch,
      @NonNull ConstraintLayout lytRecommend, @NonNull ConstraintLayout lytResult,
      @NonNull ConstraintLayout lytToolbar, @NonNull RecyclerView rvAllCategory,
      @NonNull RecyclerView rvLastResto, @NonNull RecyclerView rvLastSearch,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.edtSearch = edtSearch;
    this.iconBack = iconBack;
    this.iconClear = iconClear;
    this.iconFilter = iconFilter;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.lytAllCategory = lytAllCategory;
    this.lytLastResto = lytLastResto;
    this.lytLastSearch = lytLastSearch;
    this.lytMain = lytMain;
    this.lytMainSearch = lytMainSearch;
    this.lytRecommend = lytRecommend;
    this.lytResult = lytResult;
    this.lytToolbar = lytToolbar;
    this.rvAllCategory = rvAllCategory;
    this.rvLastResto = rvLastResto;
    this.rvLastSearch = rvLastSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, which is the tree every field points into.
    return rootView;
  }

  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // deferred to the step below, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_search_food, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and calls addView on parent directly, so parent must
      // be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFoodBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves in it the first id that failed.
      // For example, if chip_group is found but edt_search is not, id holds edt_search and no
      // later id is tried.
      id = R.ViewIds.chip_group;
      // findChildViewById searches below rootView and gives null when the id is absent. That null
      // is the only signal each check tests.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.ViewIds.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.ViewIds.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.ViewIds.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.ViewIds.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_all_category;
      ConstraintLayout lytAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (lytAllCategory == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_last_resto;
      ConstraintLayout lytLastResto = ViewBindings.findChildViewById(rootView, id);
      if (lytLastResto == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_last_search;
      ConstraintLayout lytLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytLastSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_main;
      ConstraintLayout lytMain = ViewBindings.findChildViewById(rootView, id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_main_search;
      ConstraintLayout lytMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytMainSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_recommend;
      ConstraintLayout lytRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_result;
      ConstraintLayout lytResult = ViewBindings.findChildViewById(rootView, id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_toolbar;
      ConstraintLayout lytToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.rv_all_category;
      RecyclerView rvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategory == null) {
        break missingId;
      }

      id = R.ViewIds.rv_last_resto;
      RecyclerView rvLastResto = ViewBindings.findChildViewById(rootView, id);
      if (rvLastResto == null) {
        break missingId;
      }

      id = R.ViewIds.rv_last_search;
      RecyclerView rvLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLastSearch == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, these two ids are written in camelCase. A layout edit
      // must keep that exact spelling for the lookups to succeed.
      id = R.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentSearchFoodBinding((ConstraintLayout) rootView, chipGroup, edtSearch,
          iconBack, iconClear, iconFilter, info1, info2, info3, info4, info5, lytAllCategory,
          lytLastResto, lytLastSearch, lytMain, lytMainSearch, lytRecommend, lytResult, lytToolbar,
          rvAllCategory, rvLastResto, rvLastSearch, tabLayout, viewPager);
    }
    // Reached only by a break, so id is the first missing id. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the missing id, instead of leaving a null field to fail at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
