/*
 * Maps the dialog_ride_popup_journey layout, a ConstraintLayout root with a FloatingActionButton,
 * an ImageView and two TextViews, onto typed fields. inflate creates the views and delegates to
 * bind, which finds fab_close, ic_banner, tv_subtitle_csr and tv_title_csr in that order. A
 * missing child stops the process with an exception naming its ID; otherwise the binding holds all
 * four views plus the root.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogRidePopupJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final TextView tvSubtitleCsr;

  @NonNull
  public final TextView tvTitleCsr;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private DialogRidePopupJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabClose, @NonNull ImageView icBanner,
      @NonNull TextView tvSubtitleCsr, @NonNull TextView tvTitleCsr) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.icBanner = icBanner;
    this.tvSubtitleCsr = tvSubtitleCsr;
    this.tvTitleCsr = tvTitleCsr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRidePopupJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRidePopupJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root instead of parent, and addView attaches it
    // only on request; attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ride_popup_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRidePopupJourneyBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // If ic_banner is missing, fab_close passes, the second check breaks with id set to
    // R.id.ic_banner, and neither text view is looked up.
    missingId: {
      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.ic_banner;
      ImageView icBanner = ViewBindings.findChildViewById(rootView, id);
      if (icBanner == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_csr;
      TextView tvSubtitleCsr = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCsr == null) {
        break missingId;
      }

      id = R.id.tv_title_csr;
      TextView tvTitleCsr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCsr == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding a different root type that contains
      // these IDs throws ClassCastException.
      return new DialogRidePopupJourneyBinding((ConstraintLayout) rootView, fabClose, icBanner,
          tvSubtitleCsr, tvTitleCsr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
