/*
 * Binds twelve views of the component_game1 layout to public fields: a LinearLayout root, a
 * FrameLayout, a nested LinearLayout and nine TextViews. inflate produces the tree and passes it
 * to bind. bind resolves the eleven children one by one and builds the binding only if all are
 * present; otherwise it throws with the first missing id. The fields are final, so a caller binds
 * once and then reads the same view objects.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentGame1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Whatever the layout puts under this id must be a TextView or a subclass of it, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnHasSuccess;

  @NonNull
  public final TextView btnIsGangguan;

  @NonNull
  public final TextView btnIsProcess;

  /**
   * A FrameLayout, unlike the TextViews around it; bind assigns the found view to a FrameLayout
   * variable.
   */
  @NonNull
  public final FrameLayout pulsaBtnContainer;

  @NonNull
  public final TextView pulsaCashbackProduk;

  @NonNull
  public final TextView pulsaDenomProduk;

  @NonNull
  public final TextView pulsaDescProduk;

  @NonNull
  public final TextView pulsaHargaAwalProduk;

  /**
   * bind searches every id from rootView, so the lookups of the price TextViews do not depend on
   * whether they sit inside this container.
   */
  @NonNull
  public final LinearLayout pulsaHargaContainer;

  @NonNull
  public final TextView pulsaHargaProduk;

  @NonNull
  public final TextView pulsaNamaProduk;

  /**
   * Takes the root plus the eleven children in the same order bind passes them. Swapping two
   * TextView arguments would still compile and silently cross the fields.
   */
  public ComponentGame1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnHasSuccess,
      @NonNull TextView btnIsGangguan, @NonNull TextView btnIsProcess,
      @NonNull FrameLayout pulsaBtnContainer, @NonNull TextView pulsaCashbackProduk,
      @NonNull TextView pulsaDenomProduk, @NonNull TextView pulsaDescProduk,
      @NonNull TextView pulsaHargaAwalProduk, @NonNull LinearLayout pulsaHargaContainer,
      @NonNull TextView pulsaHargaProduk, @NonNull TextView pulsaNamaProduk) {
    this.rootView = rootView;
    this.btnHasSuccess = btnHasSuccess;
    this.btnIsGangguan = btnIsGangguan;
    this.btnIsProcess = btnIsProcess;
    this.pulsaBtnContainer = pulsaBtnContainer;
    this.pulsaCashbackProduk = pulsaCashbackProduk;
    this.pulsaDenomProduk = pulsaDenomProduk;
    this.pulsaDescProduk = pulsaDescProduk;
    this.pulsaHargaAwalProduk = pulsaHargaAwalProduk;
    this.pulsaHargaContainer = pulsaHargaContainer;
    this.pulsaHargaProduk = pulsaHargaProduk;
    this.pulsaNamaProduk = pulsaNamaProduk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ComponentGame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first and adds the root afterwards if asked, so bind always gets the
    // layout's root rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_game1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_has_success first to pulsa_nama_produk last; the first one that returns
   * null decides the reported id.
   */
  @NonNull
  public static ComponentGame1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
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

      // The found view is assigned to a FrameLayout, so a view of another type under this id
      // throws ClassCastException rather than reaching the missing-id path.
      id = R.id.pulsa_btn_container;
      FrameLayout pulsaBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (pulsaBtnContainer == null) {
        break missingId;
      }

      id = R.id.pulsa_cashback_produk;
      TextView pulsaCashbackProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCashbackProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_denom_produk;
      TextView pulsaDenomProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaDenomProduk == null) {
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

      id = R.id.pulsa_harga_container;
      LinearLayout pulsaHargaContainer = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaContainer == null) {
        break missingId;
      }

      id = R.id.pulsa_harga_produk;
      TextView pulsaHargaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaHargaProduk == null) {
        break missingId;
      }

      id = R.id.pulsa_nama_produk;
      TextView pulsaNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaNamaProduk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ComponentGame1Binding((LinearLayout) rootView, btnHasSuccess, btnIsGangguan,
          btnIsProcess, pulsaBtnContainer, pulsaCashbackProduk, pulsaDenomProduk, pulsaDescProduk,
          pulsaHargaAwalProduk, pulsaHargaContainer, pulsaHargaProduk, pulsaNamaProduk);
    }
    // Example: if every view up to pulsa_desc_produk is found but pulsa_harga_awal_produk is not,
    // id holds R.id.pulsa_harga_awal_produk and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
