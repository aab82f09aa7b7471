/*
 * Shows a payment-success receipt for a QRIS transaction and fills it from a server lookup.
 * onCreate calls initUI, which hides the pay button, shows the print button, binds the views and
 * starts a GET to merchant/listQris keyed by the id_transaksi intent extra. When an OK response
 * arrives, afterProcess copies the first returned record into the public fields and writes them
 * into the receipt views. A dash replaces any empty value. The static accessors at the end read or
 * replace those fields from outside the instance.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CustomeEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomeActivity extends BaseActivity  {

    public TextView successMsgView;


    /**
     * Receipt details copied from the first listQris record. They stay null until an OK, non-empty
     * response is handled or a static setter assigns them.
     */
    public String acquirerId;
    public String terminalId;
    public String merchantPan;
    public String customerPan;
    public String terminalLocation;
    public TextView qrBalanceView;
    public TextView qrPayView;
    public TextView qrDestView;
    public String transactionDateTime;
    public String receiptNumber;
    public String callCenter;
    public View qrBuyView;
    public String merchantName;
    public String outletId;

    /**
     * Most lookups here only bind local variables. The fields that afterProcess writes into are
     * qrBalanceView, qrPayView, qrDestView, successMsgView and qrBuyView.
     */
    private void initUI() {

        ((Button) findViewById(R.id.btn_pay)).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btn_print)).setVisibility(View.VISIBLE);
        TextView successTitle = findViewById(R.id.success_title);
        successMsgView = findViewById(R.id.success_msg);
        TextView merchantTujuanLabel = findViewById(R.id.merchant_tujuan_label);
        TextView merchantTujuan = findViewById(R.id.merchant_tujuan);
        TextView merchantTujuanSub = findViewById(R.id.merchant_tujuan_sub);
        ImageView merchantImg = findViewById(R.id.merchant_img);
        LinearLayout successPoinLayout = findViewById(R.id.success_poin_layout);
        TextView successPoinMsg = findViewById(R.id.success_poin_msg);
        EditText etFee = findViewById(R.id.et_fee);
        FrameLayout fl = findViewById(R.id.qr_details);
        FrameLayout flPersen = findViewById(R.id.qr_details_persen);
        TextView tipMessage = findViewById(R.id.tv_info_tip);
        TextView nominalCurr = findViewById(R.id.nominal_cur);
        RelativeLayout rlInfoTip = findViewById(R.id.rl_info_tip);
        RelativeLayout rlInfoTipQr = findViewById(R.id.rl_info_tip_qr);
        RelativeLayout rlInfoTipQrPersen = findViewById(R.id.rl_info_tip_qr_persen);
        TextView tvFeeDetail = findViewById(R.id.tv_fee_detail);
        TextView tvFeePersen = findViewById(R.id.tv_fee_persen);
        qrBalanceView = findViewById(R.id.qr_balance);
        qrPayView = findViewById(R.id.qr_pay);
        qrDestView = findViewById(R.id.qr_tujuan);


        loadQrisMerchants();
        // Component qr_buy
        qrBuyView = View.inflate(this,R.layout.component_qr_buy, findViewById(R.id.qr_details_persen));



    }

    /**
     * Issues an unencrypted, form-encoded GET to the API with a progress indicator. All results
     * are applied in the afterProcess callback, and nothing on the screen changes when the
     * response is not OK.
     */
    public final void loadQrisMerchants() {
        MessageComposer requestMessageComposer = new MessageComposer(MessageComposer.TO_API,"merchant/listQris");
        requestMessageComposer.setRequest_method("GET");
        requestMessageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        requestMessageComposer.setIs_show_progress(true);
        requestMessageComposer.setIs_encrypted(false);
        // The transaction id comes from the id_transaksi extra, passed through Var.toString with
        // an empty default.
        requestMessageComposer.addMessage("idTrx",Var.toString(getIntent().getStringExtra("id_transaksi"),""));
        requestMessageComposer.addMessage("via","YOUR_VIA_CODE");
        requestMessageComposer.addMessage("app_id","YOUR_APP_ID");
        requestMessageComposer.addMessage("appid","YOUR_APPID");

        // Along with the ids, the request sends the device UUID and the version code and name as
        // form fields.
        requestMessageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        requestMessageComposer.addMessage("version_code",291);
        requestMessageComposer.addMessage("version_name","2.0.6");

        requestMessageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                // An unsuccessful response skips the whole block, which leaves the fields and
                // views as they were.
                APIMessageWrapper wrapper = new APIMessageWrapper(message);
                if (wrapper.isOK()){
                    ArrayList tempList = Var.toArrayList(message.getItem("data"));
                    ArrayList<CustomeEntity> customeItemList = new ArrayList<>();
                    CustomeEntity customeEntity = null;
                    // Each item of the data list is cast to a HashMap and mapped by key into a
                    // CustomeEntity. acqName becomes the acquirer id, cpan the customer PAN, mpan
                    // the merchant PAN, timeRequest the date-time, totalBayar the total paid,
                    // sisaSaldo the remaining balance and namaMerchant the merchant name.
                    for (Object obj : tempList){
                        HashMap hm = (HashMap) obj;
                        customeEntity = new CustomeEntity();
                        customeEntity.setAcquirer_id(Var.toString(hm.get("acqName"),""));
                        customeEntity.setCustomer_pan(Var.toString(hm.get("cpan"),""));
                        customeEntity.setIdOutlet(Var.toString(hm.get("idOutlet"),""));

                        customeEntity.setTerminal_id(Var.toString(hm.get("terminalId"),""));
                        customeEntity.setMerchant_pan(Var.toString(hm.get("mpan"),""));
                        customeEntity.setTerminal_location(Var.toString(hm.get("terminalLocation"),""));
                        customeEntity.setTransaction_datetime(Var.toString(hm.get("timeRequest"),""));
                        customeEntity.setReceipt_number(Var.toString(hm.get("receiptNumber"),""));
                        customeEntity.setTotBayar(Var.toString(hm.get("totalBayar"),""));
                        customeEntity.setSisaSaldo(Var.toString(hm.get("sisaSaldo"),""));
                        customeEntity.setMerchantName(Var.toString(hm.get("namaMerchant"),""));
                        customeItemList.add(customeEntity);
                    }

                    // With an empty list, the fields stay null and the receipt views keep their
                    // layout defaults.
                    if (customeItemList.isEmpty()) {
                        return;
                    }
                    // Only the first record is used, even when the response holds several.
                    acquirerId = customeItemList.get(0).getAcquirer_id();
                    terminalId = customeItemList.get(0).getTerminal_id();
                    merchantPan = customeItemList.get(0).getMerchant_pan();
                    customerPan = customeItemList.get(0).getCustomer_pan();
                    outletId = customeItemList.get(0).getIdOutlet();
                    terminalLocation = customeItemList.get(0).getTerminal_location();
                    receiptNumber = customeItemList.get(0).getReceipt_number();
                    transactionDateTime = customeItemList.get(0).getTransaction_datetime();
                    String totBayar = customeItemList.get(0).getTotBayar();
                    merchantName = customeItemList.get(0).getMerchantName();
                    String minSaldo = customeItemList.get(0).getSisaSaldo();


                    // callCenter is always reset to empty here, whatever value a setter gave it
                    // before.
                    callCenter = "";

                    // The success sentence is built around merchantName, which is already copied
                    // from the first record at this point.
                    successMsgView.setText("Transaksi pembayaran "+merchantName+" telah sukses");


                    // Debug message; the result is not used
                    new StringBuilder().append("afterProcess: ").append(outletId);

                    // Each receipt line follows the same pattern: an empty value shows "-" and
                    // anything else shows the value. For example, an empty terminalId gives "-" in
                    // info_terminal_id.
                    if (acquirerId.isEmpty() && acquirerId.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_acq_name)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_acq_name)).setText(acquirerId);
                    }

                    if (terminalId.isEmpty() && terminalId.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_terminal_id)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_terminal_id)).setText(terminalId);
                    }

                    if (merchantPan.isEmpty() && merchantPan.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_merchant_pan)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_merchant_pan)).setText(merchantPan);
                    }

                    if (customerPan.isEmpty() && customerPan.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_customer_pan)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_customer_pan)).setText(customerPan);
                    }

                    if (terminalLocation.isEmpty() && terminalLocation.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_terminal_location)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_terminal_location)).setText(terminalLocation);
                    }

                    if (receiptNumber.isEmpty() && receiptNumber.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_receipt_number)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_receipt_number)).setText(receiptNumber);
                    }

                    // outletId, taken from idOutlet, is shown in the info_source_of_fund view.
                    if (outletId.isEmpty() && outletId.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_source_of_fund)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_source_of_fund)).setText(outletId);
                    }

                    if (transactionDateTime.isEmpty() && transactionDateTime.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_trans_date_time)).setText("-");
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_trans_date_time)).setText(transactionDateTime);
                    }

                    // Both branches show the call_center string resource, so the contents of
                    // callCenter never reach this view.
                    if (callCenter.isEmpty() && callCenter.equals("")){
                        ((TextView) qrBuyView.findViewById(R.id.info_call_center)).setText(getString(R.string.call_center));
                    }else {
                        ((TextView) qrBuyView.findViewById(R.id.info_call_center)).setText(getString(R.string.call_center));
                    }


                    // The total paid and the remaining balance are formatted with Locales.money
                    // from the raw strings. The destination view shows the merchant name as it is.
                    qrPayView.setText(Locales.money(totBayar));
                    qrBalanceView.setText(Locales.money(minSaldo));
                    qrDestView.setText(merchantName);
                }
            }
        });

        // No request message is attached here, so the request carries only the form fields added
        // to the composer.
        MessageSender requestMessageSender = new MessageSender(CustomeActivity.this, requestMessageComposer);
        requestMessageSender.execute();

    }

    /**
     * initUI needs the layout already set, so it runs after the superclass onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       initUI();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_custome;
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
     * These static accessors read the fields directly, so they return null until a response has
     * filled them.
     */
    public static String getMerchantPan(CustomeActivity customeActivity) {
        return customeActivity.merchantPan;
    }

    public static String getAcquirerId(CustomeActivity customeActivity) {
        return customeActivity.acquirerId;
    }

    public static String getTerminalId(CustomeActivity customeActivity) {
        return customeActivity.terminalId;
    }

    public static String getCustomerPan(CustomeActivity customeActivity) {
        return customeActivity.customerPan;
    }

    public static String getTerminalLocation(CustomeActivity customeActivity) {
        return customeActivity.terminalLocation;
    }

    public static String getReceiptNumber(CustomeActivity customeActivity) {
        return customeActivity.receiptNumber;
    }

    public static String getTransactionDateTime(CustomeActivity customeActivity) {
        return customeActivity.transactionDateTime;
    }

    public static String getCallCenter(CustomeActivity customeActivity) {
        return customeActivity.callCenter;
    }

    /**
     * The static setters change only the field. Views already filled by afterProcess keep their
     * old text until another response is handled.
     */
    public static void setAcquirerId(CustomeActivity customeActivity,String acquirerId) {
        customeActivity.acquirerId = acquirerId;
    }

    public static void setTerminalId(CustomeActivity customeActivity,String terminalId) {
        customeActivity.terminalId = terminalId;
    }

    public static void setMerchantPan(CustomeActivity customeActivity,String merchantPan) {
        customeActivity.merchantPan = merchantPan;
    }

    public static void setCustomerPan(CustomeActivity customeActivity,String customerPan) {
        customeActivity.customerPan = customerPan;
    }

    public static void setMerchantName(CustomeActivity customeActivity,String merchantName) {
        customeActivity.merchantName = merchantName;
    }

    public static void setTerminalLocation(CustomeActivity customeActivity,String terminalLocation) {
        customeActivity.terminalLocation = terminalLocation;
    }

    public static void setReceiptNumber(CustomeActivity customeActivity,String receiptNumber) {
        customeActivity.receiptNumber = receiptNumber;
    }

    public static void setTransactionDateTime(CustomeActivity customeActivity,String transactionDateTime) {
        customeActivity.transactionDateTime = transactionDateTime;
    }

    public static void setCallCenter(CustomeActivity customeActivity,String callCenter) {
        customeActivity.callCenter = callCenter;
    }

    /**
     * Returns the bound view as it is, or null if initUI has not run yet.
     */
    public static TextView getQrBalanceView(CustomeActivity customeActivity) {return customeActivity.qrBalanceView;}

    public static TextView getQrPayView(CustomeActivity customeActivity) {return customeActivity.qrPayView;}

    public static TextView getQrDestView(CustomeActivity customeActivity) {return customeActivity.qrDestView;}

    public static TextView getSuccessMsgView(CustomeActivity customeActivity) {return customeActivity.successMsgView;}

    /**
     * Returns the qr_details_persen frame that the info_ lookups use, not a separate inflated
     * child.
     */
    public static View getQrBuyView(CustomeActivity customeActivity) {return customeActivity.qrBuyView;}

    /**
     * Reads merchantName, which the success message and destination view also use.
     */
    public static String getMerchantName2(CustomeActivity customeActivity) {return customeActivity.merchantName;}

    public static String getOutletId(CustomeActivity customeActivity) {return customeActivity.outletId;}

    /**
     * Like the other setters, this updates only the field, so info_source_of_fund keeps its
     * current text.
     */
    public static void setOutletId(CustomeActivity customeActivity,String outletId) {customeActivity.outletId = outletId;}

}
