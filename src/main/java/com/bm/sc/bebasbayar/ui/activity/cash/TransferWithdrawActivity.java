/*
 * Runs a screen for two money flows, transfer to another outlet by phone number (SCTI) and
 * withdrawal to a bank account, on top of the two-step inquiry and confirm cycle of
 * TransactionActivity; cash deposit and cashout tabs only switch panels. The transferType field
 * picks the flow, getTransactionMessage builds the request for the current step, and
 * onTransactionDone reads the reply and either locks the form into its confirmation state or
 * builds a receipt bundle and resets. A withdrawal inquiry stores reffId, withdrawAmount and
 * adminFee, which the confirm request then sends, so inquiry must come first. Side requests load
 * cash-out history, KYC status and account details, and the balance label follows preference
 * changes and EventBus messages between onResume and onPause.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.DocumentEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TransactionInvoiceEntity;
import com.bm.sc.bebasbayar.adapter.entity.TransferLastTransactionEntity;
import com.bm.sc.bebasbayar.adapter.list.TransferLastTransactionAdapter;
import com.bm.sc.bebasbayar.adapter.list.TransferTabAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.MerchantCheckMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.CashOutMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.message.mp.SCTIMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.CashOutSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity;
import com.bm.sc.bebasbayar.ui.activity.StrukActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCNewKtpActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.CashOutHistoryFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.BankListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives callbacks from the tab adapter (onChangeTab), the last-transaction list
 * (onClickLastTransaction) and the bank list dialog (onOptionChoosen4, onOptionMybank), and also
 * handles the date picker. Every callback changes the same shared fields: transferType, bankType
 * and the bound views. Later methods therefore read whatever state the most recent callback left
 * behind.
 */
public class TransferWithdrawActivity extends TransactionActivity implements DatePickerDialog.OnDateSetListener, TransferTabAdapter.changeTab,TransferLastTransactionAdapter.callback, BankListFragment.OnOptionChoosenListener4, BankListFragment.OnOptionChoosen {
    //state menu
    public static final String FROM_MENU = "menus";
    /**
     * Intent extra read in onCreate to choose the starting tab. Only RESULT_SCTI opens the
     * transfer panel. Any other value, and a missing extra (read as ""), opens the withdraw panel.
     */
    public static final String KEY_ALL = "group:all";
    public static final String KEY_TYPE = "type:all";
    /**
     * These four keys are the values transferType can hold. onChangeTab and showTransferTab
     * compare the incoming key case-insensitively. getSelectedProductCode, getTransactionMessage,
     * onTransactionDone, onBackPressed and resetForm compare exactly, using equals or switch.
     */
    public static final String RESULT_WITHDRAW = "withdraw";
    public static final String RESULT_SCTI = "scti";
    public static final String RESULT_CASH_DEP = "cash_deposit";
    public static final String RESULT_CASHOUT = "cashout";
    protected static final int ON_HOLD_PROCESS_LIMIT = 600;
    protected static final int PRODUCT_GROUP_OPTION_REQUEST_CODE = 0x00006449;
    //cash out
    public CashOutSession cashOutSession;
    /**
     * Filled from the withdrawal inquiry reply and sent back in the includes of the confirm
     * request. resetForm blanks all three in the withdraw case, so a new inquiry is needed before
     * the next confirm carries values.
     */
    public String reffId, withdrawAmount, adminFee;
    public View sctiInfoLine, withdrawInfoLine, confirmInfoLine, cashDepositLine, cashoutLine,productCodeLabel,accountNumberLabelContainer,withdrawContainer,balanceContainer;
    public InvoiceTextView invoiceView;
    public TextView balanceText,bankNameLabel,accountNumberLabel,nominalLabel;
    public EditText phoneInput, reasonInput, pinInput, noteInput,productCodeInput;
    public NominalEditText nominalInput, withdrawNominalInput;
    public SerialEditText accountNumberInput;
    /**
     * Codes matched against the "status" of the "rekening" map in requestCashOutList. A missing
     * status defaults to 2, so it lands on PERSONAL_ACCOUNT_BANK_EMPTY along with every other
     * value that is neither 1 nor 0.
     */
    public final int PERSONAL_ACCOUNT_BANK_VERIFIED = 1;
    public final int PERSONAL_ACCOUNT_BANK_UNVERIFIED = 0;
    public final int PERSONAL_ACCOUNT_BANK_EMPTY = 2;
    /**
     * bankType selects the withdrawal product code in getSelectedProductCode: "SCCOCIMB" stays
     * "SCCOCIMB", and any other value, including the initial "", gives "SCCOTACIMB". transferType
     * starts as "", which none of the flow branches match.
     */
    public String bankType = "",transferType="";
    /**
     * Keeps the balance text in step with the stored balance while registered between onResume and
     * onPause. The null check covers calls made before balanceText is bound.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener
            preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("prop:app:balance")) {
                if (balanceText != null)
                    balanceText.setText(Locales.moneyNoFraction(appSession.retrieve(
                            "prop:app:balance")));
            }
        }
    };
    /**
     * Set only by onOptionMybank. When the self-account container is tapped later, these values
     * refill the bank tag and the account number.
     */
    public String bankCode = null, bankName = null, savedAccountNumber = null;
    /**
     * otherAccountMode is true for a typed or picked other-bank account and false for the saved
     * own account; onClick and onClickLastTransaction set it. paymentOverridden is returned by
     * overridePaymentActivity: it becomes true after a confirmed success and false after an
     * inquiry.
     */
    public boolean otherAccountMode = true, paymentOverridden = false;

    /**
     * Sends an encrypted, credentialed, cacheable POST for the "GDETAILACC" detail product, signed
     * with the stored merchant id, PIN and token. On an OK reply it copies profile fields into
     * appSession and packs document states into a bundle. It then opens one of two KYC screens and
     * finishes this activity. A non-OK reply leaves the screen unchanged.
     */
    private void requestAccountDetail() {
        final Bundle mBundle = new Bundle();
        DetailMessage baseMessage = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        baseMessage.setProductCode("GDETAILACC");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_cacheable(true);
        // preProcess runs before the request goes out and sets the edit flag to false. The success
        // path overwrites it with true, because isOK() has already passed by then.
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage message) {
                HashMap<String, Object> imgUrl = new HashMap<>();
                DetailMessage detailMessage = new DetailMessage(message);
                if (detailMessage.isOK()) {
                    //parse data ke kyc
                    HashMap<String, String> mData = new HashMap<>();
                    // Each number is a position in the reply's additional-data list. The resulting
                    // map travels to the KYC screen as "bundle:data_account".
                    mData.put("ibu_kandung", detailMessage.getValueFromAdditional_data(14));
                    mData.put("pekerjaan", detailMessage.getValueFromAdditional_data(39));
                    mData.put("jenis_usaha", detailMessage.getValueFromAdditional_data(38));
                    mData.put("ym", detailMessage.getValueFromAdditional_data(18));
                    mData.put("gtalk", detailMessage.getValueFromAdditional_data(19));
                    mData.put("whatsapp", detailMessage.getValueFromAdditional_data(22));
                    mData.put("telegram", detailMessage.getValueFromAdditional_data(37));
                    mData.put("bbm", detailMessage.getValueFromAdditional_data(34));
                    //parse data ke personifiable
                    appSession.store("prop:app:ownername",
                            detailMessage.getValueFromAdditional_data(0));
                    // These stores overwrite the session profile with the fresh reply. The
                    // handphone stored here is the one read later by the forgot-PIN flow and by
                    // the SCTI receipt.
                    appSession.store("prop:app:merchantname",
                            detailMessage.getValueFromAdditional_data(7));
                    appSession.store("prop:app:level",
                            detailMessage.getValueFromAdditional_data(16));
                    appSession.store("prop:app:gender",
                            detailMessage.getValueFromAdditional_data(35));
                    appSession.store("prop:app:handphone",
                            detailMessage.getValueFromAdditional_data(5));
                    appSession.store("prop:app:email",
                            detailMessage.getValueFromAdditional_data(11));
                    appSession.store("prop:app:merchantaddress",
                            detailMessage.getValueFromAdditional_data(1));
                    appSession.store("prop:app:merchantprovince",
                            detailMessage.getValueFromAdditional_data(4));
                    appSession.store("prop:app:merchantcity",
                            detailMessage.getValueFromAdditional_data(3));
                    appSession.store("prop:app:merchantpostcode",
                            detailMessage.getValueFromAdditional_data(2));
                    Bundle bundle = new Bundle();
                    ArrayList<String> ListStatus = new ArrayList<String>();
                    ArrayList<String> documentCode = new ArrayList<String>();
                    ArrayList<DocumentEntity> dataArray = new ArrayList<>();
                    String ktp = "", selfie = "", ketVerification = "";
                    // Each document adds an entity, its code and its status to three parallel
                    // lists. A document with id "1" sets the selfie status. Every other id
                    // overwrites ktp, so when several such documents arrive the last one wins.
                    // ketVerification also keeps only the last document's note.
                    for (HashMap<String, Object> document : detailMessage.getData_detail()) {
                        imgUrl = new HashMap<>();
                        DocumentEntity entity = new DocumentEntity();
                        // Non-digits are stripped from the status. For example, a status of "3 "
                        // becomes "3", and a missing status becomes "0".
                        String status = Var.toString(document.get("status"), "0").replaceAll("[^0-9]", "");
                        String kodeDokumen = Var.toString(document.get("kode_dokumen"), "");
                        String namaDokumen = Var.toString(document.get("nama_dokumen"), "");
                        String id = Var.toString(document.get("id"), "");
                        ketVerification = Var.toString(document.get("ket_verifikasi"), "");
                        //mapping data dokumen
                        entity.setId(id);
                        entity.setKet_verifikasi(ketVerification);
                        entity.setNama_dokumen(namaDokumen);
                        entity.setKode_dokumen(kodeDokumen);
                        entity.setStatus(status);
                        dataArray.add(entity);
                        //list document
                        documentCode.add(kodeDokumen);
                        ListStatus.add(status);
                        if (entity.getId().equals("1")) {
                            selfie = status;
                        } else {
                            ktp = status;
                        }
                        bundle.putSerializable("bundle:upl", imgUrl);
                    }
                    mBundle.putBoolean("bundle:edit:allowed", detailMessage.isOK());
                    // A document counts as valid when its status is "1" and as waiting when it is
                    // "3". Any other status, including "0" for a missing value, leaves both flags
                    // false.
                    mBundle.putBoolean("bundle:idcard:valid", ktp.equals("1"));
                    mBundle.putBoolean("bundle:idcard:wait", ktp.equals("3"));
                    mBundle.putBoolean("bundle:selfie:valid", selfie.equals("1"));
                    mBundle.putBoolean("bundle:selfie:wait", selfie.equals("3"));
                    mBundle.putSerializable("bundle:upl", imgUrl);
                    mBundle.putString("bundle:doc:ket", ketVerification);
                    mBundle.putStringArrayList("bundle:upl:code", documentCode);
                    mBundle.putSerializable("bundle:upl:state", dataArray);
                    mBundle.putStringArrayList("bundle:data", detailMessage.getAdditional_datas());
                    mBundle.putSerializable("bundle:data_account", mData);

                    // Reads the "new_kyc_bigvision" entry from the custom config map. It defaults
                    // to false when absent or not readable as a boolean, which selects
                    // KYCActivity.
                    if (Var.toBoolean(new ConfigSession(TransferWithdrawActivity.this).retrieveMap("prop:conf:custom:config", "new_kyc_bigvision"), false)) {
                        Affinity.launch(TransferWithdrawActivity.this, KYCNewKtpActivity.class, mBundle);
                    } else {
                        Affinity.launch(TransferWithdrawActivity.this, KYCActivity.class, mBundle);
                    }
                    // Finishing here means this activity is not kept underneath the KYC screen
                    // that was just launched.
                    finish();
                }
            }

