/*
 * Runs a two-step member transfer screen. In the first step the user enters a recipient ID, a
 * nominal and a message, and an inquiry request checks the recipient. In the second step the user
 * enters a PIN to confirm and the transfer request is sent. The parent TransactionActivity calls
 * getTransactionMessage to build each request, onTransactionPrepare before sending it and
 * onTransactionDone with the reply, and resetForm returns the views to the entry step. The balance
 * is stored in the app session under "prop:app:balance", and a shared-preference listener and an
 * EventBus subscriber keep the balance field and its label in step with that value.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.MerchantCheckMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.SCTIMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.BankListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hook overrides fix the product code to SCTI, turn off vouchers and the showcase, and report
 * the recipient field as the main subscriber ID to the parent flow.
 */
public class TransferActivity extends TransactionActivity {

    /**
     * Container for the entry step; onBackPressed checks whether it is shown to choose between
     * leaving the screen and resetting the form.
     */
    public View lineInfoTransfer;
    public View inquirySaldoContainer;
    /**
     * Container for the confirmation step; it is shown only after a successful inquiry and hidden
     * again by onTransactionPrepare and resetForm.
     */
    public View lineInfoKonfirm;
    /**
     * Recipient field; its getValue result is used as the transfer destination in both the inquiry
     * and the confirmation request.
     */
    public SerialEditText transferPhone;
    public NominalEditText nominalInput;
    public EditText inputReason;
    public EditText inputPin;
    public TextView transferIdLabel;
    public TextView transferNominalLabel;
    public TextView balanceLabel;
    /**
     * Last known balance, read from the session in onCreate and refreshed by onMessageEvent; the
     * inquiry result compares the transfer total against it.
     */
    public double balance;
    /**
     * Returned by overridePaymentActivity; each inquiry reply clears it and a successful transfer
     * reply sets it.
     */
    public boolean paymentOverride=false;
    /**
     * Handles only the balance key, re-reading the value from appSession rather than from the
     * prefs argument, and skips the update while the label is not yet assigned.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if(key.equals("prop:app:balance")) {
                if(balanceLabel != null) {
                    balanceLabel.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // The listener is unregistered in onPause and registered again in onResume, so it is
        // active from resume until pause.
        getSharedPreferences(ApiConfig.APP_SESSION, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(prefsListener);

        // EventBus throws if a subscriber registers twice, so the isRegistered check lets onStart
        // and onResume both attempt registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        getSharedPreferences(ApiConfig.APP_SESSION, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(prefsListener);

        EventBus.getDefault().unregister(this);
    }
    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public String getSelectedProductCode() {
        return "SCTI";
    }

    @Override
    public int getMainProductLogoResId() {
        return 0;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_transfer;
    }

    /**
     * A true value is set only after a transfer reply reports success.
     */
    @Override
    public boolean overridePaymentActivity() {
        return paymentOverride;
    }

    @Override
    public boolean isEnabledVoucher() {
        return false;
    }

    @Override
    public void onOptionChoosen(OptionListFragment listFragment, int id, ProdukListEntity item) {
        // A pick from either the history option or the contact option writes the item's code as
        // both the value and the tag of the recipient field.
        switch (id) {
            case SUBSCRIBER_ID_REQUEST_CODE:
            case PICK_CONTACT_REQUEST_CODE:
                WidgetHelper.setProductIdTag(transferPhone, item.getCode(), item.getCode());

                break;
        }
    }

    @Override
    public BaseMessage getTransactionMessage(boolean confirm) {
        String paymentPin;
        String idTo=transferPhone.getValue();
        // The session merchant ID is passed as the credential to both request types.
        String password = appSession.retrieve("prop:app:merchantid");
        String token = appSession.retrieve("prop:app:token");
        String nominal =nominalInput.getValue();
        paymentPin=inputPin.getText().toString();

        if (idTo.isEmpty()){
            Affinity.info(this, false, getString(R.string.error_required_field, transferIdLabel.getText().toString()));}
        else if (nominal.isEmpty()||Var.toInt(nominal, 0) == 0){
            Affinity.info(this, false, getString(R.string.error_required_field,  transferNominalLabel.getText().toString()));}
        else if (confirm&&paymentPin.isEmpty()){
            Affinity.info(this, false, getString(R.string.error_required_field, "PIN"));}
        else{
            if(confirm){
                MPMessage message = new SCTIMessage(password, paymentPin, token);
                // Additional-data slot 0 holds the recipient, slot 1 the nominal and slot 2 the
                // message. onTransactionDone later reads the nominal back from slot 1 of the
                // reply.
                message.setAdditional_dataValue(0, idTo);
                message.setAdditional_dataValue(1,nominal);
                message.setAdditional_dataValue(2, inputReason.getText().toString());
                Device.getAddressLocation(this);
                message.setAdditional_dataValue(109, Device.getLogDevice(this));


                return message;
            }
            else{
                MerchantCheckMessage message = new MerchantCheckMessage(password);
                message.setSearchId(idTo);
                return message;
            }
        }
        return null;
    }

