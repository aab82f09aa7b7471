/*
 * Runs a donation payment screen: onCreate reads the stored balance, chooses between an
 * insufficient-balance notice and the action buttons, and binds the nominal field. A click on the
 * inquiry button checks the typed amount against that balance and asks for confirmation. Accepting
 * calls sendPayment, which posts the form to the API and, in its callback, records the transaction
 * id and success flag, refreshes merchant info and can show the receipt. onCreate must run before
 * onClick or resetForm, because both read nominalInput and balance.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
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
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.message.mp.ZakatMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

/**
 * Most of the adapter and option-list callbacks are empty; onOptionChoosen3 and onCopyVoucherCode
 * are the ones that act.
 */
public class GdPeduliActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    /**
     * Sent as product_code in every payment request built by sendPayment.
     */
    protected static final String ID_PRODUK = "SCGUSDUR";
    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow.
     */
    public boolean attached = false;
    public NominalEditText nominalInput;
    public EditText productField;
    public String note;
    public String referenceId;
    /**
     * Captured from nominalInput.getValue() when the inquiry button is clicked, then sent as the
     * amount field.
     */
    public String nominalAmount;
    /**
     * Read from the session in onCreate and parsed with Double.parseDouble in onClick, so a
     * non-numeric value there throws NumberFormatException.
     */
    public String balance;
    public AppSession balanceSession;
    /**
     * Both fields are written only by the payment callback, through setIdTransaksi and setSuccess.
     */
    public String idTransaksi;
    public boolean success;

    /**
     * Sends an unencrypted, form-encoded POST to transaction/payment and shows progress;
     * show_receipt_auto is unboxed inside the callback, so passing null throws
     * NullPointerException when the response arrives.
     */
    public final void sendPayment(final Boolean show_receipt_auto) {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "transaction/payment");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setIs_encrypted(false);
        mc.setIs_show_progress(true);
        mc.addMessage("app_id", "SPEEDCASH");
        mc.addMessage("product_code", ID_PRODUK);
        mc.addMessage("reference_id", referenceId);
        // Only the merchant id gets an empty-string default; the pin and token values go in
        // exactly as the session returns them.
        mc.addMessage("merchant_id", Var.toString(appSession.retrieve("prop:app:merchantid"), ""));
        // A new ConfigSession is created on each call to read the search id.
        mc.addMessage("search_id", new ConfigSession(this).retrieve("prop:conf:app:master:id"));
        mc.addMessage("pin", appSession.retrieve("prop:app:merchantpin"));
        mc.addMessage("note", note);
        mc.addMessage("amount", nominalAmount);
        mc.addMessage("token", appSession.retrieve("prop:app:token"));
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.addMessage("appid", "lorneto");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", Integer.valueOf(291));
        mc.addMessage("version_name", "2.0.6");
        // The request is handled only in afterProcess; preProcess and backgroundProcess do
        // nothing.
        mc.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long max, boolean isDownload) {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper amw = new APIMessageWrapper(baseMessage);
                if (amw.isOK()) {
                    String idtrx = "", struk = "";
                    // Each record overwrites the previous values, so the last record wins; with no
                    // records, idtrx and struk stay empty strings.
                    for (HashMap<String, Object> rec : amw.getData()) {
                        idtrx = Var.toString(rec.get("id_transaksi"), "");
                        struk = Var.toString(rec.get("struks"), "");
                    }
                    setIdTransaksi(idtrx);
                    setSuccess(true);
                    // The form is cleared only when the receipt will be shown automatically;
                    // otherwise the entered nominal stays in the field.
                    if (show_receipt_auto) {
                        resetForm(false);
                    }
                    refreshMerchantInfo(GdPeduliActivity.this);
                    new ReportingMessage(baseMessage);
                    if (show_receipt_auto) {
                        StrukFragment sf = new StrukFragment();
                        // Each "*" in the receipt becomes a line break for display, and the raw
                        // string is passed alongside it, e.g. "A*B" is displayed as two lines "A"
                        // and "B".
                        sf.setArguments(sf.setupDefaultBundle(getTitle(), getIdTransaksi(), struk.replace("*", "\n"), struk, 1));
                        sf.show(getSupportFragmentManager(), "CetakUlang");
                    }
                } else {
                    amw.getData();
                    // The failure text comes from the response's "rd" entry, or is empty if that
                    // entry is absent.
                    Affinity.info(GdPeduliActivity.this, false, Var.toString(amw.getMap().get("rd"), ""));
                    setSuccess(false);

                }

            }
        });
        new MessageSender(this, mc).execute();
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, VoucherEntity obj, int result) {
    }

    @Override
    public String getProductName() {
        return productField.getText().toString();
    }

    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productField);
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_inquiry) {
            // nominalAmount comes from getValue() for sending, while nominal keeps the displayed
            // text for the checks below.
            nominalAmount = nominalInput.getValue();
            final String nominal = nominalInput.getText().toString();
            final GdPeduliActivity me = this;
            // The empty and "0" checks run before the numeric comparison, so an empty field never
            // reaches Double.parseDouble.
            if (nominal.isEmpty()) {
                Affinity.info(this, false, "Mohon " + nominalInput.getHint());
            } else if (nominal.equals("0")) Affinity.info(this, false, "Donasi harus lebih besar dari nol");
            else if (Double.parseDouble(balance) < Double.parseDouble(nominal.replace(".",""))) {
                Affinity.info(this, false, "Donasi lebih besar dari saldo");

            } else {
                // The lambda forwards the dialog's answer to handlePickContactPermission.
                Affinity.confirm(this, getString(R.string.title_confirm), "Apakah Anda yakin Membayar Gusdurian Peduli Sebesar Rp." + nominalInput.getText(), (i, yes) -> me.handlePickContactPermission(i, yes));
            }
        } else {
            // Clicks on any view other than the inquiry button go to the superclass handler.
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs before any view lookup or session read below.
        super.onCreate(savedInstanceState);
        this.balanceSession = new AppSession(this);
        balance = balanceSession.retrieve("prop:app:balance");
        // A balance of "0" or "" shows the insufficient-balance notice and hides the button
        // container; any other value does the reverse.
        if (balance.equals("0") || balance.isEmpty()) {
            this.balance_insufficient_container.setVisibility(View.VISIBLE);
            this.findViewById(R.id.buttons_container).setVisibility(View.GONE);
        } else {
            this.balance_insufficient_container.setVisibility(View.GONE);
            this.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        MessageParser.getProvinces(dataSession.retrieve("prop:temp:province"));
        // Bound here, so onClick and resetForm depend on onCreate having run first.
        this.nominalInput = (NominalEditText) findViewById(R.id.input_nominal);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Hides the favourite and search items from the inflated main menu.
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 sender, int resultCode, ProdukListEntity obj) {
        String code = obj.getCode();
        String name = obj.getName();
        // Only a HISTORY_REQUEST_CODE result is applied, storing the code and name as the product
        // field's tag; other result codes change nothing.
        if (resultCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(productField, code, name);

        }
    }

    @Override
    public MPMessage onTransactionDone(boolean isNewRecord, BaseMessage bm) {
        this.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        ZakatMessage result = new ZakatMessage(bm);
        result.isOK();
        return result;
    }

    @Override
    public void onTransactionPrepare(boolean fromPlugin) {
        this.findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (fromPlugin) this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    @Override
    public void resetForm(boolean resetPhoneNumber) {
        // Clears the nominal and makes the field editable again.
        nominalInput.clearText();
        WidgetHelper.setReadonly(nominalInput, false, true);
    }

    @Override
    public String getClassSimpleName() {
        return "zakat";
    }

    public String getIdTransaksi() {
        return idTransaksi;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_zakat_24dp;
    }

    @Override
    public BaseMessage getTransactionMessage(boolean fromPlugin) {
        // Returns no message; this screen's request is built in sendPayment.
        return null;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_gd_peduli;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:zakat";
    }

    @Override
    public boolean isEnabledVoucher() {
        return false;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void onCopyVoucherCode(int position, String kodeVoucher) {
        // Stores the copied code in the inherited kodeVoucher field; position is not used.
        this.kodeVoucher = kodeVoucher;

    }

    @Override
    public void onOptionChoosen(OptionListFragment arg0, int arg1, ProdukListEntity arg2) {
    }

    @Override
    public void onShowcaseFinished() {
    }

    @Override
    public void optionChoosen(OptionListFragment1 sender, int resultCode, ProdukListEntity obj) {


    }

    @Override
    public void optionChoosen1(OptionListFragment2 sender, int resultCode, ProdukListEntity obj) {
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    public void setIdTransaksi(String idTransaksi) {
        this.idTransaksi = idTransaksi;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String transactionNominalLabel() {
        return "Jumlah Donasi";
    }

    // Pays only when the confirmation dialog was accepted
    private void handlePickContactPermission(int val, Boolean args) {
        if (args) {
            sendPayment(Boolean.TRUE);
        }
    }

    /**
     * Static so the anonymous callback can pass GdPeduliActivity.this and run updateMerchantInfo
     * on that activity.
     */
    public static void refreshMerchantInfo(GdPeduliActivity context) {
        context.updateMerchantInfo();
    }

}
