/*
 * Runs the refund request for one flight booking. onCreate reads the booking code, airline code
 * and reference id from the launching extras (the keys written by getComposedBundle). It then sets
 * up two check-box lists and starts two server requests: loadPassengers fills the passenger list
 * and loadContactDetail fills the phone and email fields. Pressing send validates the input and
 * posts the ticked passenger names to "pesawat/insertRefund". On success, do_callback replaces the
 * input panel with a result panel and sets RESULT_OK. The inputs and both adapters are assigned
 * only when extras exist.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.CheckBoxAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class BookingRefundActivity extends BaseActivity
	implements AdapterInvoker<ProdukListEntity>, BBCallback<Boolean> {

	/**
	 * Filled from the extras in onCreate; a missing key becomes an empty string.
	 */
	public String bookCode;
	public String airlineCode;
	public String reffId;

	/**
	 * Bound in onCreate and read both by onClick when sending and by do_callback when building the
	 * result panel.
	 */
	public EditText splitCodeInput;
	public EditText reasonInput;

	/**
	 * passengerAdapter holds the loaded passengers the user ticks; resultAdapter holds the renamed
	 * copies shown after a successful refund.
	 */
	public CheckBoxAdapter passengerAdapter;
	public CheckBoxAdapter resultAdapter;

	@Override
	public Activity getInvokerActivity() { return this; }

	@Override
	public String getClassSimpleName() { return "bookingrefund"; }

	@Override
	public String getWikiNameSpace() { return null; }

	@Override
	public int getLayoutResource() { return R.layout.activity_booking_refund; }

	@Override
	public boolean isEligibleForFavorit() { return false; }

	/**
	 * Static accessor that the anonymous MessageProcess callbacks use to reach the passenger list.
	 */
	public static CheckBoxAdapter getPassengerAdapter(BookingRefundActivity act) {
		return act.passengerAdapter;
	}

	/**
	 * Dismiss handler for the missing-data warning; it closes the screen whatever flag or result
	 * it receives.
	 */
	private void onInfoDismissed(int flag, Boolean berhasil) {
		finish();
	}

	@Override
	public void onClick(View widget) {
		// Checks run in order and the first failure shows a message and stops: passengers must be
		// loaded, at least one must be ticked, and the reason must be long enough.
		if (widget.getId() == R.id.btn_send) {
			if (getPassengerAdapter(this).getItemCount() == 0) {
				Affinity.info(this,false,"Data penumpang tidak valid");
				return;
			}

			final ArrayList<ProdukListEntity> passengers = getPassengerAdapter(this).getSelected();
			if (passengers.size() == 0) {
				Affinity.info(this,false,"Harap pilih penumpang yang akan direfund");
				return;
			}

			// length() counts the characters currently in the field, so a 9-character reason is
			// rejected and a 10-character one passes.
			if (reasonInput.length() < 10) {
				Affinity.info(this,false,
					"Harap isi alasan Anda melakukan refund (Min 10 karakter)");
				return;
			}

			// Passengers are numbered from 1 in selection order, so two ticked names become
			// penumpang_1 and penumpang_2; kode_split may be sent empty.
			APIMessageWrapper r = new APIMessageWrapper();
			{
				int ix = 1;
				for(ProdukListEntity p: passengers) {
					r.setItem("penumpang_"+ix, p.getName());
					ix++;
				}
				r.setItem("id", appSession.retrieve("prop:app:merchantid"));
				r.setItem("id_produk", airlineCode);
				r.setItem("kode_booking", bookCode);
				r.setItem("kode_split", splitCodeInput.getText().toString());
				r.setItem("catatan", reasonInput.getText().toString());
			}

			// Posted form-encoded to the API path with credentials, without encryption, with a
			// progress indicator.
			MessageComposer composer = new MessageComposer(MessageComposer.TO_API,"pesawat/insertRefund");
			composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
			composer.setRequest_method("POST");
			composer.setIs_show_progress(true);
			composer.setIs_credential(true);
			composer.setIs_encrypted(false);

			composer.setMessageProcess(new MessageProcess() {
				@Override
				public void preProcess() {
					// Send and cancel stay hidden while the request runs and are shown again in
					// afterProcess, whatever the outcome.
					findViewById(R.id.btn_send).setVisibility(View.GONE);
					findViewById(R.id.btn_cancel).setVisibility(View.GONE);
				}

				@Override
				public void afterProcess(BaseMessage res) {
					findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);

					APIMessageWrapper ver = new APIMessageWrapper(res);
					// On success the info dialog gets flag 1 and this activity as its BBCallback,
					// whose do_callback builds the result view. On failure the server description
					// is shown and the input panel stays for another try.
					if (ver.isOK()) {
						Affinity.info(BookingRefundActivity.this,1,
							getString(R.string.title_info),"Refund tiket berhasil",
							BookingRefundActivity.this);
					} else {
						Affinity.info(BookingRefundActivity.this,false,
							ver.getMessageDescription());
					}
				}

				@Override
				public void backgroundProcess(long l, long l1, boolean b) { }
			});

			MessageSender sender = new MessageSender(this, composer);
			sender.setRequestMessage(r);
			sender.execute();
		}
		else if (widget.getId() == R.id.btn_back || widget.getId() == R.id.btn_cancel)
			finish();
		else super.onClick(widget);
	}

	@Override
	public void adapterResult(BaseAdapter adapter, ProdukListEntity spe, int i) {
		/* No Action */
	}

	/**
	 * Ignores both arguments and rebuilds the result panel from the current inputs and ticked
	 * passengers. It then sets RESULT_OK; BookingSearchActivity re-runs its search when it gets
	 * that result under BOOKING_REFUND_REQUEST_CODE.
	 */
	@Override
	public void do_callback(int flagger, Boolean response) {
		final EditText resultReason = findViewById(R.id.refund_result_reason);
		resultReason.setText(reasonInput.getText());

		final EditText resultSplitCode = findViewById(R.id.refund_result_kode_split);
		// An empty split code is displayed as "-Tidak Ada-".
		resultSplitCode.setText(splitCodeInput.length() > 0 ? splitCodeInput.getText() : "-Tidak Ada-");

		final ArrayList<ProdukListEntity> passengers = new ArrayList<>();
		for(ProdukListEntity p: getPassengerAdapter(this).getSelected()) {
			// Each copy keeps its code and gets " (Refund)" added to its name, so the input list
			// itself is left unchanged.
			passengers.add(new ProdukListEntity(p.getCode(),p.getName()+" (Refund)"));
		}

		resultAdapter.updateList(passengers);
		findViewById(R.id.refund_panel_input).setVisibility(View.GONE);
		findViewById(R.id.refund_panel_result).setVisibility(View.VISIBLE);

		setResult(RESULT_OK);
	}

	/**
	 * Asks the MP service, at step 2 with "05" in additional field 19, for the passengers of this
	 * booking, identified by reff_id and the booking code.
	 */
	public final void loadPassengers() {
		PesawatMessage ber = new PesawatMessage(
			appSession.retrieve("prop:app:merchantid"),
			appSession.retrieve("prop:app:merchantpin"),
			appSession.retrieve("prop:app:token")
		);

		ber.setProductCode(airlineCode);
		ber.setStep(2);
		ber.setAdditional_dataValue(19,"05");
		ber.setIncludesValue("reff_id",reffId);
		ber.setIncludesValue("customer_id_1",bookCode);

		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setRequest_method("POST");
		composer.setIs_credential(true);
		composer.setIs_encrypted(true);
		composer.setIs_show_progress(true);
		composer.setMessageProcess(new MessageProcess() {
			private void onErrorDismissed(int flagger,Boolean start) {
				BookingRefundActivity.this.finish();
			}

			@Override
			public void preProcess() {
				// Send stays hidden until passengers arrive and becomes visible again only on
				// success.
				findViewById(R.id.btn_send).setVisibility(View.GONE);
			}

			@Override
			public void afterProcess(BaseMessage response) {
				final PesawatMessage ver = new PesawatMessage(response);
				if (ver.isOK()) {
					// Field 47 is split on ';', element 30 (or "" if absent) on '#', and each
					// entry on ':' with the name at index 2. For example, "x:y:NAME" gives NAME.
					// If element 30 is missing, the empty string still yields one blank-named
					// entry.
					final String[] nameData = ver.getValueFromAdditional_data(47).split(";");
					final String pipedName = Var.getIgnoreBound(nameData, 30, "");
					final String[] nameEach = pipedName.split("#");

					final ArrayList<ProdukListEntity> passengers = new ArrayList<>();
					for(String id: nameEach) {
						final String[] temp = id.split(":");
						final String name = Var.getIgnoreBound(temp, 2, "");
						// The name serves as both code and label, and onClick later sends names.
						ProdukListEntity pp = new ProdukListEntity(name,name);
						pp.setIs_enabled(false);
						passengers.add(pp);
					}

					getPassengerAdapter(BookingRefundActivity.this).updateList(passengers);
					findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
				} else {
					// On failure, dismissing the warning (flag -1) closes the activity.
					Affinity.info(BookingRefundActivity.this,-1,
						getString(R.string.title_warning),
						ver.getMessageDescription(),(flagger,start)->onErrorDismissed(flagger,start));
				}
			}

			@Override
			public void backgroundProcess(long l, long l1, boolean b) { }
		});

		MessageSender sender = new MessageSender(this,composer);
		sender.setRequestMessage(ber);
		sender.execute();
	}

	/**
	 * Fetches account details with product code "GDETAILACC", without a progress indicator and
	 * with caching allowed. It copies fields 5 and 11 into phone and email; on failure both texts
	 * are left untouched.
	 */
	public final void loadContactDetail() {
		DetailMessage ber = new DetailMessage(
			appSession.retrieve("prop:app:merchantid"),
			appSession.retrieve("prop:app:merchantpin"),
			appSession.retrieve("prop:app:token"));
		ber.setProductCode("GDETAILACC");

		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setRequest_method("POST");
		composer.setIs_credential(true);
		composer.setIs_encrypted(true);
		composer.setIs_show_progress(false);
		composer.setIs_cacheable(true);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() { }

			@Override
			public void afterProcess(BaseMessage response) {
				final DetailMessage ver = new DetailMessage(response);
				if (ver.isOK()) {
					final TextView phone = findViewById(R.id.refund_text_phone);
					phone.setText(ver.getValueFromAdditional_data(5));

					final TextView email = findViewById(R.id.refund_text_email);
					email.setText(ver.getValueFromAdditional_data(11));
				}
			}

			@Override
			public void backgroundProcess(long l, long l1, boolean b) { }
		});

		MessageSender sender = new MessageSender(this,composer);
		sender.setRequestMessage(ber);
		sender.execute();
	}

	/**
	 * The keys here must match the ones onCreate reads.
	 */
	public static Bundle getComposedBundle(String maskapai,String bookcode,String reffId) {
		final Bundle b = new Bundle();
		b.putString("maskapai:tag",maskapai);
		b.putString("bookcode:tag",bookcode);
		b.putString("reff:tag",reffId);
		return b;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle b = getIntent().getExtras();
		// Without extras nothing is bound; only the warning shows, and dismissing it finishes the
		// screen.
		if (b != null) {
			bookCode = b.getString("bookcode:tag","");
			airlineCode = b.getString("maskapai:tag","");
			reffId = b.getString("reff:tag","");

			splitCodeInput = findViewById(R.id.refund_field_kode_split);
			reasonInput = findViewById(R.id.refund_field_reason);

			// Logo and airline name are set only when the airline code is in the map; otherwise
			// the layout's defaults remain.
			final ProdukListEntity maskapai = TicketingHelper.getMaskapaiMap().get(airlineCode);
			if (maskapai != null) {
				ImageView logo = findViewById(R.id.refund_logo_maskapai);
				logo.setImageResource(maskapai.getDrawable_resid());

				TextView name = findViewById(R.id.refund_text_maskapai);
				name.setText(maskapai.getName());
			}

			TextView code = findViewById(R.id.refund_text_bookcode);
			code.setText(bookCode);

			passengerAdapter = new CheckBoxAdapter(this, false);
			resultAdapter = new CheckBoxAdapter(this, true);

			RecyclerView list = findViewById(R.id.refund_list_passenger);
			list.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
			list.setAdapter(passengerAdapter);

			RecyclerView listResult = findViewById(R.id.refund_result_list_passenger);
			listResult.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
			listResult.setAdapter(resultAdapter);

			findViewById(R.id.btn_back).setOnClickListener(this);
			findViewById(R.id.btn_send).setOnClickListener(this);
			findViewById(R.id.btn_cancel).setOnClickListener(this);

			// Both requests start back to back, and their responses may arrive in either order.
			loadPassengers();
			loadContactDetail();
		} else Affinity.info(this,2,
			getString(R.string.title_warning),
			getString(R.string.plane_err_empty_data),(flagger,start)->onInfoDismissed(flagger,start));
	}
}
