/*
 * Sends a payment or inquiry for one dashboard item and routes the server's reply to receipt
 * dialogs, invoice screens or error dialogs. submitAsapDefaultPayment stores the item and its
 * nominalUp, checks the stored balance, then calls doTransaction. doTransaction builds the request
 * through getTransactionMessage, configures a MessageComposer and sends it with MessageSender. Its
 * reply handler first runs onTransactionDone and then branches on success, error code or pending
 * state. submitAsapGeneratePayment sends an AsapMessage for a billing id and routes the reply the
 * same way. The handlers share lastMessage, discountValue, totalAmount and voucherCode, and store
 * the balance in the session.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.AsapMessage;
import com.bm.sc.bebasbayar.message.mp.PulsaGameMessage;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.activity.NewInvoiceActivity;
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

/**
 * Most public hooks return fixed defaults (false, 0, null or "") or do nothing, and the reply
 * handlers consult them. For example, overridePaymentActivity returning true sends every OK reply
 * into the receipt-building branch, and getProductName returning "" makes the reply's
 * biller_product_code the displayed product name.
 */
public class AsapTransaction {

    /**
     * Session used for merchant id, pin, token, handphone and balance under the prop:app:* keys.
     * updateBalance recreates it from the activity if it is null.
     */
    private BaseSession session;
    /**
     * Sent as the jenis_struk include only when not null. It starts null, so the first request has
     * no jenis_struk. After each success it is set to "", so later requests send an empty
     * jenis_struk.
     */
    private String voucherCode;
    /**
     * Taken from the dashboard item in submitAsapDefaultPayment. It is sent as the "discount"
     * include truncated to int, so 1500.75 goes out as "1500". onTransactionDone also writes it to
     * the bundle's key:discount.
     */
    private double nominalUp;
    /**
     * Holds the reply as returned by onTransactionDone and is overwritten by every reply handler.
     */
    private MPMessage lastMessage;
    /**
     * Parsed from the reply's "discount" include with a default of 0, then put in the receipt
     * bundles and the invoice payment bundle.
     */
    private Double discountValue;
    /**
     * Every assignment in this class sets 0.0, before and after each successful payment. That is
     * the value handed to NewInvoiceActivity.getPaymentBundle.
     */
    private Double totalAmount = 0.0;
    private String extraFee;
    private String adminFee;
    /**
     * saveUserId sends its request only when this flag is true. Nothing in this class assigns it,
     * so it holds Java's default false.
     */
    private boolean isNonPulsa;
    /**
     * Must be set, as submitAsapDefaultPayment does, before getSelectedProductCode or
     * getTransactionMessage runs, because both dereference it.
     */
    private AsapItemDashboardEntity dashboardItem;
    /**
     * Weak, so this helper does not keep the activity alive. getActivity can therefore return null
     * after the activity is collected, and every UI call here goes through it.
     */
    private final WeakReference activityRef;
    /**
     * Static and shared: each new instance overwrites it. Instances act on their own activity
     * through the weak reference.
     */
    public static Activity currentActivity;

    /**
     * Stores the session, wraps the activity weakly and also publishes it in the static
     * currentActivity.
     */
    public AsapTransaction(Activity activity, AppSession appSession) {
        session=appSession;
        this.activityRef = new WeakReference(activity);
        currentActivity = activity;
    }

    /**
     * The result is the activity this instance was created with, or null once it is collected.
     */
    private Activity getActivity() {
        return (Activity) this.activityRef.get();
    }

    public String getKode_voucher() {
        return voucherCode;
    }


    public boolean isMainSubscriberId() {
        return false;
    }

    public boolean isEnabledVoucher() {
        return false;
    }

    /**
     * Runs from handleFailure after the insufficient-balance dialog closes. It delegates to
     * resetForm(false), which does nothing here.
     */
    public void afterTrxFailedSelectedCase() {
        // Handle when balance is not sufficient to perform transaction
        resetForm(false);
    }

    public void resetForm(boolean b) {
        //Default do nothing
    }


    public int getMainProductLogoResId() {
        return 0;
    }

    public String getWikiNameSpace() {
        return null;
    }


    public void optionChoosen(OptionListFragment1 optionListFragment, int i, ProdukListEntity produkListEntity) {
    }

    public void optionChoosen1(OptionListFragment2 optionListFragment2, int i, ProdukListEntity produkListEntity) {
    }

    /**
     * True here, so an OK reply is turned into a receipt or an inquiry bundle. With false, a
     * payment would only trigger saveUserId.
     */
    public boolean overridePaymentActivity() {
        return true;
    }

    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    public void onShowcaseFinished() {
    }

    public void onTransactionPrepare(boolean isPayment) {
    }

