/*
 * Shows the merchant's transaction history for a date range, fetched from the reporting endpoint,
 * in two forms: a date-grouped list in groupRecycler (fed by groupAdapter) and a flat list in
 * searchRecycler (fed by flatAdapter) that serves text search and the category filters. onCreate
 * wires the views and posts loadDefaultReport, and every fetch then goes through
 * getTransactionReportGrouped, whose response handler parses the "grouped" and "original" arrays
 * and feeds both adapters. Tapping an entry calls openStruk, which copies the entry's ids into
 * fields, checks storage permissions, and only then calls prepareBuildStruk to open an e-ticket
 * web view or request a receipt. startCalendar and endCalendar are shared by every fetch path:
 * refresh, the date filter and the category fallback. openStruk must run before prepareBuildStruk,
 * including when the permission result arrives later.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportGroupEntity;
import com.bm.sc.bebasbayar.adapter.info.TransactionNewAdapter;
import com.bm.sc.bebasbayar.adapter.list.TransactionReportGroupAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.FilterDateHistoryTransaksiFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.FilterKategoriHistoryTransaksiFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TransactionReceiptFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TransactionReceiptProgressFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class TransactionReportNewActivity extends BaseActivity implements TransactionReportGroupAdapter.Callback, TransactionNewAdapter.Callback {

    /**
     * Category codes exchanged with the category filter dialog; applyCategoryFilter maps each code
     * to one flatAdapter filter, and any other code triggers a fresh fetch instead.
     */
    public static final int KATEGORI_SEMUA_TRANSAKSI = 1;

    public static final int KATEGORI_KIRIM_UANG_KE_TEMAN = 2;

    public static final int KATEGORI_TRANSFER_BANK = 3;

    public static final int KATEGORI_TARIK_SALDO = 4;

    public static final int KATEGORI_PEMBAYARAN = 5;

    public static final int KATEGORI_TIKET_PERJALANAN = 6;

    protected static final int PAYMENT_ACTIVITY_PAYMENT_CODE = 410;

    /**
     * End of the requested range. onCreate resets it to today; only its yyyy-MM-dd part reaches
     * the request.
     */
    public Calendar endCalendar = Calendar.getInstance();

    /**
     * Start of the requested range, reused by swipe refresh and the category fallback so they keep
     * the range last chosen in the date dialog.
     */
    public Calendar startCalendar = Calendar.getInstance();

    /**
     * One-element holders for the last date option chosen. They are handed back to the dialog
     * through setInitView, so it reopens with the same choice; seven days is the default, matching
     * the range onCreate sets.
     */
    public boolean[] sevenDaysFlag = new boolean[]{true};

    public boolean[] thirtyDaysFlag = new boolean[]{false};

    public boolean[] customDateFlag = new boolean[]{false};

    /**
     * Every entry from the response's "original" array, rebuilt on each successful fetch and given
     * to flatAdapter for search and category filtering.
     */
    public ArrayList flatEntries;

    /**
     * Created in onCreate but attached to searchRecycler, and given this activity as callback,
     * only after the first successful response.
     */
    public TransactionNewAdapter flatAdapter;

    /**
     * Date groups parsed from the response's "grouped" array, rebuilt on every response and handed
     * to groupAdapter.
     */
    public ArrayList groupedReports;

    public LinearLayoutManager searchLayoutManager;

    public TransactionReportGroupAdapter groupAdapter;

    public RecyclerView searchRecycler;

    public SearchView searchView;

    /**
     * Last category chosen; the category dialog opens with it preselected. It changes only for the
     * six known codes.
     */
    public int filterCategory = KATEGORI_SEMUA_TRANSAKSI;

    /**
     * Shown when a text search or category filter returns zero matches; hidden again when the
     * query is cleared or a filter dialog opens.
     */
    public ConstraintLayout emptyFilterLayout;

    /**
     * Shown after a response when groupAdapter holds no data at all.
     */
    public ConstraintLayout emptyTransactionLayout;

    public SwipyRefreshLayout swipeRefresh;

    /**
     * Identity of the entry last tapped, set by openStruk. Keeping it in fields lets the receipt
     * flow resume after the permission dialog returns and lets the async receipt handler label its
     * result.
     */
    public String reffId;

    public String productName;

    public String productId;

    public RecyclerView groupRecycler;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_transaction_report_new;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Both adapter callbacks lead to the same receipt flow for entry _i of the list _pos.
     */
    @Override
    public void onClickCu(int _i, ArrayList<TransactionReportEntity> _pos) {
        openStruk(_i, _pos);
    }

    @Override
    public void onClick(int _i, ArrayList<TransactionReportEntity> _pos) {
        openStruk(_i, _pos);
    }

    @Override
    public void onCopySN(String _sn) {
        // Passes the serial number and a confirmation text to Affinity.copy1.
        Affinity.copy1(this, _sn, "Serial Number berhasil disalin.");
    }

    @Override
    public void onCreate(final Bundle _si) {
        super.onCreate(_si);
        // Start defaults to seven days before now; because the range is sent as yyyy-MM-dd, the
        // time of day left on this instance does not affect the request.
        Calendar sevenDays = Calendar.getInstance();
        sevenDays.add(Calendar.DATE, -7);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        startCalendar = sevenDays;
        endCalendar = today;
        groupRecycler = findViewById(R.id.rv_transaction_report);
        TextView tv_filter_date = findViewById(R.id.input_filter_date);
        // The activity itself is the listener, so the tap is handled in onClick(View), which opens
        // the date dialog.
        tv_filter_date.setOnClickListener(this);

        searchRecycler = findViewById(R.id.rv_transaction_report_search);
        // The flat list stays hidden until a query is typed or a category filter is applied.
        searchRecycler.setVisibility(View.GONE);
        TextView tv_filter_kategori = findViewById(R.id.input_filter_kategori);
        tv_filter_kategori.setOnClickListener(this);
        searchLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRecycler.setLayoutManager(searchLayoutManager);
        flatAdapter = new TransactionNewAdapter(this, true);
        searchView = findViewById(R.id.recycler_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String _s) {
                // An empty query restores the grouped list and hides both empty-state views.
                if (_s.equals("")) {
                    searchRecycler.setVisibility(View.GONE);
                    groupRecycler.setVisibility(View.VISIBLE);
                    emptyFilterLayout.setVisibility(View.GONE);
                    emptyTransactionLayout.setVisibility(View.GONE);
                } else {
                    groupRecycler.setVisibility(View.GONE);
                    if (flatAdapter != null) {
                        // The filter reports the number of matches as _c; with zero matches, both
                        // lists are hidden and the empty-filter view is shown.
                        flatAdapter.filtered(_s, (_p, _c) -> {
                            if (_c > 0) {
                                searchRecycler.setVisibility(View.VISIBLE);
                                emptyFilterLayout.setVisibility(View.GONE);
                            } else {
                                emptyFilterLayout.setVisibility(View.VISIBLE);
                                searchRecycler.setVisibility(View.GONE);
                                groupRecycler.setVisibility(View.GONE);
                            }
                        });
                    }
                    // A search result always replaces the no-transactions view, whether or not
                    // anything matched.
                    emptyTransactionLayout.setVisibility(View.GONE);
                }
                return true;
            }
        });
        findViewById(R.id.card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                Affinity.launch(TransactionReportNewActivity.this, LaporanSpeedCashActivity.class);
            }
        });

        swipeRefresh = findViewById(R.id.report_swipe_refresh);
        // Posting defers the first fetch until onCreate has returned, so groupAdapter and the
        // empty-state layouts assigned further down already exist when the request and its handler
        // use them.
        swipeRefresh.post(() -> {
            loadDefaultReport();
        });
        groupRecycler.setVisibility(View.VISIBLE);

        // The swipe direction decides between reloading from offset 0 and loading the next page;
        // see onSwipeRefresh.
        swipeRefresh.setOnRefreshListener((_dir) -> {
            onSwipeRefresh(_dir);
        });
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is turned off for the grouped list.
        groupRecycler.setNestedScrollingEnabled(false);
        groupRecycler.setLayoutManager(groupLayoutManager);
        groupAdapter = new TransactionReportGroupAdapter(this);
        groupAdapter.setCallback(this);
        groupRecycler.setAdapter(groupAdapter);

        emptyFilterLayout = findViewById(R.id.ConstraintLayoutEmptyFilter);
        emptyFilterLayout.setVisibility(View.GONE);
        emptyTransactionLayout = findViewById(R.id.ConstraintLayoutEmptyTransaction);
        emptyTransactionLayout.setVisibility(View.GONE);
        // The close button is part of the platform SearchView layout
        int closeButtonId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(closeButtonId);

        // This listener replaces the button's own click handling, so it clears the query itself
        // (setQuery with submit false does not submit), drops focus and the keyboard, and switches
        // back to the grouped list.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setQuery("", false);
                searchView.clearFocus();
                Affinity.hideSoftKeyboard(TransactionReportNewActivity.this);
                searchRecycler.setVisibility(View.GONE);
                groupRecycler.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 434 is the request code openStruk uses on API 33 and above, and 234 the one used below
        // it. Only grantResults[0] is checked, which is the first permission in the request
        // (READ_MEDIA_IMAGES or READ_EXTERNAL_STORAGE). On a grant, the receipt flow resumes from
        // the fields openStruk stored.
        if (requestCode == 434) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareBuildStruk();
            } else {
                Affinity.info(this, false, getString(R.string.permission_denied));
            }
        }
        if (requestCode == 234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareBuildStruk();
            } else {
                Affinity.info(this, false, getString(R.string.permission_denied));
            }
        }
    }

    /**
     * Stores the tapped entry's reff id, product name and product id before any permission check,
     * because prepareBuildStruk and the receipt handlers read them from fields rather than from
     * parameters.
     */
    public void openStruk(int _i, ArrayList<TransactionReportEntity> _pos) {
        reffId = _pos.get(_i).getReff_id();
        productName = _pos.get(_i).getProduk();
        productId = _pos.get(_i).getId_produk();
        // From API 33 (TIRAMISU) up, three permissions are required, and two below it. If any one
        // is missing, the request is made and the flow continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                    Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                prepareBuildStruk();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 434);
            }
        } else {
            if (Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                prepareBuildStruk();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 234);
            }
        }
    }

    /**
     * Picks the receipt path from productId: "TKAI" in any letter case goes to buildStrukTrain,
     * and any id whose lower-cased form starts with "tp" goes to buildStrukPlane; for example,
     * "TPGA" becomes "tpga" and matches. Every other id asks the server for a receipt through
     * buildStrukTransaction.
     */
    public void prepareBuildStruk() {
        if (productId.equalsIgnoreCase("TKAI")) {
            buildStrukTrain();
        } else if (productId.toLowerCase().startsWith("tp")) {
            buildStrukPlane();
        } else {
            buildStrukTransaction();
        }
    }

    public void buildStrukPlane() {
        // The e-ticket path is the invoice base URL plus "invoice/tiket/pesawat/", the reff id and
        // "?lite=true". The second URL embeds that whole path, URL-encoded, after
        // "?ispdf=pdf&url=". With base "B/" and reff id "R1", the path is
        // "B/invoice/tiket/pesawat/R1?lite=true" and the url is
        // "B/?ispdf=pdf&url=B%2Finvoice%2Ftiket%2Fpesawat%2FR1%3Flite%3Dtrue".
        String imageDownloadedPath = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/pesawat/" + reffId + "?lite=true";
        String url = configSession.retrieveMap("prop:conf:url",
                "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(imageDownloadedPath);
        WebViewEticketFragment fragment = new WebViewEticketFragment();
        fragment.setArguments(fragment.setupDefaultBundle("E-Ticket", imageDownloadedPath, url, reffId, true));
        fragment.show(getSupportFragmentManager(), "eticket");
    }

    public void buildStrukTrain() {
        // Same construction as buildStrukPlane but under "invoice/tiket/kai/", and with false
        // instead of true as the last bundle argument; both show under the tag "eticket".
        String imageDownloadedPath = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/kai/" + reffId + "?lite=true";
        String url = configSession.retrieveMap("prop:conf:url",
                "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(imageDownloadedPath);
        WebViewEticketFragment fragment = new WebViewEticketFragment();
        fragment.setArguments(fragment.setupDefaultBundle("E-Ticket", imageDownloadedPath, url, reffId, false));
        fragment.show(getSupportFragmentManager(), "eticket");
    }

    public void buildStrukTransaction() {
        // Builds a reporting request from the merchant id, PIN and token held in appSession, with
        // product_code "CU" and the stored reff id as includes, and "0" at additional-data index
        // 0.
        MPMessage mpMessage = new ReportingMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        mpMessage.setMsg_type("TRX");
        mpMessage.setProcessing_code("ADMTRASI");
        mpMessage.setIncludesValue("product_code", "CU");
        mpMessage.setIncludesValue("reff_id", reffId);
        mpMessage.setAdditional_dataValue(0, "0");
        /*
         *Sending message to api
         *This need MessageComposer to setup message behavior
         */
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
        // The request goes out as JSON by POST, with credentials and encryption switched on; the
        // empty path given to the composer means the TO_MP_ALT target is used as is.
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage _responseMessage) {

                String billerInfo = "";

                ReportingMessage responseMessage = new ReportingMessage(_responseMessage);
                // On success the receipt is shown only while the activity can still show
                // fragments; on failure the progress fragment is built first and the same check is
                // made just before showing it.
                if (responseMessage.isOK()) {
                    if (FileHelper.isValidActivityForFragmentShow(TransactionReportNewActivity.this)) {

                        // A structured receipt needs both a head and body entities; without them,
                        // the plain text receipt in StrukFragment is used.
                        if (responseMessage.getReportHead() != null && responseMessage.getReportBodyEntities() != null) {
                            TransactionReceiptFragment trfragment = new TransactionReceiptFragment();
                            // Cashback comes from the head's point text, with a missing or empty
                            // value treated as "0". Other values have their dots removed before
                            // parsing, so "1.500" becomes "1500" and then 1500.0.
                            String additionalPoint = Var.toString(responseMessage.getReportHead().getCashbackPoint(), "0");
                            additionalPoint = additionalPoint.equals("") ? "0" : additionalPoint;
                            Double cashback;
                            if (!additionalPoint.equals("0")) {
                                cashback = Double.parseDouble(responseMessage.getReportHead().getCashbackPoint().replace(".", ""));
                            } else {
                                cashback = Double.valueOf(0);
                            }
                            // The receipt text is passed twice: once with each "*" turned into a
                            // line break for display, and once unchanged.
                            trfragment.setArguments(trfragment.setupDefaultBundle(
                                    responseMessage.getReportHead(),
                                    responseMessage.getReportBodyEntities(),
                                    responseMessage.getReportFooter(),
                                    new Object[]{
                                            productName,
                                            reffId,
                                            responseMessage.getStruks().replace("*", "\n"),
                                            responseMessage.getStruks(),
                                            2,
                                            "",
                                            "",
                                            Var.toString(responseMessage.getValueFromIncludes("product_code"), ""),
                                            "",
                                            cashback,
                                            false
                                    }));
                            trfragment.show(getSupportFragmentManager(), "CetakUlang");
                        } else {
                            StrukFragment strukFragment = new StrukFragment();
                            strukFragment.setArguments(strukFragment.setupDefaultBundle(
                                    productName,
                                    reffId,
                                    responseMessage.getStruks().replace("*", "\n"),
                                    responseMessage.getStruks(), 2));
                            strukFragment.show(getSupportFragmentManager(), "CetakUlang");
                        }
                    }
                } else {
                    TransactionReceiptProgressFragment pf = new TransactionReceiptProgressFragment();

                    // biller_info is read only when present; otherwise the empty default set above
                    // is passed.
                    if (responseMessage.getMap().get("biller_info") != null) {
                        billerInfo = Var.toString(Objects.requireNonNull(responseMessage.getMap().get("biller_info")), "");
                    }
                    // The failure view receives whatever the response carried (receipt text, reff
                    // id from includes, report parts and response code) together with the stored
                    // product name.
                    pf.setArguments(TransactionReceiptProgressFragment.getPaymentBundle(
                            responseMessage.getStruks(),
                            responseMessage.getValueFromIncludes("reff_id"),
                            billerInfo,
                            responseMessage.getReportHead(),
                            responseMessage.getReportBodyEntities(),
                            responseMessage.getReportFooter(),
                            2,
                            responseMessage.getResponse_code(),
                            productName
                    ));
                    if (FileHelper.isValidActivityForFragmentShow(TransactionReportNewActivity.this)) {
                        pf.show(getSupportFragmentManager(), "CetakUlang");
                    }
                }
            }

            @Override
            public void backgroundProcess(long _progress, long _total, boolean _isUpload) {

            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(mpMessage);
        messageSender.execute();
    }

    private void onDefaultReport(int _ps, Boolean _b) {

    }

    /**
     * The first load uses offset 0 and the range set in onCreate.
     */
    private void loadDefaultReport() {
        getTransactionReportGrouped(startCalendar.getTime(), endCalendar.getTime(), 0, (_ps, _b) -> {
            onInitialReport(_ps, _b);
        });
    }

    private static void onInitialReport(int _ps, Boolean _b) {

    }

    private void onSwipeRefresh(SwipyRefreshLayoutDirection _dir) {
        // The response handler turns the spinner off on success and on failure.
        swipeRefresh.setRefreshing(true);
        // A top swipe clears the grouped list and reloads from offset 0.
        if (_dir == SwipyRefreshLayoutDirection.TOP) {
            groupAdapter.clearList();
            getTransactionReportGrouped(startCalendar.getTime(), endCalendar.getTime(), 0, (_ps, _b) -> {
                onTopRefreshReport(_ps, _b);
            });
        } else {
            // Offset is the number of entries already loaded in all groups
            int totalData = 0;
            for (int i = 0; i < groupAdapter.getItemCount(); i++) {
                totalData += groupAdapter.getData().get(i).getTransactionReportEntity().size();
            }
            getTransactionReportGrouped(startCalendar.getTime(), endCalendar.getTime(), totalData, (_ps, _b) -> {
                onBottomRefreshReport(_ps, _b);
            });
        }
    }

    private static void onTopRefreshReport(int _ps, Boolean _b) {

    }

    private static void onBottomRefreshReport(int _ps, Boolean _b) {

    }

    /**
     * Always switches back to the grouped list first. The range is sent as yyyy-MM-dd strings, so
     * any time of day in _curr and _finish is dropped. _resultCallback receives true only when the
     * response is OK.
     */
    public void getTransactionReportGrouped(Date _curr, Date _finish, int _offset,
                                            BBCallback<Boolean> _resultCallback) {
        searchRecycler.setVisibility(View.GONE);
        groupRecycler.setVisibility(View.VISIBLE);
        // GET request to "ro/activity/report" with form-encoded parameters: merchant id, device
        // UUID, the via code, the date range, limit and offset.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/report");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("date_start", DateTime.format(_curr, "yyyy-MM-dd"));
        messageComposer.addMessage("date_end", DateTime.format(_finish, "yyyy-MM-dd"));
        messageComposer.addMessage("limit", 1000);
        messageComposer.addMessage("offset", _offset);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long _progress, long _total, boolean _isUpload) {

            }

            @Override
            public void afterProcess(BaseMessage _responseMessage) {

                // The same yyyy-MM-dd parser is used for group dates and entry times.
                // parse(String) reads only the leading year-month-day part and ignores any
                // trailing text, such as a time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                groupedReports = new ArrayList<>();
                APIMessageWrapper apimsg = new APIMessageWrapper(_responseMessage);
                if (apimsg.isOK()) {
                    ArrayList<HashMap<String, Object>> data = apimsg.getData();
                    // Only the first data element is read. Its "grouped" array feeds the grouped
                    // list and its "original" array feeds the flat list; a missing array just
                    // yields no entries for that list.
                    ArrayList h1 = (ArrayList) data.get(0).get("grouped");
                    ArrayList h2 = (ArrayList) data.get(0).get("original");
                    if (h1 != null) {
                        for (int i = 0; i < h1.size(); i++) {
                            String d = ((HashMap) h1.get(i)).get("date").toString();
                            Date date = null;
                            try {
                                // If a group date fails to parse, date stays null and the group is
                                // still added with a null date.
                                date = sdf.parse(d);
                            } catch (ParseException e) {
                                e.getLocalizedMessage();
                            }
                            ArrayList c = (ArrayList) ((HashMap) h1.get(i)).get("lists");
                            ArrayList<TransactionReportEntity> listReport = new ArrayList<>();
                            // Each list item becomes an entity: missing text fields default to "",
                            // and nominal defaults to 0. Nominal is read as a double and then
                            // truncated by the cast to int, so 12500.75 becomes 12500.
                            for (int j = 0; j < c.size(); j++) {
                                TransactionReportEntity transactionReportEntity = new TransactionReportEntity();
                                transactionReportEntity.setId_transaksi(Var.toString(((HashMap) c.get(j)).get("id_transaksi"), ""));
                                transactionReportEntity.setReff_id(Var.toString(((HashMap) c.get(j)).get("reff_id"), ""));
                                transactionReportEntity.setWaktu_transaksi(Var.toString(((HashMap) c.get(j)).get("waktu_transaksi"), ""));
                                transactionReportEntity.setId_produk(Var.toString(((HashMap) c.get(j)).get("id_produk"), ""));
                                transactionReportEntity.setId_group_produk(Var.toString(((HashMap) c.get(j)).get("id_group_produk"), ""));
                                transactionReportEntity.setProduk(Var.toString(((HashMap) c.get(j)).get("produk"), ""));
                                transactionReportEntity.setPelanggan(Var.toString(((HashMap) c.get(j)).get("pelanggan"), ""));
                                transactionReportEntity.setSerial_number(Var.toString(((HashMap) c.get(j)).get("serial_number"), ""));
                                transactionReportEntity.setNominal((int) Var.toDouble(((HashMap) c.get(j)).get("nominal"), 0));
                                transactionReportEntity.setStatus(Var.toString(((HashMap) c.get(j)).get("status"), ""));
                                transactionReportEntity.setIs_enable_cu(Var.toString(((HashMap) c.get(j)).get("is_enable_cu"), ""));
                                transactionReportEntity.setKategori(Var.toString(((HashMap) c.get(j)).get("kategori"), ""));
                                try {
                                    // If the transaction time does not parse, the entity keeps no
                                    // date and is still added.
                                    Date dtrans = sdf.parse(transactionReportEntity.getWaktu_transaksi());
                                    transactionReportEntity.setDate(dtrans);
                                } catch (ParseException e) {
                                    e.getLocalizedMessage();
                                }
                                listReport.add(transactionReportEntity);
                            }
                            TransactionReportGroupEntity transactionReportGroupEntity = new TransactionReportGroupEntity(date, listReport);
                            groupedReports.add(transactionReportGroupEntity);
                        }
                    }
                    // The spinner started by onSwipeRefresh is stopped once the grouped data has
                    // been handed over.
                    groupAdapter.addList(groupedReports, false);
                    swipeRefresh.setRefreshing(false);

                    // The flat list is rebuilt from "original" with the same field mapping as the
                    // grouped entries.
                    flatEntries = new ArrayList();
                    if (h2 != null) {
                        for (int i = 0; i < h2.size(); i++) {
                            TransactionReportEntity transactionReportEntity = new TransactionReportEntity();
                            transactionReportEntity.setId_transaksi(Var.toString(((HashMap) h2.get(i)).get("id_transaksi"), ""));
                            transactionReportEntity.setReff_id(Var.toString(((HashMap) h2.get(i)).get("reff_id"), ""));
                            transactionReportEntity.setWaktu_transaksi(Var.toString(((HashMap) h2.get(i)).get("waktu_transaksi"), ""));
                            transactionReportEntity.setId_produk(Var.toString(((HashMap) h2.get(i)).get("id_produk"), ""));
                            transactionReportEntity.setId_group_produk(Var.toString(((HashMap) h2.get(i)).get("id_group_produk"), ""));
                            transactionReportEntity.setProduk(Var.toString(((HashMap) h2.get(i)).get("produk"), ""));
                            transactionReportEntity.setPelanggan(Var.toString(((HashMap) h2.get(i)).get("pelanggan"), ""));
                            transactionReportEntity.setSerial_number(Var.toString(((HashMap) h2.get(i)).get("serial_number"), ""));
                            transactionReportEntity.setNominal((int) Var.toDouble(((HashMap) h2.get(i)).get("nominal"), 0));
                            transactionReportEntity.setStatus(Var.toString(((HashMap) h2.get(i)).get("status"), ""));
                            transactionReportEntity.setIs_enable_cu(Var.toString(((HashMap) h2.get(i)).get("is_enable_cu"), ""));
                            transactionReportEntity.setKategori(Var.toString(((HashMap) h2.get(i)).get("kategori"), ""));
                            try {
                                Date dtrans = sdf.parse(transactionReportEntity.getWaktu_transaksi());
                                transactionReportEntity.setDate(dtrans);
                            } catch (ParseException e) {
                                e.getLocalizedMessage();
                            }
                            flatEntries.add(transactionReportEntity);
                        }
                    }
                    flatAdapter.addList(flatEntries, true);
                    flatAdapter.notifyDataSetChanged();
                    // The callback and adapter are attached here, so taps on the flat list reach
                    // this activity only after a successful fetch.
                    flatAdapter.setCallback(TransactionReportNewActivity.this);
                    searchRecycler.setLayoutManager(searchLayoutManager);
                    searchRecycler.setAdapter(flatAdapter);
                    _resultCallback.do_callback(1, true);
                } else if (!apimsg.isOK() && !(groupAdapter == null) && !(groupAdapter.getItemCount() == 0)) {
                    _resultCallback.do_callback(1, false);
                    swipeRefresh.setRefreshing(false);
                    Affinity.toast(TransactionReportNewActivity.this, apimsg.getResponse_description());
                } else {
                    _resultCallback.do_callback(1, false);
                    if (!(swipeRefresh == null))
                        swipeRefresh.setRefreshing(false);
                }
                // Every response, failed or not, clears the search query, drops focus and hides
                // the keyboard.
                searchView.setQuery("", false);
                searchView.clearFocus();
                Affinity.hideSoftKeyboard(TransactionReportNewActivity.this);

                // Emptiness is judged by what groupAdapter holds after this response, not by the
                // size of this response alone.
                if (groupAdapter.getData().size() > 0) {
                    emptyTransactionLayout.setVisibility(View.GONE);
                } else {
                    emptyTransactionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.execute();
    }

    @Override
    public void onClick(View _v) {
        // Any other view id falls through to BaseActivity.onClick.
        int i = _v.getId();
        if (i == R.id.input_filter_date) {
            // View.findViewById returns the view itself when its id matches, so this is the tapped
            // label, which the dialog later updates.
            TextView tvDateFilter = (TextView) _v.findViewById(R.id.input_filter_date);
            // Opening either dialog first clears the search and both empty-state views, so the
            // filter result starts from a clean screen.
            searchView.setQuery("", false);
            searchView.clearFocus();
            emptyTransactionLayout.setVisibility(View.GONE);
            emptyFilterLayout.setVisibility(View.GONE);
            FilterDateHistoryTransaksiFragment filterDateFragment = FilterDateHistoryTransaksiFragment.newInstance();
            // The dialog opens on the option last saved in the flag holders.
            filterDateFragment.setInitView(sevenDaysFlag[0], thirtyDaysFlag[0], customDateFlag[0]);
            filterDateFragment.setOnSaveListener((start, end, isSevenDays, isThirtyDays, isCustomDate) -> {
                applyDateFilter(tvDateFilter, start, end, isSevenDays, isThirtyDays, isCustomDate);
            });
            filterDateFragment.show(getSupportFragmentManager(), "sort");
        } else if (_v.getId() == R.id.input_filter_kategori) {
            TextView tvKategoriFilter = (TextView) _v.findViewById(R.id.input_filter_kategori);
            searchView.setQuery("", false);
            searchView.clearFocus();
            emptyTransactionLayout.setVisibility(View.GONE);
            emptyFilterLayout.setVisibility(View.GONE);
            FilterKategoriHistoryTransaksiFragment filterKategoriFragment = FilterKategoriHistoryTransaksiFragment.newInstance();
            // The dialog opens with the last chosen category preselected.
            filterKategoriFragment.setInitView(filterCategory);
            filterKategoriFragment.setOnSaveListener((category) -> {
                applyCategoryFilter(tvKategoriFilter, category);
            });
            filterKategoriFragment.show(getSupportFragmentManager(), "sort");
        } else {
            super.onClick(_v);
        }
    }

    private void applyCategoryFilter(TextView tvKategoriFilter, int category) {

        // "All" just shows the grouped list; no filter runs and no fetch is made.
        if (category == KATEGORI_SEMUA_TRANSAKSI) {
            searchRecycler.setVisibility(View.GONE);
            groupRecycler.setVisibility(View.VISIBLE);
            filterCategory = KATEGORI_SEMUA_TRANSAKSI;
            tvKategoriFilter.setText(getString(R.string.semua_transaksi));
        } else if (category == KATEGORI_KIRIM_UANG_KE_TEMAN) {
            // Each specific category hides the grouped list and runs the matching flatAdapter
            // filter, which filters the entries from the last successful fetch; the match count
            // then drives an update*FilterState method.
            groupRecycler.setVisibility(View.GONE);
            emptyTransactionLayout.setVisibility(View.GONE);
            if (flatAdapter != null) {
                flatAdapter.filteredTransferKeTeman((_ps, _c) -> {
                    updateTransferFriendFilterState(_ps, _c);
                });
            }
            filterCategory = KATEGORI_KIRIM_UANG_KE_TEMAN;
            tvKategoriFilter.setText(getString(R.string.kirim_uang_ke_teman));
        } else if (category == KATEGORI_TRANSFER_BANK) {
            groupRecycler.setVisibility(View.GONE);
            emptyTransactionLayout.setVisibility(View.GONE);
            if (flatAdapter != null) {
                flatAdapter.filteredTransferBank((_ps, _c) -> {
                    updateBankTransferFilterState(_ps, _c);
                });
            }
            filterCategory = KATEGORI_TRANSFER_BANK;
            tvKategoriFilter.setText(getString(R.string.transfer_bank));
        } else if (category == KATEGORI_TARIK_SALDO) {
            groupRecycler.setVisibility(View.GONE);
            emptyTransactionLayout.setVisibility(View.GONE);
            if (flatAdapter != null) {
                flatAdapter.filteredTarikSaldo((_ps, _c) -> {
                    updateWithdrawFilterState(_ps, _c);
                });
            }
            filterCategory = KATEGORI_TARIK_SALDO;
            tvKategoriFilter.setText(getString(R.string.tarik_saldo));
        } else if (category == KATEGORI_PEMBAYARAN) {
            groupRecycler.setVisibility(View.GONE);
            emptyTransactionLayout.setVisibility(View.GONE);
            if (flatAdapter != null) {
                flatAdapter.filteredPembayaran((_ps, _c) -> {
                    updatePaymentFilterState(_ps, _c);
                });
            }
            filterCategory = KATEGORI_PEMBAYARAN;
            tvKategoriFilter.setText(getString(R.string.pembayaran));
        } else if (category == KATEGORI_TIKET_PERJALANAN) {
            groupRecycler.setVisibility(View.GONE);
            emptyTransactionLayout.setVisibility(View.GONE);
            if (flatAdapter != null) {
                flatAdapter.filteredTiketPerjalanan((_ps, _c) -> {
                    updateTicketFilterState(_ps, _c);
                });
            }
            filterCategory = KATEGORI_TIKET_PERJALANAN;
            tvKategoriFilter.setText(getString(R.string.tiket_perjalanan));
        } else {
            // An unknown code reloads from offset 0 over the current range and leaves
            // filterCategory and the label unchanged.
            getTransactionReportGrouped(startCalendar.getTime(), endCalendar.getTime(), 0, (_ps, _b) -> {
                onDefaultReport(_ps, _b);
            });
        }
    }

    private void applyDateFilter(TextView tvDateFilter, Date start, Date end, boolean isSevenDays, boolean isThirtyDays, boolean isCustomDate) {


        // The range is stored before the fetch so that later refreshes and category fallbacks
        // reuse it.
        startCalendar.setTime(start);
        endCalendar.setTime(end);
        getTransactionReportGrouped(start, end, 0, (_ps, _b) -> {
            onDateFilterReport(_ps, _b);
        });
        // The flags are saved for the next time the dialog opens. If more than one is true, the
        // later checks overwrite the label, so the custom range text wins.
        sevenDaysFlag[0] = isSevenDays;
        thirtyDaysFlag[0] = isThirtyDays;
        customDateFlag[0] = isCustomDate;
        if (sevenDaysFlag[0]) {
            tvDateFilter.setText(getString(R.string._7_hari_terakhir));
        }
        if (thirtyDaysFlag[0]) {
            tvDateFilter.setText(getString(R.string._30_hari_terakhir));
        }
        if (customDateFlag[0]) {
            // Custom ranges are labelled as "dd-MM-yyyy - dd-MM-yyyy", built from the start and
            // end dates.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            tvDateFilter.setText(sdf.format(start) + " - " + sdf.format(end));
        }
    }

    private static void onDateFilterReport(int _ps, Boolean _b) {

    }

    /**
     * A nonzero match count shows the flat list; zero shows the empty-filter view instead. The
     * view is not hidden on a match because onClick already hid it before the dialog opened.
     */
    private void updateWithdrawFilterState(int _ps, Integer _c) {
        if (_c > 0) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyFilterLayout.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule for the payment filter: matches show the flat list, and no matches show
     * the empty-filter view.
     */
    private void updatePaymentFilterState(int _ps, Integer _c) {
        if (_c > 0) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyFilterLayout.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule for the bank transfer filter.
     */
    private void updateBankTransferFilterState(int _ps, Integer _c) {
        if (_c > 0) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyFilterLayout.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule for the transfer-to-friend filter.
     */
    private void updateTransferFriendFilterState(int _ps, Integer _c) {
        if (_c > 0) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyFilterLayout.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule for the travel ticket filter.
     */
    private void updateTicketFilterState(int _ps, Integer _c) {
        if (_c > 0) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            emptyFilterLayout.setVisibility(View.VISIBLE);
            searchRecycler.setVisibility(View.GONE);
        }
    }
}
