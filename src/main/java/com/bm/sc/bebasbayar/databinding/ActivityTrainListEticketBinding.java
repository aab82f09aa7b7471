/*
 * Holds typed references to the seven child views of the activity_train_list_eticket layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which checks each required ID in
 * order and throws a NullPointerException naming the first one it cannot find. The filtering-date
 * include is stored as its own ComponentFilteringDateBinding, so its children are reached through
 * that nested object.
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

public final class ActivityTrainListEticketBinding implements ViewBinding {
  /**
   * Must be the LinearLayout that bind casts from its argument; getRoot returns this same
   * instance.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aciImg;

  @NonNull
  public final AppCompatButton btnToHomePlae;

  /**
   * A nested binding rather than a View, built by bind from the included layout.
   */
  @NonNull
  public final ComponentFilteringDateBinding clFilteringBooking;

  @NonNull
  public final ConstraintLayout notFoundView;

  @NonNull
  public final RecyclerView rvEticketList;

  @NonNull
  public final TextView tvLabelFirst;

  @NonNull
  public final TextView tvLabelSecond;

  public ActivityTrainListEticketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aciImg, @NonNull AppCompatButton btnToHomePlae,
      @NonNull ComponentFilteringDateBinding clFilteringBooking,
      @NonNull ConstraintLayout notFoundView, @NonNull RecyclerView rvEticketList,
      @NonNull TextView tvLabelFirst, @NonNull TextView tvLabelSecond) {
    this.rootView = rootView;
    this.aciImg = aciImg;
    this.btnToHomePlae = btnToHomePlae;
    this.clFilteringBooking = clFilteringBooking;
    this.notFoundView = notFoundView;
    this.rvEticketList = rvEticketList;
    this.tvLabelFirst = tvLabelFirst;
    this.tvLabelSecond = tvLabelSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainListEticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainListEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but never attached here, so the returned
    // view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_list_eticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainListEticketBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    // Seven lookups run in declaration order; for instance, if not_found_view is missing, the
    // block exits there and rv_eticket_list is never searched.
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
      // Taken as a plain View so it can be wrapped by ComponentFilteringDateBinding.bind on the
      // next line.
      View clFilteringBooking = ViewBindings.findChildViewById(rootView, id);
      if (clFilteringBooking == null) {
        break missingId;
      }
      ComponentFilteringDateBinding binding_clFilteringBooking = ComponentFilteringDateBinding.bind(clFilteringBooking);

      id = R.ViewIds.not_found_view;
      ConstraintLayout notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.ViewIds.rv_eticket_list;
      RecyclerView rvEticketList = ViewBindings.findChildViewById(rootView, id);
      if (rvEticketList == null) {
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

      // Reached only after every lookup succeeded; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityTrainListEticketBinding((LinearLayout) rootView, aciImg, btnToHomePlae,
          binding_clFilteringBooking, notFoundView, rvEticketList, tvLabelFirst, tvLabelSecond);
    }
    // Reached only by a break, turning the last assigned id into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
