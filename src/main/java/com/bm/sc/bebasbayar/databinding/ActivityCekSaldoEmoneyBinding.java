/*
 * Binds the views of the e-money balance-check screen layout to typed fields, so an activity can
 * reach each widget without looking it up itself. Either inflate overload builds the view tree
 * from R.layout.activity_cek_saldo_emoney, and both end in bind, which finds every required child
 * by id, in a fixed order, and hands the references to the constructor. A binding object exists
 * only when every lookup succeeded. Otherwise bind throws, naming the first id it could not find.
 * The root must be a ConstraintLayout, and linearLayout refers to that same root object rather
 * than to a child.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityCekSaldoEmoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as linearLayout, so a change made through either
   * field shows on both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final FrameLayout cardBackground;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final TextView cardNumberValue;

  @NonNull
  public final ImageView cardNumberValueCopy;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageViewNFCTap;

  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final ConstraintLayout informasiNfcNotEnableContainer;

  /**
   * This is not a separate child view. bind fills it by casting the root, so no id lookup or
   * missing-view check ever applies to it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llSwitchButton;

  @NonNull
  public final AppCompatButton mSwitchUpdateSaldo;

  @NonNull
  public final ImageView nfcSettings;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView textviewCardStatus;

  @NonNull
  public final TextView textviewNfcStatus;

  @NonNull
  public final TextView txtInformasiNfcNotEnable;

  /**
   * Only stores the references, without checking or looking anything up. bind is the path that
   * guarantees each argument was actually found under the root.
   */
  public ActivityCekSaldoEmoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTitle, @NonNull TextView balanceValue,
      @NonNull FrameLayout cardBackground, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberTitle, @NonNull TextView cardNumberValue,
      @NonNull ImageView cardNumberValueCopy, @NonNull CardView cardView3,
      @NonNull ImageView imageViewNFCTap, @NonNull ImageView imageviewPhoto,
      @NonNull ConstraintLayout informasiNfcNotEnableContainer,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout llSwitchButton,
      @NonNull AppCompatButton mSwitchUpdateSaldo, @NonNull ImageView nfcSettings,
      @NonNull RelativeLayout rlCenter, @NonNull SwitchCompat switchButton,
      @NonNull TextView textviewCardStatus, @NonNull TextView textviewNfcStatus,
      @NonNull TextView txtInformasiNfcNotEnable) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.cardBackground = cardBackground;
    this.cardNumber = cardNumber;
    this.cardNumberTitle = cardNumberTitle;
    this.cardNumberValue = cardNumberValue;
    this.cardNumberValueCopy = cardNumberValueCopy;
    this.cardView3 = cardView3;
    this.imageViewNFCTap = imageViewNFCTap;
    this.imageviewPhoto = imageviewPhoto;
    this.informasiNfcNotEnableContainer = informasiNfcNotEnableContainer;
    this.linearLayout = linearLayout;
    this.llSwitchButton = llSwitchButton;
    this.mSwitchUpdateSaldo = mSwitchUpdateSaldo;
    this.nfcSettings = nfcSettings;
    this.rlCenter = rlCenter;
    this.switchButton = switchButton;
    this.textviewCardStatus = textviewCardStatus;
    this.textviewNfcStatus = textviewNfcStatus;
    this.txtInformasiNfcNotEnable = txtInformasiNfcNotEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCekSaldoEmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached. The caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCekSaldoEmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand below. The parent, when given, is used
    // only to resolve the root's layout params, and the same unattached root then reaches bind on
    // both paths.
    View root = inflater.inflate(R.layout.activity_cek_saldo_emoney, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCekSaldoEmoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the view that
    // failed. Only the first missing view in this order is reported, even if several are absent.
    // For example, if balance_title exists but balance_value does not, the block exits at the
    // second check and the later ids are never looked up.
    missingId: {
      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.card_background;
      FrameLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_title;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.card_number_value;
      TextView cardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.card_number_value_copy;
      ImageView cardNumberValueCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValueCopy == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imageViewNFCTap;
      ImageView imageViewNFCTap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNFCTap == null) {
        break missingId;
      }

      id = R.id.imageview_photo;
      ImageView imageviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPhoto == null) {
        break missingId;
      }

      id = R.id.informasi_nfc_not_enable_container;
      ConstraintLayout informasiNfcNotEnableContainer = ViewBindings.findChildViewById(rootView, id);
      if (informasiNfcNotEnableContainer == null) {
        break missingId;
      }

      // The cast runs in the middle of the sequence. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only after the first eleven lookups have
      // succeeded, not with the missing-view message.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.llSwitchButton;
      LinearLayout llSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchButton == null) {
        break missingId;
      }

      id = R.id.mSwitchUpdateSaldo;
      AppCompatButton mSwitchUpdateSaldo = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchUpdateSaldo == null) {
        break missingId;
      }

      id = R.id.nfc_settings;
      ImageView nfcSettings = ViewBindings.findChildViewById(rootView, id);
      if (nfcSettings == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textview_card_status;
      TextView textviewCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardStatus == null) {
        break missingId;
      }

      id = R.id.textview_nfc_status;
      TextView textviewNfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewNfcStatus == null) {
        break missingId;
      }

      id = R.id.txt_informasi_nfc_not_enable;
      TextView txtInformasiNfcNotEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtInformasiNfcNotEnable == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned non-null. The root is cast again
      // for the rootView field, so rootView and linearLayout end up holding the same reference.
      return new ActivityCekSaldoEmoneyBinding((ConstraintLayout) rootView, balanceTitle,
          balanceValue, cardBackground, cardNumber, cardNumberTitle, cardNumberValue,
          cardNumberValueCopy, cardView3, imageViewNFCTap, imageviewPhoto,
          informasiNfcNotEnableContainer, linearLayout, llSwitchButton, mSwitchUpdateSaldo,
          nfcSettings, rlCenter, switchButton, textviewCardStatus, textviewNfcStatus,
          txtInformasiNfcNotEnable);
    }
    // Turns the numeric id left by the break back into its resource name for the message. For
    // example, a missing card_number_value would give a name of the form
    // package:id/card_number_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException whose message is the fixed prefix followed
    // by that resource name, so a layout that drops or renames a required id fails here at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
