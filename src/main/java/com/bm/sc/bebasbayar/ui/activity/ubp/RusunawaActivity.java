/*
 * Runs a bill-payment screen in two steps, inquiry then payment. The product list is built once
 * from session data: entries under the "SPP" group, each labelled with a cashback figure when one
 * exists. The user picks a product from an option dialog and enters a customer id, and the inquiry
 * button is enabled only when both fields hold text. getTransactionMessage builds the
 * PropertyMessage for both steps. onTransactionDone keeps the reff_id, amount and admin from a
 * successful inquiry for the payment request, and resetForm clears them again.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.PropertyMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RusunawaActivity extends TransactionActivity
{
	/**
	 * ProdukListEntity items filled in onCreate and handed unchanged to the product dialog; raw
	 * type, so entries are cast by their consumers.
	 */
	public ArrayList productList;
	/**
	 * productCodeInput shows the product name as text while WidgetHelper keeps the product code as
	 * a tag on it; idpelInput holds the customer id typed or picked.
	 */
	public EditText productCodeInput,idpelInput;

	@Override
    public boolean isMainSubscriberId()
    {
		return true;
	}

	@Override
    public String getClassSimpleName()
    {
		return "property";
	}

	@Override
    public int getMainProductLogoResId() {
		return R.drawable.ic_bb_property;
	}

	@Override
    public int getViewResource()
    {
		return R.layout.activity_rusunawa;
	}

	@Override
    public String getWikiNameSpace() {
		return null;
	}

	@Override
    public boolean isNeedToDisplayShowcase()
    {
		return true;
	}

	@Override
    public boolean isEnabledVoucher()
    {
		return true;
	}

	@Override
	public boolean overridePaymentActivity(){
		return true;
	}

    /**
     * Opens the product chooser with dialog id 25646, the id onOptionChoosen matches to route the
     * choice into productCodeInput.
     */
    public class OptionDialogRunnable implements Runnable
    {
		@Override
		public void run()
        {
			OptionListFragment fragment = new OptionListFragment();
			fragment.setArguments(fragment.setupDefaultBundle(25646, "Pilih produk iuran", getProductList()));
			fragment.show(getSupportFragmentManager(), "property_option");
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		productList = new ArrayList();
		HashMap cashbackMap;
		// If the stored cashback text is not valid JSON, an empty map is used instead, so products
		// still load, just without cashback subnames.
		try {
			cashbackMap = Mapper.jsonToMap(new JSONObject(this.dataSession.retrieve("prop:temp:comm:product:map")));
		}catch (JSONException e){
			cashbackMap = new HashMap();
		}
        // Only the "SPP" group of the parsed payment data is used; each key becomes a product code
        // and its value the display name.
        Map<?, ?> mapProduk = Var.toHashMap(MessageParser.parseProduk(this.dataSession.retrieve("prop:temp:payment")).get("SPP"));

		for (Map.Entry<?, ?> produk : mapProduk.entrySet()) {
			ProdukListEntity entity = new ProdukListEntity((String) produk.getKey(), (String) produk.getValue());
			// A subname is set only for a non-empty cashback value, e.g. a map entry "A" -> "5%"
			// gives product A the subname "Cashback 5%".
			if (!Var.toString(cashbackMap.get(produk.getKey()), "").isEmpty())
				entity.setSubname("Cashback " + Var.toString(cashbackMap.get(produk.getKey()), ""));
			entity.setDrawable_res(this.getMainProductLogoResId());
			productList.add(entity);
		}
		this.productCodeInput = (EditText) this.findViewById(R.id.input_product_code);
		this.productCodeInput.setOnClickListener(this);
		this.idpelInput = (EditText) findViewById(R.id.input_idpel);

		this.findViewById(R.id.transaction_import_idpel).setOnClickListener(this);

		// A stored balance of exactly "0" or an empty value shows the insufficient-balance notice
		// and hides the inquiry button; any other string, even "0.00", shows the button.
		final String saldo_bb = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");
		if(saldo_bb.equals("0") || saldo_bb.isEmpty()){
			balance_insufficient_container.setVisibility(View.VISIBLE);
			findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
		}else{
			balance_insufficient_container.setVisibility(View.GONE);
			findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
		}

		// Starts disabled and grey whatever the balance; only the two text watchers below enable
		// it.
		this.findViewById(R.id.btn_inquiry).setEnabled(false);
		this.findViewById(R.id.btn_inquiry).setBackgroundResource(
				R.drawable.bb_button_grey_inactive_round_25);

		idpelInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {

				// Empty id disables the button; a non-empty id enables it only if a product is
				// also set, otherwise the state is left as the product watcher last set it.
				// Enabling never changes visibility, so a button hidden for low balance stays
				// hidden.
				if(getIdpelInput().getText().toString().isEmpty()){
					findViewById(R.id.btn_inquiry).setBackgroundResource(
							R.drawable.bb_button_grey_inactive_round_25);
					findViewById(R.id.btn_inquiry).setEnabled(false);
				}else if(!getProductCodeInput().getText().toString().isEmpty()){
					findViewById(R.id.btn_inquiry).setBackgroundResource(
							R.drawable.bb_background_gradient_round_25);
					findViewById(R.id.btn_inquiry).setEnabled(true);
				}
				// An empty field gets the form_bold style and a filled one the input_nominal_bold
				// style, switching on every edit.
				if(s.length() == 0) {
					styleIdpelBold();
				} else if(s.length() > 0) {
					styleIdpelNominal();
				}
			}
		});
		productCodeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {

				// Mirror of the id watcher with the two fields swapped, so the button ends enabled
				// only when both hold text.
				if(getProductCodeInput().getText().toString().isEmpty()){
					findViewById(R.id.btn_inquiry).setBackgroundResource(
							R.drawable.bb_button_grey_inactive_round_25);
					findViewById(R.id.btn_inquiry).setEnabled(false);
				}else if(!getIdpelInput().getText().toString().isEmpty()){
					findViewById(R.id.btn_inquiry).setBackgroundResource(
							R.drawable.bb_background_gradient_round_25);
					findViewById(R.id.btn_inquiry).setEnabled(true);
				}
				if(s.length() == 0) {
					styleProductCodeBold();
				} else if(s.length() > 0) {
					styleProductCodeNominal();
				}
			}
		});
	}

	private EditText getIdpelInput(){
		return this.idpelInput;
	}

	private EditText getProductCodeInput(){
		return this.productCodeInput;
	}

	private void styleIdpelBold() {
		// The single-argument setTextAppearance exists from API 23; older devices use the Context
		// overload.
		if (Build.VERSION.SDK_INT >= 23) {
			idpelInput.setTextAppearance(R.style.form_bold);
		} else {
			idpelInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
		}
	}

	private void styleProductCodeBold() {
		if (Build.VERSION.SDK_INT >= 23) {
			productCodeInput.setTextAppearance(R.style.form_bold);
		} else {
			productCodeInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
		}
	}

	private void styleIdpelNominal() {
		if (Build.VERSION.SDK_INT >= 23) {
			idpelInput.setTextAppearance(R.style.input_nominal_bold);
		} else {
			idpelInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
		}
	}

	private void styleProductCodeNominal() {
		if (Build.VERSION.SDK_INT >= 23) {
			productCodeInput.setTextAppearance(R.style.input_nominal_bold);
		} else {
			productCodeInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		this.getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.menu_item_search).setVisible(false);
		menu.findItem(R.id.menu_item_help).setVisible(true);

		return true;
	}

	@Override
	public void onShowcaseFinished()
    {
		// Waits 500 ms after the showcase ends, then posts the product dialog to run on a later
		// loop pass, so the chooser opens on its own once the tutorial closes.
		new android.os.Handler().postDelayed(new Runnable() {
			public void run() {
				new Handler().post(new OptionDialogRunnable());
			}
		}, 500);
	}

	@Override
	public void onClick(View view) 
	{
		// Tapping the product field opens the chooser at once, without the delay used after the
		// showcase.
		if ( view.getId() == R.id.input_product_code ) 
		{
			new OptionDialogRunnable().run();
		}
		else if ( view.getId() == R.id.transaction_import_idpel )
		{
			// Offers two sources for the customer id, transaction history and contacts, in a
			// dialog whose listener is this activity; the handle is kept in
			// transactionIdPelDialog.
			java.util.ArrayList<DialogPlusOption> optionList = new java.util.ArrayList<DialogPlusOption>();
			
			DialogPlusOption contract = new DialogPlusOption(getString(R.string.transaction_option_history), R.drawable.ic_fi_payment_method);
			contract.setSubtext(getString(R.string.transaction_option_history_desc));
			
			optionList.add(contract);
			
			DialogPlusOption contact = new DialogPlusOption(getString(R.string.transaction_option_contact), R.drawable.ic_fi_contacts);
			contact.setSubtext(getString(R.string.transaction_option_contact_desc));
			optionList.add(contact);
			
			transactionIdPelDialog = Affinity.option(
					this,
					R.string.transaction_option_title,
					optionList,
					this);
		}
		else super.onClick(view);
	}

	@Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage mp) 
	{
		// The reset button reappears after every response, successful or not.
		this.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);

		PropertyMessage message = new PropertyMessage(mp);
		// Only an OK response changes state. A payment clears the inquiry values; an inquiry
		// stores them from the response includes, using empty strings for missing keys, and hides
		// the id import button.
		if ( message.isOK() )
		{
			if ( isPayment ) 
			{
				resetForm(false);
			}
			else
			{
				inq_reff_id = Var.toString(message.getIncludes().get("reff_id"), "");
				inq_nominal = Var.toString(message.getIncludes().get("amount"), "");
				inq_nominal_admin = Var.toString(message.getIncludes().get("admin"), "");

				this.findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
			}
		}
		return message;		
	}

	@Override
    public void onTransactionPrepare(boolean isPayment) 
	{
		// Reset is hidden while a request runs; for a payment the inquiry button is hidden too.
		this.findViewById(R.id.btn_reset).setVisibility(View.GONE);
		
		if ( isPayment )
			this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
	}

	@Override
    public void resetForm(boolean hard) 
	{
		// The hard flag is not read. Clearing these values makes the next payment request fail
		// validation until a new inquiry succeeds; the product field and its tag are left as they
		// are.
		this.inq_reff_id = "";
		this.inq_nominal = "";
		this.inq_nominal_admin = "";
		
		WidgetHelper.removeProductIdTag(idpelInput);
		
		this.findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
		this.findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
	}

	@Override
	public String getProductName()
	{
		// The visible text of the product field, i.e. the name set with the tag, not the code.
		return productCodeInput.getText().toString();
	}

	@Override
	public String getSelectedProductCode()
	{
		// The code comes from the tag on the field, so typing into the field does not change it.
		return WidgetHelper.getProductIdTag( productCodeInput );
	}
	
	@Override
	public BaseMessage getTransactionMessage(boolean isPayment) 
	{
		// Checks run in order (product, customer id, then for payment the stored inquiry values);
		// the first failure shows a message and the method returns null.
		final String pcode = this.getSelectedProductCode();
		final String pid = idpelInput.getText().toString();
		
		if ( pcode.isEmpty() )
		{
			final String msg = getString(R.string.error_required_field, getString(R.string.rusunawa_label_produk));
			Affinity.info(this, false, msg);
		}
		else if ( pid.isEmpty() )
		{
			final String msg = getString(R.string.error_required_field, getString(R.string.rusunawa_label_hint));
			Affinity.info(this, false, msg);
		}
		else if ( isPayment && ( inq_reff_id.isEmpty() || inq_nominal.isEmpty() ) )
		{
			final String msg = getString(R.string.error_invalid_payment_info);
			Affinity.info(this, false, msg);
		}
		else
		{
			// Credentials come from the app session; the product code is read from the field tag
			// again, the same value as pcode.
			PropertyMessage msg = new PropertyMessage(
					this.appSession.retrieve("prop:app:merchantid"), 
					this.appSession.retrieve("prop:app:merchantpin"), 
					this.appSession.retrieve("prop:app:token"), 
					getSelectedProductCode());
			
			// The customer id goes both into additional-data slot 0 and into the includes as
			// customer_id_1.
			msg.setAdditional_dataValue(0, pid);
			msg.setIncludesValue("customer_id_1", pid);
			msg.setIncludesValue("product_code", pcode);
			
			if ( isPayment )
			{
				msg.setIsPayment(true);
				msg.setIncludesValue("reff_id", inq_reff_id);
				msg.setIncludesValue("amount", inq_nominal);
				msg.setIncludesValue("admin", inq_nominal_admin);
				// The voucher code is sent as jenis_struk only when one is set; inquiries never
				// carry it.
				if ( this.getKode_voucher() != null )
					msg.setIncludesValue("jenis_struk", this.getKode_voucher());
			}
			return msg;
		}
			
		return null;
	}

	/**
	 * Choices from the other two option dialog types are ignored on this screen.
	 */
	@Override
    public void optionChoosen(OptionListFragment1 fragment, int dialogId, ProdukListEntity opt) {}

	@Override
	public void optionChoosen1(OptionListFragment2 fragment, int dialogId, ProdukListEntity opt)  {}

	@Override
    public void onOptionChoosen(OptionListFragment fragment, int dialogId, ProdukListEntity opt)
    {
		final String tag = opt.getCode();
		
		// Id 25646 tags the product field with the chosen code and shows its icon. The
		// subscriber-id and contact request codes put the raw code on idpelInput as its tag, with
		// a display form grouped by "-" from Locales.formatCreditCard.
		if ( dialogId == 25646 ) 
		{			
			WidgetHelper.setProductIdTag(productCodeInput, tag, opt.getName());
			WidgetHelper.setProductIdDrawable( (ImageView) this.findViewById(R.id.ffl_product_code ), opt);
		}
		else if ( dialogId == SUBSCRIBER_ID_REQUEST_CODE || dialogId == PICK_CONTACT_REQUEST_CODE ) 
		{
			final String alt = Locales.formatCreditCard(tag, "-");
			WidgetHelper.setProductIdTag(idpelInput, tag, alt);
		}
	}

	/**
	 * Returns the list instance itself, so every dialog shows the same entries built in onCreate.
	 */
	private ArrayList getProductList()
	{
		return productList;
	}

}
