/*
 * Gives typed access to the views of the activity_telkomsel_perzona layout, whose root must be a
 * ConstraintLayout. inflate always creates the tree detached, attaches it only on request, and
 * then hands it to bind. bind checks sixteen required children in field order, exits at the first
 * ID not found and reports that ID by resource name in a NullPointerException. When every check
 * passes, all found views go to the constructor, and the resulting final fields keep pointing at
 * them for the life of the binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTelkomselPerzonaBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInq;

  @NonNull
  public final CheckBox cbSaveIdPelPulsa;

  /**
   * Exposed as a view; fragments placed in it are managed through a FragmentManager using its ID,
   * not through this field.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerPerzona;

  /**
   * A ConstraintLayout Group draws nothing, and setting its visibility sets that of every view it
   * references, so this and the other Group fields switch whole sets of views at once.
   */
  @NonNull
  public final Group groupCbIm;

  @NonNull
  public final Group groupInput;

  @NonNull
  public final Group groupPulsaLastTrxContainer;

  @NonNull
  public final AppCompatImageView imgProvider;

  @NonNull
  public final TextView labelHistoryTrx;

  @NonNull
  public final ImageView pulsaCarouselLogo;

  @NonNull
  public final RelativeLayout pulsaCarouselMoreBtn;

  @NonNull
  public final TextView pulsaCarouselNamaProduk;

  @NonNull
  public final TextView pulsaCarouselPhone;

  /**
   * The editable field that holds the typed text, nested in tilInputPhone below; hint and error
   * display belong to that outer layout.
   */
  @NonNull
  public final TextInputEditText tieInputPhone;

  @NonNull
  public final TextInputLayout tilInputPhone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewE;

  /**
   * Stores each reference as given with no checks; bind is the path that makes sure none of them
   * is null.
   */
  public ActivityTelkomselPerzonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInq, @NonNull CheckBox cbSaveIdPelPulsa,
      @NonNull FragmentContainerView fragmentContainerPerzona, @NonNull Group groupCbIm,
      @NonNull Group groupInput, @NonNull Group groupPulsaLastTrxContainer,
      @NonNull AppCompatImageView imgProvider, @NonNull TextView labelHistoryTrx,
      @NonNull ImageView pulsaCarouselLogo, @NonNull RelativeLayout pulsaCarouselMoreBtn,
      @NonNull TextView pulsaCarouselNamaProduk, @NonNull TextView pulsaCarouselPhone,
      @NonNull TextInputEditText tieInputPhone, @NonNull TextInputLayout tilInputPhone,
      @NonNull TextView tvLabel, @NonNull View viewE) {
    this.rootView = rootView;
    this.btnInq = btnInq;
    this.cbSaveIdPelPulsa = cbSaveIdPelPulsa;
    this.fragmentContainerPerzona = fragmentContainerPerzona;
    this.groupCbIm = groupCbIm;
    this.groupInput = groupInput;
    this.groupPulsaLastTrxContainer = groupPulsaLastTrxContainer;
    this.imgProvider = imgProvider;
    this.labelHistoryTrx = labelHistoryTrx;
    this.pulsaCarouselLogo = pulsaCarouselLogo;
    this.pulsaCarouselMoreBtn = pulsaCarouselMoreBtn;
    this.pulsaCarouselNamaProduk = pulsaCarouselNamaProduk;
    this.pulsaCarouselPhone = pulsaCarouselPhone;
    this.tieInputPhone = tieInputPhone;
    this.tilInputPhone = tilInputPhone;
    this.tvLabel = tvLabel;
    this.viewE = viewE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelkomselPerzonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attaching, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelkomselPerzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters for that parent while still
    // returning the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_telkomsel_perzona, parent, false);
    // Callers that pass true must also pass a parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelkomselPerzonaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed check breaks out of this block past the return, to the code that reports id.
    // Since id is set just before each lookup, it names the view that was missing. For example, if
    // only fragment_container_perzona is absent, btn_inq and cb_save_id_pel_pulsa pass, the third
    // check breaks, and the message names fragment_container_perzona.
    missingId: {
      id = R.ViewIds.btn_inq;
      // The generic lookup result is cast to AppCompatButton on assignment; a view of another type
      // under this ID throws a ClassCastException instead of failing the null check.
      AppCompatButton btnInq = ViewBindings.findChildViewById(rootView, id);
      if (btnInq == null) {
        break missingId;
      }

      id = R.ViewIds.cb_save_id_pel_pulsa;
      CheckBox cbSaveIdPelPulsa = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveIdPelPulsa == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_container_perzona;
      FragmentContainerView fragmentContainerPerzona = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPerzona == null) {
        break missingId;
      }

      id = R.ViewIds.group_cb_im;
      // Groups are views themselves, so they are found and checked like any other child even
      // though they draw nothing.
      Group groupCbIm = ViewBindings.findChildViewById(rootView, id);
      if (groupCbIm == null) {
        break missingId;
      }

      id = R.ViewIds.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.ViewIds.group_pulsa_last_trx_container;
      Group groupPulsaLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupPulsaLastTrxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_provider;
      AppCompatImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.ViewIds.label_history_trx;
      TextView labelHistoryTrx = ViewBindings.findChildViewById(rootView, id);
      if (labelHistoryTrx == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_logo;
      ImageView pulsaCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_more_btn;
      RelativeLayout pulsaCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_nama_produk;
      TextView pulsaCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_phone;
      TextView pulsaCarouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tie_input_phone;
      TextInputEditText tieInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tieInputPhone == null) {
        break missingId;
      }

      id = R.ViewIds.til_input_phone;
      TextInputLayout tilInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilInputPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_e;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      // Only reached after sixteen successful lookups; the root cast throws a ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityTelkomselPerzonaBinding((ConstraintLayout) rootView, btnInq,
          cbSaveIdPelPulsa, fragmentContainerPerzona, groupCbIm, groupInput,
          groupPulsaLastTrxContainer, imgProvider, labelHistoryTrx, pulsaCarouselLogo,
          pulsaCarouselMoreBtn, pulsaCarouselNamaProduk, pulsaCarouselPhone, tieInputPhone,
          tilInputPhone, tvLabel, viewE);
    }
    // The numeric ID is mapped back to its full package:type/entry resource name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
