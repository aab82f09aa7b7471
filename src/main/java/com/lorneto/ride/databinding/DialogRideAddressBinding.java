/*
 * Ties the dialog_ride_address layout, a LinearLayout root with an EditText, a RecyclerView and a
 * TextView, to final fields so callers can skip findViewById. inflate produces the tree and passes
 * its root to bind, which finds the three IDs in order and throws on the first one that is
 * missing.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class DialogRideAddressBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddrSearch;

  @NonNull
  public final RecyclerView rvAddrSearch;

  @NonNull
  public final TextView tvTitleAddr;

  public DialogRideAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddrSearch,
      @NonNull RecyclerView rvAddrSearch, @NonNull TextView tvTitleAddr) {
    this.rootView = rootView;
    this.etAddrSearch = etAddrSearch;
    this.rvAddrSearch = rvAddrSearch;
    this.tvTitleAddr = tvTitleAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRideAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back unattached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRideAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the method still gets
    // the layout's own root back; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ride_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRideAddressBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed step's ID; with et_addr_search present but
    // rv_addr_search absent, the message names rv_addr_search and tv_title_addr is never looked
    // up.
    int id;
    missingId: {
      id = R.id.et_addr_search;
      EditText etAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddrSearch == null) {
        break missingId;
      }

      id = R.id.rv_addr_search;
      RecyclerView rvAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAddrSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_addr;
      TextView tvTitleAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddr == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the passed root to be a
      // LinearLayout.
      return new DialogRideAddressBinding((LinearLayout) rootView, etAddrSearch, rvAddrSearch,
          tvTitleAddr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
