/*
 * Base screen for inquiry and payment transactions. The subclass supplies the form view, the
 * request message and the response parser; this class sends the request and routes the parsed
 * result. On success the result goes to a receipt dialog, a confirmation screen or an invoice
 * screen. On failure it leads to deposit, cross-selling, OTP, KYC or plain error dialogs. An
 * inquiry opens PaymentActivity, and its result comes back through onActivityResult, which starts
 * the payment; when PIN payment is on, the PIN message travels in pendingPinMessage. The screen
 * also fills in the customer ID from saved IDs, history or phone contacts, and keeps the stored
 * balance updated through EventBus and the API.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.OptionPickerAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.ShowcaseHelper;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.iface.ShowcaseInterface;
import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.MerchantListMessage;
import com.bm.sc.bebasbayar.message.mp.CashOutMessage;
import com.bm.sc.bebasbayar.message.mp.PulsaGameMessage;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.message.mp.SCTIMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCVerifyActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.ContactFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.widget.SwipeDisabledViewPager;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Subclasses provide the form layout, the product code, the request message for each phase, and
 * the conversion of raw responses into an MPMessage. Subclasses also handle picked options through
 * the option-list listener interfaces, including the contact chosen in onActivityResult. The rest
 * of the inquiry-to-payment flow is handled here.
 */
