package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.CashMiscMessage;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class CashMiscActivity extends TransactionActivity {
	
	protected static final int
		FOREX_BROKER_OPTION_REQUEST_CODE = 25666 + 1;
	
	/**
	 * Both lists are built once per instance in the constructor. getProducts and getBrokers return
	 * these same list objects to the dialogs.
	 */
	public final ArrayList<ProdukListEntity> products = new ArrayList<ProdukListEntity>(),
		brokers;
	
	public EditText productCodeInput,
		brokerInput,
		emailInput,
		pinInput;
	public NominalEditText nominalInput;
	
	/**
	 * Handler created with the looper of the thread that constructs the activity. The product
	 * picker is posted through it.
	 */
	private final Handler productOptionHandler = new Handler();
	private final Runnable productOptionTask = new ProductOptionTask();
	/**
	 * True from onCreate until the delayed task runs. onResume reposts the task only while this is
	 * set, so the picker opens automatically at most once.
	 */
	private boolean productOptionPending;
	
	public CashMiscActivity() {
		super();
		
		ProdukListEntity product;
		
		product = new ProdukListEntity("COPAYPAL", "Tambah Saldo SpeedCash dari Paypal");
		product.setDrawable_res(R.drawable.ic_logo_paypal);
		products.add(product);
		
		product = new ProdukListEntity("CIPAYPAL", "Kirim Uang ke Paypal");
		product.setDrawable_res(R.drawable.ic_logo_paypal);
		products.add(product);
		
		product = new ProdukListEntity("COFOREX", "Tambah Saldo SpeedCash dari Forex");
		product.setDrawable_res(R.drawable.ic_logo_forex);
		products.add(product);
		
		product = new ProdukListEntity("CIFOREX", "Kirim Saldo SpeedCash ke Forex");
		product.setDrawable_res(R.drawable.ic_logo_forex);
		products.add(product);
		
		brokers = new ArrayList<ProdukListEntity>();
		
		String[] forex_local = new String[] {
			"Gainscope",
			"FBS",
			"Tickmill",
			"OctaFX",
			"XM",
			"Instaforex",
			"Yadix",
			"Pepperstone",
			"Monex Investindo Futures (MIFX.com)",
			"Exness",
		};
		for (int i = 0; i < forex_local.length; ++i) {
			// Each broker uses the same string as code and name, so the tag later sent is the full
			// label. "FBS" in the local list and "FBS - IFSC, CRFIN" in the foreign list therefore
			// stay distinct codes.
			product = new ProdukListEntity(forex_local[i], forex_local[i]);
			product.setDrawable_res(R.drawable.ic_logo_forex);
			product.setSubname("Broker Forex Indonesia");
			brokers.add(product);
		}
		
		String[] forex_foreign = new String[] {
			"ACM - FINMA",
			"Alpari Group - Financial Services Authority, CFTC",
			"BMFN - Financial Supervision Commission (FSC)",
			"CitiFX Pro - CFTC",
			"City Credit Capital - FSA",
			"CMS Forex - CFTC, NFA",
			"Darwinex - FCA (UK)",
			"dbFX - Financial Services Authority / FSA(UK)",
			"Deltastock - Markets in Financial Instruments (MiFID)",
			"DUKASCOPY - KPMG ARIF",
			"eToro - CySec and NFA",
			"FBS - IFSC, CRFIN",
			"FOREX.CH - KPMG",
			"FOREX.com - NFA(US), CFTC(US), FCA (UK), FSA (Japan), Australian Securities and Investments commission, ASIC (AU)",
			"Forex4you - FSC",
			"FormulaFX - FMRRC",
			"FX Solutions - NFA & CFTC in the USA",
			"FXCM - NFA(US), FSA(UK), CFTC(US)",
			"FXDD - Malta Financial Services Authority (MFSA)",
			"FxPro - Cyprus Securities and Exchange Commission",
			"GFT - NFA, CFTC",
			"GO Markets - ASIC(AU)",
			"Hot Forex - Financial Services Commission (FSC) of the Republic of Mauritius",
			"HY Markets - The Financial Services Authority (FSA), United Kingdom",
			"IBFX - NFA(US), CFTC(US)",
			"ICM Captial - FSA United Kingdom",
			"Integer Capital Markets LTD ( NZD )",
			"LiteForex - Seychelles International Business Authority",
			"MG Forex - CFTC",
			"OANDA - NFA, FCA, IIROC, MSA, JFSA",
			"Paragon FX - SEC",
			"Pepperstone - ASIC",
			"Tradeview Forex - FFMS, Poly Reg, MiFID",
			"XGLOBAL Markets - CySEC",
			"XTB UK - Financial Conduct Authority (FCA)",
		};
		for (int i = 0; i < forex_foreign.length; ++i) {
			product = new ProdukListEntity(forex_foreign[i], forex_foreign[i]);
			product.setDrawable_res(R.drawable.ic_logo_forex);
			product.setSubname("Broker Forex Luar Negeri");
			brokers.add(product);
		}
	}
	
	@Override
	public int getViewResource() {
		return R.layout.activity_cash_misc;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Hides the inherited insufficient-balance notice.
		balance_insufficient_container.setVisibility(View.GONE);
		
		productCodeInput = (EditText) findViewById(R.id.input_product_code);
		productCodeInput.setOnClickListener(this);
		
		brokerInput = (EditText) findViewById(R.id.input_forex_broker);
		brokerInput.setOnClickListener(this);
		
		// The email comes only from the session, because the field is made read-only below. When
		// the session holds no email, an HTML notice is shown, and every transaction then fails
		// the required-email check in getTransactionMessage.
		String email = appSession.retrieve("prop:app:email");
		emailInput = (EditText) findViewById(R.id.input_email);
		emailInput.setText(email);
		
		if (email.isEmpty()) {
			TextView tv = (TextView) findViewById(R.id.misc_email_empty);
			tv.setText(Compat.Html_fromHtml(getString(R.string.misc_email_empty)));
			tv.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.misc_email_empty).setVisibility(View.GONE);
		}
		
		pinInput = (EditText) findViewById(R.id.input_pin);
		nominalInput = (NominalEditText) findViewById(R.id.input_nominal);
		
		WidgetHelper.setReadonly(emailInput, true, true);
		
		TextView text = (TextView) findViewById(R.id.misc_warning);
		text.setText(Compat.Html_fromHtml(getString(R.string.misc_warning)));
		
		// Schedules the first automatic opening of the product picker.
		productOptionPending = true;
		productOptionHandler.postDelayed(productOptionTask, 500);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first start this removes and reposts the
		// same task, restarting the 500 ms delay. After a pause it restores the post that onPause
		// removed.
		if (productOptionPending) {
			productOptionHandler.removeCallbacks(productOptionTask);
			productOptionHandler.postDelayed(productOptionTask, 500);
		}
	}
	
	@Override
	public void onPause() {
		// Drops any pending picker before pausing, so the dialog is not shown while the activity
		// is out of the foreground.
		productOptionHandler.removeCallbacks(productOptionTask);
		super.onPause();
	}
	
	@Override
	public boolean isEnabledVoucher() {
		return false;
	}
	
	public static ArrayList<ProdukListEntity> getProducts(CashMiscActivity activity) {
		return activity.products;
	}
	
	public static ArrayList<ProdukListEntity> getBrokers(CashMiscActivity activity) {
		return activity.brokers;
	}
	
	public class ProductOptionTask implements Runnable {
		
		@Override
		public void run() {
			// Clears the flag first so a later onResume does not reopen the picker. Request code
			// 25646 routes the choice back to the product branch of onOptionChoosen.
			productOptionPending = false;
			OptionListFragment fragment = new OptionListFragment();
			fragment.setArguments(fragment.setupDefaultBundle(25646, "Pilih Produk!", getProducts(CashMiscActivity.this), true));
			fragment.show(getSupportFragmentManager(), "misc_option");
		}
		
	}
	
	public class BrokerOptionTask implements Runnable {
		
		@Override
		public void run() {
			OptionListFragment fragment = new OptionListFragment();
			// Request code 25667 routes the choice to the broker branch of onOptionChoosen.
			fragment.setArguments(fragment.setupDefaultBundle(25667, "Pilih Broker!", getBrokers(CashMiscActivity.this), false));
			fragment.show(getSupportFragmentManager(), "broker_option");
		}
		
	}
	
	@Override
	public void onOptionChoosen(OptionListFragment dialog, int requestCode, ProdukListEntity entity) {
		if (requestCode == 25646) { // MISC
			// Stores the chosen code as the field's tag, which getSelectedProductCode reads back.
			// The broker label is shown only for "COFOREX" or "CIFOREX", and choosing one of them
			// opens the broker picker at once. Switching to another product hides the label but
			// keeps any earlier broker tag, which getTransactionMessage then leaves out of the
			// message.
			WidgetHelper.setProductIdTag(productCodeInput, entity.getCode(), entity.getName());
			WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code), entity);
			
			findViewById(R.id.label_forex_broker).setVisibility(isForexSelected() ? View.VISIBLE : View.GONE);
			if (isForexSelected()) {
				new BrokerOptionTask().run();
			}
		} else if (requestCode == 25667) {
			WidgetHelper.setProductIdTag(brokerInput, entity.getCode(), entity.getName());
		}
	}
	
	public final boolean isForexSelected() {
		return getSelectedProductCode().equals("COFOREX") || getSelectedProductCode().equals("CIFOREX");
	}
	
	@Override
	public void onClick(View v) {
		// The product and broker fields act as buttons that reopen their pickers.
		if (v.getId() == R.id.input_product_code) {
			new ProductOptionTask().run();
		} else if (v.getId() == R.id.input_forex_broker) {
			new BrokerOptionTask().run();
		} else {
			super.onClick(v);
		}
	}
	
	@Override
	public void optionChoosen(OptionListFragment1 dialog, int requestCode, ProdukListEntity entity) {}
	
	@Override
	public void optionChoosen1(OptionListFragment2 dialog, int requestCode, ProdukListEntity entity) {}
	
	@Override
	public String getSelectedProductCode() {
		return WidgetHelper.getProductIdTag(productCodeInput);
	}
	
	@Override
	public String getWikiNameSpace() {
		return "panduan_transaksi:keuangan:cashout_misc";
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
		return true;
	}
	
	@Override
	public boolean overridePaymentActivity() {
		return true;
	}
	
	@Override
	public BaseMessage getTransactionMessage(boolean isPayment) {
		// Checks run in order and stop at the first failure, which shows a message and returns
		// null. The order is: product chosen; PIN equal to the session token whenever a token
		// exists; amount above 0, using 0 as the fallback so an empty amount fails; email present;
		// email format; broker present for forex products.
		String productCode = getSelectedProductCode(),
			broker = WidgetHelper.getProductIdTag(brokerInput),
			amount = nominalInput.getValue(),
			pin = pinInput.getText().toString(),
			token = appSession.retrieve("prop:app:token");
		
		if (productCode.isEmpty()) {
			String errMsg = getString(R.string.error_required_field, getString(R.string.misc_label_kode_produk));
			Affinity.info(this, false, errMsg);
		} else if (!token.isEmpty() && !pin.equals(token)) {
			String errMsg = getString(R.string.error_pin_mismatch);
			Affinity.info(this, false, errMsg);
		} else if (Var.toInt(amount, 0) <= 0) {
			String errMsg = getString(R.string.error_required_field, nominalInput.getHint());
			Affinity.info(this, false, errMsg);
		} else if (emailInput.length() == 0) {
			String errMsg = getString(R.string.error_required_field, emailInput.getHint());
			Affinity.info(this, false, errMsg);
		} else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText()).matches()) {
			String errMsg = getString(R.string.error_invalid_field, emailInput.getHint());
			Affinity.info(this, false, errMsg);
		} else if (isForexSelected() && broker.isEmpty()) {
			String errMsg = getString(R.string.error_required_field, brokerInput.getHint());
			Affinity.info(this, false, errMsg);
		} else {
			// A payment needs the reference and amount stored by a successful inquiry.
			if (isPayment && (inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
				String errMsg = getString(R.string.error_invalid_payment_info);
				Affinity.info(this, false, errMsg);
				return null;
			}
			
			// An inquiry sends the merchant PIN from the session, while a payment sends the PIN
			// the user typed.
			pin = !isPayment ? appSession.retrieve("prop:app:merchantpin") : pin;
			
			CashMiscMessage message = new CashMiscMessage(
				appSession.retrieve("prop:app:merchantid"),
				pin,
				appSession.retrieve("prop:app:token"),
				
				getSelectedProductCode(),
				false
			);
			
			// The typed amount goes both into includes and into additional-data slot 7. The email
			// goes into slot 4, and the broker into slot 0 only for forex products.
			message.setIncludesValue("amount", amount);
			message.setAdditional_dataValue(7, amount);
			message.setAdditional_dataValue(4, emailInput.getText().toString());
			if (isForexSelected()) {
				message.setAdditional_dataValue(0, WidgetHelper.getProductIdTag(brokerInput));
			}
			
			// For a payment, the "amount" include is overwritten with the inquired nominal, so the
			// charge matches the inquiry rather than the field. The reference and admin fee are
			// added as well.
			if (isPayment) {
				message.setIsPayment(true);
				message.setIncludesValue("reff_id", inq_reff_id);
				message.setIncludesValue("amount", inq_nominal);
				message.setIncludesValue("admin", inq_nominal_admin);
			}
			
			return message;
		}
		return null;
	}
	
	@Override
	public void onTransactionPrepare(boolean isPayment) {
		// Hides reset while a request runs, and also hides the inquiry button when paying.
		findViewById(R.id.btn_reset).setVisibility(View.GONE);
		if (isPayment) {
			findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
		}
	}
	
	@Override
	public MPMessage onTransactionDone(boolean isPayment, BaseMessage base) {
		// Reset reappears whatever the outcome. A failed response leaves every field and inquiry
		// value as it was.
		findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
		
		CashMiscMessage message = new CashMiscMessage(base);
		if (message.isOK()) {
			if (isPayment) {
				
				resetForm(false);
				
			} else {
				
				// Missing keys become empty strings, which would make the next payment fail the
				// check in getTransactionMessage. The amount, PIN, product and broker fields are
				// then locked so the payment uses the values that were inquired.
				inq_reff_id = Var.toString(message.getIncludes().get("reff_id"), "");
				inq_nominal = Var.toString(message.getIncludes().get("amount"), "");
				inq_nominal_admin = Var.toString(message.getIncludes().get("admin"), "");
				
				WidgetHelper.setReadonly(nominalInput, true, true);
				WidgetHelper.setReadonly(pinInput, true, true);
				WidgetHelper.setReadonly(productCodeInput, true, false);
				WidgetHelper.setReadonly(brokerInput, true, false);
			}
		}
		
		return message;
	}
	
	@Override
	public void resetForm(boolean resetInfo) {
		// Clears the inquiry state, PIN and amount and unlocks the inputs, whatever resetInfo
		// holds. The product and broker tags and the email are kept.
		inq_reff_id = "";
		inq_nominal = "";
		inq_nominal_admin = "";
		
		pinInput.setText("");
		nominalInput.clearText();
		
		WidgetHelper.setReadonly(pinInput, false, true);
		WidgetHelper.setReadonly(nominalInput, false, true);
		
		WidgetHelper.setReadonly(productCodeInput, false, false);
		WidgetHelper.setReadonly(brokerInput, false, false);
		
		findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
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
	public void onShowcaseFinished() {}
	
	@Override
	public int getMainProductLogoResId() {
		return R.drawable.ic_logo_paypal;
	}
	
}
