/*
 * Searches flights for one route and date by sending one encrypted request per airline product
 * code, then parses each reply into schedule rows that fill a shared list and a recycler adapter.
 * reloadSchedules starts a search: it bumps searchGeneration, cancels and clears earlier senders
 * and resets all counters, so replies from older searches are dropped in afterProcess, the
 * cashback callback and onPostExecute. Each reply, success or not, adds one to
 * currentMaskapaiProgress, and when the count reaches the number of airline codes onLoadComplete
 * reveals the results and the filter bar. Rows can be filtered, sorted or re-dated through
 * dialogs, and a chosen row opens the booking form.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.PlaneScheduleAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.account.CalendarFragment3;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.plane.DetailRutePlaneFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.plane.FilterPlaneFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.plane.SortPlaneFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bm.sc.util.format.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the schedule screen, reacts to adapter clicks through AdapterInvoker, and formats price
 * range pins through the RangeBar listener.
 */
public class PlaneScheduleActivity extends BaseActivity implements AdapterInvoker, RangeBar.OnRangeBarChangeListener {

    /**
     * Intent extra keys shared with the calling screen and with PlaneFormActivity, which receives
     * origin and destination titles under the same keys.
     */
    public static final String SET_TITLE_ORIGIN = "title:origin";
    public static final String SET_TITLE_DESTINATION = "title:dest";
    public static final String SET_PASSENGER_SUBTITLE = "psubtitle";
    public static final String SET_DATE_SUBTITLE = "dsubtitle";

    public TextView subtitleView;
    public TextView minPriceText;
    public TextView maxPriceText;
    public String originCity, destinationCity, dateSubtitle, subtitle, selectedDate;

    public PesawatMessage pesawatMessage;
    public PlaneScheduleAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Counts airline codes whose reply has been handled in the current search; reset to 0 by
     * reloadSchedules and compared against airlineCodes.size().
     */
    protected final AtomicInteger currentMaskapaiProgress = new AtomicInteger();
    /**
     * Identifies the current search. Results that belong to an earlier search are ignored.
     */
    private int searchGeneration;
    /**
     * Airline entities that produced at least one row in the current search, without duplicates;
     * passed to the filter dialog as its choices.
     */
    public final ArrayList<ProdukListEntity> maskapaiList = new ArrayList<>();
    /**
     * Every parsed row of the current search, unfiltered; applyFilter and both sorts read from
     * this list rather than from the adapter.
     */
    public final ArrayList<PlaneScheduleEntity> scheduleList = new ArrayList<>();
    /**
     * Distinct product codes taken from airlinesMap in onCreate; one request is sent per entry.
     */
    public ArrayList<String> airlineCodes;
    public HashMap routeMap;
    /**
     * Airline entities keyed either by a product code or by code plus "_" plus a two-letter
     * prefix, as looked up in parseSchedules.
     */
    public HashMap airlinesMap;
    /**
     * Product code to the list of discount ranges returned by TicketingHelper.getCashback, each a
     * map with min_price, max_price and diskon.
     */
    public HashMap scheduleResults;
    /**
     * Senders of the current search, kept so that a new search, a row choice or leaving the screen
     * can cancel them.
     */
    public final ArrayList<MessageSender> activeSenders = new ArrayList<>();

    public boolean dateSortActive;
    public boolean priceSortActive;
    public boolean transitOnly;

    public final CalendarFragment3 calendarFragment = new CalendarFragment3();
    /**
     * Cheapest and dearest price seen; start values act as sentinels so the first real price
     * replaces them, and prices below 2 never change them.
     */
    public double minPriceValue = Double.MAX_VALUE;
    public double maxPriceValue = 2.0;

    public ConstraintLayout bannerPromo;
    public Calendar selectedCalendar;
    public FilterData filterData;
    public TextView balanceLabel;

    /**
     * Fallback values used when a range bar pin value cannot be read as a number.
     */
    public double minPriceBound, maxPriceBound;

    /**
     * Shows the date in the subtitle and writes it into both date fields, 14 and 15, of the search
     * message so the next request uses it.
     */
    private void updateDateDisplay(Calendar calendar) {
        subtitleView.setText(buildSubtitle(DateTime.format(calendar.getTime(), "EEEE, dd MMMM yyyy"), subtitle));
        pesawatMessage.setAdditional_dataValue(14, DateTime.format(calendar.getTime(), "yyyy-MM-dd"));
        pesawatMessage.setAdditional_dataValue(15, DateTime.format(calendar.getTime(), "yyyy-MM-dd"));
    }

    private void cancelActiveSenders() {
        for (MessageSender sender : activeSenders) {
            sender.cancel();
        }
    }

    /**
     * Picks the cashback for a price from the ranges stored for the airline; bounds are inclusive
     * and the last matching range wins. With ranges 0–500000 at 10 and 400000–1000000 at 20, a
     * price of 450000 gives "20"; no match or no stored list gives "0".
     */
    private String computeDiscount(String airlineKey, String price) {
        int priceInt = Var.toInt(price, 0);
        ArrayList discount_status = scheduleResults.containsKey(airlineKey) ? (ArrayList) scheduleResults.get(airlineKey) : new ArrayList();
        String result = "0";
        for (Object aDiscount_status : discount_status) {
            HashMap map = (HashMap) aDiscount_status;
            if (Var.toInt(map.get("min_price"), 0) <= priceInt && Var.toInt(map.get("max_price"), 0) >= priceInt) {
                result = Var.toString(map.get("diskon"), "0");
            }
        }
        return result;
    }

