/*
 * Lets the user find flight bookings either by a date range or by booking code plus airline. A
 * radio group picks the mode. The search button validates the inputs for that mode and calls
 * searchBookings, which asks the MP service and fills the result list with '|'-separated entries.
 * Entries reported as "code::airline" strings, from the list, the launching extras or a returning
 * detail screen, go through adapterResult, which switches to code mode and searches. A refund
 * screen returning RESULT_OK makes the search run again with the current inputs.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.BookingSearchAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class BookingSearchActivity extends BaseActivity
	implements AdapterInvoker<String>,
	DatePickerDialog.OnDateSetListener,
	OptionListFragment.OnOptionChoosenListener {

	/**
	 * Joins booking code and airline id in the strings that adapterResult splits and that
	 * getComposedIntent stores under "MESSAGE".
	 */
	public static final String SEPARATOR = "::";

	/**
	 * Request codes that onActivityResult compares against.
	 */
	public static final int BOOKING_DETAIL_REQUEST_CODE = 49023;
	public static final int BOOKING_REFUND_REQUEST_CODE = 49011;

	public BookingSearchAdapter resultAdapter;

	public EditText bookCodeInput;
	public EditText planeInput;

	public DatePickerDialog startDatePicker;
	public DatePickerDialog endDatePicker;

	public EditText startDateInput;
	public EditText endDateInput;

	public RadioGroup searchModeGroup;

	@Override
	public Activity getInvokerActivity() { return this; }

	@Override
	public String getClassSimpleName() { return "bookingsearch"; }

	@Override
	public String getWikiNameSpace() { return null; }

	@Override
	public int getLayoutResource() { return R.layout.activity_booking_search; }

	@Override
	public boolean isEligibleForFavorit() { return false; }

	/**
	 * Any state other than the date radio being checked, including none checked, counts as code
	 * mode.
	 */
	public final boolean isDateMode() {
		return searchModeGroup.getCheckedRadioButtonId() == R.id.abs_mode_date;
	}

	public static BookingSearchAdapter getResultAdapter(BookingSearchActivity act) {
		return act.resultAdapter;
	}

	@Override
	public void onClick(View widget) {
		if (widget.getId() == R.id.input_date_start) {
			// The limits are recomputed on each open, so a picker allows from five years back up
			// to now.
			final Calendar init = Calendar.getInstance();
			init.add(Calendar.YEAR,-5);
			final Calendar max = Calendar.getInstance();
			startDatePicker.setMinDate(init);
			startDatePicker.setMaxDate(max);
			startDatePicker.show(getSupportFragmentManager(),"date_start_picker");
		} else if (widget.getId() == R.id.input_date_end) {
			final Calendar init = Calendar.getInstance();
			init.add(Calendar.YEAR,-5);
			final Calendar max = Calendar.getInstance();
			endDatePicker.setMinDate(init);
			endDatePicker.setMaxDate(max);
			endDatePicker.show(getSupportFragmentManager(),"date_end_picker");
		} else if (widget.getId() == R.id.input_plane) {
			final OptionListFragment olf = new OptionListFragment();
			// Request code 9845 must match the check in onOptionChoosen; every airline in the map
			// is offered.
			olf.setArguments(olf.setupDefaultBundle(
				9845,
				"Pilih Maskapai!",
				new ArrayList<>(TicketingHelper.getMaskapaiMap().values()), true
			));
			olf.show(getSupportFragmentManager(),"plane_option");
		} else if (widget.getId() == R.id.abs_mode_date) {
			// These clicks only toggle which panel is visible; isDateMode reads the radio state
			// separately.
			findViewById(R.id.abs_search_mode_date).setVisibility(View.VISIBLE);
			findViewById(R.id.abs_search_mode_code).setVisibility(View.GONE);
		} else if (widget.getId() == R.id.abs_mode_code) {
			findViewById(R.id.abs_search_mode_date).setVisibility(View.GONE);
			findViewById(R.id.abs_search_mode_code).setVisibility(View.VISIBLE);
		} else if (widget.getId() == R.id.btn_search) {
			if (this.isDateMode()) {
				// Both dates are parsed as dd-MM-yyyy. The end may not be before the start, and
				// the gap from DateTime.diffDate may not exceed 31. The dates are then sent as
				// yyyy-MM-dd with empty code and airline.
				final Date start = DateTime.parse(startDateInput.getText().toString(),"dd-MM-yyyy");
				final Date end = DateTime.parse(endDateInput.getText().toString(),"dd-MM-yyyy");
				if (end.before(start)) {
					Affinity.info(this,false,getString(R.string.error_date_end));
				} else if (DateTime.diffDate(start,end) > 31L) {
					Affinity.info(this,false,getString(R.string.error_date_range,31));
				} else {
					searchBookings("","",
						DateTime.format(start,"yyyy-MM-dd"),
						DateTime.format(end,"yyyy-MM-dd"));
				}
			} else { /* Search by Code */
				// Code mode needs a booking code and an airline tag, the tag being set through
				// onOptionChoosen; the dates are then sent empty.
				final String code = bookCodeInput.getText().toString();
				final String maskapai = WidgetHelper.getProductIdTag(planeInput);
				if (code.isEmpty()) {
					Affinity.info(this,false,getString(R.string.error_required_field,bookCodeInput.getHint()));
				} else if (maskapai.isEmpty()) {
					Affinity.info(this,false,getString(R.string.error_required_field,planeInput.getHint()));
				} else searchBookings(code,maskapai,"","");
			}
		}
		else super.onClick(widget);
	}

	@Override
	public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity returned) {
		if (requestCode == 9845) {
			WidgetHelper.setProductIdTag(planeInput,returned.getCode(),returned.getName());
		}
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		// The calendar keeps the current time of day, and only the date fields are replaced.
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR,year);
		calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
		calendar.set(Calendar.MONTH,monthOfYear);
		// The tag is the name given to show() in onClick, and it tells the two pickers apart.
		if (view.getTag().equals("date_start_picker")) {
			startDateInput.setText(DateTime.format(calendar.getTime(),"dd-MM-yyyy"));
		} else if (view.getTag().equals("date_end_picker")) {
			endDateInput.setText(DateTime.format(calendar.getTime(),"dd-MM-yyyy"));
		}
	}

	@Override
	public void adapterResult(BaseAdapter adapter, String spe, int i) {
		// For example, "ABC::GA" splits into ABC and GA, and both are filled in and searched.
		// "ABC::" splits to one element because trailing empties are dropped, so it is ignored.
		if (spe.contains(SEPARATOR)) {
			final String[] sp = spe.split(SEPARATOR);
			if (sp.length > 1) {
				final ProdukListEntity p = TicketingHelper.getMaskapaiMap().get(sp[1]);
				bookCodeInput.setText(sp[0]);
				// An airline id missing from the map is shown as "-".
				WidgetHelper.setProductIdTag(planeInput,sp[1],p == null ? "-" : p.getName());
				// performClick checks the code radio and runs onClick, which swaps the visible
				// panels.
				if (isDateMode()) findViewById(R.id.abs_mode_code).performClick();
				searchBookings(sp[0],sp[1],"","");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default range runs from 31 days ago to today, the widest range the search accepts.
		final Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH,-31);
		startDatePicker = DatePickerDialog.newInstance(this,
			start.get(Calendar.YEAR),
			start.get(Calendar.MONTH),
			start.get(Calendar.DATE));
		final Calendar end = Calendar.getInstance();
		endDatePicker = DatePickerDialog.newInstance(this,
			end.get(Calendar.YEAR),
			end.get(Calendar.MONTH),
			end.get(Calendar.DATE));

		startDateInput = findViewById(R.id.input_date_start);
		startDateInput.setText(DateTime.format(start.getTime(),"dd-MM-yyyy"));
		startDateInput.setOnClickListener(this);

		endDateInput = findViewById(R.id.input_date_end);
		endDateInput.setText(DateTime.format(end.getTime(),"dd-MM-yyyy"));
		endDateInput.setOnClickListener(this);

		bookCodeInput = findViewById(R.id.input_book_code);

		planeInput = findViewById(R.id.input_plane);
		planeInput.setOnClickListener(this);

		searchModeGroup = findViewById(R.id.abs_search_mode);

		findViewById(R.id.btn_search).setOnClickListener(this);
		findViewById(R.id.abs_mode_code).setOnClickListener(this);
		findViewById(R.id.abs_mode_date).setOnClickListener(this);

		final RecyclerView recV = findViewById(R.id.abs_search_data);
		recV.setLayoutManager(new LinearLayoutManager(this));
		recV.setNestedScrollingEnabled(false);

		resultAdapter = new BookingSearchAdapter(this);
		resultAdapter.setViewAnimator(ViewAnimator.createAnimator(recV));
		// The list stays hidden until the first search's preProcess unhides it.
		resultAdapter.setHiddenState(true);
		recV.setAdapter(resultAdapter);

		final Bundle b = getIntent().getExtras();
		// Missing keys become "", so extras holding only a booking code produce "code::" and
		// trigger no search.
		if (b != null) adapterResult(null,b.getString("book:code:tag","")+SEPARATOR+b.getString("plane:tag",""),0);
	}

	public static Bundle getComposedBundle(String bookCode,String maskapaiId) {
		final Bundle bundle = new Bundle();
		bundle.putString("book:code:tag",bookCode);
		bundle.putString("plane:tag",maskapaiId);
		return bundle;
	}

	/**
	 * Carries "code::airline" under "MESSAGE", the same format onActivityResult passes to
	 * adapterResult for BOOKING_DETAIL_REQUEST_CODE.
	 */
	public static Intent getComposedIntent(String bookCode,String maskapaiId) {
		final Intent i = new Intent();
		i.putExtra("MESSAGE",bookCode+SEPARATOR+maskapaiId);
		return i;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == BOOKING_DETAIL_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				final String message = data.getStringExtra("MESSAGE");
				// Throws if a successful detail result carries no "MESSAGE".
				Objects.requireNonNull(message);
				adapterResult(null,message,0);
			}
		} else if (requestCode == BOOKING_REFUND_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				findViewById(R.id.btn_search).performClick();
			}
		} else super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends product "AIRPORT" at step 2 with "04" in field 19, and code, airline, start and end in
	 * fields 22 to 25; unused criteria go as empty strings.
	 */
	public final void searchBookings(String kodeBook, String maskapai,String startDate,String endDate) {
		PesawatMessage thm = new PesawatMessage(
			appSession.retrieve("prop:app:merchantid"),
			appSession.retrieve("prop:app:merchantpin"),
			appSession.retrieve("prop:app:token")
		);

		thm.setProductCode("AIRPORT");
		thm.setStep(2);
		thm.setAdditional_dataValue(19,"04");
		thm.setAdditional_dataValue(22,kodeBook);
		thm.setAdditional_dataValue(23,maskapai);
		thm.setAdditional_dataValue(24,startDate);
		thm.setAdditional_dataValue(25,endDate);

		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setRequest_method("POST");
		composer.setIs_credential(true);
		composer.setIs_encrypted(true);
		composer.setIs_show_progress(false);
		composer.setMessageProcess(new MessageProcess() {
			private void onDismissed(int flagger,Boolean start) {
				// After a failure warning is dismissed, the list is emptied.
				getResultAdapter(BookingSearchActivity.this).updateList(new ArrayList<>());
			}

			@Override
			public void preProcess() {
				// Puts the button and the list into their loading states and makes the list
				// visible.
				Buttonizer.loading((Button)findViewById(R.id.btn_search));
				getResultAdapter(BookingSearchActivity.this).setLoadingState(true);
				getResultAdapter(BookingSearchActivity.this).setHiddenState(false);
			}

			@Override
			public void afterProcess(BaseMessage response) {
				Buttonizer.reset((Button)findViewById(R.id.btn_search));
				PesawatMessage ver = new PesawatMessage(response);
				if (ver.isOK()) {
					// Field 47 is split on '|' and passed through Var.arrayFilter; each remaining
					// string becomes one result row.
					final String dataSingkat = ver.getValueFromAdditional_data(47);
					getResultAdapter(BookingSearchActivity.this).updateList(
						new ArrayList<>(Arrays.asList(Var.arrayFilter(dataSingkat.split("\\|"))))
					);
				} else {
					Affinity.info(BookingSearchActivity.this,-1,
						getString(R.string.title_warning),
						ver.getMessageDescription(),(flagger,start)->onDismissed(flagger,start));
				}
			}

			@Override
			public void backgroundProcess(long l, long l1, boolean b) { }
		});

		MessageSender sender = new MessageSender(this,composer);
		sender.setRequestMessage(thm);
		sender.execute();
	}
}
