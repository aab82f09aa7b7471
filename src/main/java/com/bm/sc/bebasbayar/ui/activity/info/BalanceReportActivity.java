/*
 * Lists the merchant's balance mutations over a chosen date range, fetched page by page from the
 * "ro/activity/balance" endpoint and shown in a RecyclerView through BalanceAdapter. The two
 * chosen dates are stored as yyyy-MM-dd tags on two TextViews. onDateSet writes those tags, and
 * the search button, swipe refresh and initial load read them back to build requests. A top swipe
 * clears the list and reloads from offset 0, and a bottom swipe asks for the next page using the
 * current item count as offset. The search box filters loaded rows locally, while onClickCu sends
 * a separate transaction whose reply opens a booking screen, the train booking screen or a receipt
 * dialog.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BalanceReportEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.adapter.info.BalanceAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.BookingDetailActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaBookingActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class BalanceReportActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, BalanceAdapter.Callback, TextWatcher {
	/**
	 * Both pickers are created once in onCreate and reused. Each is shown under its own fragment
	 * tag so that onDateSet can tell them apart.
	 */
	public DatePickerDialog startDatePicker, endDatePicker;
	/**
	 * These views hold the chosen range: each tag is the yyyy-MM-dd value sent to the server, and
	 * each visible text is a dd-MMM-yyyy label.
	 */
	public TextView dateStartView, dateEndView;
	public SwipyRefreshLayout swipeRefresh;
	public BalanceAdapter adapter;

	/**
	 * Sends a GET form-encoded request for at most 25 rows starting at offset, then maps each
	 * returned row into a BalanceReportEntity. addList receives offset > 0, so the first page is
	 * told apart from later pages. For example, a bottom swipe with 25 rows loaded requests offset
	 * 25.
	 */
	private void getTransactionReport(Date dateStart, Date dateEnd, final int offset) {
		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/balance");
		composer.setRequest_method("GET");
		composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

		composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
		composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
		composer.addMessage("via", "BBVIUITUBP");
		composer.addMessage("date_start", DateTime.format(dateStart, "yyyy-MM-dd"));
		composer.addMessage("date_end", DateTime.format(dateEnd, "yyyy-MM-dd"));
		composer.addMessage("limit", 25);
		composer.addMessage("offset", offset);

		composer.addMessage("app_id", "SPEEDCASH");
		composer.addMessage("appid", "lorneto");
		composer.addMessage("uuid", Device.getDeviceUUID(this));
		composer.addMessage("version_code", 291);
		composer.addMessage("version_name", "2.0.6");

		composer.setIs_show_progress(true);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
			}

			@Override
			public void backgroundProcess(long contentLength, long readLenght, boolean done) {
			}

			@Override
			public void afterProcess(BaseMessage message) {
				APIMessageWrapper wrapper = new APIMessageWrapper(message);
				ArrayList<BalanceReportEntity> list = new ArrayList<>();
				// Only a successful reply adds rows. On success an empty data list still reaches
				// addList, with an empty list.
				if (wrapper.isOK()) {
					for (HashMap map : wrapper.getData()) {
						final BalanceReportEntity e = new BalanceReportEntity();
						e.setId_transaksi(Var.toString(map.get("id_transaksi"), ""));
						e.setTgl_mutasi(Var.toString(map.get("tgl_mutasi"), ""));
						e.setProduk(Var.toString(map.get("produk"), ""));
						e.setProduk2(Var.toString(map.get("produk2"), ""));
						// Amounts are read as double with 0 as the default and then truncated to
						// int, so 15000.75 becomes 15000.
						e.setKredits((int) Var.toDouble(map.get("kredits"), 0));
						e.setDebits((int) Var.toDouble(map.get("debits"), 0));
						e.setCurrent_balance((int) Var.toDouble(map.get("current_balance"), 0));
						e.setEnable_cu(Var.toString(map.get("enable_cu"), ""));
						list.add(e);
					}
					adapter.addList(list, offset > 0);
					swipeRefresh.setRefreshing(false);
				} else if (!wrapper.isOK() && adapter != null && adapter.getItemCount() != 0) {
					swipeRefresh.setRefreshing(false);
					Affinity.toast(BalanceReportActivity.this, wrapper.getResponse_description());
				} else {
					// swipeRefresh may not be assigned yet when this reply arrives, hence the null
					// check.
					if (swipeRefresh != null) {
						swipeRefresh.setRefreshing(false);
					}
				}
			}
		});

		new MessageSender(BalanceReportActivity.this, composer).execute();
	}

	/**
	 * Always asks for the first page, at offset 0.
	 */
	public final void reloadReport(Calendar cal1, Calendar cal2) {
		getTransactionReport(cal1.getTime(), cal2.getTime(), 0);
	}

	/**
	 * The range is read back from the view tags rather than from the pickers, so it uses the dates
	 * last written by onCreate or onDateSet.
	 */
	public final void onSwipeRefresh(SwipyRefreshLayoutDirection direction) {
		Date dateStart = DateTime.parse(WidgetHelper.getProductIdTag(dateStartView), "yyyy-MM-dd");
		Date dateEnd = DateTime.parse(WidgetHelper.getProductIdTag(dateEndView), "yyyy-MM-dd");
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			// The list is cleared before a top refresh so that the reloaded first page does not
			// mix with old rows.
			adapter.clearList();
			getTransactionReport(dateStart, dateEnd, 0);
		} else {
			getTransactionReport(dateStart, dateEnd, adapter.getItemCount());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Filtering works on rows already held by the adapter and sends no request. The query is
		// lower-cased first.
		String text = s.toString().toLowerCase(Locale.getDefault());
		adapter.filtered(text);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_balance_report_1;
	}

	@Override
	public boolean onClose() {
		return false;
	}

	@Override
	public String getWikiNameSpace() {
		return null;
	}

	@Override
	public boolean isEligibleForFavorit() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default range runs from the first day of the current month to today. For example,
		// opening the screen on the 17th covers the 1st to the 17th.
		Calendar current = Calendar.getInstance();
		current.set(Calendar.DAY_OF_MONTH, 1);
		startDatePicker = DatePickerDialog.newInstance(this, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
		Calendar current1 = Calendar.getInstance();
		endDatePicker = DatePickerDialog.newInstance(this, current1.get(Calendar.YEAR), current1.get(Calendar.MONTH), current1.get(Calendar.DAY_OF_MONTH));

		dateStartView = findViewById(R.id.input_date_start);
		dateStartView.setOnClickListener(this);
		// The tag holds the value sent to the server and the text holds the label the user sees.
		// Both come from the same Calendar so they cannot drift apart.
		WidgetHelper.setProductIdTag(dateStartView, DateTime.format(current.getTime(), "yyyy-MM-dd"), getString(R.string.label_date_start) + ":\n" + DateTime.format(current.getTime(), "dd-MMM-yyyy"));

		dateEndView = findViewById(R.id.input_date_end);
		dateEndView.setOnClickListener(this);
		WidgetHelper.setProductIdTag(dateEndView, DateTime.format(current1.getTime(), "yyyy-MM-dd"), getString(R.string.label_date_end) + ":\n" + DateTime.format(current1.getTime(), "dd-MMM-yyyy"));

		findViewById(R.id.btn_search).setOnClickListener(this);

		// Requests the first page for the default range immediately, before the adapter and
		// swipeRefresh are assigned below.
		getTransactionReport(current.getTime(), current1.getTime(), 0);
		adapter = new BalanceAdapter(this, this);

		// setup report recycle-view
		RecyclerView.LayoutManager menuLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		RecyclerView rv_credential_menu = findViewById(R.id.rv_balance_report);
		rv_credential_menu.setNestedScrollingEnabled(false);
		rv_credential_menu.setLayoutManager(menuLayoutManager);
		rv_credential_menu.setAdapter(adapter);
		adapter.setCallback(this);

		// setup report search
		final EditText editText = findViewById(R.id.report_recycler_search);
		editText.addTextChangedListener(this);

		swipeRefresh = findViewById(R.id.report_swipe_refresh);
		// Queues a first-page reload for the same default range on the UI thread after onCreate
		// returns, when adapter and swipeRefresh are set.
		swipeRefresh.post(() -> reloadReport(current, current1));
		swipeRefresh.setOnRefreshListener(direction -> onSwipeRefresh(direction));
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		// Builds the chosen date from today's Calendar with year, day and month overwritten. The
		// time-of-day fields are left as they are, which does not matter because only the date is
		// formatted.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		cal.set(Calendar.MONTH, monthOfYear);
		String date = DateTime.format(cal.getTime(), "yyyy-MM-dd");
		String label_date = DateTime.format(cal.getTime(), "dd-MMM-yyyy");


		// The tag checked here is the one passed to show() in onClick. Only the view's tag and
		// label change here, and no request is sent until search or a swipe.
		if (view.getTag().equals("date_start_picker")) {
			WidgetHelper.setProductIdTag(dateStartView, date, getString(R.string.label_date_start) + ":\n" + label_date);
		} else if (view.getTag().equals("date_end_picker")) {
			WidgetHelper.setProductIdTag(dateEndView, date, getString(R.string.label_date_end) + ":\n" + label_date);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.input_date_start) {
			// Each time a picker opens, its limits are recomputed so it allows dates from five
			// years ago up to today.
			Calendar min = Calendar.getInstance();
			min.add(Calendar.YEAR, -5);
			Calendar max = Calendar.getInstance();
			startDatePicker.setMinDate(min);
			startDatePicker.setMaxDate(max);
			startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
		} else if (v.getId() == R.id.input_date_end) {
			Calendar min = Calendar.getInstance();
			min.add(Calendar.YEAR, -5);
			Calendar max = Calendar.getInstance();
			endDatePicker.setMinDate(min);
			endDatePicker.setMaxDate(max);
			endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
		} else if (v.getId() == R.id.btn_search) {
			Date dateStart = DateTime.parse(WidgetHelper.getProductIdTag(dateStartView), "yyyy-MM-dd");
			Date dateEnd = DateTime.parse(WidgetHelper.getProductIdTag(dateEndView), "yyyy-MM-dd");
			// An end date before the start date is rejected first, then a range whose diffDate
			// exceeds 31. Only a range that passes both checks clears the list and reloads from
			// offset 0.
			if (dateEnd.before(dateStart)) {
				Affinity.info(this, false, getString(R.string.error_date_end));
			} else if (DateTime.diffDate(dateStart, dateEnd) > 31) {
				Affinity.info(this, false, getString(R.string.error_date_range, 31));
			} else {
				adapter.clearList();
				getTransactionReport(dateStart, dateEnd, 0);
			}
		} else {
			// Any other click falls through to BaseActivity's handler.
			super.onClick(v);
		}
	}

	@Override
	public void onClickCu(int position, ArrayList<BalanceReportEntity> list) {
		final String id_transaksi = list.get(position).getId_transaksi();
		final String produk = list.get(position).getProduk();
		final MPMessage mpMessage = new ReportingMessage(appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"));
		mpMessage.setMsg_type("TRX");
		mpMessage.setProcessing_code("ADMTRASI");
		mpMessage.setIncludesValue("product_code", "CU");
		mpMessage.setIncludesValue("reff_id", id_transaksi);
		mpMessage.setAdditional_dataValue(0, "0");

		final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setRequest_method("POST");
		composer.setIs_credential(true);
		composer.setIs_encrypted(true);
		composer.setIs_show_progress(true);

		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
			}

			@Override
			public void backgroundProcess(long contentLength, long readLenght, boolean done) {
			}

			@Override
			public void afterProcess(BaseMessage message) {
				ReportingMessage reportingMessage = new ReportingMessage(message);
				if (reportingMessage.isOK()) {
					// A reply whose product_code starts with "tp" in any case opens
					// BookingDetailActivity with request code 5932.
					if (reportingMessage.getValueFromIncludes("product_code").toLowerCase().startsWith("tp")) {
						final Bundle b = TicketDataHolder.composeBookingBundle("",
								reportingMessage.getValueFromIncludes("product_code"),
								reportingMessage.getValueFromIncludes("customer_id_1"),
								reportingMessage.getValueFromIncludes("reff_id"), true, false, true);
						Affinity.listen(BalanceReportActivity.this, BookingDetailActivity.class, 5932, b);
					} else {
						// For other replies, the branch depends on the tapped row's produk, not on
						// the reply. "kereta api" in any case rebuilds a paid train booking,
						// replaces any earlier one stored under prop:temp:train:book in
						// dataSession, and launches KeretaBookingActivity with request code 5933.
						if (produk.equalsIgnoreCase("kereta api")) {
							TrainBookDataHolder trainBookDataHolder = new TrainBookDataHolder(reportingMessage.getValueFromIncludes("reff_id"));
							trainBookDataHolder.setPaid(true);
							trainBookDataHolder.setAdditional_data(reportingMessage.getAdditional_datas());
							trainBookDataHolder.setAdmin(reportingMessage.getValueFromIncludes("admin"));
							trainBookDataHolder.setCashback("0");
							trainBookDataHolder.setDescription("");
							trainBookDataHolder.setEtiket(reportingMessage.getE_tiket());
							dataSession.remove("prop:temp:train:book");
							dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(trainBookDataHolder));
							Affinity.listen(BalanceReportActivity.this, KeretaBookingActivity.class, 5933);
						} else {
							// The receipt dialog is shown only when FileHelper accepts the
							// activity's current state. Its display text turns each "*" into a
							// line break, and the raw struk string is passed alongside it.
							if (FileHelper.isValidActivityForFragmentShow(BalanceReportActivity.this)) {
								final StrukFragment fragment = new StrukFragment();
								final Bundle b = fragment.setupDefaultBundle(produk,
										id_transaksi,
										reportingMessage.getStruks().replace("*", "\n"),
										reportingMessage.getStruks());
								fragment.setArguments(b);
								fragment.show(getSupportFragmentManager(), "CetakUlang");
							}
						}
					}
				} else {
					// On failure, the reply's description is shown in an info dialog and nothing
					// is opened.
					Affinity.info(BalanceReportActivity.this, false, reportingMessage.getMessageDescription());
				}
			}
		});

		// The MP message travels as the request body through setRequestMessage, because the
		// composer itself was built with an empty path.
		MessageSender msgSender = new MessageSender(this, composer);
		msgSender.setRequestMessage(mpMessage);
		msgSender.execute();
	}
}
