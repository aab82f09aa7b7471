/*
 * Holds typed references to the views of the component_list_station layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind resolves eleven children by id and passes them, with the root,
 * to the constructor. bind stops with a NullPointerException naming the first id it could not
 * find, so a binding it returns has every field set. The fields are final, so one binding stays
 * tied to the single view tree it was built from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentListStationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to ConstraintLayout only
   * after all child lookups succeed, so a root of another type fails with ClassCastException at
   * that point.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbList;

  @NonNull
  public final RelativeLayout clpBg;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final ImageView clpDrawable;

  @NonNull
  public final LinearLayout clpLabels;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final TextView clpPrice;

  @NonNull
  public final TextView clpSubName;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLinePln;

  @NonNull
  public final View splitterLine;

  /**
   * Stores each reference as given without any check. The non-null guarantee comes only from bind,
   * so a binding built directly is only as complete as the views passed in.
   */
  public ComponentListStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbList, @NonNull RelativeLayout clpBg, @NonNull ImageView clpCursor,
      @NonNull ImageView clpDrawable, @NonNull LinearLayout clpLabels, @NonNull TextView clpName,
      @NonNull TextView clpPrice, @NonNull TextView clpSubName, @NonNull View dividerLine,
      @NonNull View dividerLinePln, @NonNull View splitterLine) {
    this.rootView = rootView;
    this.cbList = cbList;
    this.clpBg = clpBg;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpLabels = clpLabels;
    this.clpName = clpName;
    this.clpPrice = clpPrice;
    this.clpSubName = clpSubName;
    this.dividerLine = dividerLine;
    this.dividerLinePln = dividerLinePln;
    this.splitterLine = splitterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied until it is added somewhere with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent, if given, still
    // supplies layout parameters, but the returned view is the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.component_list_station, parent, false);
    // parent is used only here, so it may be null when attachToParent is false. A null parent with
    // attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListStationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup jumps straight to the error path below, with id still holding the id that
    // failed. Only a complete set of views reaches the return.
    missingId: {
      id = R.ViewIds.cb_list;
      RadioButton cbList = ViewBindings.findChildViewById(rootView, id);
      if (cbList == null) {
        break missingId;
      }

      id = R.ViewIds.clp_bg;
      RelativeLayout clpBg = ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor;
      ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.ViewIds.clp_drawable;
      ImageView clpDrawable = ViewBindings.findChildViewById(rootView, id);
      if (clpDrawable == null) {
        break missingId;
      }

      id = R.ViewIds.clp_labels;
      LinearLayout clpLabels = ViewBindings.findChildViewById(rootView, id);
      if (clpLabels == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name;
      TextView clpName = ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
        break missingId;
      }

      id = R.ViewIds.clp_price;
      TextView clpPrice = ViewBindings.findChildViewById(rootView, id);
      if (clpPrice == null) {
        break missingId;
      }

      id = R.ViewIds.clp_sub_name;
      TextView clpSubName = ViewBindings.findChildViewById(rootView, id);
      if (clpSubName == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line_pln;
      View dividerLinePln = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePln == null) {
        break missingId;
      }

      id = R.ViewIds.splitter_line;
      View splitterLine = ViewBindings.findChildViewById(rootView, id);
      if (splitterLine == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrongly typed
      // root could raise ClassCastException.
      return new ComponentListStationBinding((ConstraintLayout) rootView, cbList, clpBg, clpCursor,
          clpDrawable, clpLabels, clpName, clpPrice, clpSubName, dividerLine, dividerLinePln,
          splitterLine);
    }
    // Example: if clp_price is absent, id was last set to R.ViewIds.clp_price, and the message
    // ends with that id's full resource name from getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
