/*
 * Runs a two-step cash withdrawal screen: the user picks a withdrawal type from those their
 * privileges allow, fills in bank, account and nominal fields, runs an inquiry and then, for bank
 * types, a payment. getTransactionMessage checks the form and builds the CashOutMessage for either
 * step. onTransactionDone turns each reply into UI state. After a successful inquiry it locks the
 * form and saves the inputs and reply fields into CashOutSession. While that saved inquiry is less
 * than ten minutes old, onShowcaseFinished shows a confirm button that rebuilds the post-inquiry
 * screen from it. Any payment reply clears the saved state, whatever its result.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TransactionInvoiceEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.CashOutMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.CashOutSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class WithdrawActivity extends TransactionActivity {

  /**
   * Request code for the withdrawal-type dialog; onOptionChoosen uses it to tell this choice apart
   * from the bank list (25646) and from subscriber or contact picks.
   */
  protected static final int PRODUCT_GROUP_OPTION_REQUEST_CODE = 0x00006449;
  /**
   * Age limit in seconds used by isCashOutSessionExpired; a saved inquiry older than 600 seconds
   * (ten minutes) is discarded.
   */
  protected static final int ON_HOLD_PROCESS_LIMIT = 600;

  /**
   * Raw map from product code to ProdukListEntity, filled once in onCreate with only the permitted
   * types; it supplies the type dialog's list and resolves the saved product code.
   */
  public Map productMap;
  public EditText productGroupInput;
  public EditText productCodeInput;
  public EditText accountNameInput;
  public EditText pinInput;
  public EditText noteInput;
  public EditText securityInput;
  public SerialEditText accountNumberInput;
  public NominalEditText nominalInput;

  public Button inquiryButton;
  public Button paymentButton;
  public Button printButton;
  public Button confirmButton;

  /**
   * Reference id from the latest successful reply; the payment request sends it back and the print
   * button downloads the receipt for it; resetForm sets it to "".
   */
  public String reffId;
  public LinearLayout formLayout;
  public InvoiceTextView inquiryInvoice;
  public InvoiceTextView paymentInvoice;
  /**
   * Persists the inquiry snapshot across activity instances, so it outlives this screen.
   */
  public CashOutSession cashOutSession;
  /**
   * Amount and admin from the inquiry reply, sent back unchanged in the payment request's
   * includes.
   */
  public String amount;
  public String admin;

  @Override
  public boolean isMainSubscriberId() {
    return true;
  }

  @Override
  public String getWikiNameSpace() {
    // Only the outlet type gets the outlet namespace; the direct-account type, the other-bank type
    // and no selection all fall back to the bank namespace.
    return isDirectAccountProduct() ? "panduan_transaksi:keuangan:cashout_bank" : isOutletProduct() ? "panduan_transaksi:keuangan:cashout_outlet" : "panduan_transaksi:keuangan:cashout_bank";
  }

  @Override
  public String getClassSimpleName() {
    return "withdraw";
  }

  @Override
  public boolean isEnabledVoucher() {
    return false;
  }


  @Override
  public int getViewResource() {
    return R.layout.activity_withdraw;
  }

  @Override
  public int getMainProductLogoResId() {
    return R.drawable.bb_cash_withdraw;
  }

  @Override
  public boolean isNeedToDisplayShowcase() {
    return false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cashOutSession = new CashOutSession(this);
    balance_insufficient_container.setVisibility(View.GONE);
    // The privilege value is a colon-separated list; an empty stored value splits to a single
    // empty entry, so no withdrawal type gets added.
    List<String> privilegeList = Arrays.asList(Var.toString(
        new AppSession(this).retrieve("prop:app:privilege"), "").split(":"));

    // HashMap keeps no insertion order, so the type dialog lists the entries in hash iteration
    // order, not in the order below.
    productMap = new HashMap();

    // Each type is offered only when its privilege entry is present; with none of the three the
    // type dialog opens empty.
    if (privilegeList.contains("3005")) {
      ProdukListEntity item = new ProdukListEntity("SCCOCIMB", "Ke Rekening Sendiri");
      item.setDrawable_res(R.drawable.ic_bb_cash_fundraising_24dp);
      productMap.put("SCCOCIMB", item);
    }

    if (privilegeList.contains("3027")) {
      ProdukListEntity item = new ProdukListEntity("SCCOTACIMB", "Ke Rekening Bank Lain");
      item.setDrawable_res(R.drawable.ic_bb_cash_fundraising_24dp);
      productMap.put("SCCOTACIMB", item);
    }

    if (privilegeList.contains("3009")) {
      ProdukListEntity item = new ProdukListEntity("REQCODE", "Melalui Outlet");
      item.setDrawable_res(R.drawable.ic_bb_cash_fundraising_24dp);
      productMap.put("REQCODE", item);
    }

    // Every view field is bound here, before onShowcaseFinished runs at the end of onCreate and
    // reads confirmButton.
    formLayout = (LinearLayout) findViewById(R.id.layout_form);
    productGroupInput = ((EditText) findViewById(R.id.input_product_group));
    productGroupInput.setOnClickListener(this);
    productCodeInput = ((EditText) findViewById(R.id.input_product_code));
    accountNameInput = (EditText) findViewById(R.id.input_atas_nama);
    pinInput = (EditText) findViewById(R.id.input_pin);
    noteInput = (EditText) findViewById(R.id.input_keterangan);
    securityInput = (EditText) findViewById(R.id.input_security);
    accountNumberInput = (SerialEditText) findViewById(R.id.input_nomor_rekening);
    nominalInput = (NominalEditText) findViewById(R.id.input_nominal);
    inquiryInvoice = (InvoiceTextView) findViewById(R.id.transaction_inquiry_invoice);
    paymentInvoice = (InvoiceTextView) findViewById(R.id.transaction_payment_invoice);
    inquiryButton = (Button) findViewById(R.id.btn_inquiry);
    paymentButton = (Button) findViewById(R.id.btn_payment);
    Button resetButton = (Button) findViewById(R.id.btn_reset);
    printButton = (Button) findViewById(R.id.btn_print);
    confirmButton = (Button) findViewById(R.id.btn_confirm);

    inquiryButton.setOnClickListener(this);
    paymentButton.setOnClickListener(this);
    resetButton.setOnClickListener(this);
    printButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);

    // The toolbar arrow goes through onBackPressed, so from the invoice view it first returns to
    // the form instead of closing the screen.
    getToolbar().setNavigationOnClickListener(v -> onNavigationClick());

    onShowcaseFinished();
  }

  private void onNavigationClick() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // The form is hidden after a successful inquiry or payment, so the first back press restores
    // the form and only a back press with the form showing leaves the activity.
    if (formLayout.isShown()) {
      super.onBackPressed();
    } else {
      formLayout.setVisibility(View.VISIBLE);
      inquiryButton.setVisibility(View.VISIBLE);
      inquiryInvoice.setVisibility(View.GONE);
      paymentInvoice.setVisibility(View.GONE);
      paymentButton.setVisibility(View.GONE);
      printButton.setVisibility(View.GONE);
      findViewById(R.id.rv_invoice).setVisibility(View.GONE);
      // Full reset including the payment invoice, then the confirm button is re-checked so an
      // unexpired saved inquiry can still be resumed.
      resetForm(true);
      onShowcaseFinished();
    }
  }

  /**
   * Uses a new CashOutSession instead of the field. Elapsed milliseconds are integer-divided to
   * seconds before comparing: 700000 ms gives 700 > 600, so the session is cleared and true
   * returned, while 600999 ms gives 600, which is not expired.
   */
  public final boolean isCashOutSessionExpired() {
    CashOutSession session = new CashOutSession(this);
    boolean isOnHoldProcess = ((System.currentTimeMillis() - session.getLastAccess()) / 1000) > ON_HOLD_PROCESS_LIMIT;
    if (isOnHoldProcess) session.clear();
    return isOnHoldProcess;
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.input_product_group) {
      new ProductGroupOptionTask().run();
    } else if (v.getId() == R.id.input_product_code) {
      // The bank list needs a chosen withdrawal type first, read from the tag on
      // productGroupInput.
      if (getSelectedProductCode().isEmpty()) {
        Affinity.info(this, false, getString(R.string.error_required_field,
            "Jenis Penarikan"));
        return;
      }

      new BankOptionTask().run();
    } else if (v.getId() == R.id.btn_print) {
      Affinity.download_struk(this, reffId);
    } else if (v.getId() == R.id.btn_confirm) {
      // Confirm resumes a saved inquiry without contacting the server: it refills the form from
      // CashOutSession, builds a message from the refilled form and feeds it, with the saved reply
      // fields, to onTransactionDone as an inquiry reply.
      ProdukListEntity product = (ProdukListEntity) productMap.get(
          cashOutSession.retrieve("sess:cashout:kode:produk"));
      HashMap<String, String> bankMap = MessageParser.parseBank(
          dataSession.retrieve("prop:temp:bank"));
      String bankCode = cashOutSession.retrieve("sess:cashout:kode:bank");
      // The bank name comes from the cached bank list; if the saved code is no longer in it,
      // nothing is restored and the button stays visible.
      String bankName = bankMap.get(bankCode);
      String bankNumber = cashOutSession.retrieve("sess:cashout:norek:bank");
      String bankAN = cashOutSession.retrieve("sess:cashout:an:bank");
      String note = cashOutSession.retrieve("sess:cashout:input:note");
      String nominal = cashOutSession.retrieve("sess:cashout:input:nominal");
      String description =
          cashOutSession.retrieve("sess:cashout:resp:description");
      String invoice = cashOutSession.retrieve("sess:cashout:resp:invoice");
      String reff = cashOutSession.retrieve("sess:cashout:resp:reff");
      String amount = cashOutSession.retrieve("sess:cashout:resp:amount");
      String admin = cashOutSession.retrieve("sess:cashout:resp:admin");

      if (product != null && bankName != null && !bankName.isEmpty()) {
        // The type tag must be set first, because isDirectAccountProduct and isOutletProduct below
        // read it from productGroupInput.
        WidgetHelper.setProductIdTag(productGroupInput, product.getCode(), product.getName());
        WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_group),
            product);
        WidgetHelper.setProductIdTag(productCodeInput, bankCode, bankName);
        WidgetHelper.setReadonly(productCodeInput, isDirectAccountProduct(), true);
        findViewById(R.id.input_product_code_label).setVisibility(
            isOutletProduct() ? View.GONE : View.VISIBLE);
        accountNumberInput.setText(bankNumber);
        WidgetHelper.setReadonly(accountNumberInput, isDirectAccountProduct(), true);
        accountNameInput.setText(bankAN);
        WidgetHelper.setReadonly(accountNameInput, isDirectAccountProduct(), true);
        noteInput.setText(note);
        nominalInput.setText(nominal);
        pinInput.setText(appSession.retrieve("prop:app:token"));
        // getTransactionMessage returns null when a field check fails (it shows the error itself),
        // and then nothing further is restored.
        CashOutMessage message = (CashOutMessage) getTransactionMessage(false);
        if (message != null) {
          // Copies the saved reply fields onto the rebuilt message so onTransactionDone can redraw
          // the inquiry invoice and store the same values again.
          message.setResponse_code("00");
          message.setMessageDescription(description);
          message.setStruks(invoice);
          message.setIncludesValue("reff_id", reff);
          message.setIncludesValue("amount", amount);
          message.setIncludesValue("admin", admin);
          if (!cashOutSession.retrieve("strukmaps").isEmpty()) {
            message.setStrukMap(Mapper.jsonToList(cashOutSession.retrieve("strukmaps")));
          }
          onTransactionDone(false, message);
        }
        // The confirm button is hidden only once a known product and bank were found above.
        v.setVisibility(View.GONE);
      }
    } else {
      super.onClick(v);
    }
  }

  /**
   * Handles replies for both steps. A payment clears the saved inquiry before the result is
   * checked, so even a failed payment cannot be resumed with confirm.
   */
  @Override public MPMessage onTransactionDone(boolean isPayment, BaseMessage message) {
    findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
    CashOutMessage cashOutMessage = new CashOutMessage(message);
    if (isPayment) cashOutSession.clear();

    if (cashOutMessage.isOK()) {
      // Every OK reply, inquiry or payment, replaces reffId; a missing include becomes "".
      reffId = Var.toString(cashOutMessage.getIncludes().get("reff_id"), "");
      InvoiceTextView targetInvoice;
      if (isPayment) {
        targetInvoice = paymentInvoice;
        inquiryInvoice.setVisibility(View.GONE);
        findViewById(R.id.input_security_label).setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        inquiryButton.setVisibility(View.GONE);
        paymentButton.setVisibility(View.GONE);
        printButton.setVisibility(View.VISIBLE);
        cashOutMessage.getStruks();
        // The payment receipt goes through MessageParser.formatStruk before the display code below
        // shows it.
        cashOutMessage.setStruks(MessageParser.formatStruk(cashOutMessage.getStruks()));
      } else {
        targetInvoice = inquiryInvoice;
        // Kept so getTransactionMessage(true) can send the inquiry's amount and admin back with
        // the payment.
        amount = Var.toString(cashOutMessage.getIncludes().get("amount"), "");
        admin = Var.toString(cashOutMessage.getIncludes().get("admin"), "");
        // Locks the inputs for the payment step; bank, account name and number are locked only for
        // non-direct types, since the direct type already set them read-only when it was chosen.
        WidgetHelper.setReadonly(productGroupInput, true, false);
        WidgetHelper.setReadonly(pinInput, true, true);
        WidgetHelper.setReadonly(noteInput, true, true);
        WidgetHelper.setReadonly(nominalInput, true, true);
        if (!isDirectAccountProduct()) {
          WidgetHelper.setReadonly(productCodeInput, true, false);
          WidgetHelper.setReadonly(accountNameInput, true, true);
          WidgetHelper.setReadonly(accountNumberInput, true, true);
        }
        formLayout.setVisibility(View.GONE);
        inquiryButton.setVisibility(View.GONE);
        // The outlet type has no payment step, so after its inquiry the payment button and
        // security field stay hidden.
        if (!isOutletProduct()) {
          paymentButton.setVisibility(View.VISIBLE);
          findViewById(R.id.input_security_label).setVisibility(View.VISIBLE);
          findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
        }
        // Snapshot read back by onShowcaseFinished and by the confirm branch of onClick; the keys
        // must match theirs exactly.
        cashOutSession.store("sess:cashout:kode:produk",
            getSelectedProductCode());
        cashOutSession.store("sess:cashout:kode:bank",
            WidgetHelper.getProductIdTag(productCodeInput));
        cashOutSession.store("sess:cashout:nama:bank",
            productCodeInput.getText().toString());
        cashOutSession.store("sess:cashout:norek:bank",
            Objects.requireNonNull(accountNumberInput.getText()).toString());
        cashOutSession.store("sess:cashout:an:bank",
            accountNameInput.getText().toString());
        cashOutSession.store("sess:cashout:input:note",
            noteInput.getText().toString());
        cashOutSession.store("sess:cashout:input:nominal",
            nominalInput.getValue());
        cashOutSession.store("sess:cashout:resp:description",
            cashOutMessage.getMessageDescription());
        cashOutSession.store("sess:cashout:resp:invoice",
            cashOutMessage.getStruks());
        cashOutSession.store("sess:cashout:resp:reff", reffId);
        cashOutSession.store("sess:cashout:resp:amount", amount);
        cashOutSession.store("sess:cashout:resp:admin", admin);
        // The struk map is stored as JSON only when present; the confirm branch turns it back into
        // a list with Mapper.jsonToList.
        if (cashOutMessage.getStrukMap() != null && cashOutMessage.getStrukMap().size() > 0) {
          cashOutSession.store("strukmaps",
              Mapper.collectionToJSON(cashOutMessage.getStrukMap()).toString());
        }
        confirmButton.setVisibility(View.GONE);
      }

      // With a struk map, each map in the list contributes one key/value row per entry to
      // rv_invoice, in that map's iteration order; otherwise the reply's HTML receipt is shown in
      // the step's invoice view with a slide animation.
      if (cashOutMessage.getStrukMap() != null && cashOutMessage.getStrukMap().size() > 0) {
        RecyclerView invoiceRecyclerView = ((RecyclerView) findViewById(R.id.rv_invoice));
        invoiceRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        invoiceRecyclerView.setVisibility(View.VISIBLE);
        invoiceRecyclerView.setNestedScrollingEnabled(false);
        invoiceRecyclerView.setHasFixedSize(true);
        ArrayList mItems = new ArrayList<>();
        Iterator iterator = cashOutMessage.getStrukMap().iterator();
        while (iterator.hasNext()) {
          for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) iterator.next()).entrySet()) {
            mItems.add(new TransactionInvoiceEntity((String) entry.getKey(), Var.toString(entry.getValue(), "")));
          }
        }
        invoiceRecyclerView.setAdapter(new FlexibleAdapter<>(mItems));
      } else {
        Animation bottomUp = AnimationUtils.loadAnimation(this,
            R.anim.slide_in_top);
        targetInvoice.startAnimation(bottomUp);
        targetInvoice.setVisibility(View.VISIBLE);
        targetInvoice.setText(Compat.Html_fromHtml(cashOutMessage.getStruks()));
        scrollToElement(R.id.withdraw_scroll, targetInvoice);
      }
    }

    // Returned even when the reply is not OK.
    return cashOutMessage;
  }

  /**
   * Empty callback required by the parent; choices from this screen's dialogs arrive in
   * onOptionChoosen.
   */
  @Override
  public void optionChoosen(OptionListFragment1 fragment, int requestCode,
      ProdukListEntity selectedOption) {

  }

  /**
   * Empty callback, as above.
   */
  @Override
  public void optionChoosen1(OptionListFragment2 fragment, int requestCode,
      ProdukListEntity selectedOption) {
  }


  /**
   * Dispatches a dialog choice by request code: withdrawal type, bank, or a subscriber or contact
   * pick.
   */
  @Override public void onOptionChoosen(OptionListFragment fragment, int requestCode,
      ProdukListEntity selectedOption) {
    String selectedOptionCode = selectedOption.getCode();
    if (requestCode == PRODUCT_GROUP_OPTION_REQUEST_CODE) {
      // Setting the tag first lets the visibility checks below see the new type.
      WidgetHelper.setProductIdTag(productGroupInput, selectedOptionCode, selectedOption.getName());
      WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_group),
          selectedOption);
      findViewById(R.id.input_product_code_label).setVisibility(
          isOutletProduct() ? View.GONE : View.VISIBLE);
      findViewById(R.id.input_nomor_rekening_label).setVisibility(
          isOutletProduct() ? View.GONE : View.VISIBLE);
      findViewById(R.id.input_atas_nama_label).setVisibility(
          isOutletProduct() ? View.GONE : View.VISIBLE);
      findViewById(R.id.input_keterangan_label).setVisibility(
          isOutletProduct() ? View.GONE : View.VISIBLE);
      // The import control appears only for the other-bank type, where the user types the account.
      findViewById(R.id.transaction_import_idpel).setVisibility(
          isDirectAccountProduct() || isOutletProduct() ? View.GONE : View.VISIBLE);
      WidgetHelper.setReadonly(accountNumberInput, isDirectAccountProduct(), true);
      WidgetHelper.setReadonly(accountNameInput, isDirectAccountProduct(), true);
      WidgetHelper.setReadonly(productCodeInput, isDirectAccountProduct(), true);
      // For the direct-account type the bank field is not clickable; requestBankDetails fills it.
      productCodeInput.setOnClickListener(isDirectAccountProduct() ? null : this);
      // The PIN field is cleared on every type change.
      pinInput.setText("");
      // Outlet needs no bank step; the direct type fetches the user's verified bank, and the
      // other-bank type clears the account fields and opens the bank list at once.
      if (!isOutletProduct()) {
        if (isDirectAccountProduct()) {
          requestBankDetails();
        } else {
          accountNumberInput.clearText();
          accountNameInput.setText("");
          new BankOptionTask().run();
        }
      }
    } else if (requestCode == 25646) {
      WidgetHelper.setProductIdTag(productCodeInput, selectedOptionCode, selectedOption.getName());
      WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code),
          selectedOption);
    } else if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
      accountNumberInput.setText(selectedOptionCode);
      // Strips HTML-like tags from the picked name, e.g. "<b>Name</b> " becomes "Name"; the "$"
      // branch also drops an unclosed tag at the end.
      accountNameInput.setText(selectedOption.getName().replaceAll("</?[^>]+(>|$)", "").trim());
    }
  }

  /**
   * Asks for the account's bank details (product code "GDETILBANK") and fills the bank, account
   * number and name from the first verified entry in the reply.
   */
  public final void requestBankDetails() {
    DetailMessage message = new DetailMessage(appSession.retrieve("prop:app:merchantid"),
        appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));

    message.setProductCode("GDETILBANK");

    MessageComposer messageComposer =
        new MessageComposer(MessageComposer.TO_MP, "");
    messageComposer.setRequest_method("POST");
    messageComposer.setData_type(MessageComposer.FORMAT_JSON);
    messageComposer.setIs_credential(true);
    messageComposer.setIs_show_progress(true);
    messageComposer.setIs_encrypted(true);
    messageComposer.setMessageProcess(new MessageProcess() {
      @Override
      public void preProcess() {
      }

      @Override
      public void backgroundProcess(long progress, long total, boolean done) {
      }

      @Override
      public void afterProcess(BaseMessage message) {
        DetailMessage response = new DetailMessage(message);
        String productCode = null;
        String name = null;
        String number = null;
        String an = null;

        if (response.isOK()) {
          // The reply holds parallel semicolon lists (names from slot 26, codes 23, numbers 24,
          // holder names 25, statuses 28); split with -1 keeps trailing empty items so the indices
          // stay aligned, e.g. "A;;" gives three entries.
          String[] productName = Var.toString(response.getValueFromAdditional_data(26), "").split(";", -1);
          if (productName.length > 0) {
            String[] productCodeList = Var.toString(response.getValueFromAdditional_data(23), "").split(";", -1);
            String[] bankNumbers = Var.toString(response.getValueFromAdditional_data(24), "").split(";", -1);
            String[] bankAccountNames = Var.toString(response.getValueFromAdditional_data(25), "").split(";", -1);
            String[] statuses = Var.toString(response.getValueFromAdditional_data(28), "").split(";", -1);

            // take the first verified bank account
            for (int i = 0; i < productName.length; i++) {
              // The first entry with a non-empty name and status "1" is taken; break stops the
              // search there.
              if (!productName[i].isEmpty() && statuses[i].equals("1")) {
                productCode = productCodeList[i];
                name = productName[i];
                number = bankNumbers[i];
                an = bankAccountNames[i];

                break;
              }
            }
          }
        }

        // All four values are set together by one match, so a partial fill cannot happen.
        if (productCode != null && name != null && number != null && an != null) {
          WithdrawActivity.getAccountNumberInput(WithdrawActivity.this).setText(number);
          WithdrawActivity.getAccountNameInput(WithdrawActivity.this).setText(an);
          WidgetHelper.setProductIdTag(WithdrawActivity.getProductCodeInput(WithdrawActivity.this), productCode, name);
        } else {
          // With no verified bank, a dialog is shown. When it is closed, the type dialog reopens
          // if the saved inquiry is still fresh; otherwise the form is reset. isSessionExpired
          // also clears an expired session.
          Affinity.info(WithdrawActivity.this, -1,
              "Transaksi dibatalkan",
              "Belum ada data Bank yang terverifikasi, silakan melakukan pengisian data bank di menu detail akun!",
              (flag, dummy) -> {
                if (!WithdrawActivity.isSessionExpired(WithdrawActivity.this)) {
                  // Posting queues the type dialog on the current thread's looper, so it opens
                  // after this dialog callback returns.
                  new Handler().post(new ProductGroupOptionTask());
                } else {
                  WithdrawActivity.this.resetForm(true);
                }
              });
        }
      }
    });
    // The reply is delivered to afterProcess above.
    MessageSender messageSender = new MessageSender(this, messageComposer);
    messageSender.setRequestMessage(message);
    messageSender.execute();
  }

  @Override
  public void onShowcaseFinished() {
    // Confirm is shown only when the saved inquiry is unexpired, its product is still among the
    // permitted types and its bank code is still in the cached bank list.
    if (!isCashOutSessionExpired()) {
      ProdukListEntity product = (ProdukListEntity) productMap.get(
          cashOutSession.retrieve("sess:cashout:kode:produk"));
      HashMap<String, String> bankMap = MessageParser.parseBank(
          dataSession.retrieve("prop:temp:bank"));
      String bankCode = cashOutSession.retrieve("sess:cashout:kode:bank");
      String bankName = bankMap.get(bankCode);
      if (product != null && bankName != null && !bankName.isEmpty())
        confirmButton.setVisibility(View.VISIBLE);
      else confirmButton.setVisibility(View.GONE);
    } else confirmButton.setVisibility(View.GONE);
  }

  @Override
  public void resetForm(boolean isPayment) {
    reffId = "";
    amount = "";
    admin = "";
    pinInput.setText("");
    noteInput.setText("");
    securityInput.setText("");
    nominalInput.clearText();
    WidgetHelper.setReadonly(productGroupInput, false, false);
    WidgetHelper.setReadonly(pinInput, false, true);
    WidgetHelper.setReadonly(noteInput, false, true);
    WidgetHelper.setReadonly(nominalInput, false, true);
    if (!isDirectAccountProduct()) {
      accountNameInput.setText("");
      accountNumberInput.clearText();
      WidgetHelper.setReadonly(productCodeInput, false, false);
      WidgetHelper.setReadonly(accountNameInput, false, true);
      WidgetHelper.setReadonly(accountNumberInput, false, true);
      if (!isOutletProduct()) {
        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
      }
    }
    inquiryButton.setVisibility(View.VISIBLE);
    paymentButton.setVisibility(View.GONE);
    inquiryInvoice.setVisibility(View.GONE);
    findViewById(R.id.input_security_label).setVisibility(View.GONE);
    if (isPayment) paymentInvoice.setVisibility(View.GONE);
    swapFab(true);
  }

  @Override
  @CashOutMessage.ProductCode public String getSelectedProductCode() {
    return WidgetHelper.getProductIdTag(productGroupInput);
  }

  /**
   * Checks run in order and stop at the first failure, which shows an error and ends in null.
   * Outlet skips the bank and account checks, the direct type skips the bank check, and a nominal
   * of "" or "0" is always rejected.
   */
  @Override public BaseMessage getTransactionMessage(boolean isPayment) {
    String productCode = getProductCodeTag();
    String selectedProductGroup = getSelectedProductCode();
    String accountNumber = accountNumberInput.getValue();
    String accountName = accountNameInput.getText().toString();
    String pin = pinInput.getText().toString();
    String nominal = nominalInput.getValue();
    if (selectedProductGroup.isEmpty()) {
      Affinity.info(this, false,
          getString(R.string.error_required_field, productGroupInput.getHint()));
    } else if (!isDirectAccountProduct() && !isOutletProduct() && productCode.isEmpty()) {
      Affinity.info(this, false,
          getString(R.string.error_required_field, productCodeInput.getHint()));
    } else if (!isOutletProduct() && accountNumber.isEmpty()) {
      Affinity.info(this, false,
          getString(R.string.error_required_field, accountNumberInput.getHint()));
    } else if (!isOutletProduct() && accountName.isEmpty()) {
      Affinity.info(this, false,
          getString(R.string.error_required_field, accountNameInput.getHint()));
    } else if (nominal.equals("0") || nominal.isEmpty()) {
      Affinity.info(this, false, getString(R.string.error_required_field, nominalInput.getHint()));
    } else {
      // An inquiry always proceeds; a payment also needs a non-empty security field, otherwise the
      // error after this block is shown.
      if (!isPayment || securityInput.getText().length() != 0) {
        // The inquiry signs with the stored merchant PIN, while the payment uses the PIN the user
        // typed.
        String merchantPin =
            !isPayment ? appSession.retrieve("prop:app:merchantpin") : pin;
        String merchantId = appSession.retrieve("prop:app:merchantid");
        String token = appSession.retrieve("prop:app:token");

        CashOutMessage message = new CashOutMessage(merchantId, merchantPin, token);
        message.setCashOutType(selectedProductGroup, isPayment);
        // Only the other-bank type sends account number, account name and bank code, in additional
        // data slots 2, 3 and 7.
        if (selectedProductGroup.equals("SCCOTACIMB")) {
          message.setAdditional_dataValue(2, accountNumber);
          message.setAdditional_dataValue(3, accountNameInput.getText().toString());
          message.setAdditional_dataValue(7, productCode);
        }
        // Bank types carry nominal, currency and note in slots 10, 9 and 11; the outlet type
        // instead uses slots 1 to 3 with fixed values followed by the nominal.
        if (!selectedProductGroup.equals("REQCODE")) {
          message.setAdditional_dataValue(10, nominal);
          message.setAdditional_dataValue(9, "IDR");
          message.setAdditional_dataValue(11, noteInput.getText().toString());
        }else{
          message.setAdditional_dataValue(1, "INQ");
          message.setAdditional_dataValue(2, "SCCOTCA");
          message.setAdditional_dataValue(3, nominal);
        }
        // The payment sends back the inquiry's reffId, amount and admin, plus the security text in
        // slot 12; an inquiry sends the entered nominal as its amount.
        if (isPayment) {
          message.setIncludesValue("reff_id", reffId);
          message.setIncludesValue("amount", amount);
          message.setIncludesValue("admin", admin);
          message.setAdditional_dataValue(12, securityInput.getText().toString());
        } else {
          message.setIncludesValue("amount", nominal);
        }

        return message;
      }

      Affinity.info(this, false,
          getString(R.string.error_required_field, securityInput.getHint()));
    }

    return null;
  }

  @Override
  public void onTransactionPrepare(boolean isPayment) {
    findViewById(R.id.btn_reset).setVisibility(View.GONE);
    if (isPayment) {
      inquiryButton.setVisibility(View.GONE);
    } else {
      paymentButton.setVisibility(View.GONE);
      paymentInvoice.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the withdrawal-type dialog listing the productMap values; the choice returns to
   * onOptionChoosen with PRODUCT_GROUP_OPTION_REQUEST_CODE.
   */
  public class ProductGroupOptionTask implements Runnable {
    @Override
    public void run() {
      OptionListFragment optionListFragment = new OptionListFragment();
      optionListFragment.setArguments(optionListFragment.setupDefaultBundle(PRODUCT_GROUP_OPTION_REQUEST_CODE,
              "Pilih Jenis Penarikan!",
              new ArrayList(WithdrawActivity.getProductMap(WithdrawActivity.this).values()),
              false));
      optionListFragment.show(WithdrawActivity.this.getSupportFragmentManager(), "withdraw_option");
    }
  }

  /**
   * Builds the bank list from the cached bank data, one item per code with the code also as
   * subname, and opens it under request code 25646.
   */
  public class BankOptionTask implements Runnable {
    @Override
    public void run() {
      HashMap<String, String> bankMap = MessageParser.parseBank(
          WithdrawActivity.getDataSession(WithdrawActivity.this).retrieve("prop:temp:bank"));
      ArrayList<ProdukListEntity> items = new ArrayList<>();

      for (String bankCode : bankMap.keySet()) {
        ProdukListEntity baseItem = new ProdukListEntity(bankCode, bankMap.get(bankCode));
        baseItem.setSubname(bankCode);
        baseItem.setDrawable_res(R.drawable.ic_account_balance_black_24dp);
        items.add(baseItem);
      }

      OptionListFragment optionListFragment = new OptionListFragment();
      optionListFragment.setArguments(optionListFragment.setupDefaultBundle(25646, "Pilih Bank!", items, true));
      optionListFragment.show(WithdrawActivity.this.getSupportFragmentManager(), "bank_option");
    }
  }

  /**
   * Static accessors through which the inner tasks and callbacks reach this activity's fields.
   */
  public static Map getProductMap(WithdrawActivity activity) {
    return activity.productMap;
  }

  public static EditText getAccountNameInput(WithdrawActivity activity) {
    return activity.accountNameInput;
  }

  public static SerialEditText getAccountNumberInput(WithdrawActivity activity) {
    return activity.accountNumberInput;
  }

  public static EditText getProductCodeInput(WithdrawActivity activity) {
    return activity.productCodeInput;
  }

  /**
   * Has the side effect of clearing the saved inquiry when it has expired.
   */
  public static boolean isSessionExpired(WithdrawActivity activity) {
    return activity.isCashOutSessionExpired();
  }

  public static DataSession getDataSession(WithdrawActivity activity) {
    return activity.dataSession;
  }

  private String getProductCodeTag() {
    return WidgetHelper.getProductIdTag(productCodeInput);
  }

  /**
   * True only when the selected type is "SCCOCIMB"; with no selection it is false.
   */
  private boolean isDirectAccountProduct() {
    return getSelectedProductCode().equals("SCCOCIMB");
  }

  /**
   * True only when the selected type is "REQCODE", which has no bank, account or payment step.
   */
  public final boolean isOutletProduct() {
    return getSelectedProductCode().equals("REQCODE");
  }
}