    public void onOptionChoosen(final OptionListFragment optionListFragment, int index, final ProdukListEntity produkListEntity) {
        //Default do nothing
    }

    /**
     * Builds the request, fills in the pin or token for payments, picks the transport from the
     * message type and sends it. The reply is handled in afterProcess, and an analytics event is
     * logged once execute returns. isPin is unboxed only when isPayment is true, so a null isPin
     * throws only for payments.
     */
    public void doTransaction(final boolean isPayment, final Button submitButton, Boolean isPin, String pinOrToken) {
        BaseMessage dataRequest = getTransactionMessage(isPayment);

        // A null message aborts before anything is sent and before the analytics event is logged.
        if (dataRequest == null)
            return;

        // Exactly one credential is filled: the pin when isPin is true, otherwise the stored app
        // token. The other is sent as an empty string.
        if (isPayment) {
            if (isPin) {
                dataRequest.setItem("pin", pinOrToken);
                dataRequest.setItem("token", "");
            } else {
                dataRequest.setItem("pin", "");
                dataRequest.setItem("token", session.retrieve("prop:app:token"));
            }
        }

        // An MPMessage needs no service path. Any other message is cast to APIMessage for its
        // path, so a BaseMessage of neither kind throws ClassCastException here.
        String services=dataRequest instanceof MPMessage? "" : ((APIMessage)dataRequest).getPath();
        // MP messages go to TO_MP_ALT as POST JSON with credentials and encryption on. API
        // messages go to TO_API as a form-encoded GET with both off. The progress indicator is
        // shown in both cases.
        MessageComposer composer = new MessageComposer(
                dataRequest instanceof MPMessage? MessageComposer.TO_MP_ALT : MessageComposer.TO_API,
                services);
        composer.setRequest_method(dataRequest instanceof MPMessage? "POST" : "GET");
        composer.setData_type(dataRequest instanceof MPMessage? MessageComposer.FORMAT_JSON : MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(dataRequest instanceof MPMessage);
        composer.setIs_encrypted(dataRequest instanceof MPMessage);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {

            // Used as the callback of the insufficient-balance dialog. A true data value opens
            // DepositActivity. Either way the failure hook runs, which resets the form.
            private void handleFailure(int buttonId, Boolean data) {
                if (data)
                    Affinity.launch(getActivity(), DepositActivity.class);

                afterTrxFailedSelectedCase();
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // onTransactionDone runs before any routing here. For an OK reply with a struk map
                // it has already shown a receipt dialog, so the payment receipt below is shown
                // only when there is no struk map.
                lastMessage = onTransactionDone(isPayment, baseMessage);

                // onTransactionDone here always returns a message, so this check only guards
                // against overriding versions that return null.
                if (lastMessage != null) {
                    // Three outcomes follow. An OK reply gets a receipt or inquiry. A non-empty
                    // response code that differs from reff_id is treated as an error. Anything
                    // else is treated as pending ("DALAM PROSES"). For example, code "51" with
                    // reff_id "123" is an error, while an empty code falls through to the pending
                    // branch.
                    if (lastMessage.isOK()) {
                        // Stores the reply's balance as a string under prop:app:balance so later
                        // balance checks see it.
                        if (lastMessage.isBalanceNeedUpdate()) {
                            updateBalance(String.valueOf(lastMessage.getBalance()));
                        }

                        if (overridePaymentActivity()) {
                            Bundle bundle = new Bundle();
                            // Each include is parsed with a default of 0, so a missing or
                            // non-numeric amount, admin or nominal_total becomes 0.0.
                            double totalRaw = Var.toDouble(lastMessage.getValueFromIncludes("amount"), 0);
                            double adminFee = Var.toDouble(lastMessage.getValueFromIncludes("admin"), 0);
                            double total = Var.toDouble(lastMessage.getValueFromIncludes("nominal_total"), 0);
                            String token = Var.toString(lastMessage.getBillerInfo("token"), "");

                            //cek discount value
                            discountValue = Var.toDouble(lastMessage.getValueFromIncludes("discount"), 0);

                            // The struk map is added only when it has entries. Its presence also
                            // decides below whether the receipt dialog is shown.
                            if (lastMessage.getStrukMap() != null && lastMessage.getStrukMap().size() > 0)
                                bundle.putSerializable("key:struk:map", lastMessage.getStrukMap());

                            if (!token.isEmpty()) {
                                bundle.putString("key:token", token);
                            }

                            bundle.putDouble("key:balance", lastMessage.getBalance());
                            bundle.putDouble("key:subtotal", totalRaw);
                            bundle.putDouble("key:admin", adminFee);
                            bundle.putDouble("key:discount", discountValue);
                            bundle.putDouble("key:nominal:total", total);
                            // The reply's biller_product_code wins when non-empty. Otherwise
                            // getProductName is used, which returns "" here.
                            bundle.putString("key:product:name", !lastMessage.getValueFromIncludes("biller_product_code").isEmpty() ? lastMessage.getValueFromIncludes("biller_product_code") : getProductName());
                            bundle.putString("key:date", lastMessage.getTransmission_datetime());
                            bundle.putString("key:customer:id", lastMessage.getValueFromIncludes("customer_id_1"));
                            bundle.putString("key:status", "SUKSES");
                            bundle.putString("key:cashback", Var.toString(lastMessage.getValueFromIncludes("cashback"), ""));

                            String productName="";
                            // Marks this bundle as non-pulsa, unlike the "1" set in
                            // onTransactionDone for the struk-map receipt.
                            bundle.putString("key:is:pulsa", "0");
                            bundle.putString("key:kode:voucher", voucherCode);

                            // The full product name comes from the biller info "productName". If
                            // that is empty it falls back to additional data field 22, so an empty
                            // biller name with field 22 "X" yields "X".
                            if (!Var.toString(lastMessage.getBillerInfo("productName"), "").isEmpty()) {
                                productName = Var.toString(lastMessage.getBillerInfo("productName"), "");

                            } else {
                                productName = Var.toString(lastMessage.getBillerInfo("productName"), "");

                                if (productName.isEmpty()) {
                                    productName = Var.toString(lastMessage.getValueFromAdditional_data(22), "");
                                }

                            }

                            bundle.putString("key:product:name:full", productName);

                            bundle.putString("key:voucher:qty", lastMessage.getValueFromIncludes("voucher_qty"));
                            bundle.putString("key:voucher:group", lastMessage.getValueFromIncludes("voucher_group"));

                            // A payment shows the receipt dialog, clears the voucher and
                            // totalAmount, and saves the customer id. An inquiry instead hands a
                            // bundle to PaymentActivity.
                            if (isPayment) {
                                StrukFragment strukFragment = new StrukFragment();
                                String produk = productName;
                                // Receipt text is normalised for display. "*" and <br>, <br/>, <br
                                // /> become newlines, and &nbsp;, <tt> and </tt> become spaces, so
                                // "A*B<br/>C" turns into three lines.
                                final String invoice = lastMessage.getStruks().replace("*", "\n").
                                        replaceAll("<br\\s?/?>", "\n").replace("&nbsp;", " ").replace("<tt>", " ").replace("</tt>", " ");
                                // The receipt gets the product name, reff_id, normalised text,
                                // discount info, additional data fields 0 and 1, product_code and
                                // isPulsa (false here).
                                Bundle args = strukFragment.setupDefaultBundle(produk, lastMessage.getValueFromIncludes("reff_id"),
                                        invoice, lastMessage.getDiscountInfo(), 1,lastMessage.getValueFromAdditional_data(0), lastMessage.getValueFromAdditional_data(1),lastMessage.getValueFromIncludes("product_code"), isPulsa());
                                strukFragment.setArguments(args);
                                if (lastMessage.getStrukMap() == null || lastMessage.getStrukMap().size() == 0)
                                    strukFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "CetakUlang");

                                // Sets the voucher to "" rather than null, so the next request
                                // still carries an empty jenis_struk include.
                                setKode_voucher("");
                                totalAmount = 0.0;

                                // Additional data field 0 holds the customer number that
                                // getTransactionMessage set from the handphone.
                                saveUserId(isNonPulsa, lastMessage.getValueFromAdditional_data(0));
                            } else {

                                // isEnabledVoucher is false here, so the else branch runs and
                                // passes the raw struk text. Either way the fee is extraFee plus
                                // adminFee, so "1000" and "2500" give 3500.0.
                                if (isEnabledVoucher()) {
                                    bundle.putAll(PaymentActivity.getInquiryBundle(productName, lastMessage.getStruks().replace("*", "\n").
                                            replaceAll("<br\\s?/?>", "\n").replace("&nbsp;", " ").replace("<tt>", " ").replace("</tt>", " "), Var.toDouble(extraFee, 0) + Var.toDouble(AsapTransaction.this.adminFee, 0), getSelectedProductCode()));
                                } else {
                                    bundle.putAll(PaymentActivity.getInquiryBundle(productName, lastMessage.getStruks(), Var.toDouble(extraFee, 0) + Var.toDouble(AsapTransaction.this.adminFee, 0)));

                                }
                                // Passes the combined bundle to Affinity.listen with
                                // PaymentActivity and request code 44809.
                                Affinity.listen(getActivity(), PaymentActivity.class, 44809, bundle);
                            }
                        } else {
                            // Without the receipt override, a successful payment only saves the
                            // customer id.
                            if (isPayment) {
                                saveUserId(isNonPulsa, lastMessage.getValueFromAdditional_data(0));
                            }
                        }

                    } else if (!lastMessage.getResponse_code().isEmpty() && !lastMessage.getResponse_code().equals(lastMessage.getValueFromIncludes("reff_id"))) {

                        // The insufficient-balance dialog uses the deposit icon and the reply's
                        // description. Its button result goes to handleFailure.
                        if (lastMessage.isBalanceInsufficient()) {
                            Affinity.info(getActivity(),
                                    R.drawable.bb_cash_deposit,
                                    getActivity().getString(R.string.error_balance_insufficient),
                                    getActivity().getString(R.string.info_deposit_endorsement, lastMessage.getMessageDescription()),
                                    (buttonId, data) -> handleFailure(buttonId, data)  );

                        } else if (lastMessage.isDuplicateTransaction(isPayment))
                            Affinity.info(getActivity(), false, lastMessage.getMessageDescription());

                            // Transfer limit exceeded: no dialog
                        else if ((getSelectedProductCode().equals("SCCOCIMB") || getSelectedProductCode().equals("SCCOTACIMB")) && lastMessage.isTransferLimitExceeded())
                            return;
                        else
                            Affinity.info(getActivity(), false, lastMessage.getMessageDescription());
                    } else {
                        // Pending branch: the same amounts as the success bundle, status "DALAM
                        // PROSES". The product name order is reversed, with getProductName
                        // preferred over biller_product_code.
                        if (lastMessage.isBalanceNeedUpdate()) {
                            updateBalance(String.valueOf(lastMessage.getBalance()));
                        }

                        Bundle bundle = new Bundle();

                        double totalRaw = Var.toDouble(lastMessage.getValueFromIncludes("amount"), 0);
                        double adminFee = Var.toDouble(lastMessage.getValueFromIncludes("admin"), 0);
                        double total = Var.toDouble(lastMessage.getValueFromIncludes("nominal_total"), 0);
                        //cek discount value
                        discountValue = Var.toDouble(lastMessage.getValueFromIncludes("discount"), 0);

                        if (lastMessage.getStrukMap() != null && lastMessage.getStrukMap().size() > 0)
                            bundle.putSerializable("key:struk:map", lastMessage.getStrukMap());

                        bundle.putDouble("key:balance", lastMessage.getBalance());
                        bundle.putDouble("key:subtotal", totalRaw);
                        bundle.putDouble("key:admin", adminFee);
                        bundle.putDouble("key:discount", discountValue);

                        bundle.putDouble("key:nominal:total", total);
                        bundle.putString("key:product:name", !getProductName().isEmpty() ? getProductName() : lastMessage.getValueFromIncludes("biller_product_code"));
                        bundle.putString("key:date", lastMessage.getTransmission_datetime());
                        bundle.putString("key:customer:id", lastMessage.getValueFromIncludes("customer_id_1"));
                        bundle.putString("key:status", "DALAM PROSES");
                        bundle.putString("key:cashback", Var.toString(lastMessage.getValueFromIncludes("cashback"), ""));

                        if (isPayment) {
                            saveUserId(isNonPulsa, lastMessage.getValueFromAdditional_data(0));
                            // The invoice total prefers nominal_total. When that is 0, amount is
                            // used instead. For example, nominal_total 0, amount 50000 and admin
                            // 2500 give 52500. Admin is added in both cases.
                            if (total > 0) {
                                bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", lastMessage.getStruks(), lastMessage.getValueFromIncludes("reff_id"), total + adminFee, discountValue,totalAmount));
                            } else {
                                bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", lastMessage.getStruks(), lastMessage.getValueFromIncludes("reff_id"), totalRaw + adminFee, discountValue,totalAmount));
                            }
                            // Opens NewInvoiceActivity through Affinity.listen with request code
                            // 44810, then clears the voucher and totalAmount.
                            Affinity.listen(getActivity(), NewInvoiceActivity.class, 44810, bundle);
                            setKode_voucher("");
                            totalAmount = 0.0;
                        } else {
                            // For these two product codes a pending inquiry shows nothing. Every
                            // other product shows the reply's description.
                            if (getSelectedProductCode().equals("SCCOCIMB") || getSelectedProductCode().equals("SCCOTACIMB")) {
                                //do nothing
                            } else {
                                Affinity.info(getActivity(), false, lastMessage.getMessageDescription());
                            }
                        }
                    }
                }
            }

            @Override
            public void preProcess() {
                //Default do nothing
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {
                //Default do nothing
            }
        });

        // The request goes out with the activity as context. The event below is logged regardless
        // of how the reply turns out.
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(dataRequest);
        sender.execute();

        // The event name is the stage prefix joined to the product code. For example, code "ABC"
        // logs "paymentABC" for a payment and "inquiryABC" otherwise.
        String productPulsa = Var.toString("inquiry" + getSelectedProductCode(), "");
        String productPayment = Var.toString("payment" + getSelectedProductCode(), "");
        FirebaseHelper.sendEvent(getActivity(), "transaction", isPayment ? productPayment : productPulsa);
    }

