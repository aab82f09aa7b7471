/*
 * Binds the component_pulsa layout to typed references so callers never look views up by id
 * themselves. inflate builds the view tree from that layout and hands its root to bind, which
 * finds seventeen required children by id and passes them with the root to the constructor. Every
 * field is final and set once, so a built binding holds a non-null reference for each view. bind
 * throws on the first absent child rather than leaving a field empty, and getRoot returns the
 * ConstraintLayout that all the other views sit under.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class ComponentPulsaBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so if the layout root is changed to
   * another class, binding fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three barriers are looked up like every other child, so a layout that drops any of them
   * can no longer be bound, even though a Barrier only positions other views.
   */
  @NonNull
  public final Barrier barrierBottom1;

  @NonNull
  public final Barrier barrierBottom2;

  @NonNull
  public final Barrier barrierBottom3;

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

  @NonNull
  public final LinearLayout state;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewHelper;

  /**
   * Stores the given views without checking them; bind is the path that guarantees none is null,
   * so code that calls this constructor directly must make that check itself.
   */
  public ComponentPulsaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom1,
      @NonNull Barrier barrierBottom2, @NonNull Barrier barrierBottom3,
      @NonNull TextView btnHasSuccess, @NonNull TextView btnIsGangguan,
      @NonNull TextView btnIsProcess, @NonNull TextView pulsaCashbackProduk,
      @NonNull TextView pulsaDescProduk, @NonNull TextView pulsaHargaAwalProduk,
      @NonNull TextView pulsaHargaProduk, @NonNull AppCompatImageView pulsaIconProduk,
      @NonNull TextView pulsaNamaProduk, @NonNull TextView pulsaNominalProduk,
      @NonNull LinearLayout state, @NonNull TextView tvDuration, @NonNull View view7,
      @NonNull View viewHelper) {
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to apply
   * to, and the container it is later added to decides its size.
   */
  @NonNull
  public static ComponentPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the root during inflation, and attachToParent decides
   * whether the root is then added to it, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ComponentPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches by itself; with true it would return the
    // parent instead of the inflated root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.component_pulsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks a required id fails here, with
    // the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, for example one reused by a list adapter, as long
   * as it is a ConstraintLayout and every required id resolves under it.
   */
  @NonNull
  public static ComponentPulsaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup jumps out of this labeled block to the single error path below, and id
    // still holds the id that was not found. The lookup order decides what is reported: if both
    // barrier_bottom2 and state are absent, the message names barrier_bottom2.
    missingId: {
      id = R.id.barrier_bottom1;
      Barrier barrierBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom1 == null) {
        break missingId;
      }

      id = R.id.barrier_bottom2;
      Barrier barrierBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom2 == null) {
        break missingId;
      }

      id = R.id.barrier_bottom3;
      Barrier barrierBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom3 == null) {
        break missingId;
      }

      id = R.id.btn_has_success;
      TextView btnHasSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnHasSuccess == null) {
        break missingId;
      }

      id = R.id.btn_is_gangguan;
      TextView btnIsGangguan = ViewBindings.findChildViewById(rootView, id);
      if (btnIsGangguan == null) {
        break missingId;
      }

      id = R.id.btn_is_process;
      TextView btnIsProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnIsProcess == null) {
        break missingId;
      }

      id = R.id.pulsa_cashback_produk;
      TextView pulsaCashbackProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCashbackProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_desc_produk;
      TextView pulsaDescProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDescProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_harga_awal_produk;
      TextView pulsaHargaAwalProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaAwalProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_harga_produk;
      TextView pulsaHargaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_icon_produk;
      AppCompatImageView pulsaIconProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaIconProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_nama_produk;
      TextView pulsaNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNamaProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_nominal_produk;
      TextView pulsaNominalProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNominalProduk == null) {
        break missingId;
      }

      id = R.id.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_helper;
      View viewHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewHelper == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument passed here is
      // non-null.
      return new ComponentPulsaBinding((ConstraintLayout) rootView, barrierBottom1, barrierBottom2,
          barrierBottom3, btnHasSuccess, btnIsGangguan, btnIsProcess, pulsaCashbackProduk,
          pulsaDescProduk, pulsaHargaAwalProduk, pulsaHargaProduk, pulsaIconProduk,
          pulsaNamaProduk, pulsaNominalProduk, state, tvDuration, view7, viewHelper);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
