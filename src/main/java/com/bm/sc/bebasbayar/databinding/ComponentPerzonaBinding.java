/*
 * Collects the seventeen named children of the component_perzona layout, including three
 * constraint Barriers and two plain Views, under one binding rooted at a ConstraintLayout. inflate
 * creates the tree, and bind resolves every child by id, in field order, before any binding is
 * built. A returned binding therefore holds all seventeen references. A failed lookup ends bind
 * with an exception naming the missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPerzonaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that other views are positioned against. They are bound
   * like any child, so bind also fails if one is absent from the layout.
   */
  @NonNull
  public final Barrier barrierBottom1;

  @NonNull
  public final Barrier barrierBottom2;

  @NonNull
  public final Barrier barrierBottom3;

  /**
   * Declared as TextView although the name starts with btn, as are btnIsGangguan and btnIsProcess.
   * A Button in the layout would still pass the cast, since Button extends TextView.
   */
  @NonNull
  public final TextView btnHasSuccess;

  @NonNull
  public final TextView btnIsGangguan;

  @NonNull
  public final TextView btnIsProcess;

  @NonNull
  public final TextView pulsaCashbackProduk;

  @NonNull
  public final TextView pulsaDescProduk;

  @NonNull
  public final TextView pulsaHargaAwalProduk;

  @NonNull
  public final TextView pulsaHargaProduk;

  @NonNull
  public final AppCompatImageView pulsaIconProduk;

  @NonNull
  public final TextView pulsaNamaProduk;

  @NonNull
  public final TextView pulsaNominalProduk;

  /**
   * Looked up by the id state, and it must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout state;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed only as View, so any view class under the id view7 passes the lookup; viewHelper is the
   * same.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View viewHelper;

  /**
   * Parameter order matches field order and the lookup order in bind. Swapping two arguments of
   * the same type, such as two TextViews, would still compile but would link the fields to the
   * wrong views.
   */
  public ComponentPerzonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom1, @NonNull Barrier barrierBottom2,
      @NonNull Barrier barrierBottom3, @NonNull TextView btnHasSuccess,
      @NonNull TextView btnIsGangguan, @NonNull TextView btnIsProcess,
      @NonNull TextView pulsaCashbackProduk, @NonNull TextView pulsaDescProduk,
      @NonNull TextView pulsaHargaAwalProduk, @NonNull TextView pulsaHargaProduk,
      @NonNull AppCompatImageView pulsaIconProduk, @NonNull TextView pulsaNamaProduk,
      @NonNull TextView pulsaNominalProduk, @NonNull LinearLayout state,
      @NonNull TextView tvDuration, @NonNull View view7, @NonNull View viewHelper) {
    this.rootView = rootView;
    this.barrierBottom1 = barrierBottom1;
    this.barrierBottom2 = barrierBottom2;
    this.barrierBottom3 = barrierBottom3;
    this.btnHasSuccess = btnHasSuccess;
    this.btnIsGangguan = btnIsGangguan;
    this.btnIsProcess = btnIsProcess;
    this.pulsaCashbackProduk = pulsaCashbackProduk;
    this.pulsaDescProduk = pulsaDescProduk;
    this.pulsaHargaAwalProduk = pulsaHargaAwalProduk;
    this.pulsaHargaProduk = pulsaHargaProduk;
    this.pulsaIconProduk = pulsaIconProduk;
    this.pulsaNamaProduk = pulsaNamaProduk;
    this.pulsaNominalProduk = pulsaNominalProduk;
    this.state = state;
    this.tvDuration = tvDuration;
    this.view7 = view7;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPerzonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPerzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it returns the ConstraintLayout. With
    // attachToParent true, the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_perzona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPerzonaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the seventeen lookups, so at a break it holds the id that
    // failed. Example: if only view_helper is missing, sixteen lookups succeed, id is then
    // view_helper's id, and the message ends with that resource name.
    missingId: {
      id = R.ViewIds.barrier_bottom1;
      Barrier barrierBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom1 == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_bottom2;
      Barrier barrierBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom2 == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_bottom3;
      Barrier barrierBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom3 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_has_success;
      TextView btnHasSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnHasSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.btn_is_gangguan;
      TextView btnIsGangguan = ViewBindings.findChildViewById(rootView, id);
      if (btnIsGangguan == null) {
        break missingId;
      }

      id = R.ViewIds.btn_is_process;
      TextView btnIsProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnIsProcess == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_cashback_produk;
      TextView pulsaCashbackProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCashbackProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_desc_produk;
      TextView pulsaDescProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDescProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_harga_awal_produk;
      TextView pulsaHargaAwalProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaAwalProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_harga_produk;
      TextView pulsaHargaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_icon_produk;
      AppCompatImageView pulsaIconProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaIconProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_nama_produk;
      TextView pulsaNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_nominal_produk;
      TextView pulsaNominalProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNominalProduk == null) {
        break missingId;
      }

      id = R.ViewIds.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.ViewIds.view_helper;
      View viewHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewHelper == null) {
        break missingId;
      }

      // The root cast runs only after every child was found. A root of the wrong type is therefore
      // reported as ClassCastException, not as the missing-view error.
      return new ComponentPerzonaBinding((ConstraintLayout) rootView, barrierBottom1,
          barrierBottom2, barrierBottom3, btnHasSuccess, btnIsGangguan, btnIsProcess,
          pulsaCashbackProduk, pulsaDescProduk, pulsaHargaAwalProduk, pulsaHargaProduk,
          pulsaIconProduk, pulsaNamaProduk, pulsaNominalProduk, state, tvDuration, view7,
          viewHelper);
    }
    // Code after the labeled block runs only through a break, since the block ends in a return.
    // The thrown NullPointerException carries the resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
