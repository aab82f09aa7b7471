/*
 * Gives typed access to nine views of the activity_qrgenerator_view layout, whose root is a
 * NestedScrollView. These are a QR image, a frame, four LinearLayout rows and three TextViews.
 * Both inflate methods build the layout without attaching it, optionally add it to a parent, and
 * then delegate to bind. bind resolves each ID in a set order and either returns a complete
 * binding or throws naming the first missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityQrgeneratorViewBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so the root of activity_qrgenerator_view must be that class or a
   * subclass for bind's cast to succeed.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameTcicoCashinDownloadQr;

  @NonNull
  public final ImageView ivCashinQr;

  @NonNull
  public final LinearLayout lineShareCashinQrLine;

  @NonNull
  public final LinearLayout lineShareCashinQrMore;

  @NonNull
  public final LinearLayout lineShareCashinQrTelegram;

  @NonNull
  public final LinearLayout lineShareCashinQrWa;

  @NonNull
  public final TextView tvTcicoCashinAmount;

  @NonNull
  public final TextView tvTcicoCashinLabel;

  @NonNull
  public final TextView tvTcicoCashinReff;

  /**
   * Assigns all nine child references and the root without validation. bind is the only path shown
   * that proves each one is non-null.
   */
  public ActivityQrgeneratorViewBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameTcicoCashinDownloadQr, @NonNull ImageView ivCashinQr,
      @NonNull LinearLayout lineShareCashinQrLine, @NonNull LinearLayout lineShareCashinQrMore,
      @NonNull LinearLayout lineShareCashinQrTelegram, @NonNull LinearLayout lineShareCashinQrWa,
      @NonNull TextView tvTcicoCashinAmount, @NonNull TextView tvTcicoCashinLabel,
      @NonNull TextView tvTcicoCashinReff) {
    this.rootView = rootView;
    this.frameTcicoCashinDownloadQr = frameTcicoCashinDownloadQr;
    this.ivCashinQr = ivCashinQr;
    this.lineShareCashinQrLine = lineShareCashinQrLine;
    this.lineShareCashinQrMore = lineShareCashinQrMore;
    this.lineShareCashinQrTelegram = lineShareCashinQrTelegram;
    this.lineShareCashinQrWa = lineShareCashinQrWa;
    this.tvTcicoCashinAmount = tvTcicoCashinAmount;
    this.tvTcicoCashinLabel = tvTcicoCashinLabel;
    this.tvTcicoCashinReff = tvTcicoCashinReff;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgeneratorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are not applied until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgeneratorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the return value is the layout root itself. Attaching is done
    // separately on the next lines when requested.
    View root = inflater.inflate(R.layout.activity_qrgenerator_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrgeneratorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Lookup order sets which ID gets reported. If both iv_cashin_qr and tv_tcico_cashin_reff
      // are absent, the message names iv_cashin_qr because it is checked first.
      id = R.id.frame_tcico_cashin_download_qr;
      FrameLayout frameTcicoCashinDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (frameTcicoCashinDownloadQr == null) {
        break missingId;
      }

      id = R.id.iv_cashin_qr;
      ImageView ivCashinQr = ViewBindings.findChildViewById(rootView, id);
      if (ivCashinQr == null) {
        break missingId;
      }

      id = R.id.line_share_cashin_qr_line;
      LinearLayout lineShareCashinQrLine = ViewBindings.findChildViewById(rootView, id);
      if (lineShareCashinQrLine == null) {
        break missingId;
      }

      id = R.id.line_share_cashin_qr_more;
      LinearLayout lineShareCashinQrMore = ViewBindings.findChildViewById(rootView, id);
      if (lineShareCashinQrMore == null) {
        break missingId;
      }

      id = R.id.line_share_cashin_qr_telegram;
      LinearLayout lineShareCashinQrTelegram = ViewBindings.findChildViewById(rootView, id);
      if (lineShareCashinQrTelegram == null) {
        break missingId;
      }

      id = R.id.line_share_cashin_qr_wa;
      LinearLayout lineShareCashinQrWa = ViewBindings.findChildViewById(rootView, id);
      if (lineShareCashinQrWa == null) {
        break missingId;
      }

      id = R.id.tv_tcico_cashin_amount;
      TextView tvTcicoCashinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTcicoCashinAmount == null) {
        break missingId;
      }

      id = R.id.tv_tcico_cashin_label;
      TextView tvTcicoCashinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTcicoCashinLabel == null) {
        break missingId;
      }

      id = R.id.tv_tcico_cashin_reff;
      TextView tvTcicoCashinReff = ViewBindings.findChildViewById(rootView, id);
      if (tvTcicoCashinReff == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a NestedScrollView
      // throws a ClassCastException on this cast.
      return new ActivityQrgeneratorViewBinding((NestedScrollView) rootView,
          frameTcicoCashinDownloadQr, ivCashinQr, lineShareCashinQrLine, lineShareCashinQrMore,
          lineShareCashinQrTelegram, lineShareCashinQrWa, tvTcicoCashinAmount, tvTcicoCashinLabel,
          tvTcicoCashinReff);
    }
    // id still holds the ID whose lookup failed, so the resource name in the message points at
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
