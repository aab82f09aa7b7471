/*
 * Holds typed, non-null references to the views of the fragment_resto_rating layout that are
 * looked up by id, so callers reach them without repeated lookups. inflate builds the view tree
 * and hands its root to bind, and bind can also be called on a tree the caller already has. bind
 * resolves the ids one after another and builds an instance only after all of them are found, so a
 * finished binding never holds a missing view. The toolbar id is wrapped in its own
 * ToolbarMenuFoodBinding rather than kept as a bare view. All references are final and set once,
 * so they reflect the tree as it was at bind time.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorneto.food.R;

public final class FragmentRestoRatingBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipComment;

  @NonNull
  public final Chip chipFilter;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipVideo;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final LinearLayout clViewRate;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView icRating;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Typed only as View because the lookup asks for nothing more specific. Callers that need a
   * subclass must cast it.
   */
  @NonNull
  public final View lineBreak;

  @NonNull
  public final ConstraintLayout lytEmpty;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final ConstraintLayout lytView;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A nested binding, not a view. bind finds the toolbar view by id and passes it to
   * ToolbarMenuFoodBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarMenuFoodBinding toolbar;

  @NonNull
  public final TextView tvCountRating;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingPer;

  @NonNull
  public final TextView tvRatingProsen;

  /**
   * Only stores the references it is given and does no lookup or checking. bind is the path that
   * makes sure each argument was found in the same tree.
   */
  public FragmentRestoRatingBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipComment, @NonNull Chip chipFilter, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipVideo, @NonNull ConstraintLayout clRate, @NonNull LinearLayout clViewRate,
      @NonNull ConstraintLayout emptyView, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull ImageView icRating, @NonNull ImageView iconEmpty, @NonNull ImageView image,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull View lineBreak,
      @NonNull ConstraintLayout lytEmpty, @NonNull LinearLayout lytInfo,
      @NonNull ConstraintLayout lytView, @NonNull RecyclerView rvReview,
      @NonNull HorizontalScrollView scrollView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarMenuFoodBinding toolbar,
      @NonNull TextView tvCountRating, @NonNull TextView tvRating, @NonNull TextView tvRatingPer,
      @NonNull TextView tvRatingProsen) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipComment = chipComment;
    this.chipFilter = chipFilter;
    this.chipGroup = chipGroup;
    this.chipVideo = chipVideo;
    this.clRate = clRate;
    this.clViewRate = clViewRate;
    this.emptyView = emptyView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.icRating = icRating;
    this.iconEmpty = iconEmpty;
    this.image = image;
    this.info1 = info1;
    this.info2 = info2;
    this.lineBreak = lineBreak;
    this.lytEmpty = lytEmpty;
    this.lytInfo = lytInfo;
    this.lytView = lytView;
    this.rvReview = rvReview;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCountRating = tvCountRating;
    this.tvRating = tvRating;
    this.tvRatingPer = tvRatingPer;
    this.tvRatingProsen = tvRatingProsen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so attaching it elsewhere moves the very tree
    // these fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentRestoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent, while
    // the attach step is left to the code below.
    View root = inflater.inflate(R.layout.fragment_resto_rating, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. It calls addView on parent directly, so parent
      // must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoRatingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Ids are checked in this fixed order, and id is overwritten before each lookup, so the
      // exception names the first missing one. For example, if chip_all is present and
      // chip_comment is absent, the block breaks with id holding chip_comment and no later id is
      // tried.
      id = R.ViewIds.chip_all;
      // findChildViewById searches below rootView and returns null when the id is not found, which
      // is what each check tests.
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.ViewIds.chip_comment;
      Chip chipComment = ViewBindings.findChildViewById(rootView, id);
      if (chipComment == null) {
        break missingId;
      }

      id = R.ViewIds.chip_filter;
      Chip chipFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter == null) {
        break missingId;
      }

      id = R.ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.chip_video;
      Chip chipVideo = ViewBindings.findChildViewById(rootView, id);
      if (chipVideo == null) {
        break missingId;
      }

      id = R.ViewIds.cl_rate;
      ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.ViewIds.cl_view_rate;
      LinearLayout clViewRate = ViewBindings.findChildViewById(rootView, id);
      if (clViewRate == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.ViewIds.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.ViewIds.ic_rating;
      ImageView icRating = ViewBindings.findChildViewById(rootView, id);
      if (icRating == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.ViewIds.line_break;
      View lineBreak = ViewBindings.findChildViewById(rootView, id);
      if (lineBreak == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_empty;
      ConstraintLayout lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.ViewIds.rv_review;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining ids are checked, so if a later lookup fails, this nested
      // binding is dropped along with the other locals.
      ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = R.ViewIds.tv_count_rating;
      TextView tvCountRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRating == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating_per;
      TextView tvRatingPer = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating_prosen;
      TextView tvRatingProsen = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingProsen == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast fails with ClassCastException if
      // the root is some other view type.
      return new FragmentRestoRatingBinding((ConstraintLayout) rootView, chipAll, chipComment,
          chipFilter, chipGroup, chipVideo, clRate, clViewRate, emptyView, guide1, guide2, icRating,
          iconEmpty, image, info1, info2, lineBreak, lytEmpty, lytInfo, lytView, rvReview,
          scrollView, shimmer, swipeLayout, binding_toolbar, tvCountRating, tvRating, tvRatingPer,
          tvRatingProsen);
    }
    // Only reached through a break, so id still holds the first id that was not found.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these ids fails here at bind time, rather than later
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
