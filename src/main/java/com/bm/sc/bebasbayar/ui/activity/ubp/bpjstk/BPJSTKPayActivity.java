/*
 * Payment step for BPJS Ketenagakerjaan: it turns the participant and contribution slot lists from
 * its extras into string arrays. It then builds a '*'-separated summary and total and opens
 * PaymentActivity for confirmation under PAYMENT_ACTIVITY_INQUIRY_CODE. When that result comes
 * back OK, onActivityResult builds a BPJSMessage carrying the pay command, name, payment code,
 * amount and admin fee and sends it through MessageSender. The reply is shown in a StrukFragment
 * receipt or as an error message. peserta and iuran, filled in onCreate, are the state both steps
 * read.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.content.Intent;
import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.BPJSMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

public class BPJSTKPayActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the confirmation result.
     */
    public static final int PAYMENT_ACTIVITY_INQUIRY_CODE = 44809;
    /** The participant (name in slot 10, NIK in 9, payment code in 12) and the contribution (amount 18, admin 19). */
    public String[] peserta, iuran;

    /**
     * Confirmed on the module's payment screen as the sibling bill screens are (its result carries the PIN when the
     * member pays with one); the payment (pay_bpjs) then shows its receipt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras an empty Bundle is used, so both arrays are empty and every slot lookup
        // returns its fallback.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        peserta = slots(extras.getStringArrayList("add:data:tag"));
        iuran = slots(extras.getStringArrayList("iuran:data:tag"));
        // Missing or unparsable values count as 0; for example, amount "100000" and admin "2500"
        // give a total of 102500 for the confirmation.
        double amount = Var.toDouble(Var.getIgnoreBound(iuran, BPJSMessage.ADD_TAGIHAN, "0"), 0), admin = Var.toDouble(Var.getIgnoreBound(iuran, BPJSMessage.ADD_ADMIN, "0"), 0);
        // Summary lines are joined with '*', the same separator that is replaced with newlines in
        // the server's receipt text.
        String struk = "BPJS KETENAGAKERJAAN*KODE BAYAR : " + Var.getIgnoreBound(peserta, BPJSMessage.ADD_KODE_BAYAR, "") + "*NAMA : " + Var.getIgnoreBound(peserta, BPJSMessage.ADD_CUSTOMER_NAME, "")
                + "*IURAN : " + Locales.money(amount) + "*ADMIN : " + Locales.money(admin) + "*TOTAL BAYAR : " + Locales.money(amount + admin);
        // Only the first creation opens the confirmation, so a recreated activity does not launch
        // a second one; the arrays are still rebuilt from the intent each time.
        if (savedInstanceState == null) {
            Bundle confirm = PaymentActivity.getInquiryBundle("BPJS Ketenagakerjaan", struk, amount + admin);
            confirm.putString(PaymentActivity.KEY_FULL_PRODUCT_NAME, "BPJS Ketenagakerjaan");
            confirm.putString(PaymentActivity.KEY_DATE, "");
            // The payment code, not the NIK, is shown as the customer ID on the confirmation
            // screen.
            confirm.putString(PaymentActivity.KEY_CUSTOMER_ID, Var.getIgnoreBound(peserta, BPJSMessage.ADD_KODE_BAYAR, ""));
            confirm.putString(PaymentActivity.KEY_STATUS, "");
            Affinity.listen(this, PaymentActivity.class, PAYMENT_ACTIVITY_INQUIRY_CODE, confirm);
        }
    }

    /** A message's additional data as text (its JSON numbers included). */
    private static String[] slots(ArrayList<?> list) {
        String[] out = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < out.length; i++) out[i] = Var.toString(list.get(i), "");
        return out;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to BaseActivity.
        if (requestCode != PAYMENT_ACTIVITY_INQUIRY_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode != RESULT_OK) {
            // Any non-OK result, such as backing out of confirmation, closes this screen without
            // paying.
            finish();
        } else {
            AppSession session = new AppSession(this);
            // A PIN returned by the confirmation screen takes priority; otherwise the merchant PIN
            // stored in AppSession is used.
            String pin = data != null && data.hasExtra("pin") ? data.getStringExtra("pin") : session.retrieve("prop:app:merchantpin");
            // Merchant ID, PIN, token and the participant NIK make up the message header.
            BPJSMessage message = new BPJSMessage(session.retrieve("prop:app:merchantid"), pin, session.retrieve("prop:app:token"),
                    Var.getIgnoreBound(peserta, BPJSMessage.ADD_NIK, ""), true);
            // The command slot selects the pay operation; the other slots are copied from the same
            // arrays that built the summary, so the amount paid matches the one confirmed.
            message.setAdditional_dataValue(BPJSMessage.ADD_CMD, BPJSMessage.CMD_BPJS_PAY);
            message.setAdditional_dataValue(BPJSMessage.ADD_CUSTOMER_NAME, Var.getIgnoreBound(peserta, BPJSMessage.ADD_CUSTOMER_NAME, ""));
            message.setAdditional_dataValue(BPJSMessage.ADD_KODE_BAYAR, Var.getIgnoreBound(peserta, BPJSMessage.ADD_KODE_BAYAR, ""));
            message.setAdditional_dataValue(BPJSMessage.ADD_TAGIHAN, Var.getIgnoreBound(iuran, BPJSMessage.ADD_TAGIHAN, ""));
            message.setAdditional_dataValue(BPJSMessage.ADD_ADMIN, Var.getIgnoreBound(iuran, BPJSMessage.ADD_ADMIN, ""));
            // The request goes as a POST in JSON to the TO_MP target, with the credential,
            // encryption and progress flags set.
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setIs_credential(true);
            composer.setIs_encrypted(true);
            composer.setIs_show_progress(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override public void preProcess() { }
                @Override public void backgroundProcess(long progress, long size, boolean done) { }
                // The raw response is wrapped as a BPJSMessage; on success the receipt shows
                // reference "reff_id" and the receipt text with '*' turned into line breaks.
                @Override public void afterProcess(BaseMessage response) {
                    BPJSMessage reply = new BPJSMessage(response);
                    if (reply.isOK()) {
                        StrukFragment struk = new StrukFragment();
                        struk.setArguments(struk.setupDefaultBundle("BPJS Ketenagakerjaan", reply.getValueFromIncludes("reff_id"), reply.getStruks().replace("*", "\n"), "", 1));
                        struk.show(getSupportFragmentManager(), "CetakUlang");
                    } else {
                        Affinity.info(BPJSTKPayActivity.this, false, reply.getMessageDescription());
                    }
                }
            });
            // The sender runs the composed request for this message, and the reply arrives in
            // afterProcess above.
            MessageSender sender = new MessageSender(this, composer);
            sender.setRequestMessage(message);
            sender.execute();
        }
    }

    /**
     * Uses the same extra keys that onCreate reads.
     */
    public static Bundle composeBundle(ArrayList<String> additionaldatas, ArrayList<String> datas) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("add:data:tag", additionaldatas);
        bundle.putStringArrayList("iuran:data:tag", datas);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_payment;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }
}
