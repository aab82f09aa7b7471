/*
 * Holds direct references to every required view of the booking refund screen, so callers read
 * them as fields instead of searching the view tree each time. An instance is made through
 * inflate, which builds the layout and forwards to bind, or through bind on a tree that is already
 * inflated. bind resolves all sixteen child views before it calls the constructor, so every field
 * is set once and holds a view from that one tree. The object keeps no other state, and getRoot
 * returns the top-level scroll view for setContentView or for a parent container.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityBookingRefundBinding implements ViewBinding {
  /**
   * The layout's top view itself, not a child found by ID; bind gets it by casting the view it was
   * given.
   */
  public final ScrollView rootScroll;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText refundFieldKodeSplit;

  @NonNull
  public final EditText refundFieldReason;

  @NonNull
  public final RecyclerView refundListPassenger;

  @NonNull
  public final ImageView refundLogoMaskapai;

  @NonNull
  public final LinearLayout refundPanelInput;

  @NonNull
  public final LinearLayout refundPanelResult;

  @NonNull
  public final EditText refundResultKodeSplit;

  @NonNull
  public final RecyclerView refundResultListPassenger;

  @NonNull
  public final EditText refundResultReason;

  @NonNull
  public final TextView refundTextBookcode;

  @NonNull
  public final TextView refundTextEmail;

  @NonNull
  public final TextView refundTextMaskapai;

  @NonNull
  public final TextView refundTextPhone;

  /**
   * Only stores the references and does no lookup or check. A caller other than bind must pass
   * views from the same tree in this exact order, because several parameters share a type (four
   * EditTexts, two RecyclerViews) and would compile even if swapped.
   */
  public ActivityBookingRefundBinding(@NonNull ScrollView rootScroll, @NonNull Button btnBack,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull EditText refundFieldKodeSplit,
      @NonNull EditText refundFieldReason, @NonNull RecyclerView refundListPassenger,
      @NonNull ImageView refundLogoMaskapai, @NonNull LinearLayout refundPanelInput,
      @NonNull LinearLayout refundPanelResult, @NonNull EditText refundResultKodeSplit,
      @NonNull RecyclerView refundResultListPassenger, @NonNull EditText refundResultReason,
      @NonNull TextView refundTextBookcode, @NonNull TextView refundTextEmail,
      @NonNull TextView refundTextMaskapai, @NonNull TextView refundTextPhone) {
    this.rootScroll = rootScroll;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.refundFieldKodeSplit = refundFieldKodeSplit;
    this.refundFieldReason = refundFieldReason;
    this.refundListPassenger = refundListPassenger;
    this.refundLogoMaskapai = refundLogoMaskapai;
    this.refundPanelInput = refundPanelInput;
    this.refundPanelResult = refundPanelResult;
    this.refundResultKodeSplit = refundResultKodeSplit;
    this.refundResultListPassenger = refundResultListPassenger;
    this.refundResultReason = refundResultReason;
    this.refundTextBookcode = refundTextBookcode;
    this.refundTextEmail = refundTextEmail;
    this.refundTextMaskapai = refundTextMaskapai;
    this.refundTextPhone = refundTextPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view on every call; this is the view to pass to setContentView.
    return rootScroll;
  }

  @NonNull
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params that
    // match the parent's type. Attaching is then done by hand, so the returned root is the
    // layout's own view and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_booking_refund, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingRefundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block, skips the return and lands on the throw below,
    // with id still holding the ID that was not found. For example, if btn_send is absent,
    // btn_back and btn_cancel resolve, id is left at btn_send, and the message names it.
    missingId: {
      id = R.ViewIds.btn_back;
      // findChildViewById searches the descendants of rootView. The cast assumes the view with
      // this ID has the declared type and throws ClassCastException if it does not.
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.ViewIds.refund_field_kode_split;
      EditText refundFieldKodeSplit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (refundFieldKodeSplit == null) {
        break missingId;
      }

      id = R.ViewIds.refund_field_reason;
      EditText refundFieldReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (refundFieldReason == null) {
        break missingId;
      }

      id = R.ViewIds.refund_list_passenger;
      RecyclerView refundListPassenger = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refundListPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.refund_logo_maskapai;
      ImageView refundLogoMaskapai = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refundLogoMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.refund_panel_input;
      LinearLayout refundPanelInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refundPanelInput == null) {
        break missingId;
      }

      id = R.ViewIds.refund_panel_result;
      LinearLayout refundPanelResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refundPanelResult == null) {
        break missingId;
      }

      id = R.ViewIds.refund_result_kode_split;
      EditText refundResultKodeSplit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (refundResultKodeSplit == null) {
        break missingId;
      }

      id = R.ViewIds.refund_result_list_passenger;
      RecyclerView refundResultListPassenger = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refundResultListPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.refund_result_reason;
      EditText refundResultReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (refundResultReason == null) {
        break missingId;
      }

      id = R.ViewIds.refund_text_bookcode;
      TextView refundTextBookcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundTextBookcode == null) {
        break missingId;
      }

      id = R.ViewIds.refund_text_email;
      TextView refundTextEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundTextEmail == null) {
        break missingId;
      }

      id = R.ViewIds.refund_text_maskapai;
      TextView refundTextMaskapai = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundTextMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.refund_text_phone;
      TextView refundTextPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundTextPhone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast requires the layout's top
      // element to be a ScrollView.
      return new ActivityBookingRefundBinding((ScrollView) rootView, btnBack, btnCancel, btnSend,
          refundFieldKodeSplit, refundFieldReason, refundListPassenger, refundLogoMaskapai,
          refundPanelInput, refundPanelResult, refundResultKodeSplit, refundResultListPassenger,
          refundResultReason, refundTextBookcode, refundTextEmail, refundTextMaskapai,
          refundTextPhone);
    }
    // getResourceName turns the numeric ID into its full resource name, made of package, type and
    // entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
