/*
 * Holds typed references to the views of the activity_kereta_seat layout, whose root is a
 * RelativeLayout. Either inflate method builds the tree from that layout and passes it to bind.
 * bind looks up ten required children by id in a fixed order and hands them to the constructor.
 * The first child found missing makes bind throw with that view's resource name, so no partial
 * binding is returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityKeretaSeatBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * any other root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RippleView btnSaveFrame;

  @NonNull
  public final RelativeLayout seatHeader;

  @NonNull
  public final LinearLayout seatHeaderEconomy;

  @NonNull
  public final LinearLayout seatHeaderNonEconomy;

  @NonNull
  public final RelativeLayout seatPointer;

  @NonNull
  public final TextView seatPointerText;

  @NonNull
  public final RecyclerView seatRecycler;

  @NonNull
  public final RecyclerView seatWagon;

  @NonNull
  public final TextView seatWagonText;

  /**
   * Copies each argument into its field without checks. bind reaches this only after every lookup
   * has returned non-null.
   */
  public ActivityKeretaSeatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull RippleView btnSaveFrame, @NonNull RelativeLayout seatHeader,
      @NonNull LinearLayout seatHeaderEconomy, @NonNull LinearLayout seatHeaderNonEconomy,
      @NonNull RelativeLayout seatPointer, @NonNull TextView seatPointerText,
      @NonNull RecyclerView seatRecycler, @NonNull RecyclerView seatWagon,
      @NonNull TextView seatWagonText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveFrame = btnSaveFrame;
    this.seatHeader = seatHeader;
    this.seatHeaderEconomy = seatHeaderEconomy;
    this.seatHeaderNonEconomy = seatHeaderNonEconomy;
    this.seatPointer = seatPointer;
    this.seatPointerText = seatPointerText;
    this.seatRecycler = seatRecycler;
    this.seatWagon = seatWagon;
    this.seatWagonText = seatWagonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeretaSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the detached root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeretaSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when attachToParent is
    // true. In that case parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_kereta_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires an inflated activity_kereta_seat tree whose root is a RelativeLayout, with all ten
   * child ids present somewhere below it.
   */
  @NonNull
  public static ActivityKeretaSeatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Setting id before each lookup means a break on a null result carries the id of the first
    // missing view in this order out of the block.
    missingId: {
      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // btn_save_frame is looked up separately from btn_save, so each of the two must exist under
      // its own id.
      id = R.ViewIds.btn_save_frame;
      RippleView btnSaveFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFrame == null) {
        break missingId;
      }

      id = R.ViewIds.seat_header;
      RelativeLayout seatHeader = ViewBindings.findChildViewById(rootView, id);
      if (seatHeader == null) {
        break missingId;
      }

      id = R.ViewIds.seat_header_economy;
      LinearLayout seatHeaderEconomy = ViewBindings.findChildViewById(rootView, id);
      if (seatHeaderEconomy == null) {
        break missingId;
      }

      id = R.ViewIds.seat_header_non_economy;
      LinearLayout seatHeaderNonEconomy = ViewBindings.findChildViewById(rootView, id);
      if (seatHeaderNonEconomy == null) {
        break missingId;
      }

      id = R.ViewIds.seat_pointer;
      RelativeLayout seatPointer = ViewBindings.findChildViewById(rootView, id);
      if (seatPointer == null) {
        break missingId;
      }

      id = R.ViewIds.seat_pointer_text;
      TextView seatPointerText = ViewBindings.findChildViewById(rootView, id);
      if (seatPointerText == null) {
        break missingId;
      }

      // seat_recycler and seat_wagon are two distinct RecyclerViews, each with its own required
      // id.
      id = R.ViewIds.seat_recycler;
      RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seatRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.seat_wagon;
      RecyclerView seatWagon = ViewBindings.findChildViewById(rootView, id);
      if (seatWagon == null) {
        break missingId;
      }

      id = R.ViewIds.seat_wagon_text;
      TextView seatWagonText = ViewBindings.findChildViewById(rootView, id);
      if (seatWagonText == null) {
        break missingId;
      }

      // Reached only after all ten lookups passed. The root cast happens here, after the lookups,
      // so a non-RelativeLayout root throws ClassCastException at this point.
      return new ActivityKeretaSeatBinding((RelativeLayout) rootView, btnSave, btnSaveFrame,
          seatHeader, seatHeaderEconomy, seatHeaderNonEconomy, seatPointer, seatPointerText,
          seatRecycler, seatWagon, seatWagonText);
    }
    // Example: if seat_pointer_text is missing, id holds R.ViewIds.seat_pointer_text at the break,
    // and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
