/*
 * Shows the outcome of a payment: a success or pending status, a token or serial number, any
 * cashback, and the user's cashback total. Values arrive as a Bundle, either saved state or the
 * launching intent's extras. They use the same keys that getPaymentBundle writes and
 * onSaveInstanceState stores. While the screen is alive it listens on the default EventBus, and a
 * type-2 BusMessage with a matching reference id switches a pending screen to success. onCreate
 * also starts a server request whose reply fills bonusTotal. Back and home both route to
 * BottomNavigationActivity rather than closing this screen.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInvoiceActivity extends BaseActivity {
    /**
     * Money amounts restored from the Bundle, where a missing key leaves 0. Only cashback is shown
     * on this screen; the rest are only carried through saved state.
     */
    public double nominal, cashback, voucherNominal, discount, admin, cust_balance, sub_total;
    /**
     * Raw list restored from, and saved back as, a Serializable under "key:struk:map". It is null
     * when the Bundle has no such entry.
     */
    public ArrayList strukMap = null;
    public String date, title, customer_id,
            reff_id,  struk, status,
            is_pulsa,serial_number, token, product_name;

    /**
     * reffIdText shows the serial number or the token, not the reference id; serialNumberText
     * holds the label in front of it.
     */
    public TextView reffIdText, serialNumberText, statusSubheading, statusLabel, bonusTotal;
    public View serialNumberContainer;
    public ImageView statusLogo;

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace(){
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_invoice;
    }

    /**
     * Fills the fields from either saved state or intent extras. Title, struk, reff id, nominal
     * and cashback fall back to their current values. All other keys fall back to fixed defaults.
     * The String lookups return the default both when the key is absent and when it maps to null.
     * After this call, status, token and serial_number are therefore non-null, and the display
     * checks in onCreate depend on that.
     */
    private void loadFromBundle(Bundle savedInstanceState) {
        this.title = savedInstanceState.getString("key:title", title);
        this.struk = savedInstanceState.getString("key:struk", struk);
        this.reff_id = savedInstanceState.getString("key:reff:id", reff_id);
        this.nominal = savedInstanceState.getDouble("key:nominal", nominal);
        this.voucherNominal = savedInstanceState.getDouble("key:voucher:nominal", 0D);
        this.discount = savedInstanceState.getDouble("key:discount", 0D);
        this.cashback = savedInstanceState.getDouble("key:cashback", cashback);
        this.date = savedInstanceState.getString("key:date", "");
        this.customer_id = savedInstanceState.getString("key:customer:id", "");
        this.status = savedInstanceState.getString("key:status","");
        this.is_pulsa = savedInstanceState.getString("key:is:pulsa","0");
        this.strukMap = (ArrayList) savedInstanceState.getSerializable("key:struk:map");
        this.admin = savedInstanceState.getDouble("key:admin", 0D);
        this.sub_total = savedInstanceState.getDouble("key:subtotal", 0D);
        this.cust_balance = savedInstanceState.getDouble("key:balance", 0D);
        this.product_name = savedInstanceState.getString("key:product:name","");
        this.token = savedInstanceState.getString("key:token","");
        this.serial_number = savedInstanceState.getString("key:serial:number","");
    }

    /**
     * Adds cashback to the six-key Bundle built by the overload below. Keys it does not set, such
     * as status, token and serial number, get loadFromBundle's defaults. A screen opened with only
     * this Bundle therefore shows the pending status.
     */
    public static Bundle getPaymentBundle(String title,
                                          String struk,
                                          String reffId,
                                          double nominal,
                                          double discount, double voucherNominal, double cashback) {
        Bundle b = getPaymentBundle(title,struk,reffId,nominal,discount,voucherNominal);
        b.putDouble("key:cashback", cashback);
        return b;
    }
    public static Bundle getPaymentBundle(String title,
                                          String struk,
                                          String reffId,
                                          double nominal,
                                          double discount, double voucherNominal) {
        Bundle b = new Bundle();
        b.putString("key:title", title);
        b.putString("key:struk", struk);
        b.putString("key:reff:id", reffId);
        b.putDouble("key:nominal", nominal);
        b.putDouble("key:discount", discount);
        b.putDouble("key:voucher:nominal", voucherNominal);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check keeps a repeated onCreate on the same instance from registering twice.
        // onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }

        // Saved state wins over the intent, so values changed by an event before recreation, such
        // as status, are not replaced by the original extras.
        if (savedInstanceState != null) {
            loadFromBundle(savedInstanceState);
        } else {
            if (getIntent().getExtras() != null)
                loadFromBundle(getIntent().getExtras());
        }

        reffIdText = findViewById(R.id.invoice_reff_id);

        final TextView bonusInfoLabel = findViewById(R.id.invoice_bonus_info_label);
        final TextView bonusTransactionView = findViewById(R.id.invoice_bonus_transaction);
        bonusTotal = findViewById(R.id.invoice_bonus_total);

        final TextView checkResumeButton = findViewById(R.id.invoice_check_resume);
        final TextView backHomeButton = findViewById(R.id.invoice_back_home);
        serialNumberText = findViewById(R.id.tv_serial_number);
        final ImageView copyButton = findViewById(R.id.invoice_copy_btn);
        final View cashbackTransactionView = findViewById(R.id.invoice_cashback_transaksi);
        serialNumberContainer = findViewById(R.id.invoice_serial_number_container);
        statusSubheading = findViewById(R.id.label_invoice_status_subheading);
        statusLabel = findViewById(R.id.label_invoice_status);
        statusLogo = findViewById(R.id.logo_invoice_status);

        final CheckBox assi = findViewById(R.id.cb_insert_auto_debet);


        bonusInfoLabel.setText(Compat.Html_fromHtml(getString(R.string.invoice_success_transaction_subheading3)));

        // A token takes precedence over a serial number. The serial row appears only when the
        // token is empty, and the whole container is hidden when both are empty.
        if(token.isEmpty() && token.equals("")){
            if(serial_number.isEmpty() && serial_number.equals("")){
                serialNumberContainer.setVisibility(View.GONE);
            }else{
                serialNumberContainer.setVisibility(View.VISIBLE);
                serialNumberText.setText("Serial Number :");
                reffIdText.setText(serial_number);
            }

        }else{

            // multiple tokens are shown one per line
            if(token.contains(",")){
                // Commas become HTML line breaks before Html_fromHtml renders the text. For
                // example, "1111,2222" displays as two lines.
                token=token.trim().replace(",","<br>");
            }
            serialNumberContainer.setVisibility(View.VISIBLE);
            serialNumberText.setText("Token : ");
            reffIdText.setText(Compat.Html_fromHtml(token));

        }


        // Only the exact value "SUKSES" counts as success. An empty status, or any other text,
        // shows the pending look.
        if(!status.isEmpty() && status.equals("SUKSES")){

            statusLabel.setText("TRANSAKSI SUKSES");
            statusLogo.setImageResource(R.drawable.ic_success_logo);
            statusLabel.setTextColor(getResources().getColor(R.color.copy_toast_color));
            statusSubheading.setText(getString(R.string.invoice_success_transaction_subheading1));

        }else{

            statusLabel.setText("TRANSAKSI SEDANG DIPROSES");
            statusLogo.setImageResource(R.drawable.ic_trx_pending);
            statusLabel.setTextColor(getResources().getColor(R.color.colorSecondaryLight));
            statusSubheading.setText(getString(R.string.invoice_pending_transaction_subheading1));

        }



        // The cashback row is shown only for a positive amount, formatted without fraction digits.
        // Zero, the default when no cashback key was passed, hides the row.
        if(cashback > 0 && !Var.toString(cashback, "").isEmpty() && !Var.toString(cashback,"").equals("null")){

            cashbackTransactionView.setVisibility(View.VISIBLE);
            bonusTransactionView.setText(Locales.moneyNoFraction(Var.toString(cashback, "")));


        }else{
            cashbackTransactionView.setVisibility(View.GONE);
        }




        checkResumeButton.setOnClickListener(this::onNavigationClick);

        // The CheckBox is passed in so the dialog's callback can untick it again.
        assi.setOnCheckedChangeListener((btn, checked) -> onAutoDebitToggled(assi, btn, checked));

        backHomeButton.setOnClickListener(this::goHome);

        copyButton.setOnClickListener(this::copySerialNumber);

        // The request starts on every onCreate, including after recreation, and bonusTotal keeps
        // whatever the layout shows until the reply arrives.
        getTotalCashback();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage){

        if(busMessage.getEventType() == 2){

            // These fields are overwritten for every type-2 message, whatever its reference id.
            // Because onSaveInstanceState saves them, the new values survive recreation.
            product_name = busMessage.getProductName();
            serial_number = busMessage.getSerialNumber();
            struk = busMessage.getStruk();
            strukMap = busMessage.getStrukmap();
            status="SUKSES";

            // Only a message for this screen's reff_id refreshes the views. The serial row is
            // shown when a serial number came with the message; otherwise the row is left as it
            // was.
            if(busMessage.getReffId().equals(reff_id)){

                statusLabel.setText("TRANSAKSI SUKSES");
                statusLogo.setImageResource(R.drawable.ic_success_logo);
                statusLabel.setTextColor(getResources().getColor(R.color.copy_toast_color));
                statusSubheading.setText(getString(R.string.invoice_success_transaction_subheading1));

                if(!serial_number.equals("")){
                    serialNumberContainer.setVisibility(View.VISIBLE);
                    serialNumberText.setText("Serial Number :");
                    reffIdText.setText(serial_number);
                }

            }

        }
    }

    /**
     * Only a tick asks for confirmation. Declining unticks the box, which fires this listener
     * again with checked false, and that call does nothing, so the dialog does not reopen.
     */
    private void onAutoDebitToggled(CheckBox assi, CompoundButton btn, boolean checked) {
        if (checked)
            Affinity.confirm(this, "", getString(R.string.info_label_move_auto_debet), (which, answer) -> {
                if (answer)
                    Affinity.purge(this, AutoDebitActivity.class);
                else
                    assi.setChecked(false);
            });
    }


    private void onNavigationClick(View v) {

        // The invoice closes before the report screen is launched, so returning from the report
        // does not land here.
        finish();

        Affinity.launch(this, TransactionReportActivity.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("key:title", title);
        outState.putString("key:struk", struk);
        outState.putString("key:reff:id", reff_id);
        outState.putDouble("key:nominal", nominal);
        outState.putSerializable("key:struk:map", strukMap);
        outState.putDouble("key:discount", discount);
        outState.putDouble("key:voucher:nominal", voucherNominal);
        outState.putDouble("key:cashback", cashback);
        outState.putString("key:date", date);
        outState.putString("key:customer:id", customer_id);
        outState.putString("key:status", status);
        outState.putString("key:is:pulsa",is_pulsa);
        outState.putDouble("key:admin",admin);
        outState.putDouble("key:subtotal",sub_total);
        outState.putDouble("key:balance",cust_balance);
        outState.putString("key:product:name",product_name);
        outState.putString("key:token",token);
        outState.putString("key:serial:number",serial_number);
        super.onSaveInstanceState(outState);
    }

    /**
     * Passes "FromReservation" as "0" to BottomNavigationActivity through Affinity.purge.
     * onBackPressed uses the same call.
     */
    public void goHome(View view){

        Bundle bb = new Bundle();
        bb.putString("FromReservation", "0");
        Affinity.purge(this, BottomNavigationActivity.class, bb);

    }

    public void copySerialNumber(View view){

        // Copies serial_number even when the visible row is showing a token instead.
        Affinity.copy1(this,serial_number,"Serial Number berhasil disalin.");

    }



    /**
     * Sends a GET request with form-encoded parameters for the merchant id stored in the session
     * and the device UUID, and the library shows a progress indicator. The reply is handled in
     * afterProcess on the same activity.
     */
    public void getTotalCashback(){
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/total_cashback");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", Integer.valueOf(291));
        composer.addMessage("version_name", "2.0.6");
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress_cur, long progress_max, boolean show_progress) {

            }

            @Override
            public void afterProcess(BaseMessage resultMessage) {

                APIMessageWrapper messageWrapper = new APIMessageWrapper(resultMessage);
                if (messageWrapper.isOK()){

                    // Each data row overwrites bonusTotal, so with several rows the last one is
                    // shown. A missing or unparsable total_cashback displays as 0.
                    for (HashMap<String, Object> map : messageWrapper.getData()) {
                        double total_cashback = Var.toDouble(map.get("total_cashback"), 0D);
                        getBonusTotal(NewInvoiceActivity.this).setText(Locales.moneyNoFraction(Var.toString(total_cashback, "")));

                    }
                }
            }
        });
        MessageSender ms = new MessageSender(this, composer);
        ms.execute();
    }

    @Override
    public void onBackPressed() {
        Bundle bb = new Bundle();
        bb.putString("FromReservation", "0");
        Affinity.purge(this, BottomNavigationActivity.class, bb);
    }

    /**
     * Static accessor used by the anonymous MessageProcess to reach the view through the outer
     * instance.
     */
    public static TextView getBonusTotal(NewInvoiceActivity me) {
        return me.bonusTotal;
    }


}
