/*
 * Shows one kind of date-ranged merchant report in a list. The kind is picked by a byte mode in
 * the launching intent, and each kind is backed by its own ReportingAdapter subclass. onCreate
 * builds the adapter and the two date pickers, then loads the span from the first of the current
 * month to today. The search button reloads the list for the picked dates, once they pass an order
 * check and a 31-day limit. loadReport sends an encrypted JSON POST and, in its callback, fills
 * the adapter and re-applies any preset query. Tapping a transaction row sends a reprint request;
 * the reply opens a booking screen, a train screen or a receipt dialog.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.ReportingAdapter;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.adapter.info.BalanceReportAdapter;
import com.bm.sc.bebasbayar.adapter.info.BonusReportAdapter;
import com.bm.sc.bebasbayar.adapter.info.CashbackReportAdapter;
import com.bm.sc.bebasbayar.adapter.info.TransactionReportAdapter;
import com.bm.sc.bebasbayar.adapter.info.TransferReportAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.BookingDetailActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaBookingActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as the date-set listener for both pickers and as the AdapterInvoker that the adapters
 * call back with a tapped row's string columns.
 */
public class ReportingActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, AdapterInvoker<ArrayList<String>> {

    /**
     * Intent extra key for the report mode byte, holding one of the constants below; a missing
     * extra or an unknown value gives the balance report.
     */
    public static final String REPORT_MODE_TAG = "report:mode:tag";
    /**
     * Intent extra key for search text that is applied to the list after each successful load.
     */
    public static final String REPORT_QUERY_TAG = "report:query:tag";
    public static final byte BALANCE_REPORT = 1;
    public static final byte TRX_REPORT = 2;
    public static final byte CASHBACK_REPORT = 3;
    public static final byte COMMISSION_REPORT = 4;
    public static final byte TRANSFER_RECEIVE_REPORT = 5;
    public static final byte TRANSFER_SEND_REPORT = 6;
    /**
     * Assigned once in onCreate and read by nearly every other method, so the search and help
     * callbacks expect onCreate to have run.
     */
    protected ReportingAdapter base_reporting_adapter;
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;
    public TextView dateStartView;
    public TextView dateEndView;
    public View searchButton;
    public SwipeRefreshLayout refreshLayout;
    public AppSession appSession;
    /**
     * Empty means no preset filter; the value stays non-null because afterProcess calls isEmpty on
     * it and getString is given an empty default.
     */
    public String reportQuery = "";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_reporting;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        // Delegates to the chosen adapter, so the help namespace follows the report kind.
        return base_reporting_adapter.getWikiNamespace();
    }

    @Override
    public String getClassSimpleName() {
        return "reporting";
    }

    @Override
    public boolean isSearchVisible() {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters the loaded rows on every keystroke; returning false leaves the search view's
        // default handling in place.
        base_reporting_adapter.onSearch(query);
        return false;
    }

    @Override
    public boolean onClose() {
        // Restores the unfiltered rows when the search view closes.
        base_reporting_adapter.resetSearch();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte chooser;
        appSession = new AppSession(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default 1 is BALANCE_REPORT.
            chooser = extras.getByte(REPORT_MODE_TAG, (byte) 1);
            reportQuery = extras.getString(REPORT_QUERY_TAG, "");
        } else {
            chooser = 1;
        }

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.report_recycler_container);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(llm);
        switch (chooser) {
            case TRX_REPORT:
                base_reporting_adapter = new TransactionReportAdapter(this);
                break;
            case BALANCE_REPORT:
                base_reporting_adapter = new BalanceReportAdapter(this);
                break;
            case COMMISSION_REPORT:
                base_reporting_adapter = new BonusReportAdapter(this);
                break;
            case CASHBACK_REPORT:
                base_reporting_adapter = new CashbackReportAdapter(this);
                break;
            case TRANSFER_RECEIVE_REPORT:
            case TRANSFER_SEND_REPORT:
                // Both transfer modes share one adapter; the flag is true for received transfers
                // and false for sent ones.
                base_reporting_adapter = new TransferReportAdapter(this, chooser == TRANSFER_RECEIVE_REPORT);
                break;
            // Any other mode, such as 0 or 7, falls back to the balance report.
            default:
                base_reporting_adapter = new BalanceReportAdapter(this);
                break;
        }
        base_reporting_adapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        recyclerView.setAdapter(base_reporting_adapter);

        ActionBar action_bar = getSupportActionBar();
        if (action_bar != null) action_bar.setTitle(base_reporting_adapter.getTitleRes());

        Calendar calendarStart = Calendar.getInstance();
        // The start date is the first of the current month; opened on the 17th, the initial range
        // runs from the 1st to the 17th, and each picker opens on its date.
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        startDatePicker = DatePickerDialog.newInstance(this,
                calendarStart.get(Calendar.YEAR),
                calendarStart.get(Calendar.MONTH),
                calendarStart.get(Calendar.DAY_OF_MONTH));
        Calendar calendarEnd = Calendar.getInstance();
        endDatePicker = DatePickerDialog.newInstance(this,
                calendarEnd.get(Calendar.YEAR),
                calendarEnd.get(Calendar.MONTH),
                calendarEnd.get(Calendar.DAY_OF_MONTH));

        dateStartView = findViewById(R.id.input_date_start);
        dateStartView.setOnClickListener(this);
        // The yyyy-MM-dd string is the value that onClick later reads back and parses; the other
        // string is the visible label with a month-name date.
        WidgetHelper.setProductIdTag(dateStartView,
                DateTime.format(calendarStart.getTime(), "yyyy-MM-dd"),
                getString(R.string.label_date_start) + ":\n" + DateTime.format(calendarStart.getTime(), "dd-MMMM-yyyy"));

        dateEndView = findViewById(R.id.input_date_end);
        dateEndView.setOnClickListener(this);
        WidgetHelper.setProductIdTag(dateEndView,
                DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"),
                getString(R.string.label_date_end) + ":\n" + DateTime.format(calendarEnd.getTime(), "dd-MMMM-yyyy"));

        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        refreshLayout = findViewById(R.id.report_swipe_refresh);
        // Pull-to-refresh stays off until the first response arrives, when afterProcess turns it
        // on.
        refreshLayout.setEnabled(false);
        // Refresh reloads the initial month range captured here, not the dates picked later in the
        // two views.
        refreshLayout.setOnRefreshListener(() -> refreshReport(calendarStart, calendarEnd));
        loadReport(calendarStart.getTime(), calendarEnd.getTime());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.input_date_start) {
            // Both pickers are limited to the last five years up to today; the bounds are
            // recomputed on every tap so they follow the current date.
            Calendar min = Calendar.getInstance();
            min.add(Calendar.YEAR, -5);
            Calendar max = Calendar.getInstance();
            startDatePicker.setMinDate(min);
            startDatePicker.setMaxDate(max);
            // This tag is what onDateSet compares to tell the two pickers apart.
            startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
        } else if (view.getId() == R.id.input_date_end) {
            Calendar min = Calendar.getInstance();
            min.add(Calendar.YEAR, -5);
            Calendar max = Calendar.getInstance();
            endDatePicker.setMinDate(min);
            endDatePicker.setMaxDate(max);
            endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
        } else if (view.getId() == R.id.btn_search) {
            // Largest allowed span in days.
            int dateDif = 31;
            // Reads the dates stored on the views, either the initial ones or those set in
            // onDateSet.
            Date se0 = DateTime.parse(WidgetHelper.getProductIdTag(dateStartView), "yyyy-MM-dd");
            Date se1 = DateTime.parse(WidgetHelper.getProductIdTag(dateEndView), "yyyy-MM-dd");
            // Only an end date before the start is rejected here; a single-day range passes.
            if (se1.before(se0)) {
                Affinity.info(this, false, getString(R.string.error_date_end));
            } else {
                long diff = DateTime.diffDate(se0, se1);
                // A span that DateTime.diffDate reports as 32 is refused with the limit in the
                // message, while 31 goes on to load.
                if (diff > dateDif) {
                    Affinity.info(this, false, getString(R.string.error_date_range, dateDif));
                } else {
                    loadReport(se0, se1);
                }
            }
        } else super.onClick(view);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are replaced; the current time of day stays, but the yyyy-MM-dd tag
        // drops it.
        Calendar dateSelected = Calendar.getInstance();
        dateSelected.set(Calendar.YEAR, year);
        dateSelected.set(Calendar.DATE, dayOfMonth);
        dateSelected.set(Calendar.MONTH, monthOfYear);
        String tag = DateTime.format(dateSelected.getTime(), "yyyy-MM-dd");
        String frontString = DateTime.format(dateSelected.getTime(), "dd-MMMM-yyyy");
        // Matches the tag given to show in onClick, so each picker updates only its own view.
        if (view.getTag().equals("date_start_picker")) {
            WidgetHelper.setProductIdTag(dateStartView, tag, getString(R.string.label_date_start) + ":\n" + frontString);
        } else if (view.getTag().equals("date_end_picker")) {
            WidgetHelper.setProductIdTag(dateEndView, tag, getString(R.string.label_date_end) + ":\n" + frontString);
        }
    }

    private void refreshReport(Calendar calendarStart, Calendar calendarEnd) {
        // Stops the spinner and disables refresh again until the next response re-enables it.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        loadReport(calendarStart.getTime(), calendarEnd.getTime());
    }

    public final void loadReport(Date start, Date end) {
        MPMessage sender = new ReportingMessage(appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        // Slot 0 is the adapter's table code, slots 1 and 2 hold the range as yyyy-MM-dd, and slot
        // 4 is set only when the adapter has a non-empty option; slot 3 is not set here.
        sender.setAdditional_dataValue(0, base_reporting_adapter.getTableCode());
        sender.setAdditional_dataValue(1, DateTime.format(start, "yyyy-MM-dd"));
        sender.setAdditional_dataValue(2, DateTime.format(end, "yyyy-MM-dd"));
        if (!base_reporting_adapter.getOption().isEmpty())
            sender.setAdditional_dataValue(4, base_reporting_adapter.getOption());
        // A negative sort column means no sort parameters. For example, column 2 sends
        // iSortingCols 1, iSortCol_0 2 and bSortable_2 1, plus the direction in sSortDir_0, in the
        // DataTables server-side naming.
        if (base_reporting_adapter.getSortCol() >= 0) {
            HashMap<String, Object> uploadDetail = new HashMap<>();
            uploadDetail.put("iSortingCols", 1);
            uploadDetail.put("iSortCol_0", base_reporting_adapter.getSortCol());
            uploadDetail.put("bSortable_" + base_reporting_adapter.getSortCol(), 1);
            uploadDetail.put("sSortDir_0", base_reporting_adapter.getSortOrder());
            ArrayList<HashMap<String, Object>> uploadDetails = new ArrayList<>();
            uploadDetails.add(uploadDetail);
            sender.setUploads_detail(uploadDetails);
        }

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        // No progress dialog is shown; preProcess shows loading through the adapter instead.
        messageComposer.setIs_show_progress(false);

        messageComposer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {
                // Marks the search button read-only until afterProcess clears it, whatever the
                // result.
                WidgetHelper.setReadonly(getSearchButton(), true, false);
                base_reporting_adapter.setLoadingState(true);
                base_reporting_adapter.beforeSearchEvent();
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isSending) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                // Re-enables pull-to-refresh after any response, whether OK or not.
                getRefreshLayout().setEnabled(true);
                ReportingMessage msg = new ReportingMessage(result);
                if (msg.isOK()) {
                    // A total_cashback item in the reply is kept in the session as text.
                    if (result.getItem("total_cashback") != null)
                        getAppSession().store("prop:app:cashback", Var.toString(result.getItem("total_cashback"), ""));
                    // Handles two reply shapes: DataTables rows under aaData in the first
                    // data_detail entry, or raw data_detail that the adapter converts itself.
                    if (base_reporting_adapter.asDataTables()) {
                        HashMap<String, Object> dataTables = msg.getData_detail().get(0);
                        // A reply with no aaData only ends the loading state and sets no rows.
                        if (dataTables.get("aaData") == null) base_reporting_adapter.setLoadingState(false);
                        else {
                            @SuppressWarnings("unchecked") ArrayList<ArrayList<String>> data = (ArrayList<ArrayList<String>>) dataTables.get("aaData");
                            assert data != null;
                            // The list is reversed in place before the adapter takes it.
                            if (base_reporting_adapter.isReverseOrder()) Collections.reverse(data);
                            base_reporting_adapter.setListData(data);
                        }
                    } else {
                        ArrayList<ArrayList<String>> anake = base_reporting_adapter.processToDataTables(msg.getData_detail());
                        if (base_reporting_adapter.isReverseOrder()) Collections.reverse(anake);
                        base_reporting_adapter.setListData(anake);
                    }
                    base_reporting_adapter.afterSearchEvent(msg);
                } else base_reporting_adapter.setListData(new ArrayList<ArrayList<String>>());
                WidgetHelper.setReadonly(getSearchButton(), false, false);
                // New data replaces any filtered view, so the preset query is applied again after
                // each load.
                if (!getReportQuery().isEmpty())
                    base_reporting_adapter.onSearch(getReportQuery());
            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(sender);
        messageSender.execute();
    }

    @Override
    public void adapterResult(BaseAdapter adapter, ArrayList<String> content, int state) {
        // pilihan Cetak Ulang
        if (adapter instanceof TransactionReportAdapter) {
            // In a transaction row, index 1 holds the reference id sent in the request and index 3
            // holds the product text tested below.
            final String refid = content.get(1);
            final String productCode = content.get(3);
            // RequestCetakUlang
            MPMessage requestMP = new ReportingMessage(appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"));
            // The reprint request uses type TRX, processing code ADMTRASI and product CU, keyed by
            // the row's reference id.
            requestMP.setMsg_type("TRX");
            requestMP.setProcessing_code("ADMTRASI");
            requestMP.setIncludesValue("product_code", "CU");
            requestMP.setIncludesValue("reff_id", refid);
            requestMP.setAdditional_dataValue(0, "0");

            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
            messageComposer.setData_type(MessageComposer.FORMAT_JSON);
            messageComposer.setRequest_method("POST");
            messageComposer.setIs_credential(true);
            messageComposer.setIs_encrypted(true);
            // Unlike the list load, this request shows the shared progress indicator while it
            // runs.
            messageComposer.setIs_show_progress(true);

            messageComposer.setMessageProcess(new MessageProcess() {

                @Override
                public void preProcess() {
                }

                @Override
                public void backgroundProcess(long current, long total, boolean isSending) {

                }

                @Override
                public void afterProcess(BaseMessage result) {
                    ReportingMessage msg = new ReportingMessage(result);
                    if (msg.isOK()) {
                        // A reply whose product code starts with tp, in any case, opens the
                        // booking detail screen with request code 5932.
                        if (msg.getValueFromIncludes("product_code").toLowerCase().startsWith("tp")) {
                            Bundle bundle = TicketDataHolder.composeBookingBundle(
                                    "",
                                    msg.getValueFromIncludes("product_code"),
                                    msg.getValueFromIncludes("customer_id_1"),
                                    msg.getValueFromIncludes("reff_id"),
                                    true,
                                    false, true);
                            Affinity.listen(ReportingActivity.this, BookingDetailActivity.class,
                                    5932, bundle);
                        } else if (productCode.equalsIgnoreCase("kereta api")) {
                            TrainBookDataHolder train = new TrainBookDataHolder(msg.getValueFromIncludes("reff_id"));
                            train.setPaid(true);
                            train.setAdditional_data(msg.getAdditional_datas());
                            train.setAdmin(msg.getValueFromIncludes("admin"));
                            train.setCashback("0");
                            train.setDescription("");
                            train.setEtiket(msg.getE_tiket());
                            // The train data reaches KeretaBookingActivity through the data
                            // session, not the intent, so the old entry is cleared before the new
                            // JSON is stored.
                            dataSession.remove("prop:temp:train:book");
                            dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(train));
                            Affinity.listen(ReportingActivity.this, KeretaBookingActivity.class, 5933);
                        } else if (FileHelper.isValidActivityForFragmentShow(ReportingActivity.this)) {
                            StrukFragment dialog = new StrukFragment();
                            Bundle arg = dialog.setupDefaultBundle(productCode, refid, msg.getStruks().replace("*", "\n"), msg.getStruks());
                            dialog.setArguments(arg);
                            dialog.show(getSupportFragmentManager(), "CetakUlang");
                        }
                    } else Affinity.info(ReportingActivity.this, false, msg.getMessageDescription());
                }
            });

            MessageSender messageSender = new MessageSender(this, messageComposer);
            messageSender.setRequestMessage(requestMP);
            messageSender.execute();
        }
    }

    /**
     * Accessors that the anonymous MessageProcess callbacks use to reach this activity's state.
     */
    public final AppSession getAppSession() {
        return appSession;
    }

    public View getSearchButton() {
        return searchButton;
    }

    public String getReportQuery() {
        return reportQuery;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Gives the adapters this activity as their host.
     */
    @Override
    public Activity getInvokerActivity() {
        return this;
    }
}