public abstract class TransactionActivity extends BaseActivity implements ShowcaseInterface,
        OnItemClickListener, OptionListFragment.OnOptionChoosenListener, OptionListFragment1.OptionChoosenListener,
        OptionListFragment2.OptionChoosenListener1 {
    /**
     * Request codes passed to started activities, dialogs and option lists; onActivityResult here
     * handles only the contact-pick and inquiry codes and passes the rest to BaseActivity.
     */
    protected static final int PICK_CONTACT_REQUEST_CODE = 57345;
    protected static final int SUBSCRIBER_ID_REQUEST_CODE = 39791;
    protected static final int PRODUCT_CODE_OPTION_REQUEST_CODE = 25646;
    protected static final int HISTORY_REQUEST_CODE = 762378;
    protected static final int PAYMENT_ACTIVITY_INQUIRY_CODE = 44809;
    protected static final int PAYMENT_ACTIVITY_PAYMENT_CODE = 44810;
    /**
     * The dialog wrapping optionPickerView; the contacts tab closes it after launching the picker.
     */
    public DialogPlus dialog;
    /**
     * Inflated once by setupOptionPicker and reused by every later optionPicker call, so the tabs
     * keep the isBilling and prodCode of the first call.
     */
    public View optionPickerView;
    /**
     * Holds the inquiry result that is sent to PaymentActivity, and is sent again when a payment
     * answer "02" reopens that screen.
     */
    public Bundle transactionBundle = null;
    public View balance_insufficient_container;
    public boolean isPayment;
    /**
     * The last parsed response, or null if the server could not be reached; the print-invoice
     * button reads its reff_id.
     */
    public MPMessage mpMessage_result;
    // payment message carrying the PIN entered on the payment screen
    public BaseMessage pendingPinMessage;
    /**
     * Dismissed at the end of onItemClick whenever it is showing.
     */
    protected DialogPlus transactionIdPelDialog;
    /**
     * Set by subclasses; for voucher-enabled products their parsed sum becomes the confirmation
     * total, for example "100000" and "2500" give 102500, and an unparseable value counts as 0.
     */
    protected String inq_nominal, inq_nominal_admin, inq_reff_id;
    protected String kodeVoucher;
    /**
     * discount stays null until a response sets it; nominal_voucher starts at 0 and is cleared
     * back to 0 after each payment is handed to a receipt or invoice.
     */
    protected Double discount, nominal_voucher = 0d;
    /**
     * Passed to saveUserId as its isPending flag, so it decides whether the customer ID is posted
     * to the server after payment.
     */
    protected boolean isIdPelSaved;
    protected String idGroupProduk;

    /**
     * These static accessors give the anonymous callbacks in this class plain access to the
     * instance's bundle, session, keyboard and contact picker.
     */
    public static Bundle getTransactionBundle(TransactionActivity instance) {
        return instance.transactionBundle;
    }

    public static void setTransactionBundle(TransactionActivity instance, Bundle bundle) {
        instance.transactionBundle = bundle;
    }

    public static void launchContactPickerOf(TransactionActivity instance) {
        instance.launchContactPicker();
    }

    public static AppSession getSessionForBalance(TransactionActivity instance) {
        return instance.appSession;
    }

    public static void hideKeyboardOf(TransactionActivity instance) {
        instance.hideKeyboard();
    }

    public static AppSession getSessionForPhone(TransactionActivity instance) {
        return instance.appSession;
    }

    public static AppSession getSessionForLogin(TransactionActivity instance) {
        return instance.appSession;
    }

    public static AppSession getSessionForPayment(TransactionActivity instance) {
        return instance.appSession;
    }

    /**
     * Used as the DialogPlus click listener; only the view with id cdp_dismiss closes the dialog.
     */
    public static void dismissDialogOnClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.cdp_dismiss)
            dialog.dismiss();
    }

    public String getKode_voucher() {
        return kodeVoucher;
    }

    public void setKode_voucher(String kode_voucher) {
        this.kodeVoucher = kode_voucher;
    }

    /**
     * Only a positive amount replaces the stored voucher value, so 0 or a negative value keeps the
     * previous one; a null argument throws NullPointerException when the Double is unboxed for the
     * comparison.
     */
    public void setNominalVoucher(Double nominalVoucher) {
        if (nominalVoucher > 0d)
            this.nominal_voucher = nominalVoucher;
    }

    public void setIsIdPelSaved(boolean saved) {
        isIdPelSaved = saved;
    }

    /**
     * An empty label means the "key:transaction:label" entry is left out of the result bundles.
     */
    public String transactionNominalLabel() {
        return "";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_transaction2;
    }

    @Override
    public Activity getShowcaseInvoker() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subclass layout is inflated into transaction_view_holder before attachUIHandler
        // runs, so the buttons it declares can be found and wired.
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        new AppSession(this);
        ViewGroup viewHolder = this.findViewById(R.id.transaction_view_holder);
        getLayoutInflater().inflate(getViewResource(), viewHolder, true);
        attachUIHandler(null);
        balance_insufficient_container = this.findViewById(R.id.balance_insufficient_container);
        TextView balance_insufficient_label = this.findViewById(R.id.balance_insufficient_label);
        balance_insufficient_label.setText(Compat.Html_fromHtml(getString(R.string.label_balance_insufficient1)));
        findViewById(R.id.balance_insufficient_btn).setOnClickListener(this);
        // The showcase is only considered when the subclass asks for it; if the helper returns
        // false, onShowcaseFinished runs at once so the subclass still gets its finished callback.
        if (isNeedToDisplayShowcase() && !ShowcaseHelper.transactionShowCase(this)) onShowcaseFinished();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onShowcaseDismiss(String showcaseId, MaterialShowcaseView showcaseView, int position) {
        // Only dismissing the first step of the ubp-list showcase counts as finishing it.
        if (showcaseId.equals("bb-showcase-ubp-list-id") && position == 0) {
            onShowcaseFinished();
        }
    }

    public String getPageGroupName() {
        return "";
    }

    @Override
    public void onClick(View v) {
        // The inquiry and payment buttons share doTransaction; the clicked id picks the phase, and
        // the button is passed along so it can show a loading state.
        if (v.getId() == R.id.balance_insufficient_btn) {
            Affinity.launch(this, DepositActivity.class);
        } else if (v.getId() == R.id.btn_inquiry || v.getId() == R.id.btn_payment) {
            doTransaction(v.getId() == R.id.btn_payment, (Button) v);
        } else if (v.getId() == R.id.btn_reset) {
            resetForm(true);
        } else if (v.getId() == R.id.btn_print_invoice) {
            // Without a previous result the click falls through to BaseActivity; with one, the
            // receipt is downloaded by reff_id and swapFab(true) removes the print listener again.
            if (mpMessage_result != null) {
                String reference_id = mpMessage_result.getValueFromIncludes("reff_id");
                mpMessage_result.getStruks().replace("*", "\n");

                Affinity.download_struk(this, reference_id);
                swapFab(true);
                return;
            }
            super.onClick(v);
        } else if (v.getId() == R.id.transaction_import_idpel) {
            // From API 23 on, READ_CONTACTS is checked at runtime; without it an explanation
            // dialog is shown first, and only its positive answer triggers the system permission
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Affinity.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                    launchContactPicker();
                } else {
                    Affinity.hideSoftKeyboard(this);
                    Affinity.dialogRequestPermissionPickContact(this,
                            (requestCode, isGranted) -> handlePickContactPermission(requestCode, isGranted));
                }
            } else {
                launchContactPicker();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * With a null argument the buttons are looked up in the activity, otherwise inside the given
     * view, so subclasses can wire buttons held in a separately inflated view; any button that is
     * missing is skipped.
     */
    public void attachUIHandler(View realView) {
        View btn_ubp = realView == null ? this.findViewById(R.id.transaction_import_idpel) : realView.findViewById(R.id.transaction_import_idpel);
        View btn_payment = realView == null ? this.findViewById(R.id.btn_payment) : realView.findViewById(R.id.btn_payment);
        View btn_inquiry = realView == null ? this.findViewById(R.id.btn_inquiry) : realView.findViewById(R.id.btn_inquiry);
        View btn_reset = realView == null ? this.findViewById(R.id.btn_reset) : realView.findViewById(R.id.btn_reset);
        if (btn_ubp != null) btn_ubp.setOnClickListener(this);
        if (btn_payment != null) btn_payment.setOnClickListener(this);
        if (btn_inquiry != null) btn_inquiry.setOnClickListener(this);
        if (btn_reset != null) btn_reset.setOnClickListener(this);
        // The buttons start in their default state: hidden, deposit listener set, print listener
        // removed.
        swapFab(true);
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void closeKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public abstract int getMainProductLogoResId();

    /**
     * Both floating buttons are always hidden. The flag only decides which one listens: true gives
     * the deposit button this listener and clears the print button; false does the reverse after a
     * finished payment.
     */
    public void swapFab(boolean isDefault) {
        View btn_to_deposit = this.findViewById(R.id.btn_to_deposit);
        if (btn_to_deposit != null) {
            btn_to_deposit.setVisibility(View.GONE);
            btn_to_deposit.setOnClickListener(isDefault ? this : null);
        }
        View btn_print_invoice = this.findViewById(R.id.btn_print_invoice);
        if (btn_print_invoice != null) {
            btn_print_invoice.setVisibility(View.GONE);
            btn_print_invoice.setOnClickListener(isDefault ? null : this);
        }
    }

    /**
     * Requests a Play in-app review flow and launches it only when the request succeeds; the
     * outcome of the flow is not used.
     */
    public void rateOnPlayStore() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(t -> {
                    if (ApiConfig.isLoggable()) {
                        getClassSimpleName();
                    }
                });
            } else {
                if (ApiConfig.isLoggable()) {
                    getClassSimpleName();
                }
            }
        });
    }

    /**
     * A review prompt is requested on every call. The customer ID is posted to merchant/trx/group
     * only when isPending is true, and callers pass isIdPelSaved here.
     */
    public void saveUserId(boolean isPending, String idPel) {
        new StringBuilder().append("afterProcessTrx: pending non pulsa ").append(isPending);
        rateOnPlayStore();
        if (isPending) {
            // The page type is sent as 1 for pulsa pages and 0 for others, with group 0.
            int isPulsaPage = this.isPulsaPage() ? 1 : 0;
            MessageComposer sender = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group");
            sender.setRequest_method("POST");
            sender.setData_type(MessageComposer.FORMAT_JSON);

            sender.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
            sender.addMessage("idProduk", getSelectedProductCode());
            sender.addMessage("idPel", idPel);
            sender.addMessage("isPulsa", isPulsaPage);
            sender.addMessage("idGroup", 0);

            sender.addMessage("via", "BBVIUITUBP");
            sender.addMessage("app_id", "APP_ID_PLACEHOLDER");
            sender.addMessage("appid", "APPID_PLACEHOLDER");
            sender.addMessage("uuid", Device.getDeviceUUID(this));
            sender.addMessage("version_code", 291);
            sender.addMessage("version_name", "2.0.6");
            // This request runs with no progress dialog and no encryption, unlike MP transaction
            // requests.
            sender.setIs_show_progress(false);
            sender.setIs_encrypted(false);

            sender.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void afterProcess(BaseMessage respond) {
                    APIMessageWrapper message2 = new APIMessageWrapper(respond);
                    if (message2.isOK()) {
                        // When several rows come back, the toast names the last row's idPel; an OK
                        // answer with no rows gives an empty ID in the toast.
                        String savedId = "";
                        for (HashMap<String, Object> item : message2.getData()) {

                            savedId = Var.toString(item.get("idPel"), "");
                        }
                        Affinity.toast(TransactionActivity.this, "Nomor pelanggan " + savedId + " berhasil disimpan");
                    } else if (message2.getResponse_code().equals("XX")) {
                        Affinity.toast(TransactionActivity.this, "Nomor pelanggan " + idPel + " sudah tersimpan");
                    }
                }

                @Override
                public void backgroundProcess(long downloadProgress, long downloadSize, boolean reportTransDetil) {

                }
            });
            new MessageSender(this, sender).execute();
        }
    }

    /**
     * Sends one inquiry or payment and handles its answer. isPayment is stored first so subclasses
     * can read the phase while building or parsing.
     */
    public void doTransaction(final boolean isPaymentProcess, final Button trigger) {
        BaseMessage message = getTransactionMessage(isPaymentProcess);
        setPayment(isPaymentProcess);
        // With PIN payment on, payment messages other than game, SCTI and cash-out types are
        // replaced by pendingPinMessage, which onActivityResult built with the PIN. Game types are
        // rebuilt from the form, and SCTI and cash-out keep the message built above.
        if (isPaymentProcess) {
            if (appSession.isEnablePinPaymentTransaction() && message instanceof PulsaGameMessage) {
                message = getTransactionMessage(isPaymentProcess);
            } else if (appSession.isEnablePinPaymentTransaction() && message instanceof PulsaPaketanGameMessage) {
                message = getTransactionMessage(isPaymentProcess);
            } else if (appSession.isEnablePinPaymentTransaction() && !(message instanceof SCTIMessage)
                    && !(message instanceof CashOutMessage)) {
                message = pendingPinMessage;
            }
        }
        // A null message, from the subclass or from an unset pendingPinMessage, sends nothing and
        // leaves the button and keyboard unchanged.
        if (message == null) return;
        boolean isMPMessage = message instanceof MPMessage;
        // MP messages go to the MP endpoint as encrypted, credentialed JSON POSTs with no path.
        // API messages use their own path as plain, form-encoded GETs without credentials.
        MessageComposer sender = new MessageComposer(isMPMessage ? MessageComposer.TO_MP_ALT : MessageComposer.TO_API,
                isMPMessage ? "" : ((APIMessage) message).getPath());
        sender.setRequest_method(isMPMessage ? "POST" : "GET");
        sender.setData_type(isMPMessage ? MessageComposer.FORMAT_JSON : MessageComposer.FORMAT_FORM_ENCODED);
        sender.setIs_credential(isMPMessage);
        sender.setIs_encrypted(isMPMessage);
        sender.setIs_show_progress(true);
        // Copied to a final local because the anonymous callback below needs it to tell message
        // types apart on response code "02".
        final BaseMessage finalMessage = message;
        sender.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Runs before the request: the trigger shows a loading state, the keyboard closes,
                // and the subclass can lock or clear its form.
                if (trigger != null) Buttonizer.loading(trigger);
                hideKeyboardOf(TransactionActivity.this);
                onTransactionPrepare(isPaymentProcess);
            }

            @Override
            public void afterProcess(BaseMessage respond) {
                // The subclass turns the raw response into an MPMessage; null is treated as a
                // connection failure below.
                mpMessage_result = onTransactionDone(isPaymentProcess, respond);
                if (mpMessage_result != null) {
                    if (mpMessage_result.isOK()) {
                        if (mpMessage_result.isBalanceNeedUpdate()) {
                            updateBalance(String.valueOf(mpMessage_result.getBalance()));
                        }
                        // By default this returns false, so only subclasses that override it get
                        // the bundle-based confirmation and receipt flow; others only get the
                        // inbox update, print button and ID saving on payment.
                        if (overridePaymentActivity()) {
                            // A fresh bundle is made for each successful response, so entries from
                            // an earlier transaction never leak into this one.
                            setTransactionBundle(TransactionActivity.this, new Bundle());
                            // Missing or non-numeric amounts from the response become 0 rather
                            // than failing.
                            double amount = Var.toDouble(mpMessage_result.getValueFromIncludes("amount"), 0d);
                            double admin = Var.toDouble(mpMessage_result.getValueFromIncludes("admin"), 0d);
                            double total_nominal = Var.toDouble(mpMessage_result.getValueFromIncludes("nominal_total"), 0d);
                            String token = Var.toString(mpMessage_result.getBillerInfo("token"), "");
                            discount = Var.toDouble(mpMessage_result.getValueFromIncludes("discount"), 0d);
                            if (!transactionNominalLabel().isEmpty())
                                getTransactionBundle(TransactionActivity.this).putString("key:transaction:label", transactionNominalLabel());
                            if (mpMessage_result.getStrukMap() != null && mpMessage_result.getStrukMap().size() > 0)
                                getTransactionBundle(TransactionActivity.this).putSerializable("key:struk:map", mpMessage_result.getStrukMap());
                            if (!token.isEmpty())
                                getTransactionBundle(TransactionActivity.this).putString("key:token", token);
                            getTransactionBundle(TransactionActivity.this).putDouble("key:balance", mpMessage_result.getBalance());
                            getTransactionBundle(TransactionActivity.this).putDouble("key:subtotal", amount);
                            getTransactionBundle(TransactionActivity.this).putDouble("key:admin", admin);
                            getTransactionBundle(TransactionActivity.this).putDouble("key:discount", discount);
                            getTransactionBundle(TransactionActivity.this).putDouble("key:nominal:total", total_nominal);
                            // The biller product code from the response wins over the subclass
                            // product name; the order is reversed in the in-process branch below.
                            getTransactionBundle(TransactionActivity.this).putString("key:product:name",
                                    !mpMessage_result.getValueFromIncludes("biller_product_code").isEmpty() ? mpMessage_result.getValueFromIncludes("biller_product_code") : getProductName());
                            getTransactionBundle(TransactionActivity.this).putString("key:date", mpMessage_result.getTransmission_datetime());
                            getTransactionBundle(TransactionActivity.this).putString("key:customer:id",
                                    mpMessage_result.getValueFromIncludes("customer_id_1"));
                            getTransactionBundle(TransactionActivity.this).putString("key:status", "SUKSES");
                            getTransactionBundle(TransactionActivity.this).putString("key:cashback", Var.toString(mpMessage_result.getValueFromIncludes("cashback"), ""));
                            // This success bundle always marks the transaction as non-pulsa,
                            // whatever isPulsaPage returns.
                            getTransactionBundle(TransactionActivity.this).putString("key:is:pulsa", "0");
                            getTransactionBundle(TransactionActivity.this).putString("key:kode:voucher", kodeVoucher);
                            // The full product name comes from the biller info, with
                            // additional-data field 22 as a fallback when that is empty.
                            String felBilling = Var.toString(mpMessage_result.getBillerInfo("productName"), "");
                            if (felBilling.isEmpty()) {
                                felBilling = Var.toString(mpMessage_result.getBillerInfo("productName"), "");
                                if (felBilling.isEmpty()) {
                                    felBilling = Var.toString(mpMessage_result.getValueFromAdditional_data(22), "");
                                }
                            }
                            getTransactionBundle(TransactionActivity.this).putString("key:product:name:full", felBilling);
                            getTransactionBundle(TransactionActivity.this).putString("key:voucher:qty", mpMessage_result.getValueFromIncludes("voucher_qty"));
                            getTransactionBundle(TransactionActivity.this).putString("key:voucher:group", mpMessage_result.getValueFromIncludes("voucher_group"));
                            if (isPaymentProcess) {
                                // Passed to the receipt fragment as its display mode.
                                int normal = 1;
                                StrukFragment showStrukFragment = new StrukFragment();
                                // Before display, "*" and <br>, <br/> or <br /> become line
                                // breaks, and &nbsp;, <tt> and </tt> become spaces.
                                showStrukFragment.setArguments(showStrukFragment.setupDefaultBundle(felBilling,
                                        mpMessage_result.getValueFromIncludes("reff_id"),
                                        mpMessage_result.getStruks().replace("*", "\n")
                                                .replaceAll("<br\\s?/?>", "\n")
                                                .replace("&nbsp;", " ")
                                                .replace("<tt>", " ")
                                                .replace("</tt>", " "),
                                        mpMessage_result.getDiscountInfo(),
                                        normal,
                                        mpMessage_result.getValueFromAdditional_data(0),
                                        mpMessage_result.getValueFromAdditional_data(1),
                                        mpMessage_result.getValueFromIncludes("product_code"),
                                        isPulsaPage()
                                ));
                                showStrukFragment.show(getSupportFragmentManager(), "CetakUlang");
                                // The voucher is cleared once the receipt is shown, so the next
                                // transaction does not carry it.
                                setKode_voucher("");
                                nominal_voucher = 0d;
                                rateOnPlayStore();
                                // Additional-data field 0 is passed as the customer ID that may be
                                // saved.
                                saveUserId(isIdPelSaved, mpMessage_result.getValueFromAdditional_data(0));
                            } else {
                                // Voucher-enabled products get receipt text cleaned the same way
                                // as the payment receipt, plus the product code; others send the
                                // raw text. Both pass inq_nominal plus inq_nominal_admin as the
                                // total.
                                getTransactionBundle(TransactionActivity.this).putAll(isEnabledVoucher() ?
                                        PaymentActivity.getInquiryBundle(felBilling,
                                                mpMessage_result.getStruks()
                                                        .replace("*", "\n")
                                                        .replaceAll("<br\\s?/?>", "\n")
                                                        .replace("&nbsp;", " ")
                                                        .replace("<tt>", " ")
                                                        .replace("</tt>", " "),
                                                Var.toDouble(inq_nominal, 0d) + Var.toDouble(inq_nominal_admin, 0d), getSelectedProductCode()) :
                                        PaymentActivity.getInquiryBundle(felBilling
                                                , mpMessage_result.getStruks(),
                                                Var.toDouble(inq_nominal, 0d) + Var.toDouble(inq_nominal_admin, 0d))
                                );
                                // The result of this screen is handled by onActivityResult under
                                // PAYMENT_ACTIVITY_INQUIRY_CODE, which starts the payment phase.
                                Affinity.listen(TransactionActivity.this, PaymentActivity.class, PAYMENT_ACTIVITY_INQUIRY_CODE, getTransactionBundle(TransactionActivity.this));
                            }
                        } else {
                            if (isPaymentProcess) {
                                // Without the override flow, a successful payment updates the
                                // unread mail count and switches the floating button to printing
                                // the invoice.
                                updateNewMailCount(mpMessage_result.getInbox());
                                swapFab(false);
                                saveUserId(isIdPelSaved, mpMessage_result.getValueFromAdditional_data(0));

                            }
                        }
                    } else {
                        // Codes that are empty, equal to the response's reff_id, or "68" skip the
                        // error handling and go to the in-process branch further down. For
                        // example, a response with code "68" ends up with status "DALAM PROSES".
                        if (!mpMessage_result.getResponse_code().isEmpty() &&
                                !mpMessage_result.getResponse_code().equals(mpMessage_result.getValueFromIncludes("reff_id")) &&
                                !mpMessage_result.getResponse_code().equals("68") &&
                                !mpMessage_result.getResponse_code().equals("")) {
                            // An insufficient balance on payment leads to the deposit prompt; on
                            // inquiry only the server text is shown.
                            if (mpMessage_result.isBalanceInsufficient()) {
                                if (isPaymentProcess) {
                                    UBPHelper.endorseDeposit(TransactionActivity.this);
                                } else {
                                    Affinity.info(TransactionActivity.this, false, mpMessage_result.getMessageDescription());
                                }
                            } else if (mpMessage_result.isDuplicateTransaction(isPaymentProcess)) {
                                if (isEnableCrossSelling()) {
                                    HashMap<String, String> map_crossSelling = Var.toHashMap(mpMessage_result.getItem("cross_selling"));
                                    if (!map_crossSelling.isEmpty()) {
                                        ArrayList<HashMap<String, String>> recommendations = Var.toArrayList(map_crossSelling.get("recommendation"));
                                        UBPHelper.endorseCrossSelling(TransactionActivity.this,
                                                map_crossSelling, recommendations,
                                                getMainProductLogoResId());
                                    } else {
                                        UBPHelper.endorseTrxReport(TransactionActivity.this);
                                    }
                                } else {
                                    UBPHelper.endorseTrxReport(TransactionActivity.this);
                                }
                            } else if (mpMessage_result.getResponse_code().equals("KYC13")) {
                                Affinity.info(TransactionActivity.this, 2, "Perhatian", mpMessage_result.getMessageDescription(), (i, b) -> {
                                    Affinity.purge(TransactionActivity.this, KYCVerifyActivity.class);
                                });
                            } else if (mpMessage_result.getResponse_code().equals("PIN13")) {
                                String phoneDisplay = getSessionForPhone(TransactionActivity.this).retrieve("prop:app:handphone");
                                // The stored phone number is shown in local form, for example
                                // "628123" becomes "08123"; the login channel sets is_wa to 1 only
                                // for WhatsApp, in any letter case.
                                if (phoneDisplay.startsWith("62")) phoneDisplay = "0" + phoneDisplay.substring(2);
                                int isWa = Var.toString(getSessionForLogin(TransactionActivity.this).retrieve("prop:app:login:via"), "").equalsIgnoreCase("WhatsApp") ? 1 : 0;
                                Bundle ordinaryBundle = new Bundle();
                                ordinaryBundle.putInt("state", 0);
                                ordinaryBundle.putString("phone", phoneDisplay);
                                ordinaryBundle.putInt("is_wa", isWa);
                                Affinity.info(TransactionActivity.this, 2, "Perhatian", mpMessage_result.getMessageDescription(), (i, b) -> {
                                    Affinity.launch(TransactionActivity.this, AuthOtpActivity.class, ordinaryBundle);
                                });
                            } else if (mpMessage_result.getResponse_code().equals("504")
                                    || mpMessage_result.getResponse_code().equals("408")) {
                                if (isPaymentProcess) {
                                    Bundle emptyBundle = new Bundle();
                                    Affinity.listen(TransactionActivity.this, NewInvoiceActivity.class, PAYMENT_ACTIVITY_PAYMENT_CODE, emptyBundle);
                                } else {
                                    Affinity.info(TransactionActivity.this, false, mpMessage_result.getMessageDescription());
                                }
                            } else if (mpMessage_result.getResponse_code().equals("02")
                                    && getSessionForPayment(TransactionActivity.this).isEnablePinPaymentTransaction()) {
                                if (!(finalMessage instanceof SCTIMessage)
                                        && !(finalMessage instanceof CashOutMessage)
                                        && !(finalMessage instanceof PulsaGameMessage)
                                        && !(finalMessage instanceof PulsaPaketanGameMessage)) {
                                    Bundle paymentBundle = getTransactionBundle(TransactionActivity.this);
                                    Affinity.info(TransactionActivity.this, -1,
                                            getApplicationContext().getString(R.string.title_info),
                                            mpMessage_result.getMessageDescription(), (i, b) -> {
                                                Affinity.listen(TransactionActivity.this, PaymentActivity.class, PAYMENT_ACTIVITY_INQUIRY_CODE, paymentBundle);
                                            });
                                } else if (finalMessage instanceof SCTIMessage || finalMessage instanceof CashOutMessage) {
                                    Affinity.info(TransactionActivity.this, false, mpMessage_result.getMessageDescription());
                                }
                            } else {
                                Affinity.info(TransactionActivity.this, false, mpMessage_result.getMessageDescription());
                            }
                        } else {
                            // transaction still in process
                            if (mpMessage_result.isBalanceNeedUpdate())
                                updateBalance(String.valueOf(mpMessage_result.getBalance()));
                            // This branch uses its own local bundle, so the shared
                            // transactionBundle is left untouched.
                            Bundle transactionParams = new Bundle();
                            double amount = Var.toDouble(mpMessage_result.getValueFromIncludes("amount"), 0d);
                            double admin = Var.toDouble(mpMessage_result.getValueFromIncludes("admin"), 0d);
                            double total_nominal = Var.toDouble(mpMessage_result.getValueFromIncludes("nominal_total"), 0d);
                            discount = Var.toDouble(mpMessage_result.getValueFromIncludes("discount"), 0d);
                            if (!transactionNominalLabel().isEmpty())
                                transactionParams.putString("key:transaction:label", transactionNominalLabel());
                            if (mpMessage_result.getStrukMap() != null && mpMessage_result.getStrukMap().size() > 0)
                                transactionParams.putSerializable("key:struk:map", mpMessage_result.getStrukMap());
                            transactionParams.putDouble("key:balance", mpMessage_result.getBalance());
                            transactionParams.putDouble("key:subtotal", amount);
                            transactionParams.putDouble("key:admin", admin);
                            transactionParams.putDouble("key:discount", discount);
                            transactionParams.putDouble("key:nominal:total", total_nominal);
                            // In-process results prefer the subclass product name over the biller
                            // product code.
                            transactionParams.putString("key:product:name", !getProductName().isEmpty() ? getProductName() : mpMessage_result.getValueFromIncludes("biller_product_code"));
                            transactionParams.putString("key:date", mpMessage_result.getTransmission_datetime());
                            transactionParams.putString("key:customer:id", mpMessage_result.getValueFromIncludes("customer_id_1"));
                            transactionParams.putString("key:status", "DALAM PROSES");
                            transactionParams.putString("key:cashback", Var.toString(mpMessage_result.getValueFromIncludes("cashback"), ""));
                            if (isPaymentProcess) {
                                // The customer ID is saved before the invoice opens, the same as
                                // on success.
                                saveUserId(isIdPelSaved, mpMessage_result.getValueFromAdditional_data(0));
                                // The invoice total is nominal_total plus admin when the response
                                // gives a positive nominal_total, and amount plus admin otherwise.
                                // For example, amount 50000, admin 2500 and no nominal_total give
                                // 52500.
                                if (total_nominal > 0) {
                                    transactionParams.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran",
                                            mpMessage_result.getStruks(),
                                            mpMessage_result.getValueFromIncludes("reff_id"),
                                            total_nominal + admin, discount, nominal_voucher));
                                } else {
                                    transactionParams.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran",
                                            mpMessage_result.getStruks(),
                                            mpMessage_result.getValueFromIncludes("reff_id"),
                                            amount + admin, discount, nominal_voucher));
                                }
                                Affinity.listen(TransactionActivity.this, NewInvoiceActivity.class, PAYMENT_ACTIVITY_PAYMENT_CODE, transactionParams);
                                setKode_voucher("");
                                nominal_voucher = 0d;
                            } else if (!getSelectedProductCode().equals("SCCOCIMB")
                                    && !getSelectedProductCode().equals("SCCOTACIMB")) {
                                Affinity.info(TransactionActivity.this, false, mpMessage_result.getMessageDescription());
                            }
                        }
                    }
                } else {
                    Affinity.info(TransactionActivity.this, false, "Tidak dapat tersambung ke Server");
                }
                // The trigger leaves its loading state after every outcome, including the
                // connection failure above.
                if (trigger != null) Buttonizer.reset(trigger);
            }

            @Override
            public void backgroundProcess(long downloadProgress, long downloadSize, boolean reportTransDetil) {

            }
        });
        MessageSender sender1 = new MessageSender(this, sender);
        sender1.setRequestMessage(message);
        sender1.execute();
        // The analytics event is sent right after the request starts, not after it completes,
        // named "inquiry" or "payment" plus the product code.
        String inquiryCode = Var.toString("inquiry" + getSelectedProductCode(), "");
        String paymentCode = Var.toString("payment" + getSelectedProductCode(), "");
        EventHelper.sendAllEvents(this, "transaction", isPaymentProcess ? paymentCode : inquiryCode);
    }

    public abstract String getSelectedProductCode();

    public abstract MPMessage onTransactionDone(boolean isPayment, BaseMessage respond);

    public abstract void onTransactionPrepare(boolean isPaymentProcess);

    public abstract BaseMessage getTransactionMessage(boolean isPayment);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled; a cancelled pick falls through to no branch and does
        // nothing.
        if (requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == RESULT_OK) {
            String phoneNumber = "";
            String name = "";
            Uri contactUri = data.getData();
            Objects.requireNonNull(contactUri);
            // The last segment of the picked URI is used as the phone row _ID for the query.
            String contactId = contactUri.getLastPathSegment();
            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    , null, ContactsContract.CommonDataKinds.Phone._ID + "=?", new String[]{contactId}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Non-digits are removed, then a leading 62 becomes 0. For example, "+62
                    // 812-345" becomes "62812345" and then "0812345". Only the first matching row
                    // is used.
                    phoneNumber = phoneNumber.replaceAll("\\D", "");
                    if (phoneNumber.startsWith("62")) {
                        phoneNumber = "0" + phoneNumber.substring(2);
                    }
                    name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    ProdukListEntity entity = new ProdukListEntity(phoneNumber, name);
                    onOptionChoosen(null, PICK_CONTACT_REQUEST_CODE, entity);
                }
                cursor.close();
            }
        } else if (requestCode == PAYMENT_ACTIVITY_INQUIRY_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A missing extra falls back to the text "null", so it is treated the same as
                    // an explicit "null" and leaves the current voucher alone.
                    String kode_voucher = Var.toString(data.getStringExtra("kode_voucher"), "null");
                    if (!kode_voucher.equals("null")) {
                        setKode_voucher(data.getStringExtra("kode_voucher"));
                        setNominalVoucher(data.getDoubleExtra("nominal_voucher", 0d));
                    }
                    setIsIdPelSaved(data.getBooleanExtra("is_idpel_saved", false));
                }
                // The PIN from the confirmation screen goes into a freshly built payment message
                // stored in pendingPinMessage, which doTransaction picks up in place of the one it
                // builds. The token item is sent empty.
                if (appSession.isEnablePinPaymentTransaction()) {
                    pendingPinMessage = (getTransactionMessage(true));
                    pendingPinMessage.setItem("pin", Var.toString(data.getStringExtra("pin"), ""));
                    pendingPinMessage.setItem("token", "");
                    doTransaction(true, null);
                } else {
                    doTransaction(true, null);
                }
            } else {
                resetForm(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the system to pick a phone-number row; the picked URI is handled under
     * PICK_CONTACT_REQUEST_CODE in onActivityResult.
     */
    private void launchContactPicker() {
        Intent contactIntent = new Intent(Intent.ACTION_PICK);
        contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        ActivityCompat.startActivityForResult(this, contactIntent, PICK_CONTACT_REQUEST_CODE, null);
    }

    /**
     * Called with the answer to the explanation dialog. Only a yes leads to the system permission
     * request; a no shows the rejection info after one second.
     */
    private void handlePickContactPermission(int requestCode, Boolean isGranted) {
        if (isGranted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    11674);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Affinity.infoRejectPermissionPickContact(TransactionActivity.this);
                }
            }, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 11674 is the request code used by every contacts permission request in this class. A
        // grant opens the picker; a denial or an empty result shows the same message.
        if (requestCode == 11674) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchContactPicker();
                } else {
                    Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
                }
            } else {
                Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }

    public abstract int getViewResource();

    @Override
    public View getViewForShowCase(String showcaseId, @StringRes int msgResId) {
        View resultView = null;
        if (showcaseId.equals("bb-showcase-ubp-list-id") && msgResId == R.string.show_case_ubp_list_id) {
            resultView = this.findViewById(R.id.transaction_import_idpel);
        }
        return resultView == null ? this.findViewById(R.id.bb_toolbar) : resultView;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Row 0 loads the saved customer IDs from the server for the chosen product; row 1 opens
        // contacts. Either way the ID dialog closes at the end.
        if (position == 0) {
            String productCode = getSelectedProductCode();
            if (productCode == null || productCode.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_user_not_choose_product));
                return;
            }
            // The bill-info index is 1 when the subclass marks the field as the main subscriber
            // ID, otherwise 2.
            int billInfo = isMainSubscriberId() ? 1 : 2;
            MerchantListMessage message = new MerchantListMessage.Builder(appSession.retrieve("prop:app:merchantid"))
                    .setIdProduk(productCode)
                    .setBillinfoIndex(String.valueOf(billInfo))
                    .build();
            MessageComposer sender = new MessageComposer(MessageComposer.TO_API, message.getPath());
            sender.setRequest_method("GET");
            sender.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
            sender.setIs_credential(true);
            sender.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void afterProcess(BaseMessage respond) {
                    MerchantListMessage message2 = new MerchantListMessage(respond);
                    if (message2.isOK()) {
                        ArrayList<HashMap<String, Object>> idList = message2.getData();
                        ArrayList<ProdukListEntity> idListEntities = new ArrayList<>();
                        for (HashMap<String, Object> idMap : idList) {
                            String id = Var.toString(idMap.get("id"), "");
                            // Rows without an id are dropped; every remaining entry is shown with
                            // the product's main logo.
                            if (!id.isEmpty()) {
                                String idName = Var.toString(idMap.get("nama"), "");
                                ProdukListEntity entity = new ProdukListEntity(id, idName);
                                entity.setDrawable_res(getMainProductLogoResId());
                                idListEntities.add(entity);
                            }
                        }
                        OptionListFragment idLists = new OptionListFragment();
                        Bundle idListsArg = idLists.setupDefaultBundle(SUBSCRIBER_ID_REQUEST_CODE,
                                "Pilih ID/Nomor Pelanggan!",
                                idListEntities);
                        idLists.setArguments(idListsArg);
                        idLists.show(getSupportFragmentManager(), "list_ids_option");
                    } else {
                        Affinity.info(TransactionActivity.this, false, message2.getMessageDescription());
                    }
                }

                @Override
                public void backgroundProcess(long downloadProgress, long downloadSize, boolean reportTransDetil) {

                }
            });
            MessageSender sender1 = new MessageSender(this, sender);
            sender1.setRequestMessage(message);
            sender1.execute();
        } else if (position == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Affinity.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                    launchContactPicker();
                } else {
                    // The permission explanation appears after one second, and a refusal message
                    // after two more.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Affinity.hideSoftKeyboard(TransactionActivity.this);
                            Affinity.dialogRequestPermissionPickContact(TransactionActivity.this,
                                    (requestCode, isGranted) -> {
                                        if (isGranted) {
                                            ActivityCompat.requestPermissions(TransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                                                    11674);
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Affinity.infoRejectPermissionPickContact(TransactionActivity.this);
                                                }
                                            }, 2000);
                                        }
                                    });
                        }
                    }, 1000);
                }
            } else {
                launchContactPicker();
            }
        }
        if (transactionIdPelDialog != null && transactionIdPelDialog.isShowing()) transactionIdPelDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Only event type 1 carries a balance; a missing balance is stored as "0".
        if (message.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(message.getBalance(), "0"));
        }
    }

    /**
     * Builds the three-tab picker: history at index 0, saved IDs at 1 and contacts at 2. Swiping
     * is off, so tabs change only by tapping, and history opens first.
     */
    public final void setupOptionPicker(final boolean isBilling, final String prodCode) {
        optionPickerView = getLayoutInflater().inflate(R.layout.dialog_option_picker, null);
        TabLayout tabLayout = optionPickerView.findViewById(R.id.dialog_option_picker_tl);
        SwipeDisabledViewPager viewPager = optionPickerView.findViewById(R.id.dialog_option_picker_vp);

        OptionListFragment1 idLists = new OptionListFragment1();
        Bundle idListsArg = idLists.setupDefaultBundle(SUBSCRIBER_ID_REQUEST_CODE, isBilling, prodCode, getMainProductLogoResId());
        idLists.setArguments(idListsArg);

        OptionListFragment2 history = new OptionListFragment2();
        Bundle historyArg = history.setupDefaultBundle(HISTORY_REQUEST_CODE, isBilling, prodCode, getMainProductLogoResId());
        history.setArguments(historyArg);

        OptionPickerAdapter adapter = new OptionPickerAdapter(getSupportFragmentManager());
        adapter.addFragment(history, "Riwayat");
        adapter.addFragment(idLists, "ID Tersimpan");
        adapter.addFragment(new ContactFragment(), "Kontak");
        viewPager.setSwipeEnabled(false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // the contacts tab opens the system contact picker
                if (i == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Affinity.isPermissionGranted(TransactionActivity.this, Manifest.permission.READ_CONTACTS)) {
                            launchContactPickerOf(TransactionActivity.this);
                            if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        } else {
                            Affinity.hideSoftKeyboard(TransactionActivity.this);
                            Affinity.dialogRequestPermissionPickContact(TransactionActivity.this,
                                    (requestCode, isGranted) -> {
                                        if (isGranted) {
                                            ActivityCompat.requestPermissions(TransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                                                    11674);
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Affinity.infoRejectPermissionPickContact(TransactionActivity.this);
                                                }
                                            }, 1000);
                                        }
                                    });
                        }
                    } else {
                        // Before API 23 the picker opens only while the dialog is showing, and the
                        // dialog then closes.
                        if (dialog != null && dialog.isShowing()) {
                            launchContactPickerOf(TransactionActivity.this);
                            dialog.dismiss();
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });
    }

    /**
     * An empty or null product code only shows the "choose a product" error. Otherwise a new
     * dialog is built around the shared picker view each time and shown after 500 ms; isPostpaid
     * is not used.
     */
    public void optionPicker(FragmentActivity activity, boolean isBilling, String prodCode, boolean isPostpaid) {
        if (prodCode != null && !prodCode.isEmpty()) {
            if (optionPickerView == null) {
                setupOptionPicker(isBilling, prodCode);
            }
            dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(optionPickerView))
                    .setGravity(Gravity.CENTER)
                    .setOnClickListener((d, view) -> dismissDialogOnClick(d, view))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
            new Handler().postDelayed(() -> showDialog(), 500);
        } else {
            Affinity.info(TransactionActivity.this, false, getString(R.string.error_user_not_choose_product));
        }
    }

    /**
     * The dialog field must already be set, which optionPicker does before scheduling this call.
     */
    public final void showDialog() {
        dialog.show();
    }

    /**
     * The same permission flow as the ID import button: check, explain, then request with code
     * 11674.
     */
    public void pickContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Affinity.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                launchContactPicker();
            } else {
                Affinity.hideSoftKeyboard(this);
                Affinity.dialogRequestPermissionPickContact(this,
                        (requestCode, isGranted) -> handlePickContactPermissionResult(requestCode, isGranted));
            }
        } else {
            launchContactPicker();
        }
    }

    public final void handlePickContactPermissionResult(int requestCode, Boolean isGranted) {
        if (isGranted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    11674);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Affinity.infoRejectPermissionPickContact(TransactionActivity.this);
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void resetForm(boolean resetKeyboard);

    public abstract void onShowcaseFinished();

    public abstract boolean isNeedToDisplayShowcase();

    public abstract boolean isMainSubscriberId();

    public abstract boolean isEnabledVoucher();

    /**
     * A failed selection resets the form but keeps the keyboard state.
     */
    public void afterTrxFailedSelectedCase() {
        resetForm(false);
    }

    public boolean isPulsaPage() {
        return false;
    }

    /**
     * Works only on views inside a RelativeLayout; any other parent's layout params make the cast
     * throw ClassCastException.
     */
    public void SpeedCashContainerPosition(View view, int paramAlign, int paramLeft, int paramTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(paramAlign);
        params.setMargins(0, paramTop, 0, paramLeft);
        view.setLayoutParams(params);
    }

    public void transactionLayoutHolder(View view, int paramAlign, int paramId) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(paramAlign, paramId);
        view.setLayoutParams(params);
    }

    /**
     * Refreshes the stored balance from the first merchant row of merchants/newquicknews, with no
     * progress dialog.
     */
    public void updateMerchantInfo() {
        BaseMessage message = new APIMessageWrapper();
        message.setItem("idsc", appSession.retrieve("prop:app:merchantid"));
        message.setItem("expand", "false");

        MessageComposer sender = new MessageComposer(MessageComposer.TO_API, "merchants/newquicknews");
        sender.setRequest_method("GET");
        sender.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        sender.setIs_credential(true);
        sender.setIs_show_progress(false);
        sender.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage respond) {
                APIMessageWrapper wrapper = new APIMessageWrapper(respond);
                ArrayList<HashMap<String, Object>> merchants = wrapper.getData();

                if (wrapper.isOK() && !merchants.isEmpty()) {
                    // Drops everything from the first comma, then removes dots. For example,
                    // "1.250.000,00" becomes "1.250.000" and then "1250000". A missing value
                    // stores an empty string.
                    String balance = Var.toString(merchants.get(0).get("current_balance"), "").replaceAll(",.*", "").replace(".", "");
                    getSessionForBalance(TransactionActivity.this).store("prop:app:balance", balance);
                }
            }

            @Override
            public void backgroundProcess(long downloadProgress, long downloadSize, boolean reportTransDetil) {

            }
        });
        MessageSender sender1 = new MessageSender(this, sender);
        sender1.setRequestMessage(message);
        sender1.execute();
    }

    public boolean overridePaymentActivity() {
        return false;
    }

    public boolean isPayment() {
        return isPayment;
    }

    public void setPayment(boolean payment) {
        isPayment = payment;
    }

    public String getProductName() {
        return "";
    }

    /**
     * Enabled only when the custom config entry enable_ubp_cross_selling is exactly "1"; a missing
     * entry counts as "0".
     */
    public boolean isEnableCrossSelling() {
        return Var.toString(configSession.retrieveMap("prop:conf:custom:config", "enable_ubp_cross_selling"), "0").equals("1");
    }
}
