/*
 * Binds the activity_asap_add_more layout to one immutable object whose final fields give typed
 * access to the root and twenty-three child views. A caller either inflates the layout through one
 * of the two inflate methods, which pass the new tree on to bind, or hands an already inflated
 * tree to bind directly. bind looks up every child by id and calls the constructor only once all
 * of them are found, so a binding that is returned never holds a null field. Any missing view
 * instead ends binding at once with an exception that names it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

public final class ActivityAsapAddMoreBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * a layout with another root class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView asapInfoSubmit;

  @NonNull
  public final ConstraintLayout asapInfoSubmitCl;

  @NonNull
  public final LinearLayout asapPanelCategoryProduct;

  @NonNull
  public final ConstraintLayout asapPanelCeremony;

  @NonNull
  public final ConstraintLayout asapPanelMenu;

  @NonNull
  public final LinearLayout asapPanelNominal;

  @NonNull
  public final LinearLayout asapPanelPelanggan;

  @NonNull
  public final LinearLayout asapPanelPhone;

  @NonNull
  public final LinearLayout asapPanelPublisher;

  /**
   * The ids btn_ceremony_add, iv_ceremony, tv_ceremony2, tv_ceremony3 and asap_panel_ceremony also
   * appear in ActivityAsapDataBinding, with the same field names and view classes.
   */
  @NonNull
  public final Button btnCeremonyAdd;

  @NonNull
  public final Button btnCreate;

  /**
   * The class comes from the type of the local variable in bind, so a view of another class under
   * field_no_hp throws ClassCastException at bind rather than later.
   */
  @NonNull
  public final AutoCompleteSerialEditText fieldNoHp;

  @NonNull
  public final TextView idPelangganText;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdPel;

  /**
   * Held as the app's NominalEditText type, so input_nominal_cc in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final NominalEditText inputNominalCc;

  @NonNull
  public final EditText inputProductCategoryCode;

  @NonNull
  public final EditText inputProductNominal;

  @NonNull
  public final EditText inputProductPublisherCode;

  @NonNull
  public final ImageView ivCeremony;

  @NonNull
  public final TextView pilihNominal;

  @NonNull
  public final TextView tvAsapLookAll;

  @NonNull
  public final TextView tvCeremony2;

  @NonNull
  public final TextView tvCeremony3;

  public ActivityAsapAddMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asapInfoSubmit, @NonNull ConstraintLayout asapInfoSubmitCl,
      @NonNull LinearLayout asapPanelCategoryProduct, @NonNull ConstraintLayout asapPanelCeremony,
      @NonNull ConstraintLayout asapPanelMenu, @NonNull LinearLayout asapPanelNominal,
      @NonNull LinearLayout asapPanelPelanggan, @NonNull LinearLayout asapPanelPhone,
      @NonNull LinearLayout asapPanelPublisher, @NonNull Button btnCeremonyAdd,
      @NonNull Button btnCreate, @NonNull AutoCompleteSerialEditText fieldNoHp,
      @NonNull TextView idPelangganText, @NonNull AppCompatAutoCompleteTextView inputIdPel,
      @NonNull NominalEditText inputNominalCc, @NonNull EditText inputProductCategoryCode,
      @NonNull EditText inputProductNominal, @NonNull EditText inputProductPublisherCode,
      @NonNull ImageView ivCeremony, @NonNull TextView pilihNominal,
      @NonNull TextView tvAsapLookAll, @NonNull TextView tvCeremony2,
      @NonNull TextView tvCeremony3) {
    this.rootView = rootView;
    this.asapInfoSubmit = asapInfoSubmit;
    this.asapInfoSubmitCl = asapInfoSubmitCl;
    this.asapPanelCategoryProduct = asapPanelCategoryProduct;
    this.asapPanelCeremony = asapPanelCeremony;
    this.asapPanelMenu = asapPanelMenu;
    this.asapPanelNominal = asapPanelNominal;
    this.asapPanelPelanggan = asapPanelPelanggan;
    this.asapPanelPhone = asapPanelPhone;
    this.asapPanelPublisher = asapPanelPublisher;
    this.btnCeremonyAdd = btnCeremonyAdd;
    this.btnCreate = btnCreate;
    this.fieldNoHp = fieldNoHp;
    this.idPelangganText = idPelangganText;
    this.inputIdPel = inputIdPel;
    this.inputNominalCc = inputNominalCc;
    this.inputProductCategoryCode = inputProductCategoryCode;
    this.inputProductNominal = inputProductNominal;
    this.inputProductPublisherCode = inputProductPublisherCode;
    this.ivCeremony = ivCeremony;
    this.pilihNominal = pilihNominal;
    this.tvAsapLookAll = tvAsapLookAll;
    this.tvCeremony2 = tvCeremony2;
    this.tvCeremony3 = tvCeremony3;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout as the ViewBinding
   * interface allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes, and the caller
   * places the returned root, for example through setContentView.
   */
  @NonNull
  public static ActivityAsapAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsapAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the parent then only
    // supplies the root's layout params, and inflate returns the layout root itself instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_asap_add_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root with all twenty-three ids below it. For example, if every id but
   * tv_ceremony3 is present, twenty-two lookups succeed and the exception names the full resource
   * name of tv_ceremony3, in package:id/entry form.
   */
  @NonNull
  public static ActivityAsapAddMoreBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing
    // leaves the block and is reported by its resource name.
    int id;
    // The block is left normally only through the return; every break jumps to the resource lookup
    // after it.
    missingId: {
      // The sequence decides which id is reported when several are absent: only the first one in
      // this order.
      id = R.ViewIds.asap_info_submit;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so a root carrying one of these ids does not satisfy the lookup.
      TextView asapInfoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (asapInfoSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.asap_info_submit_cl;
      ConstraintLayout asapInfoSubmitCl = ViewBindings.findChildViewById(rootView, id);
      if (asapInfoSubmitCl == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_category_product;
      LinearLayout asapPanelCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelCategoryProduct == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_ceremony;
      ConstraintLayout asapPanelCeremony = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelCeremony == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_menu;
      ConstraintLayout asapPanelMenu = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelMenu == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_nominal;
      LinearLayout asapPanelNominal = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelNominal == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_pelanggan;
      LinearLayout asapPanelPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelPelanggan == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_phone;
      LinearLayout asapPanelPhone = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelPhone == null) {
        break missingId;
      }

      id = R.ViewIds.asap_panel_publisher;
      LinearLayout asapPanelPublisher = ViewBindings.findChildViewById(rootView, id);
      if (asapPanelPublisher == null) {
        break missingId;
      }

      id = R.ViewIds.btn_ceremony_add;
      Button btnCeremonyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCeremonyAdd == null) {
        break missingId;
      }

      id = R.ViewIds.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.ViewIds.field_no_hp;
      AutoCompleteSerialEditText fieldNoHp = ViewBindings.findChildViewById(rootView, id);
      if (fieldNoHp == null) {
        break missingId;
      }

      id = R.ViewIds.id_pelanggan_text;
      TextView idPelangganText = ViewBindings.findChildViewById(rootView, id);
      if (idPelangganText == null) {
        break missingId;
      }

      id = R.ViewIds.input_id_pel;
      AppCompatAutoCompleteTextView inputIdPel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdPel == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal_cc;
      NominalEditText inputNominalCc = ViewBindings.findChildViewById(rootView, id);
      if (inputNominalCc == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_category_code;
      EditText inputProductCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCategoryCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_nominal;
      EditText inputProductNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputProductNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_publisher_code;
      EditText inputProductPublisherCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductPublisherCode == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ceremony;
      ImageView ivCeremony = ViewBindings.findChildViewById(rootView, id);
      if (ivCeremony == null) {
        break missingId;
      }

      id = R.ViewIds.pilih_nominal;
      TextView pilihNominal = ViewBindings.findChildViewById(rootView, id);
      if (pilihNominal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_look_all;
      TextView tvAsapLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapLookAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ceremony2;
      TextView tvCeremony2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeremony2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ceremony3;
      TextView tvCeremony3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeremony3 == null) {
        break missingId;
      }

      // The cast is the point where a non-ConstraintLayout root fails, after all child lookups
      // have already succeeded.
      return new ActivityAsapAddMoreBinding((ConstraintLayout) rootView, asapInfoSubmit,
          asapInfoSubmitCl, asapPanelCategoryProduct, asapPanelCeremony, asapPanelMenu,
          asapPanelNominal, asapPanelPelanggan, asapPanelPhone, asapPanelPublisher,
          btnCeremonyAdd, btnCreate, fieldNoHp, idPelangganText, inputIdPel, inputNominalCc,
          inputProductCategoryCode, inputProductNominal, inputProductPublisherCode, ivCeremony,
          pilihNominal, tvAsapLookAll, tvCeremony2, tvCeremony3);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a view stops binding at once instead of
    // leaving a null field to fail at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
