/*
 * Binds the fragment_paket_data layout, whose root is itself a RecyclerView, so the one child
 * field paketDataListProduk is the same object as rootView. The inflate overloads inflate the
 * layout and hand the root to bind, which needs no id lookups.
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

public final class FragmentPaketDataBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView paketDataListProduk;

  public FragmentPaketDataBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView paketDataListProduk) {
    this.rootView = rootView;
    this.paketDataListProduk = paketDataListProduk;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paket_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaketDataBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would produce an
    // instance with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a RecyclerView.
    RecyclerView paketDataListProduk = (RecyclerView) rootView;

    return new FragmentPaketDataBinding((RecyclerView) rootView, paketDataListProduk);
  }
}
