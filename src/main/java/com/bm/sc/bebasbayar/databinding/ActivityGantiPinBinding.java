/*
 * Holds typed references to the views of the activity_ganti_pin layout, whose root is a
 * ScrollView. inflate builds the tree, and bind resolves 21 required children by id in a fixed
 * order before handing them to the constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so no partly filled binding exists. The fields
 * are final and set once, and getRoot returns the root that was bound.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. None of the
 * references change after construction.
 */
public final class ActivityGantiPinBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView. getRoot returns this same object.
   */
  public final ScrollView rootView;

  @NonNull
  public final TextView accountLevelMax;

  @NonNull
  public final TextView btnCallCenter1;

  @NonNull
  public final TextView btnCallCenter2;

  @NonNull
  public final TextView btnCallCenter3;

  @NonNull
  public final ImageView callCenter1;

  @NonNull
  public final ImageView callCenter2;

  @NonNull
  public final ImageView callCenter3;

  @NonNull
  public final RelativeLayout cc1;

  @NonNull
  public final RelativeLayout cc2;

  @NonNull
  public final RelativeLayout cc3;

  @NonNull
  public final RelativeLayout ccBtn1;

  @NonNull
  public final RelativeLayout ccBtn2;

  @NonNull
  public final RelativeLayout ccBtn3;

  @NonNull
  public final TextView ccLabel1;

  @NonNull
  public final TextView ccLabel2;

  @NonNull
  public final TextView ccLabel3;

  @NonNull
  public final TextView gpinInfo;

  @NonNull
  public final InvoiceTextView gpinInvoice;

  @NonNull
  public final EditText inputUserpass;

  @NonNull
  public final EditText inputUserpassConfirm;

  @NonNull
  public final EditText inputUserpassNew;

  /**
   * Stores each argument as given, with no run-time null checks despite the annotations. Six
   * parameters in a row are RelativeLayout (cc1 to cc3, then ccBtn1 to ccBtn3), and three EditText
   * parameters close the list. Reordering any of them compiles silently but wires fields to the
   * wrong views.
   */
  public ActivityGantiPinBinding(@NonNull ScrollView rootView, @NonNull TextView accountLevelMax,
      @NonNull TextView btnCallCenter1, @NonNull TextView btnCallCenter2,
      @NonNull TextView btnCallCenter3, @NonNull ImageView callCenter1,
      @NonNull ImageView callCenter2, @NonNull ImageView callCenter3, @NonNull RelativeLayout cc1,
      @NonNull RelativeLayout cc2, @NonNull RelativeLayout cc3, @NonNull RelativeLayout ccBtn1,
      @NonNull RelativeLayout ccBtn2, @NonNull RelativeLayout ccBtn3, @NonNull TextView ccLabel1,
      @NonNull TextView ccLabel2, @NonNull TextView ccLabel3, @NonNull TextView gpinInfo,
      @NonNull InvoiceTextView gpinInvoice, @NonNull EditText inputUserpass,
      @NonNull EditText inputUserpassConfirm, @NonNull EditText inputUserpassNew) {
    this.rootView = rootView;
    this.accountLevelMax = accountLevelMax;
    this.btnCallCenter1 = btnCallCenter1;
    this.btnCallCenter2 = btnCallCenter2;
    this.btnCallCenter3 = btnCallCenter3;
    this.callCenter1 = callCenter1;
    this.callCenter2 = callCenter2;
    this.callCenter3 = callCenter3;
    this.cc1 = cc1;
    this.cc2 = cc2;
    this.cc3 = cc3;
    this.ccBtn1 = ccBtn1;
    this.ccBtn2 = ccBtn2;
    this.ccBtn3 = ccBtn3;
    this.ccLabel1 = ccLabel1;
    this.ccLabel2 = ccLabel2;
    this.ccLabel3 = ccLabel3;
    this.gpinInfo = gpinInfo;
    this.gpinInvoice = gpinInvoice;
    this.inputUserpass = inputUserpass;
    this.inputUserpassConfirm = inputUserpassConfirm;
    this.inputUserpassNew = inputUserpassNew;
  }

  /**
   * Returns the stored ScrollView without any new lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived LayoutParams, and the
   * tree is returned detached.
   */
  @NonNull
  public static ActivityGantiPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so LayoutParams come from parent while
   * adding stays under this method's control. attachToParent true requires a non-null parent. bind
   * runs after the add, so a missing view throws after the root may already be attached.
   */
  @NonNull
  public static ActivityGantiPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ganti_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 21 required children beneath rootView; rootView itself is not matched by
   * findChildViewById. A child found under the right id but of another type throws
   * ClassCastException at its assignment instead of being reported as missing.
   */
  @NonNull
  public static ActivityGantiPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: the first lookup that returns null breaks out with id holding that lookup's
    // id. Later lookups never run, so if cc_1 and cc_2 were both absent, only cc_1 would be named.
    missingId: {
      id = R.ViewIds.account_level_max;
      TextView accountLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (accountLevelMax == null) {
        break missingId;
      }

      id = R.ViewIds.btn_call_center_1;
      TextView btnCallCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_call_center_2;
      TextView btnCallCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_call_center_3;
      TextView btnCallCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter3 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center1;
      ImageView callCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter1 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center2;
      ImageView callCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter2 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center3;
      ImageView callCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter3 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_1;
      RelativeLayout cc1 = ViewBindings.findChildViewById(rootView, id);
      if (cc1 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_2;
      RelativeLayout cc2 = ViewBindings.findChildViewById(rootView, id);
      if (cc2 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_3;
      RelativeLayout cc3 = ViewBindings.findChildViewById(rootView, id);
      if (cc3 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_btn_1;
      RelativeLayout ccBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ccBtn1 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_btn_2;
      RelativeLayout ccBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ccBtn2 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_btn_3;
      RelativeLayout ccBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (ccBtn3 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_label_1;
      TextView ccLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ccLabel1 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_label_2;
      TextView ccLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ccLabel2 == null) {
        break missingId;
      }

      id = R.ViewIds.cc_label_3;
      TextView ccLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (ccLabel3 == null) {
        break missingId;
      }

      id = R.ViewIds.gpin_info;
      TextView gpinInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpinInfo == null) {
        break missingId;
      }

      id = R.ViewIds.gpin_invoice;
      InvoiceTextView gpinInvoice = ViewBindings.findChildViewById(rootView, id);
      if (gpinInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.input_userpass;
      EditText inputUserpass = ViewBindings.findChildViewById(rootView, id);
      if (inputUserpass == null) {
        break missingId;
      }

      id = R.ViewIds.input_userpass_confirm;
      EditText inputUserpassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputUserpassConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.input_userpass_new;
      EditText inputUserpassNew = ViewBindings.findChildViewById(rootView, id);
      if (inputUserpassNew == null) {
        break missingId;
      }

      // Runs only after all 21 lookups succeed. The ScrollView cast is where a root of another
      // type fails, with ClassCastException.
      return new ActivityGantiPinBinding((ScrollView) rootView, accountLevelMax, btnCallCenter1,
          btnCallCenter2, btnCallCenter3, callCenter1, callCenter2, callCenter3, cc1, cc2, cc3,
          ccBtn1, ccBtn2, ccBtn3, ccLabel1, ccLabel2, ccLabel3, gpinInfo, gpinInvoice,
          inputUserpass, inputUserpassConfirm, inputUserpassNew);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing. Callers handling this must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
