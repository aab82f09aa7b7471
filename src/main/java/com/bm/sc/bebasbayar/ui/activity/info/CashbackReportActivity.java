/*
 * Shows the merchant's cashback report for a chosen date range as a searchable list, loaded page
 * by page from a remote endpoint. Two date views hold the range: each keeps a yyyy-MM-dd value in
 * its tag for queries and a readable label as its text, and the two picker dialogs write both. The
 * search button, pulling the swipe layout and the initial load all call getTransactionReport,
 * which sends the query and, when the response arrives, fills or extends the adapter and stops the
 * refresh spinner. Typing in the search box only filters rows already loaded, without a new
 * request.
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
import com.bm.sc.bebasbayar.adapter.entity.CashbackReportEntity;
import com.bm.sc.bebasbayar.adapter.info.CashbackAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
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

/**
 * The activity is its own listener for date picks, clicks, adapter callbacks and search-text
 * changes, so onClick and onDateSet tell their sources apart by view id and dialog tag.
 */
public class CashbackReportActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, CashbackAdapter.Callback, TextWatcher {
    /**
     * Created once in onCreate with the default range; onClick only sets their limits before
     * showing them.
     */
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;
    public CashbackAdapter adapter;
    public SwipyRefreshLayout swipeRefresh;
    public TextView startDateView;
    public TextView endDateView;

