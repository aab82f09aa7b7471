/*
 * Confirms and pays a transfer to a phone number: it shows the recipient's name, photo, amount and
 * note, then takes a PIN. Its data comes from saved instance state or from intent extras built by
 * getBundle; with neither, or with an empty phone, it shows a notice and closes. Tapping the pay
 * button opens a PIN dialog whose submit button calls submitPin. submitPin sends an encrypted
 * SCTIMessage, and on success stores the returned balance, opens PaymentSuccessActivity, reports
 * RESULT_OK and finishes.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.SCTIMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.SuperActivity;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

public class PayPhoneActivity extends SuperActivity implements View.OnClickListener {
    /**
     * Filled in onCreate and written back in onSaveInstanceState under the same keys that
     * getBundle uses.
     */
    public String phone, name, note, profile;
    public int nominal;
    public AppSession session;
    public MessageProgressDialog progressDialog;

    @Override
    public int getContentResource() {
        return R.layout.activity_pay_phone;
    }

    @Override
    public int getToolbarIconResource() {
        return R.drawable.ic_action_arrow_back;
    }

    @Override
    public int getMenuResource() {
        return R.menu.qr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);

        // Saved state takes precedence over the intent, so values restored after recreation win
        // over the original extras.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            name = savedInstanceState.getString("name", "");
            profile = savedInstanceState.getString("profile", "");
            note = savedInstanceState.getString("note", "");
            nominal = savedInstanceState.getInt("nominal", 0);
        } else if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            phone = b.getString("phone", "");
            name = b.getString("name", "");
            profile = b.getString("profile", "");
            note = b.getString("note", "");
            nominal = b.getInt("nominal", 0);
        }

        // phone stays null only when neither bundle was present. getString with a "" default also
        // replaces a stored null, so note is non-null whenever this branch runs.
        if (phone != null && !phone.isEmpty()) {

            ((TextView) findViewById(R.id.text_note)).setText(note.isEmpty() ? "-" : note);
            ((TextView) findViewById(R.id.text_amount)).setText(Locales.money(nominal));
            ((TextView) findViewById(R.id.text_phone)).setText(Locales.formatCreditCard(phone, "-"));
            ((TextView) findViewById(R.id.text_name)).setText(name);
            ImageView profileImage = findViewById(R.id.img_profile);

            // Loads the profile URL through Glide with every variant kept in the disk cache, bound
            // to the application context rather than this activity.
            Glide.with(
                    getApplicationContext()
            ).load(
                    profile
            ).apply(
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(profileImage);

            findViewById(R.id.btn_payment).setOnClickListener(this);

            // Created only on the valid path; submitPin checks it for null before showing it.
            progressDialog = new MessageProgressDialog(this, null);
        } else {
            Affinity.info(this, 2, "Perhatian", "Data pembayaran tidak valid", (requestCode, object) -> finish());
        }
    }

    /**
     * Builds the extras this activity reads in onCreate, so callers should start it with this
     * bundle rather than with hand-written keys.
     */
    public static Bundle getBundle(String phone, String name, int nominal, String profileUrl, String note) {
        Bundle b = new Bundle();

        b.putString("phone", phone);
        b.putString("name", name);
        b.putInt("nominal", nominal);
        b.putString("profile", profileUrl);
        b.putString("note", note);

        return b;
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("name", name);
        outState.putInt("nominal", nominal);
        outState.putString("profile", profile);
        outState.putString("note", note);
    }

    /**
     * Acts only when the PIN field has text. It shows the progress dialog unless it is already
     * showing, sends the transfer, and closes the PIN dialog.
     */
    public final void submitPin(final EditText passwordET, final AlertDialog dialog, View v) {
        if (!Var.toString(passwordET.getText(), "").isEmpty()) {
            session.retrieve("prop:app:merchantid");
            Device.getDeviceUUID(this);
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
                dialog.dismiss();
            }

            // An SC transfer to the phone's member with the typed PIN, sent and answered as TransferActivity's.
            SCTIMessage scti = new SCTIMessage(session.retrieve("prop:app:merchantid"), passwordET.getText().toString(), session.retrieve("prop:app:token"));
            scti.setAdditional_dataValue(SCTIMessage.ADD_IDMEMBER, phone);
            // The int amount goes out as a plain decimal string, for example 25000 becomes
            // "25000".
            scti.setAdditional_dataValue(SCTIMessage.ADD_NOMINAL, String.valueOf(nominal));
            scti.setAdditional_dataValue(SCTIMessage.ADD_KETERANGAN, note);
            Device.getAddressLocation(this);
            scti.setAdditional_dataValue(SCTIMessage.ADD_ADDRESS, Device.getLogDevice(this));
            // The transfer goes to the TO_MP_ALT target as an encrypted, credentialed JSON POST
            // with an empty path.
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setIs_credential(true);
            composer.setIs_encrypted(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override public void preProcess() { }
                @Override public void backgroundProcess(long progress, long size, boolean done) { }
                @Override public void afterProcess(BaseMessage response) {
                    SCTIMessage reply = new SCTIMessage(response);
                    // Dismissed before the branch so the spinner closes on both success and
                    // failure.
                    progressDialog.dismiss();
                    if (reply.isOK()) {
                        // Must happen before the launch, because PaymentSuccessActivity reads
                        // prop:app:balance from the session in its onCreate.
                        session.store("prop:app:balance", reply.getValueFromIncludes("balance"));
                        Affinity.launch(PayPhoneActivity.this, PaymentSuccessActivity.class, PaymentSuccessActivity.getBundle(nominal, note));
                        // Set before finish so the activity that started this screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Affinity.info(PayPhoneActivity.this, false, reply.getMessageDescription());
                    }
                }
            });
            MessageSender sender = new MessageSender(this, composer);
            sender.setRequestMessage(scti);
            sender.execute();

            dialog.dismiss();

        } else {
            if (Var.toString(passwordET.getText(), "").matches("")) {
                Affinity.info(PayPhoneActivity.this, false, "Kolom PIN tidak boleh kosong!");
            } else {
                Affinity.info(PayPhoneActivity.this, false, "PIN yg Anda masukkan salah!");
                passwordET.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int vId = view.getId();
        if (vId == R.id.btn_payment) {
            View passwordLayout = getLayoutInflater().inflate(R.layout.widget_input_pin_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PayPhoneActivity.this);
            dialogBuilder.setView(passwordLayout);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // The buttons and the field are looked up after show(), once the dialog has installed
            // the inflated layout.
            final Button submitButton = dialog.findViewById(R.id.button_ok);
            Button cancelButton = dialog.findViewById(R.id.button_cancel);
            final EditText passwordET = dialog.findViewById(R.id.password_field);

            // Passing the dialog lets submitPin dismiss it after sending.
            submitButton.setOnClickListener((btn) -> submitPin(passwordET, dialog, btn));

            cancelButton.setOnClickListener((btn) -> dialog.dismiss());
        }
    }

}
