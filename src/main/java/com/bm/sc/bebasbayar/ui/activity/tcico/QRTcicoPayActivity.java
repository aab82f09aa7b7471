/*
 * Shows the destination of a scanned QR transfer and lets the user confirm it with a PIN, then
 * sends it as a payment request. onCreate reads the QR data from the intent and fills the screen.
 * It also compares the amount plus admin fee against the stored balance to show either the pay
 * controls or a top-up button. For a QR without a fixed amount, a text watcher repeats that
 * comparison as the user types. Tapping pay calls submitPayment, whose response either opens a
 * receipt dialog or returns the reference id to the caller. Balance events from EventBus update
 * the stored balance and its label while the screen is open.
 */
package com.bm.sc.bebasbayar.ui.activity.tcico;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.mp.QRISMessage;
import com.bm.sc.bebasbayar.message.qr.TCICOQRMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.widget.NominalCurrencyEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRTcicoPayActivity extends BaseActivity implements BaseDialogFragment.OnDialogClosingListener {

    /**
     * Map taken from the "data" entry of the intent's JSON; onCreate fills the screen from it and
     * submitPayment reads the raw payload, product code and ids from it.
     */
    public TCICOQRMessage tcicoMessage;
    public EditText pinInput;
    public TextView saldoText;
    public EditText noteInput;
    public NominalCurrencyEditText nominalInput;
    /**
     * Amount fixed by the QR; 0 means the user must type one, which submitPayment then sends
     * separately in the additional data.
     */
    public Double nominal;
    /**
     * Chooses what happens after a successful payment: true shows a receipt dialog, false returns
     * a result to the caller.
     */
    public boolean fromShare;

    /**
     * Intent extra key for the JSON string that onCreate parses.
     */
    public static final String BODY = "bundle:body";

    @Override
    public void onBackPressed() {
        // Only a positive answer from the confirmation dialog leads to the normal back navigation.
        Affinity.confirm(this, getString(R.string.btn_confirm), "Apakah kamu yakin ingin meninggalkan halaman ini?", (requestCode, o) -> onConfirmExit(requestCode, (boolean) o));
    }

    private void onConfirmExit(int requestCode, boolean isOK) {
        if (isOK) super.onBackPressed();
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qrtcico_pay;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // The PIN visibility state lives as a tag on pinInput; when no tag is set yet it reads as
        // false, meaning hidden.
        if (view.getId() == R.id.btn_toggle_password) {
            boolean passwordVisibility = Var.toBoolean(ViewTagger.getTag(pinInput, R.id.is_password_visible), false);
            if (passwordVisibility) {
                // Currently visible, so switch back to a masked numeric password and the plain eye
                // icon.
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((ImageView) view).setImageResource(R.drawable.ic_jay_eye_icon);
            } else {
                // Currently hidden, so switch to a plain numeric input type and the crossed-eye
                // icon.
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((ImageView) view).setImageResource(R.drawable.ic_jay_eye_slash_icon);
            }
            // Stores the flipped state so the next tap reverses this one.
            ViewTagger.setTag(pinInput, R.id.is_password_visible, !passwordVisibility);
        } else if (view.getId() == R.id.btn_bayar) {
            String pin = Var.toString(pinInput.getText(), "");
            // Matches only the empty string, so any typed PIN moves on to the amount check.
            if (pin.matches("")) {
                Affinity.info(this, false, "Kolom PIN tidak boleh kosong!");
            } else {
                // Blocks only when the QR has no amount and the typed field reads "0"; a QR amount
                // of 50000 skips this check whatever the field holds.
                if (nominal == 0 && nominalInput.getValue().equals("0")) {
                    Affinity.info(this, false, "Mohon masukkan nominal terlebih dahulu");
                } else {
                    submitPayment(Var.toString(pinInput.getText(), ""));
                }
            }
        } else if (view.getId() == R.id.btn_top_up) {
            // Top-up opens the deposit screen and closes this one, so the user does not come back
            // to this payment.
            Affinity.launch(this, DepositActivity.class);
            finish();
        } else super.onClick(view);
    }

    /**
     * Runs on the main thread because it updates saldoText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        switch (event.getEventType()) {
            // Type 1 carries a new balance; it is saved to the session first and then read back
            // for display. Other event types are ignored.
            case 1: {
                appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
                // Guards against an event arriving before the label has been bound.
                if (saldoText != null) {
                    String balance = appSession.retrieve("prop:app:balance");
                    saldoText.setText(Locales.moneyNoFraction(balance));
                }
                break;
            }
        }
    }

    /**
     * Builds a payment QRISMessage from the session's merchant id and token plus the given PIN. It
     * wraps it in an encrypted JSON POST that carries credentials and shows progress. afterProcess
     * handles the response.
     */
    public final void submitPayment(String pinNumber) {
        final String productCode = Var.toString(tcicoMessage.get("product_code"), "");

        QRISMessage reqMessage = new QRISMessage(appSession.retrieve("prop:app:merchantid"),
                pinNumber, appSession.retrieve("prop:app:token"));
        reqMessage.setIsPayment(true);
        // RAW is the original QR payload carried in the scanned data.
        reqMessage.setRawData(Var.toString(tcicoMessage.get("RAW"), ""));
        reqMessage.setNominal(Var.toDouble(nominal, 0));
        // The admin fee is sent as 0; the nominal_admin shown on screen is used only in the
        // balance checks.
        reqMessage.setNominalAdmin(0);
        reqMessage.setIncludesValue("product_code", productCode);
        reqMessage.setAdditional_dataValue(QRISMessage.MEMBER_ID_TUJUAN, Var.toString(tcicoMessage.get("search_id"), ""));
        reqMessage.setAdditional_dataValue(QRISMessage.INFORMATION, noteInput.getText().toString());
        // For a QR without an amount, setNominal got 0 above, so the typed value travels here
        // instead, as the formatted string from nominalInput.
        if (nominal == 0)
            reqMessage.setAdditional_dataValue(QRISMessage.NOMINAL, nominalInput.getValue());

        // The transaction id goes out as reff_id; the reff_id from the response is what the
        // receipt and result use.
        reqMessage.setIncludesValue("reff_id", Var.toString(tcicoMessage.get("id_transaksi"), ""));
        Device.getAddressLocation(this);
        // Device.getAddressLocation is called first; then the device log is put in additional data
        // field 109.
        reqMessage.setAdditional_dataValue(109, Device.getLogDevice(this));

        MessageComposer tbsMsg = new MessageComposer(MessageComposer.TO_MP, "");
        tbsMsg.setRequest_method("POST");
        tbsMsg.setData_type(MessageComposer.FORMAT_JSON);
        tbsMsg.setIs_credential(true);
        tbsMsg.setIs_encrypted(true);
        tbsMsg.setIs_show_progress(true);
        // Only afterProcess has behaviour; the progress callbacks are left empty.
        tbsMsg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long totalSize, long currentSize, boolean progress) {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                QRISMessage responseMessage = new QRISMessage(response);

                if (responseMessage.isOK()) {
                    // This activity is the dialog's listener, so closing the receipt ends up in
                    // onDialogClosed, which finishes the screen.
                    if (fromShare) {
                        StrukFragment dialog = new StrukFragment();
                        // Receipt arguments: title, response reff_id, two empty strings and type
                        // 3.
                        dialog.setArguments(dialog.setupDefaultBundle("Struk Transaksi", responseMessage.getValueFromIncludes("reff_id"), "", "", 3));
                        dialog.show(getSupportFragmentManager(), "TCICO");
                        dialog.setOnDialogClosingListener(QRTcicoPayActivity.this);
                    } else {
                        // The caller receives RESULT_OK with the title and reff_id to show the
                        // receipt itself.
                        final Intent result = new Intent();
                        result.putExtra("title", "Struk Transaksi");
                        result.putExtra("reff_id", responseMessage.getValueFromIncludes("reff_id"));
                        setResult(RESULT_OK, result);
                        finish();
                    }
                } else {
                    Affinity.info(QRTcicoPayActivity.this, false, responseMessage.getMessageDescription());
                    // On failure the server's message is shown and the PIN is cleared, so the user
                    // has to enter it again.
                    pinInput.setText("");
                }
            }
        });

        MessageSender sender = new MessageSender(QRTcicoPayActivity.this, tbsMsg);
        sender.setRequestMessage(reqMessage);
        sender.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        pinInput = findViewById(R.id.input_pin);
        TextView namaTujuanTV = findViewById(R.id.tv_nama_tujuan);
        TextView benefiaryIdTV = findViewById(R.id.tv_benef_id);
        TextView nominalPayTV = findViewById(R.id.tv_nominal_pay);
        nominalInput = findViewById(R.id.et_nominal_pay);
        saldoText = findViewById(R.id.inquiry_saldo_tv);
        TextView benefiaryAdditionalTV = findViewById(R.id.tv_benef_reff);
        TextView bayarTV = findViewById(R.id.btn_bayar);
        noteInput = findViewById(R.id.et_note);
        TextView nominalAdminTV = findViewById(R.id.tv_nominal_admin);

        // The pay button's listener is attached later, after the labels are filled.
        findViewById(R.id.btn_toggle_password).setOnClickListener(this);
        findViewById(R.id.btn_top_up).setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Throws NullPointerException when the intent has no extras; otherwise the BODY JSON
        // becomes a map and then a QRMessage.
        QRMessage parsedMessageTemp = new QRMessage(Mapper.jsonToMap(Objects.requireNonNull(bundle).getString(BODY)));

        fromShare = bundle.getBoolean("isFromShare", false);

        // Unchecked cast: the "data" entry is expected to be a JSON object.
        tcicoMessage = new TCICOQRMessage((Map<String, Object>) parsedMessageTemp.get("data"));
        String namaTujuan = Var.toString(tcicoMessage.get("search_name"), "");
        // The scanner's amount comes back from JSON as an Integer for a whole amount, which Var.toDouble reads as 0.
        nominal = Var.toDouble(Var.toString(tcicoMessage.get("nominal"), "0"), 0);
        // Kept as a string and parsed again in each balance check.
        String nominalAdmin = Var.toString(tcicoMessage.get("nominal_admin"), "0");

        // A fixed amount is shown as read-only text; otherwise the editable amount field is shown.
        if (nominal > 0) {
            nominalPayTV.setVisibility(View.VISIBLE);
            nominalInput.setVisibility(View.GONE);
        } else {
            nominalPayTV.setVisibility(View.GONE);
            nominalInput.setVisibility(View.VISIBLE);
        }

        String benefId = Var.toString(tcicoMessage.get("terminal_id"), "");
        String benefAdditional = Var.toString(tcicoMessage.get("benef_reff"), "");

        namaTujuanTV.setText(namaTujuan);
        benefiaryIdTV.setText(benefId);
        nominalPayTV.setText(Locales.moneyNoFraction(Var.toString(nominal, "0")));
        benefiaryAdditionalTV.setText(benefAdditional);
        saldoText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        bayarTV.setOnClickListener(this);
        nominalAdminTV.setText(Locales.moneyNoFraction(nominalAdmin));
        // Opens the set-PIN dialog.
        findViewById(R.id.tv_act_pin).setOnClickListener(this::onNavigationClick);

        //region validate balance with amount input
        final double balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0.0);
        // For a QR without an amount this is 0, so only the admin fee is compared. With a balance
        // of 10000 and a fee of 2500 the pay controls show before any amount is typed.
        double nominalFirstInput = Var.toDouble(nominal, 0.0);

        // With an amount of 50000, a fee of 2500 and a balance of 40000, 52500 exceeds the balance
        // and only the top-up button shows.
        if (nominalFirstInput + Var.toDouble(nominalAdmin, 0.0) <= balance) {
            findViewById(R.id.btn_top_up).setVisibility(View.GONE);
            findViewById(R.id.btn_bayar).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_input_pin).setVisibility(View.VISIBLE);
            findViewById(R.id.text_view_masukkan_pin).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_act_pin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_top_up).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_input_pin).setVisibility(View.GONE);
            findViewById(R.id.text_view_masukkan_pin).setVisibility(View.GONE);
            findViewById(R.id.tv_act_pin).setVisibility(View.GONE);
            findViewById(R.id.btn_bayar).setVisibility(View.GONE);

            // Also greys out and disables the pay button, so it stays disabled until the text
            // watcher enables it.
            findViewById(R.id.btn_bayar).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
            findViewById(R.id.btn_bayar).setEnabled(false);
        }

        // Re-checks the balance on every edit of the typed amount; this field is only visible when
        // the QR has no amount.
        nominalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str1 = s.toString();
                // An empty field disables the button but leaves all visibility as it was.
                if (str1.isEmpty()) {
                    findViewById(R.id.btn_bayar).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_bayar).setEnabled(false);
                } else {
                    // Strips formatting before parsing, e.g. "Rp 150.000" becomes 150000. The
                    // result is parsed as a number, and 0 is used when nothing numeric remains.
                    double nominalSecondInput = Var.toDouble(str1.replace(".", "").replace("Rp", "").replace(" ", ""), 0.0);
                    // With "Rp 20.000" typed, 20000 plus a fee of 2500 is 22500, which fits a
                    // balance of 40000, so the pay controls are enabled and shown.
                    if (nominalSecondInput + Var.toDouble(nominalAdmin, 0.0) <= balance) {
                        findViewById(R.id.btn_bayar).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_bayar).setEnabled(true);
                        findViewById(R.id.btn_bayar).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_top_up).setVisibility(View.GONE);
                        findViewById(R.id.layout_input_pin).setVisibility(View.VISIBLE);
                        findViewById(R.id.text_view_masukkan_pin).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_act_pin).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.btn_bayar).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                        findViewById(R.id.btn_bayar).setEnabled(false);
                        findViewById(R.id.btn_bayar).setVisibility(View.GONE);
                        findViewById(R.id.btn_top_up).setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_input_pin).setVisibility(View.GONE);
                        findViewById(R.id.text_view_masukkan_pin).setVisibility(View.GONE);
                        findViewById(R.id.tv_act_pin).setVisibility(View.GONE);
                    }
                }
            }
        });

        //endregion
    }

    /**
     * Nothing happens while the receipt is closing; the activity finishes once it has closed.
     */
    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object data) {
    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onNavigationClick(View view) {
        Affinity.dialogSetPin(this);
    }
}
