/*
 * Gives typed, final references to the twenty-four required views of the
 * fragment_food_recommendation layout plus its root. Both inflate methods inflate that layout and
 * pass the root to bind, and code that already holds an inflated root can call bind directly. bind
 * looks up each child in a fixed order, keeping the id of the current lookup in a shared local.
 * Only when all are found does it build the object. A missing view ends the lookups at once and
 * raises a NullPointerException carrying that view's resource name, so a layout lacking a view
 * fails at binding time rather than at first use.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

public final class FragmentFoodRecommendationBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns this exact instance, and bind casts the given root to
   * ConstraintLayout, so a root of any other class cannot be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnListRecommendation;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etLocationName;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout layoutInputName;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final ConstraintLayout lytBody;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final ConstraintLayout lytHeader;

  @NonNull
  public final LinearLayoutCompat lytResultLocation;

  @NonNull
  public final ConstraintLayout lytSearch;

  @NonNull
  public final LinearLayoutCompat lytSearchLocation;

  @NonNull
  public final ConstraintLayout lytSuccess;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWarnLocation;

  public FragmentFoodRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnListRecommendation, @NonNull MaterialButton btnSave,
      @NonNull EditText etLocationName, @NonNull ImageView iconBack, @NonNull ImageView iconClose,
      @NonNull ImageView iconWarning, @NonNull ImageView img1, @NonNull LinearLayout layoutInputName,
      @NonNull ConstraintLayout lyt1, @NonNull ConstraintLayout lytBody,
      @NonNull LinearLayout lytBottom, @NonNull ConstraintLayout lytHeader,
      @NonNull LinearLayoutCompat lytResultLocation, @NonNull ConstraintLayout lytSearch,
      @NonNull LinearLayoutCompat lytSearchLocation, @NonNull ConstraintLayout lytSuccess,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvWarnLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnListRecommendation = btnListRecommendation;
    this.btnSave = btnSave;
    this.etLocationName = etLocationName;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconWarning = iconWarning;
    this.img1 = img1;
    this.layoutInputName = layoutInputName;
    this.lyt1 = lyt1;
    this.lytBody = lytBody;
    this.lytBottom = lytBottom;
    this.lytHeader = lytHeader;
    this.lytResultLocation = lytResultLocation;
    this.lytSearch = lytSearch;
    this.lytSearchLocation = lytSearchLocation;
    this.lytSuccess = lytSuccess;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvWarnLocation = tvWarnLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is created
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; with true it would
    // return the parent, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_food_recommendation, parent, false);
    // Attaching is done here by hand after inflation; a true attachToParent with a null parent
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Every lookup assigns id before searching, so when a break leaves this block id names exactly
    // the view that was not found.
    missingId: {
      id = R.ViewIds.btnCancel;
      // findChildViewById returns null when no view carries this id; the generic result is cast to
      // MaterialButton on assignment, so a view with this id but another class raises
      // ClassCastException instead of reaching the missing-view report.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btnListRecommendation;
      MaterialButton btnListRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (btnListRecommendation == null) {
        break missingId;
      }

      id = R.ViewIds.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.etLocationName;
      // Declared as EditText, so any EditText subclass placed under this id in the layout still
      // binds.
      EditText etLocationName = ViewBindings.findChildViewById(rootView, id);
      if (etLocationName == null) {
        break missingId;
      }

      id = R.ViewIds.icon_back;
      // The constant used here differs from the one behind the same-named field in
      // FragmentFoodRecomLocationBinding, so each binding looks up the icon defined in its own
      // layout.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.ViewIds.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.ViewIds.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.ViewIds.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.ViewIds.layoutInputName;
      LinearLayout layoutInputName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputName == null) {
        break missingId;
      }

      id = R.ViewIds.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_body;
      ConstraintLayout lytBody = ViewBindings.findChildViewById(rootView, id);
      if (lytBody == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_header;
      ConstraintLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_result_location;
      // The layout must use LinearLayoutCompat for this id; a plain LinearLayout with the same id
      // would fail the cast on assignment.
      LinearLayoutCompat lytResultLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytResultLocation == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_search_location;
      LinearLayoutCompat lytSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_success;
      ConstraintLayout lytSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lytSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Despite the field name, this view must be a ConstraintLayout for the cast to succeed.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvWarnLocation;
      // Last of the twenty-four lookups; only when it succeeds is the object constructed.
      TextView tvWarnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is not the same as the lookup
      // order only by coincidence of naming; swapping two of the same type would compile and
      // silently bind the wrong views.
      return new FragmentFoodRecommendationBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnListRecommendation, btnSave, etLocationName, iconBack, iconClose, iconWarning, img1,
          layoutInputName, lyt1, lytBody, lytBottom, lytHeader, lytResultLocation, lytSearch,
          lytSearchLocation, lytSuccess, toolbar, tv1, tv2, tvLocation, tvName, tvWarnLocation);
    }
    // Example: if lyt_search is absent, the lookups before it succeed, the break leaves id set to
    // that constant, and getResourceName converts it into a package:type/entry string; an id
    // unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
