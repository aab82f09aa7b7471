/*
 * Shows a paged list of received transfers for a chosen date range, filters it by typed text, and
 * reprints the receipt of a tapped entry. Each date field keeps its request value as a yyyy-MM-dd
 * tag set through WidgetHelper, beside a readable label. The search button and swipe gestures read
 * those tags back and call getTransactionReport. That request's response is turned into
 * TransferReportEntity rows and handed to transferAdapter. Tapping a row calls reprintTransfer,
 * whose success path opens a StrukFragment through showStruk. The adapter, the refresh layout and
 * the two date tags are the state these paths share, and onCreate sets all of them up before any
 * search or swipe can run.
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
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.adapter.entity.TransferReportEntity;
import com.bm.sc.bebasbayar.adapter.info.TransferAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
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

/**
 * One activity instance serves as the date pickers' listener, the adapter's row callback and the
 * search box's text watcher, and also handles clicks through the onClick override it inherits.
 */
public class TransferReportActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TransferAdapter.Callback, TextWatcher {
    /**
     * Both pickers are created once in onCreate and reused, so a reopened picker still shows the
     * date last chosen in it.
     */
    public DatePickerDialog startDatePicker, endDatePicker;
    public TextView dateStartText, dateEndText;
    /**
     * Holds the loaded rows and applies the text filter; paging reads its item count.
     */
    public TransferAdapter transferAdapter;
    /**
     * The swipe container whose spinner every response branch of getTransactionReport stops.
     */
    public SwipyRefreshLayout refreshLayout;

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_transfer_report_1;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDatePicker = DatePickerDialog.newInstance(this, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        Calendar endDate = Calendar.getInstance();
        endDatePicker = DatePickerDialog.newInstance(this, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        dateStartText = findViewById(ViewIds.input_date_start);
        dateStartText.setOnClickListener(this);
        WidgetHelper.setProductIdTag(dateStartText, DateTime.format(startDate.getTime(), "yyyy-MM-dd"), getString(R.string.label_date_start) + ":\n" + DateTime.format(startDate.getTime(), "dd-MMM-yyyy"));

        dateEndText = findViewById(ViewIds.input_date_end);
        dateEndText.setOnClickListener(this);
        WidgetHelper.setProductIdTag(dateEndText, DateTime.format(endDate.getTime(), "yyyy-MM-dd"), getString(R.string.label_date_end) + ":\n" + DateTime.format(endDate.getTime(), "dd-MMM-yyyy"));

        findViewById(ViewIds.btn_search).setOnClickListener(this);

        getTransactionReport(startDate.getTime(), endDate.getTime(), 0);

        transferAdapter = new TransferAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(TransferReportActivity.this, RecyclerView.VERTICAL, false);

        RecyclerView transferList = (RecyclerView) findViewById(ViewIds.rv_transfer_report);
        transferList.setNestedScrollingEnabled(false);
        transferList.setLayoutManager(manager);
        transferList.setAdapter(transferAdapter);
        transferAdapter.setCallback(this);

        EditText searchInput = findViewById(ViewIds.report_recycler_search);
        searchInput.addTextChangedListener(TransferReportActivity.this);

        refreshLayout = findViewById(ViewIds.report_swipe_refresh);
        // Posting to the layout delays this load until the view has been laid out.
        refreshLayout.post(() -> loadInitialReport(startDate, endDate));
        // The swipe direction decides between a full reload and loading the next page.
        refreshLayout.setOnRefreshListener(direction -> {
            refreshReport(direction);
        });
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and replaces only year, month and day, so the time of day
        // is not kept in the date values that are stored.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear);
        String rawValue = DateTime.format(calendar.getTime(), "yyyy-MM-dd");
        String printValue = DateTime.format(calendar.getTime(), "dd-MMM-yyyy");
        // The tag is the one passed to show() in onClick, and it tells which of the two pickers
        // sharing this listener fired; a dialog with any other tag changes nothing.
        if (datePickerDialog.getTag().equals("date_start_picker")) {
            WidgetHelper.setProductIdTag(dateStartText, rawValue, getString(R.string.label_date_start) + ":\n" + printValue);
        } else if (datePickerDialog.getTag().equals("date_end_picker")) {
            WidgetHelper.setProductIdTag(dateEndText, rawValue, getString(R.string.label_date_end) + ":\n" + printValue);
        }
    }

    @Override
    public void onClickCu(int position, ArrayList<TransferReportEntity> reportList) {
        TransferReportEntity transactionData = reportList.get(position);
        String transactionNumber = reportList.get(position).getId_transaksi();

        reprintTransfer(transactionData.getProduk(), transactionNumber);
    }

    @Override
    public void onClick(View view) {
        // Each picker allows dates from five years before now up to now, and these bounds are
        // reset on every open.
        if (view.getId() == ViewIds.input_date_start) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -5);
            Calendar max = Calendar.getInstance();
            startDatePicker.setMinDate(now);
            startDatePicker.setMaxDate(max);

            startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
        } else if (view.getId() == ViewIds.input_date_end) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -5);
            Calendar max = Calendar.getInstance();
            endDatePicker.setMinDate(now);
            endDatePicker.setMaxDate(max);

            endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
        } else if (view.getId() == ViewIds.btn_search) {
            // The range is read from the tags, not from the visible labels, because the tags hold
            // the yyyy-MM-dd form that parse expects.
            Date dateStart = DateTime.parse(WidgetHelper.getProductIdTag(dateStartText), "yyyy-MM-dd");
            Date dateEnd = DateTime.parse(WidgetHelper.getProductIdTag(dateEndText), "yyyy-MM-dd");
            // The range is checked in this order: an end date before the start is refused first,
            // then a span that DateTime.diffDate counts as more than 31, and only a valid range
            // clears the list and reloads from offset 0.
            if (dateEnd.before(dateStart)) {
                Affinity.info(this, false, getString(R.string.error_date_end));
            } else if (DateTime.diffDate(dateStart, dateEnd) > 31L) {
                Affinity.info(this, false, getString(R.string.error_date_range, Integer.valueOf(31)));
            } else {
                transferAdapter.clearList();
                getTransactionReport(dateStart, dateEnd, 0);
            }
        } else {
            super.onClick(view);
        }
    }

    private void loadInitialReport(Calendar startDate, Calendar endDate) {
        getTransactionReport(startDate.getTime(), endDate.getTime(), 0);
    }

    // Pulling from the top reloads the list, pulling from the bottom loads the next page
    private void refreshReport(SwipyRefreshLayoutDirection direction) {
        Date dateStart = DateTime.parse(WidgetHelper.getProductIdTag(dateStartText), "yyyy-MM-dd");
        Date dateEnd = DateTime.parse(WidgetHelper.getProductIdTag(dateEndText), "yyyy-MM-dd");
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            transferAdapter.clearList();
            getTransactionReport(dateStart, dateEnd, 0);
        } else {
            getTransactionReport(dateStart, dateEnd, transferAdapter.getItemCount());
        }
    }

    /**
     * Asks the reporting service for the receipt text of one received transfer. The merchant id,
     * PIN and token come from a fresh AppSession, and slots 0, 4 and 5 of the additional data
     * carry the report kind, the direction and the transaction number. The message goes as
     * encrypted JSON by POST, with credentials and a progress indicator.
     */
    public final void reprintTransfer(String reportName, String transactionNumber) {
        AppSession appSession = new AppSession(this);
        MPMessage request = new ReportingMessage(appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        request.setAdditional_dataValue(0, "cu_transfer");
        request.setAdditional_dataValue(4, "receive");
        request.setAdditional_dataValue(5, transactionNumber);

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The raw reply is wrapped as a ReportingMessage so that its status and receipt
                // lines can be read; a failure only shows the service's own description.
                ReportingMessage response = new ReportingMessage(baseMessage);
                if (response.isOK()) {
                    showStruk(TransferReportActivity.this, reportName, transactionNumber, response.getStruks());

                } else {
                    Affinity.info(TransferReportActivity.this, false, response.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(request);
        messageSender.execute();
    }

    /**
     * Gives the anonymous response handlers in getTransactionReport access to the refresh layout.
     */
    public static SwipyRefreshLayout getRefreshLayout(TransferReportActivity activity) {
        return activity.refreshLayout;
    }

    public static TransferAdapter getTransferAdapter(TransferReportActivity activity) {
        return activity.transferAdapter;
    }

    /**
     * The receipt text is passed twice, once made readable for display and once unchanged; for
     * example, "A*B" is shown as "A" and "B" on two lines.
     */
    public final void showStrukDialog(String title, String transactionNumber, String trxDetail) {
        StrukFragment dialogFragment = new StrukFragment();
        // Receipt lines arrive separated by '*'
        Bundle strukBundle = dialogFragment.setupDefaultBundle(title, transactionNumber, trxDetail.replace("*", "\n"), trxDetail);
        dialogFragment.setArguments(strukBundle);
        dialogFragment.show(getSupportFragmentManager(), "CetakUlang");
    }

    /**
     * A static entry point that lets the reprint response handler open the dialog on the activity
     * it names.
     */
    public static void showStruk(TransferReportActivity activity, String title, String transactionNumber, String trxDetail) {
        activity.showStrukDialog(title, transactionNumber, trxDetail);
    }

    /**
     * Fetches one page of up to 25 received transfers for the range by GET with form-encoded
     * fields, sending the merchant id from the session plus device and app identifiers. The offset
     * picks the page, and 0 means the first page. The response handler fills the adapter and stops
     * the refresh spinner.
     */
    public void getTransactionReport(Date startDate, Date endDate, int offset) {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/receive");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "YOUR_VIA_CODE");
        messageComposer.addMessage("date_start", DateTime.format(startDate, "yyyy-MM-dd"));
        messageComposer.addMessage("date_end", DateTime.format(endDate, "yyyy-MM-dd"));
        messageComposer.addMessage("limit", Integer.valueOf(25));
        messageComposer.addMessage("offset", Integer.valueOf(offset));
        messageComposer.addMessage("app_id", "YOUR_APP_NAME");
        messageComposer.addMessage("appid", "YOUR_APP_ID");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        messageComposer.addMessage("version_code", Integer.valueOf(291));
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper response = new APIMessageWrapper(baseMessage);

                // The list starts empty, so a successful reply with no data still reaches addList
                // with zero rows.
                ArrayList<TransferReportEntity> reportList = new ArrayList<>();

                if (response.isOK()) {
                    // Fields missing from a record fall back to an empty string, or to 0 for the
                    // amount.
                    for (HashMap<String, Object> data : response.getData()) {
                        TransferReportEntity reportData = new TransferReportEntity();
                        reportData.setId_transaksi(Var.toString(data.get("id_transaksi"), ""));
                        reportData.setKeterangan(Var.toString(data.get("keterangan"), ""));
                        // The amount is read as a double and cast to int, which drops any
                        // fraction, so 1500.75 becomes 1500.
                        reportData.setNominal((int) Var.toDouble(data.get("nominal"), 0.0));
                        reportData.setId_produk(Var.toString(data.get("id_produk"), ""));
                        reportData.setWaktu_transaksi(Var.toString(data.get("waktu_transaksi"), ""));
                        reportData.setProduk(Var.toString(data.get("produk"), ""));
                        reportData.setId_outlet(Var.toString(data.get("id_outlet"), ""));
                        reportData.setNama_pemilik(Var.toString(data.get("nama_pemilik"), ""));
                        reportData.setWaktu_transaksi(Var.toString(data.get("waktu_transaksi"), ""));
                        reportList.add(reportData);
                    }
                    // The second argument is true only for follow-up pages, where the offset is
                    // above 0, so the adapter can tell a first page from a later one.
                    getTransferAdapter(TransferReportActivity.this).addList(reportList, offset > 0);
                    getRefreshLayout(TransferReportActivity.this).setRefreshing(false);
                } else if (!response.isOK() && getTransferAdapter(TransferReportActivity.this) != null && getTransferAdapter(TransferReportActivity.this).getItemCount() != 0) {
                    getRefreshLayout(TransferReportActivity.this).setRefreshing(false);
                    Affinity.toast(TransferReportActivity.this, response.getResponse_description());
                } else {
                    // The refresh layout is checked for null here before its spinner is stopped.
                    if (getRefreshLayout(TransferReportActivity.this) != null) {
                        getRefreshLayout(TransferReportActivity.this).setRefreshing(false);
                    }
                }
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.execute();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The text is lowercased with the device locale before it is passed on, so typing "ABC"
        // filters with "abc" on every keystroke.
        String text = editable.toString().toLowerCase(Locale.getDefault());
        transferAdapter.filtered(text);
    }
}
