/*
 * Binds fragment_pulsa_list_product, a layout whose root is itself a RecyclerView; both inflate
 * overloads end in bind, which needs no id lookup because the list is the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class FragmentPulsaListProductBinding implements ViewBinding {
  public FragmentPulsaListProductBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView pulsaListProduk) {
    this.root = rootView;
    this.pulsaListProduk = pulsaListProduk;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView pulsaListProduk;

  @NonNull
  public static FragmentPulsaListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulsaListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pulsa_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPulsaListProductBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a RecyclerView fails at
    // the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view, so pulsaListProduk and root hold the same object, and an adapter
    // set through either reference affects the same view.
    RecyclerView pulsaListProduk = (RecyclerView) rootView;

    return new FragmentPulsaListProductBinding((RecyclerView) rootView, pulsaListProduk);
  }
}
