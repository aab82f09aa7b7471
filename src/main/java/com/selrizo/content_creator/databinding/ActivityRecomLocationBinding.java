/*
 * Holds typed references to the views of the activity_recom_location layout, so callers reach each
 * widget without looking it up again. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up 36 required child ids in a fixed order and passes the views, with
 * the root cast to ConstraintLayout, into the constructor. The first id that finds no view stops
 * the search and is reported in a NullPointerException naming that resource. The include under
 * layout_shimmer is kept as its own ComponentShimmerSearchBinding rather than as a View.
 */
package com.selrizo.content_creator.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecomLocationBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; bind fills it with the view it was called on,
   * cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout csBtnMaps;

  @NonNull
  public final EditText etLocationName;

  @NonNull
  public final TextInputEditText etSearchLocation;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMaps;

  @NonNull
  public final ImageView iconWarning;

  /**
   * Kept as the AppBarLayout view itself, not as a nested binding, so anything inside it is
   * reached through this view.
   */
  @NonNull
  public final AppBarLayout incABRecLocation;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout layoutInputName;

  @NonNull
  public final ConstraintLayout layoutMyLocation;

  @NonNull
  public final LinearLayout layoutNoLocation;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final ConstraintLayout layoutResultName;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Nested binding for the included layout found under layout_shimmer; the include's root view is
   * reachable through that binding's getRoot() rather than through a field here.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineBtnSave;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvWarnLocation;

  @NonNull
  public final View v1;

  /**
   * Stores each reference as given, without checking any of them; bind is the path that confirms
   * every view exists before calling this.
   */
  public ActivityRecomLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout csBtnMaps, @NonNull EditText etLocationName,
      @NonNull TextInputEditText etSearchLocation, @NonNull ImageView iconBack,
      @NonNull ImageView iconMaps, @NonNull ImageView iconWarning,
      @NonNull AppBarLayout incABRecLocation, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv4, @NonNull ImageView ivMap, @NonNull LinearLayout layoutInputName,
      @NonNull ConstraintLayout layoutMyLocation, @NonNull LinearLayout layoutNoLocation,
      @NonNull ConstraintLayout layoutResult, @NonNull ConstraintLayout layoutResultName,
      @NonNull ConstraintLayout layoutSearch, @NonNull ComponentShimmerSearchBinding layoutShimmer,
      @NonNull LinearLayout lineBtnSave, @NonNull LinearLayout lineInfo,
      @NonNull LinearLayout lineSearch, @NonNull RecyclerView rvLocationList,
      @NonNull TextInputLayout tilSearch, @NonNull TextView toolbarTitle, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvWarnLocation, @NonNull View v1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.csBtnMaps = csBtnMaps;
    this.etLocationName = etLocationName;
    this.etSearchLocation = etSearchLocation;
    this.iconBack = iconBack;
    this.iconMaps = iconMaps;
    this.iconWarning = iconWarning;
    this.incABRecLocation = incABRecLocation;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.ivMap = ivMap;
    this.layoutInputName = layoutInputName;
    this.layoutMyLocation = layoutMyLocation;
    this.layoutNoLocation = layoutNoLocation;
    this.layoutResult = layoutResult;
    this.layoutResultName = layoutResultName;
    this.layoutSearch = layoutSearch;
    this.layoutShimmer = layoutShimmer;
    this.lineBtnSave = lineBtnSave;
    this.lineInfo = lineInfo;
    this.lineSearch = lineSearch;
    this.rvLocationList = rvLocationList;
    this.tilSearch = tilSearch;
    this.toolbarTitle = toolbarTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvWarnLocation = tvWarnLocation;
    this.v1 = v1;
  }

  /**
   * Satisfies ViewBinding by returning the same root on every call, the one this binding was built
   * from.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not
    // parent; parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_recom_location, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecomLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which id was being
    // looked up when the search stopped.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block never falls
    // through, because its last statement returns.
    missingId: {
      // Lookups run in this fixed order, and the first missing id is the one reported: if both
      // btnCancel and btnSave were absent, the message would name btnCancel.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cs_btn_maps;
      ConstraintLayout csBtnMaps = ViewBindings.findChildViewById(rootView, id);
      if (csBtnMaps == null) {
        break missingId;
      }

      id = R.id.etLocationName;
      EditText etLocationName = ViewBindings.findChildViewById(rootView, id);
      if (etLocationName == null) {
        break missingId;
      }

      id = R.id.etSearchLocation;
      TextInputEditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconMaps;
      ImageView iconMaps = ViewBindings.findChildViewById(rootView, id);
      if (iconMaps == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.incABRecLocation;
      AppBarLayout incABRecLocation = ViewBindings.findChildViewById(rootView, id);
      if (incABRecLocation == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layoutInputName;
      LinearLayout layoutInputName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputName == null) {
        break missingId;
      }

      id = R.id.layoutMyLocation;
      ConstraintLayout layoutMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoLocation;
      LinearLayout layoutNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLocation == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutResultName;
      ConstraintLayout layoutResultName = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultName == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Looked up as a plain View, since the field stores a nested binding and not this view.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Wraps the included root in ComponentShimmerSearchBinding before the remaining lookups run,
      // so a failure inside that bind surfaces before line_btn_save and the ids after it are
      // checked.
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.id.line_btn_save;
      LinearLayout lineBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSave == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.lineSearch;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.rvLocationList;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tvWarnLocation;
      TextView tvWarnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnLocation == null) {
        break missingId;
      }

      id = R.id.v1;
      // Last lookup; reaching the return below means all 36 ids resolved.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even after every child was found.
      return new ActivityRecomLocationBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          csBtnMaps, etLocationName, etSearchLocation, iconBack, iconMaps, iconWarning,
          incABRecLocation, iv1, iv2, iv4, ivMap, layoutInputName, layoutMyLocation,
          layoutNoLocation, layoutResult, layoutResultName, layoutSearch, binding_layoutShimmer,
          lineBtnSave, lineInfo, lineSearch, rvLocationList, tilSearch, toolbarTitle, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tvWarnLocation, v1);
    }
    // getResourceName gives the full name, for example "com.selrizo.content_creator:id/btnCancel". The
    // message then reads "Missing required view with ID: com.selrizo.content_creator:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Because it throws, a missing view shows up while inflate or bind is running, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