    @Override
    public MPMessage onTransactionDone(boolean payment, BaseMessage inputMessage) {
        if(!payment){
            //Inquiry result
            paymentOverride=false;
            // Only an API-level success moves the screen to confirmation; the wrapped reply is
            // returned either way.
            ApiMpMessageWrapper message = new ApiMpMessageWrapper(inputMessage);

            if (message.isApiOK()) {
                message.getDataAsString();
                String idPenerima=transferPhone.getValue();
                getToolbar().setTitle("Konfirmasi Transfer");
                // The current recipient value is written back as its own tag before the field is
                // locked, so the confirmed ID is the one that was checked.
                WidgetHelper.setProductIdTag(transferPhone, idPenerima, idPenerima);
                // The recipient, nominal and message fields are locked so the confirmation request
                // sends exactly what was inquired.
                WidgetHelper.setReadonly(transferPhone, true, true);
                WidgetHelper.setReadonly(nominalInput, true, true);
                WidgetHelper.setReadonly(inputReason, true, true);
                findViewById(R.ViewIds.line_info_transfer).setVisibility(View.GONE);
                findViewById((R.ViewIds.line_info_pin)).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);
                lineInfoKonfirm.setVisibility(View.VISIBLE);
                // The admin fee is fixed at 0 here, so the total equals the nominal; for a nominal
                // of 50000 both the nominal row and the total row show 50000. The ID row keeps
                // only digits, so "0812-345" shows as "0812345". The name row shows the inquiry
                // reply's data string.
                double total = 0;
                double admin = 0;
                total += Var.toDouble(nominalInput.getValue(),0);
                ((TextView) findViewById(R.ViewIds.invoice_id_conf)).setText(Var.toString((transferPhone.getValue().replaceAll("[^0-9]", "")), ""));
                ((TextView) findViewById(R.ViewIds.invoice_name_conf)).setText(Var.toString((message.getDataAsString()), ""));
                ((TextView) findViewById(R.ViewIds.invoice_nominal_conf)).setText(Locales.moneyNoFraction(nominalInput.getValue()));
                ((TextView) findViewById(R.ViewIds.invoice_berita_conf)).setText(Var.toString(inputReason.getText().toString(), ""));
                ((TextView) findViewById(R.ViewIds.invoice_nominal_admin_conf)).setText(Locales.moneyNoFraction(Var.toString(admin, "")));
                ((TextView) findViewById(R.ViewIds.invoice_total_nominal_conf)).setText(Locales.moneyNoFraction(Var.toString(total, "")));
                // An equal balance passes. With a balance of 40000 and a total of 50000, the
                // insufficient-balance container appears and the PIN row and payment container are
                // hidden.
                if (total<=balance){
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(true);
                    findViewById(R.ViewIds.balance_insufficient_container_1).setVisibility(View.GONE);
                    findViewById(R.ViewIds.text_view_input_pin).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.line_info_pin).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.btn_payment_container).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
                    findViewById(R.ViewIds.balance_insufficient_container_1).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.text_view_input_pin).setVisibility(View.GONE);
                    findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                    findViewById(R.ViewIds.btn_payment_container).setVisibility(View.GONE);
                }
            } else {
                // A failed inquiry leaves the form editable and only clears the PIN.
                inputPin.setText("");
            }

            return message;
        } else {
            // Handles the payment reply. resetForm runs first on success, so the screen is back at
            // the entry step whatever the later steps do.
            SCTIMessage message = new SCTIMessage(inputMessage);
            if(message.isOK()){
                resetForm(false);
                double nominalVal;
                double adminFeeVal;
                double totalVal;
                HashMap infoidto;
                String idTo;
                String swName;

                String trxId = message.getValueFromIncludes("reff_id");
                String strukPayment=message.getStruks();
                // The nominal is read from slot 1 of the reply's additional data and the admin fee
                // from the includes. Either one falls back to 0.00 when it cannot be read, so the
                // total is their sum, such as 50000 + 2500 = 52500.
                nominalVal=Var.toDouble(message.getValueFromAdditional_data(1),0.00);
                adminFeeVal=Var.toDouble(message.getValueFromIncludes("admin"),0.00);
                infoidto= Var.toHashMap(message.getBillerInfo().get("outletTujuan"));
                idTo= Var.toString(infoidto.get("id_outlet"),"");
                swName=Var.toString(infoidto.get("nama_pemilik"),"");
                totalVal=nominalVal+adminFeeVal;
                String account = appSession.retrieve("prop:app:handphone");
                // Converts a stored number with a 62 prefix to the local form, so "6281234567"
                // becomes "081234567".
                if (account.startsWith("62")) {
                    account = "0"+account.substring(2);
                }

                Bundle pembayaranB = new Bundle();
                pembayaranB.putAll(PaymentActivity.getPaymentBundle("Bukti Transfer", strukPayment, trxId, totalVal, 0));
                if(message.getStrukMap()!=null&&message.getStrukMap().size()>0){
                    pembayaranB.putSerializable("key:struk:map", message.getStrukMap());
                }
                if(!idTo.isEmpty()&&!swName.isEmpty()) {
                    pembayaranB.putString("key:id:tujuan",idTo);
                    pembayaranB.putString("key:outlet:tujuan",swName);
                }
                pembayaranB.putDouble("key:balance", Var.toDouble(message.getValueFromIncludes("balance"),0.00));
                pembayaranB.putDouble("key:subtotal", nominalVal);
                pembayaranB.putDouble("key:admin", adminFeeVal);
                pembayaranB.putString("key:transaction:label", "TOTAL TRANSFER");
                pembayaranB.putString("key:date", message.getTransmission_datetime());//tanggal transaksi
                pembayaranB.putString("key:customer:id", account);
                pembayaranB.putString("key:status", "SUKSES");
                pembayaranB.putString("key:product:name", message.getValueFromIncludes("biller_product_code"));
                pembayaranB.putString("key:is:pulsa", "0");
                pembayaranB.putString("key:is:scti","1");//payment flag
                paymentOverride=true;
            }
            else{
                // A failed payment keeps the confirmation step, with the payment button visible
                // and the PIN cleared, so the user can retry.
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);
                inputPin.setText("");
            }
            return message;
        }
    }

    @Override
    public void onTransactionPrepare(boolean payment) {
        // While a payment request is in flight, both buttons are hidden. onTransactionDone shows
        // the payment button again on failure, and resetForm shows the inquiry button on success.
        if(payment){
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
        }
        else{
            // Before an inquiry, the entry layout is restored and the PIN and confirmation rows
            // are hidden.
            findViewById(R.ViewIds.line_info_transfer).setVisibility(View.VISIBLE);
            findViewById((R.ViewIds.line_info_pin)).setVisibility(View.GONE);
            lineInfoKonfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetForm(boolean cancel) {
        inputReason.setText("");
        inputPin.setText("");
        nominalInput.clearText();
        WidgetHelper.removeProductIdTag(transferPhone);
        WidgetHelper.setReadonly(nominalInput, false, true);
        WidgetHelper.setReadonly(transferPhone, false, true);
        WidgetHelper.setReadonly(inputReason, false, true);
        findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
        findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
        findViewById(R.ViewIds.balance_insufficient_container_1).setVisibility(View.GONE);
        lineInfoTransfer.setVisibility(View.VISIBLE);
        lineInfoKonfirm.setVisibility(View.GONE);
        getToolbar().setTitle("Transfer Member");

        swapFab(true);
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // balance_insufficient_container comes from the parent; both insufficient-balance
        // containers start hidden.
        balance_insufficient_container.setVisibility(View.GONE);
        findViewById(R.ViewIds.balance_insufficient_container_1).setVisibility(View.GONE);
        lineInfoTransfer = findViewById(R.ViewIds.line_info_transfer);
        findViewById(R.ViewIds.line_info_withdraw);
        lineInfoKonfirm = findViewById(R.ViewIds.line_info_konfirm);
        transferPhone = findViewById(R.ViewIds.transfer_field_nohp);
        inputReason = findViewById(R.ViewIds.input_reason);
        inputPin = findViewById(R.ViewIds.input_pin_conf);
        nominalInput = findViewById(R.ViewIds.input_nominal);
        transferIdLabel = findViewById(R.ViewIds.transfer_id_label);
        transferNominalLabel = findViewById(R.ViewIds.transfer_nominal_label);
        // These clicks are routed to this activity's onClick, which forwards any view it does not
        // handle to the parent.
        findViewById(R.ViewIds.product_logo).setOnClickListener(this);

        findViewById(R.ViewIds.btn_toggle_password).setOnClickListener(this);
        findViewById(R.ViewIds.btn_forgot_pin).setOnClickListener(this);
        findViewById(R.ViewIds.topup_btn).setOnClickListener(this);
        balanceLabel= findViewById(R.ViewIds.inquiry_saldo_tv);
        balanceLabel.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        inquirySaldoContainer=findViewById(R.ViewIds.inquiry_saldo_container);

        // initView reads lineInfoKonfirm, lineInfoTransfer and inquirySaldoContainer, so it must
        // run after the lookups above have assigned them.
        initView();

        getToolbar().setNavigationOnClickListener(this::onNavigationClick);
        getToolbar().setTitle("Transfer Member");
        findViewById(R.ViewIds.rv_invoice).setVisibility(View.GONE);

        WidgetHelper.setUBPWebView((WebView) findViewById(R.ViewIds.wv_content_scti), findViewById(R.ViewIds.divider_wv_content), "SCTI", appSession, this);

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // An optional "tittle" extra replaces the toolbar title set just above.
            String tittle =extras.getString("tittle");
            if(getToolbar() != null && tittle != null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(tittle);
            }
        }
        // A stored balance of zero, or one that cannot be read and so defaults to 0, shows the
        // top-up button; any other balance hides it.
        balance=Var.toDouble(appSession.retrieve("prop:app:balance"),0);
        if(balance==0){
            findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
            findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
            findViewById(R.ViewIds.btn_top_up).setVisibility(View.VISIBLE);
        }
        else{
            findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
            findViewById(R.ViewIds.btn_top_up).setVisibility(View.GONE);
        }
        // The inquiry button starts disabled in every case, and the text watchers enable it once
        // both the recipient and the nominal hold text.
        findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        nominalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabling needs both fields. Any non-empty nominal hides the top-up button,
                // whether or not a recipient has been entered.
                if (nominalInput.getText().toString().isEmpty()){

                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);

                }
                else {
                    if (!transferPhone.getText().toString().isEmpty()){

                        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.ViewIds.btn_inquiry).setEnabled(true);

                    }
                    else{
                        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                        findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
                    }
                    findViewById(R.ViewIds.btn_top_up).setVisibility(View.GONE);
                }

                // The empty style and the filled style are swapped on every edit, so the field's
                // look follows whether it holds text.
                if(editable.length() == 0) {
                    setNominalBoldAppearance();
                } else if(editable.length() > 0) {
                    setNominalInputStyle();
                }

            }


        });

        transferPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty recipient disables the button, and a recipient together with a nominal
                // enables it. A recipient with an empty nominal leaves the button state unchanged.
                if (transferPhone.getText().toString().isEmpty()){

                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);

                }
                else if (!nominalInput.getText().toString().isEmpty()){

                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(true);

                    findViewById(R.ViewIds.btn_top_up).setVisibility(View.GONE);
                }

                if(s.length() == 0){
                    //On Empty
                    setPhoneBoldAppearance();
                } else if(s.length() > 0){

                    //On Has Value
                    setPhoneNominalStyle();
                }
            }
        });


        inputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only switches text styles; the message field never affects whether
                // the inquiry button is enabled.
                if(s.length() == 0){
                    //On Empty
                    setReasonBoldAppearance();

                } else if(s.length() > 0){

                    //On Has Value
                    setReasonNominalStyle();

                }
            }
        });
    }


    private void initView() {
        // The choice of entry or confirmation container is overridden by the resetForm call at the
        // end, which shows the entry container.
        if (lineInfoKonfirm.getVisibility() == View.VISIBLE) {
            lineInfoTransfer.setVisibility(View.GONE);
        } else {
            lineInfoTransfer.setVisibility(View.VISIBLE);
        }
        inquirySaldoContainer.setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
        resetForm(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSharedPreferences(ApiConfig.APP_SESSION, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(prefsListener);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The label is refreshed because balance changes made while the activity was paused were
        // not heard by the listener.
        balanceLabel.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Event type 1 carries an updated balance
        if (message.getEventType() == 1) {
            // The new balance is written to the session first and then read back, so the stored
            // string, the balance field and the label all come from one value; an unreadable event
            // balance is stored as "0".
            appSession.store("prop:app:balance", Var.toString(message.getBalance(), "0"));
            balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0);
            balanceLabel.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    public final void dismissAndLaunchOtp(DialogPlus dialog, Bundle b, View v){
        // Closes the confirmation sheet before starting AuthOtpActivity with the bundle that
        // onClick prepared.
        dialog.dismiss();
        Affinity.launch(this, AuthOtpActivity.class, b);
    }

    /**
     * Builds the bank picker from the "prop:temp:bank" value held in dataSession. It runs on the
     * calling thread, because onClick invokes run directly.
     */
    public class BankListLoader implements Runnable {
        @Override
        public void run() {
            final DataSession dataSession = TransferActivity.this.dataSession;
            final String rawTempBank = dataSession.retrieve("prop:temp:bank");
            final HashMap<String, String> mappedParsedBank = MessageParser.parseBank(rawTempBank);
            final ArrayList<ProdukListEntity> bankLists1 = new ArrayList<>();
            final ArrayList<ProdukListEntity> bankLists2 = new ArrayList<>();
            final ArrayList<String> priorityKeys = new ArrayList<>();
            for(String key : mappedParsedBank.keySet()) {
                ProdukListEntity entity = new ProdukListEntity(key, mappedParsedBank.get(key));
                entity.setSubname(key);
                entity.setDrawable_url("Transfer147");
                // The four listed codes go into the priority list in a fixed order, and every
                // other code goes into the rest list.
                if(key.equals("002")) {
                    addPriorityBank(bankLists1, priorityKeys, entity, key);
                } else if(key.equals("008")) {
                    addPriorityBank(bankLists1, priorityKeys, entity, key);
                } else if(key.equals("014")) {
                    addPriorityBank(bankLists1, priorityKeys, entity, key);
                } else if(key.equals("009")) {
                    addPriorityBank(bankLists1, priorityKeys, entity, key);
                } else {
                    bankLists2.add(entity);
                    // The rest list is kept in ProdukListEntity's natural order.
                    Collections.sort(bankLists2);
                }
            }

            // Priority banks come first, followed by the sorted rest.
            bankLists1.addAll(bankLists2);

            BankListFragment dialog = new BankListFragment();
            // Request code 25646 and the title are passed through the fragment's default bundle.
            Bundle b = dialog.setupDefaultBundle(25646, "Pilih Bank Tujuan", bankLists1, false);
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "bank_option");
        }

        private void addPriorityBank(ArrayList<ProdukListEntity> banks, ArrayList<String> keys, ProdukListEntity entity, String key) {
            // Finds the insertion point by each code's position in the fixed order. With keys
            // ["002","014"], the code "008" passes "002" (0 < 1) and stops at "014" (2 is not
            // below 1), so it goes in at index 1. keys and banks are changed together, so their
            // positions stay the same.
            final List<String> order = Arrays.asList("002", "008", "014", "009");
            int pos = 0;
            while (pos < keys.size() && order.indexOf(keys.get(pos)) < order.indexOf(key)) {
                pos++;
            }
            keys.add(pos, key);
            banks.add(pos, entity);
        }
    }

    @Override
    public void onClick(View v) {
        // The logo offers two options, history and contacts, and the chosen item arrives through
        // onOptionChoosen.
        if(v.getId() == R.ViewIds.product_logo) {
            ArrayList<DialogPlusOption> optionItems = new ArrayList<>();
            DialogPlusOption optionItem = new DialogPlusOption(getString(R.string.transaction_option_history), R.drawable.ic_fi_payment_method);
            optionItem.setSubtext(getString(R.string.transaction_option_history_desc));
            optionItems.add(optionItem);

            optionItem = new DialogPlusOption(getString(R.string.transaction_option_contact), R.drawable.ic_fi_contacts);
            optionItem.setSubtext(getString(R.string.transaction_option_contact_desc));
            optionItems.add(optionItem);

            transactionIdPelDialog = Affinity.option(this, R.string.transaction_option_title, optionItems, this);
        } else if(v.getId() == R.ViewIds.input_product_code) {
            String productCode = getSelectedProductCode();
            if(productCode.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, "Jenis Penarikan"));
                return;
            }

            // getSelectedProductCode returns "SCTI", so the bank picker opens straight away.
            new BankListLoader().run();
        } else if(v.getId() == R.ViewIds.btn_pilih_norek) {
            Affinity.purge(this, DetailActivity.class);
        } else if(v.getId() == R.ViewIds.btn_toggle_password) {
            // The tag counts as false when it is missing. A visible PIN is masked again as a
            // numeric password, a hidden PIN is switched to plain numeric input, and the tag is
            // then flipped.
            boolean iV = Var.toBoolean(ViewTagger.getTag(inputPin, R.ViewIds.is_password_visible), false);
            if(iV) {
                inputPin.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
                inputPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((ImageView)v).setImageResource(R.drawable.ic_bb_btn_toggle_pin);
            } else {
                inputPin.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((ImageView)v).setImageResource(R.drawable.ic_jay_eye_slash_icon);
            }
            ViewTagger.setTag(inputPin, R.ViewIds.is_password_visible, !iV);
        } else if(v.getId() == R.ViewIds.btn_forgot_pin) {
            // The bundle for the PIN-change OTP screen carries state 0, the local-form phone
            // number and is_wa = 1 when the login method was WhatsApp, compared without regard to
            // case.
            String account = appSession.retrieve("prop:app:handphone");
            if (account.startsWith("62")) {
                account = "0"+account.substring(2);
            }
            String via = Var.toString(appSession.retrieve("prop:app:login:via"), "");
            int isWa = 0;
            if(via.equalsIgnoreCase("WhatsApp")) {
                isWa = 1;
            }

            final Bundle b = new Bundle();
            b.putInt("state", 0);
            b.putString("phone", account);
            b.putInt("is_wa", isWa);

            // A bottom sheet asks for confirmation: the close and cancel controls only dismiss it,
            // and OK dismisses it and opens the OTP screen.
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(View.inflate(this, R.layout.dialog_confirm_change_pin, null)))
                    .setCancelable(true)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                    .create();
            dialog.show();

            final View holderView = dialog.getHolderView();

            holderView.findViewById(R.ViewIds.close_dialog_iv).setOnClickListener(v1 -> dialog.dismiss());
            holderView.findViewById(R.ViewIds.dialog_btn_cancel).setOnClickListener(v12 -> dialog.dismiss());
            holderView.findViewById(R.ViewIds.dialog_btn_ok).setOnClickListener(view -> dismissAndLaunchOtp(dialog, b, view));
        } else if(v.getId() == R.ViewIds.topup_btn) {
            // Opens the top-up screen and closes this one, so back from the top-up screen does not
            // return here.
            Affinity.launch(this, DepositActivity.class);
            finish();
        } else super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only from the entry step; from confirmation it returns to entry
        // by resetting the form.
        if(findViewById(R.ViewIds.line_info_transfer).isShown()) {
            super.onBackPressed();
        } else {
            resetForm(true);
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 dialog, int requestCode, ProdukListEntity item) {
    }



    @Override
    public void optionChoosen1(OptionListFragment2 dialog, int requestCode, ProdukListEntity item) {
    }

    public final void setPhoneBoldAppearance() {
        // setTextAppearance(int) exists only from API 23 (M), so older devices use the variant
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            transferPhone.setTextAppearance(R.style.form_bold);
        } else {
            transferPhone.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    public final void setReasonBoldAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputReason.setTextAppearance(R.style.form_bold);
        } else {
            inputReason.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    public final void setNominalBoldAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.form_bold);
        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * The filled style for the recipient field, applied by its text watcher whenever the field
     * holds text.
     */
    public final void setPhoneNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            transferPhone.setTextAppearance(R.style.input_nominal_bold);
        } else {
            transferPhone.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    public final void setReasonNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputReason.setTextAppearance(R.style.input_nominal_bold);
        } else {
            inputReason.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    public final void setNominalInputStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }
}
