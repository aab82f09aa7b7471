/*
 * Binds the views of the fragment_sticky_promo layout to typed fields so a fragment can reach all
 * thirty-seven child views and the root through one object. Data flows one way: inflate builds the
 * layout, optionally adds it to a parent, then passes the root to bind. bind resolves each child
 * by resource ID in a fixed order and builds the object only if all of them are found. If any one
 * is absent, bind stops at the first gap and throws an exception naming that ID. The object holds
 * references only, with no state of its own, and every field is final, so a binding stays tied to
 * the views it was built from.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentStickyPromoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here down is filled from one ID in the layout, whose snake_case resource name
   * matches the camelCase field, for example btn_applied for btnApplied. The field order, the
   * constructor parameter order and the lookup order in bind are the same, so adding or removing a
   * view means changing all three together.
   */
  @NonNull
  public final TextView btnApplied;

  @NonNull
  public final LinearLayout btnSearch;

  /**
   * MaterialButton is from the Material Components library; it is resolved by the same generic
   * lookup as the platform widgets.
   */
  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText edtSearch;

  /**
   * A ConstraintLayout helper rather than a drawn widget, but it still carries an ID and is
   * required like the rest.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  /**
   * LottieAnimationView comes from the Lottie library; a missing one makes bind throw just like a
   * missing platform view.
   */
  @NonNull
  public final LottieAnimationView lavNftSearch;

  @NonNull
  public final LinearLayout lineJoin;

  @NonNull
  public final LinearLayout lineLoadingSearch;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final LinearLayout lytBenefit;

  @NonNull
  public final ConstraintLayout lytBody;

  @NonNull
  public final LinearLayout lytJoinPromo;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final LinearLayout lytNameResult;

  @NonNull
  public final ConstraintLayout lytResult;

  @NonNull
  public final ConstraintLayout lytResultJoin;

  @NonNull
  public final ConstraintLayout lytResultSearch;

  @NonNull
  public final ConstraintLayout lytSearch;

  @NonNull
  public final ConstraintLayout lytTop;

  /**
   * The field is typed as ConstraintLayout, so the view under this ID must be one; a view of
   * another class would fail the cast in bind.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvHelperFail;

  @NonNull
  public final TextView tvNftSearch;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerResult;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTokenResult;

  @NonNull
  public final TextView tvUsing;

  /**
   * Assigns the thirty-eight references exactly as passed, with no checks of its own; bind is the
   * route that guarantees none of them is null.
   */
  public FragmentStickyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplied, @NonNull LinearLayout btnSearch,
      @NonNull MaterialButton btnShare, @NonNull EditText edtSearch, @NonNull Guideline guide1,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView iconBack,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull TextView info,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
      @NonNull LottieAnimationView lavNftSearch, @NonNull LinearLayout lineJoin,
      @NonNull LinearLayout lineLoadingSearch, @NonNull LinearLayout lineSearch,
      @NonNull LinearLayout lytBenefit, @NonNull ConstraintLayout lytBody,
      @NonNull LinearLayout lytJoinPromo, @NonNull LinearLayout lytName,
      @NonNull LinearLayout lytNameResult, @NonNull ConstraintLayout lytResult,
      @NonNull ConstraintLayout lytResultJoin, @NonNull ConstraintLayout lytResultSearch,
      @NonNull ConstraintLayout lytSearch, @NonNull ConstraintLayout lytTop,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvHelper, @NonNull TextView tvHelperFail, @NonNull TextView tvNftSearch,
      @NonNull TextView tvOwner, @NonNull TextView tvOwnerResult, @NonNull TextView tvToken,
      @NonNull TextView tvTokenResult, @NonNull TextView tvUsing) {
    this.rootView = rootView;
    this.btnApplied = btnApplied;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.edtSearch = edtSearch;
    this.guide1 = guide1;
    this.icon = icon;
    this.icon2 = icon2;
    this.iconBack = iconBack;
    this.image = image;
    this.image1 = image1;
    this.info = info;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.lavNftSearch = lavNftSearch;
    this.lineJoin = lineJoin;
    this.lineLoadingSearch = lineLoadingSearch;
    this.lineSearch = lineSearch;
    this.lytBenefit = lytBenefit;
    this.lytBody = lytBody;
    this.lytJoinPromo = lytJoinPromo;
    this.lytName = lytName;
    this.lytNameResult = lytNameResult;
    this.lytResult = lytResult;
    this.lytResultJoin = lytResultJoin;
    this.lytResultSearch = lytResultSearch;
    this.lytSearch = lytSearch;
    this.lytTop = lytTop;
    this.toolbar = toolbar;
    this.tvHelper = tvHelper;
    this.tvHelperFail = tvHelperFail;
    this.tvNftSearch = tvNftSearch;
    this.tvOwner = tvOwner;
    this.tvOwnerResult = tvOwnerResult;
    this.tvToken = tvToken;
    this.tvTokenResult = tvTokenResult;
    this.tvUsing = tvUsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller gets a detached root with no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent to build layout
    // parameters; the explicit addView below does the attaching. This keeps the returned root
    // equal to the inflated layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_sticky_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root, not on parent, so the lookups stay within this layout.
    return bind(root);
  }

  @NonNull
  public static FragmentStickyPromoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; because it is set before each lookup, its value at a break is
    // the ID that failed. Example: if every view through lyt_benefit is present but lyt_body is
    // not, the break leaves id equal to R.id.lyt_body, and that ID is the one reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_applied;
      // findChildViewById walks the children of rootView and searches each one's subtree, so views
      // nested inside lyt_body or lyt_top are found at any depth. If two descendants share an ID,
      // the first one reached is the one bound.
      TextView btnApplied = ViewBindings.findChildViewById(rootView, id);
      if (btnApplied == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // The result is assigned to a LinearLayout variable, so a view found under this ID but of
      // another class fails with ClassCastException here instead of the missing-view error.
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.guide1;
      // Guideline is looked up like any other view, so a layout that drops this guide breaks
      // binding even though nothing visible changes.
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      id = R.id.lav_nft_search;
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported.
      LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (lavNftSearch == null) {
        break missingId;
      }

      id = R.id.line_join;
      LinearLayout lineJoin = ViewBindings.findChildViewById(rootView, id);
      if (lineJoin == null) {
        break missingId;
      }

      id = R.id.line_loading_search;
      LinearLayout lineLoadingSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineLoadingSearch == null) {
        break missingId;
      }

      id = R.id.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.lyt_benefit;
      LinearLayout lytBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lytBenefit == null) {
        break missingId;
      }

      id = R.id.lyt_body;
      ConstraintLayout lytBody = ViewBindings.findChildViewById(rootView, id);
      if (lytBody == null) {
        break missingId;
      }

      id = R.id.lyt_join_promo;
      LinearLayout lytJoinPromo = ViewBindings.findChildViewById(rootView, id);
      if (lytJoinPromo == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_name_result;
      LinearLayout lytNameResult = ViewBindings.findChildViewById(rootView, id);
      if (lytNameResult == null) {
        break missingId;
      }

      id = R.id.lyt_result;
      ConstraintLayout lytResult = ViewBindings.findChildViewById(rootView, id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.id.lyt_result_join;
      ConstraintLayout lytResultJoin = ViewBindings.findChildViewById(rootView, id);
      if (lytResultJoin == null) {
        break missingId;
      }

      id = R.id.lyt_result_search;
      ConstraintLayout lytResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytResultSearch == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      ConstraintLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is a plain ConstraintLayout in this layout and is looked up like the others.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_helper_fail;
      TextView tvHelperFail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperFail == null) {
        break missingId;
      }

      id = R.id.tv_nft_search;
      TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSearch == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_result;
      TextView tvOwnerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerResult == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_token_result;
      TextView tvTokenResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenResult == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all thirty-seven children have been found and the
      // constructor can run.
      id = R.id.tv_using;
      TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvUsing == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; because several share a type,
      // for example many TextView and LinearLayout values, a swap would still compile but bind the
      // wrong views to fields.
      return new FragmentStickyPromoBinding((ConstraintLayout) rootView, btnApplied, btnSearch,
          btnShare, edtSearch, guide1, icon, icon2, iconBack, image, image1, info, info1, info2,
          info3, lavNftSearch, lineJoin, lineLoadingSearch, lineSearch, lytBenefit, lytBody,
          lytJoinPromo, lytName, lytNameResult, lytResult, lytResultJoin, lytResultSearch, lytSearch,
          lytTop, toolbar, tvHelper, tvHelperFail, tvNftSearch, tvOwner, tvOwnerResult,
          tvToken, tvTokenResult, tvUsing);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch missing views must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
