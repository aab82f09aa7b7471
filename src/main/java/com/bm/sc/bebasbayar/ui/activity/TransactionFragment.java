/*
 * Base fragment for bill-payment screens that runs a two-step inquiry-then-payment flow around a
 * form supplied by a subclass. onCreateView inflates a shared frame, nests the subclass layout in
 * it and wires the buttons. doTransaction asks the subclass for a request, sends it, and routes
 * the parsed result from onTransactionDone to PaymentActivity, a deposit prompt,
 * duplicate-transaction handling or an info dialog. An accepted inquiry comes back through
 * onActivityResult, which records any voucher and starts the payment. Subscriber IDs can be
 * imported from the merchant's history list or from a phone contact, and both paths end in
 * onOptionChoosen.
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
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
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
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.MerchantListMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Subclasses supply the form layout, the request message and the result parsing through the
 * abstract methods. This class owns request sending, button state, result routing and the
 * ID-import dialogs.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class TransactionFragment 
		extends BaseFragment implements ShowcaseInterface, OnItemClickListener, OptionListFragment.OnOptionChoosenListener {

	// Request codes that tell returning activities and option dialogs apart. The inquiry code is
	// handled in onActivityResult here, and payment results fall through to the superclass. The
	// subscriber and contact codes reach onOptionChoosen as its request code.
	protected static final int SUBSCRIBER_ID_REQUEST_CODE = 39791;
	protected static final int PICK_CONTACT_REQUEST_CODE = 57345;
	protected static final int PAYMENT_ACTIVITY_INQUIRY_CODE = 44809;
	protected static final int PAYMENT_ACTIVITY_PAYMENT_CODE = 44810;

	protected static final int PRODUCT_CODE_OPTION_REQUEST_CODE = 25646;

	// Root of the inflated frame layout, null until onCreateView runs; swapFab, getViewForShowCase
	// and the default attachUIHandler lookup all search it.
	protected View view;

	protected String kode_voucher;
	// Starts at 0.0 and changes only through setNominalVoucher with a positive value; it is reset
	// to 0.0 once a payment screen is launched.
	protected Double nominal_voucher = 0.0;
    protected String inq_reff_id;
    protected String inq_nominal;
    // Overwritten from the "discount" include on each successful result that opens
    // PaymentActivity.
    protected Double discount;
    protected String inq_nominal_admin;

	protected AppSession appSession;
	protected ConfigSession configSession;

    // Kept so onItemClick can dismiss the import-option dialog after a choice.
    protected DialogPlus transactionIdPelDialog;
    
    // Last result returned by onTransactionDone; the print-invoice button uses its reff_id, and it
    // stays null until a transaction completes.
    public MPMessage mpMessage_result;

	public abstract int getViewResource();
	public abstract void resetForm(boolean get_input_focus);
	public abstract boolean isMainSubscriberId();
	public abstract String getSelectedProductCode();
	public abstract BaseMessage getTransactionMessage(boolean is_payment);
	public abstract void onTransactionPrepare(boolean is_payment);
	public abstract MPMessage onTransactionDone(boolean is_payment, BaseMessage message);
	public abstract boolean isNeedToDisplayShowcase();
	public abstract boolean isEnabledVoucher();

	public abstract int getMainProductLogoResId();

	// An empty name makes the payment bundle fall back to the result's biller_product_code.
	public String getProductName(){
		return "";
	}
    // An empty label leaves "key:transaction:label" out of the bundle.
    public String transactionNominalLabel(){
        return "";
    }
	// When true, successful results open PaymentActivity; with the default false, a successful
	// payment only swaps the floating buttons.
	public boolean overridePaymentActivity() {
		return false;
	}
	// Default handling clears the form without requesting input focus.
	public void afterTrxFailedSelectedCase() {
		resetForm(false);
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The shared frame is inflated first because the subclass layout is nested inside its
		// transaction_view_holder.
		view = inflater.inflate(R.layout.layout_transaction2, container, false);
		
		appSession = new AppSession(getActivity());
		configSession = new ConfigSession(getActivity());
		
		ViewGroup view_holder = (ViewGroup) view.findViewById(R.id.transaction_view_holder);
		// The subclass layout must be attached before attachUIHandler, since the buttons it
		// searches for may live in that layout.
		getLayoutInflater().inflate(getViewResource(), view_holder, true);
		attachUIHandler(null);
		
		view.findViewById(R.id.transaction_balance_topup_layout).setOnClickListener(this);
		// When no showcase is needed, or transactionShowCase returns false, setup finishes at
		// once. Otherwise onShowcaseFinished waits for onShowcaseDismiss.
		if(!isNeedToDisplayShowcase() || !ShowcaseHelper.transactionShowCase(this)) {
			onShowcaseFinished();
		}
		return view;
	}

	public abstract void onShowcaseFinished();

	public void attachUIHandler(View rootView){
		View transaction_import_idpel;
		View btn_payment;
		View btn_inquiry;
		View btn_reset;
		
		// A null rootView means search the fragment's own root view. A non-null one lets callers
		// wire buttons inside another inflated view.
		if(rootView == null){
			transaction_import_idpel = view.findViewById(R.id.transaction_import_idpel);
			btn_payment = view.findViewById(R.id.btn_payment);
			btn_inquiry = view.findViewById(R.id.btn_inquiry);
			btn_reset = view.findViewById(R.id.btn_reset);
		} else {
			transaction_import_idpel = rootView.findViewById(R.id.transaction_import_idpel);
			btn_payment = rootView.findViewById(R.id.btn_payment);
			btn_inquiry = rootView.findViewById(R.id.btn_inquiry);
			btn_reset = rootView.findViewById(R.id.btn_reset);
		}
		
		// Each view is optional, so layouts without an import link or reset button still work.
		if(transaction_import_idpel != null) transaction_import_idpel.setOnClickListener(this);
		if(btn_payment != null) btn_payment.setOnClickListener(this);
		if(btn_inquiry != null) btn_inquiry.setOnClickListener(this);
		if(btn_reset != null) btn_reset.setOnClickListener(this);    
		
		swapFab(true);
	}
	
	@Override
	public Activity getShowcaseInvoker(){
		return getActivity();
	}
	
	@Override
	public View getViewForShowCase(String showcase_Id, @StringRes int text_stringId){
		View target = null;
		// Only the UBP list showcase with its matching string points at the import link. Any other
		// request, or a layout without that link, falls back to the toolbar.
		if (showcase_Id.equals("bb-showcase-ubp-list-id")
    			&& text_stringId==R.string.show_case_ubp_list_id) {
			target = view.findViewById(R.id.transaction_import_idpel);
		}
		
		if(target == null){
			target = view.findViewById(R.id.bb_toolbar);
		}
		
		return target;
	}
	
	@Override
	public void onShowcaseDismiss(String showcaseId, MaterialShowcaseView materialShowcaseView, int resourceId) {
		// Only the UBP list showcase with resource id 0 ends the showcase phase; other dismissals
		// are ignored.
		if(showcaseId.equals("bb-showcase-ubp-list-id") && resourceId == 0)
			onShowcaseFinished();
	}
	
	@Override
	public void onClick(View view){
		if (view.getId() == R.id.btn_to_deposit
				|| view.getId() == R.id.transaction_balance_topup_layout) {
            Affinity.launch(getActivity(), DepositActivity.class);
		}else if (view.getId() == R.id.btn_inquiry
				|| view.getId() == R.id.btn_payment) {
			Button btn_pressed = (Button) view;
			// Only btn_payment yields true, so btn_inquiry starts an inquiry.
			doTransaction((view.getId()!=R.id.btn_payment ? false : true), btn_pressed);
		}else if (view.getId() == R.id.btn_reset) {
			resetForm(true);
		}else if (view.getId() == R.id.btn_print_invoice) {
            // Without a stored result the click goes to the superclass. With one, the receipt is
            // downloaded by the result's reff_id.
            if(mpMessage_result!=null){
                final String mPaymentNo = mpMessage_result.getValueFromIncludes("reff_id");
                String fix_struk = mpMessage_result.getStruks().replace("*", "\n");
                Affinity.download_struk(getActivity(), mPaymentNo);
                swapFab(true);
                return;
            }
            super.onClick(view);
		}else if (view.getId() == R.id.transaction_import_idpel) {
			// Option order matters: history is position 0 and contacts position 1, the positions
			// onItemClick branches on.
			ArrayList<DialogPlusOption> values = new ArrayList<>();
			DialogPlusOption history = new DialogPlusOption(getString(R.string.transaction_option_history),
					R.drawable.ic_fi_payment_method);
			history.setSubtext(getString(R.string.transaction_option_history_desc));
			values.add(history);
			DialogPlusOption contact = new DialogPlusOption(getString(R.string.transaction_option_contact),
					R.drawable.ic_fi_contacts);
			contact.setSubtext(getString(R.string.transaction_option_contact_desc));
			values.add(contact);
			transactionIdPelDialog = Affinity.option(getActivity(), R.string.transaction_option_title, values,
					this);
		}else {
			super.onClick(view);
		}
	}

	// Both buttons are hidden here whatever the flag. The flag only picks which one gets this
	// fragment as click listener: true wires the deposit button and clears the print listener,
	// false the reverse.
	public void swapFab(boolean need_print_invoice){
		View btn_to_deposit = view.findViewById(R.id.btn_to_deposit);
		if(btn_to_deposit!=null){
			btn_to_deposit.setVisibility(View.GONE);
			btn_to_deposit.setOnClickListener(need_print_invoice?this:null);
		}
		
		View btn_print_invoice = view.findViewById(R.id.btn_print_invoice);
		if(btn_print_invoice!=null){
			btn_print_invoice.setVisibility(View.GONE);
			btn_print_invoice.setOnClickListener(!need_print_invoice?this:null);
		}
	}

	public void doTransaction(final boolean is_payment, final Button btn) {
		final BaseMessage message_to_be_sent = getTransactionMessage(is_payment);
		// A null message means the subclass declined to send (for example, invalid input), so
		// nothing is sent or tracked.
		if(message_to_be_sent==null) return;

		// MP messages go out as encrypted, credentialed JSON POSTs. API messages go out as
		// form-encoded GETs to their own path, without credentials or encryption.
		boolean is_mpMessage = (message_to_be_sent instanceof MPMessage);
		MessageComposer composer = new MessageComposer((is_mpMessage ? MessageComposer.TO_MP_ALT : MessageComposer.TO_API),
				(is_mpMessage ? "" : ((APIMessage) message_to_be_sent).getPath()));
		composer.setRequest_method(is_mpMessage ? "POST" : "GET");
		composer.setData_type((is_mpMessage ? MessageComposer.FORMAT_JSON : MessageComposer.FORMAT_FORM_ENCODED));
		composer.setIs_credential(is_mpMessage);
		composer.setIs_encrypted(is_mpMessage);
		composer.setIs_show_progress(true);
		composer.setMessageProcess(new MessageProcess() {

			@Override
			public void preProcess() {
				// The button goes into its loading state before sending and is reset on every path
				// of afterProcess.
				if(btn!=null) Buttonizer.loading(btn);
				hideKeyboard();
				onTransactionPrepare(is_payment);
			}

			@Override
			public void backgroundProcess(long total_bytes_sent, long total_bytes_requested, boolean from_backend) {
				
			}

			@Override
			public void afterProcess(BaseMessage message) {
				mpMessage_result = onTransactionDone(is_payment, message);
				
				// A null parse result from the subclass ends handling after restoring the button.
				if(mpMessage_result==null) {
					if(btn!=null) Buttonizer.reset(btn);
					return;
				}
				if(mpMessage_result.isOK()){
					boolean should_process_balance = mpMessage_result.isBalanceNeedUpdate();
					if(overridePaymentActivity()){
						Bundle bundle = new Bundle();
						// Missing or unparsable include values become 0, so later sums never fail
						// on absent fields.
						double amount = Var.toDouble(mpMessage_result.getValueFromIncludes("amount"),0);
						double admin = Var.toDouble(mpMessage_result.getValueFromIncludes("admin"),0);
						double nominal_total = Var.toDouble(mpMessage_result.getValueFromIncludes("nominal_total"), 0);
						discount = Var.toDouble(mpMessage_result.getValueFromIncludes("discount"), 0);

						if(!transactionNominalLabel().isEmpty()) {
                            bundle.putString("key:transaction:label",
                                    transactionNominalLabel());
                        }
						
						if(mpMessage_result.getStrukMap()!=null && mpMessage_result.getStrukMap().size()>0){
							bundle.putSerializable("key:struk:map", mpMessage_result.getStrukMap());
						}
						
			            bundle.putDouble("key:balance", mpMessage_result.getBalance());
			            bundle.putDouble("key:subtotal", amount);
			            bundle.putDouble("key:admin", admin);
						bundle.putDouble("key:discount", discount);
						bundle.putDouble("key:nominal:total", nominal_total);
                        bundle.putString("key:product:name", !getProductName().isEmpty() ? getProductName() :
                                mpMessage_result.getValueFromIncludes("biller_product_code"));

						if (is_payment) {
							// The payment total is nominal_total plus admin when nominal_total is
							// positive, and amount plus admin otherwise. Example: nominal_total 0,
							// amount 50000, admin 2500 gives 52500.
							if (nominal_total > 0){
								bundle.putAll(PaymentActivity.getPaymentBundle(
										"Struk Pembayaran",
										mpMessage_result.getStruks(),
										mpMessage_result.getValueFromIncludes("reff_id"),
										(nominal_total + admin),
										discount,
										nominal_voucher
								));
								Affinity.listen(getActivity(), PaymentActivity.class,
										PAYMENT_ACTIVITY_PAYMENT_CODE, bundle);

								// The voucher is cleared once the payment screen is launched, so a
								// later transaction starts without it.
								setKode_voucher("");
								nominal_voucher = 0.0;
							} else {
								bundle.putAll(PaymentActivity.getPaymentBundle(
										"Struk Pembayaran",
										mpMessage_result.getStruks(),
										mpMessage_result.getValueFromIncludes("reff_id"),
										(amount + admin),
										discount,
										nominal_voucher
								));
					            Affinity.listen(getActivity(), PaymentActivity.class,
										PAYMENT_ACTIVITY_PAYMENT_CODE, bundle);

								setKode_voucher("");
								nominal_voucher = 0.0;
							}
			            } else {
							// The inquiry total is inq_nominal plus inq_nominal_admin; "100000"
							// and "2500" give 102500. The product code is added only when vouchers
							// are enabled.
							bundle.putAll(isEnabledVoucher()? PaymentActivity.getInquiryBundle(
			            			"Konfirmasi Pembayaran",
			            			mpMessage_result.getStruks(),
									(Var.toDouble(inq_nominal, 0) + Var.toDouble(inq_nominal_admin, 0)),
									getSelectedProductCode()
							) : PaymentActivity.getInquiryBundle(
			            			"Konfirmasi Pembayaran",
			            			mpMessage_result.getStruks(),
									(Var.toDouble(inq_nominal, 0) + Var.toDouble(inq_nominal_admin, 0))));
				            Affinity.listen(getActivity(), PaymentActivity.class,
									PAYMENT_ACTIVITY_INQUIRY_CODE, bundle);
			            }
					} else if (is_payment) {
						// Payments without the PaymentActivity override only swap the floating
						// buttons, wiring the print-invoice button.
						swapFab(false);
					}
				} else if(mpMessage_result.isBalanceInsufficient()){
					UBPHelper.endorseDeposit(TransactionFragment.this);
				} else if(mpMessage_result.isDuplicateTransaction(is_payment)){
					// Cross-selling is shown only when enabled in config and the result carries a
					// non-empty cross_selling map. Otherwise the transaction report prompt is
					// used.
					if (isEnableCrossSelling()) {
						HashMap<String, String> crossSelling = Var.toHashMap(mpMessage_result.getItem("cross_selling"));
						if (!crossSelling.isEmpty()) {
							ArrayList<HashMap<String, String>> recommendations = Var.toArrayList(crossSelling.get("recommendation"));
							UBPHelper.endorseCrossSelling(TransactionFragment.this, crossSelling, recommendations, getMainProductLogoResId());
						} else UBPHelper.endorseTrxReport(TransactionFragment.this);
					} else UBPHelper.endorseTrxReport(TransactionFragment.this);
				} else{
					Affinity.info(getActivity(), false, mpMessage_result.getMessageDescription());
				}
				if(btn!=null) Buttonizer.reset(btn);
			}
		});
		MessageSender sender = new MessageSender(getActivity(), composer);
		sender.setRequestMessage(message_to_be_sent);
		sender.execute();
		
		// The tracking label is "inquiry" or "payment" followed by the selected product code. It
		// is sent when doTransaction runs, without waiting for the response.
		String tracking_value = Var.toString("inquiry" + (getSelectedProductCode()), "");
		if (is_payment) tracking_value = Var.toString("payment" + (getSelectedProductCode()), "");
		EventHelper.sendAllEvents(getActivity(), "transaction", tracking_value);
	}

	public boolean isEnableCrossSelling() {
		// True only when the custom config entry equals "1".
		return configSession
				.retrieveMap("prop:conf:custom:config", "enable_ubp_cross_selling")
				.equals("1");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			Uri uri = data.getData();
			Objects.requireNonNull(uri);
			// The picker returns a phone-data URI, so its last segment is matched against the
			// Phone _ID column.
			String[] selection_args = new String[] {uri.getLastPathSegment()};
            Cursor cursor = requireActivity().getContentResolver().query(
            		ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone._ID + "=?",
                    selection_args, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int column_index = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
					String number = cursor.getString(column_index);
					// Non-digits are stripped first, so "+62 812-345" becomes "62812345" and then,
					// after the prefix step, "0812345".
					number = number.replaceAll("\\D", "");
					// Turn the international 62 prefix into a local leading 0
					if (number.startsWith("62")) {
						number = "0" + number.substring(2);
					}
					column_index = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
					String name = cursor.getString(column_index);
					// The contact arrives as a ProdukListEntity of number and name, through the
					// same callback as a list choice, with no dialog and the contact request code.
					onOptionChoosen(null, requestCode, new ProdukListEntity(number, name));
				}
				cursor.close();
			}
		} else if (requestCode == PAYMENT_ACTIVITY_INQUIRY_CODE) {
			switch (resultCode) {
				// -1 is Activity.RESULT_OK: the user accepted the inquiry.
				case -1:
					// Voucher extras apply only when kode_voucher is present; Var.toString maps a
					// missing value to "null", which is skipped.
					if(data != null && !Var.toString(data.getStringExtra("kode_voucher"), "null").equals("null")){
						setKode_voucher(data.getStringExtra("kode_voucher"));
						setNominalVoucher(data.getDoubleExtra("nominal_voucher", 0));
					}
					// Payment runs with no button, so no loading state is shown on the form.
					doTransaction(true, null);
					break;
				default:
					// Any other result, such as a cancel, clears the form and focuses input.
					resetForm(true);
					break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

    private void pickContact() {
        // Limiting the picker to phone entries makes the returned URI a phone row, which the _ID
        // query in onActivityResult expects.
        Intent pick_contact_intent = new Intent(Intent.ACTION_PICK);
        pick_contact_intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(pick_contact_intent, PICK_CONTACT_REQUEST_CODE);
    }

    private void onContactPermissionResult(int id, Boolean is_affirmative) {
        if (is_affirmative) {
            String[] permission_list = new String[1];
            permission_list[0] = Manifest.permission.READ_CONTACTS;
            // The request code passed here is the one onRequestPermissionsResult matches to
            // continue to the picker.
            requestPermissions(permission_list,
                    11674);
        } else {
            Affinity.info(getActivity(), false,
                    getString(R.string.transaction_contact_permission_denied));
        }
    }

    @Override
	public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
		// Position 0 loads the merchant's saved subscriber IDs, which needs a selected product.
		// With none, the method returns before dismissing the option dialog.
		if (position == 0) {
			String product_code = getSelectedProductCode();
			if (product_code == null || product_code.isEmpty()) {
				String info = getString(R.string.error_user_not_choose_product);
                Affinity.info(getActivity(), false, info);
                return;
			}

			MerchantListMessage message = new MerchantListMessage.Builder(appSession.retrieve("prop:app:merchantid"))
					.setIdProduk(product_code).setBillinfoIndex(isMainSubscriberId() ? "1" : "2").build();
			MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
			composer.setRequest_method("GET");
			composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
			composer.setIs_credential(true);
			composer.setMessageProcess(new MessageProcess() {

				@Override
				public void preProcess() {
	
				}

				@Override
				public void backgroundProcess(long total_bytes_sent, long total_bytes_requested, boolean from_backend) {
	
				}

				@Override
				public void afterProcess(BaseMessage message) {
					MerchantListMessage list = new MerchantListMessage(message);
					if (list.isOK()) {
						ArrayList<HashMap<String, Object>> data = list.getData();
						ArrayList<ProdukListEntity> values = new ArrayList<>();
						for (HashMap<String, Object> value : data) {
							String id = Var.toString(value.get("id"), "");
							// Entries without an id are dropped, and each kept entry shows the
							// main product logo.
							if (!id.isEmpty()) {
								String title = Var.toString(value.get("nama"), "");
								ProdukListEntity item = new ProdukListEntity(id, title);
								item.setDrawable_res(getMainProductLogoResId());
								values.add(item);
							}
						}
						OptionListFragment ubpOptionFragment = new OptionListFragment();
						// The chosen ID returns through onOptionChoosen with
						// SUBSCRIBER_ID_REQUEST_CODE.
						ubpOptionFragment.setArguments(ubpOptionFragment.setupDefaultBundle(SUBSCRIBER_ID_REQUEST_CODE,
								"Pilih ID/Nomor Pelanggan!", values));
						ubpOptionFragment.show(getChildFragmentManager(), "list_ids_option");
					} else {
						Affinity.info(getActivity(), false, list.getMessageDescription());
					}
				}
			});
			MessageSender sender = new MessageSender(getActivity(), composer);
			sender.setRequestMessage(message);
			sender.execute();
		} else if (position == 1) {
			// From API 23 READ_CONTACTS is a runtime permission, so a confirm dialog comes before
			// the system request. Older versions pick directly.
			if (Build.VERSION.SDK_INT >= 23) {
				if (Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_CONTACTS)) {
					pickContact();
				} else {
					Affinity.confirm(
							getActivity(),
							getString(R.string.title_confirm),
							getString(R.string.transaction_contact_permission),
							(this::onContactPermissionResult)
					);
				}
			} else {
				pickContact();
			}
		}
		if (transactionIdPelDialog != null && transactionIdPelDialog.isShowing()) {
			transactionIdPelDialog.dismiss();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 11674) {
			// Only one permission is requested, so only the first grant result is checked.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				pickContact();
			} else {
				Affinity.info(getActivity(), false,
						getString(R.string.transaction_contact_permission_denied));
			}
		} else {
			super.onRequestPermissionsResult(
					requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void setNominalVoucher(Double voucher) {
		// Zero or negative values are ignored, keeping the previous voucher amount.
		if (voucher>0) nominal_voucher = voucher;
	}

	public String getKode_voucher() {
		return kode_voucher;
	}

	public void setKode_voucher(String kode_voucher) {
		this.kode_voucher = kode_voucher;
	}
}
