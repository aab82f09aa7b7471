/*
 * Lets the user request a cash-in or cash-out QR code and opens QRGeneratorViewActivity with the
 * type, amount and reference. On creation it binds the form and fetches remote QR settings that
 * decide whether the "free nominal" checkbox is shown. For cash-out, the button first asks the
 * server which transfer types the customer may use. Generation goes ahead only if the chosen type
 * (BOOK, DMCT or XBCT) is in that list. For cash-in, the button goes straight to amount
 * validation. The form is reset on every resume, so returning from the viewer starts from a blank
 * cash-out entry.
 */
package com.bm.sc.bebasbayar.ui.activity.tcico;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ViewIds;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.NominalCurrencyEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class QRGeneratorActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Codes 1 to 3 are the cash-out transfer types sent to the viewer, and 4 marks cash-in.
     * TYPE_CASHOUT is compared with the type spinner's position, not sent.
     */
    public static final int TYPE_TRANSACTION_BOOK = 1;
    public static final int TYPE_TRANSACTION_DMCT = 2;
    public  static final int TYPE_TRANSACTION_XBCT = 3;
    public  static  final int TYPE_CASHIN = 4;
    public static  final int  TYPE_CASHOUT = 0;

    /**
     * Callback for info dialogs whose answer is not needed; it discards the request code and
     * value.
     */
    private static void ignoreDialogResult(int requestCode, Boolean value){}

    /**
     * Static bridge used from the anonymous access-check callback to continue into
     * validateAndLaunch once access is confirmed.
     */
    public static void startGeneration(QRGeneratorActivity qrGeneratorActivity, int accessType) {
        qrGeneratorActivity.validateAndLaunch(accessType);
    }

    public Spinner spinnerType;
    public Spinner spinnerTransferType;
    public NominalCurrencyEditText etNominal;
    public EditText etReff;
    public CheckBox cbNominalBebas;
    public LinearLayout panelNominal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spinnerType = (Spinner) findViewById(ViewIds.spinner_tcico_type);
        spinnerType.setOnItemSelectedListener(this);

        spinnerTransferType = (Spinner) findViewById(ViewIds.spinner_transfer_type);
        etNominal = (NominalCurrencyEditText) findViewById(ViewIds.et_cashin_nominal);
        etReff = (EditText) findViewById(ViewIds.et_cashin_reff);
        cbNominalBebas = (CheckBox) findViewById(ViewIds.cb_nominal_bebas);
        panelNominal = (LinearLayout) findViewById(ViewIds.panel_nominal);

        // Reference input is upper-cased as it is typed and capped at 25 characters.
        etReff.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(25)});

        findViewById(ViewIds.btn_create_qr).setOnClickListener(this);

        // The checkbox is only clickable if applyQrConfig made it visible.
        cbNominalBebas.setOnCheckedChangeListener((btnView, b) -> onNominalCheckedChanged(btnView, b));

        // The config response arrives asynchronously; only the JSON text is read and the code
        // argument is ignored.
        ApiConfig.fetchScQrisConf(this, (code, result) -> applyQrConfig(code, result));
    }

    private void applyQrConfig(int code, String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A missing "qr:generator" object or flag throws into the catch below. The checkbox
            // then keeps its layout-defined visibility and a parse warning is shown.
            JSONObject appGenQR = json.getJSONObject("qr:generator");
            boolean showFree = appGenQR.getBoolean("show_optional_free_nominal");

            if(showFree){
                cbNominalBebas.setVisibility(View.VISIBLE);
            } else{
                cbNominalBebas.setVisibility(View.GONE);
            }
        }
        catch ( Exception e ){
            Affinity.info(this, -1, getResources().getString(R.string.title_warning), getResources().getString(R.string.error_json_parse), (requestCode, result1) -> ignoreDialogResult(requestCode, result1));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_generate_qr;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is cash-out (TYPE_CASHOUT is 0), the only case that needs a transfer type, so
        // the transfer-type row is shown only then.
        if(position == 0) {
            findViewById(ViewIds.line_transfer_type).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.line_transfer_type).setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Hiding the amount panel when free nominal is checked means validateAndLaunch skips the zero
     * check for that case.
     */
    public final void onNominalCheckedChanged(CompoundButton btnView, boolean b) {
        if (btnView == cbNominalBebas) {
            if (b) {
                panelNominal.setVisibility(View.GONE);
                // Resets the hidden amount to the same zero text resetForm uses.
                etNominal.setText("Rp 0");
            }
            else {
                panelNominal.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View btn) {

        // process action based on btn id
        if (btn.getId() == ViewIds.btn_create_qr) {
            // Cash Out
            new StringBuilder().append("onClick: ").append(etNominal.getValue());
            // Any spinner position other than 0 falls through to cash-in.
            if (spinnerType.getSelectedItemPosition() == TYPE_CASHOUT) {
                int selectedAccessType = TYPE_TRANSACTION_BOOK;
                // Transfer spinner position 0 maps to BOOK (1) and 1 maps to DMCT (2). Any other
                // position, for example 2, maps to XBCT (3).
                if (spinnerTransferType.getSelectedItemPosition() == 0) {
                    // BOOK
                    selectedAccessType = TYPE_TRANSACTION_BOOK;
                } else if (spinnerTransferType.getSelectedItemPosition() == 1) {
                    // DMCT
                    selectedAccessType = TYPE_TRANSACTION_DMCT;
                } else {
                    // XBCT
                    selectedAccessType = TYPE_TRANSACTION_XBCT;
                }

                // check transaction access for the selected transfer type
                checkAccess(selectedAccessType);
            }
            else {
                // Cash In
                validateAndLaunch(TYPE_CASHIN);
            }
        } else {
            // Clicks from other views are left to BaseActivity.
            super.onClick(btn);
        }
    }

    /**
     * The parameter is the type forwarded to the viewer: 4 for cash-in, or 1 to 3 for an approved
     * cash-out transfer type.
     */
    public final void validateAndLaunch(int cashIn) {

        if(cbNominalBebas.isChecked()){
            launchViewer(cashIn);
        }
        else {
            // validation nominal entry
            double nominal = Var.toDouble(etNominal.getValue(), 0D);
            // A zero amount, including one that falls back to the 0D default, blocks launch with a
            // prompt to enter the nominal.
            if (nominal == 0) {
                Affinity.info(this, false, getString(R.string.cc_input_nominal));
                return;
            }

            // launch activity to generate qr code
            launchViewer(cashIn);
        }
    }

    /**
     * Selecting position 0 switches back to cash-out, which also makes onItemSelected show the
     * transfer-type row again.
     */
    public final void resetForm(){
        spinnerType.setSelection(0);
        etNominal.setText("Rp 0");
        etReff.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        resetForm();
    }

    /**
     * The amount is re-read here rather than passed in, so the free-nominal case sends whatever
     * the field now holds.
     */
    public final void launchViewer(int type) {
        // pass type, nominal and reference to the viewer
        Bundle args = new Bundle();

        args.putInt("type", type);
        args.putDouble("nominal", Var.toDouble(etNominal.getValue(), 0D));
        args.putString("reff", etReff.getText().toString());

        Affinity.launch(this, QRGeneratorViewActivity.class, args);
    }

    public final void checkAccess(int accessTypeTransaction) {
        // Builds a form-encoded GET to the customer access endpoint, with a progress indicator
        // shown while it runs.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/is_tcico");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_show_progress(true);
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                // The wrapper decides success. On success each data row carries one permitted
                // transfer code.
                APIMessageWrapper resp = new APIMessageWrapper(result);
                if (resp.isOK()) {
                    ArrayList<HashMap<String, Object>> dataResponse = resp.getData();
                    ArrayList<String> transactionAccess = new ArrayList<String>();
                    for(HashMap<String, Object> data : dataResponse){
                        // Rows without "hak_akses" contribute an empty string, which never matches
                        // a transfer code.
                        transactionAccess.add(Var.toString(data.get("hak_akses"), ""));
                    }

                    // The same check repeats for each type: launch if the returned list contains
                    // its code, otherwise tell the user which transfer access is missing.
                    if (accessTypeTransaction == TYPE_TRANSACTION_BOOK) {
                        if (transactionAccess.contains("BOOK"))
                            startGeneration(QRGeneratorActivity.this, accessTypeTransaction);
                        else
                            Affinity.info(QRGeneratorActivity.this, false, getString(R.string.tcico_invalid_access_transfer, "BOOK"));
                    }
                    else if (accessTypeTransaction == TYPE_TRANSACTION_DMCT) {
                        if (transactionAccess.contains("DMCT"))
                            startGeneration(QRGeneratorActivity.this, accessTypeTransaction);
                        else
                            Affinity.info(QRGeneratorActivity.this, false, getString(R.string.tcico_invalid_access_transfer, "DMCT"));
                    }
                    else {
                        if (transactionAccess.contains("XBCT"))
                            startGeneration(QRGeneratorActivity.this, accessTypeTransaction);
                        else
                            Affinity.info(QRGeneratorActivity.this, false, getString(R.string.tcico_invalid_access_transfer, "XBCT"));
                    }

                } else {
                    // On a failed response the server's own description is shown, and no QR is
                    // generated.
                    Affinity.info(QRGeneratorActivity.this, false, resp.getResponse_description());
                }
            }

            @Override
            public void backgroundProcess(long preProgress, long progress, boolean isChange) {

            }


        });
        // Sends the composed request; the result comes back through afterProcess above.
        new MessageSender(this, composer).execute();
    }
}
