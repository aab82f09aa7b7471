/*
 * Binds the train_eticket_item_holder layout, a CardView listing station, date, booking code and
 * order id texts with an icon, an arrow, a divider and a view button. bind finds each child by id
 * in a fixed order, stops at the first miss with a NullPointerException that names it, and
 * otherwise builds the holder. The cvSelected field is not a separate child: it holds the same
 * CardView as rootView, so any change made through one shows through the other.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class TrainEticketItemHolderBinding implements ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final androidx.cardview.widget.CardView cvSelected;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTrainIcon;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDownBookingCode;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStart;

  public TrainEticketItemHolderBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView arrow, @NonNull AppCompatButton btnView,
      @NonNull androidx.cardview.widget.CardView cvSelected, @NonNull View divider,
      @NonNull ImageView ivTrainIcon, @NonNull TextView tvDateStart,
      @NonNull TextView tvDownBookingCode, @NonNull TextView tvEnd, @NonNull TextView tvOrderId,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnView = btnView;
    this.cvSelected = cvSelected;
    this.divider = divider;
    this.ivTrainIcon = ivTrainIcon;
    this.tvDateStart = tvDateStart;
    this.tvDownBookingCode = tvDownBookingCode;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainEticketItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainEticketItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so bind always works on this layout's own root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.train_eticket_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainEticketItemHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookups run arrow, btn_view, divider, iv_train_icon, tv_date_start, tv_down_booking_code,
    // tv_end, tv_order_id, tv_start; the first missing one is reported and the rest go unchecked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_view;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The selected card is the root view itself.
      androidx.cardview.widget.CardView cvSelected = (androidx.cardview.widget.CardView) rootView;

      // cvSelected has no lookup, so it can never be the id named in the exception; only the nine
      // child ids can.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_train_icon;
      ImageView ivTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainIcon == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_down_booking_code;
      TextView tvDownBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBookingCode == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView is cast to CardView a second time here, and the result is the same object as
      // cvSelected.
      return new TrainEticketItemHolderBinding((androidx.cardview.widget.CardView) rootView, arrow,
          btnView, cvSelected, divider, ivTrainIcon, tvDateStart, tvDownBookingCode, tvEnd,
          tvOrderId, tvStart);
    }
    // id still holds the lookup that broke out, for example R.id.tv_end if the end-station text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
