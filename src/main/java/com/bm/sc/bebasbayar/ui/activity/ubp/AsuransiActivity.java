/*
 * Runs the insurance bill screen: it builds a grouped product list, validates the form, and turns
 * it into an AsuransiMessage for inquiry and payment, and for ASRBPJSKS it adds an auto-debit
 * enrolment step before the inquiry. onCreate fills productList before anything reads it, wires
 * the views, and picks the ASRBPJSKS or general layout from the product code in the launch extras.
 * Pickers store their choices as view tags through WidgetHelper, and getTransactionMessage reads
 * those tags back. A successful inquiry keeps reff_id, amount and admin and locks the inputs; a
 * successful payment resets the form. Network replies arrive through MessageProcess.afterProcess.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.RbBPJSAdapter;
import com.bm.sc.bebasbayar.adapter.list.UBPPromoVoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.message.mp.AsuransiMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the date-picker, voucher adapter, history-option and ASRBPJSKS date-grid callbacks so
 * results from those dialogs come back to this activity; onClick routes taps by view id and hands
 * any id it does not handle to the parent's onClick.
 */
public class AsuransiActivity extends TransactionActivity implements DatePickerDialog.OnDateSetListener,
        AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback,
        OptionListFragment3.OnOptionChoosenListener, RbBPJSAdapter.Callback {
    /**
     * Extras key whose string value fixes the product for this screen. getAssignedProductCode
     * reads it, and an empty value means the user picks the product in the option dialog.
     */
    public static final String SELECTED_PRODUCT_TAG     = "selected:product:key";
    public static final String ALIASBPJS                = "BPJSINQ";
    /**
     * Request code given to the period OptionListFragment. onOptionChoosen compares against it to
     * send the chosen month count into bpjsPeriodInput's tag rather than into the product or id
     * fields.
     */
    protected static final int PERIOD_OPTION_REQUEST_CODE = 0x00004030;

    /**
     * Reward-voucher group sent as voucher_group with each message getTransactionMessage builds.
     * onCreate sets it to "bpjs" or "asuransi", together with the matching loadRedeemedVouchers
     * call.
     */
    public String voucherGroup = "";

    public AppCompatAutoCompleteTextView idPelangganInput;
    public EditText                      productCodeInput;
    public EditText                      bpjsPeriodInput;
    public EditText                      btgNameInput;
    public EditText                      jalanNameInput;
    public EditText                      depDateInput;
    public EditText                      birthDateInput;
    public SerialEditText                bpjsPhoneInput;
    public SerialEditText                btgPhoneInput;
    public SerialEditText                jalanPhoneInput;
    public SerialEditText                jalanPhoneHeirInput;
    public Button                        btnInquiry;
    public Button                        btnInquiryBpjs;
    public ImageView                     carouselLogo;
    public TextView                      carouselPhone;
    public TextView                      carouselProductName;

    public View                 lastTrxDivider;
    public View                 lastTrxContainer;
    public View                 voucherContainer;

    public CheckBox             agreementCheckBox;
    /**
     * Raw list of ProdukListEntity shared by the product picker, getSelectedProductGroup and the
     * launch-extras lookup in onCreate. It stays null until onCreate creates it. initProductList
     * lays it out as a GRPKS header, the sorted insurance entries, and optionally a GRPTK header
     * followed by ASRBPJSTK.
     */
    public ArrayList            productList;
    public DatePickerDialog     depDatePicker;
    public DatePickerDialog     birthDatePicker;
    public UBPPromoVoucherAdapter   voucherAdapter;
    public RbBPJSAdapter        bpjsDateAdapter;

    /**
     * Redeemed vouchers filled by loadRedeemedVouchers; its size is sent as voucher_qty. The field
     * is final, so the list is appended to and never replaced.
     */
    public final ArrayList<VoucherEntity>    voucherList   = new ArrayList<>();
    /**
     * Maps product codes to logo drawables and is filled in the constructor. In initProductList,
     * codes without an entry fall back to getMainProductLogoResId.
     */
    public final HashMap<String, Integer> logoMap       = new HashMap<>();

    /**
     * Day of month picked in the ASRBPJSKS date grid, set by onClickData. While it is null, the
     * date dialog refuses to save and the BPJS inquiry button skips auto-debit enrolment.
     */
    public String selectedDate;
    /**
     * Past customers built by loadBillInfo and shown by showHistoryOption. It is replaced as a
     * whole on each successful response.
     */
    public ArrayList historyList     = new ArrayList<>();
    /**
     * Tracks whether the window is attached; onAttachedToWindow and onDetachedFromWindow toggle
     * it. loadBillInfo starts a Glide image load only while it is true.
     */
    public boolean attached         = false;

    /**
     * Shown by showBpjsInfo only when the auto-debit info content is non-empty.
     */
    public View                 bpjsInfoLine;
    public TextView             bpjsInfoLabel;

    /**
     * Agreement flag from the auto-debit info response, defaulting to "0". When it is "1",
     * getTransactionMessage refuses an ASRBPJSKS request until agreementCheckBox is checked. It
     * stays null until that response arrives, and the check is skipped while it is null.
     */
    public String agreementRequired;
    /**
     * URL from the same auto-debit response. It is embedded in the date dialog's disclaimer and
     * opened in a browser by openAgreementLink.
     */
    public String agreementLink;
    /**
     * Current ASRBPJSKS debit value, copied from the discount-group map in initProductList.
     * onCreate shows the current-debit panel only when it is non-null, non-empty and not "0".
     */
    public String bpjsCurrentDebit;

    /**
     * Builds the code-to-logo table when the activity object is constructed, before onCreate calls
     * initProductList; several codes share one drawable.
     */
    public AsuransiActivity() {
        logoMap.put("ASRJWS", R.drawable.ic_logo_as_jiwasraya);
        logoMap.put("ASRTOKIO", R.drawable.ic_logo_as_tokio);
        logoMap.put("ASRTOKIOS", R.drawable.ic_logo_as_tokio);
        logoMap.put("ASRBPJSKS", R.drawable.ic_logo_as_bpjs);
        logoMap.put("ASRACA", R.drawable.ic_logo_as_aca);
        logoMap.put("ASRAIA", R.drawable.ic_logo_as_aia);
        logoMap.put("ASRAXA", R.drawable.ic_logo_as_axa);
        logoMap.put("ASRCAR", R.drawable.ic_logo_as_car);
        logoMap.put("ASRCMNW", R.drawable.ic_logo_as_commonwealth);
        logoMap.put("ASRDPLK", R.drawable.ic_logo_as_dplk);
        logoMap.put("ASRPSTM", R.drawable.ic_logo_as_indolife);
        logoMap.put("ASRMANU", R.drawable.ic_logo_as_manulife);
        logoMap.put("ASRPRU", R.drawable.ic_logo_as_prudential);
        logoMap.put("ASRAJS", R.drawable.ic_logo_as_sequis_life);
        logoMap.put("ASRTPENJLN", R.drawable.ic_logo_as_taspen_life);
        logoMap.put("PRUDENT", R.drawable.ic_logo_as_prudential);
        logoMap.put("ALLIANZ", R.drawable.ic_logo_as_allianz);
        logoMap.put("ASAAB", R.drawable.ic_logo_as_astra_buana);
        logoMap.put("ASAXAF", R.drawable.ic_logo_as_axa);
        logoMap.put("ASAXAM", R.drawable.ic_logo_as_axa);
        logoMap.put("ASBMASH", R.drawable.ic_logo_as_bumi_asih_jaya);
        logoMap.put("ASCIGNA", R.drawable.ic_logo_as_cigna);
        logoMap.put("ASREQJLN", R.drawable.ic_logo_as_equity);
        logoMap.put("ASRBINT1", R.drawable.ic_logo_as_bintang);
        logoMap.put("ASRBINT2", R.drawable.ic_logo_as_bintang);
        logoMap.put("ASRBPJSTK", R.drawable.ic_logo_as_bpjstk);

    }

    /**
     * Enables btn_inquiry only while both the customer id and the product field hold text. Each
     * watcher disables the button when its own field empties, and enables it only if the other
     * field is also filled; otherwise it leaves the button's state unchanged. Example: typing
     * "123" into the id while the product is still empty leaves the button disabled, as onCreate
     * set it. Each watcher also switches its own field between the placeholder style and the
     * entered-text style.
     */
    public final void addAsuransiTextWatchers(){
        idPelangganInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(idPelangganInput.getText().toString().isEmpty()){
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
                    btnInquiry.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    if (!productCodeInput.getText().toString().isEmpty()) {
                        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.ViewIds.btn_inquiry).setEnabled(true);
                        btnInquiry.setTextColor(getResources().getColor(R.color.colorButtonText));
                    }
                }

                if (s.length() == 0) {
                    setIdPelangganFormBold();
                }else if (s.length() > 0) {
                    setIdPelangganNominalBold();
                }
            }
        });

        productCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(productCodeInput.getText().toString().isEmpty()){
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
                    btnInquiry.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    if (!idPelangganInput.getText().toString().isEmpty()) {
                        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.ViewIds.btn_inquiry).setEnabled(true);
                        btnInquiry.setTextColor(getResources().getColor(R.color.colorButtonText));
                    }
                }

                if (s.length() == 0) {
                    setProductCodeFormBold();
                }else if (s.length() > 0) {
                    setProductCodeNominalBold();
                }
            }
        });
    }

    /**
     * Same gating for the ASRBPJSKS layout, but btn_inquiry_bpjs needs three fields: customer id,
     * phone and period. Each watcher disables the button when its own field empties, and enables
     * it only when the other two are also non-empty. onCreate adds these watchers only on the
     * ASRBPJSKS path, and addAsuransiTextWatchers only on the other path.
     */
    public final void addBpjsTextWatchers(){
        idPelangganInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(idPelangganInput.getText().toString().isEmpty()){
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(false);
                    btnInquiryBpjs.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    // Example: with the phone filled but the period cleared, this condition fails,
                    // so the button stays disabled until a period is picked again and the period
                    // watcher re-enables it.
                    if (!bpjsPhoneInput.getText().toString().isEmpty() &&
                            !bpjsPeriodInput.getText().toString().isEmpty() ) {
                        findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(true);
                        btnInquiryBpjs.setTextColor(getResources().getColor(R.color.colorButtonText));
                    }
                }

                if (s.length() == 0) {
                    setIdPelangganFormBold();
                }else if (s.length() > 0) {
                    setIdPelangganNominalBold();
                }
            }
        });

        bpjsPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(bpjsPhoneInput.getText().toString().isEmpty()){
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(false);
                    btnInquiryBpjs.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    if (!idPelangganInput.getText().toString().isEmpty() &&
                            !bpjsPeriodInput.getText().toString().isEmpty() ) {
                        findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(true);
                        btnInquiryBpjs.setTextColor(getResources().getColor(R.color.colorButtonText));
                    }
                }

                if (s.length() == 0) {
                    setBpjsPhoneFormBold();
                }else if (s.length() > 0) {
                    setBpjsPhoneNominalBold();
                }
            }
        });

        bpjsPeriodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(bpjsPeriodInput.getText().toString().isEmpty()){
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(false);
                    btnInquiryBpjs.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    if (!idPelangganInput.getText().toString().isEmpty() ) {
                        if(!bpjsPhoneInput.getText().toString().isEmpty()) {
                            findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(true);
                            btnInquiryBpjs.setTextColor(getResources().getColor(R.color.colorButtonText));
                        }
                    }
                }

                if (s.length() == 0) {
                    setBpjsPeriodFormBold();
                }else if (s.length() > 0) {
                    setBpjsPeriodNominalBold();
                }
            }
        });
    }

    /**
     * Applies form_bold to the id field when it is empty. setTextAppearance(int) exists only from
     * API 23 (M); older devices need the deprecated overload that also takes a Context.
     */
    public final void setIdPelangganFormBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.idPelangganInput.setTextAppearance(R.style.form_bold);
        } else {
            this.idPelangganInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Empty-field style for the ASRBPJSKS phone, with the same API-level split.
     */
    private void setBpjsPhoneFormBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.bpjsPhoneInput.setTextAppearance(R.style.form_bold);
        } else {
            this.bpjsPhoneInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Empty-field style for the period field, with the same API-level split.
     */
    public final void setBpjsPeriodFormBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.bpjsPeriodInput.setTextAppearance(R.style.form_bold);
        } else {
            this.bpjsPeriodInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Empty-field style for the product field, with the same API-level split.
     */
    public final void setProductCodeFormBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.productCodeInput.setTextAppearance(R.style.form_bold);
        } else {
            this.productCodeInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Results from the voucher adapter are ignored here; onCopyVoucherCode is the voucher callback
     * that stores data.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity data, int position) {


    }


    /**
     * Counterpart of setIdPelangganFormBold. It applies input_nominal_bold once the field holds
     * text, with the same API-level split.
     */
    public final void setIdPelangganNominalBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.idPelangganInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            this.idPelangganInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Entered-text style for the ASRBPJSKS phone.
     */
    private void setBpjsPhoneNominalBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.bpjsPhoneInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            this.bpjsPhoneInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Entered-text style for the period field.
     */
    public final void setBpjsPeriodNominalBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.bpjsPeriodInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            this.bpjsPeriodInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }
    /**
     * Entered-text style for the product field.
     */
    public final void setProductCodeNominalBold(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.productCodeInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            this.productCodeInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Routes agreement checkbox changes to onAgreementToggled. onCreate installs it only for
     * ASRBPJSKS, so in the general layout toggling the box triggers nothing here.
     */
    @MainThread
    public final void setupAgreementListener() {
        agreementCheckBox.setOnCheckedChangeListener(
                (compoundButton, b) -> onAgreementToggled(compoundButton, b));
    }

    /**
     * Opens a bottom sheet where the user picks the ASRBPJSKS debit day. The grid has five columns
     * showing the days 1 to 10, so two rows of five. The adapter gets its list 300 ms after show()
     * through a Handler post. Cancelling goes through onBpjsDateDismissed, which unchecks the
     * agreement. The save button goes through onBpjsDateSaved, which requires a chosen day.
     */
    @MainThread
    public final void showBpjsDateDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_bpjs_date_option, null);

        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setOnCancelListener(
                        dialogPlus ->
                                onBpjsDateDismissed(dialogPlus))
                .setGravity(Gravity.BOTTOM);

        DialogPlus bpjsDateDialog = dialogBuilder.create();
        bpjsDateDialog.show();

        View holderView = bpjsDateDialog.getHolderView();

        RecyclerView bpjsDateRecyclerView = holderView.findViewById(R.ViewIds.rv_date_ubp_bpjs);
        bpjsDateRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        bpjsDateRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is created once in onCreate and reused, so each time the dialog opens this
        // activity registers itself again as the callback. A tapped day arrives in onClickData,
        // which stores it in selectedDate.
        bpjsDateAdapter.setCallback(this);
        bpjsDateRecyclerView.setAdapter(bpjsDateAdapter);

        ArrayList dateList = new ArrayList<>();
        for (int lpCount = 1; lpCount < 11; lpCount++) {
            dateList.add(Var.toString(lpCount, ""));
        }

        Handler handler = new Handler();
        handler.postDelayed(() -> updateBpjsDateList(dateList),
                300);

        holderView.findViewById(R.ViewIds.btn_save).setOnClickListener(
                view -> onBpjsDateSaved(bpjsDateDialog, view));

        TextView disclaimerLabel = holderView.findViewById(R.ViewIds.bpjs_disclaimer);
        // The disclaimer is HTML built from a string resource with agreementLink filled in, and
        // tapping it opens that link. agreementLink comes from handleAutoDebtResponse, so it is
        // still null until that response arrives.
        disclaimerLabel.setText(Compat.Html_fromHtml(getString(R.string.dialog_bpjs_date_info_disclaimer, agreementLink)));
        disclaimerLabel.setOnClickListener(
                view -> openAgreementLink(view));
    }

    /**
     * Enrols customer number id for auto-debit on day date. It POSTs an encrypted JSON
     * AutoDebitMessage to bpjs/create, with merchant credentials, owner contact details and device
     * data read from appSession. Every outcome ends in a click on btn_inquiry, so the bill inquiry
     * always follows. On success or an ordinary failure the click comes directly. When the
     * response code is "XX", a yes/no prompt comes first, and yes sends the same id and date again
     * through requestBpjsUpdate.
     */
    @MainThread
    public final void requestBpjsCreate(String id, String date) {
        AutoDebitMessage request =
                new AutoDebitMessage(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"),
                        "bpjs/create");

        // The body fields are read from appSession at call time, so changes to the stored merchant
        // or owner profile apply to the next request.
        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("pin", appSession.retrieve("prop:app:merchantpin"));
        request.setItem("no_polis", id);
        request.setItem("hari_debet", date);
        request.setItem("nama_rekening", appSession.retrieve("prop:app:ownername"));
        request.setItem("no_hp", appSession.retrieve("prop:app:handphone"));
        request.setItem("email", appSession.retrieve("prop:app:email"));
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API, request.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);

        composer.setMessageProcess(new MessageProcess() {
            @MainThread
            @Override
            public void preProcess() {

            }

            @MainThread
            @Override
            public void backgroundProcess(long nano, long millis, boolean success) {

            }

            @MainThread
            @Override
            public void afterProcess(BaseMessage result) {
                AutoDebitMessage response = new AutoDebitMessage(result);
                if (response.isOK()) {
                    findViewById(R.ViewIds.btn_inquiry).performClick();
                }
                else {
                    if (response.getResponse_code().equals("XX")) {
                        // Affinity.confirm hands the lambda a boolean. True sends the same id and
                        // date again as an update; false goes straight to the inquiry.
                        Affinity.confirm(
                                AsuransiActivity.this, R.drawable.ic_fi_alert_error, getString(R.string.title_info),
                                response.getResponse_description(),
                                (dialog, which) -> {
                                    if (which) {
                                        requestBpjsUpdate(id, date);
                                    } else {
                                        findViewById(R.ViewIds.btn_inquiry).performClick();
                                    }
                                });
                    } else {
                        findViewById(R.ViewIds.btn_inquiry).performClick();
                    }
                }
            }
        });

        MessageSender transactionTask = new MessageSender(this, composer);
        transactionTask.setRequestMessage(request);
        transactionTask.execute();
    }

    /**
     * Same request as requestBpjsCreate, but sent to bpjs/update. In this class it is called only
     * from the "XX" prompt in requestBpjsCreate. Both outcomes continue with the bill inquiry, so
     * a failed update does not stop the inquiry.
     */
    @MainThread
    public final void requestBpjsUpdate(String id, String date) {
        AutoDebitMessage request =
                new AutoDebitMessage(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"),
                        "bpjs/update");

        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("pin", appSession.retrieve("prop:app:merchantpin"));
        request.setItem("no_polis", id);
        request.setItem("hari_debet", date);
        request.setItem("nama_rekening", appSession.retrieve("prop:app:ownername"));
        request.setItem("no_hp", appSession.retrieve("prop:app:handphone"));
        request.setItem("email", appSession.retrieve("prop:app:email"));
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API, request.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);

        composer.setMessageProcess(new MessageProcess() {
            @MainThread
            @Override
            public void preProcess() {

            }

            @MainThread
            @Override
            public void backgroundProcess(long nano, long millis, boolean success) {

            }

            @MainThread
            @Override
            public void afterProcess(BaseMessage result) {
                AutoDebitMessage response = new AutoDebitMessage(result);
                if (response.isOK()) {
                    findViewById(R.ViewIds.btn_inquiry).performClick();
                }
                else {
                    findViewById(R.ViewIds.btn_inquiry).performClick();
                }
            }
        });

        MessageSender transactionTask = new MessageSender(this, composer);
        transactionTask.setRequestMessage(request);
        transactionTask.execute();
    }

    /**
     * Fetches the ASRBPJSKS auto-debit info through ApiConfig and passes the raw result code and
     * body to handleAutoDebtResponse. onCreate and onResume both call it for the ASRBPJSKS screen,
     * so the info is fetched again on every resume.
     */
    @MainThread
    public final void loadBpjsAutoDebitInfo() {
        ApiConfig.fetchAutoDebtBPJS(this, (resultCode, response) ->
                handleAutoDebtResponse(resultCode, response));
    }

    /**
     * Opens the history picker over the current historyList, which stays empty until loadBillInfo
     * first succeeds. A choice comes back through onOptionChoosen3 with HISTORY_REQUEST_CODE.
     */
    @MainThread
    public final void showHistoryOption() {
        Bundle args;
        OptionListFragment3 fragment = new OptionListFragment3();
        args = fragment.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList);

        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * Loads recent bills for product code with a form-encoded GET to ro/customer/history_billinfo,
     * unencrypted and without a progress view. On success, the first record fills the
     * last-transaction carousel and every record becomes a ProdukListEntity in a new historyList.
     * An empty result or a failed call hides the carousel. It runs at start for ASRBPJSKS and
     * after each product pick in onOptionChoosen.
     */
    @MainThread
    public final void loadBillInfo(String code) {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        composer.addMessage
                ("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage
                ("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage
                ("via", "BBVIUITUBP");
        composer.addMessage(
                "id_produk", code);
        composer.addMessage("is_pulsa", 0);
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @MainThread
            @Override
            public void backgroundProcess(long nano, long millis, boolean success) {

            }

            @MainThread
            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper response = new APIMessageWrapper(result);
                ArrayList                    historyListTemp = new ArrayList();
                if (response.isOK()) {
                    ArrayList<HashMap<String, Object>> dataSet = (ArrayList) response.getData();
                    // An empty data set is replaced by an empty map, so the id check below fails
                    // and the carousel is hidden instead of the code indexing an empty list.
                    HashMap<String, Object> data = dataSet.isEmpty() ? new HashMap<>() : dataSet.get(0);
                    String noPel = Var.toString(data.get("id_pelanggan"), "");
                    if (!noPel.isEmpty()) {
                        lastTrxContainer.setVisibility(View.VISIBLE);
                        lastTrxDivider.setVisibility(View.VISIBLE);
                        String product = Var.toString(data.get("produk"), "");
                        String logo = Var.toString(data.get("image_url"), "");
                        String name = Var.toString(data.get("nama_pelanggan"), "");
                        carouselPhone.setText(noPel);
                        // A name that is empty or the literal text "null" is left out. Name "A"
                        // with product "B" shows "A - B", while name "null" shows just "B".
                        if (name.isEmpty() || name.equals("null")) {
                            carouselProductName.setText(product);
                        }
                        else {
                            carouselProductName.setText(name + " - " + product);
                        }
                        // While the window is detached the logo load is skipped, but the text
                        // fields above are still updated.
                        if (attached) {
                            Glide.with(getApplicationContext())
                                    .load(logo)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }
                    } else {
                        lastTrxContainer.setVisibility(View.GONE);
                        lastTrxDivider.setVisibility(View.GONE);
                    }

                    for (HashMap<String, Object> singleDataSet : dataSet) {
                        ProdukListEntity pel = new ProdukListEntity();
                        pel.setIdPel1(Var.toString(singleDataSet.get("id_pelanggan"), ""));
                        pel.setProduk(Var.toString(singleDataSet.get("produk"), ""));
                        pel.setTime(Var.toString(singleDataSet.get("tanggal"), ""));
                        pel.setDrawable_url(Var.toString(singleDataSet.get("image_url"), ""));
                        pel.setName(Var.toString(singleDataSet.get("nama_pelanggan"), ""));

                        historyListTemp.add(pel);
                    }
                    // historyList is replaced only on success, so a failed call leaves the
                    // previous history available to showHistoryOption.
                    historyList = historyListTemp;
                } else {
                    lastTrxContainer.setVisibility(View.GONE);
                    lastTrxDivider.setVisibility(View.GONE);
                }
            }
        });

        MessageSender transactionTask = new MessageSender(this, composer);

        transactionTask.execute();
    }

    /**
     * Fetches vouchers already redeemed for group from reward-point/get-redeemed-vouchers, without
     * encryption or a progress view. Each record becomes a VoucherEntity appended to voucherList,
     * which this method does not clear. The container is shown only when the list ends up
     * non-empty, and it is hidden when the call fails.
     */
    @MainThread
    public final void loadRedeemedVouchers(String group) {
        APIMessageWrapper request =
                new APIMessageWrapper();
        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("group", group);
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @MainThread
            @Override
            public void backgroundProcess(long nano, long millis, boolean success) {

            }

            @MainThread
            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper response = new APIMessageWrapper(result);
                if (response.isOK()) {
                    ArrayList<HashMap<String, Object>> dataSet = response.getData();
                    for (HashMap<String, Object> singleDataSet : dataSet) {
                        VoucherEntity entity = new VoucherEntity();

                        entity.setCaption(Var.toString(singleDataSet.get("caption"), ""));
                        entity.setImage(Var.toString(singleDataSet.get("image"), ""));
                        // A plain cast accepts null but throws ClassCastException if the value has
                        // another type. The fields passed through Var.toString or Var.toInt get
                        // defaults instead.
                        entity.setType((String) singleDataSet.get("type"));
                        entity.setPoin(Var.toInt(singleDataSet.get("point"), 0));
                        entity.setDescription((String) singleDataSet.get("description"));
                        entity.setInstruction((String) singleDataSet.get("instruction"));
                        entity.setSk((String) singleDataSet.get("sk"));
                        entity.setRate(Var.toInt(singleDataSet.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(singleDataSet.get("rate_submitted"), 0));
                        entity.setProducts((List<String>) singleDataSet.get("products"));
                        entity.setRated(Var.toInt(singleDataSet.get("rated"), 0));
                        entity.setCode((String) singleDataSet.get("redeem_code"));
                        entity.setKode_voucher((String) singleDataSet.get("kode_voucher"));
                        entity.setMenu_page((String) singleDataSet.get("menu_page"));
                        voucherList.add(entity);
                    }

                    if (voucherList.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }

                    // The adapter receives the same voucherList instance on every update.
                    voucherAdapter.updateList(voucherList);
                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender transactionTask = new MessageSender(this, composer);

        transactionTask.setRequestMessage(request);
        transactionTask.execute();
    }

    /**
     * Builds productList from cached session data: the discount map, the privilege list and the
     * payment product map. A GRPKS header comes first, then the ASURANSI products in
     * ProdukListEntity's natural order. Holders of privilege 4046 lose ASRBPJSKS from that list,
     * but gain a GRPTK header with ASRBPJSTK at the end. productList must already exist; onCreate
     * creates it just before the call.
     */
    @MainThread
    public final void initProductList() {

        HashMap<String, Object> discountMap = new HashMap<>();

        // The discount map comes from the JSON stored under prop:temp:discount:group:map.
        // Unparsable JSON falls back to an empty map, so no product gets a discount label.
        try {
            LinkedHashMap<String, Object> map =
                    Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map")));

            discountMap = map;
            new StringBuilder().append("initProduct: ").append(Var.toString(Mapper.mapToJSON(discountMap), ""));

        } catch (JSONException ignored) {
            discountMap = new HashMap<>();
        }

        try {
            LinkedHashMap<String, Object> map =
                    Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:premium:group:map")));
            new StringBuilder().append("initProduct: ").append(Var.toString(Mapper.mapToJSON(map), ""));

        } catch (JSONException ignored) {
        }

        // Privileges are stored as one colon-separated string. For example, "a:4046:b" splits into
        // [a, 4046, b]; a missing value becomes "" and so gives a list holding only "".
        List<String> myPrivilege =
                Arrays.asList(Var.toString(new AppSession(this).retrieve("prop:app:privilege"), "")
                        .split(":"));

        HashMap<String, HashMap<String, String>> productMap =
                MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));

        ProdukListEntity asuransiProduct = new ProdukListEntity("GRPKS", "ASURANSI JIWA/KESEHATAN");
        asuransiProduct.setIs_enabled(false);
        asuransiProduct.setHeader(true);
        asuransiProduct.setDrawable_res(0);
        asuransiProduct.setDrawable_resid(0);
        productList.add(asuransiProduct);

        ArrayList temp = new ArrayList<>();
        // The entries come from the ASURANSI group of the parsed payment product map, as
        // code-to-name pairs.
        HashMap<String, String> products = Var.toHashMap(productMap.get("ASURANSI"));

        boolean privilegeBpjsKs = myPrivilege.contains("4046");
        boolean forceJiwasraya = true;

        for (Map.Entry<String, String> product : products.entrySet()) {
            if (privilegeBpjsKs) {
                if (product.getKey().equals("ASRBPJSKS")) {
                    continue;
                }
            }

            if (product.getKey().equals("ASRJWS")) {
                forceJiwasraya = false;
            }

            ProdukListEntity entity = new ProdukListEntity(product.getKey(), product.getValue());
            // Each product's discount is looked up under its own code.
            String disc = Var.toString(discountMap.get(product.getKey()), "");
            // bpjsCurrentDebit is copied from the ASRBPJSKS entry of the discount map on every
            // pass, whichever product the pass handles. It is therefore set only when the product
            // map has at least one entry.
            if (!Var.toString(discountMap.get("ASRBPJSKS"), "").isEmpty()) {
                bpjsCurrentDebit = Var.toString(discountMap.get("ASRBPJSKS"), "");
            }

            // A discount label is added only when the digits in the text are worth more than zero.
            // "5%" strips to 5 and gets "Diskon : 5%"; "0%" strips to 0 and gets no label.
            if (!disc.isEmpty() && Var.toInt(disc.replaceAll("\\D", ""), 0) > 0) {
                entity.setSubname("Diskon : " + disc);
            }

            // The logo comes from logoMap by code, and Var.toInt falls back to the generic
            // insurance icon for codes missing from the map.
            entity.setDrawable_resid(Var.toInt(logoMap.get(product.getKey()), getMainProductLogoResId()));
            temp.add(entity);
        }

        // Jiwasraya is always offered, even when the product list lacks it
        if (forceJiwasraya) {
            ProdukListEntity entity = new ProdukListEntity("ASRJWS", "Asuransi Jiwasraya");

            // A missing discount defaults to the text "null", which the check below treats,
            // case-insensitively, as no discount.
            String disc = Var.toString(discountMap.get("ASRJWS"), "null");

            if (!disc.equalsIgnoreCase("null")) {
                if (Var.toInt(disc.replaceAll("\\D", ""), 0) > 0) {
                    entity.setSubname("Diskon : " + disc);
                }
            }

            entity.setDrawable_resid(R.drawable.ic_logo_as_jiwasraya);
            temp.add(entity);
        }

        // Sorting works on the temporary list, so the GRPKS header already in productList stays
        // first; the order comes from ProdukListEntity's own comparison.
        Collections.sort(temp);

        productList.addAll(temp);

        // ASRBPJSTK is added outside the sorted block, under its own disabled header, and is not
        // read from the product map. Picking it later leaves this screen for BPJSTKActivity.
        if (myPrivilege.contains("4046")) {
            ProdukListEntity bpjstkProduct = new ProdukListEntity("GRPTK", "ASURANSI KETENAGAKERJAAN");
            bpjstkProduct.setIs_enabled(false);
            bpjstkProduct.setHeader(true);
            bpjstkProduct.setDrawable_res(0);
            bpjstkProduct.setDrawable_resid(0);
            productList.add(bpjstkProduct);

            ProdukListEntity bpjstk = new ProdukListEntity("ASRBPJSTK", "BPJS KETENAGAKERJAAN");

            String disc = Var.toString(discountMap.get("ASRBPJSTK"), "null");

            if (!disc.equalsIgnoreCase("null")) {
                if (Var.toInt(disc.replaceAll("\\D", ""), 0) > 0) {
                    bpjstk.setSubname("Diskon : " + disc);
                }
            }

            bpjstk.setDrawable_resid(Var.toInt(logoMap.get("ASRBPJSTK"), getMainProductLogoResId()));
            productList.add(bpjstk);

        }
    }

    /**
     * Checking the box updates its label and opens the debit-day dialog; unchecking only restores
     * the not-active label. Because onBpjsDateDismissed unchecks the box, cancelling the dialog
     * comes back here with isChecked false.
     */
    @MainThread
    public final void onAgreementToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            agreementCheckBox.setText(Compat.Html_fromHtml(getString(R.string.fitur_bayar_rutin_telah_aktif)));
            showBpjsDateDialog();
        }
        else {
            agreementCheckBox.setText(Compat.Html_fromHtml(getString(R.string.fitur_bayar_rutin_blm_aktif)));
        }
    }

    /**
     * Cancel path of the date dialog. It clears the day grid and unchecks the agreement, so the
     * BPJS inquiry button will not request enrolment even if a day was tapped before cancelling.
     */
    @MainThread
    public final void onBpjsDateDismissed(DialogPlus dialogPlus) {
        bpjsDateAdapter.clearList();
        agreementCheckBox.setChecked(false);

        dialogPlus.dismiss();
    }

    /**
     * Called from the delayed Handler post in showBpjsDateDialog with the day strings "1" to "10".
     */
    @MainThread
    public final void updateBpjsDateList(final ArrayList dataSet) {
        bpjsDateAdapter.updateList(dataSet);
    }

    /**
     * Save button. Without a chosen day it shows a prompt and leaves the dialog open; otherwise it
     * keeps the agreement checked and closes the dialog. Nothing here resets selectedDate, so a
     * day chosen in an earlier opening still counts.
     */
    @MainThread
    public final void onBpjsDateSaved(DialogPlus dialogPlus, View view) {
        if (selectedDate == null) {
            Affinity.info(
                    this,
                    false,
                    "Mohon pilih tanggal");
        }
        else {
            agreementCheckBox.setChecked(true);
            dialogPlus.dismiss();
        }

    }

    /**
     * Opens agreementLink in whichever app handles ACTION_VIEW for that URI.
     */
    @MainThread
    public final void openAgreementLink(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(agreementLink));
        startActivity(browserIntent);
    }

    /**
     * Switches the screen to the ASRBPJSKS buttons: the BPJS inquiry button replaces btn_inquiry
     * and the agreement checkbox appears. content is the text already placed in bpjsInfoLabel, and
     * its info line is hidden when content is empty.
     */
    @MainThread
    public final void showBpjsInfo(String content) {
        findViewById(R.ViewIds.btn_inquiry_bpjs).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
        agreementCheckBox.setVisibility(View.VISIBLE);

        if (content.isEmpty()) {
            bpjsInfoLine.setVisibility(View.GONE);
        }
        else {
            bpjsInfoLine.setVisibility(View.VISIBLE);
        }

        if (agreementRequired.equals("1")) {
            agreementCheckBox.setText(Compat.Html_fromHtml(getString(R.string.fitur_bayar_rutin_blm_aktif)));
        }
        else {
            agreementCheckBox.setText(Compat.Html_fromHtml(getString(R.string.fitur_bayar_rutin_blm_aktif)));
        }

    }

    /**
     * Parses the auto-debit info JSON. content goes into bpjsInfoLabel at once, agreement (default
     * "0") and link are stored, and showBpjsInfo runs 100 ms later on the main thread. A null
     * response, the text "null" in any case, or an empty string leaves the screen untouched.
     * resultCode is not consulted.
     */
    @MainThread
    public final void handleAutoDebtResponse(int resultCode, String response) {
        if (Var.toString(response, "null").equalsIgnoreCase("null") || response.isEmpty()) {
        }
        else {
            LinkedHashMap<String, Object> bpjs_info = Mapper.jsonToMap(response);
            String                        content   = Var.toString(bpjs_info.get("content"), "");
            agreementRequired = Var.toString(bpjs_info.get("agreement"), "0");
            agreementLink = Var.toString(bpjs_info.get("link"), "");
            new StringBuilder().append("do_callback: ").append(response);

            bpjsInfoLabel.setText(content);
            Handler h = new Handler();
            h.postDelayed(() -> {
                showBpjsInfo(content);

            }, 100);
        }
    }

    /**
     * Validates the form and builds the AsuransiMessage for an inquiry (isPayment false) or a
     * payment (true). Checks run in a fixed order, and the first failure shows an info dialog
     * naming the field and returns null. Group and product code decide which fields are required
     * and which numbered additional-data slots are filled. GRPKS puts the id in slot 0, GRPBTG
     * adds slots 10, 14 and 30, and any other group also fills 24, 28 and 35. Payments add
     * reff_id, amount and admin from the earlier inquiry.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        BaseMessage request;
        // getSelectedProductGroup returns the header group of the product tagged on
        // productCodeInput, and getSelectedProductCode returns the product code itself.
        String productCode = Var.toString(getSelectedProductGroup(), "");
        String key        = getSelectedProductCode();
        String idPelanggan = idPelangganInput.getText().toString();

        if (productCode.isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, "Grup Produk Asuransi"));
            return null;
        }

        if (key.isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, "Produk Asuransi"));
            return null;
        }

        if (idPelanggan.isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, idPelangganInput.getHint()));
            return null;
        }

        // ASRBPJSKS also needs a period and a phone number. The period is read from the view's
        // tag, not from its visible text.
        if (key.equals("ASRBPJSKS") && WidgetHelper.getProductIdTag(bpjsPeriodInput).isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, bpjsPeriodInput.getHint()));
            return null;
        }

        if (key.equals("ASRBPJSKS") && bpjsPhoneInput.getValue().isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, bpjsPhoneInput.getHint()));
            return null;
        }

        // GRPBTG and GRPJLN require their own name and phone fields, and GRPJLN also requires both
        // dates; these are checked by the length of the visible text.
        if (productCode.equals("GRPBTG") && btgPhoneInput.getValue().isEmpty()) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, btgPhoneInput.getHint()));
            return null;
        }

        if (productCode.equals("GRPBTG") && btgNameInput.getText().length() == 0) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, btgNameInput.getHint()));
            return null;
        }

        if (productCode.equals("GRPJLN") && jalanNameInput.getText().length() == 0) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, jalanNameInput.getHint()));
            return null;
        }

        if (productCode.equals("GRPJLN") && jalanPhoneInput.getText().length() == 0) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, jalanPhoneInput.getHint()));
            return null;
        }

        if (productCode.equals("GRPJLN") && birthDateInput.getText().length() == 0) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, birthDateInput.getHint()));
            return null;
        }

        if (productCode.equals("GRPJLN") && depDateInput.getText().length() == 0) {
            Affinity.info(this,
                    false,
                    getString(R.string.error_required_field, depDateInput.getHint()));
            return null;
        }

        // An ASRBPJSKS request requires the checkbox only when the auto-debit info said agreement
        // "1". Before that info arrives, agreementRequired is null and the check is skipped.
        if (key.equals("ASRBPJSKS")) {
            if (agreementRequired != null) {
                if (agreementRequired.equals("1") && !agreementCheckBox.isChecked()) {
                    Affinity.info(this,
                            false,
                            getString(R.string.mohon_aktifkan_auto_payment));
                    return null;
                }
            }
        }

        // A payment is refused when the reference or amount kept from the inquiry is empty.
        if (isPayment) {
            if (inq_reff_id != null || inq_nominal != null) {
                if (inq_reff_id.isEmpty() || inq_nominal.isEmpty()) {
                    Affinity.info(this,
                            false,
                            getString(R.string.error_invalid_payment_info));
                    return null;
                }
            }
        }

        // Merchant id, pin and token come from appSession, and key (the product code, not the
        // group) selects the product.
        request =
                new AsuransiMessage(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"),
                        key,
                        false);

        if (productCode.equals("GRPKS")) {
            ((AsuransiMessage) request).setAdditional_dataValue(0, idPelanggan);
            ((AsuransiMessage) request).setIncludesValue("customer_id_1", idPelanggan);
            // Within GRPKS, ASRBPJSKS also carries the period in slot 11, defaulting to "1" when
            // the tag is missing, and the phone in slot 30.
            if (key.equals("ASRBPJSKS")) {
                ((AsuransiMessage) request).setAdditional_dataValue(11, WidgetHelper.getProductIdTag(bpjsPeriodInput, "1"));
                ((AsuransiMessage) request).setAdditional_dataValue(30, bpjsPhoneInput.getValue());
            }
        }
        else if (productCode.equals("GRPBTG")) {

            // For GRPBTG the customer id goes to slots 0 and 10, the name to 14 and the phone to
            // 30; the phone is also set as customer_phone_number in the includes.
            String phone = btgPhoneInput.getValue();
            String nama = btgNameInput.getText().toString();

            ((AsuransiMessage) request).setAdditional_dataValue(0, idPelanggan);
            ((AsuransiMessage) request).setAdditional_dataValue(10, idPelanggan);
            ((AsuransiMessage) request).setAdditional_dataValue(14, nama);
            ((AsuransiMessage) request).setAdditional_dataValue(30, phone);
            ((AsuransiMessage) request).setIncludesValue("customer_id_1", idPelanggan);
            ((AsuransiMessage) request).setIncludesValue("customer_phone_number", phone);

        }
        else {

            // Every group other than GRPKS and GRPBTG takes this path. Both dates come from the
            // view tags through DateTime.parse with the patterns shown, and the departure date
            // gets " 00:00" appended. Slots: name 14, phone 30, heir phone 35, departure 28, birth
            // 24.
            String depDate = DateTime.parse(WidgetHelper.getProductIdTag(depDateInput), "dd-MMMM-yyyy","yyyy-MM-dd") + " 00:00";
            String birthDate = DateTime.parse(WidgetHelper.getProductIdTag(birthDateInput), "dd-MMMM-yyyy","yyyy-MM-dd");

            ((AsuransiMessage) request).setAdditional_dataValue(0, idPelanggan);
            ((AsuransiMessage) request).setAdditional_dataValue(10, idPelanggan);
            ((AsuransiMessage) request).setAdditional_dataValue(14, jalanNameInput.getText().toString());
            ((AsuransiMessage) request).setAdditional_dataValue(30, jalanPhoneInput.getValue());
            ((AsuransiMessage) request).setAdditional_dataValue(35, jalanPhoneHeirInput.getValue());
            ((AsuransiMessage) request).setAdditional_dataValue(28, depDate);
            ((AsuransiMessage) request).setAdditional_dataValue(24, birthDate);
            ((AsuransiMessage) request).setIncludesValue("customer_id_1", idPelanggan);
            ((AsuransiMessage) request).setIncludesValue("customer_phone_number", jalanPhoneInput.getText().toString());

        }

        // Sets slots 11 and 30 for ASRBPJSKS whichever group branch ran above.
        if (key.equals("ASRBPJSKS")) {
            ((AsuransiMessage) request).setAdditional_dataValue(11, WidgetHelper.getProductIdTag(bpjsPeriodInput, "1"));
            ((AsuransiMessage) request).setAdditional_dataValue(30, bpjsPhoneInput.getValue());
        }

        if (isPayment) {
            ((AsuransiMessage) request).setIsPayment(true);
            ((AsuransiMessage) request).setIncludesValue("reff_id", inq_reff_id);
            ((AsuransiMessage) request).setIncludesValue("amount", inq_nominal);
            ((AsuransiMessage) request).setIncludesValue("admin", inq_nominal_admin);
            ((AsuransiMessage) request).setIncludesValue("product_code", getSelectedProductCode());
            ((AsuransiMessage) request).setIncludesValue("productName", getProductName());
            // A payment also attaches device data: a location lookup first, then the device log in
            // slot 109.
            Device.getAddressLocation(this);
            ((AsuransiMessage) request).setAdditional_dataValue(109, Device.getLogDevice(this));
            // A voucher code, when present, is sent as jenis_struk.
            if (getKode_voucher() != null) {
                ((AsuransiMessage) request).setIncludesValue("jenis_struk", getKode_voucher());
            }

            if (key.equals("ASRBPJSKS")) {
                ((AsuransiMessage) request).setAdditional_dataValue(11, WidgetHelper.getProductIdTag(bpjsPeriodInput, "1"));
                ((AsuransiMessage) request).setAdditional_dataValue(30, bpjsPhoneInput.getValue());
            }
        }

        ((AsuransiMessage) request).setIncludesValue("voucher_qty", Var.toString(voucherList.size(),""));
        ((AsuransiMessage) request).setIncludesValue("voucher_group", Var.toString(voucherGroup,""));

        // Before returning, every request that passed validation got voucher_qty (voucherList's
        // size as text, e.g. "2" for two vouchers) and voucher_group.
        return request;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_asuransi;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    /**
     * Hides the reset button while a transaction runs, and a payment also hides btn_inquiry;
     * onTransactionDone shows reset again.
     */
    @Override
    public void onTransactionPrepare(boolean isPayment) {
        findViewById(R.ViewIds.btn_reset).setVisibility(View.GONE);
        if (isPayment) {
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the raw reply in an AsuransiMessage. After a successful payment the form is reset.
     * After a successful inquiry, reff_id, amount and admin are kept in inq_reff_id, inq_nominal
     * and inq_nominal_admin for the next payment, and every input becomes read-only, so the values
     * cannot change between inquiry and payment. A failed reply leaves the form editable.
     */
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage message) {
        MPMessage response;
        findViewById(R.ViewIds.btn_reset).setVisibility(View.VISIBLE);

        response = new AsuransiMessage(message);

        if (((AsuransiMessage) response).isOK()) {
            if (isPayment) {
                this.resetForm(false);
            }
            else {
                this.inq_reff_id =
                        Var.toString(((AsuransiMessage) response).getIncludes().get("reff_id"), "");
                this.inq_nominal =
                        Var.toString(((AsuransiMessage) response).getIncludes().get("amount"), "");
                this.inq_nominal_admin =
                        Var.toString(((AsuransiMessage) response).getIncludes().get("admin"), "");
                // The third argument of setReadonly is true for the typed text fields and false
                // for the picker-backed ones (product, period and both dates).
                WidgetHelper.setReadonly(this.idPelangganInput, true, true);
                WidgetHelper.setReadonly(this.productCodeInput, true, false);
                WidgetHelper.setReadonly(this.bpjsPeriodInput, true, false);
                WidgetHelper.setReadonly(this.jalanNameInput, true, true);
                WidgetHelper.setReadonly(this.depDateInput, true, false);
                WidgetHelper.setReadonly(this.birthDateInput, true, false);
                WidgetHelper.setReadonly(this.btgNameInput, true, true);
                WidgetHelper.setReadonly(this.bpjsPhoneInput, true, true);
                WidgetHelper.setReadonly(this.jalanPhoneInput, true, true);
                WidgetHelper.setReadonly(this.jalanPhoneHeirInput, true, true);
                WidgetHelper.setReadonly(this.btgPhoneInput, true, true);
                findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.GONE);
            }
            // Outside GRPKS, every "#" in the receipt text becomes "*", so "A#B" becomes "A*B".
            if (!getSelectedProductGroup().equals("GRPKS")) {
                ((AsuransiMessage) response).setStruks(
                        ((AsuransiMessage) response).getStruks().replace("#", "*"));
            }
        }


        return response;
    }

    /**
     * Returns the form to a blank, editable state: the inquiry values are cleared, the text and
     * phone fields emptied, the picker tags removed, and btn_inquiry and the import button shown
     * again. The product field is unlocked only when no product came from the launch extras, so an
     * assigned product stays fixed.
     */
    @Override
    public void resetForm(boolean clear) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";

        idPelangganInput.setText("");
        jalanNameInput.setText("");
        btgNameInput.setText("");
        bpjsPhoneInput.clearText();
        jalanPhoneInput.clearText();
        jalanPhoneHeirInput.clearText();
        btgPhoneInput.clearText();

        if (getAssignedProductCode().isEmpty()) {
            WidgetHelper.setReadonly(productCodeInput, false, false);
        }

        WidgetHelper.removeProductIdTag(bpjsPeriodInput);
        WidgetHelper.removeProductIdTag(depDateInput);
        WidgetHelper.removeProductIdTag(birthDateInput);

        WidgetHelper.setReadonly(idPelangganInput, false, true);
        WidgetHelper.setReadonly(bpjsPeriodInput, false, false);
        WidgetHelper.setReadonly(jalanNameInput, false, true);
        WidgetHelper.setReadonly(depDateInput, false, false);
        WidgetHelper.setReadonly(birthDateInput, false, false);
        WidgetHelper.setReadonly(btgNameInput, false, true);
        WidgetHelper.setReadonly(bpjsPhoneInput, false, true);
        WidgetHelper.setReadonly(jalanPhoneInput, false, true);
        WidgetHelper.setReadonly(jalanPhoneHeirInput, false, true);
        WidgetHelper.setReadonly(btgPhoneInput, false, true);
        findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.VISIBLE);

    }

    @Override
    @AsuransiMessage.ProductCode
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    /**
     * Finds the header group of the selected product by walking productList in order. Each GRPKS
     * or GRPTK entry becomes the current group, and the first later entry whose code matches the
     * tag returns that group. Example: in [GRPKS, ASRAIA, GRPTK, ASRBPJSTK], tag ASRAIA returns
     * GRPKS and ASRBPJSTK returns GRPTK. A code not in the list, or an empty tag, falls through
     * and returns the tag itself.
     */
    public String getSelectedProductGroup() {
        String itm = WidgetHelper.getProductIdTag(productCodeInput);
        String group = null;
        for (Object item : productList) {
            String code = ((ProdukListEntity) item).getCode();
            if (code.equals("GRPKS") || code.equals("GRPTK")) {
                group = code;
            }
            else if (group != null && code.equals(itm)) {
                return group;
            }
        }
        return itm;
    }

    @Override
    public String getClassSimpleName() {
        return "asuransi";
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    /**
     * Sets attached before delegating, so image loads in loadBillInfo can run from this point on.
     */
    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.ViewIds.input_bpjs_period) {
            // The period choices are 1 to 12 months, e.g. code "3" labelled "3 Bulan". The choice
            // comes back through onOptionChoosen with PERIOD_OPTION_REQUEST_CODE.
            ArrayList<ProdukListEntity> options = new ArrayList<>();

            for (int i = 1; i <= 12; i++) {
                options.add(new ProdukListEntity(String.valueOf(i), i + " Bulan"));
            }

            Bundle args;
            OptionListFragment        fragment = new OptionListFragment();
            args = fragment.setupDefaultBundle(AsuransiActivity.PERIOD_OPTION_REQUEST_CODE, "Pilih Periode!", options);
            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), "period_option");
        }
        else if (view.getId() == R.ViewIds.input_jln_dep_date) {
            // Departure dates run from today up to five years ahead.
            Calendar earliest = Calendar.getInstance();
            Calendar latest = Calendar.getInstance();
            latest.add(Calendar.YEAR, 5);
            depDatePicker.setMinDate(earliest);
            depDatePicker.setMaxDate(latest);
            depDatePicker.show(getSupportFragmentManager(), "dep_date_picker");
        }
        else if (view.getId() == R.ViewIds.input_jln_birth_date) {
            // Birth dates run from the same day and month in 1900 up to today.
            Calendar earliest = Calendar.getInstance();
            earliest.set(Calendar.YEAR, 1900);
            Calendar latest = Calendar.getInstance();
            birthDatePicker.setMinDate(earliest);
            birthDatePicker.setMaxDate(latest);
            birthDatePicker.show(getSupportFragmentManager(), "birth_date_picker");
        }
        else if(view.getId() == R.ViewIds.input_product_code){
            // Opens the product picker right away on this tap; onCreate posts the same task with a
            // delay when no product is assigned.
            new ProductOptionTask().run();
        }
        else if (view.getId() == R.ViewIds.asu_carousel_more_btn) {
            showHistoryOption();
        }
        else if (view.getId() == R.ViewIds.asu_last_trx_container) {
            // Copies the number shown in the last-transaction carousel into the id field, tagged
            // with the current product code.
            String idPel     = carouselPhone.getText().toString();
            String productId = getSelectedProductCode();
            WidgetHelper.setProductIdTag(idPelangganInput, productId, idPel);
        } else
        if (view.getId() == R.ViewIds.btn_inquiry_bpjs) {
            // For ASRBPJSKS with the agreement checked and a day chosen, enrolment is requested
            // first and its callback then triggers the inquiry. Every other case goes straight to
            // the inquiry button.
            String id = idPelangganInput.getText().toString();
            if (getSelectedProductCode().equals("ASRBPJSKS")) {
                if (agreementCheckBox.isChecked()) {
                    if (selectedDate != null) {
                        requestBpjsCreate(id, selectedDate);
                    }
                    else {
                        findViewById(R.ViewIds.btn_inquiry).performClick();
                    }
                }
                else {
                    findViewById(R.ViewIds.btn_inquiry).performClick();
                }
            }
            else {
                findViewById(R.ViewIds.btn_inquiry).performClick();
            }
        }
        else {
            super.onClick(view);
        }
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:asuransi";
    }

    /**
     * Order matters: productList is created and filled before the views are wired, because the
     * extras lookup and the product picker read it. The assigned product code then selects one of
     * two setups. ASRBPJSKS gets the auto-debit info, the agreement listener, the BPJS inquiry
     * button, numeric id input, bpjs vouchers, bill history and a default one-month period.
     * Otherwise the screen gets the general title, asuransi vouchers and the regular inquiry
     * button. Firebase traces time product building and view setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebasePerformance perf = FirebasePerformance.getInstance();
        Trace initProductTrace = perf.newTrace("asuransi_initproduct_trace");
        initProductTrace.start();
        productList = new ArrayList<>();
        initProductList();
        initProductTrace.stop();
        Trace initViewTrace = perf.newTrace("asuransi_initview1_trace");
        initViewTrace.start();
        BaseSession session = new AppSession(this);
        String balance = Var.toString(session.retrieve("prop:app:balance"), "");
        session.retrieve("prop:app:level");

        // A stored balance of "0", or none at all, hides the action buttons and shows the
        // insufficient-balance notice instead.
        if (balance.equals("0") || balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            (findViewById(R.ViewIds.buttons_container)).setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            (findViewById(R.ViewIds.buttons_container)).setVisibility(View.VISIBLE);
        }

        idPelangganInput = (AppCompatAutoCompleteTextView)findViewById(R.ViewIds.input_id_pelanggan);
        productCodeInput = (EditText)findViewById(R.ViewIds.input_product_code);
        bpjsPeriodInput = (EditText)findViewById(R.ViewIds.input_bpjs_period);
        jalanNameInput = (EditText)findViewById(R.ViewIds.input_jln_nama);
        depDateInput = (EditText)findViewById(R.ViewIds.input_jln_dep_date);
        birthDateInput = (EditText)findViewById(R.ViewIds.input_jln_birth_date);
        btgNameInput = (EditText)findViewById(R.ViewIds.input_btg_nama);
        TextView id_pel_label = (TextView)findViewById(R.ViewIds.bpjs_polis);
        btnInquiry = (Button) findViewById(R.ViewIds.btn_inquiry);
        btnInquiryBpjs = (Button) findViewById(R.ViewIds.btn_inquiry_bpjs);
        carouselLogo = (ImageView)findViewById(R.ViewIds.asu_carousel_logo);
        carouselPhone = (TextView)findViewById(R.ViewIds.asu_carousel_phone);
        carouselProductName = (TextView)findViewById(R.ViewIds.asu_carousel_nama_produk);
        (findViewById(R.ViewIds.asu_carousel_more_btn)).setOnClickListener(this);
        (findViewById(R.ViewIds.asu_last_trx_container)).setOnClickListener(this);
        voucherContainer = (findViewById(R.ViewIds.voucher_container));
        lastTrxDivider = (findViewById(R.ViewIds.asu_last_transaction_divider));
        lastTrxContainer = (findViewById(R.ViewIds.asu_last_transaction_container));
        lastTrxContainer.setVisibility(View.GONE);
        lastTrxDivider.setVisibility(View.GONE);
        bpjsPhoneInput = (SerialEditText)findViewById(R.ViewIds.input_bpjs_notelp);
        jalanPhoneInput = (SerialEditText)findViewById(R.ViewIds.input_jln_notelp);
        jalanPhoneHeirInput = (SerialEditText)findViewById(R.ViewIds.input_jln_notelp_heir);
        btgPhoneInput = (SerialEditText)findViewById(R.ViewIds.input_btg_notelp);
        bpjsInfoLine = findViewById(R.ViewIds.line_info_bpjs_info);
        bpjsInfoLabel = findViewById(R.ViewIds.tv_bpjs_info_label);
        agreementCheckBox = (CheckBox) findViewById(R.ViewIds.cb_agreement);
        productCodeInput.setOnClickListener(this);
        RecyclerView voucherPromoRv  = findViewById(R.ViewIds.asu_voucher_promo_rv);
        voucherAdapter = new UBPPromoVoucherAdapter(this);
        voucherPromoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        voucherPromoRv.setItemAnimator(new DefaultItemAnimator());
        voucherPromoRv.setAdapter(voucherAdapter);
        voucherAdapter.setCallback(this);
        voucherContainer.setVisibility(View.GONE);
        bpjsDateAdapter = new RbBPJSAdapter(this);
        View cb_layout = findViewById(R.ViewIds.asu_cb_layout);

        // Tags the product field with the assigned code, possibly empty, so getSelectedProductCode
        // has a value before any pick.
        WidgetHelper.setProductIdTag(productCodeInput, getAssignedProductCode(), getAssignedProductCode());
        initViewTrace.stop();
        Trace initProductTrace2 = perf.newTrace("asuransi_initproduct_trace");
        initProductTrace2.start();
        WebView contentWv = (WebView)findViewById(R.ViewIds.wv_content_asuransi);
        View contentDivider = (findViewById(R.ViewIds.divider_wv_content));
        // Both inquiry buttons start disabled and grey, and the text watchers enable them once the
        // required fields are filled.
        findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
        findViewById(R.ViewIds.btn_inquiry_bpjs).setEnabled(false);
        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        findViewById(R.ViewIds.btn_inquiry_bpjs).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        if (getAssignedProductCode().equals("ASRBPJSKS")) {
            loadBpjsAutoDebitInfo();
            setupAgreementListener();
            Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.app_bpjsks_short);
            id_pel_label.setText(R.string.bpjs_label);
            findViewById(R.ViewIds.asuransi_bpjs_holder).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.asu_panel_product_code).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_inquiry_bpjs).setVisibility(View.VISIBLE);
            idPelangganInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            productCodeInput.setText("");

            loadRedeemedVouchers("bpjs");
            voucherGroup = "bpjs";

            loadBillInfo("ASRBPJSKS");
            // The default period is one month, tag "1" with label "1 Bulan", so the period check
            // passes without a pick.
            WidgetHelper.setProductIdTag(bpjsPeriodInput, "1", "1"+" Bulan");
            WidgetHelper.setAutoComplete(idPelangganInput, this, appSession, getSelectedProductCode(), 3, null);
            cb_layout.setVisibility(View.VISIBLE);
            new StringBuilder().append("onCreate: ").append(bpjsCurrentDebit);
            // bpjsCurrentDebit was filled by initProductList above; the panel describing it shows
            // only for a non-empty value other than "0".
            if (bpjsCurrentDebit != null && !bpjsCurrentDebit.isEmpty() && !bpjsCurrentDebit.equals("0")){
                cb_layout.setVisibility(View.VISIBLE);
                TextView desc_cb_bpjs = (TextView)findViewById(R.ViewIds.bpjs_cb_current_tv);
                desc_cb_bpjs.setText(Compat.Html_fromHtml(getString(R.string.bpjs_cb_current,bpjsCurrentDebit)));
            }else {
                cb_layout.setVisibility(View.GONE);
            }
            WidgetHelper.setUBPWebView(contentWv, contentDivider, "BPJS", appSession, this);
            addBpjsTextWatchers();
        }
        else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.app_asuransi);
            id_pel_label.setText(R.string.pln_label_id);
            loadRedeemedVouchers("asuransi");
            voucherGroup = "asuransi";
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry_bpjs).setVisibility(View.GONE);
            cb_layout.setVisibility(View.GONE);
            WidgetHelper.setUBPWebView(contentWv, contentDivider, "ASURANSI", appSession, this);
            addAsuransiTextWatchers();
        }
        bpjsPeriodInput.setOnClickListener(this);
        depDateInput.setOnClickListener(this);
        birthDateInput.setOnClickListener(this);
        Calendar now = Calendar.getInstance();

        this.depDatePicker = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        this.birthDatePicker = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        // With no assigned product, the product picker opens by itself 500 ms after creation.
        if(getAssignedProductCode().isEmpty() && getAssignedProductCode().isEmpty()){
            Handler handler = new Handler();

            Runnable pairing = new Runnable() {
                @Override
                public void run() {
                    new ProductOptionTask().run();
                }
            };

            handler.postDelayed(pairing, 500);
        }
        findViewById(R.ViewIds.btn_inquiry_bpjs).setOnClickListener(this);
        initProductTrace2.stop();
        // A SelfNumberEntity in the extras pre-fills the id and, when its product code is found in
        // productList, the product field: the tag is set to the code and the visible text to the
        // product name. Header rows are part of the scan.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            SelfNumberEntity data = extras.getParcelable("self_number_entity");

            if (data != null) {
                this.idPelangganInput.setText(data.getIdPel());

                for (int i = 0; i < productList.size(); i++) {
                    if (data.getIdProduk().equals(((ProdukListEntity) productList.get(i)).getCode())) {
                        this.productCodeInput
                                .setText(((ProdukListEntity) productList.get(i)).getName());
                        WidgetHelper.setProductIdTag(
                                this.productCodeInput,
                                ((ProdukListEntity) productList.get(i)).getCode(),
                                ((ProdukListEntity) productList.get(i)).getCode());

                        this.productCodeInput.setText(((ProdukListEntity) this.productList.get(i)).getName());
                    }
                }
            }
        }
        // An optional "tittle" extra replaces the toolbar title set above.
        if (extras != null) {
            String tittle = extras.getString("tittle");
            if (getToolbar() != null && tittle != null) {
                getSupportActionBar().setTitle(tittle);
            }
        }
    }

    /**
     * Uses the shared main menu with its favourite and search entries hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.ViewIds.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.ViewIds.menu_item_search).setVisible(false);

        return true;
    }

    /**
     * Builds a Calendar from the picked date and stores it on the departure or birth field, chosen
     * by the picker's tag: the tag holds yyyy-MM-dd and the visible text dd-MMMM-yyyy. monthOfYear
     * is zero-based like Calendar.MONTH, so 5 March 2000 arrives as month 2 and gives the tag
     * "2000-03-05".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.DATE, dayOfMonth);
        date.set(Calendar.MONTH, monthOfYear);
        if (view.getTag().equals("dep_date_picker")) {
            WidgetHelper.setProductIdTag(depDateInput, DateTime.format(date.getTime(), "yyyy-MM-dd"),DateTime.format(date.getTime(), "dd-MMMM-yyyy"));
        }
        else if (view.getTag().equals("birth_date_picker")) {
            WidgetHelper.setProductIdTag(birthDateInput, DateTime.format(date.getTime(), "yyyy-MM-dd"),DateTime.format(date.getTime(), "dd-MMMM-yyyy"));
        }
    }

    /**
     * Clears attached, so loadBillInfo stops starting image loads into a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        attached = false;

        super.onDetachedFromWindow();
    }

    /**
     * Handles picks from OptionListFragment. Code 25646 is the product picker opened by
     * ProductOptionTask. ASRBPJSTK moves to BPJSTKActivity through Affinity.purge. Any other
     * product is tagged on the product field, autocomplete and bill history are reloaded for it,
     * and asuransi_bpjs_holder shows only for ASRBPJSKS. In both cases the id field is emptied,
     * which also greys out the inquiry button through its watcher.
     */
    @Override
    public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity entry) {
        String code = entry.getCode();
        if (requestCode == 25646) {
            if (code.equals("ASRBPJSTK")) {
                Affinity.purge(this, BPJSTKActivity.class);
            }
            else {
                WidgetHelper.setProductIdTag(this.productCodeInput, code, entry.getName());
                WidgetHelper.setAutoComplete(this.idPelangganInput, this, appSession, getSelectedProductCode(), 3, null);
                findViewById(R.ViewIds.asuransi_bpjs_holder).setVisibility(code.equals("ASRBPJSKS") ? View.VISIBLE : View.GONE);
                // ASRJWS accepts free text in the id field; every other product gets numeric
                // input.
                if (code.equals("ASRJWS")) {
                    idPelangganInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    idPelangganInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                loadBillInfo(code);
            }
            this.idPelangganInput.setText("");
        }
        else if (requestCode == PERIOD_OPTION_REQUEST_CODE) {
            // Period pick: the tag is the month count and the text is its label.
            WidgetHelper.setProductIdTag(this.bpjsPeriodInput, code, entry.getName());
        }
        else if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            // Subscriber-id and contact picks put the chosen code into the id field as both tag
            // and text.
            WidgetHelper.setProductIdTag(idPelangganInput, code, code);
        }
    }

    /**
     * History picks from showHistoryOption copy the stored customer id into the id field.
     */
    @Override
    public void onOptionChoosen3(OptionListFragment3 fragment, int requestCode, ProdukListEntity entry) {
        String data = entry.getIdPel1();

        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelangganInput, data, data);
        }

    }

    /**
     * Fills the id field from the pick, then closes the parent's shared dialog.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity entry) {
        String code = entry.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelangganInput, code, code);
            dialog.dismiss();
        }
    }

    /**
     * Same as optionChoosen, but for history picks from OptionListFragment2.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity entry) {
        String code = entry.getCode();
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelangganInput, code, code);
            dialog.dismiss();
        }
    }

    /**
     * On the ASRBPJSKS screen, fetches the auto-debit info again on every resume, in addition to
     * the fetch in onCreate.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (getAssignedProductCode().equals("ASRBPJSKS")) {
            loadBpjsAutoDebitInfo();
        }
    }

    /**
     * The product name is the visible text of the product field, which is the picked entry's name.
     */
    @Override
    public String getProductName(){
        return this.productCodeInput.getText().toString();
    }

    /**
     * Date-grid callback: the tapped day string, e.g. "7", becomes selectedDate and is later sent
     * as hari_debet.
     */
    @Override
    public void onClickData(int position, String data, View view) {
        selectedDate = data;
    }

    /**
     * Stores a copied voucher code in the parent's kodeVoucher field.
     */
    @Override
    public void onCopyVoucherCode(int position, String data) {
        kodeVoucher = data;
    }

    /**
     * Opens the product picker over productList under request code 25646, which onOptionChoosen
     * matches. It is a Runnable so onCreate can post it with a delay.
     */
    public class ProductOptionTask implements Runnable {
        @Override
        public void run() {
            Bundle args;
            OptionListFragment fragment = new OptionListFragment();
            args = fragment.setupDefaultBundle(25646, "Pilih Produk Asuransi", productList, false);

            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), "asu_option");
        }
    }

    /**
     * Product code set by the launcher under SELECTED_PRODUCT_TAG, or "" when there are no extras
     * or no such key.
     */
    public String getAssignedProductCode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString(SELECTED_PRODUCT_TAG, "");
        }
        return "";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Fallback logo for products missing from logoMap.
     */
    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_asuransi_24dp;
    }
}
