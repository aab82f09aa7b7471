/*
 * Gives typed access to a layout whose root is itself a RecyclerView. inflate builds the views and
 * hands them to bind, which checks the root for null, casts it, and stores the one instance under
 * two field names.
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

public final class FragmentAutoDebitDetailBinding implements ViewBinding {
  /**
   * Holds the same RecyclerView instance as rootRecyclerView, because bind passes the single root
   * view to both constructor parameters.
   */
  public final RecyclerView fragmentAutoRecycler;

  public final RecyclerView rootRecyclerView;

  public FragmentAutoDebitDetailBinding(RecyclerView rootRecyclerView,
      RecyclerView fragmentAutoRecycler) {
    this.rootRecyclerView = rootRecyclerView;
    this.fragmentAutoRecycler = fragmentAutoRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentAutoDebitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoDebitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, while the parent still
    // supplies its layout params; attaching by hand afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_debit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoDebitDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a RecyclerView.
    RecyclerView fragmentAutoRecycler = (RecyclerView) rootView;

    return new FragmentAutoDebitDetailBinding((RecyclerView) rootView, fragmentAutoRecycler);
  }
}
