/*
 * Binds the search-all layout to typed references; its fields form groups named Menu, Resto, User
 * and Video, each with a ConstraintLayout, a RecyclerView and a TextView, plus empty-state and
 * info texts and a placeholder include. Either inflate method creates the view tree and hands its
 * root to bind. bind looks up twenty child ids in the order the fields are declared and stops at
 * the first absent one with an exception naming it. The placeholder is an included layout, so bind
 * wraps it in its own binding class rather than storing the raw view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentSearchAllBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to NestedScrollView, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final ConstraintLayout lytMenu;

  @NonNull
  public final ConstraintLayout lytResto;

  @NonNull
  public final ConstraintLayout lytUser;

  @NonNull
  public final ConstraintLayout lytVideo;

  @NonNull
  public final ConstraintLayout lytView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvResto;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * This is not a view but the binding object for the included placeholder layout; its inner views
   * are reached through it.
   */
  @NonNull
  public final ComponentShimmerSearchAllBinding shimmerSearch;

  @NonNull
  public final TextView tvMenuAll;

  @NonNull
  public final TextView tvRestoAll;

  @NonNull
  public final TextView tvUserAll;

  @NonNull
  public final TextView tvVideoAll;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Takes the views in the same order bind finds them and does no lookups or checks of its own; a
   * caller that builds one directly must supply non-null views itself.
   */
  public FragmentSearchAllBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emptySearch, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull ConstraintLayout lytMenu,
      @NonNull ConstraintLayout lytResto, @NonNull ConstraintLayout lytUser,
      @NonNull ConstraintLayout lytVideo, @NonNull ConstraintLayout lytView,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvResto, @NonNull RecyclerView rvUser,
      @NonNull RecyclerView rvVideo, @NonNull ComponentShimmerSearchAllBinding shimmerSearch,
      @NonNull TextView tvMenuAll, @NonNull TextView tvRestoAll, @NonNull TextView tvUserAll,
      @NonNull TextView tvVideoAll, @NonNull View view1) {
    this.rootView = rootView;
    this.emptySearch = emptySearch;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.lytMenu = lytMenu;
    this.lytResto = lytResto;
    this.lytUser = lytUser;
    this.lytVideo = lytVideo;
    this.lytView = lytView;
    this.rvMenu = rvMenu;
    this.rvResto = rvResto;
    this.rvUser = rvUser;
    this.rvVideo = rvVideo;
    this.shimmerSearch = shimmerSearch;
    this.tvMenuAll = tvMenuAll;
    this.tvRestoAll = tvRestoAll;
    this.tvUserAll = tvUserAll;
    this.tvVideoAll = tvVideoAll;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens by hand below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The label lets any failed lookup skip the constructor call and reach the error path, while
    // id keeps the last id tried.
    missingId: {
      id = R.id.empty_search;
      // The generic lookup means a view of another class under this id throws ClassCastException
      // here rather than being treated as missing.
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.lyt_menu;
      ConstraintLayout lytMenu = ViewBindings.findChildViewById(rootView, id);
      if (lytMenu == null) {
        break missingId;
      }

      id = R.id.lyt_resto;
      ConstraintLayout lytResto = ViewBindings.findChildViewById(rootView, id);
      if (lytResto == null) {
        break missingId;
      }

      id = R.id.lyt_user;
      ConstraintLayout lytUser = ViewBindings.findChildViewById(rootView, id);
      if (lytUser == null) {
        break missingId;
      }

      id = R.id.lyt_video;
      ConstraintLayout lytVideo = ViewBindings.findChildViewById(rootView, id);
      if (lytVideo == null) {
        break missingId;
      }

      id = R.id.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_resto;
      RecyclerView rvResto = ViewBindings.findChildViewById(rootView, id);
      if (rvResto == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.shimmer_search;
      View shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }
      // This nested bind runs outside the null checks, so anything it throws passes straight out
      // and never reaches the message built below.
      ComponentShimmerSearchAllBinding binding_shimmerSearch = ComponentShimmerSearchAllBinding.bind(shimmerSearch);

      id = R.id.tv_menu_all;
      TextView tvMenuAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAll == null) {
        break missingId;
      }

      id = R.id.tv_resto_all;
      TextView tvRestoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoAll == null) {
        break missingId;
      }

      id = R.id.tv_user_all;
      TextView tvUserAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAll == null) {
        break missingId;
      }

      id = R.id.tv_video_all;
      TextView tvVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAll == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast assumes the layout's root is a
      // NestedScrollView.
      return new FragmentSearchAllBinding((NestedScrollView) rootView, emptySearch, info1, info2,
          info3, info4, lytMenu, lytResto, lytUser, lytVideo, lytView, rvMenu, rvResto, rvUser,
          rvVideo, binding_shimmerSearch, tvMenuAll, tvRestoAll, tvUserAll, tvVideoAll, view1);
    }
    // For example, if every view up to rv_video exists but shimmer_search does not, id holds
    // R.id.shimmer_search and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
