/*
 * Gives typed access to the views of the fragment_dialog_info_cash_draw layout. Both inflate
 * methods end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up sixteen child ids in a fixed order and either builds an instance holding them plus the
 * root, or throws on the first id it cannot find. The instance keeps only those final references,
 * and getRoot returns the same ConstraintLayout that bind received.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDialogInfoCashDrawBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of any
   * other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseInfo;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final TextView kamuBisa;

  @NonNull
  public final TextView labelInfoA;

  @NonNull
  public final TextView labelInfoB;

  @NonNull
  public final TextView labelInfoC;

  /**
   * Typed as plain View, so bind accepts any view class the layout places under this id. The
   * TextView and AppCompat fields instead need a matching class.
   */
  @NonNull
  public final View padlock;

  @NonNull
  public final TextView prosesA;

  @NonNull
  public final TextView prosesB;

  @NonNull
  public final TextView prosesC;

  @NonNull
  public final View separatorHorizontal1;

  @NonNull
  public final View separatorHorizontal2;

  @NonNull
  public final View separatorHorizontal3;

  @NonNull
  public final View shieldA;

  @NonNull
  public final View shieldB;

  @NonNull
  public final TextView tarikTunai;

  public FragmentDialogInfoCashDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseInfo, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull TextView kamuBisa, @NonNull TextView labelInfoA, @NonNull TextView labelInfoB,
      @NonNull TextView labelInfoC, @NonNull View padlock, @NonNull TextView prosesA,
      @NonNull TextView prosesB, @NonNull TextView prosesC, @NonNull View separatorHorizontal1,
      @NonNull View separatorHorizontal2, @NonNull View separatorHorizontal3,
      @NonNull View shieldA, @NonNull View shieldB, @NonNull TextView tarikTunai) {
    this.rootView = rootView;
    this.btnCloseInfo = btnCloseInfo;
    this.ivCloseDialog = ivCloseDialog;
    this.kamuBisa = kamuBisa;
    this.labelInfoA = labelInfoA;
    this.labelInfoB = labelInfoB;
    this.labelInfoC = labelInfoC;
    this.padlock = padlock;
    this.prosesA = prosesA;
    this.prosesB = prosesB;
    this.prosesC = prosesC;
    this.separatorHorizontal1 = separatorHorizontal1;
    this.separatorHorizontal2 = separatorHorizontal2;
    this.separatorHorizontal3 = separatorHorizontal3;
    this.shieldA = shieldA;
    this.shieldB = shieldB;
    this.tarikTunai = tarikTunai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInfoCashDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInfoCashDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_info_cash_draw, parent, false);
    // Adding the view afterwards keeps the binding rooted at the layout. A true flag needs a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInfoCashDrawBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the
    // constructor is skipped. Only the first missing id in this order is reported, even when
    // several are absent.
    missingId: {
      id = R.id.btn_close_info;
      // findChildViewById returns a generic type. If the view under this id is not an
      // AppCompatButton, the assignment throws ClassCastException before the null check runs.
      AppCompatButton btnCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInfo == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.kamu_bisa;
      TextView kamuBisa = ViewBindings.findChildViewById(rootView, id);
      if (kamuBisa == null) {
        break missingId;
      }

      id = R.id.label_info_a;
      TextView labelInfoA = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoA == null) {
        break missingId;
      }

      id = R.id.label_info_b;
      TextView labelInfoB = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoB == null) {
        break missingId;
      }

      id = R.id.label_info_c;
      TextView labelInfoC = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoC == null) {
        break missingId;
      }

      id = R.id.padlock;
      View padlock = ViewBindings.findChildViewById(rootView, id);
      if (padlock == null) {
        break missingId;
      }

      id = R.id.proses_a;
      TextView prosesA = ViewBindings.findChildViewById(rootView, id);
      if (prosesA == null) {
        break missingId;
      }

      id = R.id.proses_b;
      TextView prosesB = ViewBindings.findChildViewById(rootView, id);
      if (prosesB == null) {
        break missingId;
      }

      id = R.id.proses_c;
      TextView prosesC = ViewBindings.findChildViewById(rootView, id);
      if (prosesC == null) {
        break missingId;
      }

      id = R.id.separator_horizontal1;
      View separatorHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal1 == null) {
        break missingId;
      }

      id = R.id.separator_horizontal2;
      View separatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal2 == null) {
        break missingId;
      }

      id = R.id.separator_horizontal3;
      View separatorHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal3 == null) {
        break missingId;
      }

      id = R.id.shield_a;
      View shieldA = ViewBindings.findChildViewById(rootView, id);
      if (shieldA == null) {
        break missingId;
      }

      id = R.id.shield_b;
      View shieldB = ViewBindings.findChildViewById(rootView, id);
      if (shieldB == null) {
        break missingId;
      }

      id = R.id.tarik_tunai;
      TextView tarikTunai = ViewBindings.findChildViewById(rootView, id);
      if (tarikTunai == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a missing child is reported
      // before a wrong root class is.
      return new FragmentDialogInfoCashDrawBinding((ConstraintLayout) rootView, btnCloseInfo,
          ivCloseDialog, kamuBisa, labelInfoA, labelInfoB, labelInfoC, padlock, prosesA, prosesB,
          prosesC, separatorHorizontal1, separatorHorizontal2, separatorHorizontal3, shieldA,
          shieldB, tarikTunai);
    }
    // Reached only through a break. For example, if btn_close_info is found but iv_close_dialog is
    // not, id holds R.id.iv_close_dialog and the exception message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
