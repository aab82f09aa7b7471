/*
 * Gives typed access to the eleven required views of the booking search screen: a radio group with
 * two choices, a container for each choice, four text inputs, a search button and a results list.
 * inflate builds the layout and hands the root to bind. bind finds each child by ID and fails on
 * the first one that is absent. The binding only holds references and sets no listeners or
 * visibility, so the caller handles any response to the radio selection and fills the list.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityBookingSearchBinding implements ViewBinding {
  /**
   * The layout root is a NestedScrollView, which gives the results RecyclerView nested scrolling
   * together with the inputs above it.
   */
  public final NestedScrollView rootNestedScroll;

  @NonNull
  public final RadioButton absModeCode;

  @NonNull
  public final RadioButton absModeDate;

  @NonNull
  public final RecyclerView absSearchData;

  @NonNull
  public final RadioGroup absSearchMode;

  @NonNull
  public final LinearLayout absSearchModeCode;

  @NonNull
  public final LinearLayout absSearchModeDate;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText inputBookCode;

  @NonNull
  public final EditText inputDateEnd;

  @NonNull
  public final EditText inputDateStart;

  @NonNull
  public final EditText inputPlane;

  /**
   * Assigns each parameter to the field of the same name and checks nothing. The five EditText and
   * LinearLayout arguments in a row must keep this order to land in the right fields.
   */
  public ActivityBookingSearchBinding(@NonNull NestedScrollView rootNestedScroll,
      @NonNull RadioButton absModeCode, @NonNull RadioButton absModeDate,
      @NonNull RecyclerView absSearchData, @NonNull RadioGroup absSearchMode,
      @NonNull LinearLayout absSearchModeCode, @NonNull LinearLayout absSearchModeDate,
      @NonNull Button btnSearch, @NonNull EditText inputBookCode, @NonNull EditText inputDateEnd,
      @NonNull EditText inputDateStart, @NonNull EditText inputPlane) {
    this.rootNestedScroll = rootNestedScroll;
    this.absModeCode = absModeCode;
    this.absModeDate = absModeDate;
    this.absSearchData = absSearchData;
    this.absSearchMode = absSearchMode;
    this.absSearchModeCode = absSearchModeCode;
    this.absSearchModeDate = absSearchModeDate;
    this.btnSearch = btnSearch;
    this.inputBookCode = inputBookCode;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.inputPlane = inputPlane;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Hands back the nested scroll view that bind received as rootView.
    return rootNestedScroll;
  }

  @NonNull
  public static ActivityBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for example for an activity that then calls
    // setContentView with getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root, which bind
    // casts, and not the parent; attaching happens on the next lines if requested.
    View root = inflater.inflate(R.layout.activity_booking_search, parent, false);
    if (attachToParent) {
      // addView dereferences parent, so this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in a fixed order; when one returns null, the break leaves id at that ID and
    // control falls through to the error path after the block.
    missingId: {
      id = R.ViewIds.abs_mode_code;
      RadioButton absModeCode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (absModeCode == null) {
        break missingId;
      }

      id = R.ViewIds.abs_mode_date;
      RadioButton absModeDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (absModeDate == null) {
        break missingId;
      }

      id = R.ViewIds.abs_search_data;
      RecyclerView absSearchData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (absSearchData == null) {
        break missingId;
      }

      id = R.ViewIds.abs_search_mode;
      // The radio group and both radio buttons are looked up separately, so all three IDs must
      // exist even though the buttons sit inside the group.
      RadioGroup absSearchMode = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (absSearchMode == null) {
        break missingId;
      }

      id = R.ViewIds.abs_search_mode_code;
      LinearLayout absSearchModeCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (absSearchModeCode == null) {
        break missingId;
      }

      id = R.ViewIds.abs_search_mode_date;
      LinearLayout absSearchModeDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (absSearchModeDate == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.input_book_code;
      EditText inputBookCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputBookCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_end;
      EditText inputDateEnd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_start;
      EditText inputDateStart = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.input_plane;
      EditText inputPlane = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPlane == null) {
        break missingId;
      }

      // Runs only after all eleven children were found. It throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new ActivityBookingSearchBinding((NestedScrollView) rootView, absModeCode, absModeDate,
          absSearchData, absSearchMode, absSearchModeCode, absSearchModeDate, btnSearch,
          inputBookCode, inputDateEnd, inputDateStart, inputPlane);
    }
    // Converts the failing numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding completely; none of the views found before the failure are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
