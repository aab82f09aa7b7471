/*
 * Gives typed access to a LinearLayout root and eleven views found in it by ID: a clear image, a
 * RecyclerView, a search EditText, two LinearLayouts, five text views and a button. inflate
 * creates the tree and passes it to bind, or bind is called directly on an existing root. bind
 * checks the eleven IDs in field order and builds the binding only when all of them are found. The
 * first null stops the search, and that view's resource name is put into a NullPointerException.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentOptionList4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView foRecyclerContainer;

  @NonNull
  public final EditText foRecyclerSearch;

  /**
   * infoRekSaya and rekeningContainer are child LinearLayouts found by ID, unlike rootView, which
   * is the layout root passed to bind.
   */
  @NonNull
  public final LinearLayout infoRekSaya;

  @NonNull
  public final TextView infoRekening;

  @NonNull
  public final TextView rekNama;

  @NonNull
  public final LinearLayout rekeningContainer;

  @NonNull
  public final TextView rekeningSayaInfo;

  @NonNull
  public final Button tambahBank;

  @NonNull
  public final TextView wihtdrawNorek;

  @NonNull
  public final TextView withdrawBankTag;

  public FragmentOptionList4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch, @NonNull LinearLayout infoRekSaya,
      @NonNull TextView infoRekening, @NonNull TextView rekNama,
      @NonNull LinearLayout rekeningContainer, @NonNull TextView rekeningSayaInfo,
      @NonNull Button tambahBank, @NonNull TextView wihtdrawNorek,
      @NonNull TextView withdrawBankTag) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.infoRekSaya = infoRekSaya;
    this.infoRekening = infoRekening;
    this.rekNama = rekNama;
    this.rekeningContainer = rekeningContainer;
    this.rekeningSayaInfo = rekeningSayaInfo;
    this.tambahBank = tambahBank;
    this.wihtdrawNorek = wihtdrawNorek;
    this.withdrawBankTag = withdrawBankTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentOptionList4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided by attachToParent below. When that flag is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_option_list4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionList4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found, and the code after the block reports it. If both rek_nama and tambah_bank are
    // missing, only rek_nama is reported, because it is checked first.
    missingId: {
      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_container;
      RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.info_rek_saya;
      // The result is cast to LinearLayout at this assignment; a view of another class with this
      // ID raises ClassCastException instead of the missing-view error.
      LinearLayout infoRekSaya = ViewBindings.findChildViewById(rootView, id);
      if (infoRekSaya == null) {
        break missingId;
      }

      id = R.ViewIds.info_rekening;
      TextView infoRekening = ViewBindings.findChildViewById(rootView, id);
      if (infoRekening == null) {
        break missingId;
      }

      id = R.ViewIds.rek_nama;
      TextView rekNama = ViewBindings.findChildViewById(rootView, id);
      if (rekNama == null) {
        break missingId;
      }

      id = R.ViewIds.rekening_container;
      LinearLayout rekeningContainer = ViewBindings.findChildViewById(rootView, id);
      if (rekeningContainer == null) {
        break missingId;
      }

      id = R.ViewIds.rekening_saya_info;
      TextView rekeningSayaInfo = ViewBindings.findChildViewById(rootView, id);
      if (rekeningSayaInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tambah_bank;
      Button tambahBank = ViewBindings.findChildViewById(rootView, id);
      if (tambahBank == null) {
        break missingId;
      }

      id = R.ViewIds.wihtdraw_norek;
      TextView wihtdrawNorek = ViewBindings.findChildViewById(rootView, id);
      if (wihtdrawNorek == null) {
        break missingId;
      }

      id = R.ViewIds.withdraw_bank_tag;
      TextView withdrawBankTag = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankTag == null) {
        break missingId;
      }

      // The constructor takes the views by position. Several parameters are TextViews, so passing
      // them in the wrong order would still compile and swap fields without any error. The root
      // cast requires a LinearLayout root.
      return new FragmentOptionList4Binding((LinearLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch, infoRekSaya, infoRekening, rekNama,
          rekeningContainer, rekeningSayaInfo, tambahBank, wihtdrawNorek, withdrawBankTag);
    }
    // getResourceName turns the saved numeric ID into its resource name, so the exception message
    // identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
