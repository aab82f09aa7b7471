/*
 * Shows the train schedules for one route and travel date and lets the user change the date,
 * filter, sort and pick a schedule. The route, date and passenger counts come from intent extras,
 * held in a KeretaMessage whose additional-data fields (10, 11, 12, 18–20) are read and rewritten
 * as the user changes the date. onCreate runs initUI and then loadSchedules. Each load's response
 * is flattened into TrainScheduleEntity rows in scheduleList, which is the master list. The same
 * load collects the distinct train and class names and the lowest and highest price, and the
 * filter bottom sheet builds its choices from these. Filtering and sorting always start again from
 * scheduleList and push the result into scheduleAdapter. Tapping an available row runs a server
 * availability check before KeretaFormActivity is opened.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.CalendarAdapterMultiMonth;
import com.bm.sc.bebasbayar.adapter.KeretaKelasAdapter;
import com.bm.sc.bebasbayar.adapter.TimesAdapterNew;
import com.bm.sc.bebasbayar.adapter.entity.TrainScheduleEntity;
import com.bm.sc.bebasbayar.adapter.list.KeretaGroupNamaAdapter;
import com.bm.sc.bebasbayar.adapter.list.TrainScheduleAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.account.CalendarFragment3;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainScheduleFilterFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class KeretaScheduleActivity extends BaseActivity
        implements DatePickerDialog.OnDateSetListener,
        AdapterInvoker<TrainScheduleEntity>,
        BaseDialogFragment.OnDialogClosingListener,
        CalendarAdapterMultiMonth.CalendarMultiMonthAdapterCallback, RangeBar.OnRangeBarChangeListener {

    /**
     * Extras key for the boolean read in onCreate; when true, loadSchedules skips the cashback
     * lookup.
     */
    public static final String IS_RAILINK = "is:railink";
    /**
     * Every row kept from the last load that departs more than three hours from now. Filters and
     * sorts read from it and never remove from it; only afterProcess clears and refills it.
     */
    public final ArrayList scheduleList = new ArrayList();
    /**
     * Distinct train names from the last load, in first-seen order, used to build the train-name
     * choices in the filter sheet.
     */
    public final ArrayList trainNames = new ArrayList();
    /**
     * Distinct class display names, made by TrainScheduleEntity.getClassName, from the last load,
     * used to build the class choices in the filter sheet.
     */
    public final ArrayList classNames = new ArrayList();
    /**
     * The range bar and the price text tags work in thousands, so prices are divided by this on
     * the way in and multiplied on the way out; for example 150000 becomes 150 and back again.
     */
    public final double priceUnit = 1000D;
    public final CalendarFragment3 calendarFragment = new CalendarFragment3();
    public String TITLE_TAG = "title:tag";

    /**
     * Default order, used after each load and each filter. When both rows have seats left, the
     * result is harga1 - harga2 whichever row has more seats, so cheaper rows come first.
     * Otherwise the result is sisa2 - sisa1. For seat counts 0 and 5 that gives 5, so the row with
     * no seats goes after the one with seats.
     */
    public final Comparator seatComparator =
            (Comparator<TrainScheduleEntity>) (b1, b2) -> {
                int sisa1 = b1.getSisa_kursi();
                int sisa2 = b2.getSisa_kursi();
                int harga1 = b1.getPrice();
                int harga2 = b2.getPrice();
                if (sisa1 > 0 && sisa2 > 0) {
                    return (sisa1 > sisa2) ?
                            harga1 - harga2 :
                            harga1 - harga2;
                } else {
                    return sisa2 - sisa1;
                }
            };
    /**
     * Same seat rule as seatComparator, but rows that both have seats are ordered by departure
     * time. The colon is removed and the rest is read as an integer, so "08:30" becomes 830 and
     * "14:05" becomes 1405, and ascending numbers match clock order.
     */
    public final Comparator departureComparator =
            (Comparator<TrainScheduleEntity>) (b1, b2) -> {
                int sisa1 = b1.getSisa_kursi();
                int sisa2 = b2.getSisa_kursi();
                int time1 = Integer.parseInt(b1.getDeparture_time().replace(":", ""));
                int time2 = Integer.parseInt(b2.getDeparture_time().replace(":", ""));
                if (sisa1 > 0 && sisa2 > 0) {
                    return (sisa1 > sisa2) ?
                            time1 - time2 :
                            time1 - time2;
                } else {
                    return sisa2 - sisa1;
                }
            };
    /**
     * Same seat rule as seatComparator, but rows that both have seats are ordered by travel
     * length.
     */
    public final Comparator durationComparator =
            (Comparator<TrainScheduleEntity>) (b1, b2) -> {

                int sisa1 = b1.getSisa_kursi();
                int sisa2 = b2.getSisa_kursi();

                String duration1 = TicketingHelper.getDuration(b1.getDeparture_time(), b1.getArrival_time());
                // Spaces and the letters j and m are removed so that only digits are left to parse
                // as one integer. If any other character remains, Integer.parseInt throws
                // NumberFormatException inside the sort.
                String duration1new = duration1.replace(" ", "").replace("j", "").replace("m", "");
                int finalduration1 = Integer.parseInt(duration1new);
                String duration2 = TicketingHelper.getDuration(b2.getDeparture_time(), b2.getArrival_time());
                String duration2new = duration2.replace(" ", "").replace("j", "").replace("m", "");
                int finalduration2 = Integer.parseInt(duration2new);

                // Here too both branches of the ternary give the same difference, so rows with
                // seats are ordered only by the parsed duration number.
                if (sisa1 > 0 && sisa2 > 0) {
                    return (sisa1 > sisa2) ?
                            (finalduration1 - finalduration2) :
                            (finalduration1 - finalduration2);
                } else {
                    return sisa2 - sisa1;
                }
            };
    /**
     * Range-bar bounds in thousands, set in showFilterDialog. They also serve as fallbacks when a
     * price tag cannot be parsed in onFilterSearch and onRangeChangeListener.
     */
    public double minPrice;
    public double maxPrice;
    public DialogPlus sortDialog;
    public DialogPlus filterDialog;
    public DialogPlus dateDialog;
    public Bundle extras;
    public KeretaMessage keretaMessage;
    public SwipeRefreshLayout refreshLayout;
    public TrainScheduleAdapter scheduleAdapter;
    public TextView priceMinText;
    public TextView priceMaxText;
    public HashMap stationMap;
    public boolean isRailink;
    public int paxNum;
    /**
     * Running minimum and maximum of the sub-class prices seen in the last load, in full currency
     * units. Only prices of at least 2 update them, and preProcess resets them to these starting
     * values before each request. They are passed to the filter setup as the price range.
     */
    public double lowestPrice = Double.MAX_VALUE;
    public double highestPrice = 2D;
    public ArrayList cashbackList;
    public FilterData filterData;
    /**
     * Casts the closing data to Calendar, so it throws ClassCastException for anything else. It
     * then writes that date into the message and reloads the schedules for it.
     */
    public final BaseDialogFragment.OnDialogClosingListener dialogClosingListener = new BaseDialogFragment.OnDialogClosingListener() {
        @Override
        public void onDialogClosing(BaseDialogFragment dialog, Object data) {
            applyCalendar((Calendar) data);
            loadSchedules();
        }

        @Override
        public void onDialogClosed(BaseDialogFragment dialog) {

        }
    };
    public KeretaKelasAdapter kelasAdapter;
    public KeretaGroupNamaAdapter namaAdapter;
    public TimesAdapterNew timesAdapter;
    public Calendar selectedDate;
    public Boolean dialogFlag = true;

    /**
     * Must run after onCreate has set keretaMessage, stationMap and extras, because the date comes
     * from message field 12 (yyyyMMdd) and applyCalendar reads extras. The title is built from the
     * station names mapped from codes in fields 10 and 11, with "-" when a code is not in
     * stationMap.
     */
    private void initUI() {
        Calendar calendar = Calendar.getInstance();
        Date date = DateTime.parse(keretaMessage.getValueFromAdditional_data(12), "yyyyMMdd");
        calendar.setTime(date);

        // apply calendar
        applyCalendar(calendar);

        // set title
        String from = Var.toString(stationMap.get(keretaMessage.getValueFromAdditional_data(10)), "-");
        String to = Var.toString(stationMap.get(keretaMessage.getValueFromAdditional_data(11)), "-");
        setTitle(from + " - " + to);

        // Recycler View Schedule
        RecyclerView recyclerView = findViewById(R.id.train_schedule_container);
        // The list sits in a nested scroll container, so the RecyclerView's own nested scrolling
        // is turned off and scrolling is handed to the parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        scheduleAdapter = new TrainScheduleAdapter(this);
        scheduleAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));

        recyclerView.setAdapter(scheduleAdapter);

        // Swipe Refresh Layout
        refreshLayout = findViewById(R.id.train_schedule_swipe_refresh);
        // Pulling to refresh goes through onSwipeRefresh, which disables the layout until the
        // reload finishes.
        refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * Updates the toolbar subtitle and stores the date back into message field 12, so the next
     * loadSchedules requests this day. Every date change (the calendar picker, onDateSet, the
     * multi-month calendar) goes through here before reloading.
     */
    private void applyCalendar(Calendar calendar) {
        int numberOfPax = 0;

        // Passenger counts are summed from fields 18, 19 and 20, and a missing or non-numeric
        // field counts as 0.
        numberOfPax += Var.toInt(keretaMessage.getValueFromAdditional_data(18), 0);
        numberOfPax += Var.toInt(keretaMessage.getValueFromAdditional_data(19), 0);
        numberOfPax += Var.toInt(keretaMessage.getValueFromAdditional_data(20), 0);

        getToolbar().setSubtitle(DateTime.format(calendar.getTime(), "EEEE, dd MMMM yyyy") + ", " + numberOfPax + " penumpang");
        // This call replaces the subtitle set on the line above, so the visible subtitle is the
        // short date plus the adult count from extras key "18" and the infant count from key "20".
        getToolbar().setSubtitle(DateTime.format(calendar.getTime(), "d MMM yyyy") + " | " + extras.getInt(String.valueOf(18)) + " Dewasa, " + extras.getInt(String.valueOf(20)) + " Bayi");
        getToolbar().setSubtitleTextColor(getResources().getColor(R.color.black_));
        // Writing the date here keeps the outgoing request and the subtitle on the same day;
        // loadSchedules copies keretaMessage, including this field.
        keretaMessage.setAdditional_dataValue(12, DateTime.format(calendar.getTime(), "yyyyMMdd"));
    }

    /**
     * Sends a copy of keretaMessage as an encrypted, credentialed JSON POST without the progress
     * dialog, because the adapter's loading state shows progress instead. The callbacks rebuild
     * scheduleList, trainNames, classNames and the price bounds from the response. Every date
     * change and refresh calls this.
     */
    public final void loadSchedules() {
        KeretaMessage keretaMessageUtil = new KeretaMessage(keretaMessage);

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_show_progress(false);

        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // The price bounds are reset before the response arrives, so a failed or empty
                // load leaves them at their starting values instead of showing the previous date's
                // prices.
                lowestPrice = Double.MAX_VALUE;
                highestPrice = 2D;
                scheduleAdapter.setLoadingState(true);
                // The date, filter and sort controls lose their listeners and the bar is hidden
                // during the request. This keeps them from acting on lists that afterProcess is
                // about to clear and refill.
                findViewById(R.id.train_control_date).setOnClickListener(null);
                findViewById(R.id.train_control_filter).setOnClickListener(null);
                findViewById(R.id.train_control_urutkan).setOnClickListener(null);
                findViewById(R.id.train_control).setVisibility(View.GONE);
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // Turns pull-to-refresh back on after onSwipeRefresh turned it off. It is
                // re-enabled whether the response succeeded or not.
                refreshLayout.setEnabled(true);

                // Clearing all three lists first means an error response or unparsable data ends
                // with an empty screen, not stale rows from the previous date.
                scheduleList.clear();
                trainNames.clear();
                classNames.clear();

                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                // Formatting and then parsing with a minute pattern drops the seconds, so the
                // three-hour check compares whole minutes.
                Date date = DateTime.parse(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                calendar.setTime(date);

                String currentTime = Var.toString(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm"), "");

                KeretaMessage response = new KeretaMessage(baseMessage);
                if (response.isOK()) {
                    String arrayTrains = response.getValueFromAdditional_data(14);
                    String arrayDate = response.getValueFromAdditional_data(12);

                    ArrayList arrayList;
                    try {
                        // Response field 14 holds a JSON array of trains. If it cannot be parsed,
                        // an empty list is used, so no rows are added and no error is shown.
                        arrayList = Mapper.jsonToList(new JSONArray(arrayTrains));
                    } catch (JSONException e) {
                        arrayList = new ArrayList();
                    }

                    for (Object object : arrayList) {
                        if (object instanceof ArrayList) {

                            // Only entries with more than six elements, where element 6 is itself
                            // a list, are used. Elements 0–5 describe the train (code, name,
                            // departure date, arrival date, departure time, arrival time) and
                            // element 6 holds its sub classes. Anything else is skipped without
                            // notice.
                            if (((ArrayList) object).size() > 6) {

                                if (((ArrayList) object).get(6) instanceof ArrayList) {
                                    // master train shared by each sub class
                                    ArrayList master = (ArrayList) object;
                                    List gerbong = master.subList(0, 6);

                                    // sub class
                                    ArrayList slaves = (ArrayList) master.get(6);
                                    // Each sub class becomes its own row. The row copies the
                                    // shared train fields and adds its own subclass, seats left,
                                    // class, price and child and infant prices (elements 0–5).
                                    for (Object slave : slaves) {
                                        ArrayList entity = (ArrayList) slave;

                                        double price = Var.toDouble(entity.get(3), 0);

                                        TrainScheduleEntity trainScheduleEntity = new TrainScheduleEntity();
                                        trainScheduleEntity.setKode_gerbong(Var.toString(gerbong.get(0), "XXX"));
                                        trainScheduleEntity.setNama_gerbong(Var.toString(gerbong.get(1), ""));
                                        String strTime = Var.toString(gerbong.get(2), "");
                                        trainScheduleEntity.setDeparture_date(strTime);
                                        // If the arrival date is missing, the departure date is
                                        // used, so the row has an arrival date on the same day.
                                        trainScheduleEntity.setArrival_date(Var.toString(gerbong.get(3), strTime));
                                        trainScheduleEntity.setDeparture_time(Var.toString(gerbong.get(4), "0000"));
                                        trainScheduleEntity.setArrival_time(Var.toString(gerbong.get(5), "0000"));

                                        trainScheduleEntity.setSubkelas((String) entity.get(0));
                                        trainScheduleEntity.setSisa_kursi(Var.toInt(entity.get(1), 0));
                                        trainScheduleEntity.setKelas((String) entity.get(2));
                                        // The price is parsed as a double with 0 as the fallback
                                        // and then cast to int, which drops any fractional part.
                                        // The double value is still used for the price bounds
                                        // below.
                                        trainScheduleEntity.setPrice((int) price);
                                        trainScheduleEntity.setPrice_child((String) entity.get(4));
                                        trainScheduleEntity.setPrice_infant((String) entity.get(5));

                                        // set station
                                        trainScheduleEntity.setDeparture_station(response.getValueFromAdditional_data(10));
                                        trainScheduleEntity.setArrival_station(response.getValueFromAdditional_data(11));

                                        // The response date in field 12 is split as yyyyMMdd:
                                        // characters 0–4 give the year, 4–6 the month and the rest
                                        // the day. A null or shorter string throws here.
                                        trainScheduleEntity.setYear(Var.toInt(arrayDate.substring(0, 4), 0));
                                        trainScheduleEntity.setMonth(Var.toInt(arrayDate.substring(4, 6), 0));
                                        trainScheduleEntity.setDay(Var.toInt(arrayDate.substring(6), 0));

                                        trainScheduleEntity.setPax_num(paxNum);

                                        // Pengecekan waktu pemesanan 3 jam
                                        String departureDateTimeString = trainScheduleEntity.getDeparture_date() + trainScheduleEntity.getDeparture_time();

                                        Calendar departureCalendar = Calendar.getInstance(Locale.getDefault());
                                        Date departureDate = DateTime.parse(departureDateTimeString, "yyyyMMddHHmm");
                                        departureCalendar.setTime(departureDate);

                                        // departure
                                        departureCalendar.add(Calendar.HOUR_OF_DAY, -3);

                                        String minCheckOutCalendar = Var.toString(DateTime.format(departureCalendar.getTime(), "yyyy-MM-dd HH:mm"), "");
                                        String paxNumStr = Var.toString(paxNum, "");

                                        // A row is kept only if now is strictly before departure
                                        // minus three hours. For a 10:00 departure, a check at
                                        // 06:59 keeps the row, but one at 07:00 drops it.
                                        if (calendar.before(departureCalendar)) {
                                            scheduleList.add(trainScheduleEntity);
                                        }

                                        // The bounds are updated from every sub class, including
                                        // rows dropped by the three-hour rule above. Prices below
                                        // 2, such as the 0 fallback, never count.
                                        if (lowestPrice > price && price >= 2D) {
                                            lowestPrice = price;
                                        }

                                        if (highestPrice < price && price >= 2D) {
                                            highestPrice = price;
                                        }

                                        // The linear scan keeps trainNames free of duplicates. Its
                                        // cost grows with the number of names already collected,
                                        // once per sub class.
                                        boolean isSameTrain = false;
                                        for (int j = 0; j < trainNames.size(); j++) {
                                            boolean namakereta = ((String) trainNames.get(j)).equals(Var.toString(gerbong.get(1), ""));
                                            if (namakereta) {
                                                isSameTrain = true;
                                            }
                                        }
                                        if (!isSameTrain) {
                                            trainNames.add(Var.toString(gerbong.get(1), ""));
                                        }

                                        // Class names are compared after getClassName maps the raw
                                        // class, so two raw classes with the same display name
                                        // give one filter choice.
                                        boolean isSameKelas = false;
                                        for (int j = 0; j < classNames.size(); j++) {
                                            boolean isPresent = ((String) classNames.get(j)).equals(TrainScheduleEntity.getClassName(Var.toString(entity.get(2), "")));
                                            if (isPresent) {
                                                isSameKelas = true;
                                            }
                                        }
                                        if (!isSameKelas) {
                                            classNames.add(TrainScheduleEntity.getClassName(Var.toString(entity.get(2), "")));
                                        }

                                    }
                                }
                            }
                        }
                    }


                    // Keeps the server-confirmed date under extras key "12". The same extras
                    // bundle is later passed to KeretaFormActivity.
                    extras.putString(String.valueOf(12), arrayDate);
                } else {
                    // On an error response the server's description is shown; because the lists
                    // were cleared above, the list shows no rows.
                    Affinity.info(KeretaScheduleActivity.this, false, response.getMessageDescription());
                }


                // The master list is sorted by seats and price before it reaches the adapter, so
                // the default view matches seatComparator.
                Collections.sort(scheduleList, seatComparator);

                scheduleAdapter.setMasterList(scheduleList);

                // Filter Button
                Object object = findViewById(R.id.train_control_filter);
                // The filter button works only when some rows were kept, because the filter
                // sheet's choices and price range come from this load.
                if (!scheduleList.isEmpty()) {
                    WidgetHelper.setReadonly((View) object, false, true);
                    ((View) object).setOnClickListener(KeretaScheduleActivity.this);
                } else {
                    WidgetHelper.setReadonly((View) object, true, true);
                }

                // Date Button
                findViewById(R.id.train_control_date).setOnClickListener(KeretaScheduleActivity.this);
                findViewById(R.id.train_control_urutkan).setOnClickListener(KeretaScheduleActivity.this);
                findViewById(R.id.train_control).setVisibility(View.VISIBLE);

                // Cashback is fetched only for non-railink searches. Each row's price is looked up
                // with findDiscount and the amount is written into the adapter item. Any exception
                // in this callback, such as bad JSON, a missing discount or a non-numeric value,
                // replaces cashbackList with an empty list. Items already updated before the
                // failure keep their cashback.
                if (!isRailink) {
                    TicketingHelper.getCashback(KeretaScheduleActivity.this, "TKAI", (responseCode, responseBody) -> {
                        try {
                            cashbackList = Mapper.jsonToList(new JSONArray(responseBody));
                            if (!scheduleList.isEmpty()) {
                                for (int i = 0; i < scheduleAdapter.getItemCount(); i++) {
                                    TrainScheduleEntity item = scheduleAdapter.getItem(i);
                                    String cashback = findDiscount(Var.toString(item.getPrice(), "0"));
                                    item.setCashback(Integer.parseInt(cashback));
                                    scheduleAdapter.updateItem(i, item);
                                }
                            }
                        } catch (Exception ignored) {
                            cashbackList = new ArrayList();
                        }
                    });
                }

                // set date and pax to toolbar subtitle
                String strString = DateTime.parse(Var.toString(keretaMessage.getValueFromAdditional_data(12), ""), "yyyyMMdd", "d MMM yyyy");
                getToolbar().setSubtitle(strString + " | " + extras.getInt(String.valueOf(18)) + " Dewasa, " + extras.getInt(String.valueOf(20)) + " Bayi");
                getToolbar().setSubtitleTextColor(getResources().getColor(R.color.black_));

            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });

        // The copy made at the top is what gets sent. The request carries the date written by
        // applyCalendar.
        MessageSender messageSender = new MessageSender(KeretaScheduleActivity.this, messageComposer);
        messageSender.setRequestMessage(keretaMessageUtil);
        messageSender.execute();

    }

    /**
     * Returns the "diskon" string of the first cashback entry whose inclusive range
     * min_price..max_price contains the price, or "0" when there is no list or no match. For
     * example, an entry 100000–300000 matches a price of 150000 or 300000 but not 300001. Entries
     * must hold numeric strings under both keys; requireNonNull and parseInt throw otherwise.
     */
    public final String findDiscount(String s) {
        if (cashbackList == null) {
            return "0";
        }

        int price = Integer.parseInt(s);

        // The first matching entry wins, so when ranges overlap, list order decides the discount.
        for (HashMap item : (ArrayList<HashMap>) cashbackList) {
            int minPrice = Integer.parseInt((String) Objects.requireNonNull(item.get("min_price")));
            if (minPrice <= price) {
                int maxPrice = Integer.parseInt((String) Objects.requireNonNull(item.get("max_price")));

                if (maxPrice >= price) {
                    return (String) item.get("diskon");
                }
            }
        }

        return "0";

    }

    /**
     * Builds and shows the bottom-sheet filter. Its class and train-name choices come from
     * classNames and trainNames, so the method must run after a load has filled them. The bundle
     * must hold a "range:price" double array, and requireNonNull throws otherwise. When filterData
     * is non-null, its earlier choices are restored as checked items and range pins.
     */
    public final void showFilterDialog(Bundle bundle, FilterData filterData) {
        dialogFlag = true;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.component_train_schedule_filter, null, false);
        filterDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 100, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(KeretaScheduleActivity::dismissFilterDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        filterDialog.show();

        View view = filterDialog.getHolderView();
        timesAdapter = new TimesAdapterNew(null);
        TimesAdapterNew TimeArrivalsAdapter = new TimesAdapterNew(null);

        timesAdapter.updateList(TimesAdapterNew.times());
        TimeArrivalsAdapter.updateList(TimesAdapterNew.times());

        // Departure-time chips are laid out horizontally in two rows; the class and train-name
        // choices use one row each.
        GridLayoutManager gridLayoutmanager1 = new GridLayoutManager(
                this.getApplicationContext(),
                2,
                RecyclerView.HORIZONTAL,
                false
        );

        GridLayoutManager gridLayoutmanager2 = new GridLayoutManager(
                this.getApplicationContext(),
                1,
                RecyclerView.HORIZONTAL,
                false
        );

        GridLayoutManager gridLayoutmanager3 = new GridLayoutManager(
                this.getApplicationContext(),
                1,
                RecyclerView.HORIZONTAL,
                false
        );

        RecyclerView timesRecycler = view.findViewById(R.id.ftsf_departure);
        timesRecycler.setLayoutManager(gridLayoutmanager1);
        timesRecycler.setNestedScrollingEnabled(false);
        timesRecycler.setAdapter(timesAdapter);

        kelasAdapter = new KeretaKelasAdapter(null);
        kelasAdapter.updateList(KeretaKelasAdapter.kelas(classNames));
        RecyclerView kelasRecycler = view.findViewById(R.id.RecylceViewKelasKerata);
        kelasRecycler.setLayoutManager(gridLayoutmanager2);
        kelasRecycler.setNestedScrollingEnabled(false);
        kelasRecycler.setAdapter(kelasAdapter);

        RecyclerView namaKeretaRecycler = view.findViewById(R.id.RecycleViewNamaKereta);
        namaAdapter = new KeretaGroupNamaAdapter(null);
        namaAdapter.updateList(KeretaGroupNamaAdapter.groupNamaKereta(trainNames));
        namaKeretaRecycler.setLayoutManager(gridLayoutmanager3);
        namaKeretaRecycler.setNestedScrollingEnabled(false);
        namaKeretaRecycler.setAdapter(namaAdapter);

        if (filterData != null) {

            // A time slot is checked only if it lies fully inside the saved hour range. For a
            // range [6, 12], a 6–9 slot is checked but a 12–15 slot is not.
            if (filterData.getJam_berangkat() != null) {
                int minJam = filterData.getJam_berangkat()[0];
                int maxJam = filterData.getJam_berangkat()[1];
                for (TimesAdapterNew.TimeEntity timeEntity : timesAdapter.getCollection()) {
                    timeEntity.setChecked(timeEntity.getTimeStart() >= minJam && timeEntity.getTimeEnd() <= maxJam);
                }
                timesAdapter.notifyDataSetChanged();
            }

            // Each class choice whose label equals any saved class name is checked. Choices not in
            // the saved list keep the state the adapter gave them.
            if (filterData.getKelas() != null) {
                for (int j = 0; j < kelasAdapter.getCollection().size(); j++) {
                    for (int i = 0; i < filterData.getKelas().length; i++) {
                        boolean isPresent = (kelasAdapter.getCollection().get(j).getLabel().equals(filterData.getKelas()[i]));
                        if (isPresent) {
                            kelasAdapter.getCollection().get(j).setChecked(true);

                        }
                        kelasAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Train names are restored the same way as classes, by exact label match against the
            // saved names.
            if (filterData.getNamaKereta() != null) {
                for (int j = 0; j < namaAdapter.getCollection().size(); j++) {
                    for (int i = 0; i < filterData.getNamaKereta().length; i++) {
                        boolean isPresent = (namaAdapter.getCollection().get(j).getLabel().equals(filterData.getNamaKereta()[i]));
                        if (isPresent) {
                            namaAdapter.getCollection().get(j).setChecked(true);

                        }
                        namaAdapter.notifyDataSetChanged();
                    }
                }
            }

        }

        // price range
        double[] rangePrice = Objects.requireNonNull(bundle.getDoubleArray("range:price"));
        // The bounds are converted to thousands for the range bar, with 0D passed as the fallback
        // for each index. For a range {150000, 450000}: start 150, end 450, tick interval (450 -
        // 150) / 20 = 15.
        minPrice = Var.getIgnoreBound(rangePrice, 0, 0D) / priceUnit;
        maxPrice = Var.getIgnoreBound(rangePrice, 1, 0D) / priceUnit;

        priceMinText = view.findViewById(R.id.ftsf_price_min);
        priceMaxText = view.findViewById(R.id.ftsf_price_max);

        RangeBar pricePanel = view.findViewById(R.id.ftsf_price);
        try {
            pricePanel.setTickEnd((float) maxPrice);
            pricePanel.setTickStart((float) minPrice);
            pricePanel.setTickInterval((float)  ( (maxPrice - minPrice) / 20d ));
            pricePanel.setOnRangeBarChangeListener(this);

        } catch (Exception exception) {
            // If the range bar rejects the bounds, the price panel is hidden and the bounds are
            // widened so that price does not narrow the results.
            minPrice = 0D;
            maxPrice = Double.MAX_VALUE / priceUnit;
            view.findViewById(R.id.ftsf_price_filter_panel).setVisibility(View.GONE);
        }

        // A saved filter stores prices in full units. They are divided by 1000 to place the pins,
        // while the labels show the full amounts.
        if (filterData != null) {
            double minfilterprice = filterData.getFilter_harga()[0] / 1000;
            double maxfilterprice = filterData.getFilter_harga()[1] / 1000;

            // The tags are written before the pins are set. If setting the pins fails,
            // onFilterSearch still reads these saved prices from the tags.
            WidgetHelper.setProductIdTag(priceMinText, String.valueOf(minfilterprice), Locales.money(filterData.getFilter_harga()[0]));
            WidgetHelper.setProductIdTag(priceMaxText, String.valueOf(maxfilterprice), Locales.money(filterData.getFilter_harga()[1]));

            try {
                pricePanel.setRangePinsByValue((float) minfilterprice, (float) maxfilterprice);

            } catch (Exception exception) {
                // Unlike the catch above, this failure sets both bounds to 0 and also hides the
                // price panel.
                minPrice = 0D;
                maxPrice = 0D;
                view.findViewById(R.id.ftsf_price_filter_panel).setVisibility(View.GONE);
            }
        } else {
            // With no saved filter, the tags hold the thousand-unit bounds and the labels show the
            // full amounts from the bundle.
            WidgetHelper.setProductIdTag(priceMinText, String.valueOf(minPrice), Locales.money(rangePrice[0]));
            WidgetHelper.setProductIdTag(priceMaxText, String.valueOf(maxPrice), Locales.money(rangePrice[1]));
        }

        ((ImageView) view.findViewById(R.id.fo_recycler_clear)).setOnClickListener(this::onFilterClear);
        ((Button) view.findViewById(R.id.btn_search)).setOnClickListener(this::onFilterSearch);
    }

    public static void dismissFilterDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    @Override
    public void onClick(View view) {
        // The date button opens the vertical calendar; the chosen day comes back through
        // onCalendarPicked.
        if (view.getId() == R.id.train_control_date) {
            VerticalCalendarFragment verticalCalendarFragment = VerticalCalendarFragment.newInstance();
            verticalCalendarFragment.setOnDialogClosingListener(this::onCalendarPicked);
            verticalCalendarFragment.show(getSupportFragmentManager(), "date_option");
        } else if (view.getId() == R.id.train_control_filter) {

            // The fragment is only used to build the argument bundle (title, price range, saved
            // filter) and is registered with this activity as its closing listener. The sheet
            // shown to the user is this activity's own, from showFilterDialog.
            TrainScheduleFilterFragment trainScheduleFilterFragment = new TrainScheduleFilterFragment();
            Bundle args = trainScheduleFilterFragment.setupDefaultBundle("Filter Kereta", new double[]{lowestPrice, highestPrice}, filterData);

            trainScheduleFilterFragment.setArguments(args);
            trainScheduleFilterFragment.setOnDialogClosingListener(this);

            showFilterDialog(trainScheduleFilterFragment.getArguments(), filterData);

        } else if (view.getId() == R.id.train_control_urutkan) {

            showSortDialog();

        } else {
            super.onClick(view);
        }
    }

    /**
     * Builds the sort bottom sheet with three choices: lowest price, earliest departure and
     * fastest. The label and box listeners make sure at most one box is checked. The button
     * applies the checked comparator, and if nothing is checked the list is left as it is.
     */
    public final void showSortDialog() {
        dialogFlag = true;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.component_train_schedule_urutkan, null, false);
        sortDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(KeretaScheduleActivity::dismissSortDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        sortDialog.show();

        View view = sortDialog.getHolderView();
        // Dialog Urutan
        ((ImageView) view.findViewById(R.id.fo_recycler_clear)).setOnClickListener(this::onSortCancelClick);

        View button = view.findViewById(R.id.btn_search);
        CheckBox hargaTerendahBox = view.findViewById(R.id.checkBoxHargaTerendah);
        CheckBox terawalBox = view.findViewById(R.id.checkBoxKeberangkatan);
        CheckBox tercepatBox = view.findViewById(R.id.checkBoxTercepat);

        TextView hargaTerendah = view.findViewById(R.id.textViewHargaTerendah);
        TextView terawal = view.findViewById(R.id.TextViewTerawal);
        TextView tercepat = view.findViewById(R.id.TextViewTercepat);

        // The master list is sorted and set first. If a filter is active it is applied again,
        // which sorts by seatComparator, and then the filtered rows are re-sorted with the chosen
        // comparator. This way the chosen order holds both with and without a filter.
        button.setOnClickListener((View viewDialog) -> {
            if (hargaTerendahBox.isChecked()) {
                Collections.sort(scheduleList, seatComparator);
                scheduleAdapter.setMasterList(scheduleList);
            } else if (terawalBox.isChecked()) {
                Collections.sort(scheduleList, departureComparator);
                scheduleAdapter.setMasterList(scheduleList);
            } else if (tercepatBox.isChecked()) {
                Collections.sort(scheduleList, durationComparator);
                scheduleAdapter.setMasterList(scheduleList);
            }
            if (filterData != null) {
                Comparator comparator = hargaTerendahBox.isChecked() ? seatComparator
                        : terawalBox.isChecked() ? departureComparator
                        : tercepatBox.isChecked() ? durationComparator : null;
                if (comparator != null) {
                    onDialogClosingBottomSheetFilter(filterData);
                    ArrayList list = new ArrayList();
                    // The rows now shown, which are the filter output, are copied into a new list
                    // so they can be sorted and then put back after clearing the adapter.
                    for (int i = 0; i < scheduleAdapter.getOrganicItemCount(); i++) {
                        list.add(scheduleAdapter.getItem(i));
                    }
                    Collections.sort(list, comparator);
                    scheduleAdapter.clear();
                    scheduleAdapter.updateList(list);
                }
            }
            sortDialog.dismiss();
        });
        // Tapping a label toggles its box and clears the other two, so the three act like radio
        // buttons that can also all be off.
        hargaTerendah.setOnClickListener(view1 -> {
            hargaTerendahBox.setChecked(!hargaTerendahBox.isChecked());
            terawalBox.setChecked(false);
            tercepatBox.setChecked(false);
        });
        terawal.setOnClickListener(view1 -> {
            terawalBox.setChecked(!terawalBox.isChecked());
            hargaTerendahBox.setChecked(false);
            tercepatBox.setChecked(false);
        });
        tercepat.setOnClickListener(view1 -> {
            tercepatBox.setChecked(!tercepatBox.isChecked());
            hargaTerendahBox.setChecked(false);
            terawalBox.setChecked(false);
        });
        // A box tap has already toggled the box itself, so these listeners only clear the other
        // two boxes.
        hargaTerendahBox.setOnClickListener(view1 -> {
            terawalBox.setChecked(false);
            tercepatBox.setChecked(false);
        });
        terawalBox.setOnClickListener(view1 -> {
            hargaTerendahBox.setChecked(false);
            tercepatBox.setChecked(false);
        });
        tercepatBox.setOnClickListener(view1 -> {
            hargaTerendahBox.setChecked(false);
            terawalBox.setChecked(false);
        });
    }

    public static void dismissSortDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    /**
     * Without extras, an info dialog is shown and the activity finishes when it is dismissed. With
     * extras, keretaMessage, stationMap, isRailink and paxNum must be set before initUI and
     * loadSchedules, because both read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getIntent().getExtras();
        extras = arg;
        if (extras != null) {
            keretaMessage = TicketingHelper.getKeretaMessageFromBundle(this, extras);
            stationMap = MessageParser.parseKeretaRoute(dataSession.retrieve("prop:temp:station"));
            isRailink = extras.getBoolean(IS_RAILINK, false);
            // The passenger count copied into every row comes from extras key "85" and is 0 when
            // that key is absent.
            paxNum = extras.getInt(String.valueOf(85));
            initUI();
            loadSchedules();
        } else {
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_empty_data), this::onInfoDismissed);
        }
    }

    private void onInfoDismissed(int code, Boolean val) {
        finish();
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
    public int getLayoutResource() {
        return R.layout.activity_kereta_schedule;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The calendar starts from now, so the time of day stays the current one. Only the date
        // fields are replaced, and later only the yyyyMMdd form is used.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear);

        // set date to keretaMessage
        keretaMessage.setAdditional_dataValue(12, DateTime.format(calendar.getTime(), "yyyyMMdd"));
        // The intent extra under key "12" is kept in step with the message field.
        getIntent().putExtra(String.valueOf(12), DateTime.format(calendar.getTime(), "yyyyMMdd"));

        // apply calendar
        applyCalendar(calendar);

        // call schedules
        loadSchedules();
    }

    @Override
    public Activity getInvokerActivity() {
        return KeretaScheduleActivity.this;
    }

    /**
     * Only rows marked available go to the server; others get a not-available message. The request
     * copies keretaMessage, adds the app token and the product code "NKAIAVB", and fills in this
     * row's train, class, times and prices. The form opens only if the server confirms the choice.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, TrainScheduleEntity item, int position) {
        if (item.is_available()) {
            KeretaMessage keretaMessageUtil = new KeretaMessage(keretaMessage);
            keretaMessageUtil.setToken(appSession.retrieve("prop:app:token"));
            keretaMessageUtil.setProcessingProductCode("NKAIAVB");
            keretaMessageUtil.setAdditional_dataValue(15, item.getKode_gerbong());
            keretaMessageUtil.setAdditional_dataValue(87, item.getNama_gerbong());
            keretaMessageUtil.setAdditional_dataValue(16, item.getKelas());
            keretaMessageUtil.setAdditional_dataValue(17, item.getSubkelas());
            keretaMessageUtil.setAdditional_dataValue(13, item.getArrival_date());
            keretaMessageUtil.setAdditional_dataValue(91, item.getArrival_time());
            keretaMessageUtil.setAdditional_dataValue(89, item.getDeparture_time());
            keretaMessageUtil.setAdditional_dataValue(93, String.valueOf(item.getPrice()));
            keretaMessageUtil.setAdditional_dataValue(94, item.getPrice_child());
            keretaMessageUtil.setAdditional_dataValue(95, item.getPrice_infant());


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

                    KeretaMessage response = new KeretaMessage(baseMessage);

                    if (response.isOK()) {
                        // This is the same Bundle object as extras, so the chosen entity under key
                        // "14" stays in the activity's extras after the launch.
                        Bundle bundle = extras;
                        bundle.putParcelable(String.valueOf(14), item);
                        Affinity.launch(KeretaScheduleActivity.this, KeretaFormActivity.class, bundle);
                    } else {

                        Affinity.info(KeretaScheduleActivity.this, false, response.getMessageDescription());

                        // After a rejection the row is marked unavailable and redrawn, so later
                        // taps show the local not-available message without another request.
                        item.setIs_available(false);
                        scheduleAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void backgroundProcess(long l, long l1, boolean b) {

                }
            });

            MessageSender messageSender = new MessageSender(KeretaScheduleActivity.this, messageComposer);
            messageSender.setRequestMessage(keretaMessageUtil);
            messageSender.execute();
        } else {
            Affinity.info(this, false, getString(R.string.train_err_schedule_na));
        }

    }

    /**
     * Handles closing of TrainScheduleFilterFragment. It filters scheduleList by departure window,
     * arrival window and price, then sorts the result with seatComparator. Any other data restores
     * the full list. getFilter_harga must return a two-element array, because the price check
     * reads it for every row.
     */
    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object data) {

        if (dialog instanceof TrainScheduleFilterFragment) {
            scheduleAdapter.clear();
            if (data instanceof TrainScheduleFilterFragment.FilterData) {

                TrainScheduleFilterFragment.FilterData filterData = (TrainScheduleFilterFragment.FilterData) data;
                ArrayList list = new ArrayList();

                for (TrainScheduleEntity entity : (ArrayList<TrainScheduleEntity>) scheduleList) {

                    // filtering
                    boolean is1 = true;
                    boolean is2 = true;
                    boolean is3 = true;

                    Calendar calendar = Calendar.getInstance();

                    // filter jam berangkat
                    if (!(entity.getEstimated_time_start() == null) && !(filterData.getJam_berangkat() == null)) {
                        calendar.setTime(entity.getEstimated_time_start());
                        // Times are compared as minutes since midnight, and the filter's hour
                        // bounds are multiplied by 60. For a range [6, 12] the window is 360–720,
                        // so a 12:00 departure (720) passes and 12:30 (750) does not.
                        int time1day = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                        int time1filterMin = filterData.getJam_berangkat()[0] * 60;
                        int time1filterMax = filterData.getJam_berangkat()[1] * 60;

                        is1 = time1day >= time1filterMin && time1day <= time1filterMax;
                    }

                    // filter jam tiba
                    if (!(entity.getEstimated_time_end() == null) && !(filterData.getJam_tiba() == null)) {
                        calendar.setTime(entity.getEstimated_time_end());
                        int time2day = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                        int time2filterMin = filterData.getJam_tiba()[0] * 60;
                        int time2filterMax = filterData.getJam_tiba()[1] * 60;

                        is2 = time2day >= time2filterMin && time2day <= time2filterMax;
                    }

                    // filter harga
                    is3 = entity.getPrice() >= filterData.getFilter_harga()[0]
                            && entity.getPrice() <= filterData.getFilter_harga()[1];


                    if (is1 && is2 && is3) {
                        list.add(entity);
                    }
                }
                Collections.sort(list, seatComparator);
                scheduleAdapter.updateList(list);
            } else {
                scheduleAdapter.updateList(scheduleList);
            }
        }

    }

    /**
     * Applies the bottom-sheet filter and keeps it in filterData, so reopening the sheet and
     * sorting can reuse it. A row must match the departure window, the price range, at least one
     * selected class and at least one selected train name. A null or non-FilterData argument
     * clears filterData and shows the whole list.
     */
    public void onDialogClosingBottomSheetFilter(Object data) {
        scheduleAdapter.clear();
        if (data instanceof FilterData) {
            filterData = (FilterData) data;
            ArrayList list = new ArrayList();

            for (TrainScheduleEntity entity : (ArrayList<TrainScheduleEntity>) scheduleList) {

                // filtering
                boolean is1 = true;
                boolean is2 = true;
                boolean is3 = true;
                boolean is4 = true;

                Calendar calendar = Calendar.getInstance();

                // filter jam berangkat
                if (!(entity.getEstimated_time_start() == null) && !(filterData.getJam_berangkat() == null)) {
                    calendar.setTime(entity.getEstimated_time_start());
                    int time1day = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    int time1filterMin = filterData.getJam_berangkat()[0] * 60;
                    int time1filterMax = filterData.getJam_berangkat()[1] * 60;

                    is1 = time1day >= time1filterMin && time1day <= time1filterMax;
                }
                // filter harga
                is2 = entity.getPrice() >= filterData.getFilter_harga()[0]
                        && entity.getPrice() <= filterData.getFilter_harga()[1];

                // filter group kelas

                if (filterData.getKelas() != null) {
                    for (int i = 0; i < filterData.getKelas().length; i++) {
                        is3 = (TrainScheduleEntity.getClassName(entity.getKelas()).equals(filterData.getKelas()[i]));
                        if (is3) {
                            break;
                        }
                    }
                }

                // filter nama kereta
                if (filterData.getNamaKereta() != null) {

                    // Train names match exactly against the selected names, and an empty selection
                    // leaves is4 true, so an empty list does not exclude any rows.
                    for (int i = 0; i < filterData.getNamaKereta().length; i++) {
                        is4 = (entity.getNama_gerbong().equals(filterData.getNamaKereta()[i]));
                        if (is4) {
                            break;
                        }
                    }
                }

                if (is1 && is2 && is3 && is4) {
                    list.add(entity);
                }
            }
            // The filtered rows always come out in seatComparator order; showSortDialog re-sorts
            // them afterwards when another order is chosen.
            Collections.sort(list, seatComparator);
            scheduleAdapter.updateList(list);
        } else {
            filterData = null;
            scheduleAdapter.updateList(scheduleList);
        }

    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {
    }

    /**
     * The spinner is stopped at once, because the adapter's loading state shows progress. Refresh
     * stays disabled until afterProcess re-enables it, so repeated pulls cannot start overlapping
     * loads.
     */
    public final void onSwipeRefresh() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        loadSchedules();
    }

    /**
     * The chosen day is written into the message by applyCalendar before the reload, so
     * loadSchedules requests it.
     */
    public final void onCalendarPicked(Calendar calendar) {
        selectedDate = calendar;
        applyCalendar(calendar);
        loadSchedules();
    }

    public final void onFilterSearch(View view) {
        // The tags hold thousand-unit values, so they are multiplied back. Flooring the minimum
        // and ceiling the maximum keeps boundary prices inside the range; for example a tag of
        // 150.4 gives 150400 and 449.6 gives 449600. If a tag cannot be parsed, the current
        // range-bar bound is used instead.
        double minPrice2 = Math.floor(Var.toDouble(WidgetHelper.getProductIdTag(priceMinText), minPrice) * priceUnit);
        double maxPrice2 = Math.ceil(Var.toDouble(WidgetHelper.getProductIdTag(priceMaxText), maxPrice) * priceUnit);

        FilterData filterData = new FilterData();

        // A departure window is set only when the times adapter reports both a minimum and a
        // maximum index; -1 on either side leaves it null, so the time check is skipped.
        int minIndex = timesAdapter.getMin();
        int maxIndex = timesAdapter.getMax();
        if (minIndex > -1 && maxIndex > -1) {
            filterData.setJam_berangkat(new int[]{minIndex, maxIndex});
        }

        String[] checkListKelas = kelasAdapter.getCheckListKelas();
        if (checkListKelas != null) {
            filterData.setKelas(checkListKelas);
        }

        String[] checkListNamaKereta = namaAdapter.getCheckListNamaKereta();
        if (checkListNamaKereta != null) {
            filterData.setNamaKereta(checkListNamaKereta);
        }

        // The price range is always set, which the price check in onDialogClosingBottomSheetFilter
        // relies on.
        filterData.setFilter_harga(new double[]{minPrice2, maxPrice2});
        onDialogClosingBottomSheetFilter(filterData);

        filterDialog.dismiss();
    }

    /**
     * Closes the sheet without touching filterData, so the filter applied earlier stays active.
     */
    public final void onFilterClear(View view) {
        dialogFlag = true;
        filterDialog.dismiss();
    }

    public final void onSortCancelClick(View view) {
        dialogFlag = true;
        sortDialog.dismiss();
    }

    /**
     * Serializable holder for one set of filter choices. Hour ranges are [min, max] in whole
     * hours, the price range is [min, max] in full currency units, and class and train names are
     * display labels as matched in onDialogClosingBottomSheetFilter. A null field means that
     * criterion is not applied.
     */
    public static class FilterData implements Serializable {
        public int[] jamBerangkat;
        public int[] jamTiba;
        public String[] kelas;
        public String[] namaKereta;
        public double[] filterHarga;
        public Date[] filterJamBerangkat;
        public Date[] filterJamTiba;


        public int[] getJam_berangkat() {
            return jamBerangkat;
        }

        public int[] getJam_tiba() {
            return jamTiba;
        }

        public Date[] getFilter_jam_berangkat() {
            return filterJamBerangkat;
        }

        public Date[] getFilter_jam_tiba() {
            return filterJamTiba;
        }

        public double[] getFilter_harga() {
            return filterHarga;
        }

        public void setJam_berangkat(int[] jamBerangkat) {
            this.jamBerangkat = jamBerangkat;
        }

        public void setJam_tiba(int[] jamTiba) {
            this.jamTiba = jamTiba;
        }

        public void setKelas(String[] kelas) {
            this.kelas = kelas;
        }

        public void setNamaKereta(String[] namaKereta) {
            this.namaKereta = namaKereta;
        }

        public void setFilter_harga(double[] filterHarga) {
            this.filterHarga = filterHarga;
        }

        public void setFilter_jam_berangkat(Date[] filterJamBerangkat) {
            this.filterJamBerangkat = filterJamBerangkat;
        }

        public void setFilter_jam_tiba(Date[] filterJamTiba) {
            this.filterJamTiba = filterJamTiba;
        }

        public String[] getKelas() {
            return kelas;
        }

        public String[] getNamaKereta() {
            return namaKereta;
        }
    }

    /**
     * Same flow as onDateSet for the multi-month calendar: the date goes into message field 12 and
     * intent key "12", and the subtitle is updated. A readable date string with a locale short
     * month name, for example day, month and year separated by spaces, is stored under intent key
     * "97". The schedules are then reloaded and dateDialog is dismissed.
     */
    @Override
    public void onClickCalendarMultiMonth(Date date) {

        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);
        String dateDB = DateTime.format(mCal.getTime(), "yyyyMMdd");

        keretaMessage.setAdditional_dataValue(12, dateDB);
        getIntent().putExtra(String.valueOf(12), dateDB);

        applyCalendar(mCal);

        dialogFlag = true;

        int mDayOfMonth = mCal.get(Calendar.DAY_OF_MONTH);
        int mYear = mCal.get(Calendar.YEAR);

        String calendar = mDayOfMonth + " " + mCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + mYear;
        getIntent().putExtra(String.valueOf(97), calendar);

        loadSchedules();

        dateDialog.dismiss();
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {

    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {

    }

    /**
     * Pin values are in thousands. Each tag keeps the pin string for onFilterSearch, and the label
     * shows the full amount; for example a pin of "150" shows the money form of 150000. If a pin
     * value cannot be parsed, the current bound is used instead.
     */
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
                                      String rightPinValue) {
        WidgetHelper.setProductIdTag(priceMinText, leftPinValue, Locales.money(Var.toDouble(leftPinValue, minPrice) * priceUnit));
        WidgetHelper.setProductIdTag(priceMaxText, rightPinValue, Locales.money(Var.toDouble(rightPinValue, maxPrice) * priceUnit));
    }

}
