/*
 * Gives typed access to the fragment_sheet_share layout, rooted in a LinearLayout, with a close
 * icon and four CardView entries. Either inflate overload builds the tree and calls bind. bind
 * finds the five children by id in order and throws on the first one absent; otherwise it gives
 * them, with the root, to the constructor. The fields are final, so each instance holds one tree
 * for its lifetime.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentSheetShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * All four share entries have the same type and differ only by their rasha_share_ id. Swapping
   * two ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final CardView rashaShareFb;

  @NonNull
  public final CardView rashaShareOther;

  @NonNull
  public final CardView rashaShareTg;

  @NonNull
  public final CardView rashaShareWa;

  public FragmentSheetShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView rashaShareFb, @NonNull CardView rashaShareOther,
      @NonNull CardView rashaShareTg, @NonNull CardView rashaShareWa) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rashaShareFb = rashaShareFb;
    this.rashaShareOther = rashaShareOther;
    this.rashaShareTg = rashaShareTg;
    this.rashaShareWa = rashaShareWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ size attributes are not applied, and the caller
    // supplies params when adding getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, so the LinearLayout cast in bind applies to
    // the layout itself.
    View root = inflater.inflate(R.layout.fragment_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // If btn_close and a share card are both missing, only btn_close is reported, because it is
      // checked first.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rasha_share_fb;
      CardView rashaShareFb = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareFb == null) {
        break missingId;
      }

      id = R.id.rasha_share_other;
      CardView rashaShareOther = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareOther == null) {
        break missingId;
      }

      id = R.id.rasha_share_tg;
      CardView rashaShareTg = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareTg == null) {
        break missingId;
      }

      id = R.id.rasha_share_wa;
      CardView rashaShareWa = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareWa == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast then requires the layout root to
      // be a LinearLayout.
      return new FragmentSheetShareBinding((LinearLayout) rootView, btnClose, rashaShareFb,
          rashaShareOther, rashaShareTg, rashaShareWa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
