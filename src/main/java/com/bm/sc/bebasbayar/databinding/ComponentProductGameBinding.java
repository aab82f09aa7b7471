/*
 * Holds typed references to the views of the component_product_game layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up all seventeen child views by id, stops with an exception at the first one that is
 * absent, and calls the constructor only when every lookup succeeded. Every reference is final and
 * set once, so a binding always points at the single tree it was created from.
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

public final class ComponentProductGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  public final ConstraintLayout rootView;

  /**
   * The three Barrier references are ConstraintLayout helpers rather than content views, yet bind
   * still requires each of them to exist.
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
  public final TextView pulsaDenom;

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
  public final LinearLayout state;

  @NonNull
  public final TextView tvDuration;

  /**
   * view7 and viewHelper are typed only as View, so callers get no widget-specific methods from
   * them without a cast.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View viewHelper;

  /**
   * Only stores the references and does no lookups or checks. Nothing here verifies that views
   * passed in directly, rather than through bind, belong to the same tree.
   */
  public ComponentProductGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom1, @NonNull Barrier barrierBottom2,
      @NonNull Barrier barrierBottom3, @NonNull TextView btnHasSuccess,
      @NonNull TextView btnIsGangguan, @NonNull TextView btnIsProcess,
      @NonNull TextView pulsaCashbackProduk, @NonNull TextView pulsaDenom,
      @NonNull TextView pulsaDescProduk, @NonNull TextView pulsaHargaAwalProduk,
      @NonNull TextView pulsaHargaProduk, @NonNull AppCompatImageView pulsaIconProduk,
      @NonNull TextView pulsaNamaProduk, @NonNull LinearLayout state, @NonNull TextView tvDuration,
      @NonNull View view7, @NonNull View viewHelper) {
    this.rootView = rootView;
    this.barrierBottom1 = barrierBottom1;
    this.barrierBottom2 = barrierBottom2;
    this.barrierBottom3 = barrierBottom3;
    this.btnHasSuccess = btnHasSuccess;
    this.btnIsGangguan = btnIsGangguan;
    this.btnIsProcess = btnIsProcess;
    this.pulsaCashbackProduk = pulsaCashbackProduk;
    this.pulsaDenom = pulsaDenom;
    this.pulsaDescProduk = pulsaDescProduk;
    this.pulsaHargaAwalProduk = pulsaHargaAwalProduk;
    this.pulsaHargaProduk = pulsaHargaProduk;
    this.pulsaIconProduk = pulsaIconProduk;
    this.pulsaNamaProduk = pulsaNamaProduk;
    this.state = state;
    this.tvDuration = tvDuration;
    this.view7 = view7;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed in. Callers that inflated without attaching add
    // this root to a parent themselves.
    return rootView;
  }

  @NonNull
  public static ComponentProductGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root and attaches
    // it nowhere. The caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from the parent's type without adding it yet. This keeps the attach step below under
    // this method's control.
    View root = inflater.inflate(R.layout.component_product_game, parent, false);
    // When attachToParent is true, parent must not be null. A null parent is allowed only together
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // be inside the parent.
    return bind(root);
  }

  @NonNull
  public static ComponentProductGameBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets each failed lookup jump straight to the throw below without nested ifs.
    // Reaching the return means every view was found.
    missingId: {
      // Lookups run in a fixed order. For example, with barrier_bottom1 and barrier_bottom2
      // present but barrier_bottom3 absent, id holds barrier_bottom3 when the break fires, and
      // that is the name reported.
      id = R.ViewIds.barrier_bottom1;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Its result is cast to the variable's type, so a view of another class with this id throws
      // ClassCastException.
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

      id = R.ViewIds.pulsa_denom;
      TextView pulsaDenom = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDenom == null) {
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

      // Reached only once all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ComponentProductGameBinding((ConstraintLayout) rootView, barrierBottom1,
          barrierBottom2, barrierBottom3, btnHasSuccess, btnIsGangguan, btnIsProcess,
          pulsaCashbackProduk, pulsaDenom, pulsaDescProduk, pulsaHargaAwalProduk, pulsaHargaProduk,
          pulsaIconProduk, pulsaNamaProduk, state, tvDuration, view7, viewHelper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