    /**
     * Connection tag of a request: the favourite key of this context joined to the product code
     * with ":".
     */
    private String buildConnectionTag(String productCode) {
        return MenuConfig.getFavoritKey(this) + ":" + productCode;
    }

    /**
     * Turns one airline's parsed reply into adapter rows, or only counts the airline as finished
     * when the map is null or empty. The generation is captured now so that a result landing after
     * a newer search has started is ignored.
     */
    private void processLoadedSchedules(final String airlineKey, final HashMap scheduleMap, final Double discountRate) {
        final int generation = searchGeneration;
        if (ApiConfig.isLoggable()) {
            StringBuilder sbText = new StringBuilder("END ");
            sbText.append(airlineKey);
            sbText.append(":");
            sbText.append(System.currentTimeMillis());

        }
        if (scheduleMap != null && !scheduleMap.isEmpty()) {

            // doInBackground does nothing; all parsing happens in onPostExecute on the main
            // thread, so adapter, lists and price fields are touched from one thread only.
            new AsyncTask<String, Void, String>() {

                // Each param is a route key of scheduleMap; its value holds one string array per
                // segment, and column 0 of each is a ";"-separated header row.
                private String parseSchedules(String... params) {

                    for (String segment : params) {
                        String[][] SSStandby;
                        SSStandby = (String[][]) scheduleMap.get(segment);
                        if (Objects.requireNonNull(SSStandby).length != 0) { //SKIP IF EMPTY
                            String[] headerRow = new String[SSStandby.length];
                            String airlineCodeTemp = "";
                            try {
                                // Copies column 0 of each segment into headerRow and takes the
                                // airline code from the eleventh ";" field of the first row; a
                                // short row raises IndexOutOfBoundsException, which stops the copy
                                // and leaves the rest of headerRow null.
                                for (int i = 0; i < SSStandby.length; i++) {
                                    String buffer[] = SSStandby[i][0].split(";");
                                    if (airlineCodeTemp.isEmpty())
                                        airlineCodeTemp = buffer[10];
                                    headerRow[i] = SSStandby[i][0];
                                }
                            } catch (IndexOutOfBoundsException e) {
                                // ignore
                            }
                            final String airlineTagToCheck = Var.getIgnoreBound(headerRow, 0, "");
                            // A first header beginning with "0;" marks a schedule that is skipped.
                            if (!airlineTagToCheck.startsWith("0;")) {
                                // Looks up the airline first by product code plus the first two
                                // letters of the airline code, then by product code alone; a code
                                // of two letters or fewer gives an empty suffix. With neither key
                                // present the route is skipped.
                                String productIdMatcher = airlineKey + "_" + (airlineCodeTemp.length() > 2 ? airlineCodeTemp.substring(0, 2) : "");
                                ProdukListEntity produkListEntity = null;
                                if (airlinesMap.containsKey(productIdMatcher)) {
                                    produkListEntity = (ProdukListEntity) airlinesMap.get(productIdMatcher);
                                } else if (airlinesMap.containsKey(airlineKey)) {
                                    produkListEntity = (ProdukListEntity) airlinesMap.get(airlineKey);
                                } else {
                                    continue;
                                }
                                if (!maskapaiList.contains(produkListEntity)) {
                                    maskapaiList.add(produkListEntity);
                                }
                                PlaneScheduleEntity row = new PlaneScheduleEntity(produkListEntity, segment, headerRow, discountRate);
                                String discountRateValue = computeDiscount(airlineKey, String.valueOf(row.getPrice()));
                                row.setCashback(discountRateValue);

                                // cek harga min max
                                final double priceVal = Var.toDouble(row.getPrice(), 0.0);
                                // Only prices of 2 or more update the bounds shown in the filter
                                // dialog, so a zero from an unparsable price never becomes the
                                // minimum.
                                if (minPriceValue > priceVal && priceVal >= 2) {
                                    minPriceValue = priceVal;
                                }
                                if (maxPriceValue < priceVal && priceVal >= 2) {
                                    maxPriceValue = priceVal;
                                }


                                String transitCheck2 = Var.getIgnoreBound(headerRow, 1, "");
                                String transitCheck3 = Var.getIgnoreBound(headerRow, 2, "");
                                String transitCheck4 = Var.getIgnoreBound(headerRow, 3, "");

                                // Any header in positions 1 to 3 marks a connecting flight;
                                // transitOnly then stays true for the whole search and tells the
                                // filter dialog transits exist.
                                if (!transitCheck2.isEmpty() || !transitCheck3.isEmpty() || !transitCheck4.isEmpty()) {
                                    transitOnly = true;
                                    row.setTransit(transitOnly);
                                }

                                final String routeResult = segment;
                                // Transit count from the route key: "CGK>DPS>LOP" splits into 3
                                // parts, giving 2 stops. Only a key made of ">" alone splits into
                                // 0 parts, and then the non-empty extra headers are counted
                                // instead.
                                int intResult = routeResult.split(">").length;
                                if (intResult <= 0) {
                                    intResult = (!transitCheck2.isEmpty() ? 1 : 0) + (!transitCheck3.isEmpty() ? 1 : 0) + (!transitCheck4.isEmpty() ? 1 : 0);
                                } else {
                                    intResult--;
                                }
                                if (intResult > 0) {
                                    transitOnly = true;
                                    row.setTransit(transitOnly);
                                }
                                adapter.appendData(row, false);
                                scheduleList.add(row);
                            }
                        }
                    }

                    return "OK";
                }

                @Override
                protected void onPostExecute(String result) {
                    // Runs on the main thread. It parses the schedules, re-sorts the adapter and
                    // reveals it if it was hidden during loading.
                    if (generation != searchGeneration) {
                        return;
                    }
                    // Keys are re-read from the captured map because the params handed to execute
                    // are not passed on to onPostExecute.
                    parseSchedules((String[]) scheduleMap.keySet().toArray(new String[scheduleMap.size()]));
                    // The adapter is re-sorted after each airline so rows from every reply
                    // interleave in order; a hidden adapter is revealed instead of notified.
                    if (adapter.getOrganicItemCount() > 0) {
                        adapter.sort();
                        if (adapter.isHidden()) {
                            adapter.setHiddenState(false);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Counts this airline as done; once every airline code has reported, the whole
                    // search is finished.
                    if (currentMaskapaiProgress.incrementAndGet() >= airlineCodes.size()) {
                        onLoadComplete();
                    }
                }

                @Override
                protected String doInBackground(String[] params) {
                    return "OK";
                }

            }.execute((String[]) scheduleMap.keySet().toArray(new String[scheduleMap.size()]));
        } else {
            // An empty or failed reply still counts, so one airline without flights does not keep
            // the search open.
            if (currentMaskapaiProgress.incrementAndGet() >= airlineCodes.size()) {
                onLoadComplete();
            }
        }
    }

    /**
     * Orders rows by departure time, earliest first.
     */
    public static int compareByTime(PlaneScheduleEntity leftObj, PlaneScheduleEntity rightObj) {
        return leftObj.getEstimated_time_start().compareTo(rightObj.getEstimated_time_start()); // sort on item ascending order
    }

    /**
     * Orders rows by price as integers, cheapest first; a price that is not a number counts as 0.
     */
    public static int compareByPrice(PlaneScheduleEntity leftObj, PlaneScheduleEntity rightObj) {
        return Var.toInt(leftObj.getPrice(), 0) - Var.toInt(rightObj.getPrice(), 0); // sort on item ascending order
    }

    @Override
    public String getClassSimpleName() {
        return "pesawatschedule";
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
     * Builds the view: reads origin and destination codes from fields 12 and 13, maps them to city
     * names through routeMap for the time difference between provinces, wires the click listeners
     * and the pull-to-refresh. Must run before reloadSchedules, which needs adapter and
     * swipeRefresh.
     */
    private void initUI() {
        String origin = pesawatMessage.getValueFromAdditional_data(12);
        String destination = pesawatMessage.getValueFromAdditional_data(13);
        String productName = Var.toString(routeMap.get(origin), "-");
        String productDestination = Var.toString(routeMap.get(destination), "-");
        findViewById(ViewIds.transaction_balance_topup_layout).setOnClickListener(this);
        findViewById(ViewIds.tv_tanggal).setOnClickListener(this);
        findViewById(ViewIds.imageViewDate).setOnClickListener(this);
        findViewById(ViewIds.tv_filter).setOnClickListener(this);
        findViewById(ViewIds.imageViewFilter).setOnClickListener(this);
        findViewById(ViewIds.tv_sort).setOnClickListener(this);
        findViewById(ViewIds.imageViewSort).setOnClickListener(this);


        balanceLabel = (TextView) findViewById(ViewIds.transaction_balance_label_plane);
        // Balance comes from the app session; onResume and the balance event refresh it later.
        balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));

        Calendar calendar = Calendar.getInstance();
        Date date = DateTime.parse(pesawatMessage.getValueFromAdditional_data(14), "yyyy-MM-dd");
        calendar.setTime(date);

        final RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.plane_schedule_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new PlaneScheduleAdapter(this, origin, destination);
        adapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        adapter.setSelisihWaktu(TicketingHelper.getSelisihWaktu(dataSession,
                MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), productName),
                MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), productDestination)));
        if (adapter.getCollection().size() > 0) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.setAdapter(adapter);

        swipeRefresh = (SwipeRefreshLayout) findViewById(ViewIds.plane_scroll);
        swipeRefresh.setOnRefreshListener(() -> onRefresh());
    }

    private void onEmptyDataDismissed(int dialogCode, Boolean isOk) {
        this.finish();
    }

    /**
     * Starts a new search; every step that resets state must run before the requests are sent,
     * since replies read these fields. Incrementing searchGeneration first makes replies of the
     * previous search stale even if cancel does not stop them.
     */
    private void reloadSchedules() {
        searchGeneration++;
        cancelActiveSenders();
        maskapaiList.clear();
        adapter.clear();
        // The adapter stays hidden until the first airline with rows, or the end of the search,
        // reveals it, and pull-to-refresh stays off until the last airline code replies.
        adapter.setLoadingState(false);
        adapter.setHiddenState(true);
        swipeRefresh.setEnabled(false);
        findViewById(ViewIds.plane_queue_indicator).setVisibility(View.VISIBLE);
        findViewById(ViewIds.cd_filter).setVisibility(View.GONE);
        currentMaskapaiProgress.set(0);
        minPriceValue = Double.MAX_VALUE;
        maxPriceValue = 2.0;
        transitOnly = false;
        scheduleList.clear();
        activeSenders.clear();
        if (ApiConfig.isLoggable()) {
            StringBuilder sbText = new StringBuilder("START ALL:");
            sbText.append(System.currentTimeMillis());

        }
        for (String maskapaiCode : airlineCodes) {
            requestSchedule(maskapaiCode);
        }
    }

    /**
     * Sends one schedule query for a product code using a copy of the search message, so the
     * shared message keeps no product code. Step 3 and device data in field 109 go with the
     * request.
     */
    private void requestSchedule(String productCode) {
        final PesawatMessage queryMessage = new PesawatMessage(pesawatMessage);
        final int generation = searchGeneration;
        queryMessage.setProductCode(productCode);
        queryMessage.setStep(3);
        Device.getAddressLocation(this);
        queryMessage.setAdditional_dataValue(109, Device.getLogDevice(this));

        final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setConnection_tag(buildConnectionTag(productCode));
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                if (ApiConfig.isLoggable()) {
                    StringBuilder sbText = new StringBuilder("START ");
                    sbText.append(productCode);
                    sbText.append(":");
                    sbText.append(System.currentTimeMillis());

                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean isUpload) {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                if (generation != searchGeneration) {
                    return;
                }
                if (ApiConfig.isLoggable()) {
                    StringBuilder sbText = new StringBuilder("MSG ");
                    sbText.append(productCode);
                    sbText.append(":");
                    sbText.append(msg.toString());

                }
                // Refresh is re-enabled when the reply for the last code in airlineCodes arrives,
                // whatever the state of the other requests.
                final String lastMaskapai = airlineCodes.get(airlineCodes.size() - 1);
                if (lastMaskapai.equals(productCode)) {
                    swipeRefresh.setEnabled(true);
                }
                final PesawatMessage responsePesawat = new PesawatMessage(msg);
                Double cashbackMTicket = 0.0;

                if (responsePesawat.isOK()) {

                    bannerPromo.setVisibility(View.VISIBLE);
                    // Field 90, when non-empty, carries a cashback rate passed on to every row of
                    // this airline; an unparsable value gives 0.0.
                    String segmentValue = responsePesawat.getValueFromAdditional_data(47); // berisi skedul beserta harganya (dipisahkan dengan #)
                    if (!responsePesawat.getValueFromAdditional_data(90).equals("")) {
                        cashbackMTicket = Var.toDouble(responsePesawat.getValueFromAdditional_data(90), 0.0);
                    }
                    // Field 47 holds schedules separated by "#", each split by "::" into segments
                    // and each segment by "|" into fields. The first field of the first segment is
                    // the route key; it is blanked in the row before the row is filtered and
                    // stored.
                    final String[] segmentExploded = segmentValue.split("#");
                    HashMap<String, String[][]> SSStandby = new HashMap<>(); // berisi skedul beserta harganya (dipisahkan dengan #)
                    for (String segment : segmentExploded) { // satu skedul
                        String[] seat = segment.split("::"); // dibagi jadi segmen kecil
                        seat = Var.arrayFilter(seat);
                        String key = "";
                        String[][] value = new String[seat.length][];
                        for (int i = 0; i < seat.length; i++) {
                            String[] element = seat[i].split("\\|");
                            element = Var.arrayFilter(element);
                            if (i == 0) {
                                key = element[0];
                                element[0] = "";
                            }
                            value[i] = Var.arrayFilter(element);
                        }
                        SSStandby.put(key, value);
                    }
                    final String product = productCode;
                    final Double cashback = cashbackMTicket;
                    final HashMap schedules = SSStandby;
                    // Discount ranges are fetched before parsing so computeDiscount can use them;
                    // invalid JSON stores an empty list, which makes every cashback "0".
                    TicketingHelper.getCashback(PlaneScheduleActivity.this, product, (BBCallback<String>) (responseCode, discountStatus) -> {
                        if (generation != searchGeneration) {
                            return;
                        }
                        try {
                            if (discountStatus != null &&  discountStatus.length() > 0) {
                                scheduleResults.put(product, Mapper.jsonToList(new JSONArray(discountStatus)));
                            }
                        } catch (final JSONException ignored) {
                            scheduleResults.put(product, new ArrayList<>());
                        }
                        processLoadedSchedules(product, schedules, cashback);
                    });
                } else if (responsePesawat.isCancelled()) {
                    // Cancelled and failed replies both count the airline as done without rows.
                    processLoadedSchedules(productCode, null, cashbackMTicket);
                } else {
                    processLoadedSchedules(productCode, null, cashbackMTicket);
                }
            }
        });
        MessageSender m = new MessageSender(this, composer);
        m.setRequestMessage(queryMessage);
        m.execute();
        // The sender is tracked after execute so cancelActiveSenders can stop it.
        activeSenders.add(m);
    }

    /**
     * Runs once per search when every airline has reported: sorts the full row list, shows the
     * adapter even if no rows came, and swaps the loading indicator for the filter bar.
     */
    private void onLoadComplete() {
        if (ApiConfig.isLoggable()) {
            StringBuilder sbText = new StringBuilder("END ALL:");
            sbText.append(System.currentTimeMillis());

        }
        Var.collectionSortJava7(scheduleList);

        if (adapter.isHidden()) {
            adapter.setHiddenState(false);
        }

        findViewById(ViewIds.plane_queue_indicator).setVisibility(View.GONE);
        findViewById(ViewIds.cd_filter).setVisibility(View.VISIBLE);

    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane_schedule;
    }

    /**
     * Mode 1 means a schedule was chosen: pending requests are cancelled, then either a route
     * detail dialog opens or the booking form launches directly. Mode 2 is a price check, allowed
     * only after every airline has reported, which updates the row in place through
     * onPriceChecked.
     */
    @Override
    public void adapterResult(final BaseAdapter invoker, final Object result, final int position) {
        if (invoker instanceof PlaneScheduleAdapter) {
            if (result instanceof PlaneScheduleEntity) {
                final PlaneScheduleEntity schedule = (PlaneScheduleEntity) result;
                if (adapter.getCurrent_mode() == 1) {

                    cancelActiveSenders();
                    // Removes parenthesised parts of the city titles and one trailing space of the
                    // origin: "Jakarta (CGK)" becomes "Jakarta", giving a title such as "Jakarta
                    // ke Denpasar ".
                    String originAirportTitle = originCity.replaceAll("\\((.*?)\\)", "");
                    if (originAirportTitle.endsWith(" ")) {
                        originAirportTitle = originAirportTitle.substring(0, originAirportTitle.length() - 1);
                    }
                    final String scheduleDate = "" + originAirportTitle + " ke " + destinationCity.replaceAll("\\((.*?)\\)", "");
                    if (adapter.isClickedFromDetail()) {
                        DetailRutePlaneFragment fragment = DetailRutePlaneFragment.newInstance();
                        fragment.setScheduleData(schedule);
                        fragment.setDateSubtitle(dateSubtitle);
                        fragment.buildDateScheduleSelected(selectedDate);
                        fragment.setOnChooseListener(departureSchedule -> launchPlaneForm(schedule, departureSchedule));
                        fragment.setTitle(scheduleDate);
                        fragment.show(getSupportFragmentManager(), "detail");
                    } else {
                        // The form gets a copy of the original extras plus date fields 14 and 15,
                        // so a date picked here reaches the form through both the message and the
                        // intent.
                        final Bundle bundle = new Bundle(getIntent().getExtras());
                        bundle.putString(String.valueOf(14), pesawatMessage.getValueFromAdditional_data(14));
                        bundle.putString(String.valueOf(15), pesawatMessage.getValueFromAdditional_data(15));
                        bundle.putStringArray("routes:tag", schedule.getRoutes());
                        bundle.putSerializable("product:tag", schedule.getMaskapai());
                        bundle.putString("flight:tag", schedule.getNo_penerbangan());
                        bundle.putString(SET_TITLE_ORIGIN, originCity);
                        bundle.putString(SET_TITLE_DESTINATION, destinationCity);
                        bundle.putString("date:selected", selectedDate);
                        bundle.putString("transit:sum:tag", schedule.getTransitSum());
                        Affinity.launch(this, PlaneFormActivity.class, bundle);
                    }
                } else if (adapter.getCurrent_mode() == 2) {
                    if (currentMaskapaiProgress.get() < airlineCodes.size()) {
                        Affinity.info(this, false, "Untuk cek harga mohon tunggu sampai proses pencarian jadwal selesai!");
                        return;
                    }
                    TicketingHelper.pesawatCheckPrice(this, pesawatMessage, schedule,
                            (responseCode, response) -> onPriceChecked(position, responseCode, response));
                }
            }
        }
    }

    /**
     * Also stores the date text in dateSubtitle for the detail dialog; semicolons in the passenger
     * text become commas, so "1;0;0" is shown as "1,0,0".
     */
    public final String buildSubtitle(String dateText, String passengerData) {
        dateSubtitle = dateText;
        String combined = dateText + " | " + passengerData.replace(";", ",");
        return combined;
    }

    /**
     * Launches the booking form for a schedule chosen in the detail dialog; the departure list the
     * dialog hands back is not put in the bundle.
     */
    public final void launchPlaneForm(PlaneScheduleEntity schedule, ArrayList departureSchedule) {
        final Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putString(String.valueOf(14), pesawatMessage.getValueFromAdditional_data(14));
        bundle.putString(String.valueOf(15), pesawatMessage.getValueFromAdditional_data(15));
        bundle.putStringArray("routes:tag", schedule.getRoutes());
        bundle.putSerializable("product:tag", schedule.getMaskapai());
        bundle.putString("flight:tag", schedule.getNo_penerbangan());
        bundle.putString(SET_TITLE_ORIGIN, originCity);
        bundle.putString(SET_TITLE_DESTINATION, destinationCity);
        bundle.putString("date:selected", selectedDate);
        bundle.putString("transit:sum:tag", schedule.getTransitSum());
        Affinity.launch(this, PlaneFormActivity.class, bundle);
    }

    /**
     * On a successful check, the new price from field 67 replaces the row price at the clicked
     * position.
     */
    public final void onPriceChecked(int position, int responseCode, PesawatMessage responsePesawat) {
        if (responsePesawat.isOK()) {
            adapter.getItem(position).setPrice(responsePesawat.getValueFromAdditional_data(67));
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Pull-to-refresh hides the promo banner and stops the spinner at once, since progress is
     * shown by the queue indicator instead.
     */
    public final void onRefresh() {
        bannerPromo.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        reloadSchedules();
    }

    public final void onFilterSaved(FilterData mFilterData) {
        applyFilter(mFilterData);
    }

    /**
     * Writes the new date into the message and into the intent extras "14" and "15", so bundles
     * copied from the intent later carry it, then searches again.
     */
    public final void onDateSelected(Calendar calendar) {
        selectedCalendar = calendar;
        selectedDate = DateTime.format(calendar.getTime(), "yyyy-MM-dd");
        pesawatMessage.setAdditional_dataValue(15, selectedDate);
        pesawatMessage.setAdditional_dataValue(14, selectedDate);
        getIntent().putExtra(String.valueOf(15), selectedDate);
        getIntent().putExtra(String.valueOf(14), selectedDate);

        updateDateDisplay(calendar);
        reloadSchedules();
    }

    /**
     * Both sorts may run; price is sorted last, and as Collections.sort is stable, rows of equal
     * price keep their time order.
     */
    public final void onSortSaved(boolean sortByDate, boolean sortByPrice) {
        if (sortByDate) {
            dateSortActive = true;
            sortByDate();
        }
        if (sortByPrice) {
            priceSortActive = true;
            sortByPrice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a non-negative position and a non-empty price replaces that row's price; a
        // null price makes requireNonNull throw.
        if (requestCode == 59702 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String newPrice = data.getStringExtra("price");
                int position = data.getIntExtra("position", -1);
                if (position >= 0 && !Objects.requireNonNull(newPrice).isEmpty()) {
                    adapter.getItem(position).setPrice(newPrice);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        cancelActiveSenders();
        super.onBackPressed();
    }

    /**
     * Filter, date and sort dialogs open only when the adapter holds rows; other views go to the
     * base class.
     */
    @Override
    public void onClick(View View) {
        if (View.getId() == ViewIds.tv_filter || View.getId() == ViewIds.imageViewFilter) {
            if (adapter.getCollection().size() > 0) {
                FilterPlaneFragment filterDialog = FilterPlaneFragment.newInstance();
                // The dialog gets the airlines, price bounds and transit flag of the current
                // search and any filter chosen before, so it can show earlier choices.
                filterDialog.setMaskapaiList(maskapaiList);
                filterDialog.setMinPrice(minPriceValue);
                filterDialog.setMaxPrice(maxPriceValue);
                filterDialog.setTransit(transitOnly);
                if (filterData != null) {
                    filterDialog.setSelectedFilterData(filterData);
                }
                filterDialog.setOnSaveListener(filterData -> onFilterSaved(filterData));
                filterDialog.show(getSupportFragmentManager(), "filter");
            }
        } else if (View.getId() == ViewIds.tv_tanggal || View.getId() == ViewIds.imageViewDate) {
            if (adapter.getCollection().size() > 0) {
                VerticalCalendarFragment calendarDialogFragment;
                if (selectedCalendar != null) {
                    calendarDialogFragment = VerticalCalendarFragment.newInstance();
                    calendarDialogFragment.setCalendar(selectedCalendar);
                } else
                    calendarDialogFragment = VerticalCalendarFragment.newInstance();

                calendarDialogFragment.setOnDialogClosingListener(calendar -> onDateSelected(calendar));
                calendarDialogFragment.show(getSupportFragmentManager(), "date_option");
            }
        } else if (View.getId() == ViewIds.tv_sort || View.getId() == ViewIds.imageViewSort) {
            if (adapter.getCollection().size() > 0) {
                SortPlaneFragment sortPlaneFragment = SortPlaneFragment.newInstance();
                sortPlaneFragment.setInitView(dateSortActive, priceSortActive);
                sortPlaneFragment.setOnSaveListener((sortByDate, sortByPrice) -> onSortSaved(sortByDate, sortByPrice));
                sortPlaneFragment.show(getSupportFragmentManager(), "sort");
            }
        } else if (View.getId() == ViewIds.transaction_balance_topup_layout) {
            Affinity.launch(this, DepositActivity.class);
        } else {
            super.onClick(View);
        }
    }

    /**
     * Without extras a warning dialog is shown and the screen closes when it is dismissed. With
     * extras the order matters: the message and maps are built before initUI, and reloadSchedules
     * runs last.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedCalendar = Calendar.getInstance();

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pesawatMessage = TicketingHelper.getPesawatMessageFromBundle(this, bundle);
            airlinesMap = TicketingHelper.getAirlinesMapFromFirebase(dataSession);
            routeMap = MessageParser.parsePesawatRoute(dataSession.retrieve("prop:temp:route"));

            // membuat list maskapai code
            airlineCodes = new ArrayList<>();
            // Several keys of airlinesMap can share one product code, so codes are deduplicated to
            // send one request per code.
            for (Object o : airlinesMap.keySet()) {
                final String key = (String) o;
                final ProdukListEntity produkListEntity = (ProdukListEntity) airlinesMap.get(key);
                if (!airlineCodes.contains(Objects.requireNonNull(produkListEntity).getCode())) {
                    airlineCodes.add(produkListEntity.getCode());
                }
            }
            scheduleResults = new HashMap<>(); // data status discount
            initUI();
            bannerPromo = (ConstraintLayout) findViewById(ViewIds.view_banner_promo);
            findViewById(ViewIds.cps_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerPromo.setVisibility(View.GONE);
                }
            });
            subtitle = bundle.getString(SET_PASSENGER_SUBTITLE);
            originCity = bundle.getString(SET_TITLE_ORIGIN);
            destinationCity = bundle.getString(SET_TITLE_DESTINATION);
            // The date subtitle is parsed in "EEEE, dd MMM yyyy" form to preselect that day in the
            // date dialog.
            Date dateSelected = DateTime.parse(DateTime.convert(Var.toString(bundle.getString(SET_DATE_SUBTITLE), ""), "EEEE, dd MMM yyyy", "yyyy-MM-dd"), "yyyy-MM-dd");
            selectedCalendar.setTime(dateSelected);

            // The HTML character reference between the city names is rendered by Html.fromHtml in
            // setupToolbar.
            setupToolbar(originCity + "&#10132" + destinationCity, bundle.getString(SET_DATE_SUBTITLE), subtitle);
            selectedDate = pesawatMessage.getValueFromAdditional_data(15);
            reloadSchedules();

        } else {
            Affinity.info(this, 2, getString(R.string.title_warning),
                    getString(R.string.plane_err_empty_data), (dialogCode, isOk) -> onEmptyDataDismissed(dialogCode, isOk));
        }
    }

    /**
     * Balance events of type 1 store the new balance in the session and refresh the label;
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(Double.valueOf(event.getBalance()), "0"));
            if (balanceLabel != null) {
                balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    /**
     * Registration happens in both onStart and onResume, guarded against doubles, so returning
     * from another screen registers again after this unregister.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pin values are in thousands: a pin of "150" is shown as the money value of 150000. An
     * unreadable pin uses the matching bound before scaling.
     */
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        WidgetHelper.setProductIdTag(minPriceText, leftPinValue, Locales.money(Var.toDouble(leftPinValue, minPriceBound) * 1000));
        WidgetHelper.setProductIdTag(maxPriceText, rightPinValue, Locales.money(Var.toDouble(rightPinValue, maxPriceBound) * 1000));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (balanceLabel != null) {
            balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        cancelActiveSenders();
        onBackPressed();
        return true;
    }

    /**
     * Rebuilds the visible list from all rows of the search, so each filter replaces the last one
     * rather than narrowing it. A row must pass the airline, price, departure, arrival and transit
     * tests; the result is sorted by the row's natural order.
     */
    public final void applyFilter(FilterData filterData) {
        this.filterData = filterData;
        ArrayList<PlaneScheduleEntity> filteredList = new ArrayList<>();

        for (PlaneScheduleEntity item : scheduleList) {
            //Filter Maskapai
            boolean filterMaskapai = filterData.isContainMaskapai(item.getMaskapai().getAria_data());

            // An empty airline choice lets every airline pass.
            filterMaskapai = filterData.getFilterMaskapai().size() == 0 || filterMaskapai; // Jika mskapai belum dipilih, anggap true

            //Filter Harga
            boolean filterHarga = Var.toDouble(item.getPrice(), 0) >= filterData.getFilterHargaMin()
                    && Var.toDouble(item.getPrice(), 0) <= filterData.getFilterHargaMax();

            //Filter waktu keberangkatan dan kedatangan
            boolean departureFiltered = false;
            boolean arrivalFiltered = false;
            final Calendar schedule = Calendar.getInstance();
            int departureCount = filterData.getSelectedDeparturePair().size();
            // None or all three of the time ranges selected means no restriction; otherwise a row
            // passes if its departure hour lies inside any chosen range, ends included. With a
            // range of 6 to 12, a departure at 12:45 has hour 12 and passes.
            if (departureCount != 3 && departureCount != 0) {

                schedule.setTime(item.getEstimated_time_start());
                final int hour = schedule.get(Calendar.HOUR_OF_DAY);
                for (int index = 0; index < departureCount; index++) {
                    Pair timeRange = filterData.getSelectedDeparturePair().get(index).second;
                    int minimum, maximum;
                    minimum = Var.toInt(timeRange.first, 0);
                    maximum = Var.toInt(timeRange.second, 0);
                    departureFiltered = hour >= minimum && hour <= maximum;
                    if (departureFiltered)
                        break;
                }
            } else {
                departureFiltered = true;
            }

            int arrivalCount = filterData.getSelectedArrivalPair().size();
            // Arrival hours use the same rule as departure hours.
            if (arrivalCount != 3 && arrivalCount != 0) {
                schedule.setTime(item.getEstimated_time_end());
                final int hour = schedule.get(Calendar.HOUR_OF_DAY);
                for (Pair<String, Pair<String, String>> arrivalTimePair : filterData.getSelectedArrivalPair()) {
                    Pair timeRange = arrivalTimePair.second;
                    int minimum, maximum;
                    minimum = Var.toInt(timeRange.first, 0);
                    maximum = Var.toInt(timeRange.second, 0);
                    arrivalFiltered = hour >= minimum && hour <= maximum;
                    if (arrivalFiltered)
                        break;
                }

            } else {
                arrivalFiltered = true;
            }

            //Filter Transit
            if (filterData.isTransitFilter()) {
                if (filterMaskapai && filterHarga && departureFiltered && arrivalFiltered)
                    if (item.isTransit())
                        filteredList.add(item);
            } else if (filterData.isNonTransitFilter()) {
                if (filterMaskapai && filterHarga && departureFiltered && arrivalFiltered)
                    if (!item.isTransit())
                        filteredList.add(item);
            } else {
                if (filterMaskapai && filterHarga && departureFiltered && arrivalFiltered)
                    filteredList.add(item);
            }
        }
        Collections.sort(filteredList);
        adapter.updateList(filteredList);
    }

    /**
     * Hides the base toolbar and uses the ticket layout's own toolbar; the title is set only when
     * an action bar results, and the subtitle only when the base class supplies a navigation icon.
     */
    public final void setupToolbar(String title, String date, String passengers) {
        getToolbar().setVisibility(View.GONE);
        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.ticket_toolbar);
        final TextView titleView = (TextView) findViewById(ViewIds.toolbar_title);
        subtitleView = (TextView) findViewById(ViewIds.toolbar_subtitle);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setHomeButtonEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(true);
                titleView.setText(Html.fromHtml(title));
            }
            if (getToolbarIconResource() > 0) {
                toolbar.setNavigationIcon(getToolbarIconResource());
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                toolbar.setTitleTextAppearance(this, R.style.text_bold);
                toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                subtitleView.setText(buildSubtitle(date, passengers));
            }
        }
    }

    /**
     * Sorts the full row list by time and shows it, replacing any filtered view in the adapter.
     */
    public final void sortByDate() {
        Collections.sort(scheduleList, (leftObj, rightObj) -> compareByTime(leftObj, rightObj)); // sort on item ascending order
        adapter.updateList(scheduleList);
    }

    /**
     * Sorts the full row list by price and shows it, also replacing any filtered view.
     */
    public final void sortByPrice() {
        Collections.sort(scheduleList, (leftObj, rightObj) -> compareByPrice(leftObj, rightObj)); // sort on item ascending order
        adapter.updateList(scheduleList);
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {

    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {

    }

    /**
     * Filter choices made in the filter dialog and kept on the activity so the dialog can show
     * them again.
     */
    public static class FilterData implements Serializable {

        public ArrayList<String> maskapai;
        public double minPrice = 0;
        public double maxPrice = 0;
        public boolean transitFilter;
        public boolean nonTransitFilter;
        public String transitFlag = "";
        public boolean[] transitFlags;

        public ArrayList<Pair<String, Pair<String, String>>> departurePairs;
        public ArrayList<Pair<String, Pair<String, String>>> arrivalPairs;

        public double getFilterHargaMax() {
            return maxPrice;
        }

        public void setFilterHargaMax(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public double getFilterHargaMin() {
            return minPrice;
        }

        public void setFilterHargaMin(double minPrice) {
            this.minPrice = minPrice;
        }

        public ArrayList<String> getFilterMaskapai() {
            return maskapai;
        }

        public void setFilterMaskapai(ArrayList<String> listMaskapai) {
            this.maskapai = listMaskapai;
        }

        /**
         * The list, joined by Strings.splitBy with the ":" separator, is wrapped in colons so only
         * a whole entry matches: with entries GA and JT, "G" does not match but "JT" does. A null
         * value is compared as the empty string.
         */
        public boolean isContainMaskapai(Serializable s) {
            String str = s == null ? "" : s.toString();
            return (":" + Strings.splitBy(":", getFilterMaskapai()) + ":").contains(":" + str + ":");
        }

        /**
         * Transit choices as flags; only toString reads them here, while applyFilter uses
         * transitFilter and nonTransitFilter.
         */
        public boolean[] getFilterTransit() {
            return transitFlags;
        }

        public void setFilterTransit(boolean[] filterTransit) {
            this.transitFlags = filterTransit;
        }

        @NotNull
        @Override
        public String toString() {
            return "Maskapai: " + maskapai
                    + "\nHarga Min: " + minPrice
                    + "\nHarga Max: " + maxPrice
                    + "\nTransit: " + Arrays.toString(transitFlags);
        }

        /**
         * Each entry pairs a label with an hour range whose two strings are read as integers by
         * applyFilter.
         */
        public ArrayList<Pair<String, Pair<String, String>>> getSelectedDeparturePair() {
            return departurePairs;
        }

        public void setSelectedDeparturePair(ArrayList<Pair<String, Pair<String, String>>> departurePairs) {
            this.departurePairs = departurePairs;
        }

        public ArrayList<Pair<String, Pair<String, String>>> getSelectedArrivalPair() {
            return arrivalPairs;
        }

        public void setSelectedArrivalPair(ArrayList<Pair<String, Pair<String, String>>> arrivalPairs) {
            this.arrivalPairs = arrivalPairs;
        }

        public boolean isTransitFilter() {
            return transitFilter;
        }

        public void setTransitFilter(boolean transitFilter) {
            this.transitFilter = transitFilter;
        }

        public boolean isNonTransitFilter() {
            return nonTransitFilter;
        }

        public void setNonTransitFilter(boolean nonTransitFilter) {
            this.nonTransitFilter = nonTransitFilter;
        }

        /**
         * Stored and returned only; no code here reads it.
         */
        public String getTransitFlag() {
            return transitFlag;
        }

        public void setTransitFlag(String intValue) {
            this.transitFlag = intValue;
        }
    }
}