    /**
     * Builds a PulsaPaketanGameMessage from the stored merchant id, pin and token plus the
     * selected product code. Additional data fields 0, 109 and 1 carry the phone number, the
     * device log and "quick-payment". Its includes carry the customer id, the dashboard item's
     * denom, name and product id, and nominalUp as "discount". Requires dashboardItem to be set.
     */
    public BaseMessage getTransactionMessage(boolean isPayment) {
        MPMessage message;

        message = new PulsaPaketanGameMessage(session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"), getSelectedProductCode());

        // Field 0 is read back after the reply as the customer id passed to saveUserId and
        // StrukFragment.
        message.setAdditional_dataValue(0, getHandphoneNumber(session));
        Device.getAddressLocation(getActivity());
        message.setAdditional_dataValue(109, Device.getLogDevice(getActivity()));

        message.setAdditional_dataValue(1, "quick-payment");


        message.setIncludesValue("customer_id_1", getHandphoneNumber(session));
        message.setIncludesValue("customer_id_2", "");
        message.setIncludesValue("customer_id_3", "");
        message.setIncludesValue("amount", String.valueOf(dashboardItem.getDenom()));
        message.setIncludesValue("productName", dashboardItem.getNamaProduk());
        message.setIncludesValue("product_code", dashboardItem.getIdProduk());
        // The (int) cast truncates rather than rounds, so a nominalUp of 999.9 is sent as "999".
        message.setIncludesValue("discount", Var.toString((int)nominalUp,"0"));

        if (getKode_voucher() != null) {
            message.setIncludesValue("jenis_struk", getKode_voucher());
        }

        return message;
    }

    /**
     * Rewrites only a leading "62" to "0", so "628123" becomes "08123", and a number already
     * starting with "0" is returned unchanged.
     */
    private static String getHandphoneNumber(BaseSession s) {
        String handphoneNum = s.retrieve("prop:app:handphone");
        if (handphoneNum.startsWith("62"))
            handphoneNum = "0" + handphoneNum.substring(2);
        return handphoneNum;

    }

    public String getProductName(){
        return "";
    }

    /**
     * Throws NullPointerException if no dashboard item has been set yet, which also affects
     * getTransactionMessage, saveUserId and the reply routing that compares codes.
     */
    public String getSelectedProductCode() {
        return dashboardItem.getIdProduk();
    }

    /**
     * False here, so saveUserId sends isPulsa 0 and StrukFragment receives false.
     */
    private boolean isPulsa() {
        return false;
    }

    /**
     * Wraps the raw reply in a PulsaGameMessage and always returns it. For an OK reply with a
     * struk map it shows a receipt dialog, clears the voucher and totalAmount, and requests a
     * fresh dashboard list. For an OK reply without a map it writes the struk text into the
     * pulsa_invoice view. A failed reply is returned unchanged for the caller to route.
     */
    public MPMessage onTransactionDone(final boolean isPayment, BaseMessage baseMessage) {
        PulsaGameMessage message = new PulsaGameMessage(baseMessage);

        if (message.isOK()) {
            if (message.getStrukMap() != null && message.getStrukMap().size() > 0) {
                double totalRaw = Var.toDouble(message.getValueFromIncludes("amount"), 0);
                double adminFee = Var.toDouble(message.getValueFromIncludes("admin"), 0);
                double cashback = Var.toDouble(message.getValueFromIncludes("cashback"), 0);
                String productName = Var.toString(message.getBillerInfo("productName"), "");

                Bundle bundle = new Bundle();

                if (message.getStrukMap() != null && message.getStrukMap().size() > 0)
                    bundle.putSerializable("key:struk:map", message.getStrukMap());

                bundle.putDouble("key:balance", Var.toDouble(message.getValueFromIncludes("balance"), 0));
                bundle.putDouble("key:subtotal", totalRaw);
                bundle.putDouble("key:admin", adminFee);
                // Uses this instance's nominalUp instead of the reply's discount include.
                bundle.putDouble("key:discount", nominalUp );
                bundle.putString("key:transaction:label", "TOTAL BAYAR");
                bundle.putString("key:date", message.getTransmission_datetime());
                bundle.putString("key:customer:id", message.getValueFromIncludes("customer_id_1"));
                bundle.putString("key:status", "SUKSES");
                bundle.putString("key:is:pulsa", "1");
                // The serial number comes from additional data field 4 of the reply.
                bundle.putString("key:serial:number", message.getValueFromAdditional_data(4));

                StrukFragment strukFragment = new StrukFragment();

                String productPulsa = productName;
                // Only "*" becomes a newline here, whereas the payment receipt in afterProcess
                // also converts the br tags and the spacing markup.
                final String invoice = message.getStruks().replace("*", "\n");

                Bundle args = strukFragment.setupDefaultBundle(productPulsa, message.getValueFromIncludes("reff_id"),
                        invoice, message.getDiscountInfo(), 1, message.getValueFromAdditional_data(0), message.getValueFromAdditional_data(1), message.getValueFromIncludes("product_code"), isPulsa());
                strukFragment.setArguments(args);
                strukFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "CetakUlang");
                setKode_voucher("");
                totalAmount = 0.0;


                // Reloads the dashboard data after a successful receipt. The callback ignores the
                // returned count and items.
                AsapHelper.reqListDashboardAsapData(getActivity(), new AppSession(getActivity()), (count, items) -> {
                });
            } else {
                try {
                    // Assumes the current activity has a pulsa_invoice view of type
                    // InvoiceTextView. The surrounding try catches the exception raised when it
                    // does not.
                    InvoiceTextView invoiceTextView = (InvoiceTextView) getActivity().findViewById(R.id.pulsa_invoice);
                    invoiceTextView.setVisibility(View.VISIBLE);
                    invoiceTextView.setInvoice(message.getStruks());
                } catch (Exception e) {
                    Objects.requireNonNull(e.getMessage());
                }
            }
        }

        return message;
    }