    /**
     * Builds the default range and pickers, wires the views, and schedules the first report load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start defaults to the 1st of the current month and end to today, so on the 17th of a
        // month the range runs from the 1st to the 17th.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DAY_OF_MONTH, 1);
        startDatePicker = DatePickerDialog.newInstance(this, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));

        Calendar c2 = Calendar.getInstance();
        endDatePicker = DatePickerDialog.newInstance(this, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));

        startDateView = findViewById(R.id.input_date_start);
        startDateView.setOnClickListener(this);
        // The first string is the machine value later parsed by refreshReport and onClick; the
        // second is the text shown to the user.
        WidgetHelper.setProductIdTag(startDateView,
                DateTime.format(c1.getTime(), "yyyy-MM-dd"),
                getString(R.string.label_date_start) + ":\n" + DateTime.format(c1.getTime(), "dd-MMM-yyyy")
        );

        endDateView = findViewById(R.id.input_date_end);
        endDateView.setOnClickListener(this);
        WidgetHelper.setProductIdTag(endDateView,
                DateTime.format(c2.getTime(), "yyyy-MM-dd"),
                getString(R.string.label_date_end) + ":\n" + DateTime.format(c2.getTime(), "dd-MMM-yyyy")
        );

        findViewById(R.id.btn_search).setOnClickListener(this);

        getTransactionReport(c1.getTime(), c2.getTime(), 0);

        adapter = new CashbackAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = findViewById(R.id.rv_cashback_report);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);

        EditText searchView = findViewById(R.id.report_recycler_search);
        searchView.addTextChangedListener(this);

        swipeRefresh = findViewById(R.id.report_swipe_refresh);

        // Posting defers the load until the swipe layout is attached, so the refresh callback that
        // clears its spinner has a view to act on.
        swipeRefresh.post(() -> reloadReport(c1, c2));

        swipeRefresh.setOnRefreshListener(this::refreshReport);
    }

    private void reloadReport(Calendar c1, Calendar c2) {
        getTransactionReport(c1.getTime(), c2.getTime(), 0);
    }

    /**
     * A pull from the top clears the list and reloads from offset 0; a pull from the bottom uses
     * the current row count as the offset, so with 25 rows loaded it asks for rows starting at 25,
     * the next page of the 25-row limit.
     */
    private void refreshReport(SwipyRefreshLayoutDirection direction) {
        // Reads the range from the view tags rather than from the pickers, so it uses the last
        // picked dates even if search was never pressed.
        Date dateS = DateTime.parse(WidgetHelper.getProductIdTag(startDateView), "yyyy-MM-dd");
        Date dateE = DateTime.parse(WidgetHelper.getProductIdTag(endDateView), "yyyy-MM-dd");
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            adapter.clearList();
            getTransactionReport(dateS, dateE, 0);
        } else {
            getTransactionReport(dateS, dateE, adapter.getItemCount());
        }
    }

    /**
     * Builds a form-encoded GET to the cashback endpoint with the merchant id from the session,
     * device identifiers, the range, and the page limit and offset, then sends it with a progress
     * indicator.
     */
    private void getTransactionReport(final Date dateS, final Date dateE, final int offset) {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/cashback");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        mc.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("date_start", DateTime.format(dateS, "yyyy-MM-dd"));
        mc.addMessage("date_end", DateTime.format(dateE, "yyyy-MM-dd"));
        // Page size; refreshReport relies on the adapter's row count to advance the offset by
        // pages of this size.
        mc.addMessage("limit", 25);
        mc.addMessage("offset", offset);
        mc.addMessage("app_id", "SPEEDCASH");
        mc.addMessage("appid", "lorneto");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", 291);
        mc.addMessage("version_name", "2.0.6");
        mc.setIs_show_progress(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            // Runs when the response arrives and turns each returned map into an entity, reading
            // missing fields as empty strings or zero.
            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper wrp = new APIMessageWrapper(message);
                ArrayList<CashbackReportEntity> data = new ArrayList<>();
                if (wrp.isOK()) {
                    for (HashMap<String, Object> objectObjectHashMap : wrp.getData()) {
                        CashbackReportEntity entry = new CashbackReportEntity();
                        entry.setId_transaksi(Var.toString(objectObjectHashMap.get("id_transaksi"), ""));
                        entry.setKeterangan(Var.toString(objectObjectHashMap.get("keterangan"), ""));
                        // The amount arrives as a number and is cut to an int, so 1500.75 becomes
                        // 1500.
                        entry.setNominal((int) Var.toDouble(objectObjectHashMap.get("jumlah"), 0.0));
                        entry.setId_komisi(Var.toString(objectObjectHashMap.get("id_komisi"), ""));
                        entry.setWaktu_transaksi(Var.toString(objectObjectHashMap.get("tanggal_transaksi"), ""));
                        entry.setIs_transfer(Var.toString(objectObjectHashMap.get("is_transfer"), ""));
                        entry.setTanggal_transfer(Var.toString(objectObjectHashMap.get("tanggal_transfer"), ""));
                        entry.setId_outlet(Var.toString(objectObjectHashMap.get("id_outlet"), ""));
                        data.add(entry);
                    }
                    // The flag is true only for requests after the first page.
                    adapter.addList(data, offset > 0);
                    swipeRefresh.setRefreshing(false);
                } else if (!wrp.isOK() && adapter != null && adapter.getItemCount() != 0) {
                    swipeRefresh.setRefreshing(false);
                    Affinity.toast(CashbackReportActivity.this, wrp.getResponse_description());
                } else {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        });
        (new MessageSender(this, mc)).execute();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onClickCu(final int position, final ArrayList<CashbackReportEntity> list) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cashback_report_1;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Lower-cases in the default locale before handing the query to the adapter's filter.
        String q = editable.toString().toLowerCase(Locale.getDefault());
        adapter.filtered(q);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Date views open their pickers limited to the last five years up to today; the search button
     * validates the range before reloading.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_date_start) {
            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.YEAR, -5);
            Calendar c2 = Calendar.getInstance();
            startDatePicker.setMinDate(c1);
            startDatePicker.setMaxDate(c2);
            startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
        } else if (v.getId() == R.id.input_date_end) {
            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.YEAR, -5);
            Calendar c2 = Calendar.getInstance();
            endDatePicker.setMinDate(c1);
            endDatePicker.setMaxDate(c2);
            endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
        } else if (v.getId() == R.id.btn_search) {
            Date dateS = DateTime.parse(WidgetHelper.getProductIdTag(startDateView), "yyyy-MM-dd");
            Date dateE = DateTime.parse(WidgetHelper.getProductIdTag(endDateView), "yyyy-MM-dd");

            // An end date before the start date is rejected with a message and no request.
            if (dateE.before(dateS)) {
                Affinity.info(CashbackReportActivity.this, false, getString(R.string.error_date_end));
            } else if (DateTime.diffDate(dateS, dateE) > 31) {
                Affinity.info(CashbackReportActivity.this, false, getString(R.string.error_date_range, 31));
            } else {
                // Clearing first makes the new first page replace the old rows.
                adapter.clearList();
                getTransactionReport(dateS, dateE, 0);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Rebuilds the picked date on today's clock time and stores it on whichever date view matches
     * the dialog's tag, the one given in onClick; it does not reload, so the new range applies on
     * the next search or pull.
     */
    @Override
    public void onDateSet(final DatePickerDialog dialog, final int year, final int monthOfYear, final int dayOfMonth) {
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, year);
        c1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c1.set(Calendar.MONTH, monthOfYear);
        String dateValue = DateTime.format(c1.getTime(), "yyyy-MM-dd");
        String dateName = DateTime.format(c1.getTime(), "dd-MMM-yyyy");
        if (dialog.getTag().equals("date_start_picker")) {
            WidgetHelper.setProductIdTag(startDateView, dateValue, getString(R.string.label_date_start) + ":\n" + dateName);
        } else if (dialog.getTag().equals("date_end_picker")) {
            WidgetHelper.setProductIdTag(endDateView, dateValue, getString(R.string.label_date_end) + ":\n" + dateName);
        }
    }

    @Override
    public boolean onClose() {
        return false;
    }
}
