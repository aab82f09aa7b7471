/*
 * Holds typed references to a set of views in the fragment_saldo_rekening layout, so callers reach
 * them as fields instead of searching the view tree themselves. Control enters through one of the
 * inflate overloads, which inflate the layout and pass its root to bind; bind can also be called
 * directly on a root that was inflated elsewhere. bind resolves each of the 25 child views in a
 * fixed order and either builds the binding through the constructor or throws on the first id it
 * cannot find. Every field is final and set once, so a binding stays tied to the view tree it was
 * bound to.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.helper.NominalEditTextHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSaldoRekeningBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot hands this back.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText edtBank;

  @NonNull
  public final TextInputEditText edtNama;

  /**
   * Typed as the app's own NominalEditTextHelper, unlike the TextInputEditText fields around it,
   * so the view under edt_nominal must be of that class for bind to succeed.
   */
  @NonNull
  public final NominalEditTextHelper edtNominal;

  @NonNull
  public final TextInputEditText edtRekening;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBank;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineView;

  /**
   * Both inquiry layouts are bound and held at once; nothing in this binding decides which of them
   * is shown.
   */
  @NonNull
  public final ConstraintLayout lytFailInquiry;

  @NonNull
  public final ConstraintLayout lytInquiry;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextInputLayout til3;

  @NonNull
  public final TextInputLayout til4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRekening;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Only stores the given views and checks nothing itself; bind is the path that guarantees each
   * argument was found under the root.
   */
  public FragmentSaldoRekeningBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText edtBank,
      @NonNull TextInputEditText edtNama, @NonNull NominalEditTextHelper edtNominal,
      @NonNull TextInputEditText edtRekening, @NonNull ImageView icon, @NonNull ImageView iconBank,
      @NonNull TextView info, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull TextView info5,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineView,
      @NonNull ConstraintLayout lytFailInquiry, @NonNull ConstraintLayout lytInquiry,
      @NonNull TextInputLayout til1, @NonNull TextInputLayout til2, @NonNull TextInputLayout til3,
      @NonNull TextInputLayout til4, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvRekening, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtBank = edtBank;
    this.edtNama = edtNama;
    this.edtNominal = edtNominal;
    this.edtRekening = edtRekening;
    this.icon = icon;
    this.iconBank = iconBank;
    this.info = info;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.ivBack = ivBack;
    this.lineView = lineView;
    this.lytFailInquiry = lytFailInquiry;
    this.lytInquiry = lytInquiry;
    this.til1 = til1;
    this.til2 = til2;
    this.til3 = til3;
    this.til4 = til4;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvRekening = tvRekening;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is the root's real class after
   * bind's cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaldoRekeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldoRekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than parent, while a
    // non-null parent still supplies the root's layout params; bind's cast relies on receiving
    // that root.
    View root = inflater.inflate(R.layout.fragment_saldo_rekening, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaldoRekeningBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the code after the labeled block reads it to name
    // the view that was not found.
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the
    // constructor and reaching the throw; finishing the block always returns instead.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView and returns null when nothing has this id; the
      // result is cast to the declared type here, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, for example edt_bank and
      // edt_nama, only the earlier one, edt_bank, appears in the exception.
      id = R.id.edt_bank;
      TextInputEditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edt_nama;
      TextInputEditText edtNama = ViewBindings.findChildViewById(rootView, id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edt_nominal;
      NominalEditTextHelper edtNominal = ViewBindings.findChildViewById(rootView, id);
      if (edtNominal == null) {
        break missingId;
      }

      id = R.id.edt_rekening;
      TextInputEditText edtRekening = ViewBindings.findChildViewById(rootView, id);
      if (edtRekening == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bank;
      ImageView iconBank = ViewBindings.findChildViewById(rootView, id);
      if (iconBank == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lyt_fail_inquiry;
      ConstraintLayout lytFailInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lytFailInquiry == null) {
        break missingId;
      }

      id = R.id.lyt_inquiry;
      ConstraintLayout lytInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lytInquiry == null) {
        break missingId;
      }

      id = R.id.til1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.til2;
      TextInputLayout til2 = ViewBindings.findChildViewById(rootView, id);
      if (til2 == null) {
        break missingId;
      }

      id = R.id.til3;
      TextInputLayout til3 = ViewBindings.findChildViewById(rootView, id);
      if (til3 == null) {
        break missingId;
      }

      id = R.id.til4;
      TextInputLayout til4 = ViewBindings.findChildViewById(rootView, id);
      if (til4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rekening;
      TextView tvRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvRekening == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast requires the root passed to
      // bind to be a RelativeLayout, otherwise it throws ClassCastException after every child was
      // found.
      return new FragmentSaldoRekeningBinding((RelativeLayout) rootView, btnNext, edtBank, edtNama,
          edtNominal, edtRekening, icon, iconBank, info, info1, info2, info3, info4, info5, ivBack,
          lineView, lytFailInquiry, lytInquiry, til1, til2, til3, til4, toolbar, tvName, tvRekening,
          tvTitleToolbar);
    }
    // id always holds an R.id constant here, so the name lookup resolves. The message reads like
    // "Missing required view with ID: com.selrizo.lorneto:id/edt_bank".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException with the resource name, never
    // as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
