/*
 * Binds the activity_gd_peduli layout: it inflates the layout or accepts an existing tree, finds
 * 22 required child views beneath a ConstraintLayout root, and keeps them as final fields. inflate
 * always routes through bind, and bind is the only caller of the constructor here, so every
 * instance has all its fields set. The lookups run one after another in a fixed order, and the
 * first one that finds nothing stops the run and becomes the reported error. NominalEditText and
 * SerialEditText fields are held by their own types, so the layout must declare those classes, or
 * subclasses, under their ids.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

public final class ActivityGdPeduliBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView carouselLogo;

  @NonNull
  public final RelativeLayout carouselMoreBtn;

  @NonNull
  public final TextView carouselNamaProduk;

  @NonNull
  public final TextView carouselPhone;

  @NonNull
  public final EditText inputAlamat;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputKota;

  @NonNull
  public final EditText inputName;

  /**
   * Typed as NominalEditText rather than EditText, so the lookup of input_nominal in bind requires
   * that class or a subclass in the layout.
   */
  @NonNull
  public final NominalEditText inputNominal;

  /**
   * Typed as SerialEditText, so a plain EditText under input_notelp would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final SerialEditText inputNotelp;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final EditText inputProductGroup;

  @NonNull
  public final EditText inputPropinsi;

  @NonNull
  public final LinearLayout labelNominal;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  /**
   * Held as a plain View, so the layout may use any view class under last_transaction_divider.
   */
  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final RecyclerView zakatVoucherPromoRv;

  /**
   * Assigns each argument straight to its field with no null checks. A caller other than bind must
   * itself pass real views taken from one tree.
   */
  public ActivityGdPeduliBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull EditText inputAlamat, @NonNull EditText inputEmail,
      @NonNull EditText inputKota, @NonNull EditText inputName,
      @NonNull NominalEditText inputNominal, @NonNull SerialEditText inputNotelp,
      @NonNull EditText inputProductCode, @NonNull EditText inputProductGroup,
      @NonNull EditText inputPropinsi, @NonNull LinearLayout labelNominal,
      @NonNull LinearLayout lastTransactionContainer, @NonNull View lastTransactionDivider,
      @NonNull LinearLayout voucherContainer, @NonNull RecyclerView zakatVoucherPromoRv) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.carouselLogo = carouselLogo;
    this.carouselMoreBtn = carouselMoreBtn;
    this.carouselNamaProduk = carouselNamaProduk;
    this.carouselPhone = carouselPhone;
    this.inputAlamat = inputAlamat;
    this.inputEmail = inputEmail;
    this.inputKota = inputKota;
    this.inputName = inputName;
    this.inputNominal = inputNominal;
    this.inputNotelp = inputNotelp;
    this.inputProductCode = inputProductCode;
    this.inputProductGroup = inputProductGroup;
    this.inputPropinsi = inputPropinsi;
    this.labelNominal = labelNominal;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.voucherContainer = voucherContainer;
    this.zakatVoucherPromoRv = zakatVoucherPromoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdPeduliBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdPeduliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. parent is still given so the root's layout params are
    // built from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_gd_peduli, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. With null here the call
      // throws NullPointerException and bind is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdPeduliBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly which view was absent.
    int id;
    // This labeled block works as an early exit: any failed lookup jumps past the return to the
    // error path below. With 22 checks, a layout missing only voucher_container passes the first
    // 20, breaks at the 21st, and the message names voucher_container.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_logo;
      ImageView carouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_more_btn;
      RelativeLayout carouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (carouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_nama_produk;
      TextView carouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (carouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_phone;
      TextView carouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (carouselPhone == null) {
        break missingId;
      }

      id = R.ViewIds.input_alamat;
      EditText inputAlamat = ViewBindings.findChildViewById(rootView, id);
      if (inputAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.ViewIds.input_kota;
      EditText inputKota = ViewBindings.findChildViewById(rootView, id);
      if (inputKota == null) {
        break missingId;
      }

      id = R.ViewIds.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      // If input_nominal exists but is a plain EditText, the assignment to NominalEditText throws
      // ClassCastException instead of taking the missing-view path.
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_notelp;
      SerialEditText inputNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputNotelp == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_group;
      EditText inputProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputProductGroup == null) {
        break missingId;
      }

      id = R.ViewIds.input_propinsi;
      EditText inputPropinsi = ViewBindings.findChildViewById(rootView, id);
      if (inputPropinsi == null) {
        break missingId;
      }

      id = R.ViewIds.label_nominal;
      LinearLayout labelNominal = ViewBindings.findChildViewById(rootView, id);
      if (labelNominal == null) {
        break missingId;
      }

      id = R.ViewIds.last_transaction_container;
      LinearLayout lastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.last_transaction_divider;
      View lastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDivider == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.zakat_voucher_promo_rv;
      RecyclerView zakatVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (zakatVoucherPromoRv == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view. The ConstraintLayout cast can still fail
      // if the root is some other layout class.
      return new ActivityGdPeduliBinding((ConstraintLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, inputAlamat, inputEmail, inputKota, inputName, inputNominal, inputNotelp,
          inputProductCode, inputProductGroup, inputPropinsi, labelNominal, lastTransactionContainer,
          lastTransactionDivider, voucherContainer, zakatVoucherPromoRv);
    }
    // Resolves the stored id to its full resource name for the message. This runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on bind, so inflate never hands back a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
