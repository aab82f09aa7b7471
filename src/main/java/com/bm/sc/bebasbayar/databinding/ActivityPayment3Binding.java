/*
 * Gives typed access to the views of the activity_payment3 layout, so callers reach each one
 * through a final field instead of repeated id lookups. Control enters through either inflate
 * method or through bind. inflate builds the view tree from R.layout.activity_payment3, adds it to
 * a parent if asked, and hands the root to bind. bind looks up each listed child id in a fixed
 * order and stops at the first one that is absent. It then either passes all the found views to
 * the constructor or throws a NullPointerException naming the missing id.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.library.andexert.RippleView;

/**
 * ViewBinding asks only for getRoot. Every field here is a final view reference fixed at
 * construction, so an instance stays tied to the one view tree it was built from and must be built
 * again if that layout is inflated again.
 */
public final class ActivityPayment3Binding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the view it receives to RelativeLayout, so a layout
     * whose top element is another type fails at that cast with a ClassCastException rather than
     * with the missing-id error.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final RelativeLayout balanceContainer;

    @NonNull
    public final LinearLayout balanceInsufficientContainer;

    @NonNull
    public final LinearLayout btnDownloadContainer;

    @NonNull
    public final LinearLayout btnDownloadStruk;

    @NonNull
    public final TextView btnForgotPin;

    @NonNull
    public final Button btnPayment;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final ImageView btnTogglePassword;

    @NonNull
    public final Button btnTopup;

    @NonNull
    public final TextView btnUbpVoucher;

    /**
     * The checked state lives in the CheckBox itself, so reading it through this field always
     * gives the value currently shown on screen.
     */
    @NonNull
    public final CheckBox cbSaveIdPel;

    @NonNull
    public final LinearLayout changeVoucherButtonContainer;

    @NonNull
    public final CardView detailTransaksiContainer;

    @NonNull
    public final TextView detailTransaksiLabel;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final EditText inputPinConf;

    @NonNull
    public final CardView inquirySaldoContainer;

    @NonNull
    public final ImageView inquirySaldoLogo;

    @NonNull
    public final TextView inquirySaldoTv;

    @NonNull
    public final TextView invoiceBackHome;

    @NonNull
    public final LinearLayout invoiceDataTransaksiContainer;

    @NonNull
    public final LinearLayout invoiceDetailContainer;

    @NonNull
    public final RelativeLayout invoiceHeaderContainer;

    @NonNull
    public final TextView invoiceId;

    @NonNull
    public final TextView invoiceIdLabel;

    @NonNull
    public final TextView invoiceReffId;

    @NonNull
    public final TextView invoiceStatus;

    @NonNull
    public final TextView invoiceTanggal;

    @NonNull
    public final TextView labelDetailVoucher;

    @NonNull
    public final LinearLayout lineInfoPin;

    /**
     * Found beneath the root by bind, so this ScrollView is a descendant of rootView and never the
     * root itself.
     */
    @NonNull
    public final ScrollView mainContainer;

    @NonNull
    public final ImageView productImageLogo;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productNameLabel;

    @NonNull
    public final LinearLayout reffIdContainer;

    /**
     * Only found and stored here. No layout manager or adapter is set in this class, so whoever
     * uses the binding must configure the RecyclerView before it can show any rows.
     */
    @NonNull
    public final RecyclerView rvInvoice;

    @NonNull
    public final RelativeLayout showDetailVoucher;

    @NonNull
    public final LinearLayout tanggalTransaksi;

    @NonNull
    public final TextView topupBtn;

    /**
     * Declared with the library's RippleView type. The view under transaction_after_inquiry must
     * be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RippleView transactionAfterInquiry;

    @NonNull
    public final LinearLayout transactionAfterPayment;

    /**
     * Declared with the app's InvoiceTextView type. The view under transaction_invoice must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final InvoiceTextView transactionInvoice;

    @NonNull
    public final TextView transactionNominal;

    @NonNull
    public final TextView transactionNominalLabel;

    @NonNull
    public final RippleView transactionTopup;

    /**
     * Same type rule as transactionInvoice, applied to the view under transaction_voucher.
     */
    @NonNull
    public final InvoiceTextView transactionVoucher;

    @NonNull
    public final TextView tvKodeVoucher;

    @NonNull
    public final TextView tvLabelKodeVoucher;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvVoucherDesc;

    @NonNull
    public final TextView tvVoucherQty;

    @NonNull
    public final TextView voucherCheck;

    @NonNull
    public final LinearLayout voucherContainer;

    @NonNull
    public final LinearLayout voucherDescContainer;

    @NonNull
    public final TextView voucherDetail;

    @NonNull
    public final TextView voucherDetailLabel;

    @NonNull
    public final RelativeLayout voucherForm;

    /**
     * Held as a plain View, so any view class placed under this id satisfies bind; only the id's
     * presence is checked.
     */
    @NonNull
    public final View voucherFormDivider;

    /**
     * Also a plain View, with the same presence-only check as voucherFormDivider.
     */
    @NonNull
    public final View voucherFormDivider2;

    @NonNull
    public final RelativeLayout voucherInfoContainer;

    /**
     * Last field, matching the last lookup in bind and the last constructor parameter.
     */
    @NonNull
    public final EditText voucherInput;

    public ActivityPayment3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionContainer,
            @NonNull RelativeLayout balanceContainer, @NonNull LinearLayout balanceInsufficientContainer,
            @NonNull LinearLayout btnDownloadContainer, @NonNull LinearLayout btnDownloadStruk,
            @NonNull TextView btnForgotPin, @NonNull Button btnPayment, @NonNull LinearLayout btnShare,
            @NonNull ImageView btnTogglePassword, @NonNull Button btnTopup, @NonNull TextView btnUbpVoucher,
            @NonNull CheckBox cbSaveIdPel, @NonNull LinearLayout changeVoucherButtonContainer,
            @NonNull CardView detailTransaksiContainer, @NonNull TextView detailTransaksiLabel,
            @NonNull TextView discountLabel, @NonNull TextView infoLabel, @NonNull EditText inputPinConf,
            @NonNull CardView inquirySaldoContainer, @NonNull ImageView inquirySaldoLogo,
            @NonNull TextView inquirySaldoTv, @NonNull TextView invoiceBackHome,
            @NonNull LinearLayout invoiceDataTransaksiContainer, @NonNull LinearLayout invoiceDetailContainer,
            @NonNull RelativeLayout invoiceHeaderContainer, @NonNull TextView invoiceId,
            @NonNull TextView invoiceIdLabel, @NonNull TextView invoiceReffId, @NonNull TextView invoiceStatus,
            @NonNull TextView invoiceTanggal, @NonNull TextView labelDetailVoucher,
            @NonNull LinearLayout lineInfoPin, @NonNull ScrollView mainContainer,
            @NonNull ImageView productImageLogo, @NonNull TextView productName,
            @NonNull TextView productNameLabel, @NonNull LinearLayout reffIdContainer,
            @NonNull RecyclerView rvInvoice, @NonNull RelativeLayout showDetailVoucher,
            @NonNull LinearLayout tanggalTransaksi, @NonNull TextView topupBtn,
            @NonNull RippleView transactionAfterInquiry, @NonNull LinearLayout transactionAfterPayment,
            @NonNull InvoiceTextView transactionInvoice, @NonNull TextView transactionNominal,
            @NonNull TextView transactionNominalLabel, @NonNull RippleView transactionTopup,
            @NonNull InvoiceTextView transactionVoucher, @NonNull TextView tvKodeVoucher,
            @NonNull TextView tvLabelKodeVoucher, @NonNull TextView tvProductName,
            @NonNull TextView tvVoucherDesc, @NonNull TextView tvVoucherQty, @NonNull TextView voucherCheck,
            @NonNull LinearLayout voucherContainer, @NonNull LinearLayout voucherDescContainer,
            @NonNull TextView voucherDetail, @NonNull TextView voucherDetailLabel,
            @NonNull RelativeLayout voucherForm, @NonNull View voucherFormDivider,
            @NonNull View voucherFormDivider2, @NonNull RelativeLayout voucherInfoContainer,
            @NonNull EditText voucherInput) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.balanceContainer = balanceContainer;
        this.balanceInsufficientContainer = balanceInsufficientContainer;
        this.btnDownloadContainer = btnDownloadContainer;
        this.btnDownloadStruk = btnDownloadStruk;
        this.btnForgotPin = btnForgotPin;
        this.btnPayment = btnPayment;
        this.btnShare = btnShare;
        this.btnTogglePassword = btnTogglePassword;
        this.btnTopup = btnTopup;
        this.btnUbpVoucher = btnUbpVoucher;
        this.cbSaveIdPel = cbSaveIdPel;
        this.changeVoucherButtonContainer = changeVoucherButtonContainer;
        this.detailTransaksiContainer = detailTransaksiContainer;
        this.detailTransaksiLabel = detailTransaksiLabel;
        this.discountLabel = discountLabel;
        this.infoLabel = infoLabel;
        this.inputPinConf = inputPinConf;
        this.inquirySaldoContainer = inquirySaldoContainer;
        this.inquirySaldoLogo = inquirySaldoLogo;
        this.inquirySaldoTv = inquirySaldoTv;
        this.invoiceBackHome = invoiceBackHome;
        this.invoiceDataTransaksiContainer = invoiceDataTransaksiContainer;
        this.invoiceDetailContainer = invoiceDetailContainer;
        this.invoiceHeaderContainer = invoiceHeaderContainer;
        this.invoiceId = invoiceId;
        this.invoiceIdLabel = invoiceIdLabel;
        this.invoiceReffId = invoiceReffId;
        this.invoiceStatus = invoiceStatus;
        this.invoiceTanggal = invoiceTanggal;
        this.labelDetailVoucher = labelDetailVoucher;
        this.lineInfoPin = lineInfoPin;
        this.mainContainer = mainContainer;
        this.productImageLogo = productImageLogo;
        this.productName = productName;
        this.productNameLabel = productNameLabel;
        this.reffIdContainer = reffIdContainer;
        this.rvInvoice = rvInvoice;
        this.showDetailVoucher = showDetailVoucher;
        this.tanggalTransaksi = tanggalTransaksi;
        this.topupBtn = topupBtn;
        this.transactionAfterInquiry = transactionAfterInquiry;
        this.transactionAfterPayment = transactionAfterPayment;
        this.transactionInvoice = transactionInvoice;
        this.transactionNominal = transactionNominal;
        this.transactionNominalLabel = transactionNominalLabel;
        this.transactionTopup = transactionTopup;
        this.transactionVoucher = transactionVoucher;
        this.tvKodeVoucher = tvKodeVoucher;
        this.tvLabelKodeVoucher = tvLabelKodeVoucher;
        this.tvProductName = tvProductName;
        this.tvVoucherDesc = tvVoucherDesc;
        this.tvVoucherQty = tvVoucherQty;
        this.voucherCheck = voucherCheck;
        this.voucherContainer = voucherContainer;
        this.voucherDescContainer = voucherDescContainer;
        this.voucherDetail = voucherDetail;
        this.voucherDetailLabel = voucherDetailLabel;
        this.voucherForm = voucherForm;
        this.voucherFormDivider = voucherFormDivider;
        this.voucherFormDivider2 = voucherFormDivider2;
        this.voucherInfoContainer = voucherInfoContainer;
        this.voucherInput = voucherInput;
    }

    /**
     * Returns the same RelativeLayout that bind received. Every other field's view was found
     * beneath it, so it is their common ancestor.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attachment. With a null parent,
     * LayoutInflater ignores the root element's layout_ attributes, so the returned root gets
     * layout params only from whatever container later adds it.
     */
    @NonNull
    public static ActivityPayment3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. If it is false, parent may be null, and
     * it is used only to build layout params for the root.
     */
    @NonNull
    public static ActivityPayment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false on purpose. With true, LayoutInflater returns the parent rather than the
        // inflated root, but bind needs the layout's own root. Passing the parent still lets the
        // inflater turn the root's layout_ attributes into params.
        View root = inflater.inflate(R.layout.activity_payment3, parent, false);
        // Attaching by hand after inflation adds exactly the root that bind will receive. If
        // parent is null here, addView throws NullPointerException, which is why attaching
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment. A missing-id failure in bind therefore leaves the root
        // already added to parent when the exception propagates.
        return bind(root);
    }

    /**
     * Only reads the hierarchy and changes no view. It can therefore bind a root inflated
     * elsewhere, as long as that root carries these ids with these view types beneath a
     * RelativeLayout.
     */
    @NonNull
    public static ActivityPayment3Binding bind(@NonNull View rootView) {
        // Set before each search, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Labeled block used as a jump target. Each failed lookup breaks out to the code after the
        // block, while full success returns from inside it, so the code after the block runs only
        // on failure.
        missingId: {
            // findChildViewById searches beneath rootView, not rootView itself, and returns null
            // when nothing matches. The generic result is cast to the variable's type at this
            // assignment, so a view of the wrong class throws ClassCastException here instead of
            // producing the missing-id error.
            id = R.id.action_container;
            LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.balance_container;
            RelativeLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }

            id = R.id.balance_insufficient_container;
            LinearLayout balanceInsufficientContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceInsufficientContainer == null) {
                break missingId;
            }

            id = R.id.btn_download_container;
            LinearLayout btnDownloadContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadContainer == null) {
                break missingId;
            }

            id = R.id.btn_download_struk;
            LinearLayout btnDownloadStruk = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadStruk == null) {
                break missingId;
            }

            id = R.id.btn_forgot_pin;
            TextView btnForgotPin = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPin == null) {
                break missingId;
            }

            // Example: if the layout lacks btn_payment, the six earlier lookups succeed and id is
            // set to R.id.btn_payment. The search then returns null, the break skips every later
            // lookup, and the message names btn_payment. Any later missing ids stay unreported
            // until this one is present.
            id = R.id.btn_payment;
            Button btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.btn_share;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_toggle_password;
            ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnTogglePassword == null) {
                break missingId;
            }

            id = R.id.btn_topup;
            Button btnTopup = ViewBindings.findChildViewById(rootView, id);
            if (btnTopup == null) {
                break missingId;
            }

            id = R.id.btn_ubp_voucher;
            TextView btnUbpVoucher = ViewBindings.findChildViewById(rootView, id);
            if (btnUbpVoucher == null) {
                break missingId;
            }

            id = R.id.cb_save_id_pel;
            CheckBox cbSaveIdPel = ViewBindings.findChildViewById(rootView, id);
            if (cbSaveIdPel == null) {
                break missingId;
            }

            id = R.id.change_voucher_button_container;
            LinearLayout changeVoucherButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (changeVoucherButtonContainer == null) {
                break missingId;
            }

            id = R.id.detail_transaksi_container;
            CardView detailTransaksiContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailTransaksiContainer == null) {
                break missingId;
            }

            id = R.id.detail_transaksi_label;
            TextView detailTransaksiLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailTransaksiLabel == null) {
                break missingId;
            }

            id = R.id.discount_label;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }

            id = R.id.info_label;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            // Assigning to an EditText means a plain TextView under input_pin_conf would fail the
            // cast, even though the id exists.
            id = R.id.input_pin_conf;
            EditText inputPinConf = ViewBindings.findChildViewById(rootView, id);
            if (inputPinConf == null) {
                break missingId;
            }

            id = R.id.inquiry_saldo_container;
            CardView inquirySaldoContainer = ViewBindings.findChildViewById(rootView, id);
            if (inquirySaldoContainer == null) {
                break missingId;
            }

            id = R.id.inquiry_saldo_logo;
            ImageView inquirySaldoLogo = ViewBindings.findChildViewById(rootView, id);
            if (inquirySaldoLogo == null) {
                break missingId;
            }

            id = R.id.inquiry_saldo_tv;
            TextView inquirySaldoTv = ViewBindings.findChildViewById(rootView, id);
            if (inquirySaldoTv == null) {
                break missingId;
            }

            id = R.id.invoice_back_home;
            TextView invoiceBackHome = ViewBindings.findChildViewById(rootView, id);
            if (invoiceBackHome == null) {
                break missingId;
            }

            id = R.id.invoice_data_transaksi_container;
            LinearLayout invoiceDataTransaksiContainer = ViewBindings.findChildViewById(rootView, id);
            if (invoiceDataTransaksiContainer == null) {
                break missingId;
            }

            id = R.id.invoice_detail_container;
            LinearLayout invoiceDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (invoiceDetailContainer == null) {
                break missingId;
            }

            id = R.id.invoice_header_container;
            RelativeLayout invoiceHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (invoiceHeaderContainer == null) {
                break missingId;
            }

            id = R.id.invoice_id;
            TextView invoiceId = ViewBindings.findChildViewById(rootView, id);
            if (invoiceId == null) {
                break missingId;
            }

            id = R.id.invoice_id_label;
            TextView invoiceIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (invoiceIdLabel == null) {
                break missingId;
            }

            id = R.id.invoice_reff_id;
            TextView invoiceReffId = ViewBindings.findChildViewById(rootView, id);
            if (invoiceReffId == null) {
                break missingId;
            }

            id = R.id.invoice_status;
            TextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (invoiceStatus == null) {
                break missingId;
            }

            id = R.id.invoice_tanggal;
            TextView invoiceTanggal = ViewBindings.findChildViewById(rootView, id);
            if (invoiceTanggal == null) {
                break missingId;
            }

            id = R.id.label_detail_voucher;
            TextView labelDetailVoucher = ViewBindings.findChildViewById(rootView, id);
            if (labelDetailVoucher == null) {
                break missingId;
            }

            id = R.id.line_info_pin;
            LinearLayout lineInfoPin = ViewBindings.findChildViewById(rootView, id);
            if (lineInfoPin == null) {
                break missingId;
            }

            id = R.id.main_container;
            ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.product_image_logo;
            ImageView productImageLogo = ViewBindings.findChildViewById(rootView, id);
            if (productImageLogo == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_name_label;
            TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (productNameLabel == null) {
                break missingId;
            }

            id = R.id.reff_id_container;
            LinearLayout reffIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (reffIdContainer == null) {
                break missingId;
            }

            id = R.id.rv_invoice;
            RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (rvInvoice == null) {
                break missingId;
            }

            id = R.id.show_detail_voucher;
            RelativeLayout showDetailVoucher = ViewBindings.findChildViewById(rootView, id);
            if (showDetailVoucher == null) {
                break missingId;
            }

            id = R.id.tanggal_transaksi;
            LinearLayout tanggalTransaksi = ViewBindings.findChildViewById(rootView, id);
            if (tanggalTransaksi == null) {
                break missingId;
            }

            id = R.id.topup_btn;
            TextView topupBtn = ViewBindings.findChildViewById(rootView, id);
            if (topupBtn == null) {
                break missingId;
            }

            // A view of another widget class under transaction_after_inquiry fails at this
            // assignment rather than at the null check.
            id = R.id.transaction_after_inquiry;
            RippleView transactionAfterInquiry = ViewBindings.findChildViewById(rootView, id);
            if (transactionAfterInquiry == null) {
                break missingId;
            }

            id = R.id.transaction_after_payment;
            LinearLayout transactionAfterPayment = ViewBindings.findChildViewById(rootView, id);
            if (transactionAfterPayment == null) {
                break missingId;
            }

            id = R.id.transaction_invoice;
            InvoiceTextView transactionInvoice = ViewBindings.findChildViewById(rootView, id);
            if (transactionInvoice == null) {
                break missingId;
            }

            id = R.id.transaction_nominal;
            TextView transactionNominal = ViewBindings.findChildViewById(rootView, id);
            if (transactionNominal == null) {
                break missingId;
            }

            id = R.id.transaction_nominal_label;
            TextView transactionNominalLabel = ViewBindings.findChildViewById(rootView, id);
            if (transactionNominalLabel == null) {
                break missingId;
            }

            id = R.id.transaction_topup;
            RippleView transactionTopup = ViewBindings.findChildViewById(rootView, id);
            if (transactionTopup == null) {
                break missingId;
            }

            id = R.id.transaction_voucher;
            InvoiceTextView transactionVoucher = ViewBindings.findChildViewById(rootView, id);
            if (transactionVoucher == null) {
                break missingId;
            }

            id = R.id.tv_kode_voucher;
            TextView tvKodeVoucher = ViewBindings.findChildViewById(rootView, id);
            if (tvKodeVoucher == null) {
                break missingId;
            }

            id = R.id.tv_label_kode_voucher;
            TextView tvLabelKodeVoucher = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelKodeVoucher == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_voucher_desc;
            TextView tvVoucherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDesc == null) {
                break missingId;
            }

            id = R.id.tv_voucher_qty;
            TextView tvVoucherQty = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherQty == null) {
                break missingId;
            }

            id = R.id.voucher_check;
            TextView voucherCheck = ViewBindings.findChildViewById(rootView, id);
            if (voucherCheck == null) {
                break missingId;
            }

            id = R.id.voucher_container;
            LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
            if (voucherContainer == null) {
                break missingId;
            }

            id = R.id.voucher_desc_container;
            LinearLayout voucherDescContainer = ViewBindings.findChildViewById(rootView, id);
            if (voucherDescContainer == null) {
                break missingId;
            }

            id = R.id.voucher_detail;
            TextView voucherDetail = ViewBindings.findChildViewById(rootView, id);
            if (voucherDetail == null) {
                break missingId;
            }

            id = R.id.voucher_detail_label;
            TextView voucherDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (voucherDetailLabel == null) {
                break missingId;
            }

            id = R.id.voucher_form;
            RelativeLayout voucherForm = ViewBindings.findChildViewById(rootView, id);
            if (voucherForm == null) {
                break missingId;
            }

            // A plain View target accepts any view class, so this check and the next only test
            // that the id exists.
            id = R.id.voucher_form_divider;
            View voucherFormDivider = ViewBindings.findChildViewById(rootView, id);
            if (voucherFormDivider == null) {
                break missingId;
            }

            id = R.id.voucher_form_divider2;
            View voucherFormDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (voucherFormDivider2 == null) {
                break missingId;
            }

            id = R.id.voucher_info_container;
            RelativeLayout voucherInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (voucherInfoContainer == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means none of the lookups returned null.
            id = R.id.voucher_input;
            EditText voucherInput = ViewBindings.findChildViewById(rootView, id);
            if (voucherInput == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many share a type, such as
            // TextView or LinearLayout, so swapping two of the same type would still compile but
            // wire the wrong view to a field. The RelativeLayout cast here is where a root of
            // another type fails.
            return new ActivityPayment3Binding((RelativeLayout) rootView, actionContainer, balanceContainer,
                    balanceInsufficientContainer, btnDownloadContainer, btnDownloadStruk, btnForgotPin, btnPayment,
                    btnShare, btnTogglePassword, btnTopup, btnUbpVoucher, cbSaveIdPel, changeVoucherButtonContainer,
                    detailTransaksiContainer, detailTransaksiLabel, discountLabel, infoLabel, inputPinConf,
                    inquirySaldoContainer, inquirySaldoLogo, inquirySaldoTv, invoiceBackHome,
                    invoiceDataTransaksiContainer, invoiceDetailContainer, invoiceHeaderContainer, invoiceId,
                    invoiceIdLabel, invoiceReffId, invoiceStatus, invoiceTanggal, labelDetailVoucher, lineInfoPin,
                    mainContainer, productImageLogo, productName, productNameLabel, reffIdContainer, rvInvoice,
                    showDetailVoucher, tanggalTransaksi, topupBtn, transactionAfterInquiry, transactionAfterPayment,
                    transactionInvoice, transactionNominal, transactionNominalLabel, transactionTopup,
                    transactionVoucher, tvKodeVoucher, tvLabelKodeVoucher, tvProductName, tvVoucherDesc, tvVoucherQty,
                    voucherCheck, voucherContainer, voucherDescContainer, voucherDetail, voucherDetailLabel,
                    voucherForm, voucherFormDivider, voucherFormDivider2, voucherInfoContainer, voucherInput);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // gives the package:type/entry form, so for a missing btn_payment the message ends in the
        // app package followed by :id/btn_payment.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never receive a partly
        // bound object. Callers of inflate get the same exception, because inflate returns bind's
        // result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
