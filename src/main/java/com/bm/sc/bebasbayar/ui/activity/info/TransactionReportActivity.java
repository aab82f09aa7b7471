/*
 * Shows the merchant's payment transactions for a chosen date range, 25 rows per page, and lets
 * the user reprint a row's receipt or reopen its train or flight e-ticket. The two date views hold
 * the chosen range as "yyyy-MM-dd" tags. onDateSet writes those tags, and the search button and
 * the swipe refresh read them back before calling getTransactionReport, which fills the adapter. A
 * row's reprint action (onClickCu) posts an encrypted request, and the reply chooses a flight
 * ticket, a train ticket or a plain receipt. The ticket branches may ask for storage or media
 * permission first, and pendingFlightTicket records which ticket onRequestPermissionsResult should
 * open once access is granted.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.adapter.info.TransactionAdapter;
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
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TransactionReportActivity
        extends BaseActivity
        implements DatePickerDialog.OnDateSetListener, TransactionAdapter.Callback, TextWatcher {

    /**
     * Each date view shows a two-line label, and WidgetHelper also stores the date on it as a
     * "yyyy-MM-dd" tag. In this class the range is read back only from these tags, never from a
     * picker.
     */
    public TextView dateStartView;
    public TextView dateEndView;

    /**
     * Both pickers are built once in onCreate. onClick resets their minimum and maximum dates each
     * time before showing one.
     */
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;

    public TransactionAdapter adapter;

    /**
     * A swipe from the top reloads the range from offset 0. A swipe from the other direction asks
     * for the next page, starting at the current row count.
     */
    public SwipyRefreshLayout refreshLayout;

    /**
     * onClickCu sets this, and the two download methods read it. An e-ticket opened later, for
     * example after a permission grant, uses the row tapped most recently.
     */
    public String reffId;

    /**
     * True for a flight ticket and false for a train ticket. onRequestPermissionsResult uses it to
     * decide which download method to call.
     */
    private boolean pendingFlightTicket;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_transaction_report1_1;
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

        // The start defaults to the first day of the current month and the end to today. For
        // example, on the 17th the initial range runs from the 1st to the 17th.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        startDatePicker = DatePickerDialog.newInstance(
                this,
                calendarStart.get(Calendar.YEAR),
                calendarStart.get(Calendar.MONTH),
                calendarStart.get(Calendar.DAY_OF_MONTH)
        );

        Calendar calendarEnd = Calendar.getInstance();
        endDatePicker = DatePickerDialog.newInstance(
                this,
                calendarEnd.get(Calendar.YEAR),
                calendarEnd.get(Calendar.MONTH),
                calendarEnd.get(Calendar.DAY_OF_MONTH)
        );

        dateStartView = (TextView) findViewById(R.id.input_date_start);
        dateStartView.setOnClickListener(this);
        // The tag holds the request date, and the visible text is the label followed by the
        // "dd-MMM-yyyy" form, for example "…:\n01-Mar-2023".
        WidgetHelper.setProductIdTag(dateStartView, DateTime.format(calendarStart.getTime(), "yyyy-MM-dd"), (getString(R.string.label_date_start) + ":\n" + DateTime.format(calendarStart.getTime(), "dd-MMM-yyyy")));

        dateEndView = (TextView) findViewById(R.id.input_date_end);
        dateEndView.setOnClickListener(this);
        WidgetHelper.setProductIdTag(dateEndView, DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"), (getString(R.string.label_date_end) + ":\n" + DateTime.format(calendarEnd.getTime(), "dd-MMM-yyyy")));

        findViewById(R.id.btn_search).setOnClickListener(this);

        getTransactionReport(calendarStart.getTime(), calendarEnd.getTime(), 0);

        adapter = new TransactionAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.rv_transaction_report);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.setCallback(this);

        // Typing filters only the rows already loaded, through afterTextChanged. No request is
        // sent.
        EditText input = (EditText) findViewById(R.id.report_recycler_search);
        input.addTextChangedListener(this);

        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.report_swipe_refresh);
        // The runnable runs once the refresh layout has been attached and laid out, then fetches
        // the default range.
        refreshLayout.post(() -> loadInitialReport(calendarStart, calendarEnd));
        refreshLayout.setOnRefreshListener(this::refreshReport);
    }

    /**
     * Fetches the first page, at offset 0, for the given calendars' current dates.
     */
    private void loadInitialReport(Calendar startCal, Calendar endCal) {
        getTransactionReport(startCal.getTime(), endCal.getTime(), 0);
    }

    /**
     * Re-parses both date tags, so a refresh uses whatever the pickers last set, even if search
     * was never pressed. It also skips the order and 31-day checks that the search button applies.
     * A top swipe empties the list and restarts at offset 0. With 25 rows shown, any other swipe
     * requests offset 25.
     */
    private void refreshReport(SwipyRefreshLayoutDirection direction) {
        Date d_start = DateTime.parse(WidgetHelper.getProductIdTag(dateStartView), "yyyy-MM-dd");
        Date d_end = DateTime.parse(WidgetHelper.getProductIdTag(dateEndView), "yyyy-MM-dd");
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            adapter.clearList();
            getTransactionReport(d_start, d_end, 0);
        } else {
            getTransactionReport(d_start, d_end, adapter.getItemCount());
        }
    }

    /**
     * Starts from the current time and overwrites year, day and month. Only the date part is
     * formatted, so the time of day has no effect. The picker's fragment tag, passed to show() in
     * onClick, decides which view to update. Choosing a date changes only the tag and label;
     * nothing is fetched until search or refresh.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear);

        String date = DateTime.format(calendar.getTime(), "yyyy-MM-dd");
        String date_full = DateTime.format(calendar.getTime(), "dd-MMM-yyyy");

        if (view.getTag().equals("date_start_picker")) {
            WidgetHelper.setProductIdTag(dateStartView, date, (getString(R.string.label_date_start) + ":\n" + date_full));
        } else if (view.getTag().equals("date_end_picker")) {
            WidgetHelper.setProductIdTag(dateEndView, date, (getString(R.string.label_date_end) + ":\n" + date_full));
        }
    }

    @Override
    public void onClick(View v) {
        // Both pickers allow dates from five years ago up to today. The bounds are recomputed on
        // every open so they follow the current day.
        if (v.getId() == R.id.input_date_start) {
            Calendar calendarS = Calendar.getInstance();
            calendarS.add(Calendar.YEAR, -5);

            Calendar calendarE = Calendar.getInstance();

            startDatePicker.setMinDate(calendarS);
            startDatePicker.setMaxDate(calendarE);

            startDatePicker.show(getSupportFragmentManager(), "date_start_picker");

        } else if (v.getId() == R.id.input_date_end) {
            Calendar calendarS = Calendar.getInstance();
            calendarS.add(Calendar.YEAR, -5);

            Calendar calendarE = Calendar.getInstance();

            endDatePicker.setMinDate(calendarS);
            endDatePicker.setMaxDate(calendarE);

            endDatePicker.show(getSupportFragmentManager(), "date_end_picker");

        } else if (v.getId() == R.id.btn_search) {
            // Validates the range before fetching. An end date before the start date is refused,
            // and so is a range whose DateTime.diffDate result exceeds 31.
            Date d_start = DateTime.parse(WidgetHelper.getProductIdTag(dateStartView), "yyyy-MM-dd");
            Date d_end = DateTime.parse(WidgetHelper.getProductIdTag(dateEndView), "yyyy-MM-dd");

            if(d_end.before(d_start)){
                Affinity.info(this, false, getString(R.string.error_date_end));
            }else if (DateTime.diffDate(d_start, d_end) > 31) {
                Affinity.info(this, false, getString(R.string.error_date_range, 31));
            }else{
                // The list is cleared before requesting offset 0, so the new range replaces the
                // old rows instead of being appended to them.
                adapter.clearList();
                getTransactionReport(d_start, d_end, 0);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onClose() {
        return false;
    }

    /**
     * Sends a form-encoded GET to "ro/activity/payment". It carries the merchant id from
     * appSession, the device UUID, the range as "yyyy-MM-dd" strings, a page size of 25 and the
     * given offset. A progress indicator is shown while the request runs.
     */
    public void getTransactionReport(Date dateStart, Date dateEnd, int offsets) {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/payment");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", (appSession.retrieve("prop:app:merchantid")));
        composer.addMessage("user_uuid", (Device.getDeviceUUID(this)).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("date_start", DateTime.format(dateStart, "yyyy-MM-dd"));
        composer.addMessage("date_end", DateTime.format(dateEnd, "yyyy-MM-dd"));
        // The page size works with refreshReport, which sends the current row count as the next
        // offset. After two full pages, for example, the next offset is 50.
        composer.addMessage("limit", 25);
        composer.addMessage("offset", offsets);
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", (Device.getDeviceUUID(this)));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {

            // Captures the offset so the callback can tell a first page from a later one.
            final int offset = offsets;

            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long index, long total, boolean isProgress) {
            }

            @Override
            public void afterProcess(BaseMessage message) {
                // Each data map becomes one entity. Missing text fields become "". The nominal is
                // read as a double and truncated to an int, so 15000.75 becomes 15000.
                APIMessageWrapper wrapper = new APIMessageWrapper(message);
                ArrayList<TransactionReportEntity> entities = new ArrayList<>();
                if (wrapper.isOK()) {
                    for (HashMap<String, Object> val : wrapper.getData()) {
                        TransactionReportEntity data = new TransactionReportEntity();
                        data.setId_transaksi(Var.toString(val.get("id_transaksi"), ""));
                        data.setReff_id(Var.toString(val.get("reff_id"), ""));
                        data.setWaktu_transaksi(Var.toString(val.get("waktu_transaksi"), ""));
                        data.setId_produk(Var.toString(val.get("id_produk"), ""));
                        data.setId_group_produk(Var.toString(val.get("id_group_produk"), ""));
                        data.setProduk(Var.toString(val.get("produk"), ""));
                        data.setPelanggan(Var.toString(val.get("pelanggan"), ""));
                        data.setSerial_number(Var.toString(val.get("serial_number"), ""));
                        data.setNominal((int) Var.toDouble(val.get("nominal"), 0.0));
                        data.setStatus(Var.toString(val.get("status"), ""));
                        data.setIs_enable_cu(Var.toString(val.get("is_enable_cu"), ""));
                        entities.add(data);
                    }
                    // The flag is true only for pages after the first, at offset above zero.
                    adapter.addList(entities, offset > 0);
                    refreshLayout.setRefreshing(false);
                } else if (!wrapper.isOK() && adapter != null && adapter.getItemCount() != 0) {
                    refreshLayout.setRefreshing(false);
                    Affinity.toast(TransactionReportActivity.this, wrapper.getResponse_description());
                } else if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        new MessageSender(this, composer).execute();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String filter = s.toString().toLowerCase(Locale.getDefault());
        adapter.filtered(filter);
    }

    /**
     * Keeps the tapped row's reff id in the field for the download methods, and keeps its product
     * name for the branch choice in the reply. It then builds a ReportingMessage with the merchant
     * id, PIN and token from appSession, message type "TRX", processing code "ADMTRASI", product
     * code "CU" and that reff id.
     */
    @Override
    public void onClickCu(int position, ArrayList<TransactionReportEntity> item) {

        reffId = item.get(position).getReff_id();
        String produkName = item.get(position).getProduk();

        MPMessage message = new ReportingMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        message.setMsg_type("TRX");
        message.setProcessing_code("ADMTRASI");
        ((ReportingMessage) message).setIncludesValue("product_code", "CU");
        ((ReportingMessage) message).setIncludesValue("reff_id", reffId);
        message.setAdditional_dataValue(0, "0");

        // The path is empty and the payload is the ReportingMessage, which is attached at
        // setRequestMessage below. The composer is flagged to send credentials and to encrypt.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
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
            public void backgroundProcess(long l, long l1, boolean b) {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The reply is checked in order. A returned product code starting with "tp", in
                // any case, opens a flight ticket. Otherwise, a row product named "kereta api", in
                // any case, opens a train ticket. Otherwise, a receipt dialog is shown if
                // FileHelper allows showing a fragment now.
                ReportingMessage reportingMessage = new ReportingMessage(baseMessage);
                if (reportingMessage.isOK()) {
                    if (reportingMessage.getValueFromIncludes("product_code").toLowerCase().startsWith("tp")) {
                        TicketDataHolder.composeBookingBundle(
                                "",
                                reportingMessage.getValueFromIncludes("product_code"),
                                reportingMessage.getValueFromIncludes("customer_id_1"),
                                reportingMessage.getValueFromIncludes("reff_id"),
                                true,
                                false,
                                true
                        );
                        // This is set before any permission prompt, so a later grant opens the
                        // flight ticket, not the train one.
                        pendingFlightTicket = true;
                        // On API 33 and above, only READ_MEDIA_IMAGES is checked. On older
                        // versions the prompt appears only when both read and write storage are
                        // missing. Request code 446 links the request to
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                                // The user confirms before the system request is made. Declining
                                // shows a denial message, requests nothing and opens no ticket.
                                Affinity.confirm(TransactionReportActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission),
                                        (actionId, _data) -> {
                                            if (_data) {
                                                String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                ActivityCompat.requestPermissions(TransactionReportActivity.this, PERMISSIONS, 446);
                                            }else{
                                                Affinity.info(TransactionReportActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                                            }

                                        });
                            } else {
                                downloadTiketPesawat();
                            }
                        } else if (!Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                !Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Affinity.confirm(TransactionReportActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission),
                                    (actionId, _data) -> {
                                        if (_data) {
                                            String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            ActivityCompat.requestPermissions(TransactionReportActivity.this, PERMISSIONS, 446);
                                        }else{
                                            Affinity.info(TransactionReportActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                                        }

                                    });
                        } else {
                            downloadTiketPesawat();
                        }
                    } else if (produkName.equalsIgnoreCase("kereta api")){
                        // The train booking holder is built from the reply and stored as JSON
                        // under "prop:temp:train:book" in dataSession. Any earlier value is
                        // removed first.
                        TrainBookDataHolder holder = new TrainBookDataHolder(reportingMessage.getValueFromIncludes("reff_id"));
                        holder.setPaid(true);
                        holder.setAdditional_data(reportingMessage.getAdditional_datas());
                        holder.setAdmin(reportingMessage.getValueFromIncludes("admin"));
                        holder.setCashback("0");
                        holder.setDescription("");
                        holder.setEtiket(reportingMessage.getE_tiket());
                        dataSession.remove("prop:temp:train:book");
                        dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(holder));
                        // Cleared so that a permission grant opens the train ticket.
                        pendingFlightTicket = false;
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                                // Same consent-then-request flow as the flight branch, asking for
                                // the same permissions with code 446.
                                Affinity.confirm(TransactionReportActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission),
                                        (actionId, _data) -> {
                                            if (_data) {
                                                String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                ActivityCompat.requestPermissions(TransactionReportActivity.this, PERMISSIONS, 446);
                                            }else{
                                                Affinity.info(TransactionReportActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                                            }
                                        });
                            } else {
                                downloadTiketKereta();
                            }
                        } else if (!Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                !Affinity.isPermissionGranted(TransactionReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Affinity.confirm(TransactionReportActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission),
                                    (actionId, _data) ->
                                    {
                                        if (_data) {
                                            String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            ActivityCompat.requestPermissions(TransactionReportActivity.this, PERMISSIONS, 446);
                                        }else{
                                            Affinity.info(TransactionReportActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                                        }
                                    });
                        } else {
                            downloadTiketKereta();
                        }
                    } else if (FileHelper.isValidActivityForFragmentShow(TransactionReportActivity.this)) {
                        // The receipt text is passed twice: once with each "*" turned into a line
                        // break for display, and once raw. For example, "A*B" is shown as two
                        // lines.
                        StrukFragment strukFragment = new StrukFragment();
                        strukFragment.setArguments(strukFragment.setupDefaultBundle(
                                produkName,
                                reffId,
                                reportingMessage.getStruks().replace("*", "\n"),
                                reportingMessage.getStruks(),
                                2
                        ));
                        strukFragment.show(getSupportFragmentManager(), "CetakUlang");
                    }
                } else {
                    Affinity.info(TransactionReportActivity.this, false, reportingMessage.getMessageDescription());
                }
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    public void downloadTiketKereta() {
        // Builds the ticket URL from the configured invoice base, the train path, reffId and
        // "lite=true". The destination wraps that URL, URL-encoded, as a parameter with
        // "ispdf=pdf". For reffId "123", url ends with "invoice/tiket/kai/123?lite=true".
        String url = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/kai/" + reffId + "?" + "lite=true";
        String destination = configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(url);

        WebViewEticketFragment fragment = new WebViewEticketFragment();
        fragment.setArguments(fragment.setupDefaultBundle(
                "E-Ticket",
                url,
                destination,
                reffId,
                Boolean.FALSE
        ));
        fragment.show(getSupportFragmentManager(), "eticket");
    }

    public void downloadTiketPesawat() {
        // Same as downloadTiketKereta but with the flight path "pesawat" and a TRUE final
        // argument.
        String url = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/pesawat/" + reffId + "?" + "lite=true";
        String destination = configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(url);

        WebViewEticketFragment fragment = new WebViewEticketFragment();
        fragment.setArguments(fragment.setupDefaultBundle(
                "E-Ticket",
                url,
                destination,
                reffId,
                Boolean.TRUE
        ));
        fragment.show(getSupportFragmentManager(), "eticket");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked: READ_MEDIA_IMAGES on API 33 and above,
        // READ_EXTERNAL_STORAGE below that. The ticket opened uses the current reffId.
        if (requestCode == 446 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingFlightTicket) {
                downloadTiketPesawat();
            } else {
                downloadTiketKereta();
            }
        }
    }

    @Override
    public void onCopySN(String sn) {
        // Copies the serial number through Affinity.copy1 with a confirmation text.
        Affinity.copy1(TransactionReportActivity.this, sn, "Serial Number berhasil disalin.");

    }
}
