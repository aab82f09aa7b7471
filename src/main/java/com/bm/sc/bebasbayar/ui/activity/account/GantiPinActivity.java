/*
 * Lets the user change their PIN either through a server request or by texting one of up to three
 * SMS centre numbers. On creation the activity binds the three PIN fields and the invoice view,
 * shows an HTML notice, and asks the API for the centre numbers. If that reply is OK and carries a
 * CENTER map, it reveals the three SMS rows and routes their buttons into onClick. onClick checks
 * the new PIN against its confirmation before either path. The submit button sends an encrypted
 * credential request and then always clears the fields, while each SMS button composes a text to
 * its row's number.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.GPINMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Device;

import java.util.HashMap;

public class GantiPinActivity extends BaseActivity {

    /**
     * Read by both onClick paths; all three are blanked after every server reply to the submit
     * request.
     */
    public EditText currentPinInput, newPinInput, confirmPinInput;
    public InvoiceTextView invoiceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPinInput = findViewById(R.id.input_userpass);
        newPinInput = findViewById(R.id.input_userpass_new);
        confirmPinInput = findViewById(R.id.input_userpass_confirm);
        invoiceView = findViewById(R.id.gpin_invoice);

        ((TextView) findViewById(R.id.gpin_info)).setText(Html.fromHtml("<b>Perhatian</b>: ubah pin hanya dapat dilakukan melalui SMS, silahkan pilih nomor center SMS berikut untuk melakukan perubahan pada PIN Anda."));

        // The request runs through MessageSender, so the SMS rows only change later, when
        // afterProcess receives the reply.
        loadSmsCenters();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ganti_pin;
    }

    @Override
    public String getClassSimpleName() {
        return "gantipin";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Builds a form-encoded GET to the products/infotext API endpoint, keyed by the stored
     * merchant id and this device's UUID, and fills the SMS centre rows from the reply.
     */
    public final void loadSmsCenters() {

        MessageComposer cmd = new MessageComposer(MessageComposer.TO_API, "products/infotext");
        cmd.addMessage("id", appSession.retrieve("prop:app:merchantid"));
        cmd.addMessage("via", "BBVIUITUBP");
        cmd.addMessage("app_id", "SPEEDCASH");
        cmd.addMessage("appid", "lorneto");
        cmd.addMessage("uuid", Device.getDeviceUUID(this));
        cmd.addMessage("version_code", Integer.valueOf(291));
        cmd.addMessage("version_name", "2.0.6");
        cmd.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        cmd.setRequest_method("GET");
        // Sent without credentials but with a progress indicator, since the screen has nothing to
        // offer until the reply arrives.
        cmd.setIs_credential(false);
        cmd.setIs_show_progress(true);
        cmd.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper msg = new APIMessageWrapper(response);
                // If the reply is not OK or has no CENTER key, the rows are left as laid out and
                // the SMS buttons never get this activity as a listener.
                if (msg.isOK()) {
                    HashMap dataHolder = (HashMap) msg.getItem("data");
                    if (dataHolder.containsKey("CENTER")) {
                        HashMap data = (HashMap) dataHolder.get("CENTER");

                        findViewById(R.id.cc_1).setVisibility(View.VISIBLE);
                        findViewById(R.id.cc_2).setVisibility(View.VISIBLE);
                        findViewById(R.id.cc_3).setVisibility(View.VISIBLE);

                        ((TextView) findViewById(R.id.cc_label_1)).setText((CharSequence) data.get("sms.center"));
                        ((TextView) findViewById(R.id.cc_label_2)).setText((CharSequence) data.get("sms.center.1"));
                        ((TextView) findViewById(R.id.cc_label_3)).setText((CharSequence) data.get("sms.center.2"));

                        // Registering the activity itself sends these taps to the SMS branch of
                        // onClick.
                        findViewById(R.id.cc_btn_1).setOnClickListener(GantiPinActivity.this);
                        findViewById(R.id.cc_btn_2).setOnClickListener(GantiPinActivity.this);
                        findViewById(R.id.cc_btn_3).setOnClickListener(GantiPinActivity.this);
                    }
                }
            }

            @Override
            public void backgroundProcess(long curData, long totalData, boolean flagFinished) {

            }
        });

        new MessageSender(this, cmd).execute();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {


            final String newPin = newPinInput.getText().toString();
            // A mismatch such as new "1234" against confirm "1243" shows the mismatch message and
            // returns before any request is built; two empty fields count as equal and pass.
            if (!newPin.equals(confirmPinInput.getText().toString())) {
                Affinity.info(this, false, getString(R.string.gpin_confirm_mismatch));
                return;
            }

            final Button button = (Button) v;

            // The current PIN and session token go into the GPIN message, and the new PIN goes
            // into additional-data slot 0.
            MPMessage requestMessage = new GPINMessage(appSession.retrieve("prop:app:merchantid"), currentPinInput.getText().toString()
                    , appSession.retrieve("prop:app:token"));
            requestMessage.setAdditional_dataValue(0, newPin);

            // Targets the MP channel with an empty path, as encrypted JSON sent with credentials.
            MessageComposer cmd = new MessageComposer(MessageComposer.TO_MP, "");
            cmd.setRequest_method("POST");
            cmd.setData_type(MessageComposer.FORMAT_JSON);
            cmd.setIs_credential(true);
            cmd.setIs_encrypted(true);
            cmd.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                    // Hides any earlier invoice while the button shows loading, so a receipt from
                    // a previous change is not shown during this one.
                    Buttonizer.loading(button);
                    invoiceView.setVisibility(View.GONE);
                }

                @Override
                public void afterProcess(BaseMessage response) {
                    GPINMessage msg = new GPINMessage(response);
                    if (msg.isOK()) {
                        // Only a successful reply shows the receipt and refreshes balance and
                        // inbox count; both branches then report the description with the isOK
                        // flag.
                        invoiceView.setVisibility(View.VISIBLE);
                        invoiceView.setInvoice(msg.getStruks());
                        updateBalance(String.valueOf(msg.getBalance()));
                        updateNewMailCount(msg.getInbox());
                        Affinity.info(GantiPinActivity.this, msg.isOK(), msg.getMessageDescription());
                    } else {
                        Affinity.info(GantiPinActivity.this, msg.isOK(), msg.getMessageDescription());
                    }
                    // Runs for success and failure alike, so no PIN stays in the fields once a
                    // reply arrives, and the button leaves its loading state.
                    currentPinInput.setText("");
                    newPinInput.setText("");
                    confirmPinInput.setText("");
                    Buttonizer.reset(button);
                }

                @Override
                public void backgroundProcess(long curData, long totalData, boolean flagFinished) {

                }
            });

            MessageSender sender = new MessageSender(this, cmd);
            sender.setRequestMessage(requestMessage);
            sender.execute();

        } else if (v.getId() == R.id.cc_btn_1 || v.getId() == R.id.cc_btn_2 || v.getId() == R.id.cc_btn_3) {

            // Same confirmation check as the submit path, so no SMS is composed while the two
            // new-PIN fields differ.
            final String newPin = newPinInput.getText().toString();
            if (!newPin.equals(confirmPinInput.getText().toString())) {
                Affinity.info(this, false, getString(R.string.gpin_confirm_mismatch));
                return;
            }

            // For current "111111" and new "222222" the body is "UBAH*111111*222222*222222", with
            // the new PIN appearing twice.
            String sms_body = "UBAH*" + currentPinInput.getText().toString() + "*" + newPin + "*" + newPin;

            // The destination is the label text of the tapped row: cc_btn_1 uses label 1, cc_btn_2
            // uses label 2, and any other id reaching here uses label 3.
            Affinity.send_sms(GantiPinActivity.this, (v.getId() == R.id.cc_btn_1 ? ((TextView) findViewById(R.id.cc_label_1)).getText().toString()
                    : (v.getId() == R.id.cc_btn_2 ? ((TextView) findViewById(R.id.cc_label_2)).getText().toString()
                    : ((TextView) findViewById(R.id.cc_label_3)).getText().toString())), sms_body);

        } else {
            // Every other view id is left to the base activity's handler.
            super.onClick(v);
        }
    }
}