            @Override
            public void backgroundProcess(long i, long i1, boolean b) {
            }

            @Override
            public void preProcess() {
                mBundle.putBoolean("bundle:edit:allowed", false);
            }
        });
        MessageSender sender = new MessageSender(this, messageComposer);
        sender.setRequestMessage(baseMessage);
        sender.execute();
    }

    /**
     * Callback for the add-account confirm dialog. DetailActivity is purged only when the user
     * confirms; a dismissed dialog does nothing.
     */
    private void purgeDetailActivity(int which, Boolean onConfirm) {
        if (onConfirm) {
            Affinity.purge(this, DetailActivity.class);
        }
    }

    /**
     * Bound to the history button in onCreate. Every tap sends a new cash-out list request;
     * nothing is cached here.
     */
    private void onHistoryClick(View v) {
        requestCashOutList();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Returns the bank code tagged onto the bank field. The tag is written by a bank-list pick, a
     * history pick, a last-transaction tap or the saved-account path, and removed by resetForm.
     */
    public final String getBankTagFromInput() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    /**
     * Sets the first visible panel from onCreate, mirroring onChangeTab. onCreate passes only
     * RESULT_SCTI or RESULT_WITHDRAW, and those are the only two branches that assign
     * transferType.
     */
    public final void showTransferTab(String key) {
        if (key.equalsIgnoreCase(RESULT_SCTI)) {
            // While the SCTI confirmation panel is showing, the transfer input panel stays hidden,
            // so returning to this tab does not stack both panels.
            if (confirmInfoLine.getVisibility() == View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
            } else {
                sctiInfoLine.setVisibility(View.VISIBLE);
            }
            if (withdrawInfoLine.getVisibility() == View.VISIBLE) {
                withdrawInfoLine.setVisibility(View.GONE);
            }
            transferType = RESULT_SCTI;
            withdrawContainer.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            balanceContainer.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            // resetForm switches on transferType, so it must run after transferType is set to
            // RESULT_SCTI. That way it clears and unlocks the SCTI inputs.
            resetForm(true);
        } else if (key.equalsIgnoreCase(RESULT_WITHDRAW)) {
            withdrawInfoLine.setVisibility(View.VISIBLE);
            balanceContainer.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            withdrawContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            // Unlike the SCTI branch, this one does not call resetForm, so any withdrawal inputs
            // already typed stay as they are.
            transferType = RESULT_WITHDRAW;
            sctiInfoLine.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.GONE);
            findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);

        } else if (key.equalsIgnoreCase(RESULT_CASH_DEP)) {
            // If any transfer or withdraw panel is visible, all of them are hidden together before
            // the cash deposit panel is shown.
            if (sctiInfoLine.getVisibility() == View.VISIBLE || confirmInfoLine.getVisibility() == View.VISIBLE
                    || withdrawContainer.getVisibility() == View.VISIBLE || withdrawInfoLine.getVisibility()==View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                withdrawInfoLine.setVisibility(View.GONE);
            }
            cashDepositLine.setVisibility(View.VISIBLE);
            cashoutLine.setVisibility(View.GONE);
            balanceContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);

        } else if (key.equalsIgnoreCase(RESULT_CASHOUT)) {
            if (sctiInfoLine.getVisibility() == View.VISIBLE || confirmInfoLine.getVisibility() == View.VISIBLE
                    || withdrawContainer.getVisibility() == View.VISIBLE || withdrawInfoLine.getVisibility()==View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                withdrawInfoLine.setVisibility(View.GONE);
            }
            balanceContainer.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
        }
    }


    /**
     * Request the cash-out history list and show it.
     */
    private void requestCashOutList() {
        // Builds an unencrypted, non-credential GET to the "cashout_list" API, sent form-encoded.
        // It carries the outlet id, the device UUID and fixed app identity and version fields, and
        // the progress indicator is shown while it runs.
        BaseMessage baseMessage = new APIMessageWrapper();
        baseMessage.setItem("id_outlet", new AppSession(this).retrieve("prop:app:merchantid"));
        baseMessage.setItem("via", "APP_VIA_PLACEHOLDER");
        baseMessage.setItem("app_id", "APP_ID_PLACEHOLDER");
        baseMessage.setItem("appid", "APPID_PLACEHOLDER");
        baseMessage.setItem("uuid", Device.getDeviceUUID(this));
        baseMessage.setItem("version_code",
                291);
        baseMessage.setItem("version_name",
                "2.0.6");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "cashout_list");
        messageComposer.setIs_credential(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper messageWrapper = new APIMessageWrapper(message);
                // The reply must hold at least one data entry whose first element has a "history"
                // list and a "rekening" map. A missing list or map makes requireNonNull throw
                // NullPointerException inside this callback.
                if (messageWrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> datas = messageWrapper.getData();
                    ArrayList<HashMap<String, Object>> bankAccountEntities = (ArrayList<HashMap<String, Object>>) datas.get(0).get("history");
                    final ArrayList<BankAccountEntity> bankAccountEntityArrayList = new ArrayList<>();
                    Objects.requireNonNull(bankAccountEntities);
                    for (HashMap<String, Object> bankAccountEntity : bankAccountEntities) {
                        bankAccountEntityArrayList.add(new BankAccountEntity(
                                Var.toString(bankAccountEntity.get("nama"), ""),
                                Var.toString(bankAccountEntity.get("norek"), ""),
                                Var.toString(bankAccountEntity.get("bankname"), ""),
                                Var.toString(bankAccountEntity.get("bankcode"), "")
                        ));
                    }
                    HashMap<String, Object> BankAccount = (HashMap<String, Object>) datas.get(0).get("rekening");
                    Objects.requireNonNull(BankAccount);
                    // Worked cases: status 1 builds an entity carrying the account name, number,
                    // bank name and code. Status 0 builds a blank entity marked unverified. A
                    // status of 5, or a missing status read as 2, builds a blank entity marked
                    // empty.
                    int status = Var.toInt(BankAccount.get("status"), 2);
                    final BankAccountEntity bankAccountEntityRek;
                    if (status == PERSONAL_ACCOUNT_BANK_VERIFIED) {
                        bankAccountEntityRek = new BankAccountEntity(
                                Var.toString(BankAccount.get("nama"), ""),
                                Var.toString(BankAccount.get("norek"), ""),
                                Var.toString(BankAccount.get("bankname"), ""),
                                Var.toString(BankAccount.get("bankcode"), "")
                        );
                        bankAccountEntityRek.setStatus(PERSONAL_ACCOUNT_BANK_VERIFIED);

                    } else if (status == PERSONAL_ACCOUNT_BANK_UNVERIFIED) {
                        bankAccountEntityRek = new BankAccountEntity();
                        bankAccountEntityRek.setStatus(PERSONAL_ACCOUNT_BANK_UNVERIFIED);
                    } else {
                        bankAccountEntityRek = new BankAccountEntity();
                        bankAccountEntityRek.setStatus(PERSONAL_ACCOUNT_BANK_EMPTY);
                    }

                    // The personal-account entity and the history list go together to the history
                    // dialog.
                    showCashOutHistory(bankAccountEntityRek, bankAccountEntityArrayList);

                } else {
                    // A non-OK reply shows its description in an info dialog and opens nothing.
                    Affinity.info(TransferWithdrawActivity.this, false, messageWrapper.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long i, long i1, boolean b) {

            }

            @Override
            public void preProcess() {

            }
        });
        MessageSender sender = new MessageSender(this, messageComposer);
        sender.setRequestMessage(baseMessage);
        sender.execute();
    }

    /**
     * Show CashOut History List by Dialog Fragment
     *
     * @param personalAccount Persional Account Params
     * @param bankAccounts    CashOut History List
     */
    private void showCashOutHistory(final BankAccountEntity personalAccount, final ArrayList bankAccounts) {
        // The fragment is shown from a Runnable posted to a Handler on the current thread's
        // looper, so the show happens on a later pass of that thread's message loop.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CashOutHistoryFragment fragment = CashOutHistoryFragment.newInstance(TransferWithdrawActivity.this);
                fragment.setPersonalAccount(personalAccount);
                fragment.setBankAccountEntities(bankAccounts);
                // Choosing an entry copies its bank code and name into the bank field tag, fills
                // the account number and moves focus to the withdrawal nominal field. bankType is
                // not changed here.
                fragment.setOnSelectedBankAccount(bankAccountEntity -> {
                    WidgetHelper.setProductIdTag(productCodeInput, bankAccountEntity.getBankCode(), bankAccountEntity.getBankName());
                    accountNumberInput.setText(bankAccountEntity.getAccountCode());
                    withdrawNominalInput.requestFocus();
                });
                fragment.show(getSupportFragmentManager(), "history-cashout");
            }
        });
    }

    /**
     * Shows a centred popup built from a map with "image", "konten" and "rc" keys, as filled by
     * checkKycStatus. Its close button dismisses it. Unless rc is "12", its action button
     * dismisses it and starts requestAccountDetail.
     */
    private void showPromoPopup(HashMap<String, Object> param) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        //inflate a custom popup layout
        View popupLayout = View.inflate(this, R.layout.popup_promo, null);

        // The content width is 95 percent of the screen width in pixels. For example, a 1080 px
        // wide display gives 1080 * 95 / 100 = 1026 px.
        DialogPlus popupDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popupLayout))
                .setContentWidth(width * 95 / 100)
                .setContentBackgroundResource(ContextCompat.getColor(this, R.color.float_transparent))
                .setGravity(Gravity.CENTER)
                .create();
        popupDialog.show();
        View holderView = popupDialog.getHolderView();
        ImageView imageView = (ImageView) holderView.findViewById(R.ViewIds.popup_img);
        if (FileHelper.isValidContextForGlide(this)) {
            // The "null" default makes a missing key behave like the literal text "null" in any
            // letter case: both hide the image. The image is also hidden when Glide cannot use
            // this context.
            if (!Var.toString(param.get("image"), "null").equalsIgnoreCase("null")) {
                // The image is resized to the view's current size and cached on disk with
                // DiskCacheStrategy.ALL, which keeps both the source and the transformed result.
                Glide.with(this)
                        .load(Var.toString(param.get("image"), ""))
                        .apply(
                                new RequestOptions()
                                        .override(imageView.getWidth(), imageView.getHeight())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The same "null" rule applies to the content text. Text that is present is rendered as
        // HTML.
        if (!Var.toString(param.get("konten"), "null").equalsIgnoreCase("null")) {
            TextView kontenText = (TextView) holderView.findViewById(R.ViewIds.popup_konten);
            kontenText.setText(Compat.Html_fromHtml(Var.toString(param.get("konten"), "")));
        } else {
            holderView.findViewById(R.ViewIds.popup_konten).setVisibility(View.GONE);
        }
        holderView.findViewById(R.ViewIds.popup_close).setOnClickListener(v -> closePromoDialog(popupDialog, v));
        Button btnKyc = (Button) holderView.findViewById(R.ViewIds.popup_btn);
        btnKyc.setText("Lengkapi Data");
        //Sembunyikan tombol kyc
        if (Var.toString(param.get("rc"), "").equals("12")) {
            btnKyc.setVisibility(View.GONE);
        } else {
            btnKyc.setOnClickListener(v -> confirmCompleteData(popupDialog, v));
        }
    }

    /**
     * Inquiry KYC Status
     */
    public final void checkKycStatus() {
        // Sends a GET to the "ro/customer/check_kyc" path on the MP_ALT target, passing the device
        // UUID, merchant id and app identity fields. Only a non-OK reply with a non-empty map
        // shows the popup, filled from "transfer_desc" and "img_url" of the first data entry. An
        // OK reply shows nothing.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT,
                "ro/customer/check_kyc");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_show_progress(true);
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "APP_VIA_PLACEHOLDER");
        messageComposer.addMessage("app_id", "APP_ID_PLACEHOLDER");
        messageComposer.addMessage("appid", "APPID_PLACEHOLDER");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper messageWrapper = new APIMessageWrapper(message);
                if (!messageWrapper.isOK()) {
                    if (!messageWrapper.getMap().isEmpty()) {
                        HashMap<String, Object> kyc = new HashMap<>();
                        // The response code is passed through so showPromoPopup can decide whether
                        // to hide the action button.
                        kyc.put("rc", messageWrapper.getResponse_code());
                        kyc.put("konten", Var.toString(((HashMap) messageWrapper.getData().get(0)).get("transfer_desc"), ""));
                        kyc.put("image", Var.toString(((HashMap) messageWrapper.getData().get(0)).get("img_url"), ""));
                        showPromoPopup(kyc);
                    }
                }
            }

            @Override
            public void backgroundProcess(long i, long i1, boolean b) {

            }

            @Override
            public void preProcess() {

            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.execute();
    }

    /**
     * True only while the withdrawal product code is "SCCOCIMB", which requires transferType to be
     * RESULT_WITHDRAW and bankType to be "SCCOCIMB". Validation, field locking and resetForm all
     * use this to skip the bank and account fields for the saved account.
     */
    public final boolean isSavedBankAccount() {
        return getSelectedProductCode().equals("SCCOCIMB");
    }

    /**
     * Dismisses the bottom sheet before launching the OTP screen. The bundle prepared in onClick
     * carries state 0, the local-format phone and the is_wa flag.
     */
    public final void openAuthOtp(DialogPlus dialogPlus, Bundle bundle, View view){
        dialogPlus.dismiss();
        Affinity.launch(this, AuthOtpActivity.class, bundle);
    }

    /**
     * The promo popup is dismissed first, then the account-detail request runs. A successful reply
     * from that request finishes this screen.
     */
    public final void confirmCompleteData(DialogPlus popupDialog, View v) {
        popupDialog.dismiss();
        requestAccountDetail();
    }
    /**
     * Maps the current flow to a product code. SCTI gives "SCTI". Withdraw gives "SCCOCIMB" when
     * bankType equals it and "SCCOTACIMB" otherwise; for example, bankType "" gives "SCCOTACIMB".
     * Cash deposit, cashout and "" give null.
     */
    @Override
    public String getSelectedProductCode() {
        if (transferType.equals(RESULT_SCTI)) {
            return "SCTI";
        } else if (transferType.equals(RESULT_WITHDRAW)) {
            if (bankType != null && bankType.equals("SCCOCIMB"))
                return "SCCOCIMB";
            else {
                return "SCCOTACIMB";
            }
        }
        return null;
    }

    /**
     * Builds the request for the current step, or returns null after showing the first failing
     * field in an info dialog. For SCTI, the inquiry (confirmed false) is a merchant check that
     * looks up the phone number, and the confirm is an SCTIMessage signed with the typed PIN.
     * Withdraw builds a CashOutMessage for both steps. Other flows return null.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean confirmed) {
        BaseMessage baseMessage = null;
        if (transferType.equals(RESULT_SCTI)) {
            String number = phoneInput.getText().toString();
            String merchantId = appSession.retrieve("prop:app:merchantid");
            String token = appSession.retrieve("prop:app:token");
            String pinConfirm = pinInput.getText().toString();
            if (number.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, phoneInput.getHint()));
            } else if (nominalInput.getValue().isEmpty() || Var.toInt(nominalInput.getValue(), 0) == 0) {
                Affinity.info(this, false, getString(R.string.error_required_field, nominalInput.getHint()));
            } else if (confirmed && pinConfirm.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, "PIN"));
            } else if (confirmed) {
                MPMessage sctiMessage = new SCTIMessage(merchantId, pinConfirm, token);
                // Positions 0, 1 and 2 carry the phone, nominal and note. Position 109 carries the
                // device log, read right after the address-location call.
                sctiMessage.setAdditional_dataValue(0, number);
                sctiMessage.setAdditional_dataValue(1, nominalInput.getValue());
                sctiMessage.setAdditional_dataValue(2, reasonInput.getText().toString());
                Device.getAddressLocation(this);
                sctiMessage.setAdditional_dataValue(
                        109, Device.getLogDevice(this)
                );
                baseMessage = sctiMessage;
            } else {
                baseMessage = new MerchantCheckMessage(merchantId);
                ((MerchantCheckMessage) baseMessage).setSearchId(number);
            }
        } else if (transferType.equals(RESULT_WITHDRAW)) {
            String bankTag = getBankTagFromInput();
            String transferProductCode = getSelectedProductCode();
            String rekeningBank = accountNumberInput.getValue();
            String pinKonfirmasi = pinInput.getText().toString();
            String nominalWithdraw = withdrawNominalInput.getValue();
            // Checks run in this order: product code, then bank tag (skipped for the saved
            // account), then account number, then PIN (confirm step only), then nominal. A nominal
            // that is exactly "0", or empty, is rejected. Only the first failing check is
            // reported.
            if (transferProductCode.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, bankNameLabel.getText().toString()));
            } else if (!isSavedBankAccount() && bankTag.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, bankNameLabel.getText().toString()));
            } else if (rekeningBank.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, accountNumberLabel.getText().toString()));
            } else if (confirmed && pinKonfirmasi.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, "PIN"));
            } else if (nominalWithdraw.equals("0") || nominalWithdraw.isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, nominalLabel.getText().toString()));
            } else {
                String merchantId = "";
                String token = "";
                String pinConfirm = "";
                String cashOutType = "";

                if (!confirmed) {
                    merchantId = appSession.retrieve("prop:app:merchantpin");
                    pinConfirm = appSession.retrieve(merchantId);
                }
                // Net effect of these assignments: an inquiry sends the stored merchant PIN, and a
                // confirm sends the PIN the user typed. merchantId is reset to the stored merchant
                // id below in both cases.
                pinConfirm = pinKonfirmasi;
                if (!confirmed) {
                    merchantId = appSession.retrieve("prop:app:merchantpin");
                    pinConfirm = merchantId;
                }


                merchantId = appSession.retrieve("prop:app:merchantid");
                token = appSession.retrieve("prop:app:token");
                cashOutType = getSelectedProductCode();
                CashOutMessage cashOutMessage = new CashOutMessage(merchantId, pinConfirm, token);
                baseMessage = cashOutMessage;
                cashOutMessage.setCashOutType(cashOutType, confirmed);
                // Only the other-bank type sends the account number at position 2 and the bank
                // code at position 7. The saved-account type sends neither.
                if (cashOutType.equals("SCCOTACIMB")) {
                    cashOutMessage.setAdditional_dataValue(2, rekeningBank);
                    cashOutMessage.setAdditional_dataValue(7, bankTag);
                }
                if (!cashOutType.equals("REQCODE")) {
                    // Nominal goes at 10, currency "IDR" at 9 and the note at 11. Before sending,
                    // the note loses the characters ; \ / : * ? " < > | & and the single quote;
                    // for example "rent: May/June" becomes "rent MayJune".
                    cashOutMessage.setAdditional_dataValue(10, nominalWithdraw);
                    cashOutMessage.setAdditional_dataValue(9, "IDR");
                    cashOutMessage.setAdditional_dataValue(11, noteInput.getText().toString().replaceAll("[;\\\\/:*?\\\"<>|&']", ""));
                } else {
                    cashOutMessage.setAdditional_dataValue(1, "INQ");
                    cashOutMessage.setAdditional_dataValue(2, "SCCOTCA");
                    cashOutMessage.setAdditional_dataValue(3, nominalWithdraw);
                }
                Device.getAddressLocation(this);
                cashOutMessage.setAdditional_dataValue(
                        109, Device.getLogDevice(this)
                );
                try {
                    // The app's own versionCode goes at position 16. A confirm sends the inquiry's
                    // reffId, amount and admin fee; an inquiry sends only the typed nominal as the
                    // amount. If the package lookup fails, the exception is printed and none of
                    // these includes are set.
                    cashOutMessage.setAdditional_dataValue(16, Var.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, ""));
                    if (confirmed) {
                        cashOutMessage.setIncludesValue("reff_id", reffId);
                        cashOutMessage.setIncludesValue("amount", withdrawAmount);
                        cashOutMessage.setIncludesValue("admin", adminFee);
                    } else {
                        cashOutMessage.setIncludesValue("amount", nominalWithdraw);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return baseMessage;
    }

    /**
     * These fixed answers configure TransactionActivity for this screen: no product logo, this
     * activity's layout, no wiki namespace, vouchers off, the main subscriber id in use and no
     * showcase.
     */
    @Override
    public int getMainProductLogoResId() {
        return 0;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_transfer_withdraw;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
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

    @Override
    public void onShowcaseFinished() {

    }

    /**
     * Picks from these two option list types change nothing on this screen.
     */
    @Override
    public void optionChoosen(OptionListFragment1 dialogFragment, int id, ProdukListEntity produkListEntity) {

    }

    @Override
    public void optionChoosen1(OptionListFragment2 dialogFragment, int id, ProdukListEntity produkListEntity) {

    }

    /**
     * Routes these taps to onClick. It must run after productCodeInput is bound, because the last
     * call uses that field; onCreate calls it after the view lookups.
     */
    public final void bindClickListeners() {
        findViewById(R.ViewIds.tf_self_container).setOnClickListener(this);
        findViewById(R.ViewIds.tf_other_container).setOnClickListener(this);
        findViewById(R.ViewIds.product_logo).setOnClickListener(this);
        findViewById(R.ViewIds.btn_toggle_password).setOnClickListener(this);
        findViewById(R.ViewIds.btn_forgot_pin).setOnClickListener(this);
        findViewById(R.ViewIds.btn_inquiry).setOnClickListener(this);
        productCodeInput.setOnClickListener(this);
    }

    /**
     * When the entry panel of the current flow is on screen, back leaves normally. In any other
     * state, such as the confirmation step, back resets the form to the entry state instead. The
     * default case covers cashout and the initial "".
     */
    @Override
    public void onBackPressed() {
        switch (transferType){
            case RESULT_WITHDRAW:
                if (findViewById(R.ViewIds.line_info_withdraw).isShown()) {
                    super.onBackPressed();
                } else {
                    resetForm(true);
                }
                break;
            case RESULT_SCTI:
                if (findViewById(R.ViewIds.line_info_transfer).isShown()) {
                    super.onBackPressed();
                } else {
                    resetForm(true);
                }
                break;
            case RESULT_CASH_DEP:
                if (findViewById(R.ViewIds.line_cash_dep).isShown()) {
                    super.onBackPressed();
                } else {
                    resetForm(true);
                }
                break;
            default:
                if (findViewById(R.ViewIds.line_cashout).isShown()) {
                    super.onBackPressed();
                } else {
                    resetForm(true);
                }
                break;

        }
    }

    /**
     * Tab adapter callback; only the key is read. It switches panels the same way as
     * showTransferTab, but it also sets transferType for cash deposit and cashout. That makes
     * resetForm and onBackPressed use those branches afterwards.
     */
    @Override
    public void onChangeTab(int position, String key, String nameTab) {
        if (key.equalsIgnoreCase(RESULT_SCTI)) {
            if (confirmInfoLine.getVisibility() == View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
            } else {
                sctiInfoLine.setVisibility(View.VISIBLE);
            }
            if (withdrawInfoLine.getVisibility() == View.VISIBLE) {
                withdrawInfoLine.setVisibility(View.GONE);
            }
            transferType = RESULT_SCTI;
            withdrawContainer.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            balanceContainer.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            resetForm(true);
        } else if (key.equalsIgnoreCase(RESULT_WITHDRAW)) {
            withdrawInfoLine.setVisibility(View.VISIBLE);
            balanceContainer.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            withdrawContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            transferType = RESULT_WITHDRAW;
            sctiInfoLine.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.GONE);
            findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
        } else if (key.equalsIgnoreCase(RESULT_CASH_DEP)) {
            if (sctiInfoLine.getVisibility() == View.VISIBLE || confirmInfoLine.getVisibility() == View.VISIBLE
                    || withdrawContainer.getVisibility() == View.VISIBLE || withdrawInfoLine.getVisibility()==View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                withdrawInfoLine.setVisibility(View.GONE);
            }
            transferType = RESULT_CASH_DEP;
            cashDepositLine.setVisibility(View.VISIBLE);
            cashoutLine.setVisibility(View.GONE);
            balanceContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);

        } else if (key.equalsIgnoreCase(RESULT_CASHOUT)) {
            if (sctiInfoLine.getVisibility() == View.VISIBLE || confirmInfoLine.getVisibility() == View.VISIBLE
                    || withdrawContainer.getVisibility() == View.VISIBLE || withdrawInfoLine.getVisibility()==View.VISIBLE) {
                sctiInfoLine.setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                withdrawInfoLine.setVisibility(View.GONE);
            }
            transferType = RESULT_CASHOUT;
            balanceContainer.setVisibility(View.GONE);
            cashDepositLine.setVisibility(View.GONE);
            cashoutLine.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The logo opens an option list with history and contacts. The dialog is kept in the
        // inherited transactionIdPelDialog field, and the choice comes back through the option
        // callbacks with this activity as the listener.
        if (view.getId() == R.ViewIds.product_logo) {
            ArrayList<DialogPlusOption> menus = new ArrayList<>();
            DialogPlusOption menuTicket = new DialogPlusOption(getString(R.string.transaction_option_history), R.drawable.ic_fi_payment_method);
            menuTicket.setSubtext(getString(R.string.transaction_option_history_desc));
            menus.add(menuTicket);
            DialogPlusOption menuPlane = new DialogPlusOption(getString(R.string.transaction_option_contact), R.drawable.ic_fi_contacts);
            menuPlane.setSubtext(getString(R.string.transaction_option_contact_desc));
            menus.add(menuPlane);
            transactionIdPelDialog = Affinity.option(this, R.string.transaction_option_title, menus, this);
        } else if (view.getId() == R.ViewIds.input_product_code) {
            // Tapping the bank field switches to the other-bank type first, then builds and shows
            // the bank list by calling BankListLoader.run directly on the UI thread.
            bankType = "SCCOTACIMB";
            if (getSelectedProductCode().isEmpty()) {
                Affinity.info(this, false, getString(R.string.error_required_field, "Jenis Penarikan"));
            } else {
                new BankListLoader().run();
            }
        } else if (view.getId() == R.ViewIds.tf_self_container) {
            // If the product is not already the saved-account type and the saved account row is
            // hidden, the user is asked to add a bank account. Otherwise the screen switches to
            // the saved account, using the bank code, name and number remembered from
            // onOptionMybank.
            if (!isSavedBankAccount() && findViewById(R.ViewIds.tf_self_norek).getVisibility() != View.VISIBLE) {
                Affinity.confirm(this, "Konfirmasi Tambah Nomor Rekening Bank",
                        "Tidak ada nomor rekening bank yang tersimpan. Apakah Anda ingin menambah nomor rekening bank ?",
                        (which, onConfirm) -> purgeDetailActivity(which, onConfirm)
                );
            } else {
                bankType = "SCCOCIMB";
                this.accountNumberInput.setText(savedAccountNumber);
                WidgetHelper.setProductIdTag(this.productCodeInput, bankCode, bankName);

                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                withdrawInfoLine.setVisibility(View.VISIBLE);
                balanceContainer.setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);

                this.productCodeLabel.setVisibility(View.VISIBLE);
                this.accountNumberLabelContainer.setVisibility(View.VISIBLE);
                otherAccountMode = false;

                if (withdrawInfoLine.getVisibility()==View.VISIBLE){
                    findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
                }
            }
        } else if (view.getId() == R.ViewIds.tf_other_container) {
            // Switching to another account resets the withdraw form before showing the entry
            // panel. The bank tag, the note and the nominal start empty, and the account number is
            // cleared because the other-bank type is not the saved one.
            bankType = "SCCOTACIMB";
            resetForm(true);

            withdrawContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            withdrawInfoLine.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
            balanceContainer.setVisibility(View.VISIBLE);

            this.productCodeLabel.setVisibility(View.VISIBLE);
            this.accountNumberLabelContainer.setVisibility(View.VISIBLE);
            otherAccountMode = true;
        } else if (view.getId() == R.ViewIds.btn_pilih_norek) {
            Affinity.purge(this, DetailActivity.class);
        }else if (view.getId() == R.ViewIds.btn_toggle_password) {
            // Visibility is kept as a tag on the PIN field and defaults to hidden. Hiding sets the
            // numeric-password input type and the password transformation. Showing sets a plain
            // numeric input type. The tag is flipped after either change.
            boolean isPasswordVisible = Var.toBoolean(ViewTagger.getTag(pinInput, R.ViewIds.is_password_visible), false);
            if (isPasswordVisible) {
                //jadikan terhidden password
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((ImageView) view).setImageResource(R.drawable.ic_bb_btn_toggle_pin);
            } else {
                //jadikan password terlihat
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((ImageView) view).setImageResource(R.drawable.ic_jay_eye_slash_icon);
            }
            ViewTagger.setTag(pinInput, R.ViewIds.is_password_visible, !isPasswordVisible);
        } else if (view.getId() == R.ViewIds.btn_forgot_pin) {
            // The stored handphone is converted from the 62 prefix to the local 0 prefix; for
            // example "628123456" becomes "08123456". is_wa is 1 only when the login method equals
            // "WhatsApp", ignoring case.
            String phone = appSession.retrieve("prop:app:handphone");
            if (phone.startsWith("62")) {
                phone = "0" + phone.substring(2);
            }
            String loginVia = Var.toString(appSession.retrieve("prop:app:login:via"), "");
            boolean waLogin = loginVia.equalsIgnoreCase("WhatsApp");
            Bundle bundle = new Bundle();
            bundle.putInt("state", 0);
            bundle.putString("phone", phone);
            bundle.putInt("is_wa", waLogin ? 1 : 0);
            // The bottom sheet offers three controls: the close icon and cancel both just dismiss
            // it, and OK dismisses it and opens the OTP screen with the bundle above.
            final DialogPlus dialogSelection = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(View.inflate(this, R.layout.dialog_confirm_change_pin, null)))
                    .setCancelable(true)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                    .create();
            dialogSelection.show();
            View holderView = dialogSelection.getHolderView();
            holderView.findViewById(R.ViewIds.close_dialog_iv).setOnClickListener(v -> dismissPinDialog(dialogSelection, v));
            holderView.findViewById(R.ViewIds.dialog_btn_cancel).setOnClickListener(v -> cancelPinDialog(dialogSelection, v));
            holderView.findViewById(R.ViewIds.dialog_btn_ok).setOnClickListener(v -> openAuthOtp(dialogSelection, bundle, v));

        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickLastTransaction(int position, TransferLastTransactionEntity lastTransaction) {
        // Entries marked "BANK LAIN" load as the other-bank type. The form is reset first, and the
        // bank and account rows stay visible. Any other entry loads as the saved-account type
        // without a reset, so the note and nominal typed earlier are kept and the bank and account
        // rows are hidden.
        if (lastTransaction.getJenis_transfer().equals("BANK LAIN")) {
            bankType = "SCCOTACIMB";
            resetForm(true);
            accountNumberInput.setText(Var.toString(lastTransaction.getNomor_rekening(), ""));
            WidgetHelper.setProductIdTag(productCodeInput, lastTransaction.getKode_bank(), lastTransaction.getNama_bank());

            withdrawContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            withdrawInfoLine.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);

            findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
            balanceContainer.setVisibility(View.VISIBLE);

            productCodeLabel.setVisibility(View.VISIBLE);
            accountNumberLabelContainer.setVisibility(View.VISIBLE);
            otherAccountMode = true;
        } else {
            bankType = "SCCOCIMB";

            this.accountNumberInput.setText(lastTransaction.getNomor_rekening());
            WidgetHelper.setProductIdTag(this.productCodeInput, lastTransaction.getKode_bank(), lastTransaction.getNama_bank());

            withdrawContainer.setVisibility(View.GONE);
            findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
            withdrawInfoLine.setVisibility(View.VISIBLE);
            balanceContainer.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);

            productCodeLabel.setVisibility(View.GONE);
            accountNumberLabelContainer.setVisibility(View.GONE);
            otherAccountMode = false;

            if (withdrawInfoLine.getVisibility() == View.VISIBLE) {
                findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base class can inflate getViewResource and set up the
        // inherited fields used below, such as appSession and balance_insufficient_container.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "" when the extra is missing, so transferType never
            // becomes null from this path.
            transferType = bundle.getString(KEY_ALL,"");
        }
        balance_insufficient_container.setVisibility(View.GONE);
        cashOutSession = new CashOutSession(this);

        findViewById(R.ViewIds.btn_pilih_norek).setOnClickListener(this);
        // Every view field is bound before showTransferTab runs further down, since that method
        // and the resetForm it calls use these fields.
        this.sctiInfoLine = findViewById(R.ViewIds.line_info_transfer);
        this.withdrawInfoLine = findViewById(R.ViewIds.line_info_withdraw);
        this.confirmInfoLine = findViewById(R.ViewIds.line_info_konfirm);
        this.phoneInput = findViewById(R.ViewIds.transfer_field_nohp);
        this.reasonInput = findViewById(R.ViewIds.input_reason);
        this.pinInput = findViewById(R.ViewIds.input_pin_conf);
        this.nominalInput = findViewById(R.ViewIds.input_nominal);
        this.withdrawContainer = findViewById(R.ViewIds.line_info_withdraw_container);
        this.productCodeInput = findViewById(R.ViewIds.input_product_code);
        this.accountNumberInput = findViewById(R.ViewIds.input_nomor_rekening);
        this.withdrawNominalInput = findViewById(R.ViewIds.input_nominal_withdraw);
        this.noteInput = findViewById(R.ViewIds.input_keterangan);
        this.invoiceView = findViewById(R.ViewIds.transaction_inquiry_invoice);
        TextView withdrawAnrek = findViewById(R.ViewIds.withdraw_anrek);
        TextView withdrawNorek = findViewById(R.ViewIds.wihtdraw_norek);
        TextView withdrawBankTag = findViewById(R.ViewIds.withdraw_bank_tag);
        TextView withdrawKodeBank = findViewById(R.ViewIds.withdraw_kodebank);
        this.productCodeLabel = findViewById(R.ViewIds.input_product_code_label);
        this.accountNumberLabelContainer = findViewById(R.ViewIds.input_nomor_rekening_label);
        this.bankNameLabel = findViewById(R.ViewIds.transfer_nama_bank_label);
        this.accountNumberLabel = findViewById(R.ViewIds.transfer_norek_label);
        this.nominalLabel = findViewById(R.ViewIds.transfer_nominal_label);
        ((TextView) findViewById(R.ViewIds.withdraw_info_label)).setText(Compat.Html_fromHtml(getString(R.string.transfer_note_label)));
        bindClickListeners();
        this.balanceText = findViewById(R.ViewIds.inquiry_saldo_tv);
        this.balanceText.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        this.balanceContainer = findViewById(R.ViewIds.inquiry_saldo_container);

        this.cashDepositLine = findViewById(R.ViewIds.line_cash_dep);
        this.cashoutLine = findViewById(R.ViewIds.line_cashout);

        ((TextView) findViewById(R.ViewIds.tf_cash_dep_label)).setText(
                Compat.Html_fromHtml(getString(R.string.transfer_type_cash_dep_label))
        );
        ((TextView) findViewById(R.ViewIds.tf_cashout_label)).setText(
                Compat.Html_fromHtml(getString(R.string.transfer_type_cash_dep_label))
        );
        // For example, an extra of "scti" opens transfer, while "withdraw", "cashout" or no extra
        // opens the withdraw panel.
        String containerSource = transferType;
        if (containerSource.equals(RESULT_SCTI)) {
            showTransferTab(RESULT_SCTI);
        } else {
            showTransferTab(RESULT_WITHDRAW);
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.DAY_OF_MONTH, cal1.getActualMaximum(Calendar.DAY_OF_MONTH));

        getToolbar().setNavigationOnClickListener(this::onNavigationClick);

        this.findViewById(R.ViewIds.rv_invoice).setVisibility(View.GONE);

        // Fills the web view and its divider with content for the "TRANSFER" key, using the
        // session.
        WidgetHelper.setUBPWebView((WebView) findViewById(R.ViewIds.wv_content_transfer),
                findViewById(R.ViewIds.divider_wv_content), "TRANSFER", appSession, this);
        findViewById(R.ViewIds.btn_history).setOnClickListener(this::onHistoryClick);
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mCalendar.set(Calendar.MONTH, monthOfYear);
    }

    /**
     * Only event type 1 is handled. It carries a new balance, which is stored (as "0" when absent)
     * and then shown formatted without fractions.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (busMessage.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(busMessage.getBalance(), "0"));
            this.balanceText.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    /**
     * Subscriber-id and contact picks tag the phone field with the code as both id and label.
     * Request id 25646 is the one BankListLoader passes to the bank dialog; that pick tags the
     * bank field with the bank code and name.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialogFragment, int id, ProdukListEntity produkListEntity) {
        String product_code = produkListEntity.getCode();
        String product_name = produkListEntity.getName();
        if (id == SUBSCRIBER_ID_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, produkListEntity.getCode(),
                    produkListEntity.getCode());
        } else if (id == PICK_CONTACT_REQUEST_CODE){
            WidgetHelper.setProductIdTag(phoneInput, produkListEntity.getCode(),
                    produkListEntity.getCode());
        } else if (id == 25646) {
            WidgetHelper.setProductIdTag(productCodeInput, product_code,
                    produkListEntity.getName());
        }
    }

    /**
     * Same routing as onOptionChoosen, except that a bank pick also clears the account number so a
     * number typed for the previous bank is not kept.
     */
    @Override
    public void onOptionChoosen4(BankListFragment dialogFragment, int id, ProdukListEntity produkListEntity) {
        String product_code = produkListEntity.getCode();
        if (id == SUBSCRIBER_ID_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, produkListEntity.getCode(),
                    produkListEntity.getCode());
        } else if (id == PICK_CONTACT_REQUEST_CODE){
            WidgetHelper.setProductIdTag(phoneInput, produkListEntity.getCode(),
                    produkListEntity.getCode());
        } else if (id == 25646) {
            accountNumberInput.clearText();
            WidgetHelper.setProductIdTag(productCodeInput, product_code,
                    produkListEntity.getName());
        }
    }

    /**
     * A saved account chosen in the bank list switches to the saved-account type and remembers its
     * code, name and number for later taps on the self-account container.
     */
    @Override
    public void onOptionMybank(BankListFragment dialogFragment, String bankName, String bankAccNumber, String bankAccName, String bankCode) {
        this.bankType = "SCCOCIMB";
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.savedAccountNumber = bankAccNumber;
        this.productCodeInput.setText(bankName);
        this.accountNumberInput.setText(this.savedAccountNumber);
        WidgetHelper.setProductIdTag(this.productCodeInput, this.bankCode, bankName);
    }

    @Override
    public void onPause() {
        // Both listeners are unregistered here and registered again in onResume, so balance
        // updates reach the label only while the screen is in front.
        super.onPause();
        getSharedPreferences(ApiConfig.APP_SESSION, Context.MODE_PRIVATE)
                .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is reread on resume because changes made while paused were not delivered.
        // The isRegistered check prevents a second EventBus registration, which EventBus rejects
        // with an exception.
        this.balanceText.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        getSharedPreferences(ApiConfig.APP_SESSION, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the reply for the step just sent and returns the parsed message. For SCTI, a confirm
     * is parsed as SCTIMessage and an inquiry as ApiMpMessageWrapper. For withdraw it is a
     * CashOutMessage. Other flows return null.
     */
    @Override
    public MPMessage onTransactionDone(boolean confirmed, BaseMessage baseMessage) {
        if (transferType.equals(RESULT_SCTI)) {
            MPMessage mpMessages;
            if (confirmed) {
                mpMessages = new SCTIMessage(baseMessage);
                if (mpMessages.isOK()) {
                    resetForm(false);
                    reffId = ((SCTIMessage) mpMessages).getValueFromIncludes("reff_id");
                    ((SCTIMessage) mpMessages).getStruks();
                    // The receipt amount is total plus admin; for example, a total of 50000 and an
                    // admin of 2500 give 52500. A value that cannot be parsed counts as 0.
                    double total = Var.toDouble(((SCTIMessage) mpMessages).getValueFromAdditional_data(1), 0d);
                    double admin = Var.toDouble(((SCTIMessage) mpMessages).getValueFromIncludes("admin"), 0d);
                    HashMap<String, Object> infoOutlet = Var.toHashMap(((SCTIMessage) mpMessages).getBillerInfo().get("outletTujuan"));
                    String idTujuan = Var.toString(infoOutlet.get("id_outlet"), "");
                    String namaTujuan = Var.toString(infoOutlet.get("nama_pemilik"), "");
                    String handphone = appSession.retrieve("prop:app:handphone");
                    if (handphone.startsWith("62")) {
                        handphone = "0" + handphone.substring(2);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putAll(PaymentActivity.getPaymentBundle("Bukti Transfer",
                            ((SCTIMessage) mpMessages).getStruks(), reffId, total + admin, 0d));
                    if (((SCTIMessage) mpMessages).getStrukMap() != null && ((SCTIMessage) mpMessages).getStrukMap().size() > 0) {
                        bundle.putSerializable("key:struk:map", ((SCTIMessage) mpMessages).getStrukMap());
                    }
                    // The destination outlet id and owner name are added only when both are
                    // non-empty.
                    if (!idTujuan.isEmpty() && !namaTujuan.isEmpty()) {
                        bundle.putString("key:id:tujuan", idTujuan);
                        bundle.putString("key:outlet:tujuan", namaTujuan);
                    }
                    bundle.putDouble("key:balance", Var.toDouble(((SCTIMessage) mpMessages).getValueFromIncludes("balance"), 0d));
                    bundle.putDouble("key:subtotal", total);
                    bundle.putDouble("key:admin", admin);
                    bundle.putString("key:transaction:label", "TOTAL TRANSFER");
                    bundle.putString("key:date", ((SCTIMessage) mpMessages).getTransmission_datetime());
                    bundle.putString("key:customer:id", handphone);
                    bundle.putString("key:status", "SUKSES");
                    bundle.putString("key:product:name", ((SCTIMessage) mpMessages).getValueFromIncludes("biller_product_code"));
                    bundle.putString("key:is:pulsa", "0");
                    bundle.putString("key:is:scti", "1");
                    paymentOverridden = true;
                } else {
                    // A failed SCTI confirm shows the payment button again and clears the PIN, so
                    // the user can retry without repeating the inquiry.
                    findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                    findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);
                    pinInput.setText("");
                }

                return mpMessages;
            } else {
                ApiMpMessageWrapper apiWrapper = new ApiMpMessageWrapper(baseMessage);
                // On success the phone, nominal and note become read-only and the confirmation
                // panel is filled. The id shows the phone with non-digits removed, for example
                // "0812-345" becomes "0812345". Admin is fixed at 0, so the total equals the
                // nominal.
                if (apiWrapper.isApiOK()) {
                    String number = phoneInput.getText().toString();
                    String name = apiWrapper.getDataAsString();
                    getToolbar().setTitle("Konfirmasi Transfer");
                    WidgetHelper.setProductIdTag(phoneInput, number, number);
                    WidgetHelper.setReadonly(phoneInput, true, true);
                    WidgetHelper.setReadonly(nominalInput, true, true);
                    WidgetHelper.setReadonly(reasonInput, true, true);

                    findViewById(R.ViewIds.line_info_transfer).setVisibility(View.GONE);
                    findViewById(R.ViewIds.line_info_pin).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                    findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);

                    confirmInfoLine.setVisibility(View.VISIBLE);
                    double admin = 0d;
                    double total = Var.toDouble(nominalInput.getValue(), 0d) + admin;
                    ((TextView) findViewById(R.ViewIds.invoice_id_conf))
                            .setText(Var.toString(phoneInput.getText().toString()
                                    .replaceAll("[^0-9]", ""), ""));
                    ((TextView) findViewById(R.ViewIds.invoice_name_conf)).setText(Var.toString(apiWrapper.getDataAsString(), ""));
                    ((TextView) findViewById(R.ViewIds.invoice_nominal_conf)).setText(Locales.moneyNoFraction(nominalInput.getValue()));
                    ((TextView) findViewById(R.ViewIds.invoice_berita_conf)).setText(Var.toString(reasonInput.getText().toString(), ""));
                    ((TextView) findViewById(R.ViewIds.invoice_nominal_admin_conf)).setText(Locales.moneyNoFraction(Var.toString(admin, "")));
                    ((TextView) findViewById(R.ViewIds.invoice_total_nominal_conf)).setText(Locales.moneyNoFraction(Var.toString(total, "")));
                    paymentOverridden = false;
                } else {
                    pinInput.setText("");
                }
                return apiWrapper;
            }
        } else if (transferType.equals(RESULT_WITHDRAW)) {
            CashOutMessage mpMessages = new CashOutMessage(baseMessage);
            // The inquiry snapshot is cleared for every confirm reply before its result is
            // checked, so a failed confirm also drops it.
            if (confirmed) {
                cashOutSession.clear();
            }
            if (mpMessages.isOK()) {
                // reffId is refreshed from every OK reply: from the inquiry reply before a
                // confirm, and from the payment reply after it.
                reffId = Var.toString(mpMessages.getIncludes().get("reff_id"), "");
                if (confirmed) {
                    double sumAmount = Var.toDouble(mpMessages.getIncludes().get("amount"), 0d);
                    double admin = Var.toDouble(mpMessages.getIncludes().get("admin"), 0d);

                    String namaBank = Var.toString(mpMessages.getBillerInfo("bankName"), "");
                    String namaRekening = Var.toString(mpMessages.getBillerInfo("bankAccountName"), "");
                    String noRekening = Var.toString(mpMessages.getBillerInfo("bankAccountNumber"), "");

                    invoiceView.setVisibility(View.GONE);
                    findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                    findViewById(R.ViewIds.rv_invoice).setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putAll(StrukActivity.getPaymentBundle(
                            "Bukti Transfer",
                            (mpMessages.getStruks()),
                            reffId,
                            sumAmount + admin, 0d
                    ));
                    if (mpMessages.getStrukMap() != null && mpMessages.getStrukMap().size() > 0) {
                        bundle.putSerializable("key:struk:map", mpMessages.getStrukMap());
                    }

                    // Bank details are added to the receipt only when the bank name, account name
                    // and account number are all non-empty.
                    if (!namaBank.isEmpty() &&
                            !namaRekening.isEmpty() &&
                            !noRekening.isEmpty()) {
                        bundle.putString("key:bank:name", namaBank);
                        bundle.putString("key:bank:acc:name", namaRekening);
                        bundle.putString("key:bank:acc:number", noRekening);
                    }
                    bundle.putDouble("key:balance", Var.toDouble(mpMessages.getValueFromIncludes("balance"), 0d));
                    bundle.putDouble("key:subtotal", sumAmount);
                    bundle.putDouble("key:admin", admin);
                    bundle.putString("key:transaction:label", "TOTAL TRANSFER");
                    bundle.putString("key:date", mpMessages.getTransmission_datetime());
                    bundle.putString("key:customer:id", accountNumberInput.getValue());
                    bundle.putString("key:status", "SUKSES");
                    bundle.putString("key:product:name", mpMessages.getValueFromIncludes("biller_product_code"));
                    bundle.putString("key:is:pulsa", "0");
                    bundle.putString("key:is:scti", "0");
                    paymentOverridden = true;

                    resetForm(false);
                } else {
                    // The amount and admin fee from the inquiry are kept for the confirm request.
                    // The note and nominal are locked, and the bank and account fields are locked
                    // too unless this is the saved-account type.
                    withdrawAmount = Var.toString(mpMessages.getIncludes().get("amount"), "");
                    adminFee = Var.toString(mpMessages.getIncludes().get("admin"), "");
                    WidgetHelper.setReadonly(noteInput, true, true);
                    WidgetHelper.setReadonly(withdrawNominalInput, true, true);
                    if (!isSavedBankAccount()) {
                        WidgetHelper.setReadonly(productCodeInput, true, false);
                        WidgetHelper.setReadonly(accountNumberInput, true, true);
                    }

                    getToolbar().setTitle("Konfirmasi Transfer");

                    findViewById(R.ViewIds.line_info_withdraw).setVisibility(View.GONE);
                    findViewById(R.ViewIds.line_info_pin).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                    findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);
                    confirmInfoLine.setVisibility(View.GONE);

                    // These session entries record the product, bank, account, inputs and reply of
                    // this inquiry. The confirm reply clears them.
                    cashOutSession.store("sess:cashout:kode:produk", getSelectedProductCode());
                    cashOutSession.store("sess:cashout:kode:bank", WidgetHelper.getProductIdTag(productCodeInput));
                    cashOutSession.store("sess:cashout:nama:bank", productCodeInput.getText().toString());
                    cashOutSession.store("sess:cashout:norek:bank", accountNumberInput.getText().toString());
                    cashOutSession.store("sess:cashout:input:note", noteInput.getText().toString());
                    cashOutSession.store("sess:cashout:input:nominal", withdrawNominalInput.getValue());
                    cashOutSession.store("sess:cashout:resp:description", mpMessages.getMessageDescription());
                    cashOutSession.store("sess:cashout:resp:invoice", mpMessages.getStruks());
                    cashOutSession.store("sess:cashout:resp:reff", reffId);
                    cashOutSession.store("sess:cashout:resp:amount", withdrawAmount);
                    cashOutSession.store("sess:cashout:resp:admin", adminFee);

                    // When the reply has a struk map, it is also stored as JSON text under "struk
                    // maps".
                    if (mpMessages.getStrukMap() != null && mpMessages.getStrukMap().size() > 0) {
                        cashOutSession.store("struk maps",
                                Mapper.collectionToJSON(mpMessages.getStrukMap()).toString());
                    }

                    if (mpMessages.getStrukMap() != null && mpMessages.getStrukMap().size() > 0) {
                        RecyclerView rvInvoice = findViewById(R.ViewIds.rv_invoice);
                        rvInvoice.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
                        rvInvoice.setVisibility(View.VISIBLE);
                        rvInvoice.setNestedScrollingEnabled(false);
                        rvInvoice.setHasFixedSize(true);
                        ArrayList mItems = new ArrayList<>();

                        // Each map entry becomes one invoice row. The key "BIAYA ADMIN" is shown
                        // as "BIAYA ADMIN SCCO", and every other key is kept as sent.
                        for (Object strukItem : mpMessages.getStrukMap()) {
                            for (Map.Entry<String, Object> objectEntry : ((HashMap<String, Object>) strukItem).entrySet()) {
                                if (objectEntry.getKey().equals("BIAYA ADMIN")) {
                                    mItems.add(new TransactionInvoiceEntity("BIAYA ADMIN SCCO", Var.toString(objectEntry.getValue(), "")));
                                } else {
                                    mItems.add(new TransactionInvoiceEntity(objectEntry.getKey(), Var.toString(objectEntry.getValue(), "")));
                                }

                            }
                        }

                        FlexibleAdapter adapter = new FlexibleAdapter<>(mItems);

                        rvInvoice.setAdapter(adapter);

                    } else {
                        // Without a struk map, the struk text is rendered as HTML in invoiceView,
                        // which slides in and is scrolled into view.
                        invoiceView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
                        invoiceView.setVisibility(View.VISIBLE);
                        invoiceView.setText(Compat.Html_fromHtml(mpMessages.getStruks()));
                        scrollToElement(R.ViewIds.withdraw_scroll, invoiceView);
                    }
                    paymentOverridden = false;
                }
            } else {
                // Response code "68" triggers a KYC status check, which may show the popup. The
                // PIN is cleared on any failure.
                if (mpMessages.getResponse_code().equals("68")){
                    checkKycStatus();
                }
                pinInput.setText("");
                // After a failed confirm the payment button is shown again for a retry. After a
                // failed inquiry it stays hidden, so the user goes back through inquiry.
                if (confirmed) {
                    findViewById(R.ViewIds.btn_payment).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
                }
            }
            return mpMessages;
        }
        return null;
    }

    /**
     * Runs before a request is sent. For a confirm, both action buttons are hidden while the
     * request runs; onTransactionDone shows payment again on failure. For an inquiry, the input
     * layout is restored and the PIN and confirmation panels are hidden.
     */
    @Override
    public void onTransactionPrepare(boolean confirmed) {
        if (transferType.equals(RESULT_SCTI)) {
            if (confirmed) {
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            } else {
                findViewById(R.ViewIds.line_info_transfer).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
            }
        } else if (transferType.equals(RESULT_WITHDRAW)) {
            if (confirmed) {
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
            } else {
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resetForm(boolean purge) {
        String containerSource = transferType;
        // Switch labels match by value, so placing default before RESULT_WITHDRAW does not matter.
        // Cashout and "" both take the default branch, which shows the cashout panel.
        switch (containerSource) {
            case RESULT_SCTI:
                reasonInput.setText("");
                pinInput.setText("");
                nominalInput.clearText();
                WidgetHelper.removeProductIdTag(phoneInput);
                WidgetHelper.setReadonly(nominalInput, false, true);
                WidgetHelper.setReadonly(phoneInput, false, true);
                WidgetHelper.setReadonly(reasonInput, false, true);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_transfer).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                break;
            case RESULT_CASH_DEP:
                reasonInput.setText("");
                pinInput.setText("");
                nominalInput.clearText();
                WidgetHelper.removeProductIdTag(phoneInput);
                WidgetHelper.setReadonly(nominalInput, false, true);
                WidgetHelper.setReadonly(phoneInput, false, true);
                WidgetHelper.setReadonly(reasonInput, false, true);
                findViewById(R.ViewIds.line_info_transfer).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_withdraw_container).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_withdraw).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_cash_dep).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.line_cashout).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                break;
            default:
                reasonInput.setText("");
                pinInput.setText("");
                nominalInput.clearText();
                WidgetHelper.removeProductIdTag(phoneInput);
                WidgetHelper.setReadonly(nominalInput, false, true);
                WidgetHelper.setReadonly(phoneInput, false, true);
                WidgetHelper.setReadonly(reasonInput, false, true);
                findViewById(R.ViewIds.line_info_transfer).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_withdraw_container).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_withdraw).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_cashout).setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.line_cash_dep).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                confirmInfoLine.setVisibility(View.GONE);
                break;
            case RESULT_WITHDRAW:
                // The inquiry values are cleared so a later confirm cannot send a stale reffId,
                // amount or admin fee. The account number is cleared and unlocked only when this
                // is not the saved-account type.
                reffId = "";
                withdrawAmount = "";
                adminFee = "";
                pinInput.setText("");
                noteInput.setText("");
                withdrawNominalInput.clearText();
                WidgetHelper.setReadonly(productCodeInput, false, false);
                WidgetHelper.setReadonly(accountNumberInput, false, true);
                WidgetHelper.setReadonly(noteInput, false, true);
                WidgetHelper.setReadonly(withdrawNominalInput, false, true);
                WidgetHelper.removeProductIdTag(productCodeInput);
                if (!isSavedBankAccount()) {
                    accountNumberInput.clearText();
                    WidgetHelper.setReadonly(accountNumberInput, false, true);
                }

                withdrawInfoLine.setVisibility(View.VISIBLE);
                balanceContainer.setVisibility(View.VISIBLE);
                findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
                withdrawContainer.setVisibility(View.GONE);
                findViewById(R.ViewIds.top_divider).setVisibility(View.GONE);
                findViewById(R.ViewIds.btn_payment).setVisibility(View.GONE);
                transferType = RESULT_WITHDRAW;
                sctiInfoLine.setVisibility(View.GONE);
                cashDepositLine.setVisibility(View.GONE);
                cashoutLine.setVisibility(View.GONE);
                findViewById(R.ViewIds.tf_self_norek_detail).setVisibility(View.GONE);
                invoiceView.setVisibility(View.GONE);
                findViewById(R.ViewIds.rv_invoice).setVisibility(View.GONE);
                findViewById(R.ViewIds.line_info_pin).setVisibility(View.GONE);
                break;
        }
        // Every branch ends by restoring the withdrawal title and calling swapFab(true).
        getToolbar().setTitle(getString(R.string.app_withdrawal));
        swapFab(true);
    }

    /**
     * These three static helpers only dismiss the given dialog. The View parameter lets them be
     * used directly as click-listener lambdas.
     */
    public static void dismissPinDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    public static void cancelPinDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    public static void closePromoDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    /**
     * TransactionActivity reads this flag. It is true after a confirmed success in either flow and
     * false after an inquiry.
     */
    @Override
    public boolean overridePaymentActivity() {
        return paymentOverridden;
    }

    /**
     * Builds the bank list from the cached "prop:temp:bank" data, parsed into a code-to-name map.
     * Banks named in the "prop:conf:bank:sorting_priority" config come first, in the order of each
     * entry's "urutan" value. All other banks follow in ProdukListEntity's natural order. The list
     * is shown in a BankListFragment with request id 25646.
     */
    public class BankListLoader implements Runnable {
        @Override
        public void run() {
            HashMap<String, String> listBank = MessageParser.parseBank(dataSession.retrieve("prop:temp:bank"));
            //sorting bank list
            ArrayList<ProdukListEntity> bankList = new ArrayList<>();
            ArrayList<ProdukListEntity> sortedBank = new ArrayList<>();
            ArrayList<ProdukListEntity> tmpBankSortedList = new ArrayList<>();
            ArrayList<HashMap<String, Object>> tmpDataBankSortedList = new ArrayList(
                    configSession.retrieveSet("prop:conf:bank:sorting_priority"));
            ArrayList<HashMap<String, Object>> tempSortBank = new ArrayList<>();
            //sorting bank list berdasarkan urutan
            for (int i = 0; i < tmpDataBankSortedList.size(); i++) {
                for (int k = 0; k < tmpDataBankSortedList.size(); k++) {
                    int h = Integer.parseInt(tmpDataBankSortedList.get(k).get("urutan").toString());
                    if (i == h) {
                        tempSortBank.add(tmpDataBankSortedList.get(k));
                    }
                }
            }
            //mapping bank ke list
            for (String bankKey : listBank.keySet()) {
                ProdukListEntity listEntity = new ProdukListEntity(
                        bankKey,
                        listBank.get(bankKey)
                );
                listEntity.setSubname(bankKey);
                listEntity.setDrawable_url("Transfer147");
                //pisahkan list prioritas
                boolean flag = false;
                // A bank matching a priority entry goes into the priority list once for each
                // matching entry. Every other bank goes into the plain list.
                for (int i = 0; i < tempSortBank.size(); i++) {
                    if (bankKey.equals(tempSortBank.get(i).get("bank"))) {
                        tmpBankSortedList.add(listEntity);

                        flag = true;
                    }
                }
                if (!flag) {
                    bankList.add(listEntity);
                    // The plain list is sorted again after each add; the final order is the same
                    // as sorting once at the end.
                    Collections.sort(bankList);
                }
            }
            //menyimpan sortBank,List jika telah ditentukan prioritas
            for (int h = 0; h < tempSortBank.size(); h++) {
                for (int s = 0; s < tmpBankSortedList.size(); s++) {
                    if (tempSortBank.get(h).get("bank")
                            .equals(tmpBankSortedList.get(s).getCode())) {
                        sortedBank.add(tmpBankSortedList.get(s));
                    }
                }
            }
            //menyatukan tempSortedList,bankList untuk membentuk sortedList
            sortedBank.addAll(bankList);
            //memanggil dialog provider
            BankListFragment dialogOption = new BankListFragment();
            // 25646 is the id that onOptionChoosen and onOptionChoosen4 match to write the picked
            // bank into the bank field.
            Bundle arg = dialogOption.setupDefaultBundle(25646,
                    "Pilih Bank Tujuan",
                    sortedBank, false);
            dialogOption.setArguments(arg);
            dialogOption.show(getSupportFragmentManager(), "bank_option");
        }
    }
}
