/*
 * Binds the invoice creation form: a RelativeLayout root with title, buyer, description and
 * nominal inputs, an items RecyclerView, a note text, an add-item area, an inquiry button inside a
 * RippleView, a preview text and two image views. inflate builds R.layout.layout_invoice_create
 * and passes the root to bind, which looks up twelve children in a fixed order. The holder is
 * built only when every lookup succeeds; otherwise the labelled block is left at the first null
 * and a NullPointerException names that view's id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class LayoutInvoiceCreateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout here, while the item form binding types its view of the same id as a
   * Button, so each layout must use the matching widget type.
   */
  @NonNull
  public final RelativeLayout btnAddItem;

  @NonNull
  public final Button btnInquiry;

  /**
   * Holds the RippleView looked up under btn_inquiry_container; btnInquiry is bound separately by
   * its own id.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  /**
   * Typed as TextView, so the preview control in this layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final EditText inputBuyer;

  @NonNull
  public final EditText inputDesc;

  @NonNull
  public final EditText inputNominal;

  @NonNull
  public final EditText inputTitle;

  /**
   * Typed as RecyclerView; this binding only holds the view and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView invoiceItems;

  @NonNull
  public final TextView invoiceNote;

  @NonNull
  public final ImageView itemAddIcon;

  @NonNull
  public final ImageView transactionImportIdpel;

  public LayoutInvoiceCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddItem, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull TextView btnPreview,
      @NonNull EditText inputBuyer, @NonNull EditText inputDesc, @NonNull EditText inputNominal,
      @NonNull EditText inputTitle, @NonNull RecyclerView invoiceItems,
      @NonNull TextView invoiceNote, @NonNull ImageView itemAddIcon,
      @NonNull ImageView transactionImportIdpel) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPreview = btnPreview;
    this.inputBuyer = inputBuyer;
    this.inputDesc = inputDesc;
    this.inputNominal = inputNominal;
    this.inputTitle = inputTitle;
    this.invoiceItems = invoiceItems;
    this.invoiceNote = invoiceNote;
    this.itemAddIcon = itemAddIcon;
    this.transactionImportIdpel = transactionImportIdpel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_invoice_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it on the failing view; with two children
    // missing, the one looked up earlier is reported.
    missingId: {
      id = R.ViewIds.btn_add_item;
      RelativeLayout btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.ViewIds.input_buyer;
      EditText inputBuyer = ViewBindings.findChildViewById(rootView, id);
      if (inputBuyer == null) {
        break missingId;
      }

      id = R.ViewIds.input_desc;
      EditText inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      EditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_items;
      RecyclerView invoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItems == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_note;
      TextView invoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNote == null) {
        break missingId;
      }

      id = R.ViewIds.item_add_icon;
      ImageView itemAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAddIcon == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      // The last of the twelve lookups; only after it succeeds is the constructor reached.
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutInvoiceCreateBinding((RelativeLayout) rootView, btnAddItem, btnInquiry,
          btnInquiryContainer, btnPreview, inputBuyer, inputDesc, inputNominal, inputTitle,
          invoiceItems, invoiceNote, itemAddIcon, transactionImportIdpel);
    }
    // getResourceName turns the numeric id into a resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