    /**
     * Runs only when isNonPulsa is true. It posts the outlet, product code and customer id to
     * merchant/trx/group as unencrypted JSON with no progress indicator. An OK reply toasts the
     * saved id. Response code "XX" toasts the id that was sent, and any other failure shows
     * nothing.
     */
    public void saveUserId(boolean isNonPulsa, String idPel) {
        if (isNonPulsa) {
            MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.addMessage("idOutlet", session.retrieve("prop:app:merchantid"));
            composer.addMessage("idProduk", getSelectedProductCode());
            composer.addMessage("idPel", idPel);
            composer.addMessage("isPulsa", isPulsa() ? 1 : 0);
            composer.addMessage("idGroup", 0);
            composer.addMessage("via", "YOUR_VIA_CODE");
            composer.addMessage("app_id", "YOUR_APP_ID");
            composer.addMessage("appid", "your-appid");
            composer.addMessage("uuid", Device.getDeviceUUID(getActivity().getApplicationContext()));
            composer.addMessage("version_code", 291);
            composer.addMessage("version_name", "2.0.6");
            composer.setIs_show_progress(false);
            composer.setIs_encrypted(false);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void afterProcess(BaseMessage baseMessage) {
                    APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
                    if (wrapper.isOK()) {
                        String savedIdPel = "";
                        // Keeps the idPel of the last row only, so with two rows the second one's
                        // id is shown. With no rows the toast shows an empty id.
                        for (HashMap<String, Object> v : wrapper.getData()) {
                            savedIdPel = Var.toString(v.get("idPel"), "");
                        }

                        Affinity.toast(getActivity(), "Nomor pelanggan " + savedIdPel + " berhasil disimpan");
                    } else {
                        if (wrapper.getResponse_code().equals("XX"))
                            Affinity.toast(getActivity(), "Nomor pelanggan " + idPel + " sudah tersimpan");
                    }
                }

                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long l, long l1, boolean b) {

                }

            });

            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.execute();
        }
    }

    public int getViewResource() {
        return 0;
    }

    /**
     * Stores the item and its nominalUp first, so the request built later can read them. It then
     * pays only when the stored balance is strictly greater than the total bill. Balance 50000
     * against a bill of 50000 fails the check and reports through findLast.do_callback(1, false)
     * without sending anything.
     */
    public void submitAsapDefaultPayment(AsapItemDashboardEntity item, Boolean isPin, String passwordOrToken, BBCallback<Boolean> findLast) {
        nominalUp = Var.toDouble(item.getNominalUp(),0);
        dashboardItem=item;
        if (Var.toDouble(session.retrieve("prop:app:balance"), 0) >  Var.toDouble(item.getTotalTagihan(), 0)) {
            doTransaction(true, null, isPin, passwordOrToken);
        } else {
            findLast.do_callback(1, false);
        }
    }

    /**
     * Puts the pin or the stored token into the AsapMessage, leaving the other empty. It adds the
     * billing id and outlet, then posts JSON with credentials and no encryption to the message's
     * payment path. The reply is routed as a payment in the same way as in doTransaction.
     */
    public void submitAsapGeneratePayment(AsapItemDashboardEntity findLast, Boolean isPin, String passwordOrToken) {
        AsapMessage asapMessage;
        if (isPin) {
            asapMessage = new AsapMessage(session.retrieve("prop:app:merchantid"),
                    passwordOrToken,
                    "");
        } else {
            asapMessage = new AsapMessage(session.retrieve("prop:app:merchantid"),
                    "",
                    session.retrieve("prop:app:token"));
        }
        asapMessage.setBillingId(findLast.getIdBillingItems());
        asapMessage.setIdOutlet(session.retrieve("prop:app:merchantid"));


        MessageComposer composer = new MessageComposer(MessageComposer.TO_ASAP, asapMessage.getPathPayment());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // onTransactionDone runs first and already shows a receipt for OK replies that
                // carry a struk map, which is why the dialog below checks for an empty map.
                lastMessage = onTransactionDone(true, baseMessage);

                if (lastMessage != null) {
                    if (lastMessage.isOK()) {
                        if (lastMessage.isBalanceNeedUpdate()) {
                            // Writes the balance through a new AppSession built from the activity
                            // instead of through updateBalance.
                            BaseSession localSession = new AppSession(getActivity());
                            localSession.store("prop:app:balance", String.valueOf(lastMessage.getBalance()));
                        }

                        // With overridePaymentActivity false, an OK reply here leads to no receipt
                        // and no saveUserId call.
                        if (overridePaymentActivity()) {
                            Bundle bundle = new Bundle();
                            double totalRaw = Var.toDouble(lastMessage.getValueFromIncludes("amount"), 0);
                            double adminFee = Var.toDouble(lastMessage.getValueFromIncludes("admin"), 0);
                            double total = Var.toDouble(lastMessage.getValueFromIncludes("nominal_total"), 0);
                            String token = Var.toString(lastMessage.getBillerInfo("token"), "");

                            //cek discount value
                            discountValue = Var.toDouble(lastMessage.getValueFromIncludes("discount"), 0);

                            if (lastMessage.getStrukMap() != null && lastMessage.getStrukMap().size() > 0)
                                bundle.putSerializable("key:struk:map", lastMessage.getStrukMap());

                            if (!token.isEmpty()) {
                                bundle.putString("key:token", token);
                            }

                            bundle.putDouble("key:balance", lastMessage.getBalance());
                            bundle.putDouble("key:subtotal", totalRaw);
                            bundle.putDouble("key:admin", adminFee);
                            bundle.putDouble("key:discount", discountValue);
                            bundle.putDouble("key:nominal:total", total);
                            bundle.putString("key:product:name", !lastMessage.getValueFromIncludes("biller_product_code").isEmpty() ? lastMessage.getValueFromIncludes("biller_product_code") : getProductName());
                            bundle.putString("key:date", lastMessage.getTransmission_datetime());
                            bundle.putString("key:customer:id", lastMessage.getValueFromIncludes("customer_id_1"));
                            bundle.putString("key:status", "SUKSES");
                            bundle.putString("key:cashback", Var.toString(lastMessage.getValueFromIncludes("cashback"), ""));

                            String productName="";
                            bundle.putString("key:is:pulsa", "0");
                            bundle.putString("key:kode:voucher", voucherCode);

                            if (!Var.toString(lastMessage.getBillerInfo("productName"), "").isEmpty()) {
                                productName = Var.toString(lastMessage.getBillerInfo("productName"), "");


                            } else {
                                productName = Var.toString(lastMessage.getBillerInfo("productName"), "");

                                if (productName.isEmpty()) {
                                    productName = Var.toString(lastMessage.getValueFromAdditional_data(22), "");
                                }

                            }

                            bundle.putString("key:product:name:full", productName);

                            bundle.putString("key:voucher:qty", lastMessage.getValueFromIncludes("voucher_qty"));
                            bundle.putString("key:voucher:group", lastMessage.getValueFromIncludes("voucher_group"));

                            StrukFragment strukFragment = new StrukFragment();
                            // The static flag is shared by all StrukFragment uses and is passed to
                            // this setupDefaultBundle overload. Nothing in this class sets it back
                            // to false.
                            StrukFragment.FROM_ASAP=true;
                            String produk = productName;
                            final String invoice = lastMessage.getStruks().replace("*", "\n").
                                    replaceAll("<br\\s?/?>", "\n").replace("&nbsp;", " ").replace("<tt>", " ").replace("</tt>", " ");
                            Bundle args = strukFragment.setupDefaultBundle(produk, lastMessage.getValueFromIncludes("reff_id"),
                                    invoice, lastMessage.getDiscountInfo(), 1,StrukFragment.FROM_ASAP, lastMessage.getValueFromAdditional_data(0), lastMessage.getValueFromAdditional_data(1),lastMessage.getValueFromIncludes("product_code"), isPulsa());
                            strukFragment.setArguments(args);
                            if (lastMessage.getStrukMap() == null || lastMessage.getStrukMap().size() == 0)
                                strukFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "CetakUlang");

                            setKode_voucher("");
                            totalAmount = 0.0;

                            saveUserId(isNonPulsa, lastMessage.getValueFromAdditional_data(0));

                        }
                    } else if (!lastMessage.getResponse_code().isEmpty() && !lastMessage.getResponse_code().equals(lastMessage.getValueFromIncludes("reff_id"))) {
                        if (lastMessage.isBalanceInsufficient()) {
                            Affinity.info(getActivity(),
                                    R.drawable.bb_cash_deposit,
                                    getActivity().getString(R.string.error_balance_insufficient),
                                    getActivity().getString(R.string.info_deposit_endorsement, lastMessage.getMessageDescription()),
                                    (buttonId, data) -> handleFailure(buttonId, data)
                            );


                        } else if (lastMessage.isDuplicateTransaction(true))
                            Affinity.info(getActivity(), false, lastMessage.getMessageDescription());
                        else
                            Affinity.info(getActivity(), false, lastMessage.getMessageDescription());
                    } else {
                        // This pending branch always treats the reply as a payment. It saves the
                        // customer id, then opens the invoice screen with nominal_total or, when
                        // that is 0, amount, plus admin.
                        if (lastMessage.isBalanceNeedUpdate()) {
                            BaseSession localSession = new AppSession(getActivity());
                            localSession.store("prop:app:balance", String.valueOf(lastMessage.getBalance()));
                        }

                        Bundle bundle = new Bundle();

                        double totalRaw = Var.toDouble(lastMessage.getValueFromIncludes("amount"), 0);
                        double adminFee = Var.toDouble(lastMessage.getValueFromIncludes("admin"), 0);
                        double total = Var.toDouble(lastMessage.getValueFromIncludes("nominal_total"), 0);
                        //cek discount value
                        discountValue = Var.toDouble(lastMessage.getValueFromIncludes("discount"), 0);

                        if (lastMessage.getStrukMap() != null && lastMessage.getStrukMap().size() > 0)
                            bundle.putSerializable("key:struk:map", lastMessage.getStrukMap());


                        bundle.putDouble("key:balance", lastMessage.getBalance());
                        bundle.putDouble("key:subtotal", totalRaw);
                        bundle.putDouble("key:admin", adminFee);
                        bundle.putDouble("key:discount", discountValue);

                        bundle.putDouble("key:nominal:total", total);
                        bundle.putString("key:product:name", !getProductName().isEmpty() ? getProductName() : lastMessage.getValueFromIncludes("biller_product_code"));
                        bundle.putString("key:date", lastMessage.getTransmission_datetime());
                        bundle.putString("key:customer:id", lastMessage.getValueFromIncludes("customer_id_1"));
                        bundle.putString("key:status", "DALAM PROSES");
                        bundle.putString("key:cashback", Var.toString(lastMessage.getValueFromIncludes("cashback"), ""));

                        saveUserId(isNonPulsa, lastMessage.getValueFromAdditional_data(0));

                        if (total > 0) {
                            bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", lastMessage.getStruks(), lastMessage.getValueFromIncludes("reff_id"), total + adminFee, discountValue, totalAmount));
                        } else {
                            bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", lastMessage.getStruks(), lastMessage.getValueFromIncludes("reff_id"), totalRaw + adminFee, discountValue, totalAmount));
                        }

                        Affinity.listen(getActivity(), NewInvoiceActivity.class, 44810, bundle);
                        setKode_voucher("");
                        totalAmount = 0.0;
                    }
                }
            }

            // The dialog's true result opens DepositActivity. Either way
            // afterTrxFailedSelectedCase runs.
            private void handleFailure(int buttonId, Boolean data) {
                if (data)
                    Affinity.launch(getActivity(), DepositActivity.class);

                afterTrxFailedSelectedCase();
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(asapMessage);

        sender.execute();
    }

    /**
     * A null value leaves the stored balance untouched. A null session is recreated from the
     * activity before storing, which requires the activity to still be alive.
     */
    public void updateBalance(String updateValue) {
        if (updateValue != null) {
            if (session == null)
                session = new AppSession(getActivity());

            session.store("prop:app:balance", updateValue);
        }
    }

    /**
     * Successful payments set this to "", which getTransactionMessage still sends as jenis_struk
     * because only null is skipped.
     */
    public void setKode_voucher(String kode_voucher) {
        this.voucherCode = kode_voucher;
    }
}
