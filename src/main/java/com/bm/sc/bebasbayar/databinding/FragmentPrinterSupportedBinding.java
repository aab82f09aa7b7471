/*
 * Binds a LinearLayout root and the single RecyclerView under it with id fps_list. inflate builds
 * the tree from the layout and passes the root to bind. bind finds the list or throws a
 * NullPointerException naming fps_list, then casts the root to LinearLayout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentPrinterSupportedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fpsList;

  public FragmentPrinterSupportedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fpsList) {
    this.rootView = rootView;
    this.fpsList = fpsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root for bind; parent, when
    // given, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_printer_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterSupportedBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, the labeled block has a single exit: a null fpsList breaks out, and the
    // resource name of fps_list goes into the exception message.
    missingId: {
      id = R.ViewIds.fps_list;
      RecyclerView fpsList = ViewBindings.findChildViewById(rootView, id);
      if (fpsList == null) {
        break missingId;
      }

      return new FragmentPrinterSupportedBinding((LinearLayout) rootView, fpsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
