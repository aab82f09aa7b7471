/*
 * Binds the activity_plane_list_ticket layout with the same seven views, field names and lookup
 * order as ActivityPlaneListBookedBinding, differing only in the layout that inflate loads. bind
 * searches the root's children by id, turns the cl_filtering_booking view into a
 * ComponentFilteringDateBinding, and either builds the binding or throws a NullPointerException
 * for the first id it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPlaneListTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aciImg;

  @NonNull
  public final AppCompatButton btnToHomePlae;

  /**
   * Holds the nested binding for the filter component, not the raw view that bind found.
   */
  @NonNull
  public final ComponentFilteringDateBinding clFilteringBooking;

  @NonNull
  public final ConstraintLayout notFoundView;

  @NonNull
  public final RecyclerView rvBookingList;

  @NonNull
  public final TextView tvLabelFirst;

  @NonNull
  public final TextView tvLabelSecond;

  /**
   * Performs no checks; the arguments are trusted to come from bind, which rejects any missing
   * view before this point.
   */
  public ActivityPlaneListTicketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aciImg, @NonNull AppCompatButton btnToHomePlae,
      @NonNull ComponentFilteringDateBinding clFilteringBooking,
      @NonNull ConstraintLayout notFoundView, @NonNull RecyclerView rvBookingList,
      @NonNull TextView tvLabelFirst, @NonNull TextView tvLabelSecond) {
    this.rootView = rootView;
    this.aciImg = aciImg;
    this.btnToHomePlae = btnToHomePlae;
    this.clFilteringBooking = clFilteringBooking;
    this.notFoundView = notFoundView;
    this.rvBookingList = rvBookingList;
    this.tvLabelFirst = tvLabelFirst;
    this.tvLabelSecond = tvLabelSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaneListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaneListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_plane_list_ticket, parent, false);
    // Attaching manually needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaneListTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check that fails jumps past the return to the error code below, so the constructor runs
    // only when all seven lookups succeed.
    missingId: {
      id = R.ViewIds.aci_img;
      AppCompatImageView aciImg = ViewBindings.findChildViewById(rootView, id);
      if (aciImg == null) {
        break missingId;
      }

      id = R.ViewIds.btn_to_home_plae;
      AppCompatButton btnToHomePlae = ViewBindings.findChildViewById(rootView, id);
      if (btnToHomePlae == null) {
        break missingId;
      }

      id = R.ViewIds.cl_filtering_booking;
      View clFilteringBooking = ViewBindings.findChildViewById(rootView, id);
      if (clFilteringBooking == null) {
        break missingId;
      }
      // The nested bind runs only once the component view is known to exist.
      ComponentFilteringDateBinding binding_clFilteringBooking = ComponentFilteringDateBinding.bind(clFilteringBooking);

      id = R.ViewIds.not_found_view;
      ConstraintLayout notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.ViewIds.rv_booking_list;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_first;
      TextView tvLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirst == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_second;
      TextView tvLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSecond == null) {
        break missingId;
      }

      // Casting the root this late means a wrong root type shows up as ClassCastException only
      // after every child was found.
      return new ActivityPlaneListTicketBinding((LinearLayout) rootView, aciImg, btnToHomePlae,
          binding_clFilteringBooking, notFoundView, rvBookingList, tvLabelFirst, tvLabelSecond);
    }
    // id holds the first missing id here, because each break happens right after that id was
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
