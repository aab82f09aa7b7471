/*
 * Runs a three-step bank transfer screen: pick a destination bank, enter and check the recipient
 * account, then enter an amount, confirm it in a bottom dialog and pay after a PIN prompt. On
 * creation it fetches the bank list, and only when that succeeds does it fetch the transfer
 * history and the user's own account, which fill the shortcut lists. The byte field state (1, 2,
 * 3) records the visible step; the show...Step methods switch view groups and set it, and
 * onBackPressed walks it backwards. An account check, or a picked saved account, fills bankName,
 * ownerName, accountCode and referenceId. getTransactionMessage and onTransactionDone both branch
 * on overrideActivity: false is the amount inquiry, which on success opens the transfer dialog,
 * and true is the PIN-authorised payment. Replies that ask for a PIN, a PIN retry or the "68"
 * handling are routed to PIN dialogs, a receipt fragment or a promo popup that can lead to the KYC
 * screens.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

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
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;
import com.bm.sc.bebasbayar.adapter.entity.DocumentEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.CashOutHistoryAdapter2;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.CashOutMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.CashOutSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.StrukActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCNewKtpActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.CashOutHistoryFragment3;
import com.bm.sc.bebasbayar.ui.fragment.cash.transfertobank.BankListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TransactionReceiptProgressFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferToBankActivity extends TransactionActivity {

    /**
     * Product code for the current transfer: set to SCCOBIFAST or the tag-222 code by
     * onOptionChoosen, or to a saved account's product id by selectAccount. It is sent in every
     * request and decides which fee group the transfer dialog shows.
     */
    private String productCode;
    /**
     * Reference id from the latest successful account check, inquiry or payment reply; the inquiry
     * and payment requests send the current value back.
     */
    private String referenceId;
    /**
     * Recipient details shown in the nominal step and the transfer dialog. A successful check, a
     * successful inquiry or a picked saved account fills them, and enableInquiryButton and
     * disableInquiryButton blank them on account-number edits, so details from an earlier check do
     * not survive an edit.
     */
    private String bankName;
    private String ownerName;
    /**
     * getTransactionMessage sends this field, not the text in the account field, as the customer
     * id, so it must hold a checked or picked account before the nominal step.
     */
    private String accountCode;
    /**
     * Raw amount and admin strings from the inquiry reply, echoed unchanged in the payment
     * request. The doubles beside them hold the same values parsed, with 0.0 when missing, for the
     * transfer dialog.
     */
    private String amountText, adminText;
    private double amount, adminFee;

    /**
     * PIN typed in the PIN prompt. Each PIN callback stores it right before doTransaction(true,
     * null), and only the payment request uses it; the inquiry and the account check send the
     * stored merchant PIN instead.
     */
    private String inputPin;
    /**
     * Re-entry guard for the nominal watcher. Replacing the text inside afterTextChanged fires the
     * watcher again, and this flag makes that nested call do nothing.
     */
    private boolean editing;

    private AppCompatImageView bankLogoView;
    private TextView selectedBankNameView, bankOwnerView;
    private Group chooseBankGroup, bankGroup, accountInputGroup, nominalInputGroup, ownBankGroup, ownBankFreeGroup, historyGroup;
    private TextInputEditText accountNumberInput, nominalInput, descriptionInput;
    private TextView rekeningInitialView, rekeningNameView, ownBankOwnerView, ownBankInitialView;
    private TextView ownBankNameView, ownBankNumberView, lookAllHistoryView;
    private AppCompatButton inquiryButton, nominalButton;
    private Group descriptionGroup;

    /**
     * recentAdapter feeds the step-1 history list of at most five entries; filterAdapter feeds the
     * step-2 list under the account field.
     */
    private CashOutHistoryAdapter2 recentAdapter, filterAdapter;
    /**
     * Holds up to the first five history accounts, built in showRecentAccounts. showBankStep reads
     * its size to decide whether the history group stays visible when the user has no own account.
     */
    private ArrayList recentAccounts;
    /**
     * The user's own registered account from the history reply, with status 1, 0 or 2 taken from
     * the constants below. It stays null until that reply arrives, and while null showBankStep
     * hides the own-account, free-transfer and history groups.
     */
    private BankAccountEntity selectedAccount;
    /**
     * bankList holds every bank from the bank endpoint, and bifastBankList holds a copy filtered
     * to group id "1". Both are null until the reply; bankList is reset to an empty list even on a
     * failed reply, and an empty or null bankList makes both choose-bank buttons do nothing.
     */
    private ArrayList bankList, bifastBankList;
    /**
     * Every history account from the history reply. showRecentAccounts receives this same list and
     * inserts a verified own account at index 0, so after that call the field includes it.
     */
    private ArrayList historyAccounts;
    /**
     * Bank or product currently chosen, either from the bank dialog or built from a saved account
     * in selectAccount. Its code goes into each request and its logo and name into the header, so
     * showRecipientStep and the request builders need it set first.
     */
    private ProdukListEntity selectedProduct;

    /**
     * Set to 1 in onCreate and otherwise only by showBankStep, showRecipientStep and
     * showNominalStep. showAccountStatus and showRecentAccounts check for 1 so a late history
     * reply does not reveal step-1 groups on a later step.
     */
    private byte state;//1 = choose bank, 2 = recipient account, 3 = nominal

    /**
     * Status values stored on selectedAccount. loadCashOutHistory maps the reply's status 1 and 0
     * to VERIFIED and UNVERIFIED, and anything else, including a missing value, to EMPTY.
     */
    public final int PERSONAL_ACCOUNT_BANK_VERIFIED = 1;
    public final int PERSONAL_ACCOUNT_BANK_UNVERIFIED = 0;
    public final int PERSONAL_ACCOUNT_BANK_EMPTY = 2;

    /**
     * Inflated content of the transfer dialog, kept so that balance events and onResume can
     * refresh its balance text. It stays null until the first successful inquiry builds it.
     */
    private View transferDialogView;
    private DialogPlus transferDialog = null;
    /**
     * Returned by overridePaymentActivity. It becomes true after a successful or "68" payment
     * reply and false after a successful inquiry.
     */
    private boolean paymentOverridden = false;

    /**
     * Created in onCreate and cleared on every payment reply, before that reply's outcome is
     * checked.
     */
    private CashOutSession cashOutSession;

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getMainProductLogoResId() {
        return 0;
    }

    @Override
    public boolean isMainSubscriberId() {
        return false;
    }

    @Override
    public boolean overridePaymentActivity() {
        return paymentOverridden;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public boolean isEnabledVoucher() {
        return false;
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getSelectedProductCode() {
        return productCode;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_transfer_to_bank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashOutSession = new CashOutSession(this);

        balance_insufficient_container.setVisibility(View.GONE);
        // The screen opens on the bank step; the account field, the nominal field and both step
        // buttons start out as the layout defines them until showBankStep or a later step toggles
        // them.
        state = 1;

        // Each Group shows or hides a set of views together, and the show...Step methods switch
        // these groups between steps.
        chooseBankGroup = findViewById(R.id.gp_choose_bank);
        bankGroup = findViewById(R.id.gp_bank);
        accountInputGroup = findViewById(R.id.gp_input_rekening);
        nominalInputGroup = findViewById(R.id.gp_input_nominal);
        ownBankGroup = findViewById(R.id.gp_own_bank);
        ownBankFreeGroup = findViewById(R.id.gp_own_bank_free);
        historyGroup = findViewById(R.id.gp_history);
        descriptionGroup = findViewById(R.id.gp_decription_after_first_inq);

        bankLogoView = findViewById(R.id.aciv_selected_bank_logo);
        selectedBankNameView = findViewById(R.id.tv_selected_bank_name);
        bankOwnerView = findViewById(R.id.tv_bank_owner);
        accountNumberInput = findViewById(R.id.tie_rekening);
        nominalInput = findViewById(R.id.tie_input_nominal);
        descriptionInput = findViewById(R.id.tie_input_keterangan);

        TextView descRekeningView = findViewById(R.id.tv_desc_rekening);
        rekeningInitialView = findViewById(R.id.tv_initial_rekening);
        rekeningNameView = findViewById(R.id.tv_name_rekening);
        TextView loadMoreView = findViewById(R.id.tv_label_transfer);
        ownBankOwnerView = findViewById(R.id.tv_name_own_bank);
        ownBankNameView = findViewById(R.id.tv_bank_name2);
        ownBankNumberView = findViewById(R.id.tv_bank_number2);
        ownBankInitialView = findViewById(R.id.tv_name_own_bank_initial);
        lookAllHistoryView = findViewById(R.id.tv_look_all_history);

        AppCompatButton chooseBank1Button = findViewById(R.id.btn_choose_bank1);
        AppCompatButton chooseBank2Button = findViewById(R.id.btn_choose_bank2);
        inquiryButton = findViewById(R.id.btn_inq_rekening);
        nominalButton = findViewById(R.id.btn_inq_nominal);
        ImageView contactImageView = findViewById(R.id.imageViewContact);

        // Same view as accountNumberInput, looked up again. It accepts only digits and dashes, and
        // the watcher below inserts the dashes itself.
        TextInputEditText rekeningInput = findViewById(R.id.tie_rekening);
        rekeningInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        rekeningInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        rekeningInput.addTextChangedListener(new TextWatcher() {
            // Set while the watcher appends or inserts a dash, so the nested afterTextChanged call
            // that edit triggers skips formatting.
            private boolean formatting = false;
            // Each '#' is a digit slot, and a dash follows the fifth and the tenth digit, for at
            // most 20 digits in 22 characters.
            private final String pattern = "#####-#####-##########";
            private boolean deleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // True when the edit removes more characters than it adds, as with backspace or
                // cut. afterTextChanged then skips auto-formatting, which lets the user delete a
                // dash.
                this.deleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Dashes are ignored when counting, and more than two digits enables the button;
                // enabling also blanks the recipient details from an earlier check.
                String setNumber = s.toString().replace("-","");

                if (setNumber.length() > 2) {
                    // Let the button be enabled
                    enableInquiryButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String digits = s.toString().replace("-","");

                    // An empty field gets the form_bold style and any non-empty text gets
                    // input_nominal_bold; the else-if covers every non-empty case.
                    if (s.length() == 0) {
                        setFormBoldAppearance();
                    }
                    else if (s.length() > 0) {
                        setNominalBoldAppearance();
                    }

                    // Exactly two digits matches neither this test nor the next one, so the button
                    // keeps its previous state: typing "12" leaves it disabled, and deleting from
                    // "123" down to "12" leaves it enabled.
                    if (s.length() > 1 && digits.length() > 2) {
                        // Let the button be enabled
                        enableInquiryButton();
                    }

                    if (digits.length() < 2) {
                        // Let the button be disabled
                        disableInquiryButton();
                    }

                    // Worked example: after typing "12345" the length is 5 and pattern position 5
                    // is '-', so a dash is appended, giving "12345-". If that dash was deleted and
                    // a digit typed, "123456" has length 6 and position 6 is '#', so slot 5 is
                    // checked; it is '-', so a dash is inserted before the last digit, giving
                    // "12345-6". Text of 22 or more characters is left alone.
                    if (!formatting && !deleting) {
                        formatting = true;

                        // Any exception from the append or insert is caught and dropped, so a
                        // failed edit leaves the text as it was and the formatting flag is still
                        // reset below.
                        try {
                            int currentCharsCount = s.length();
                            if (currentCharsCount < pattern.length()) {
                                if (pattern.charAt(currentCharsCount) != '#') {
                                    s.append(pattern.charAt(currentCharsCount));
                                } else {
                                    currentCharsCount = currentCharsCount - 1;
                                    if (pattern.charAt(currentCharsCount) != '#') {
                                        s.insert(currentCharsCount, pattern, currentCharsCount, currentCharsCount + 1);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        formatting = false;
                    }
            }
        });

        TextInputLayout rekeningInputLayout = findViewById(R.id.til_rekening);
        // The end icon reopens a fresh recipient step. It shows the filter list that submitInquiry
        // hid, and showRecipientStep clears the number, whose watcher then disables the button and
        // blanks the recipient details.
        rekeningInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.rv_list_cashout_filter).setVisibility(View.VISIBLE);

                showRecipientStep();
            }
        });

        TextInputEditText nominalInputEdit = findViewById(R.id.tie_input_nominal);
        nominalInputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        nominalInputEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Digits and dots are accepted, but the watcher strips everything except digits before
        // parsing, so dots never change the parsed value.
        nominalInputEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        nominalInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setEditing(true) comes before s.replace, so the nested afterTextChanged call
                // that replace causes returns at once and cannot loop.
                if (!isEditing()) {
                    setEditing(true);

                    String amount = s.toString();

                    // Length is measured on the text before reformatting. Two or more characters
                    // enable the button, an empty field disables it, and a single character leaves
                    // it as it was, so the first digit typed after showNominalStep does not yet
                    // enable it.
                    if (amount.length() > 1) {
                        // Let the button be enabled
                        enableNominalButton();
                    } else if (amount.length() < 1) {
                        disableNominalButton();
                    }

                    // Example: "1.500" becomes "1500" and is parsed as 1500, then written back in
                    // the Locales.money format. Text with no digits falls back to the 0 passed to
                    // Var.toLong.
                    String cleanString = s.toString().replaceAll("[^\\d]", "");
                    long parsed = Var.toLong(cleanString, 0);
                    String formatted = Locales.money(parsed, "");

                    s.replace(0, s.length(), formatted);
                    setEditing(false);
                }
            }
        });

        // Same view as descriptionInput. Both choose-bank buttons clear it, so a description typed
        // for an earlier transfer is not carried into a new one.
        TextInputEditText desc = findViewById(R.id.tie_input_keterangan);

        chooseBank1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText("");
                // Nothing opens until the bank list has loaded. This button offers bifastBankList
                // with tag 111, which onOptionChoosen turns into the SCCOBIFAST product code.
                if (bankList != null && bankList.size() > 0) {
                    BankListFragment bankListFragment = new BankListFragment();
                    bankListFragment.setArguments(bankListFragment.setupDefaultBundle(bifastBankList, 111));
                    bankListFragment.show(getSupportFragmentManager(), "Pilih Bank Tujuan");
                }
            }
        });

        chooseBank2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText("");
                // This button offers the full bankList with tag 222, which onOptionChoosen maps to
                // the other product code.
                if (bankList != null && bankList.size() > 0) {
                    BankListFragment bankListFragment = new BankListFragment();
                    bankListFragment.setArguments(bankListFragment.setupDefaultBundle(bankList,222));
                    bankListFragment.show(getSupportFragmentManager(), "Pilih Bank Tujuan");
                }
            }
        });

        contactImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContactPermission();
            }
        });

        // Kept in a field because enableInquiryButton re-attaches it, replacing the listener that
        // submitInquiry installs after a successful check.
        inquiryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field shows the required-field message built from the input's hint;
                // otherwise the account check request is sent.
                if (rekeningInput.getEditableText().toString().isEmpty()) {
                    Affinity.info(TransferToBankActivity.this, false, getString(R.string.error_required_field, rekeningInput.getHint()));
                } else {

                    submitInquiry();
                }
            }
        };
        inquiryButton.setOnClickListener(inquiryClickListener);

        // Only enableNominalButton attaches this listener, so the nominal button stays inert until
        // the watcher sees at least two characters.
        nominalClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (nominalInput.getEditableText().toString().isEmpty()) {
                    Affinity.info(TransferToBankActivity.this, false, "Harap Nominal di isi dahulu");
                } else {
                    // The false flag matches the inquiry branches of getTransactionMessage and
                    // onTransactionDone, whose success path opens the transfer dialog.
                    doTransaction(false, null);
                }
            }
        };

        //RECENT ACCOUNTS
        recentAdapter = new CashOutHistoryAdapter2(this);
        filterAdapter = new CashOutHistoryAdapter2(this);
        // Starts the network chain: a successful bank list reply triggers the history request, so
        // both account lists stay empty until the bank list succeeds.
        loadBankList();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The title is read from the "tittle" extra, spelled as here; showBankStep and
            // showRecipientStep later set their own titles over it.
            String title = extras.getString("tittle");

            if (getToolbar() != null && title != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        if (getToolbar() != null) {
            // The toolbar arrow goes through onBackPressed, so it also steps back through the form
            // instead of leaving at once.
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one form step at a time: step 3 returns to step 2, which clears the typed
        // account number, and step 2 returns to step 1. From step 1, a launch flagged
        // from_new_home goes to BottomNavigationActivity through Affinity.purge instead of the
        // default back action.
        if (state == 2) {
            showBankStep();
            return;
        }

        if (state == 3) {
            showRecipientStep();
            return;
        }

        if (getIntent().getExtras() != null && Var.toBoolean(getIntent().getExtras().getBoolean("from_new_home"), false)) {
            Affinity.purge(this, BottomNavigationActivity.class);
            return;
        }

        super.onBackPressed();
    }

    //TRANSACTION
    @Override
    public void onTransactionPrepare(boolean overrideActivity) {

    }

    @Override
    public MPMessage onTransactionDone(boolean overrideActivity, BaseMessage mpmsg) {

        // True is the reply to the payment request built with the typed PIN; false, in the else
        // branch below, is the reply to the amount inquiry.
        if (overrideActivity) {

            CashOutMessage mpMessage = new CashOutMessage(mpmsg);

            if (overrideActivity) {
                cashOutSession.clear();
            }

            if (mpMessage.isOK()) {

                if (overrideActivity) {
                    // On success the reply's amount and admin are summed for the receipt total, so
                    // an amount of 50000 and an admin fee of 2500 give 52500; missing values count
                    // as 0.0.
                    referenceId = Var.toString(mpMessage.getIncludes().get("reff_id"), "");

                    if (overrideActivity) {
                        double amount = Var.toDouble(mpMessage.getIncludes().get("amount"), 0.0d);
                        double admin = Var.toDouble(mpMessage.getIncludes().get("admin"), 0.0d);
                        double total_transfer = amount + admin;
                        String struk = mpMessage.getStruks();
                        double balance = Var.toDouble(mpMessage.getValueFromIncludes("balance"), 0.0d);

                        String bankName = Var.toString(mpMessage.getBillerInfo("bankName"), "");
                        String bankAccountName = Var.toString(mpMessage.getBillerInfo("bankAccountName"), "");
                        String bankAccountNumber = Var.toString(mpMessage.getBillerInfo("bankAccountNumber"), "");
                        String productCode = mpMessage.getValueFromIncludes("biller_product_code");

                        // Receipt bundle labelled "Bukti Transfer" with status "SUKSES". The three
                        // bank fields are added only when all of them are non-empty, and the struk
                        // map only when it has entries.
                        Bundle bundle = new Bundle();
                        bundle.putAll(StrukActivity.getPaymentBundle("Bukti Transfer", struk, referenceId, total_transfer, 0.0d));

                        if (mpMessage.getStrukMap() != null && mpMessage.getStrukMap().size() > 0) {
                            bundle.putSerializable("key:struk:map", mpMessage.getStrukMap());
                        }

                        if (!bankName.isEmpty() && !bankAccountName.isEmpty() && !bankAccountNumber.isEmpty()) {
                            bundle.putString("key:bank:name", bankName);
                            bundle.putString("key:bank:acc:name", bankAccountName);
                            bundle.putString("key:bank:acc:number", bankAccountNumber);
                        }

                        bundle.putDouble("key:balance", balance);
                        bundle.putDouble("key:subtotal", amount);
                        bundle.putDouble("key:admin", admin);
                        bundle.putString("key:transaction:label", "TOTAL TRANSFER");
                        bundle.putString("key:date", mpMessage.getTransmission_datetime());
                        bundle.putString("key:customer:id", bankAccountNumber);
                        bundle.putString("key:status", "SUKSES");
                        bundle.putString("key:product:name", productCode);
                        bundle.putString("key:is:pulsa", "0");
                        bundle.putString("key:is:scti", "0");

                        // After a successful payment the form returns to the bank step with the
                        // description cleared, ready for another transfer.
                        paymentOverridden = true;
                        resetForm(false);
                        showBankStep();
                        descriptionInput.setText("");

                    }
                }
                else {
                    paymentOverridden = false;
                }
            }
            else if (mpMessage.isNeedSetPin()) {
                // A reply that needs a PIN to be set opens the set-PIN dialog; otherwise the raw
                // response code is compared with "02" and "68".
                Affinity.dialogSetPin(this);
            }
            else if (mpMessage.getResponse_code().equals("02")) {
                // Code "02" asks whether to retype the PIN; confirming opens the PIN prompt, and
                // the new PIN reruns the payment.
                Affinity.confirm(this, getString(R.string.masukin_ulang_pin_anda), mpMessage.getMessageDescription(),
                        (reqCode, confirmed) -> onRetryPinConfirmed(reqCode, confirmed));
            }
            else if (mpMessage.getResponse_code().equals("68")) {
                // Code "68" runs the KYC check that shows either the promo popup or the receipt,
                // then resets the form to the bank step as a success does.
                showPromoOrReceipt(mpMessage);
                paymentOverridden = true;
                resetForm(false);
                showBankStep();
                descriptionInput.setText("");
            }
            // Any other payment code gets no UI from this method; the wrapped reply is still
            // returned.
            return mpMessage;
        }
        else {
            CashOutMessage mpMessage = new CashOutMessage(mpmsg);

            // A successful inquiry stores the amounts both as raw strings, for the payment
            // request, and as doubles, refreshes the recipient details from the biller info, and
            // builds and shows the transfer dialog.
            if (mpMessage.isOK()) {
                paymentOverridden = false;
                referenceId = Var.toString(mpMessage.getIncludes().get("reff_id"), "");
                amount = Var.toDouble(mpMessage.getIncludes().get("amount"), 0.0d);
                adminFee = Var.toDouble(mpMessage.getIncludes().get("admin"), 0.0d);
                // The raw strings fall back to "0" and the doubles to 0.0 when the reply lacks the
                // key.
                amountText = Var.toString(mpMessage.getIncludes().get("amount"), "0");
                adminText = Var.toString(mpMessage.getIncludes().get("admin"), "0");
                bankName = Var.toString(mpMessage.getBillerInfo("bankName"), "");
                ownerName = Var.toString(mpMessage.getBillerInfo("bankAccountName"), "");
                accountCode = Var.toString(mpMessage.getBillerInfo("bankAccountNumber"), "");
                buildTransferDialog(amount, adminFee);
            }
            else if (mpMessage.isNeedSetPin()) {
                Affinity.dialogSetPin(this);
            }
            else if (mpMessage.getResponse_code().equals("68")) {
                // Code "68" gets the same KYC check as in the payment branch, but the form is not
                // reset; other inquiry codes get no UI here.
                showPromoOrReceipt(mpMessage);
            }
            return mpMessage;
        }
    }

    /**
     * Asks the check_kyc endpoint about the user before deciding what to show. A not-OK answer
     * that has data opens the promo popup from its first row, while an OK answer, or one with an
     * empty map, shows the receipt fragment built from the reply passed in. A not-OK answer with a
     * non-empty map but no data rows shows nothing.
     */
    private void showPromoOrReceipt(final MPMessage mpMessage) {

        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/check_kyc");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        // user_id carries the merchant id stored in the app session, and user_uuid the device
        // UUID.
        mc.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long output, boolean firstStageComplete) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper sgWrapper = new APIMessageWrapper(result);
                if (!sgWrapper.isOK() && !sgWrapper.getMap().isEmpty()) {
                    if (sgWrapper.getData().size() > 0) {
                        HashMap mMapData = new HashMap<>();

                        mMapData.put("rc", sgWrapper.getResponse_code());
                        mMapData.put("konten", Var.toString(sgWrapper.getData().get(0).get("transfer_desc"), ""));
                        mMapData.put("image", Var.toString(sgWrapper.getData().get(0).get("img_url"), ""));

                        showPromoPopup(mMapData);
                    }
                } else {
                    ReportingMessage report = new ReportingMessage(mpMessage);
                    TransactionReceiptProgressFragment progressFragment = new TransactionReceiptProgressFragment();

                    String struk = report.getStruks();
                    // The receipt product name is getProductName() when it is non-empty, and
                    // otherwise the biller_product_code from the reply passed in.
                    Bundle bundle = TransactionReceiptProgressFragment
                            .getPaymentBundle(struk,
                                    report.getValueFromIncludes("reff_id"),
                                    report.getMap().get("biller_info").toString(),
                                    report.getReportHead(),
                                    report.getReportBodyEntities(),
                                    report.getReportFooter(),
                                    4,
                                    report.getResponse_code(),
                                    !getProductName().isEmpty()
                                            ? getProductName()
                                            : mpMessage.getValueFromIncludes("biller_product_code")
                            );
                    progressFragment.setArguments(bundle);
                    progressFragment.show(getSupportFragmentManager(), "PregressCetakUlang");
                }
            }
        });
        MessageSender sender = new MessageSender(this, mc);
        sender.execute();
    }

    //CONTENT
    @Override
    public BaseMessage getTransactionMessage(boolean overrideActivity) {

        // Builds either request from the state the earlier steps left: selectedProduct,
        // productCode, accountCode and referenceId must be set, and the payment branch also needs
        // inputPin.
        String productId = selectedProduct.getCode();
        String customer_id = accountCode;
        String merchantPin = appSession.retrieve("prop:app:merchantpin");

        if (overrideActivity) {
            // The payment is authorised with the PIN just typed, not the stored merchant PIN that
            // the inquiry and the account check use.
            MPMessage mpMessage = new CashOutMessage(appSession.retrieve("prop:app:merchantid"), inputPin, appSession.retrieve("prop:app:token"));
            mpMessage.setProcessing_code("COTPAY");
            // Amount and admin are the raw strings from the inquiry reply, so the payment repeats
            // the values that the inquiry returned and the dialog displayed.
            mpMessage.setIncludesValue("amount", amountText);
            mpMessage.setIncludesValue("admin", adminText);
            mpMessage.setIncludesValue("product_code", productCode);
            mpMessage.setIncludesValue("reff_id", referenceId);
            mpMessage.setIncludesValue("customer_id_1", customer_id);
            mpMessage.setAdditional_dataValue(2, customer_id);
            mpMessage.setAdditional_dataValue(7, productId);
            mpMessage.setAdditional_dataValue(9, "IDR");
            mpMessage.setAdditional_dataValue(10, amountText);
            // Before the payment is sent, the characters ; \ / : * ? " < > | & and ' are removed
            // from the description; for example, a;b/c becomes abc.
            mpMessage.setAdditional_dataValue(11, descriptionInput.getText().toString().replaceAll("[;\\\\/:*?\\\"<>|&']", ""));
            Device.getAddressLocation(this);
            // Slot 109 carries Device.getLogDevice output. Slot 16 carries the app's version code
            // as text, in this branch and in the inquiry branch.
            mpMessage.setAdditional_dataValue(109, Device.getLogDevice(this));
            try{
                mpMessage.setAdditional_dataValue(16,
                        Var.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, ""));
            }
            catch (PackageManager.NameNotFoundException e) {
                // The lookup targets the app's own package, so it is expected to succeed; a
                // failure stops the request from being built by rethrowing as an unchecked
                // exception.
                throw new RuntimeException(e);
            }
            return mpMessage;
        }
        else {
            // The amount comes from the nominal field with every non-digit removed, so "1.500.000"
            // becomes "1500000". It goes into slot 10 and into includes as amount.
            String nominal = nominalInput.getEditableText().toString().replaceAll("[^\\d]", "");
            MPMessage mpMessage = new CashOutMessage(appSession.retrieve("prop:app:merchantid"), merchantPin, appSession.retrieve("prop:app:token"));
            // The inquiry uses the stored merchant PIN and sends the current referenceId along
            // with the customer id taken from accountCode.
            mpMessage.setProcessing_code("COTINQ");
            mpMessage.setAdditional_dataValue(10, nominal);
            mpMessage.setAdditional_dataValue(9, "IDR");
            mpMessage.setAdditional_dataValue(11, descriptionInput.getText().toString());
            mpMessage.setAdditional_dataValue(2, customer_id);
            mpMessage.setAdditional_dataValue(7, productId);
            mpMessage.setIncludesValue("amount", nominal);
            mpMessage.setIncludesValue("product_code", productCode);
            mpMessage.setIncludesValue("reff_id", referenceId);
            try{
                mpMessage.setAdditional_dataValue(16,
                        Var.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, ""));
            }
            catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
            return mpMessage;
        }
    }

    @Override
    public void resetForm(boolean overrideActivity) {

    }

    //UI
    public void showBankStep() {

        closeKeyboard();
        descriptionGroup.setVisibility(View.GONE);

        chooseBankGroup.setVisibility(View.VISIBLE);
        bankGroup.setVisibility(View.GONE);
        accountInputGroup.setVisibility(View.GONE);
        nominalInputGroup.setVisibility(View.GONE);
        inquiryButton.setVisibility(View.GONE);
        nominalButton.setVisibility(View.GONE);
        getSupportActionBar().setTitle("Transfer Bank");
        state = 1;

        if (chooseBankGroup.getVisibility() == View.VISIBLE) {
            ownBankGroup.setVisibility(View.VISIBLE);
            historyGroup.setVisibility(View.VISIBLE);

            if (selectedAccount != null) {
                if (selectedAccount.isBifast()) {
                    ownBankFreeGroup.setVisibility(View.VISIBLE);
                }
            }
        }

        if (selectedAccount != null) {

            if (selectedAccount.getStatus() == 2) {
                ownBankGroup.setVisibility(View.GONE);

                // recentAccounts is assigned in the same reply handler right after
                // selectedAccount, so it is non-null whenever selectedAccount is.
                if (recentAccounts.size() > 0) {
                    historyGroup.setVisibility(View.VISIBLE);
                }
                else {
                    historyGroup.setVisibility(View.GONE);
                }

                ownBankFreeGroup.setVisibility(View.GONE);
            }
            else {
                ownBankGroup.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);

                if (selectedAccount.isBifast()) {
                    ownBankFreeGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            ownBankGroup.setVisibility(View.GONE);
            ownBankFreeGroup.setVisibility(View.GONE);
            historyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Step 2: hides the step-1 groups, resets the account field, shows the chosen bank's logo and
     * name, and fills the list under the field from the history. selectedProduct and productCode
     * must already be set, as onOptionChoosen and selectAccount do.
     */
    public void showRecipientStep() {

        chooseBankGroup.setVisibility(View.GONE);
        bankGroup.setVisibility(View.VISIBLE);
        accountInputGroup.setVisibility(View.VISIBLE);
        nominalInputGroup.setVisibility(View.GONE);

        ownBankGroup.setVisibility(View.GONE);
        ownBankFreeGroup.setVisibility(View.GONE);
        historyGroup.setVisibility(View.GONE);

        nominalButton.setVisibility(View.GONE);

        getSupportActionBar().setTitle("Tujuan Transfer");

        // Clearing the text fires the account watcher, which disables the button and blanks the
        // recipient details from any earlier check.
        accountNumberInput.setEnabled(true);
        accountNumberInput.setFocusable(true);
        accountNumberInput.setText("");
        accountNumberInput.requestFocus();

        bankOwnerView.setVisibility(View.GONE);
        inquiryButton.setVisibility(View.VISIBLE);
        // The label is reset because a successful check renames the button and changes its
        // listener.
        inquiryButton.setText("Lanjutkan");

        // Glide shows the splash hexagon while the logo loads and if loading fails.
        Glide.with(this)
                .load(selectedProduct.getDrawable_url())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_splash_hexagon)
                        .error(R.drawable.bb_splash_hexagon))
                .into(bankLogoView);
        selectedBankNameView.setText(selectedProduct.getName());

        state = 2;

        final RecyclerView rvList2 = findViewById(R.id.rv_list_cashout_filter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList2.setNestedScrollingEnabled(false);
        rvList2.setLayoutManager(linearLayoutManager2);
        rvList2.setAdapter(filterAdapter);

        ArrayList<BankAccountEntity> tempAccounts;
        // The predicates below compare each saved account's bank name with the selected bank,
        // ignoring case, and its bifast flag with whether this product is SCCOBIFAST.
        boolean isThisBifast = productCode.equals("SCCOBIFAST");

        if (historyAccounts != null) {
            // The list is copied, so whatever the calls below do to it, historyAccounts keeps its
            // own list.
            tempAccounts = new ArrayList<>(historyAccounts);
        }
        else {
            tempAccounts = null;
        }

        // With an empty history, the label and separator above the list are hidden; a null
        // history, before the reply arrives, leaves them as they are.
        if (historyAccounts != null && historyAccounts.size() == 0) {
            findViewById(R.id.tv_label_history_2).setVisibility(View.GONE);
            findViewById(R.id.separator_2).setVisibility(View.GONE);
        }
        if (tempAccounts != null) {

            Var.getLastIndexFiltered(tempAccounts, bankAccountEntity -> isSelectedBank(bankAccountEntity));
            Var.getLastIndexFiltered(tempAccounts, bankAccountEntity -> {
                return bankAccountEntity.isBifast() == isThisBifast;
            });


            filterAdapter.setBankAccountEntities(tempAccounts);

            // The adapter gets at most five entries: with eight accounts it shows the first five
            // in list order.
            if (tempAccounts.size() > 5) {

                ArrayList<BankAccountEntity> sentTempAcc = new ArrayList<>();

                for (int a = 0; a < 5; a++) {
                    sentTempAcc.add(tempAccounts.get(a));
                }
                filterAdapter.setBankAccountEntities(sentTempAcc);
            }
        }

        // Tapping a listed account skips the check and goes straight to the nominal step through
        // selectAccount.
        filterAdapter.setOnCashOutListener(mBankAccountEntity -> onBankSelectorAccountSelected(mBankAccountEntity));
    }

    /**
     * A record belongs to the selected bank when its bank name equals the selected product's name,
     * ignoring case.
     */
    private boolean isSelectedBank (BankAccountEntity thisRecord) {

        if (thisRecord.getBankName().equalsIgnoreCase(selectedProduct.getName())) {
            return true;
        }

        return false;
    }

    @Override
    public void closeKeyboard() {
        super.closeKeyboard();

        try {
            // After the base implementation runs, the soft keyboard is hidden for both input
            // fields; any exception here is swallowed.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(accountNumberInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(nominalInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Step 3: hides the account input and its button, puts the checked owner name in the bank-name
     * line with "bank - account" beneath it, then clears and focuses the nominal field and opens
     * the keyboard. The nominal button starts disabled until the watcher enables it.
     */
    private void showNominalStep() {

        descriptionGroup.setVisibility(View.GONE);
        accountInputGroup.setVisibility(View.GONE);
        nominalInputGroup.setVisibility(View.VISIBLE);
        inquiryButton.setVisibility(View.GONE);
        // Dropping the listener stops the hidden button from sending another check or re-entering
        // this step.
        inquiryButton.setOnClickListener(null);
        bankOwnerView.setText(bankName+" - "+accountCode);
        selectedBankNameView.setText(ownerName);

        nominalInput.setEnabled(true);
        nominalInput.setFocusable(true);
        nominalInput.setText("");
        nominalInput.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(null!=imm){
            imm.showSoftInput(nominalInput, 0);
        }

        disableNominalButton();

        nominalButton.setVisibility(View.VISIBLE);

        state = 3;
    }

    /**
     * A gray background and no listener; the listener from enableNominalButton is the only way the
     * inquiry starts from this button.
     */
    private void disableNominalButton() {

        nominalButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_gray, null));
        nominalButton.setOnClickListener(null);
    }

    private void enableNominalButton() {

        nominalButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_gradient, null));
        nominalButton.setOnClickListener(nominalClickListener);
    }

    /**
     * Renders the own-account row by status. Status 1 shows the details in upper case and makes
     * the row tappable to pick it; status 0 shows the unverified message and is not tappable;
     * status 2 hides the row. Groups become visible only while on step 1, because the reply can
     * arrive after the user has moved on.
     */
    private void showAccountStatus (BankAccountEntity thisAccount) {

        if (thisAccount.getStatus() == 1) {
            ownBankOwnerView.setText(thisAccount.getOwnerName().toUpperCase());
            ownBankNameView.setText(thisAccount.getBankName().toUpperCase());
            ownBankNumberView.setText(thisAccount.getAccountCode().toUpperCase());

            if (state == 1) {
                ownBankGroup.setVisibility(View.VISIBLE);

                if (thisAccount.isBifast()) {
                    ownBankFreeGroup.setVisibility(View.VISIBLE);
                }
            }

            // Initials are computed from the owner name for both status 1 and status 0.
            setInitials(ownBankInitialView, thisAccount.getOwnerName());

            View.OnClickListener onSelectOwnBank = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onOwnBankClicked(thisAccount, v);
                }
            };

            ownBankOwnerView.setOnClickListener(onSelectOwnBank);
            ownBankInitialView.setOnClickListener(onSelectOwnBank);
        }
        else if (thisAccount.getStatus() == 0) {
            ownBankOwnerView.setText(R.string.info_unverified_account_body);

            if (state == 1) {
                ownBankGroup.setVisibility(View.VISIBLE);

                if (thisAccount.isBifast()) {
                    ownBankFreeGroup.setVisibility(View.VISIBLE);
                }
            }

            setInitials(ownBankInitialView, thisAccount.getOwnerName());

            ownBankOwnerView.setOnClickListener(null);
            ownBankInitialView.setOnClickListener(null);
        }
        else if (thisAccount.getStatus() == 2) {
            ownBankGroup.setVisibility(View.GONE);
            ownBankFreeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Called once per history reply with selectedAccount and historyAccounts. It copies the first
     * five entries into recentAccounts for the step-1 list and shows the history group if any
     * exist and step 1 is visible. Afterwards it inserts a verified own account at index 0 of the
     * passed list, which is historyAccounts itself, so the look-all sheet and the step-2 source
     * include it but the step-1 list does not.
     */
    private void showRecentAccounts (final BankAccountEntity thisAccount, final ArrayList thisList) {

        showAccountStatus(thisAccount);

        recentAccounts = new ArrayList();

        // Example: 12 history entries give recentAccounts entries 0 to 4; 3 entries give all
        // three, and an empty list gives an empty adapter.
        if (thisList.size() > 5) {
            for (int a = 0; a < 5; a++) {
                recentAccounts.add((BankAccountEntity) thisList.get(a));
                recentAdapter.setBankAccountEntities(recentAccounts);
            }
        }
        else {
            for (int a = 0; a < thisList.size(); a++) {
                recentAccounts.add((BankAccountEntity) thisList.get(a));
                recentAdapter.setBankAccountEntities(recentAccounts);
            }

            recentAdapter.setBankAccountEntities(recentAccounts);
        }

        recentAdapter.setOnCashOutListener(mBankAccountEntity -> onRecentAccountSelected(mBankAccountEntity));

        RecyclerView rvList = findViewById(R.id.rv_list_cashout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(recentAdapter);

        // The history group is shown only while on step 1; showBankStep applies its own rule
        // later.
        if (thisList.size() > 0) {
            if (state == 1) {
                historyGroup.setVisibility(View.VISIBLE);
            }
        }

        if (thisAccount.getStatus() == 1) {
            thisList.add(0, thisAccount);
        }

        // The look-all sheet gets the whole list, including a verified own account inserted just
        // above.
        lookAllHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onHistoryLookAllClicked(thisList, v);
            }
        });
    }

    /**
     * Sets up to two initials. "ab cd ef" gives "AC" and " ab" gives "A" after trimming. A name
     * with no space shows only its first character, and an empty name leaves the view untouched.
     */
    private void setInitials (TextView view, String thisName) {

        if (thisName.contains(" ")) {
            String[] nameParts = thisName.toUpperCase().trim().split("\\s+");

            try {
                if (nameParts.length > 1) {
                    if (nameParts[1] != null && nameParts[0] != null) {
                        String firstInitial = String.valueOf(nameParts[0].charAt(0));
                        String lastInitial = String.valueOf(nameParts[1].charAt(0));
                        view.setText(firstInitial + lastInitial);
                    }
                    else {
                        String firstInitial = String.valueOf(nameParts[0].charAt(0));
                        view.setText(firstInitial);
                    }
                }
                else if (nameParts.length == 1){
                    String firstInitial = String.valueOf(nameParts[0].charAt(0));
                    view.setText(firstInitial);
                }
            }
            catch (Exception e) {
                if (thisName.length() > 0) {
                    view.setText(String.valueOf(thisName.charAt(0)));
                }
            }
        }
        else if (thisName.length() > 0) {
            // Names without a space show their first character as typed, without upper-casing.
            view.setText(String.valueOf(thisName.charAt(0)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //CEK EVENT BUS REGISTER
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {

        // EventBus delivers on the main thread, so the view can be updated directly. Event type 1
        // carries a new balance, which is stored as prop:app:balance and, if the transfer dialog
        // exists, shown in it without fraction digits.
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));

            if (transferDialogView != null) {
                TextView balance_showcase = transferDialogView.findViewById(R.id.sc_balance);
                balance_showcase.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int tag, ProdukListEntity produkListEntity) {

        // The tag says which button opened the bank dialog: 111, from the bifast list, gives
        // SCCOBIFAST, and 222, from the full list, gives the other product. Any other tag keeps
        // the previous productCode.
        if (tag == 111) {
            productCode = "SCCOBIFAST";
        }
        else if (tag == 222) {
            productCode = "SCCOTACIMB";
        }

        this.selectedProduct = produkListEntity;

        showRecipientStep();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Shows in the transfer dialog any balance stored while the activity was paused and
        // unregistered.
        if (transferDialogView != null) {
            TextView balance_showcase = transferDialogView.findViewById(R.id.sc_balance);
            balance_showcase.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    /**
     * Centred popup 95% of the screen width wide, so 1080 px gives 1026 px, with the image and
     * HTML text from mData, a close icon, and a "Lengkapi Data" button that loads account details
     * and opens a KYC screen. An rc of "12" hides that button.
     */
    private void showPromoPopup (HashMap mData) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int displayWidth = displaymetrics.widthPixels;
        int width = displayWidth * 95 / 100;

        DialogPlus popupPromo = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(View.inflate(this, R.layout.popup_promo, null)))
                .setContentWidth(width)
                .setContentBackgroundResource(R.color.float_transparent)
                .setGravity(Gravity.CENTER)
                .create();
        popupPromo.show();

        View holderView = popupPromo.getHolderView();

        ImageView popupImg = holderView.findViewById(R.id.popup_img);

        if (FileHelper.isValidContextForGlide(this)) {

            // A missing image, or the literal text "null", hides the image view; it is also hidden
            // when FileHelper rejects this context for Glide.
            if (!Var.toString(mData.get("image"), "null").equalsIgnoreCase("null")) {
                Glide.with(this)
                        .load(Var.toString(mData.get("image"), ""))
                        .apply(new RequestOptions()
                                .override(popupImg.getWidth(), popupImg.getHeight())
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(popupImg);
            }
            else {
                popupImg.setVisibility(View.GONE);
            }
        } else {

            popupImg.setVisibility(View.GONE);
        }

        // The same "null" rule applies to the text; present text is rendered as HTML.
        if (!Var.toString(mData.get("konten"), "null").equalsIgnoreCase("null")) {
            TextView konten = holderView.findViewById(R.id.popup_konten);
            konten.setText(Compat.Html_fromHtml(Var.toString(mData.get("konten"), "")));
        }
        else {
            holderView.findViewById(R.id.popup_konten).setVisibility(View.GONE);
        }

        holderView.findViewById(R.id.popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupPromo.dismiss();
            }
        });

        Button popupBtn = holderView.findViewById(R.id.popup_btn);
        popupBtn.setText("Lengkapi Data");
        if (Var.toString(mData.get("rc"), "").equals("12")){
            popupBtn.setVisibility(View.GONE);
        }else {
            popupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupPromo.dismiss();

                    final Bundle kycBundle = new Bundle();

                    // Account-detail request for product GDETAILACC, sent credentialed, encrypted
                    // and cacheable with the stored merchant id, PIN and token.
                    DetailMessage message = new DetailMessage(
                            appSession.retrieve("prop:app:merchantid"),
                            appSession.retrieve("prop:app:merchantpin"),
                            appSession.retrieve("prop:app:token"));
                    message.setProductCode("GDETAILACC");

                    MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
                    mc.setRequest_method("POST");
                    mc.setData_type(MessageComposer.FORMAT_JSON);
                    mc.setIs_credential(true);
                    mc.setIs_encrypted(true);
                    mc.setIs_cacheable(true);
                    mc.setMessageProcess(new MessageProcess() {
                        @Override
                        public void preProcess() {

                            // preProcess marks editing as not allowed; on an OK reply afterProcess
                            // overwrites that flag with true.
                            kycBundle.putBoolean("bundle:edit:allowed", false);
                        }

                        @Override
                        public void backgroundProcess(long total, long output, boolean firstStageComplete) {

                        }

                        @Override
                        public void afterProcess(BaseMessage result) {

                            HashMap upl = new HashMap<>();

                            DetailMessage responseMsg = new DetailMessage(result);

                            if (responseMsg.isOK()) {

                                HashMap data_account = new HashMap<>();

                                // Profile extras go into data_account, and the core profile fields
                                // are written to the app session under prop:app keys, each read by
                                // its position in the reply's additional data.
                                data_account.put("ibu_kandung", responseMsg.getValueFromAdditional_data(14));
                                data_account.put("pekerjaan", responseMsg.getValueFromAdditional_data(39));
                                data_account.put("jenis_usaha", responseMsg.getValueFromAdditional_data(38));
                                data_account.put("ym", responseMsg.getValueFromAdditional_data(18));
                                data_account.put("gtalk", responseMsg.getValueFromAdditional_data(19));
                                data_account.put("whatsapp", responseMsg.getValueFromAdditional_data(22));
                                data_account.put("telegram", responseMsg.getValueFromAdditional_data(37));
                                data_account.put("bbm", responseMsg.getValueFromAdditional_data(34));

                                appSession.store("prop:app:ownername", responseMsg.getValueFromAdditional_data(0));
                                appSession.store("prop:app:merchantname", responseMsg.getValueFromAdditional_data(7));
                                appSession.store("prop:app:level", responseMsg.getValueFromAdditional_data(16));
                                appSession.store("prop:app:gender", responseMsg.getValueFromAdditional_data(35));
                                appSession.store("prop:app:handphone", responseMsg.getValueFromAdditional_data(5));
                                appSession.store("prop:app:email", responseMsg.getValueFromAdditional_data(11));
                                appSession.store("prop:app:merchantaddress", responseMsg.getValueFromAdditional_data(1));
                                appSession.store("prop:app:merchantprovince", responseMsg.getValueFromAdditional_data(4));
                                appSession.store("prop:app:merchantcity", responseMsg.getValueFromAdditional_data(3));
                                appSession.store("prop:app:merchantpostcode", responseMsg.getValueFromAdditional_data(2));

                                Bundle bundle = new Bundle();

                                String dok_id;
                                String status;
                                String kode_dokumen,nama_dokumen;
                                String ket_verifikasi = "";
                                String dokumen_idCard_status = "";
                                String doc_selfie_status = "";
                                ArrayList<String> kodeDokumen = new ArrayList<>();
                                ArrayList<String> statusDokumen = new ArrayList<>();
                                ArrayList<DocumentEntity> lstDokumen = new ArrayList<>();

                                // Each document row becomes a DocumentEntity whose status keeps
                                // only its digits. A row with id "1" sets the selfie status and
                                // any other row sets the id-card status, so with several rows of
                                // one kind the last one wins.
                                for (HashMap data_detail : responseMsg.getData_detail()) {
                                    upl = new HashMap();

                                    DocumentEntity documentEntity = new DocumentEntity();

                                    status = Var.toString(data_detail.get("status"), "0");
                                    status = status.replaceAll("[^0-9]", "");
                                    kode_dokumen = Var.toString(data_detail.get("kode_dokumen"), "");
                                    nama_dokumen = Var.toString(data_detail.get("nama_dokumen"), "");
                                    dok_id = Var.toString(data_detail.get("id"), "");
                                    ket_verifikasi = Var.toString(data_detail.get("ket_verifikasi"), "");

                                    documentEntity.setId(dok_id);
                                    documentEntity.setKet_verifikasi(ket_verifikasi);
                                    documentEntity.setNama_dokumen(nama_dokumen);
                                    documentEntity.setKode_dokumen(kode_dokumen);
                                    documentEntity.setStatus(status);

                                    lstDokumen.add(documentEntity);

                                    kodeDokumen.add(kode_dokumen);
                                    statusDokumen.add(status);

                                    if(!documentEntity.getId().equals("1")){
                                        dokumen_idCard_status = status;
                                    }else{
                                        doc_selfie_status = status;
                                    }

                                    bundle.putSerializable("bundle:upl", upl);
                                }

                                kycBundle.putBoolean("bundle:edit:allowed", responseMsg.isOK());
                                // Status "1" counts as valid and "3" as waiting, for both the id
                                // card and the selfie. With no document rows both statuses stay
                                // empty and all four flags are false.
                                kycBundle.putBoolean("bundle:idcard:valid", dokumen_idCard_status.equals("1"));
                                kycBundle.putBoolean("bundle:idcard:wait", dokumen_idCard_status.equals("3"));
                                kycBundle.putBoolean("bundle:selfie:valid", doc_selfie_status.equals("1"));
                                kycBundle.putBoolean("bundle:selfie:wait", doc_selfie_status.equals("3"));
                                kycBundle.putSerializable("bundle:upl", upl);
                                kycBundle.putString("bundle:doc:ket", ket_verifikasi);
                                kycBundle.putStringArrayList("bundle:upl:code", kodeDokumen);
                                kycBundle.putSerializable("bundle:upl:state", lstDokumen);
                                kycBundle.putStringArrayList("bundle:data", responseMsg.getAdditional_datas());
                                kycBundle.putSerializable("bundle:data_account", data_account);

                                ConfigSession settingSession = new ConfigSession(TransferToBankActivity.this);
                                // The config flag new_kyc_bigvision, false by default, picks
                                // KYCNewKtpActivity over KYCActivity; this activity then finishes.
                                boolean new_kyc_bigvision = Var.toBoolean(settingSession.retrieveMap("prop:conf:custom:config", "new_kyc_bigvision"), false);

                                if (new_kyc_bigvision)
                                    Affinity.launch(TransferToBankActivity.this, KYCNewKtpActivity.class, kycBundle);
                                else
                                    Affinity.launch(TransferToBankActivity.this, KYCActivity.class, kycBundle);

                                finish();
                            }
                        }
                    });

                    MessageSender sender = new MessageSender(TransferToBankActivity.this, mc);
                    sender.setRequestMessage(message);
                    sender.execute();
                }
            });
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 dialog, int tag, ProdukListEntity produkListEntity) {

    }

    //ACTION

    /*CONTACT*/
    @Override
    public void pickContactPermission() {

        // Below API 23 there are no runtime permissions, so the picker opens directly. Otherwise,
        // without READ_CONTACTS, the keyboard is hidden and an explanation dialog decides whether
        // to ask for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                Affinity.hideSoftKeyboard(this);

                Affinity.dialogRequestPermissionPickContact(this, (reqCode, grant) -> onContactPermissionResult(reqCode, grant));
            }
            else {

                launchContactPicker();
            }
        }
        else {

            launchContactPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            // 678 is the request code onContactPermissionResult passes when it asks for
            // READ_CONTACTS.
            case 678: {

                // An empty results array, which Android returns when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    launchContactPicker();
                } else {

                    Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker returns a phone-data URI whose last segment is that row's _ID. The row's
        // number is read, non-digits are dropped so "+00 111-222" becomes "00111222", and the
        // result is written to the account field, where the watcher adds dashes.
        if (requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();

            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID + "=?", new String[]{contactUri.getLastPathSegment()}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int numberColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumn);

                    number = number.replaceAll("\\D", "");

                    if (number != null) {
                        accountNumberInput.setText(number);
                    }
                }
                // The cursor is closed whenever the query returned one, whether or not it had a
                // row.
                cursor.close();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void launchContactPicker() {
        // Picking from phone-number rows rather than whole contacts makes the result point at one
        // number.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        ActivityCompat.startActivityForResult(this, intent, PICK_CONTACT_REQUEST_CODE, null);
    }

    /*HISTORY*/
    private void loadCashOutHistory() {

        // GET to cashout_list with the merchant id, sent without credentials or encryption. A
        // success reads the first data row: its history becomes historyAccounts and its rekening
        // becomes selectedAccount, and both go to showRecentAccounts. A failure shows the reply's
        // message.
        BaseMessage mpMessage = new APIMessageWrapper();
        mpMessage.setItem("id_outlet", new AppSession(this).retrieve("prop:app:merchantid"));
        mpMessage.setItem("via", "BBVIUITUBP");
        mpMessage.setItem("app_id", "SPEEDCASH");

        MessageComposer post = new MessageComposer(MessageComposer.TO_API, "cashout_list");
        post.setIs_credential(false);
        post.setIs_encrypted(false);
        post.setRequest_method("GET");
        post.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        post.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long output, boolean firstStageComplete) {

            }

            @Override
            public void afterProcess(BaseMessage result) {

                APIMessageWrapper sgWrapper = new APIMessageWrapper(result);
                if (sgWrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> supplier_data = sgWrapper.getData();
                    ArrayList<HashMap<String, Object>> histories = (ArrayList<HashMap<String, Object>>)supplier_data.get(0).get("history");

                    historyAccounts = new ArrayList();

                    for (HashMap eachHistory : histories) {

                        BankAccountEntity remap = new BankAccountEntity(
                                Var.toString(eachHistory.get("nama"), ""),
                                Var.toString(eachHistory.get("norek"), ""),
                                Var.toString(eachHistory.get("bankname"), ""),
                                Var.toString(eachHistory.get("bankcode"), ""),
                                Var.toString(eachHistory.get("idproduk"), ""),
                                Var.toString(eachHistory.get("bankicon"), "")
                        );
                        // A saved account counts as bifast when its product id equals SCCOBIFAST,
                        // ignoring case; the own account below follows the same rule.
                        remap.setBifast(remap.getIdProduk().equalsIgnoreCase("SCCOBIFAST"));
                        historyAccounts.add(remap);
                    }

                    HashMap<String, Object> personalAccount = (HashMap<String, Object>) supplier_data.get(0).get("rekening");

                    // A missing or unreadable status takes the fallback 2 passed to Var.toInt,
                    // which the mapping below treats as EMPTY.
                    int accountStatus = Var.toInt(personalAccount.get("status"), 2);

                    selectedAccount = new BankAccountEntity(
                            Var.toString(personalAccount.get("nama"), ""),
                            Var.toString(personalAccount.get("norek"), ""),
                            Var.toString(personalAccount.get("bankname"), ""),
                            Var.toString(personalAccount.get("bankcode"), ""),
                            Var.toString(personalAccount.get("idproduk"), ""),
                            Var.toString(personalAccount.get("bankicon"), "")
                    );
                    selectedAccount.setBifast(selectedAccount.getIdProduk().equalsIgnoreCase("SCCOBIFAST"));

                    if (accountStatus == 1) {
                        selectedAccount.setStatus(PERSONAL_ACCOUNT_BANK_VERIFIED);
                    }
                    else if (accountStatus == 0) {
                        selectedAccount.setStatus(PERSONAL_ACCOUNT_BANK_UNVERIFIED);
                    }
                    else {
                        selectedAccount.setStatus(PERSONAL_ACCOUNT_BANK_EMPTY);
                    }

                    showRecentAccounts(selectedAccount, historyAccounts);
                }
                else {
                    Affinity.info(TransferToBankActivity.this, false, sgWrapper.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(this, post);
        sender.setRequestMessage(mpMessage);
        sender.execute();
    }

    @Override
    public void optionChoosen(OptionListFragment1 dialog, int tag, ProdukListEntity produkListEntity) {

    }

    /**
     * Account check: sends SCCOCHECK with a fixed amount of 10000 and an empty description, using
     * the typed number without dashes as customer id, so "12345-6789" becomes "123456789". On
     * success it stores referenceId and the recipient details, shows the owner, and points the
     * button at showNominalStep.
     */
    private void submitInquiry () {

        String productId = selectedProduct.getCode();
        String customer_id = accountNumberInput.getEditableText().toString().replace("-","");
        String merchantPin = appSession.retrieve("prop:app:merchantpin");

        MPMessage mpMessage = new CashOutMessage(appSession.retrieve("prop:app:merchantid"), merchantPin, appSession.retrieve("prop:app:token"));
        mpMessage.setProcessing_code("SCCOCHECK");
        mpMessage.setAdditional_dataValue(10, "10000");
        mpMessage.setAdditional_dataValue(9, "IDR");
        mpMessage.setAdditional_dataValue(11, "");
        mpMessage.setAdditional_dataValue(2, customer_id);
        mpMessage.setAdditional_dataValue(7, productId);
        mpMessage.setIncludesValue("amount", "10000");
        mpMessage.setIncludesValue("product_code", productCode);
        try{
            mpMessage.setAdditional_dataValue(16,
                    Var.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, ""));
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_JSON);
        mc.setIs_credential(true);
        mc.setIs_encrypted(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long output, boolean firstStageComplete) {

            }

            @Override
            public void afterProcess(BaseMessage result) {

                CashOutMessage mpMessage = new CashOutMessage(result);

                if (mpMessage.isOK()) {

                    referenceId = Var.toString(mpMessage.getIncludes().get("reff_id"), "");
                    double mAmount = Var.toDouble(mpMessage.getIncludes().get("amount"), 0.0d);
                    double mAdmin = Var.toDouble(mpMessage.getIncludes().get("admin"), 0.0d);
                    bankName = Var.toString(mpMessage.getBillerInfo("bankName"), "");
                    ownerName = Var.toString(mpMessage.getBillerInfo("bankAccountName"), "");
                    accountCode = Var.toString(mpMessage.getBillerInfo("bankAccountNumber"), "");

                    setInitials(rekeningInitialView, ownerName);
                    rekeningNameView.setText(ownerName);

                    // Renaming the button and replacing its listener makes the next tap open the
                    // nominal step instead of checking again; any account edit restores the check
                    // listener through the watcher.
                    inquiryButton.setText("Review Transfer");
                    inquiryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNominalStep();
                        }
                    });

                    // Shows the description field and hides the history list with its label and
                    // separator; the end icon on the account field brings only the list back.
                    descriptionGroup.setVisibility(View.VISIBLE);
                    findViewById(R.id.rv_list_cashout_filter).setVisibility(View.GONE);
                    findViewById(R.id.tv_label_history_2).setVisibility(View.GONE);
                    findViewById(R.id.separator_2).setVisibility(View.GONE);
                }
                else if (mpMessage.isNeedSetPin()) {
                    Affinity.dialogSetPin(TransferToBankActivity.this);
                }
                else if (mpMessage.getResponse_code().equals("68")) {
                    showPromoOrReceipt(mpMessage);
                }
                else {
                    Affinity.info(TransferToBankActivity.this, false, mpMessage.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(this, mc);
        sender.setRequestMessage(mpMessage);
        sender.execute();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return this.editing;
    }

    /**
     * Takes a saved or own account straight to step 3 without a new check. It copies the account's
     * bank, owner and number, builds a ProdukListEntity from its bank code and name with group id
     * "1" for bifast or "0" otherwise, and sets productCode to its product id, so the inquiry and
     * the dialog use that account's product.
     */
    private void selectAccount (BankAccountEntity mBankAccountEntity) {

        bankName = Var.toString(mBankAccountEntity.getBankName(), "");
        ownerName = Var.toString(mBankAccountEntity.getOwnerName(), "");
        accountCode = Var.toString(mBankAccountEntity.getAccountCode(), "");

        setInitials(rekeningInitialView, mBankAccountEntity.getOwnerName());
        rekeningNameView.setText(ownerName);

        ProdukListEntity tempSelected = new ProdukListEntity(Var.toString(mBankAccountEntity.getBankCode(), ""), Var.toString(mBankAccountEntity.getBankName(), ""));
        if (mBankAccountEntity.isBifast()) {
            tempSelected.setIdGroupProduct("1");//bifast
        }
        else {
            tempSelected.setIdGroupProduct("0");
        }
        tempSelected.setDrawable_url(Var.toString(mBankAccountEntity.getUrl_icon(), ""));
        tempSelected.setProduk(mBankAccountEntity.getIdProduk());
        selectedProduct = tempSelected;

        productCode = mBankAccountEntity.getIdProduk();

        chooseBankGroup.setVisibility(View.GONE);
        ownBankGroup.setVisibility(View.GONE);
        ownBankFreeGroup.setVisibility(View.GONE);
        historyGroup.setVisibility(View.GONE);
        bankGroup.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(mBankAccountEntity.getUrl_icon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_splash_hexagon)
                        .error(R.drawable.bb_splash_hexagon))
                .into(bankLogoView);

        showNominalStep();
    }

    /**
     * The submit, label and total buttons in the transfer dialog each close it and ask for the
     * PIN; the entered PIN is stored and the payment runs through doTransaction(true, null).
     */
    private void onSubmitClicked(View view) {
        transferDialog.dismiss();
        Affinity.requestInputPin(this, (reqCode, pin) -> onSubmitPinEntered(reqCode, pin));
    }

    /**
     * Declining the retry prompt ends the flow, and no further request is sent.
     */
    private void onRetryPinConfirmed(int reqCode, Boolean confirmed) {

        if(confirmed) {
            Affinity.requestInputPin(this, (pinReqCode, pin) -> onRetryPinEntered(pinReqCode, pin));
        }
    }

    private void onRetryPinEntered(int reqCode, String pin) {
        this.inputPin = pin;
        this.doTransaction(true, null);
    }

    private void onSubmitPinEntered(int reqCode, String pin) {
        this.inputPin = pin;
        this.doTransaction(true, null);
    }

    private View.OnClickListener inquiryClickListener;

    private View.OnClickListener nominalClickListener;

    /**
     * API 23 and later have the one-argument setTextAppearance; older devices need the form that
     * takes a context.
     */
    private void setNominalBoldAppearance() {
        if (Build.VERSION.SDK_INT >= 23) {
            accountNumberInput.setTextAppearance(R.style.input_nominal_bold);
        }
        else {
            accountNumberInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void setFormBoldAppearance() {
        if (Build.VERSION.SDK_INT >= 23) {
            accountNumberInput.setTextAppearance(R.style.form_bold);
        }
        else {
            accountNumberInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Besides the styling and the listener, this and disableInquiryButton forget the last check's
     * recipient details, hide the description and restore the "Lanjutkan" label, so an edited
     * account number must be checked again.
     */
    private void enableInquiryButton () {
        inquiryButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_gradient, null));
        inquiryButton.setOnClickListener(inquiryClickListener);

        bankName = "";
        ownerName = "";
        accountCode = "";
        descriptionGroup.setVisibility(View.GONE);
        inquiryButton.setText("Lanjutkan");
    }

    private void disableInquiryButton () {
        inquiryButton.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.button_rounded25dp_gray, null));
        inquiryButton.setOnClickListener(null);

        bankName = "";
        ownerName = "";
        accountCode = "";
        descriptionGroup.setVisibility(View.GONE);
        inquiryButton.setText("Lanjutkan");
    }

    /**
     * Every saved-account entry point ends in selectAccount: the own-account row, the look-all
     * sheet, the step-1 list and the step-2 list.
     */
    private void onOwnBankClicked(BankAccountEntity thisOwnBankAccount, View view) {
        selectAccount(thisOwnBankAccount);
    }

    private void onHistoryAccountSelected(BankAccountEntity mBankAccountEntity) {
        this.selectAccount(mBankAccountEntity);

    }

    private void onRecentAccountSelected(BankAccountEntity thisRecentAccount) {
        this.selectAccount(thisRecentAccount);
    }

    private void onBankSelectorAccountSelected(BankAccountEntity mBankAccountEntity) {
        this.selectAccount(mBankAccountEntity);

    }

    /**
     * The full history sheet opens only for a non-empty list, and a pick there goes through
     * selectAccount.
     */
    private void onHistoryLookAllClicked(ArrayList thisHistory, View view) {
        if(thisHistory.size() > 0) {
            CashOutHistoryFragment3 newHistoryFragment = CashOutHistoryFragment3.newInstance();
            newHistoryFragment.setBankAccountEntities(thisHistory);
            newHistoryFragment.setOnSelectedBankAccount((thisBankAccount) -> {
                onHistoryAccountSelected(thisBankAccount);
            });
            newHistoryFragment.show(getSupportFragmentManager(), "history-cashout");
        }
    }

    private void onNominalPinEntered(int reqCode, String pin) {
        this.inputPin = pin;
        this.doTransaction(true, null);
    }

    private void showTransferDialog() {
        transferDialog.show();
    }

    /**
     * Accepting the explanation dialog makes the system permission request with code 678;
     * declining shows the rejection notice one second later through PermissionRejectRunnable.
     */
    private void onContactPermissionResult(int reqCode, Boolean grant) {
        if(grant) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 678);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new PermissionRejectRunnable(this), 1000L);
        }

    }

    private void onNominalPinClicked(View view) {
        transferDialog.dismiss();
        Affinity.requestInputPin(this, (reqCode, pin) -> {
            onNominalPinEntered(reqCode, pin);
        });
    }

    private void onLabelPinEntered(int reqCode, String pin) {
        this.inputPin = pin;
        this.doTransaction(true, null);
    }

    /**
     * Builds the bottom transfer dialog after a successful inquiry: owner initials and name, "bank
     * - account", the amount, the admin fee and their sum without fraction digits (50000 + 2500
     * gives 52500), plus the stored balance. Showing is posted 100 ms later, while the four click
     * listeners are attached right after create.
     */
    private void buildTransferDialog(double thisAmount, double thisAdmin) {

        transferDialogView = View.inflate(this, R.layout.dialog_transfer_to_bank, null);

        TextView initialView = transferDialogView.findViewById(R.id.tv_owner_bank_initial);
        TextView nameView = transferDialogView.findViewById(R.id.tv_owner_bank_name);
        TextView bankDescView = transferDialogView.findViewById(R.id.tv_bank_desc);
        TextView nominalTransferView = transferDialogView.findViewById(R.id.tv_nominal_transfer);
        TextView nominalAdminView = transferDialogView.findViewById(R.id.tv_nominal_admin_va);
        TextView nominalTotalView = transferDialogView.findViewById(R.id.button_nominal_transfer);
        Group group_bifast = transferDialogView.findViewById(R.id.group_bifast);
        Group group_va = transferDialogView.findViewById(R.id.group_va);

        setInitials(initialView, ownerName);
        // capitalizeFully lower-cases the rest of each word, so "ABC DEF" is shown as "Abc Def".
        nameView.setText(WordUtils.capitalizeFully(ownerName));

        String bankName_accountCode = bankName + " - " + accountCode;

        bankDescView.setText(bankName_accountCode);
        nominalTransferView.setText(Locales.moneyNoFraction(Var.toString(thisAmount, "")));
        nominalAdminView.setText(Locales.moneyNoFraction(Var.toString(thisAdmin, "")));
        nominalTotalView.setText(Locales.moneyNoFraction(Var.toString(thisAmount + thisAdmin, "")));

        // SCCOBIFAST shows the bifast fee group and the tag-222 product shows the other group; any
        // other product code leaves both groups as the layout defines them.
        if (productCode.equals("SCCOBIFAST")) {
            group_va.setVisibility(View.GONE);
            group_bifast.setVisibility(View.VISIBLE);
        }
        else if (productCode.equals("SCCOTACIMB")) {
            group_va.setVisibility(View.VISIBLE);
            group_bifast.setVisibility(View.GONE);
        }

        TextView showCaseBalance = transferDialogView.findViewById(R.id.sc_balance);
        showCaseBalance.setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        View footerView = View.inflate(this, R.layout.component_dialog_space_footer, null);

        transferDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(transferDialogView))
                .setFooter(footerView)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        new Handler().postDelayed(() -> showTransferDialog(), 100);

        View holderView = transferDialog.getHolderView();
        holderView.findViewById(R.id.close_view).setOnClickListener((view) -> {
            onCloseClicked(view);
        });
        holderView.findViewById(R.id.button_submit).setOnClickListener((view) -> {
            onSubmitClicked(view);
        });
        holderView.findViewById(R.id.button_label).setOnClickListener((view) -> onLabelPinClicked(view));
        holderView.findViewById(R.id.button_nominal_transfer).setOnClickListener((view) -> onNominalPinClicked(view));
    }

    private void onCloseClicked(View view) {
        transferDialog.dismiss();
    }

    private void onLabelPinClicked(View view) {
        transferDialog.dismiss();
        Affinity.requestInputPin(this, (reqCode, pin) -> {
            this.onLabelPinEntered(reqCode, pin);
        });
    }

    /**
     * Holds the activity it is given and is run by the delayed handler in
     * onContactPermissionResult to show the notice that contact access was refused.
     */
    public static class PermissionRejectRunnable implements Runnable {
        private final TransferToBankActivity activity;

        public PermissionRejectRunnable(TransferToBankActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Affinity.infoRejectPermissionPickContact(this.activity);
        }
    }

    /**
     * GET to the bank endpoint. Each data row becomes a ProdukListEntity from kode_bank and
     * nama_bank, with the bifast field as group id (default "0") and icon_url as logo. bankList is
     * replaced before the result is checked, so a failed reply leaves both choose buttons inert;
     * on success the bifast copy is filtered and the history request follows.
     */
    private void loadBankList() {

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "bank");
        mc.setRequest_method("GET");
        mc.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long output, boolean firstStageComplete) {

            }

            @Override
            public void afterProcess(BaseMessage result) {

                APIMessageWrapper sgWrapper = new APIMessageWrapper(result);

                bankList = new ArrayList<ProdukListEntity>();

                if (sgWrapper.isOK()) {

                    ProdukListEntity entity;

                    if (sgWrapper.getData().size() > 0) {
                        for (int dd = 0; dd < sgWrapper.getData().size(); dd++) {
                            entity = new ProdukListEntity(
                                    Var.toString(sgWrapper.getData().get(dd).get("kode_bank"), ""),
                                    Var.toString(sgWrapper.getData().get(dd).get("nama_bank"), "")
                            );

                            entity.setIdGroupProduct(Var.toString(sgWrapper.getData().get(dd).get("bifast"), "0"));
                            entity.setDrawable_url(Var.toString(sgWrapper.getData().get(dd).get("icon_url"), ""));

                            bankList.add(entity);
                        }
                    }

                    // CollectionUtils.filter removes non-matching items in place, so only the copy
                    // shrinks and bankList keeps every bank.
                    bifastBankList = new ArrayList<>(bankList);

                    CollectionUtils.filter(bifastBankList, new org.apache.commons.collections4.Predicate() {
                        @Override
                        public boolean evaluate(Object o) {

                            if (o instanceof ProdukListEntity) {
                                return isBifastGroup(((ProdukListEntity) o));
                            }

                            return false;
                        }
                    });

                    String test = bifastBankList.size() + "v" + bankList.size();

                    loadCashOutHistory();
                }
            }
        });

        MessageSender sender = new MessageSender(this, mc);
        sender.execute();
    }

    /**
     * A group id equal to "1", ignoring case, means bifast; any other value, such as the default
     * "0", does not.
     */
    private boolean isBifastGroup(ProdukListEntity o) {

        if (o.getIdGroupProduct().equalsIgnoreCase("1")) {
            return true;
        }

        return false;
    }

}
