/*
 * Shows a screen where the user enters a cashback amount and a PIN, sends them to the server and
 * then returns to the bottom-navigation home screen. onCreate reads the isCashback extra and uses
 * it to prefill the amount. onClick checks both inputs and only then calls requestCashback.
 * requestCashback builds an encrypted JSON POST and sends it through MessageSender. Its
 * afterProcess shows the server's description in a dialog, and both dialog callbacks leave through
 * returnHome and openHomeScreen.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.CashbackMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.common.Var;

public class CashbackActivity extends BaseActivity {

    /**
     * The amount is read through getValue rather than the raw text, and that value is what gets
     * checked and sent.
     */
    public NominalEditText nominalInput;
    public EditText pinInput;
    /**
     * Integer from the isCashback extra. It stays 0 when the activity starts without extras and is
     * only used to prefill the amount field.
     */
    public int cashbackFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSession baseSession = new AppSession(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cashbackFlag = bundle.getInt("isCashback");
        }

        // Debug message; the result is not used
        new StringBuilder().append("onCreate: ").append(cashbackFlag);
        pinInput = findViewById(R.id.input_pin);
        nominalInput = findViewById(R.id.input_nominal);


        findViewById(R.id.btn_inquiry).setOnClickListener(this);
        // Prefills the amount with the text form of cashbackFlag, so a launch without extras
        // starts the field from 0.
        nominalInput.setText(Var.toString(cashbackFlag,""));

    }


    /**
     * Static entry point that both result-dialog callbacks use to leave this screen.
     */
    public static void returnHome(CashbackActivity activity){
        activity.openHomeScreen();
    }


    /**
     * Passes BottomNavigationActivity to Affinity.purge, with FromReservation set to "0" as its
     * only argument.
     */
    private void openHomeScreen() {
        Bundle arguments = new Bundle();
        arguments.putString("FromReservation", "0");
        Affinity.purge(this, BottomNavigationActivity.class, arguments);
    }

    /**
     * The merchant id and token are read from the app session at call time. The amount goes into
     * additional-data slot 0 instead of the constructor.
     */
    public final void requestCashback(String nominal,String pin){
        BaseSession baseSession = new AppSession(this);
        MPMessage requestMessage = new CashbackMessage(
                baseSession.retrieve("prop:app:merchantid"),
                pin,
                baseSession.retrieve("prop:app:token"),
                "SCKOM"
        );
        requestMessage.setAdditional_dataValue(0,nominal);
        // Sends on the TO_MP_ALT channel as an encrypted, credentialed JSON POST and shows a
        // progress indicator.
        MessageComposer requestMessageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
        requestMessageComposer.setRequest_method("POST");
        requestMessageComposer.setData_type(MessageComposer.FORMAT_JSON);
        requestMessageComposer.setIs_credential(true);
        requestMessageComposer.setIs_encrypted(true);
        requestMessageComposer.setIs_show_progress(true);
        requestMessageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                CashbackMessage wrapper = new CashbackMessage(message);
                // Success shows the dialog with code 1 and any other outcome uses -1. Either
                // dialog callback returns home, so the screen closes whichever way the dialog
                // ends.
                if (wrapper.isOK()) {
                    Affinity.info(CashbackActivity.this, 1, getString(R.string.title_confirm), wrapper.getMessageDescription(), this::onInfoConfirmed);
                } else {
                    Affinity.info(CashbackActivity.this, -1, getString(R.string.title_confirm), wrapper.getMessageDescription(), this::onInfoDismissed);
                }
            }

            private void onInfoConfirmed(int code, Boolean is_checked) {
                    CashbackActivity.returnHome(CashbackActivity.this);
            }

            private void onInfoDismissed(int code, Boolean is_checked) {
                CashbackActivity.returnHome(CashbackActivity.this);
            }

        });

        MessageSender requestMessageSender = new MessageSender(CashbackActivity.this, requestMessageComposer);
        // The request message has to be attached before execute starts sending.
        requestMessageSender.setRequestMessage(requestMessage);
        requestMessageSender.execute();
    }


    @Override
    public void onClick(View v) {
        // The amount is checked before the PIN, so only the first missing field is reported. For
        // example, an amount of "0" with an empty PIN reports only the amount.
        if (v.getId() == R.id.btn_inquiry){
            String pin = pinInput.getText().toString();
            String nominal = nominalInput.getValue();

            if (nominal.equals("0") || nominal.isEmpty()){
                Affinity.info(this,false,getString(R.string.error_required_field,nominalInput.getHint()));
            }else {
                if (pin.isEmpty()){
                    Affinity.info(this,false,getString(R.string.error_required_field,pinInput.getHint()));
                }else {
                    requestCashback(nominal,pin);
                }
            }
        }else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cashback;
    }

    @Override
    public String getClassSimpleName() {
        return "Cashback";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }


}
