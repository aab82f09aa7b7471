/*
 * Holds typed references to the views of the activity_kyc_new_ktp1 layout, so callers read fields
 * instead of looking views up by id. The inflate overloads turn the layout resource into a view
 * tree, may add it to a parent, and hand the root to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent. It then either builds the binding
 * with every reference or throws an error naming the missing id. Once built, the object does not
 * change: every field is final and is set only by the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the inflated tree
 * through getRoot without knowing this class's fields.
 */
public final class ActivityKycNewKtp1Binding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to NestedScrollView, so a layout whose root
   * is another class fails there, and getRoot returns this same instance.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAmbilKtp;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always refers to the same
   * object as rootView when the binding comes from bind.
   */
  @NonNull
  public final NestedScrollView constraintLayout;

  /**
   * Typed as ConstraintLayout, so the view with id constraint_layout_detail must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDetail;

  @NonNull
  public final ConstraintLayout constraintLayoutDetail2;

  /**
   * Every image view is bound as a plain ImageView, so a subclass placed in the layout is
   * accepted, but its extra methods need a cast at the call site.
   */
  @NonNull
  public final ImageView imageViewBi;

  @NonNull
  public final ImageView imageViewCeklist;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCloseRed;

  @NonNull
  public final ImageView imageViewKtp;

  @NonNull
  public final ImageView imageViewKtpBackground;

  @NonNull
  public final ImageView imageViewShield;

  @NonNull
  public final ImageView imageViewWarning;

  /**
   * Most editable fields below pair a TextInputEditText with a TextInputLayout of the same name
   * plus Head. bind resolves each half by its own id, so both ids must exist in the layout for
   * binding to succeed.
   */
  @NonNull
  public final TextInputEditText inputAgama;

  @NonNull
  public final TextInputLayout inputAgamaHead;

  @NonNull
  public final TextInputEditText inputAlamat;

  @NonNull
  public final TextInputLayout inputAlamatHead;

  @NonNull
  public final TextInputEditText inputBerlakuHingga;

  @NonNull
  public final TextInputLayout inputBerlakuHinggaHead;

  @NonNull
  public final TextInputEditText inputGolDarah;

  @NonNull
  public final TextInputLayout inputGolDarahHead;

  @NonNull
  public final TextInputEditText inputJenisKelamin;

  @NonNull
  public final TextInputLayout inputJenisKelaminHead;

  @NonNull
  public final TextInputEditText inputKabupaten;

  @NonNull
  public final TextInputLayout inputKabupatenHead;

  @NonNull
  public final TextInputEditText inputKecamatan;

  @NonNull
  public final TextInputLayout inputKecamatanHead;

  @NonNull
  public final TextInputEditText inputKelDesa;

  @NonNull
  public final TextInputLayout inputKelDesaHead;

  @NonNull
  public final TextInputEditText inputKewarganegaan;

  @NonNull
  public final TextInputLayout inputKewarganegaanHead;

  @NonNull
  public final TextInputEditText inputNama;

  @NonNull
  public final TextInputLayout inputNamaHead;

  @NonNull
  public final TextInputEditText inputNik;

  @NonNull
  public final TextInputLayout inputNikHead;

  @NonNull
  public final TextInputLayout inputPekerjaanHead;

  @NonNull
  public final TextInputEditText inputPropinsi;

  @NonNull
  public final TextInputLayout inputPropinsiHead;

  @NonNull
  public final TextInputEditText inputRtRw;

  @NonNull
  public final TextInputLayout inputRtRwHead;

  @NonNull
  public final TextInputEditText inputStatusPekerjaan;

  @NonNull
  public final TextInputEditText inputStatusPerkawinan;

  @NonNull
  public final TextInputLayout inputStatusPerkawinanHead;

  @NonNull
  public final TextInputEditText inputTempatLahir;

  @NonNull
  public final TextInputLayout inputTempatLahirHead;

  @NonNull
  public final TextInputEditText inputTglLahir;

  @NonNull
  public final TextInputLayout inputTglLahirHead;

  /**
   * Its type comes from the Lottie library rather than the platform, so this binding cannot load
   * unless that library is available at runtime.
   */
  @NonNull
  public final LottieAnimationView lottieKtp;

  /**
   * Plain TextViews whose ids carry only numbers. bind treats them as required exactly like the
   * named views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * Only stores references and checks nothing. The non-null promise on each field therefore rests
   * on the caller, and bind is the path that checks every view first. Arguments follow field
   * declaration order, so adding a view means changing the field list, this signature, the
   * assignments and the call in bind together.
   */
  public ActivityKycNewKtp1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAmbilKtp, @NonNull AppCompatButton btnNext,
      @NonNull NestedScrollView constraintLayout,
      @NonNull ConstraintLayout constraintLayoutDetail,
      @NonNull ConstraintLayout constraintLayoutDetail2, @NonNull ImageView imageViewBi,
      @NonNull ImageView imageViewCeklist, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewCloseRed, @NonNull ImageView imageViewKtp,
      @NonNull ImageView imageViewKtpBackground, @NonNull ImageView imageViewShield,
      @NonNull ImageView imageViewWarning, @NonNull TextInputEditText inputAgama,
      @NonNull TextInputLayout inputAgamaHead, @NonNull TextInputEditText inputAlamat,
      @NonNull TextInputLayout inputAlamatHead, @NonNull TextInputEditText inputBerlakuHingga,
      @NonNull TextInputLayout inputBerlakuHinggaHead, @NonNull TextInputEditText inputGolDarah,
      @NonNull TextInputLayout inputGolDarahHead, @NonNull TextInputEditText inputJenisKelamin,
      @NonNull TextInputLayout inputJenisKelaminHead, @NonNull TextInputEditText inputKabupaten,
      @NonNull TextInputLayout inputKabupatenHead, @NonNull TextInputEditText inputKecamatan,
      @NonNull TextInputLayout inputKecamatanHead, @NonNull TextInputEditText inputKelDesa,
      @NonNull TextInputLayout inputKelDesaHead, @NonNull TextInputEditText inputKewarganegaan,
      @NonNull TextInputLayout inputKewarganegaanHead, @NonNull TextInputEditText inputNama,
      @NonNull TextInputLayout inputNamaHead, @NonNull TextInputEditText inputNik,
      @NonNull TextInputLayout inputNikHead, @NonNull TextInputLayout inputPekerjaanHead,
      @NonNull TextInputEditText inputPropinsi, @NonNull TextInputLayout inputPropinsiHead,
      @NonNull TextInputEditText inputRtRw, @NonNull TextInputLayout inputRtRwHead,
      @NonNull TextInputEditText inputStatusPekerjaan,
      @NonNull TextInputEditText inputStatusPerkawinan,
      @NonNull TextInputLayout inputStatusPerkawinanHead,
      @NonNull TextInputEditText inputTempatLahir, @NonNull TextInputLayout inputTempatLahirHead,
      @NonNull TextInputEditText inputTglLahir, @NonNull TextInputLayout inputTglLahirHead,
      @NonNull LottieAnimationView lottieKtp, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.btnAmbilKtp = btnAmbilKtp;
    this.btnNext = btnNext;
    // When built through bind this receives the same root object as rootView, not a separate
    // child.
    this.constraintLayout = constraintLayout;
    this.constraintLayoutDetail = constraintLayoutDetail;
    this.constraintLayoutDetail2 = constraintLayoutDetail2;
    this.imageViewBi = imageViewBi;
    this.imageViewCeklist = imageViewCeklist;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseRed = imageViewCloseRed;
    this.imageViewKtp = imageViewKtp;
    this.imageViewKtpBackground = imageViewKtpBackground;
    this.imageViewShield = imageViewShield;
    this.imageViewWarning = imageViewWarning;
    this.inputAgama = inputAgama;
    this.inputAgamaHead = inputAgamaHead;
    this.inputAlamat = inputAlamat;
    this.inputAlamatHead = inputAlamatHead;
    this.inputBerlakuHingga = inputBerlakuHingga;
    this.inputBerlakuHinggaHead = inputBerlakuHinggaHead;
    this.inputGolDarah = inputGolDarah;
    this.inputGolDarahHead = inputGolDarahHead;
    this.inputJenisKelamin = inputJenisKelamin;
    this.inputJenisKelaminHead = inputJenisKelaminHead;
    this.inputKabupaten = inputKabupaten;
    this.inputKabupatenHead = inputKabupatenHead;
    this.inputKecamatan = inputKecamatan;
    this.inputKecamatanHead = inputKecamatanHead;
    this.inputKelDesa = inputKelDesa;
    this.inputKelDesaHead = inputKelDesaHead;
    this.inputKewarganegaan = inputKewarganegaan;
    this.inputKewarganegaanHead = inputKewarganegaanHead;
    this.inputNama = inputNama;
    this.inputNamaHead = inputNamaHead;
    this.inputNik = inputNik;
    this.inputNikHead = inputNikHead;
    this.inputPekerjaanHead = inputPekerjaanHead;
    this.inputPropinsi = inputPropinsi;
    this.inputPropinsiHead = inputPropinsiHead;
    this.inputRtRw = inputRtRw;
    this.inputRtRwHead = inputRtRwHead;
    this.inputStatusPekerjaan = inputStatusPekerjaan;
    this.inputStatusPerkawinan = inputStatusPerkawinan;
    this.inputStatusPerkawinanHead = inputStatusPerkawinanHead;
    this.inputTempatLahir = inputTempatLahir;
    this.inputTempatLahirHead = inputTempatLahirHead;
    this.inputTglLahir = inputTglLahir;
    this.inputTglLahirHead = inputTglLahirHead;
    this.lottieKtp = lottieKtp;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to NestedScrollView and returns the
   * same stored instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout attributes against,
   * so they are dropped. Nothing is attached, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityKycNewKtp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because that branch
   * calls addView on it directly.
   */
  @NonNull
  public static ActivityKycNewKtp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply LayoutParams for the root, and it
    // makes inflate return the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_kyc_new_ktp1, parent, false);
    // The view is added to the parent before bind runs, so it stays in the parent's hierarchy even
    // if bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate overloads fail in exactly the same way bind does
    // when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is this layout's NestedScrollView. No view is
   * optional, so a single absent id fails the whole call and no partial binding is ever returned.
   */
  @NonNull
  public static ActivityKycNewKtp1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block gives failure a single exit. Any break out of it skips the constructor
    // call and lands on the error code after the block, with id still holding the lookup that
    // failed.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // that id. Its generic result is cast to the declared type on assignment, so a view of the
      // wrong class throws ClassCastException here instead of reaching the null check.
      id = R.ViewIds.btn_ambil_ktp;
      AppCompatButton btnAmbilKtp = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbilKtp == null) {
        break missingId;
      }

      id = R.ViewIds.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so it can never trigger the missing-view path.
      // A root of another class throws ClassCastException at this point, after the two button
      // lookups have already run.
      NestedScrollView constraintLayout = (NestedScrollView) rootView;

      id = R.ViewIds.constraint_layout_detail;
      ConstraintLayout constraintLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetail == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_layout_detail2;
      ConstraintLayout constraintLayoutDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetail2 == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewBi;
      ImageView imageViewBi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBi == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCeklist;
      ImageView imageViewCeklist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCeklist == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCloseRed;
      ImageView imageViewCloseRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseRed == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewKtp;
      ImageView imageViewKtp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKtp == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewKtpBackground;
      ImageView imageViewKtpBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKtpBackground == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewShield;
      ImageView imageViewShield = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShield == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewWarning;
      ImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarning == null) {
        break missingId;
      }

      id = R.ViewIds.input_agama;
      TextInputEditText inputAgama = ViewBindings.findChildViewById(rootView, id);
      if (inputAgama == null) {
        break missingId;
      }

      id = R.ViewIds.input_agama_head;
      TextInputLayout inputAgamaHead = ViewBindings.findChildViewById(rootView, id);
      if (inputAgamaHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_alamat;
      TextInputEditText inputAlamat = ViewBindings.findChildViewById(rootView, id);
      if (inputAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.input_alamat_head;
      TextInputLayout inputAlamatHead = ViewBindings.findChildViewById(rootView, id);
      if (inputAlamatHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_berlaku_hingga;
      TextInputEditText inputBerlakuHingga = ViewBindings.findChildViewById(rootView, id);
      if (inputBerlakuHingga == null) {
        break missingId;
      }

      id = R.ViewIds.input_berlaku_hingga_head;
      TextInputLayout inputBerlakuHinggaHead = ViewBindings.findChildViewById(rootView, id);
      if (inputBerlakuHinggaHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_gol_darah;
      TextInputEditText inputGolDarah = ViewBindings.findChildViewById(rootView, id);
      if (inputGolDarah == null) {
        break missingId;
      }

      id = R.ViewIds.input_gol_darah_head;
      TextInputLayout inputGolDarahHead = ViewBindings.findChildViewById(rootView, id);
      if (inputGolDarahHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_jenis_kelamin;
      TextInputEditText inputJenisKelamin = ViewBindings.findChildViewById(rootView, id);
      if (inputJenisKelamin == null) {
        break missingId;
      }

      id = R.ViewIds.input_jenis_kelamin_head;
      TextInputLayout inputJenisKelaminHead = ViewBindings.findChildViewById(rootView, id);
      if (inputJenisKelaminHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_kabupaten;
      TextInputEditText inputKabupaten = ViewBindings.findChildViewById(rootView, id);
      if (inputKabupaten == null) {
        break missingId;
      }

      id = R.ViewIds.input_kabupaten_head;
      TextInputLayout inputKabupatenHead = ViewBindings.findChildViewById(rootView, id);
      if (inputKabupatenHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_kecamatan;
      TextInputEditText inputKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (inputKecamatan == null) {
        break missingId;
      }

      id = R.ViewIds.input_kecamatan_head;
      TextInputLayout inputKecamatanHead = ViewBindings.findChildViewById(rootView, id);
      if (inputKecamatanHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_kel_desa;
      TextInputEditText inputKelDesa = ViewBindings.findChildViewById(rootView, id);
      if (inputKelDesa == null) {
        break missingId;
      }

      id = R.ViewIds.input_kel_desa_head;
      TextInputLayout inputKelDesaHead = ViewBindings.findChildViewById(rootView, id);
      if (inputKelDesaHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_kewarganegaan;
      TextInputEditText inputKewarganegaan = ViewBindings.findChildViewById(rootView, id);
      if (inputKewarganegaan == null) {
        break missingId;
      }

      id = R.ViewIds.input_kewarganegaan_head;
      TextInputLayout inputKewarganegaanHead = ViewBindings.findChildViewById(rootView, id);
      if (inputKewarganegaanHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_nama;
      TextInputEditText inputNama = ViewBindings.findChildViewById(rootView, id);
      if (inputNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_nama_head;
      TextInputLayout inputNamaHead = ViewBindings.findChildViewById(rootView, id);
      if (inputNamaHead == null) {
        break missingId;
      }

      // Lookups run in field order. Example: if input_nik were absent and every earlier id
      // resolved, none of the breaks above would fire, the break just below would, and id would
      // hold R.ViewIds.input_nik when control reaches the message.
      id = R.ViewIds.input_nik;
      TextInputEditText inputNik = ViewBindings.findChildViewById(rootView, id);
      if (inputNik == null) {
        break missingId;
      }

      id = R.ViewIds.input_nik_head;
      TextInputLayout inputNikHead = ViewBindings.findChildViewById(rootView, id);
      if (inputNikHead == null) {
        break missingId;
      }

      // Resolved as a TextInputLayout on its own. No edit field with the matching name is looked
      // up beside it, so only this id is required for the group.
      id = R.ViewIds.input_pekerjaan_head;
      TextInputLayout inputPekerjaanHead = ViewBindings.findChildViewById(rootView, id);
      if (inputPekerjaanHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_propinsi;
      TextInputEditText inputPropinsi = ViewBindings.findChildViewById(rootView, id);
      if (inputPropinsi == null) {
        break missingId;
      }

      id = R.ViewIds.input_propinsi_head;
      TextInputLayout inputPropinsiHead = ViewBindings.findChildViewById(rootView, id);
      if (inputPropinsiHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_rt_rw;
      TextInputEditText inputRtRw = ViewBindings.findChildViewById(rootView, id);
      if (inputRtRw == null) {
        break missingId;
      }

      id = R.ViewIds.input_rt_rw_head;
      TextInputLayout inputRtRwHead = ViewBindings.findChildViewById(rootView, id);
      if (inputRtRwHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_status_pekerjaan;
      TextInputEditText inputStatusPekerjaan = ViewBindings.findChildViewById(rootView, id);
      if (inputStatusPekerjaan == null) {
        break missingId;
      }

      id = R.ViewIds.input_status_perkawinan;
      TextInputEditText inputStatusPerkawinan = ViewBindings.findChildViewById(rootView, id);
      if (inputStatusPerkawinan == null) {
        break missingId;
      }

      id = R.ViewIds.input_status_perkawinan_head;
      TextInputLayout inputStatusPerkawinanHead = ViewBindings.findChildViewById(rootView, id);
      if (inputStatusPerkawinanHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_tempat_lahir;
      TextInputEditText inputTempatLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTempatLahir == null) {
        break missingId;
      }

      id = R.ViewIds.input_tempat_lahir_head;
      TextInputLayout inputTempatLahirHead = ViewBindings.findChildViewById(rootView, id);
      if (inputTempatLahirHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir;
      TextInputEditText inputTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir_head;
      TextInputLayout inputTglLahirHead = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahirHead == null) {
        break missingId;
      }

      // Goes through the same generic lookup, so a plain view that reuses the lottie_ktp id would
      // fail the cast to LottieAnimationView rather than the null check.
      id = R.ViewIds.lottie_ktp;
      LottieAnimationView lottieKtp = ViewBindings.findChildViewById(rootView, id);
      if (lottieKtp == null) {
        break missingId;
      }

      // The numbered text views are checked last. A missing one is reported only after every input
      // and image lookup has succeeded.
      id = R.ViewIds.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.ViewIds.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.ViewIds.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.ViewIds.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.ViewIds.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.ViewIds.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.ViewIds.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again and passed as rootView,
      // while the earlier cast result is passed as constraintLayout, so both fields hold one
      // object.
      return new ActivityKycNewKtp1Binding((NestedScrollView) rootView, btnAmbilKtp, btnNext,
          constraintLayout, constraintLayoutDetail, constraintLayoutDetail2, imageViewBi,
          imageViewCeklist, imageViewClose, imageViewCloseRed, imageViewKtp, imageViewKtpBackground,
          imageViewShield, imageViewWarning, inputAgama, inputAgamaHead, inputAlamat,
          inputAlamatHead, inputBerlakuHingga, inputBerlakuHinggaHead, inputGolDarah,
          inputGolDarahHead, inputJenisKelamin, inputJenisKelaminHead, inputKabupaten,
          inputKabupatenHead, inputKecamatan, inputKecamatanHead, inputKelDesa, inputKelDesaHead,
          inputKewarganegaan, inputKewarganegaanHead, inputNama, inputNamaHead, inputNik,
          inputNikHead, inputPekerjaanHead, inputPropinsi, inputPropinsiHead, inputRtRw,
          inputRtRwHead, inputStatusPekerjaan, inputStatusPerkawinan, inputStatusPerkawinanHead,
          inputTempatLahir, inputTempatLahirHead, inputTglLahir, inputTglLahirHead, lottieKtp,
          textView23, textView24, textView25, textView26, textView27, textView28, textView29,
          textView30);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message identifies which view is absent. If the id is not a known resource, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null return contract of bind. Only the
    // first absent id is reported, and any later absent views show up on subsequent binds once the
    // earlier one exists in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
