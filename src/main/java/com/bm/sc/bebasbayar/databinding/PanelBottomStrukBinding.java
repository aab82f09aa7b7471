/*
 * Gives typed access to the views of the panel_bottom_struk layout. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind looks up each required child by id in
 * a fixed order and stops at the first one not found, throwing with that id's resource name.
 * Otherwise it casts the root to LinearLayout and passes every view to the constructor. Fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class PanelBottomStrukBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.btn_home; like every btn field except btnSave it is a LinearLayout, not a Button
   * widget.
   */
  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnPrint;

  /**
   * The only Button among the btn fields, bound to R.id.btn_save.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout btnScreenshot;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Both this and checkboxBottomStruk are CheckBoxes, so swapping them in the constructor call
   * compiles without complaint.
   */
  @NonNull
  public final CheckBox cbStartThisMonth;

  @NonNull
  public final CheckBox checkboxBottomStruk;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerHome;

  @NonNull
  public final LinearLayout expandableForm;

  /**
   * Typed ConstraintLayout, unlike expandableForm, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout expandableFormHeader;

  @NonNull
  public final LinearLayout floatAdditional;

  @NonNull
  public final LinearLayout floatWilayah;

  @NonNull
  public final ImageView imageViewScreenshot;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final EditText inputAdditional;

  @NonNull
  public final EditText inputIdpel;

  @NonNull
  public final EditText inputWilayah;

  @NonNull
  public final ImageView ivCloseBottomStruk;

  @NonNull
  public final TextView labelAdditional;

  @NonNull
  public final TextView labelIdpel;

  @NonNull
  public final LinearLayout lineDateStartToEnd;

  /**
   * A LinearLayout bound to R.id.linear_floating_button, despite the word button in its name.
   */
  @NonNull
  public final LinearLayout linearFloatingButton;

  /**
   * Fields follow the alphabetical order of their ids, which is why spinner_date_end comes before
   * spinner_date_start here, in the constructor and in bind.
   */
  @NonNull
  public final Spinner spinnerDateEnd;

  @NonNull
  public final Spinner spinnerDateStart;

  @NonNull
  public final TextView strukDiscountContent;

  /**
   * The only RelativeLayout in this binding, bound to R.id.struk_discount_info_parent.
   */
  @NonNull
  public final RelativeLayout strukDiscountInfoParent;

  @NonNull
  public final ImageView strukDiscountIv;

  @NonNull
  public final TextView textViewScreenshot;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final TextView tvTitleBottomStruk;

  public PanelBottomStrukBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnPrint, @NonNull Button btnSave,
      @NonNull LinearLayout btnScreenshot, @NonNull LinearLayout btnShare,
      @NonNull CheckBox cbStartThisMonth, @NonNull CheckBox checkboxBottomStruk,
      @NonNull View dividerHome, @NonNull LinearLayout expandableForm,
      @NonNull ConstraintLayout expandableFormHeader, @NonNull LinearLayout floatAdditional,
      @NonNull LinearLayout floatWilayah, @NonNull ImageView imageViewScreenshot,
      @NonNull ImageView imageViewShare, @NonNull EditText inputAdditional,
      @NonNull EditText inputIdpel, @NonNull EditText inputWilayah,
      @NonNull ImageView ivCloseBottomStruk, @NonNull TextView labelAdditional,
      @NonNull TextView labelIdpel, @NonNull LinearLayout lineDateStartToEnd,
      @NonNull LinearLayout linearFloatingButton, @NonNull Spinner spinnerDateEnd,
      @NonNull Spinner spinnerDateStart, @NonNull TextView strukDiscountContent,
      @NonNull RelativeLayout strukDiscountInfoParent, @NonNull ImageView strukDiscountIv,
      @NonNull TextView textViewScreenshot, @NonNull TextView textViewShare,
      @NonNull TextView tvTitleBottomStruk) {
    // Every field is final, so after these assignments the binding cannot be pointed at other
    // views.
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnScreenshot = btnScreenshot;
    this.btnShare = btnShare;
    this.cbStartThisMonth = cbStartThisMonth;
    this.checkboxBottomStruk = checkboxBottomStruk;
    this.dividerHome = dividerHome;
    this.expandableForm = expandableForm;
    this.expandableFormHeader = expandableFormHeader;
    this.floatAdditional = floatAdditional;
    this.floatWilayah = floatWilayah;
    this.imageViewScreenshot = imageViewScreenshot;
    this.imageViewShare = imageViewShare;
    this.inputAdditional = inputAdditional;
    this.inputIdpel = inputIdpel;
    this.inputWilayah = inputWilayah;
    this.ivCloseBottomStruk = ivCloseBottomStruk;
    this.labelAdditional = labelAdditional;
    this.labelIdpel = labelIdpel;
    this.lineDateStartToEnd = lineDateStartToEnd;
    this.linearFloatingButton = linearFloatingButton;
    this.spinnerDateEnd = spinnerDateEnd;
    this.spinnerDateStart = spinnerDateStart;
    this.strukDiscountContent = strukDiscountContent;
    this.strukDiscountInfoParent = strukDiscountInfoParent;
    this.strukDiscountIv = strukDiscountIv;
    this.textViewScreenshot = textViewScreenshot;
    this.textViewShare = textViewShare;
    this.tvTitleBottomStruk = tvTitleBottomStruk;
  }

  /**
   * Returns the LinearLayout that bind cast, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBottomStrukBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBottomStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, with parent used only
    // to build its layout params; the addView below does the attaching, and attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.panel_bottom_struk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind serves both inflate paths and callers that already hold a view tree inflated from this
    // layout.
    return bind(root);
  }

  @NonNull
  public static PanelBottomStrukBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the id that failed; if
      // btn_home is found and btn_print is not, the block exits with id equal to R.id.btn_print.
      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // Lookups run in this fixed order and end at the first gap, so when several views are absent
      // only the earliest, btn_print before btn_save for instance, is reported.
      id = R.id.btn_print;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_screenshot;
      LinearLayout btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cb_start_this_month;
      CheckBox cbStartThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (cbStartThisMonth == null) {
        break missingId;
      }

      id = R.id.checkbox_bottom_struk;
      CheckBox checkboxBottomStruk = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBottomStruk == null) {
        break missingId;
      }

      id = R.id.divider_home;
      View dividerHome = ViewBindings.findChildViewById(rootView, id);
      if (dividerHome == null) {
        break missingId;
      }

      id = R.id.expandable_form;
      LinearLayout expandableForm = ViewBindings.findChildViewById(rootView, id);
      if (expandableForm == null) {
        break missingId;
      }

      id = R.id.expandable_form_header;
      ConstraintLayout expandableFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandableFormHeader == null) {
        break missingId;
      }

      id = R.id.float_additional;
      LinearLayout floatAdditional = ViewBindings.findChildViewById(rootView, id);
      if (floatAdditional == null) {
        break missingId;
      }

      id = R.id.float_wilayah;
      LinearLayout floatWilayah = ViewBindings.findChildViewById(rootView, id);
      if (floatWilayah == null) {
        break missingId;
      }

      id = R.id.imageView_screenshot;
      ImageView imageViewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScreenshot == null) {
        break missingId;
      }

      id = R.id.imageView_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.input_additional;
      EditText inputAdditional = ViewBindings.findChildViewById(rootView, id);
      if (inputAdditional == null) {
        break missingId;
      }

      id = R.id.input_idpel;
      EditText inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.id.input_wilayah;
      EditText inputWilayah = ViewBindings.findChildViewById(rootView, id);
      if (inputWilayah == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_struk;
      ImageView ivCloseBottomStruk = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomStruk == null) {
        break missingId;
      }

      id = R.id.label_additional;
      TextView labelAdditional = ViewBindings.findChildViewById(rootView, id);
      if (labelAdditional == null) {
        break missingId;
      }

      id = R.id.label_idpel;
      TextView labelIdpel = ViewBindings.findChildViewById(rootView, id);
      if (labelIdpel == null) {
        break missingId;
      }

      id = R.id.line_date_start_to_end;
      LinearLayout lineDateStartToEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineDateStartToEnd == null) {
        break missingId;
      }

      id = R.id.linear_floating_button;
      LinearLayout linearFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (linearFloatingButton == null) {
        break missingId;
      }

      id = R.id.spinner_date_end;
      Spinner spinnerDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateEnd == null) {
        break missingId;
      }

      id = R.id.spinner_date_start;
      Spinner spinnerDateStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateStart == null) {
        break missingId;
      }

      id = R.id.struk_discount_content;
      TextView strukDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (strukDiscountContent == null) {
        break missingId;
      }

      id = R.id.struk_discount_info_parent;
      RelativeLayout strukDiscountInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (strukDiscountInfoParent == null) {
        break missingId;
      }

      id = R.id.struk_discount_iv;
      ImageView strukDiscountIv = ViewBindings.findChildViewById(rootView, id);
      if (strukDiscountIv == null) {
        break missingId;
      }

      id = R.id.textView_screenshot;
      TextView textViewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (textViewScreenshot == null) {
        break missingId;
      }

      id = R.id.textView_share;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom_struk;
      TextView tvTitleBottomStruk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomStruk == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; long runs share a type, such as
      // LinearLayout or TextView, so swapping two still compiles but binds the wrong view. The
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PanelBottomStrukBinding((LinearLayout) rootView, btnHome, btnPrint, btnSave,
          btnScreenshot, btnShare, cbStartThisMonth, checkboxBottomStruk, dividerHome,
          expandableForm, expandableFormHeader, floatAdditional, floatWilayah, imageViewScreenshot,
          imageViewShare, inputAdditional, inputIdpel, inputWilayah, ivCloseBottomStruk,
          labelAdditional, labelIdpel, lineDateStartToEnd, linearFloatingButton, spinnerDateEnd,
          spinnerDateStart, strukDiscountContent, strukDiscountInfoParent, strukDiscountIv,
          textViewScreenshot, textViewShare, tvTitleBottomStruk);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing btn_print is
    // reported with a name ending in id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing, so a caller never receives one holding a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
