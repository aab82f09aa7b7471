/*
 * Runs a two-step donation screen: the user picks a publisher, then one of its six products, fills
 * in name, phone, address, province and city, and submits. getTransactionMessage builds a
 * ZakatMessage from the form. With isInquiry false it asks for a reference, and onTransactionDone
 * stores reff_id, amount and admin from that reply and locks the form. After that,
 * getTransactionMessage(true) builds the payment from those stored values. Option dialogs report
 * back through onOptionChoosen and onOptionChoosen3, keyed by the request codes their launchers
 * set, while two background requests fill the redeemed-voucher list and the last-transaction
 * carousel.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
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
import com.bm.sc.bebasbayar.message.mp.ZakatMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZakatActivity extends TransactionActivity
		implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback,
				   OptionListFragment3.OnOptionChoosenListener {

	/**
	 * Request codes passed to OptionListFragment and read back in onOptionChoosen to tell the
	 * province and city pickers apart, since both dialogs share one fragment tag.
	 */
	protected static final int PROVINCE_OPTION_REQUEST_CODE = 43434;
	protected static final int CITY_OPTION_REQUEST_CODE = 56565;

	/**
	 * Both codes set the publisher in onOptionChoosen. Only PRODUCT_GROUP_OPTION_REQUEST_CODE, the
	 * one PublisherOptionTask uses, goes on to open the product picker.
	 */
	protected static final int PRODUCT_GROUP_OPTION_REQUEST_CODE = 25673;
	protected static final int PRODUCT_GROUP_ASSIGN_REQUEST_CODE = 25678;

	/**
	 * Filled only by loadRedeemedVouchers, which appends to it. Its size is sent as voucher_qty in
	 * every transaction message.
	 */
	private final ArrayList<VoucherEntity> voucherList = new ArrayList();
	/**
	 * Code-to-name maps. provinceMap is parsed once in onCreate. cityMap is rebuilt for the chosen
	 * province in onOptionChoosen and is null until a province is picked.
	 */
	private HashMap provinceMap;
	private HashMap cityMap;

	private NominalEditText nominalField;
	private EditText nameField;
	private EditText addressField;
	private EditText provinceField;
	private EditText cityField;
	private SerialEditText phoneField;
	private EditText productGroupField;
	private EditText productCodeField;

	private View voucherContainer;

	private UBPPromoVoucherAdapter voucherAdapter;

	private View carouselMoreButton;
	private ImageView carouselLogo;
	private TextView carouselPhone;
	private TextView carouselProductName;
	private View lastTransactionContainer;

	/**
	 * Replaced wholesale by each OK loadBillingHistory reply and shown by showHistoryOptions. It
	 * stays the empty initial list until the first reply arrives.
	 */
	private ArrayList historyList = new ArrayList();

	/**
	 * Showcase is turned off for this screen, so onShowcaseFinished has nothing to do.
	 */
	@Override
	public boolean isNeedToDisplayShowcase(){
		return false;
	}

	@Override
	public void onShowcaseFinished(){

	}

	/**
	 * True only while the window is attached. loadBillingHistory checks it before asking Glide to
	 * load the carousel logo.
	 */
	private boolean attached = false;

	@Override
	public void onAttachedToWindow() {
		attached = true;
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	/**
	 * Fixed catalog: productList holds the six selectable products, and publisherMap maps a single
	 * publisher entry to that same list object, which ProductOptionTask shows.
	 */
	private final ArrayList<ProdukListEntity> productList = new ArrayList();
	private final HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> publisherMap = new HashMap();

	{
		// Every product and the publisher share one icon. The codes matter: isQurbanProduct treats
		// those starting with RZQ (RZQS, RZQS17, RZQK) as products whose amount comes from the
		// server reply.
		int iconResId = R.drawable.rumah_zakat_ic;
		ProdukListEntity zakat = new ProdukListEntity("RZZ", "Zakat");
		zakat.setDrawable_resid(iconResId);
		productList.add(zakat);
		ProdukListEntity infaq = new ProdukListEntity("RZIS", "Infaq-Shodaqoh");
		infaq.setDrawable_resid(iconResId);
		productList.add(infaq);
		ProdukListEntity qurbanSapi = new ProdukListEntity("RZQS", "Qurban Sapi");
		qurbanSapi.setDrawable_resid(iconResId);
		productList.add(qurbanSapi);
		ProdukListEntity qurbanSapiRetail = new ProdukListEntity("RZQS17", "Qurban Sapi 1/7 (Retail)");
		qurbanSapiRetail.setDrawable_resid(iconResId);
		productList.add(qurbanSapiRetail);
		ProdukListEntity qurbanKambing = new ProdukListEntity("RZQK", "Qurban Kambing");
		qurbanKambing.setDrawable_resid(iconResId);
		productList.add(qurbanKambing);
		ProdukListEntity donasi = new ProdukListEntity("RZDUK", "Donasi Uang Kembalian");
		donasi.setDrawable_resid(iconResId);
		productList.add(donasi);

		// The publisher's code and name are the same string. onClick finds this key by comparing
		// getCode with the selected group tag.
		ProdukListEntity publisher = new ProdukListEntity("Rumah Zakat", "Rumah Zakat");
		publisher.setDrawable_resid(iconResId);
		publisherMap.put(publisher, productList);

	}

	@Override
	public Activity getInvokerActivity() {
		return this;
	}

	@Override
	public String getClassSimpleName() {
		return "zakat";
	}

	@Override
	public boolean isEnabledVoucher(){
		return false;
	}

	@Override
	public boolean isMainSubscriberId(){
		return true;
	}

	@Override
	public int getViewResource() {
		return R.layout.activity_zakat;
	}

	/**
	 * Wires up the form, hides the action buttons when the stored balance is zero or missing,
	 * schedules the publisher picker, starts the voucher request and applies any launch extras.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The balance is compared as a string, so only exactly "0" or an empty or missing value
		// shows the insufficient-balance block.
		String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");

		if(balance.equals("0") || balance.isEmpty()){
			balance_insufficient_container.setVisibility(View.VISIBLE);
			findViewById(R.id.buttons_container).setVisibility(View.GONE);
		}else{
			balance_insufficient_container.setVisibility(View.GONE);
			findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
		}

		// Province data comes from a cached session value rather than a request. City data is read
		// from the session the same way when a province is chosen.
		provinceMap = MessageParser.getProvinces(dataSession.retrieve("prop:temp:province"));

		phoneField = (SerialEditText)findViewById(R.id.input_notelp);
		nominalField = (NominalEditText)findViewById(R.id.input_nominal);
		productGroupField = (EditText)findViewById(R.id.input_product_group);
		productCodeField = (EditText)findViewById(R.id.input_product_code);
		nameField = (EditText)findViewById(R.id.input_name);
		addressField = (EditText)findViewById(R.id.input_alamat);
		provinceField = (EditText)findViewById(R.id.input_propinsi);
		cityField = (EditText)findViewById(R.id.input_kota);

		productGroupField.setOnClickListener(this);
		productCodeField.setOnClickListener(this);
		provinceField.setOnClickListener(this);
		cityField.setOnClickListener(this);

		// Opens the publisher picker on its own half a second after creation, so the flow starts
		// with choosing a publisher.
		new Handler().postDelayed(new PublisherOptionTask(), 500);

		voucherContainer = findViewById(R.id.voucher_container);

		lastTransactionContainer = findViewById(R.id.last_transaction_container);
		lastTransactionContainer.setOnClickListener(this);
		carouselMoreButton = findViewById(R.id.carousel_more_btn);
		carouselMoreButton.setOnClickListener(this);
		carouselLogo = (ImageView)findViewById(R.id.carousel_logo);
		carouselPhone = (TextView)findViewById(R.id.carousel_phone);
		carouselProductName = (TextView)findViewById(R.id.carousel_nama_produk);

		// The divider stays hidden until loadBillingHistory finds a last transaction.
		findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.zakat_voucher_promo_rv);

		voucherAdapter = new UBPPromoVoucherAdapter(this);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(voucherAdapter);
		voucherAdapter.setCallback(this);
		// The voucher block starts hidden and is shown only by loadRedeemedVouchers when the reply
		// holds at least one voucher.
		voucherContainer.setVisibility(View.GONE);

		loadRedeemedVouchers();

		WebView wv = ((WebView)findViewById(R.id.wv_content_zakat));
		WidgetHelper.setUBPWebView(wv, findViewById(R.id.divider_wv_content), "ZAKAT", appSession, this);



		// A launch entity pre-fills the customer id. If its product id equals one of the six
		// catalog codes, it also fills the product field; any other product id leaves the product
		// field empty.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			SelfNumberEntity selfNumberEntity = bundle.getParcelable("self_number_entity");
			if (selfNumberEntity != null) {
				phoneField.setText(selfNumberEntity.getIdPel());

				for (int i = 0; i < productList.size(); i++) {
					if(selfNumberEntity.getIdProduk().equals(productList.get(i).getCode())){
						productCodeField.setText(productList.get(i).getName());
						// The tag carries the product code that getSelectedProductCode and
						// isQurbanProduct read, while the field shows the product name.
						WidgetHelper.setProductIdTag(productCodeField, productList.get(i).getCode(), productList.get(i).getCode());

						productCodeField.setText(productList.get(i).getName());
					}
				}
			}
		}


		//tittle
		Bundle bundle1 = getIntent().getExtras();
		// The title extra is read under the key "tittle" as spelled and is applied only when a
		// toolbar exists.
		if(bundle1!=null){
			String tittle = bundle1.getString("tittle");

			if (getToolbar() != null && tittle != null){
				getSupportActionBar().setTitle(tittle);
			}
		}



	}

	/**
	 * Reuses the shared main menu but hides its favourite and search items on this screen.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
		menu.findItem(R.id.menu_item_search).setVisible(false);
		return true;
	}

	/**
	 * Routes clicks for the pickers, the history button and the carousel. Any other view falls
	 * through to TransactionActivity.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.input_product_group){
			new PublisherOptionTask().run();
		}else if(v.getId() == R.id.input_propinsi){
			// Each map entry becomes a picker item, with the key as its code and the value as its
			// name.
			Set set = provinceMap.entrySet();
			ArrayList items = new ArrayList();
			for (Object elem : set) {
				Map.Entry pair = (Map.Entry)elem;
				ProdukListEntity prodIt = new ProdukListEntity((String)pair.getKey(), (String)pair.getValue());
				prodIt.setDrawable_res(R.drawable.ic_location_city_black_24dp);
				items.add(prodIt);
			}
			OptionListFragment fm = new OptionListFragment();
			fm.setArguments(fm.setupDefaultBundle(PROVINCE_OPTION_REQUEST_CODE, "Pilih Propinsi", items, Boolean.TRUE));
			fm.show(getSupportFragmentManager(), "prov_city_option");
		}else if(v.getId() == R.id.input_kota){
			String selectedProvince = provinceField.getText().toString();
			// The city list depends on a chosen province, which is checked through the province
			// field's text.
			if(v.getId() == R.id.input_kota && selectedProvince.isEmpty()){
				Affinity.info(this, false, "Silakan pilih propinsi terlebih dahulu");
			}else{
				Set set = cityMap.entrySet();

				ArrayList items = new ArrayList();
				for (Object elem : set) {
					Map.Entry pair = (Map.Entry)elem;
					ProdukListEntity prodIt = new ProdukListEntity((String)pair.getKey(), (String)pair.getValue());
					prodIt.setDrawable_res(R.drawable.ic_location_city_black_24dp);
					items.add(prodIt);
				}
				OptionListFragment fm = new OptionListFragment();
				fm.setArguments(fm.setupDefaultBundle(CITY_OPTION_REQUEST_CODE, "Pilih Kota", items, Boolean.TRUE));
				fm.show(getSupportFragmentManager(), "prov_city_option");
			}
		}else if(v.getId() == R.id.input_product_code){
			// The product list opens only after a publisher is tagged. The loop looks up the
			// stored map key by code, so publisherMap.get later receives that exact key object.
			String publisherCode = getSelectedProductGroup();
			if(publisherCode.isEmpty()){
				Affinity.info(this, false, getString(R.string.error_required_field, "Penyedia Layanan"));
				return;
			}

			for(ProdukListEntity pub : publisherMap.keySet()){
				if(pub.getCode().equals(publisherCode)){
					new ProductOptionTask(pub).run();
					break;
				}
			}
		}else if(v.getId() == R.id.carousel_more_btn){
			showHistoryOptions();
		}else if(v.getId() == R.id.last_transaction_container){

			// Tapping the carousel copies the last transaction's customer id into the phone field
			// and leaves the other fields as they are.
			String phone_number = carouselPhone.getText().toString();




			phoneField.setText(phone_number);

		}
		else{
			super.onClick(v);
		}
	}

	@Override
	public void adapterResult(BaseAdapter adapter, VoucherEntity output, int requestCode) {}

	/**
	 * Keeps the copied code in the inherited kodeVoucher field for the base class to use.
	 */
	@Override
	public void onCopyVoucherCode(int position, String vouchercode){
		this.kodeVoucher = vouchercode;
	}

	@Override
	public boolean overridePaymentActivity(){
		return true;
	}

	/**
	 * Handles replies for both steps. A non-OK reply is returned unchanged and leaves the form
	 * editable. With isInquiry false, an OK reply stores reff_id, amount and admin, which
	 * getTransactionMessage(true) requires. With isInquiry true, the form is reset for the next
	 * donation.
	 */
	@Override
	public MPMessage onTransactionDone(boolean isInquiry, BaseMessage message) {
		findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);

		ZakatMessage mpmsg = new ZakatMessage(message);
		if(!mpmsg.isOK()){

		}else{
			if(isInquiry){
				resetForm(false);
			}else{
				inq_reff_id = Var.toString(mpmsg.getIncludes().get("reff_id"), "");
				inq_nominal = Var.toString(mpmsg.getIncludes().get("amount"), "");
				inq_nominal_admin = Var.toString(mpmsg.getIncludes().get("admin"), "");
				// For qurban products the amount is set by the reply, so it is shown in the
				// now-visible nominal field. Other products replace the receipt text with a fixed
				// prompt to press the payment button.
				if(isQurbanProduct()){
					findViewById(R.id.label_nominal).setVisibility(View.VISIBLE);
					nominalField.setText(inq_nominal);
					mpmsg.setStruks(mpmsg.getStruks().replace('#', '*'));
				}else{
					mpmsg.setStruks("Data Anda telah kami terima,*Silahkan klik tombol \"" + getString(R.string.btn_payment) + "\" untuk melanjutkan.");
				}
				// Locks every input once a reference is stored, so the values on screen are the
				// ones the stored reference belongs to.
				WidgetHelper.setReadonly(phoneField, true, true);
				WidgetHelper.setReadonly(nameField, true, true);
				WidgetHelper.setReadonly(addressField, true, true);
				WidgetHelper.setReadonly(nominalField, true, true);
				WidgetHelper.setReadonly(provinceField, true, false);
				WidgetHelper.setReadonly(cityField, true, false);
				WidgetHelper.setReadonly(productCodeField, true, false);
				WidgetHelper.setReadonly(productGroupField, true, false);
			}
		}
		return mpmsg;
	}

	/**
	 * Hides reset while a request runs. After an inquiry-flagged request, the inquiry button stays
	 * hidden until resetForm shows it again.
	 */
	@Override
	public void onTransactionPrepare(boolean isInquiry) {
		findViewById(R.id.btn_reset).setVisibility(View.GONE);
		if(isInquiry){
			findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
		}
	}

	/**
	 * Clearing the three stored values makes getTransactionMessage(true) refuse until a new
	 * first-step reply arrives. The publisher and product choices are kept, so the nominal label
	 * is set again from the product that is still selected.
	 */
	@Override
	public void resetForm(boolean keepAfterFailed){
		inq_reff_id = "";
		inq_nominal = "";
		inq_nominal_admin = "";

		phoneField.clearText();
		nominalField.clearText();
		if(isQurbanProduct()){
			findViewById(R.id.label_nominal).setVisibility(View.GONE);
		}else{
			findViewById(R.id.label_nominal).setVisibility(View.VISIBLE);
		}
		nameField.setText("");
		addressField.setText("");

		WidgetHelper.removeProductIdTag(provinceField);
		WidgetHelper.removeProductIdTag(cityField);
		WidgetHelper.setReadonly(phoneField, false, true);
		WidgetHelper.setReadonly(nameField, false, true);
		WidgetHelper.setReadonly(addressField, false, true);
		WidgetHelper.setReadonly(nominalField, false, true);
		WidgetHelper.setReadonly(productGroupField, false, false);
		WidgetHelper.setReadonly(productCodeField, false, false);
		WidgetHelper.setReadonly(provinceField, false, false);
		WidgetHelper.setReadonly(cityField, false, false);
		findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
	}

	@Override
	public String transactionNominalLabel(){
		return "Jumlah Donasi";
	}

	/**
	 * Shows a message and returns null on the first failed check, in this order: product, name,
	 * phone, nominal (non-qurban only), and for isInquiry true the stored reff_id and amount. For
	 * example, with RZQK chosen and nominal empty, the nominal check is skipped because the reply
	 * supplies the amount.
	 */
	@Override
	public BaseMessage getTransactionMessage(boolean isInquiry) {
		String productCode = getSelectedProductCode();
		String name = nameField.getText().toString();
		String phone = phoneField.getValue();
		String nominal = nominalField.getText().toString();
		if(productCode.isEmpty()){
			Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.zakat_label_kode_produk)));
			return null;
		}
		if(name.isEmpty()){
			Affinity.info(this, false, "Mohon " + nameField.getHint() + " diisi");
			return null;
		}
		if(phone.isEmpty()){
			Affinity.info(this, false, "Mohon " + phoneField.getHint() + " diisi");
			return null;
		}
		if(!isQurbanProduct() && nominal.isEmpty()){
			Affinity.info(this, false, "Mohon " + nominalField.getHint() + " diisi");
			return null;
		}
		if(isInquiry){
			if(inq_reff_id.isEmpty() || inq_nominal.isEmpty()){
				Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
				return null;
			}
		}

		ZakatMessage msg = new ZakatMessage(	appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"),
				getSelectedProductCode(),
				false);
		// The amount is sent in the first step only for non-qurban products. The payment step
		// overwrites it with inq_nominal either way.
		if(!isQurbanProduct()){
			msg.setIncludesValue("amount", nominal);
		}
		// These are positional message fields. The product code fills two slots, and province and
		// city are sent as their tagged codes, not their visible names.
		msg.setAdditional_dataValue(9, productCode);
		msg.setAdditional_dataValue(8, productCode);
		msg.setAdditional_dataValue(12, name);
		msg.setAdditional_dataValue(13, addressField.getText().toString());
		msg.setAdditional_dataValue(14, WidgetHelper.getProductIdTag(provinceField));
		msg.setAdditional_dataValue(15, WidgetHelper.getProductIdTag(cityField));
		msg.setAdditional_dataValue(11, phone);
		// The voucher count is whatever loadRedeemedVouchers has appended so far, which is 0 if
		// its reply has not arrived yet.
		msg.setIncludesValue("voucher_qty", Var.toString(voucherList.size(), ""));
		msg.setIncludesValue("voucher_group", Var.toString("RUMAH ZAKAT", ""));
		// Payment step: marks the message as a payment and echoes the reference, amount and admin
		// saved by onTransactionDone, plus device details. getAddressLocation runs before
		// getLogDevice is read.
		if(isInquiry){
			msg.setIsPayment(true);
			msg.setIncludesValue("reff_id", inq_reff_id);
			msg.setIncludesValue("amount", inq_nominal);
			msg.setIncludesValue("admin", inq_nominal_admin);
			msg.setIncludesValue("product_code", getSelectedProductCode());
			msg.setIncludesValue("productName", getProductName());
			Device.getAddressLocation(this);
			msg.setAdditional_dataValue(109, Device.getLogDevice(this));
		}
		return msg;
	}

	/**
	 * The product code lives in the field's tag, set by the product picker, the history picker or
	 * the launch extras.
	 */
	@Override
	public String getSelectedProductCode(){
		return WidgetHelper.getProductIdTag(productCodeField);
	}

	public String getSelectedProductGroup(){
		return WidgetHelper.getProductIdTag(productGroupField);
	}

	/**
	 * Returns the field's visible text, which is the product name shown rather than its code.
	 */
	@Override
	public String getProductName() {
		return productCodeField.getText().toString();
	}

	@Override
	public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity item) {

	}

	@Override
	public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity item) {

	}

	/**
	 * Only the history dialog's request code, the one showHistoryOptions uses, is handled here.
	 * The chosen entry's code and name tag the product field.
	 */
	@Override
	public void onOptionChoosen3(OptionListFragment3 fragment, int requestCode, ProdukListEntity item) {
		String key = item.getCode();
		if(requestCode == 762378){
			WidgetHelper.setProductIdTag(productCodeField, key, item.getName());
		}
	}

	/**
	 * Handles the publisher, product, province and city pickers. Each choice clears the fields
	 * that depend on it, so values from an earlier choice are not sent.
	 */
	@Override
	public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity item) {
		String key = item.getCode();
		if(requestCode == PRODUCT_GROUP_OPTION_REQUEST_CODE || requestCode == PRODUCT_GROUP_ASSIGN_REQUEST_CODE){
			WidgetHelper.setProductIdTag(productGroupField, key, item.getName());
			WidgetHelper.setProductIdDrawable((ImageView)findViewById(R.id.ffl_product_group), item);

			// Loads last-transaction data for the chosen publisher, whose code is sent as
			// id_produk.
			loadBillingHistory(key);

			productCodeField.setText("");
			provinceField.setText("");
			cityField.setText("");
			nameField.setText("");
			phoneField.setText("");
			addressField.setText("");

			if(requestCode == PRODUCT_GROUP_OPTION_REQUEST_CODE){
				new ProductOptionTask(item).run();
			}

		}else if(requestCode == 25646){
			// This branch answers the product picker that ProductOptionTask opens with the same
			// request code. The nominal label is hidden for qurban products because their amount
			// comes from the reply.
			WidgetHelper.setProductIdTag(productCodeField, key, item.getName());
			WidgetHelper.setProductIdDrawable((ImageView)findViewById(R.id.ffl_product_code), item);

			provinceField.setText("");
			cityField.setText("");
			nameField.setText("");
			phoneField.setText("");
			addressField.setText("");
			if(isQurbanProduct()){
				findViewById(R.id.label_nominal).setVisibility(View.GONE);
			}else{
				findViewById(R.id.label_nominal).setVisibility(View.VISIBLE);
			}
		}
		else if(requestCode == PROVINCE_OPTION_REQUEST_CODE){
			// Clearing the city text and tag before rebuilding cityMap keeps a city from the
			// previous province from being submitted.
			cityField.setText("");
			WidgetHelper.setProductIdTag(provinceField, item.getCode(), item.getName());
			WidgetHelper.removeProductIdTag(cityField);
			cityMap = MessageParser.getCities(dataSession.retrieve("prop:temp:city"), item.getCode());
		}
		else if(requestCode == CITY_OPTION_REQUEST_CODE){
			WidgetHelper.setProductIdTag(cityField, item.getCode(), item.getName());
		}


	}

	/**
	 * Prefix match on the tagged code: RZQS, RZQS17 and RZQK count as qurban, while RZZ, RZIS and
	 * RZDUK do not.
	 */
	public final boolean isQurbanProduct(){
		return getSelectedProductCode().startsWith("RZQ");
	}

	@Override
	public String getWikiNameSpace() {
		return "panduan_transaksi:ubp:zakat";
	}

	@Override
	public int getMainProductLogoResId() {
		return R.drawable.ic_bb_ubp_zakat_24dp;
	}

	/**
	 * Fetches redeemed vouchers without a progress dialog or encryption. On an OK reply, each
	 * entry is appended to voucherList and the adapter is refreshed. Text fields without a
	 * fallback are cast straight to String, and missing numbers default to 0.
	 */
	private void loadRedeemedVouchers(){
		BaseMessage request = new APIMessageWrapper();
		request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
		request.setItem("group", "RUMAH ZAKAT");
		request.setItem("via", "BBVIUITUBP");
		request.setItem("appid", "lorneto");
		request.setItem("app_id", "SPEEDCASH");
		request.setItem("uuid", Device.getDeviceUUID(this));
		request.setItem("version_code", 291);
		request.setItem("version_name", "2.0.6");

		MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
		mc.setIs_show_progress(false);
		mc.setIs_encrypted(false);
		mc.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
			}

			@Override
			public void afterProcess(BaseMessage baseMessage) {
				APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
				if (wrapper.isOK()) {
					for (HashMap<String, Object> v : wrapper.getData()) {
						VoucherEntity ve = new VoucherEntity();

						ve.setCaption(Var.toString(v.get("caption"), ""));
						ve.setImage(Var.toString(v.get("image"), ""));
						ve.setType((String) v.get("type"));
						ve.setPoin(Var.toInt(v.get("point"), 0));
						ve.setDescription((String) v.get("description"));
						ve.setInstruction((String) v.get("instruction"));
						ve.setSk((String) v.get("sk"));
						ve.setRate(Var.toInt(v.get("rate"), 0));
						ve.setRateSubmitted(Var.toInt(v.get("rate_submitted"), 0));
						ve.setProducts((List<String>) v.get("products"));
						ve.setRated(Var.toInt(v.get("rated"), 0));
						ve.setCode((String) v.get("redeem_code"));
						ve.setKode_voucher((String) v.get("kode_voucher"));
						ve.setMenu_page((String) v.get("menu_page"));
						voucherList.add(ve);
					}
					// The container is shown only when the accumulated list is non-empty. A non-OK
					// reply hides it without touching the list.
					if(voucherList.isEmpty()){
						voucherContainer.setVisibility(View.GONE);
					}else{
						voucherContainer.setVisibility(View.VISIBLE);
					}
					voucherAdapter.updateList(voucherList);
				} else {
					voucherContainer.setVisibility(View.GONE);
				}


			}

			@Override
			public void backgroundProcess(long l, long l1, boolean b) {
			}
		});

		MessageSender ms = new MessageSender(this, mc);
		ms.setRequestMessage(request);
		ms.execute();
	}

	/**
	 * Shows historyList in an OptionListFragment3. Its choice returns through onOptionChoosen3
	 * under the same request code.
	 */
	private void showHistoryOptions(){
		OptionListFragment3 fm = new OptionListFragment3();
		fm.setArguments(fm.setupDefaultBundle(762378,
				"Riwayat Transaksi",
				historyList));
		fm.show(getSupportFragmentManager(), "pulsa_history_option");
	}

	// get id_pel from last transaction
	private void loadBillingHistory(String productCode){

		// Sends a form-encoded GET without a progress dialog or encryption. The product code
		// parameter is the publisher code passed in from onOptionChoosen.
		MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
		mc.setRequest_method("GET");
		mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		mc.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
		mc.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
		mc.addMessage("via", "BBVIUITUBP");
		mc.addMessage("id_produk", productCode);
		mc.addMessage("is_pulsa", 0);
		mc.addMessage("app_id", "SPEEDCASH");
		mc.addMessage("appid", "lorneto");
		mc.addMessage("uuid", Device.getDeviceUUID(this));
		mc.addMessage("version_code", 291);
		mc.addMessage("version_name", "2.0.6");
		mc.setIs_show_progress(false);
		mc.setIs_encrypted(false);

		mc.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
			}

			@Override
			public void afterProcess(BaseMessage baseMessage) {

				APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
				ArrayList<ProdukListEntity> prodList = new ArrayList();

				if (wrapper.isOK()) {

					ArrayList<HashMap<String, Object>> data = wrapper.getData();
					// Only the first entry in data drives the carousel. Empty data yields an empty
					// map and therefore an empty id, which hides the carousel.
					HashMap<String, Object> lastTransactionEntity = data.isEmpty() ? new HashMap<String, Object>() : data.get(0);
					String idPelLastTransaction = Var.toString(lastTransactionEntity.get("id_pelanggan"), "");

					if (!idPelLastTransaction.isEmpty()) {
						lastTransactionContainer.setVisibility(View.VISIBLE);
						carouselMoreButton.setVisibility(View.VISIBLE);
						findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);

						final String namaProduk = Var.toString(lastTransactionEntity.get("produk"), "");
						String imgUrl = Var.toString(lastTransactionEntity.get("image_url"), "");
						final String customerName = Var.toString(lastTransactionEntity.get("nama_pelanggan"), "");

						carouselPhone.setText(idPelLastTransaction);

						// The literal text "null" is treated like a missing name. For example,
						// name "A" with produk "B" shows "A - B", while an empty or "null" name
						// shows just "B".
						if(customerName.isEmpty() || customerName.equals("null")){
							carouselProductName.setText(namaProduk);
						}else{
							carouselProductName.setText(customerName + " - " + namaProduk);
						}

						// Skips the Glide load while the window is detached. The same placeholder
						// is used during loading and on error.
						if (attached) {
							Glide.with(getApplicationContext())
									.load(imgUrl)
									.apply(new RequestOptions()
											.placeholder(R.drawable.bb_splash_hexagon)
											.error(R.drawable.bb_splash_hexagon))
									.into(carouselLogo);
						}
					} else {
						lastTransactionContainer.setVisibility(View.GONE);
						carouselMoreButton.setVisibility(View.GONE);
						findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
					}

					// Every entry, the first included, becomes a history item. A non-OK reply
					// keeps the previous historyList.
					for (HashMap<String, Object> v : data) {
						ProdukListEntity prod = new ProdukListEntity();
						prod.setIdPel1(Var.toString(v.get("id_pelanggan"), ""));
						prod.setProduk(Var.toString(v.get("produk"), ""));
						prod.setTime(Var.toString(v.get("tanggal"), ""));
						prod.setDrawable_url(Var.toString(v.get("image_url"), ""));
						prod.setName(Var.toString(v.get("nama_pelanggan"), ""));
						prodList.add(prod);
					}
					historyList = prodList;
				} else {
					lastTransactionContainer.setVisibility(View.GONE);
					carouselMoreButton.setVisibility(View.GONE);
					findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
				}
			}

			@Override
			public void backgroundProcess(long l, long l1, boolean b) {
			}
		});

		MessageSender ms = new MessageSender(this, mc);
		ms.execute();
	}

	/**
	 * Opens the publisher picker. It is used by the delayed post in onCreate and by clicks on the
	 * publisher field.
	 */
	public class PublisherOptionTask implements Runnable {
		@Override
		public void run() {
			OptionListFragment fm = new OptionListFragment();
			fm.setArguments(fm.setupDefaultBundle(PRODUCT_GROUP_OPTION_REQUEST_CODE,
												  "Pilih Penyedia Layanan",
												  new ArrayList(publisherMap.keySet()),
												  Boolean.TRUE));
			fm.show(getSupportFragmentManager(), "publisher_option");
		}
	}

	/**
	 * Opens the product picker for one publisher, listing publisherMap.get(product). The choice
	 * returns to onOptionChoosen under the request code handled there.
	 */
	public class ProductOptionTask implements Runnable {
		public final ProdukListEntity product;

		public ProductOptionTask(ProdukListEntity product){
			this.product = product;
		}

		@Override
		public void run() {
			OptionListFragment fm = new OptionListFragment();
			fm.setArguments(fm.setupDefaultBundle(25646,
												  "Pilih Produk Zakat",
												  publisherMap.get(product),
												  Boolean.TRUE));
			fm.show(getSupportFragmentManager(), "zakat_option");
		}
	}
}
