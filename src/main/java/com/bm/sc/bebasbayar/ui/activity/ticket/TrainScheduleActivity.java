/*
 * Shows the train schedules for one route and travel date, fetches them from a remote service and
 * lets the user change the date, filter, sort and pick a seat class. onCreate turns the launching
 * intent's extras into keretaMessage, whose numbered additional-data slots carry the search, and
 * then runs initUI and requestTrainSchedule. The response handler flattens each train's seat
 * classes into scheduleList and also collects the price bounds and the distinct train and class
 * names that the filter sheet offers. Each date control writes the new date into slot 12 before it
 * calls requestTrainSchedule, because that method builds its request from keretaMessage at call
 * time. The filter and sort sheets narrow or reorder what the adapter shows while scheduleList
 * keeps the full response, and tapping an available row sends an availability request whose
 * success opens TrainFormActivity with that row.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.CalendarAdapterMultiMonth;
import com.bm.sc.bebasbayar.adapter.DailyWeekAdapter;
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
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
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

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the listener for every control it hosts: date picker and multi-month calendar picks,
 * schedule-list taps through AdapterInvoker, dialog-fragment closings and price range-bar moves
 * all land in methods of this class and share its fields.
 */
public class TrainScheduleActivity
        extends BaseActivity
        implements
        DatePickerDialog.OnDateSetListener,
        AdapterInvoker<TrainScheduleEntity>,
        BaseDialogFragment.OnDialogClosingListener,
        CalendarAdapterMultiMonth.CalendarMultiMonthAdapterCallback,
        RangeBar.OnRangeBarChangeListener

{

    /**
     * Needs keretaMessage and stationNames to be set, so onCreate calls it only after reading the
     * extras. The subtitle comes from slot 12 read as yyyyMMdd, while the week strip is built from
     * selectedDate, which onCreate has already set from extra 97.
     */
    private void initUI() {
        final Calendar _calendar = Calendar.getInstance();
        _calendar.setTime(DateTime.parse(keretaMessage.getValueFromAdditional_data(12), "yyyyMMdd"));
        // Besides setting the subtitle, updateDateSubtitle writes the date back into slot 12 in
        // the same yyyyMMdd form, so this parse-and-write round trip leaves the slot's value as it
        // was.
        updateDateSubtitle(_calendar);
        setupWeekCalendar();
        // Slots 10 and 11 hold the origin and destination codes, used as keys into the station
        // map; a code with no entry shows as "-" in the title.
        final String _originName = Var.toString(stationNames.get(
                keretaMessage.getValueFromAdditional_data(10)), "-");
        final String _destName = Var.toString(stationNames.get(
                keretaMessage.getValueFromAdditional_data(11)), "-");
        // capitalizeFully lowercases every letter after the first of each word, so "NORTH STATION"
        // becomes "North Station".
        setTitle(WordUtils.capitalizeFully(_originName) + " - " + WordUtils.capitalizeFully(_destName));

        promoBanner = findViewById(R.ViewIds.view_banner_promo);
        findViewById(R.ViewIds.cps_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing hides the banner only until the next successful response, which
                        // makes it visible again in afterProcess.
                        promoBanner.setVisibility(View.GONE);
                    }
                }
        );

        final RecyclerView _recyclerView
                = findViewById(R.ViewIds.train_schedule_container);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its invoker, which is how row taps reach adapterResult
        // below.
        scheduleAdapter = new TrainScheduleAdapter(this);
        scheduleAdapter.setViewAnimator(ViewAnimator.createAnimator(_recyclerView));
        _recyclerView.setAdapter(scheduleAdapter);

        swipeRefresh = findViewById(R.ViewIds.train_schedule_swipe_refresh);
        // onRefresh disables the layout and the response handler enables it again, so a second
        // pull cannot start while a request is pending.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_schedule;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the date, filter and sort controls wired in onCreate; any other view id falls
        // through to the base activity.
        final int _controlCode = v.getId();
        if (_controlCode == R.ViewIds.train_control_date) {
            final Calendar _calendar = selectedDate;
            VerticalCalendarFragment _calendarFragment;
            // When selectedDate is null it is reset to now and the fragment opens with no preset
            // date; otherwise the current date is handed to the fragment.
            if (null != _calendar) {
                _calendarFragment = VerticalCalendarFragment.newInstance();
                _calendarFragment.setCalendar(_calendar);
            } else {
                selectedDate = Calendar.getInstance();
                _calendarFragment = VerticalCalendarFragment.newInstance();
            }
            // Order matters here: updateDateSubtitle stores the picked date in slot 12 before
            // requestTrainSchedule reads keretaMessage, and only then is the week strip rebuilt
            // around the new selectedDate.
            _calendarFragment.setOnDialogClosingListener(calendar -> {
                selectedDate = calendar;
                updateDateSubtitle(calendar);
                requestTrainSchedule();
                setupWeekCalendar();
            });
            _calendarFragment.show(getSupportFragmentManager(), "date_option");

        } else if (_controlCode == R.ViewIds.train_control_filter) {

            // Only the fragment's arguments bundle is used from here on: showFilterDialog takes
            // the price bounds from its "range:price" entry and restores earlier choices from
            // filterData, which stays null until a filter is first applied.
            final TrainScheduleFilterFragment _trainSchFragment
                    = new TrainScheduleFilterFragment();
            _trainSchFragment.setArguments(_trainSchFragment.setupDefaultBundle("Filter Kereta",
                    new double[]{minPrice, maxPrice},
                    filterData));
            _trainSchFragment.setOnDialogClosingListener(this);

            showFilterDialog(_trainSchFragment.getArguments(),filterData);
        } else if (_controlCode == R.ViewIds.train_control_urutkan) {

            showSortDialog();

        } else {
            super.onClick(v);
        }
    }

    /**
     * Builds the schedule request from keretaMessage as it stands at call time, so every caller
     * must write the wanted date into slot 12 first. No progress dialog is shown because
     * preProcess puts the list into its loading state instead.
     */
    private void requestTrainSchedule() {
        final KeretaMessage _keretaMessage
                = new KeretaMessage(keretaMessage);

        final MessageComposer _composer
                = new MessageComposer(MessageComposer.TO_MP, "");
        _composer.setData_type(MessageComposer.FORMAT_JSON);
        _composer.setRequest_method("POST");
        _composer.setIs_credential(true);
        _composer.setIs_encrypted(true);
        _composer.setIs_show_progress(false);
        _composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // The bounds restart from their sentinels so the scan in afterProcess finds a
                // fresh minimum and maximum. The banner, the control bar and the week strip stay
                // hidden until the response arrives.
                minPrice = Double.MAX_VALUE;
                maxPrice = 2.0;
                scheduleAdapter.setLoadingState(true);
                promoBanner.setVisibility(View.GONE);
                findViewById(R.ViewIds.train_control).setVisibility(View.GONE);
                findViewById(R.ViewIds.rv_week_calendar).setVisibility(View.GONE);
            }

            @Override
            public void backgroundProcess(long totalLength, long totalProceed, boolean isProgressInPercent) {
                // Do nothing.
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                // Re-enables the pull-to-refresh that onRefresh disabled, then empties the three
                // lists so that each response replaces the previous one rather than extending it.
                swipeRefresh.setEnabled(true);
                scheduleList.clear();
                trainNames.clear();
                classNames.clear();

                // Formatting to minutes and parsing back drops seconds and milliseconds, so
                // 10:42:37.5 becomes 10:42:00 before it is compared with departure times.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(DateTime.parse(DateTime.format(
                        calendar.getTime(),"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm"));

                final KeretaMessage _keretaMessage
                        = new KeretaMessage(responseMessage);
                if (_keretaMessage.isOK()) {
                    promoBanner.setVisibility(View.VISIBLE);

                    // Slot 14 is expected to hold a JSON array of train rows and slot 12 the
                    // yyyyMMdd travel date. Slot 96 is read as an int, 0 when missing or not a
                    // number, and passed to setUserDiscount on every row.
                    final String _additionalData14
                            = _keretaMessage.getValueFromAdditional_data(14);
                    final String _additionalData12
                            = _keretaMessage.getValueFromAdditional_data(12);
                    final int _additionalData96
                            = Var.toInt(_keretaMessage.getValueFromAdditional_data(96), 0);
                    List<Object> _results;
                    try {
                        // XXX Parse data.
                        _results = Mapper.jsonToList(new JSONArray(_additionalData14));
                    } catch (JSONException ignore) {
                        // Unparsable JSON leaves an empty list, so the screen ends with no rows
                        // and with the filter controls hidden.
                        _results = new ArrayList<>();
                    }
                    // A row is used only if it is a list with more than six items and item 6 is
                    // itself a list of seat classes; items 0 to 5 describe the train, in the order
                    // they are set below. Rows of any other shape are skipped without notice.
                    for (Object _obj : _results) {
                        if (!(_obj instanceof ArrayList)) {
                            continue;
                        }
                        final ArrayList<Object> _objArray = (ArrayList<Object>) _obj;
                        if (_objArray.size() > 6) {
                            if (_objArray.get(6) instanceof ArrayList) {
                                // subList gives a view onto the row, not a copy, and it is only
                                // read here.
                                final List<Object> trainArray = _objArray.subList(0, 6);
                                final ArrayList<ArrayList<Object>> seatClassArrays
                                        = (ArrayList<ArrayList<Object>>) _objArray.get(6);
                                // Each seat class becomes its own entity, so a train offering
                                // three classes yields three schedule rows that share the same
                                // train fields.
                                for (ArrayList<Object> classArray : seatClassArrays) {
                                    // Class item 3 is the price, parsed as a double with 0.0 as
                                    // fallback. The int cast below drops the fraction, so 150000.9
                                    // is stored as 150000, while the min and max bounds use the
                                    // unrounded value.
                                    final double _price = Var.toDouble(classArray.get(3), 0.0);
                                    final TrainScheduleEntity _entity = new TrainScheduleEntity();

                                    // XXX Train array data.
                                    _entity.setKode_gerbong(
                                            Var.toString(trainArray.get(0), "XXX")
                                    );
                                    _entity.setNama_gerbong(
                                            Var.toString(trainArray.get(1), "")
                                    );
                                    final String _defaultDate = Var.toString(trainArray.get(2), "");
                                    _entity.setDeparture_date(_defaultDate);
                                    _entity.setArrival_date(
                                            Var.toString(trainArray.get(3), _defaultDate)
                                    );
                                    _entity.setDeparture_time(
                                            Var.toString(trainArray.get(4), "0000")
                                    );
                                    _entity.setArrival_time(
                                            Var.toString(trainArray.get(5), "0000")
                                    );

                                    // XXX Class array data.
                                    _entity.setSubkelas((String) classArray.get(0));
                                    _entity.setSisa_kursi(Var.toInt(classArray.get(1), 0));
                                    _entity.setKelas((String) classArray.get(2));
                                    _entity.setPrice((int) _price);
                                    _entity.setPrice_child((String) classArray.get(4));
                                    _entity.setPrice_infant((String) classArray.get(5));


                                    _entity.setDeparture_station(_keretaMessage.getValueFromAdditional_data(10));
                                    _entity.setArrival_station(_keretaMessage.getValueFromAdditional_data(11));


                                    // Slot 12 is split by position as yyyyMMdd: the first four
                                    // characters give the year, the next two the month and the
                                    // rest the day, so it must be at least six characters long.
                                    _entity.setYear(Var.toInt(_additionalData12.substring(0, 4), 0));
                                    _entity.setMonth(Var.toInt(_additionalData12.substring(4, 6), 0));
                                    _entity.setDay(Var.toInt(_additionalData12.substring(6), 0));

                                    //add jumlahnya pax
                                    _entity.setPax_num(paxCount);

                                    _entity.setUserDiscount(_additionalData96);


                                    // Departure date and time are joined and parsed as
                                    // yyyyMMddHHmm, so here the time must be four digits with no
                                    // colon. Only rows departing more than three hours after the
                                    // current minute are kept: with now at 07:00, a 10:00
                                    // departure gives a cutoff of 07:00, which now is not before,
                                    // so it is dropped, while 10:01 is kept.
                                    String tanggalKeberangkatan =
                                            _entity.getDeparture_date()+_entity.getDeparture_time();
                                    Calendar keberangkatan = Calendar.getInstance(Locale.getDefault());
                                    keberangkatan.setTime(DateTime.parse(
                                                    tanggalKeberangkatan,"yyyyMMddHHmm"));
                                    keberangkatan.add(Calendar.HOUR_OF_DAY,-3);

                                    if(calendar.before(keberangkatan)){
                                        scheduleList.add(_entity);
                                    }

                                    // XXX Find minimum price.
                                    if ((minPrice > _price) && _price >= 2.0) {
                                        minPrice = _price;
                                    }
                                    // XXX Find maximum price.
                                    if ((maxPrice < _price) && _price >= 2.0) {
                                        maxPrice = _price;
                                    }
                                    // XXX Find train name.
                                    boolean _trainNameExist = false;
                                    for (int i = 0; i < trainNames.size(); i++) {
                                        final String _trainName = trainNames.get(i);
                                        if (_trainName.equals(Var.toString(trainArray.get(1), ""))) {
                                            _trainNameExist = true;
                                        }
                                    }
                                    if (!_trainNameExist) {
                                        trainNames.add(Var.toString(trainArray.get(1), ""));
                                    }
                                    // XXX Find class name.
                                    boolean _classNameExist = false;
                                    // classNames is cleared per response, like trainNames, so the
                                    // filter lists only classes from the latest request.
                                    // Both lists keep first-seen order with no duplicates.
                                    for (int i = 0; i < classNames.size(); i++) {
                                        final String _className = classNames.get(i);
                                        if (_className.equals(TrainScheduleEntity.getClassName(
                                                Var.toString(classArray.get(2), "")))) {
                                            _classNameExist = true;
                                        }
                                    }
                                    if (!_classNameExist) {
                                        classNames.add(TrainScheduleEntity.getClassName(
                                                Var.toString(classArray.get(2), "")));
                                    }
                                }
                            }
                        }
                    }
                    // Saves the response date under key "12" in extras; that same Bundle is later
                    // handed to TrainFormActivity.
                    extras.putString(String.valueOf(12), _additionalData12);
                } else {
                    // Response code "11" gets a dialog whose single action, restyled and
                    // relabelled by the second callback, goes back to the previous screen; any
                    // other failure shows the service's message description.
                    if (_keretaMessage.getResponse_code().equalsIgnoreCase("11")) {
                        Affinity.info(
                                TrainScheduleActivity.this,
                                0,
                                "Ups, sepertinya rute ini belum dibuka kembali!",
                                Compat.Html_fromHtml(getString(R.string.info_train_schedule_invalid)),
                                (viewId, isYes) -> {
                                    onBackPressed();
                                },
                                (positive, neutral, negative) -> {
                                    positive.setBackgroundColor(ResourcesCompat.getColor(
                                            getResources(), R.color.material_deep_orange_A200,
                                            null));
                                    positive.setText("Ganti Pencarian");
                                    positive.setTextSize(13);
                                    positive.setAllCaps(false);
                                });
                    } else {
                        Affinity.info(
                                TrainScheduleActivity.this,
                                false,
                                _keretaMessage.getMessageDescription());
                    }
                }

                // Sorting and the visibility update also run after a failure, when scheduleList is
                // empty. The filter button and control bar appear only with at least one row,
                // while the week strip always reappears so that another date can be chosen.
                Collections.sort(scheduleList, timePriceComparator);
                scheduleAdapter.setMasterList(scheduleList);

                if(!scheduleList.isEmpty()){
                    findViewById(R.ViewIds.train_control_filter).setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.train_control).setVisibility(View.VISIBLE);
                }else {
                    findViewById(R.ViewIds.train_control_filter).setVisibility(View.GONE);
                    findViewById(R.ViewIds.train_control).setVisibility(View.GONE);
                }
                findViewById(R.ViewIds.rv_week_calendar).setVisibility(View.VISIBLE);

                // Cashback rules are fetched only when isRailink is false. Each adapter item gets
                // the value of the first rule whose range holds its price; any exception, such as
                // bad JSON or a non-numeric result, resets the rules to an empty list and leaves
                // the remaining items as they were.
                if(!isRailink){
                    TicketingHelper.getCashback(TrainScheduleActivity.this, "TKAI", (code, data) -> {
                        try {
                            cashbackRules = Mapper.jsonToList(new JSONArray(data));
                            if(!scheduleList.isEmpty()){
                                for(int i = 0; i<scheduleAdapter.getItemCount(); i++){
                                    TrainScheduleEntity temp = scheduleAdapter.getItem(i);
                                    int percentage = Integer.parseInt(findCashback(Var.toString(temp.getPrice(),"0")));
                                    temp.setCashback(percentage);
                                    scheduleAdapter.updateItem(i,temp);
                                }
                            }
                        } catch (Exception e) {
                            cashbackRules = new ArrayList<>();
                        }
                    });
                }
                // Rebuilds the subtitle from slot 12 of the request message, not the response,
                // plus the int extras "18" and "20", which Bundle.getInt returns as 0 when absent.
                String _date = DateTime.convert(
                        Var.toString(keretaMessage.getValueFromAdditional_data(12),""),
                        "yyyyMMdd","d MMM yyyy");
                getToolbar().setSubtitle(_date +" | "+
                        TrainScheduleActivity.this.extras.getInt(String.valueOf(18))+" Dewasa, "+
                        TrainScheduleActivity.this.extras.getInt(String.valueOf(20))+" Bayi");

                getToolbar().setSubtitleTextColor(TrainScheduleActivity.this.getResources().getColor(R.color.white));
            }
        });
        // Runs the request with this activity as context; the outcome comes back through the
        // MessageProcess set above.
        final MessageSender _sender
                = new MessageSender(this, _composer);
        _sender.setRequestMessage(_keretaMessage);
        _sender.execute();
    }


    /**
     * Closes the filter sheet without touching filterData, so the list keeps whatever filter was
     * last applied.
     */
    private void onFilterClearClicked(View view) {
        dialogDismissFlag = true;
        filterDialog.dismiss();
    }

    /**
     * selectedDate starts at now, and the three control listeners are wired before the extras are
     * checked. Without extras only a warning dialog appears and closing it finishes the activity;
     * with extras the message, station map, flags and travel date are read before initUI and the
     * first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedDate = Calendar.getInstance();
        extras = getIntent().getExtras();

        findViewById(R.ViewIds.train_control_date).setOnClickListener(this);
        findViewById(R.ViewIds.train_control_filter).setOnClickListener(this);
        findViewById(R.ViewIds.train_control_urutkan).setOnClickListener(this);
        Bundle _extras = extras;
        if (null != _extras) {
            keretaMessage = TicketingHelper.getKeretaMessageFromBundle(this, _extras);
            stationNames = MessageParser.parseKeretaRoute(
                    dataSession.retrieve("prop:temp:station"));
            isRailink = _extras.getBoolean(IS_RAILINK, false);
            paxCount = _extras.getInt(String.valueOf(85));
            //inisialisasi tanggal departure
            String _stringTgl = Var.toString(extras.getString(String.valueOf(97)),"");
            // Extra 97 is expected in the form "EEEE, dd MMM yyyy"; converting it to yyyy-MM-dd
            // and parsing drops the weekday name, so selectedDate ends at midnight of that day.
            String _tahunBulanHari = DateTime.convert(_stringTgl,"EEEE, dd MMM yyyy","yyyy-MM-dd");
            Date tempDateAwal = DateTime.parse(_tahunBulanHari, "yyyy-MM-dd");
            selectedDate.setTime(tempDateAwal);
            initUI();
            requestTrainSchedule();
        } else {
            Affinity.info(
                    this,
                    2,
                    getString(R.string.title_warning),
                    getString(R.string.train_err_empty_data),
                    (viewId, isYes) -> finish()
            );
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, TrainScheduleEntity item, int position) {
        // Only rows still marked available send a request; any other row just shows the
        // not-available message.
        if (item.is_available()) {

            final KeretaMessage _keretaMessage
                    = new KeretaMessage(keretaMessage);
            // The request reuses the search message with the session token, a fixed processing
            // product code, and the chosen row's train, class, dates, times and three prices in
            // the slots listed below; slot 109 gets the device log.
            _keretaMessage.setToken(appSession.retrieve("prop:app:token"));
            _keretaMessage.setProcessingProductCode("NKAIAVB");

            //Set item info to request message.
            _keretaMessage.setAdditional_dataValue(
                    15, item.getKode_gerbong());
            _keretaMessage.setAdditional_dataValue(
                    87, item.getNama_gerbong());
            _keretaMessage.setAdditional_dataValue(
                    16, item.getKelas());
            _keretaMessage.setAdditional_dataValue(
                    17, item.getSubkelas());
            _keretaMessage.setAdditional_dataValue(
                    13, item.getArrival_date());
            _keretaMessage.setAdditional_dataValue(
                    91, item.getArrival_time());
            _keretaMessage.setAdditional_dataValue(
                    89, item.getDeparture_time());
            _keretaMessage.setAdditional_dataValue(
                    93, String.valueOf(item.getPrice()));
            _keretaMessage.setAdditional_dataValue(
                    94, item.getPrice_child());
            _keretaMessage.setAdditional_dataValue(
                    95, item.getPrice_infant());
            Device.getAddressLocation(TrainScheduleActivity.this);
            _keretaMessage.setAdditional_dataValue(
                    109, Device.getLogDevice(TrainScheduleActivity.this));

            final MessageComposer _composer
                    = new MessageComposer(MessageComposer.TO_MP, "");
            _composer.setData_type(MessageComposer.FORMAT_JSON);
            _composer.setRequest_method("POST");
            _composer.setIs_credential(true);
            _composer.setIs_encrypted(true);
            // A progress dialog is shown here because the user waits on this reply before moving
            // on.
            _composer.setIs_show_progress(true);
            _composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                    // Do nothing.
                }

                @Override
                public void backgroundProcess(long totalLength, long totalProceed, boolean isProgressInPercent) {
                    // Do nothing.
                }

                @Override
                public void afterProcess(BaseMessage responseMessage) {
                    final KeretaMessage _keretaMessage
                            = new KeretaMessage(responseMessage);
                    if (_keretaMessage.isOK()) {
                        // extras is the activity's own Bundle, so putting the row under key "14"
                        // also changes this activity's extras before they are passed to
                        // TrainFormActivity.
                        final Bundle _bundle = extras;
                        _bundle.putParcelable(String.valueOf(14), item);
                        Affinity.launch(TrainScheduleActivity.this, TrainFormActivity.class, _bundle);
                    } else {
                        Affinity.info(
                                TrainScheduleActivity.this,
                                false,
                                _keretaMessage.getMessageDescription());
                        // A failed check marks the row unavailable and redraws it, so tapping it
                        // again shows the not-available message without another request.
                        item.setIs_available(false);
                        scheduleAdapter.notifyItemChanged(position);
                    }
                }
            });
            final MessageSender _sender
                    = new MessageSender(this, _composer);
            _sender.setRequestMessage(_keretaMessage);
            _sender.execute();
        } else {
            Affinity.info(
                    this,
                    false,
                    getString(R.string.train_err_schedule_na)
            );
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current instant, so only year, month and day come from the picker;
        // monthOfYear is zero-based like Calendar.MONTH. The date goes into slot 12 and the intent
        // extra "12" before the request is sent.
        final Calendar _calendar = Calendar.getInstance();
        _calendar.set(Calendar.YEAR, year);
        _calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        _calendar.set(Calendar.MONTH, monthOfYear);
        final String _dateStr = DateTime.format(_calendar.getTime(), "yyyyMMdd");
        keretaMessage.setAdditional_dataValue(12, _dateStr);
        getIntent().putExtra(String.valueOf(12), _dateStr);
        updateDateSubtitle(_calendar);
        //refresh schedule
        requestTrainSchedule();
    }

    @Override
    public void onDialogClosing(BaseDialogFragment fragment, Object result) {
        // Handles results from TrainScheduleFilterFragment only. A FilterData result narrows
        // scheduleList by departure hours, arrival hours and price, without the class and
        // train-name checks of the bottom-sheet filter; any other result restores the full list.
        if (fragment instanceof TrainScheduleFilterFragment) {
            scheduleAdapter.clear();
            if (result instanceof TrainScheduleFilterFragment.FilterData) {
                final TrainScheduleFilterFragment.FilterData _filterData
                        = (TrainScheduleFilterFragment.FilterData) result;
                ArrayList<TrainScheduleEntity> _collector = new ArrayList<>();
                for (TrainScheduleEntity _o : scheduleList) {
                    boolean _departuresAreValid = true;
                    boolean _arrivalsAreValid = true;
                    boolean _priceIsValid;
                    Calendar calendar = Calendar.getInstance();
                    // An hour range applies only when both the row's estimated time and the filter
                    // range are set; otherwise the row passes that check. Ranges are compared in
                    // minutes of the day, both ends included: with [6, 12] the window is 360 to
                    // 720, so 12:00 passes and 12:30, which is 750, fails.
                    if (_o.getEstimated_time_start() != null
                            && _filterData.getJam_berangkat() != null) {
                        _departuresAreValid = false;
                    }
                    if (!_departuresAreValid) {
                        calendar.setTime(_o.getEstimated_time_start());
                        int _valueMin = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
                        int _min = _filterData.getJam_berangkat()[0] * 60;
                        int _max = _filterData.getJam_berangkat()[1] * 60;
                        _departuresAreValid = _valueMin >= _min && _valueMin <= _max;
                    }

                    if (null != _o.getEstimated_time_end()
                            && _filterData.getJam_tiba() != null) {
                        _arrivalsAreValid = false;
                    }
                    if (!_arrivalsAreValid) {
                        calendar.setTime(_o.getEstimated_time_end());
                        int _valueMin = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
                        int _min = _filterData.getJam_tiba()[0] * 60;
                        int _max = _filterData.getJam_tiba()[1] * 60;
                        _arrivalsAreValid = _valueMin >= _min && _valueMin <= _max;
                    }
                    // The price range must be present here, and both of its ends are inclusive.
                    _priceIsValid = _o.getPrice() >= _filterData.getFilter_harga()[0]
                            && _o.getPrice() <= _filterData.getFilter_harga()[1];
                    // XXX Finalize.
                    if (_departuresAreValid && _arrivalsAreValid && _priceIsValid) {
                        _collector.add(_o);
                    }
                }
                Collections.sort(_collector, timePriceComparator);
                scheduleAdapter.updateList(_collector);
            } else {
                scheduleAdapter.updateList(scheduleList);
            }
        }
    }

    /**
     * cashbackRules must be a list of maps whose "min_price" and "max_price" are numeric strings;
     * a missing bound throws through requireNonNull. The first rule with min <= price <= max wins,
     * so price 150000 against ranges 0-99999 and 100000-500000 picks the second, and its "diskon"
     * value is returned. No match, or no rules yet, gives "0".
     */
    private String findCashback (String nominalTransaksi) {
        if (cashbackRules==null)
            return "0";
        int _nominal = Integer.parseInt(nominalTransaksi);
        for (HashMap _rule : (ArrayList<HashMap>) cashbackRules) {
            if (Integer.parseInt(Objects.requireNonNull((String) _rule.get("min_price"))) <= _nominal &&
                    Integer.parseInt(Objects.requireNonNull((String) _rule.get("max_price"))) >= _nominal)
            {
                return (String) _rule.get("diskon");
            }
        }
        return "0";
    }
    /**
     * Holds every kept row of the latest response and is the source for the filter and sort
     * actions, while the adapter may show a narrowed copy.
     */
    public final ArrayList<TrainScheduleEntity> scheduleList = new ArrayList<>();
    /**
     * Option lists for the filter sheet, rebuilt from each response.
     */
    public final ArrayList<String> trainNames = new ArrayList<>();
    public final ArrayList<String> classNames = new ArrayList<>();
    public final CalendarFragment3 calendarFragment = new CalendarFragment3();
    /**
     * Read from extra "85" in onCreate and copied onto every row.
     */
    public int paxCount;
    /**
     * The launching intent's extras; this Bundle is also written to and then passed on to
     * TrainFormActivity.
     */
    public Bundle extras;
    public ConstraintLayout promoBanner;
    public TrainScheduleAdapter scheduleAdapter;
    public HashMap stationNames;
    public KeretaMessage keretaMessage;
    public SwipeRefreshLayout swipeRefresh;
    //  price
    public TextView priceMinView;
    public TextView priceMaxView;
    /**
     * Raw rule maps from the cashback lookup; null until the first lookup returns.
     */
    public ArrayList cashbackRules;
    //  week calendar
    public RecyclerView weekCalendarView;
    public DailyWeekAdapter weekCalendarAdapter;
    /**
     * The four comparators are raw Comparator wrappers over the static methods below;
     * applySortOption picks one of the first, second and fourth, and timePriceComparator sets the
     * default order after each response and each filter.
     */
    public final Comparator priceComparator = (Comparator<TrainScheduleEntity>) (o1, o2)
            -> compareBySeatAndPrice(o1,o2);

    public final Comparator departureComparator = (Comparator<TrainScheduleEntity>) (o1, o2)
            -> compareBySeatAndTime(o1,o2);

    public final Comparator timePriceComparator = (Comparator<TrainScheduleEntity>) (o1, o2)
            -> compareByTimeAndPrice(o1,o2);

    public final Comparator durationComparator = (Comparator<TrainScheduleEntity>) (o1, o2)
            -> compareByDuration(o1,o2);

    /**
     * When both rows have seats left the result is the price difference, whichever row has more
     * seats. Otherwise it is the seat difference reversed, so a sold-out row with 0 seats sorts
     * after one with 5 seats and two sold-out rows tie.
     */
    private static int compareBySeatAndPrice(TrainScheduleEntity o1, TrainScheduleEntity o2) {
        final int sisaKursi1 = o1.getSisa_kursi();
        final int sisaKursi2 = o2.getSisa_kursi();
        final int price1 = o1.getPrice();
        final int price2 = o2.getPrice();

        if (sisaKursi1 > 0 && sisaKursi2 > 0) {
            if (sisaKursi1 > sisaKursi2) {
                return price1 - price2;
            } else {
                return price1 - price2;
            }
        } else {
            return sisaKursi2 - sisaKursi1;
        }}

    /**
     * Departure times are read as numbers after removing colons, so "07:30" and "0730" both give
     * 730; a time that is not numeric throws NumberFormatException during the sort.
     */
    private static int compareBySeatAndTime(TrainScheduleEntity o1, TrainScheduleEntity o2) {
        final int sisaKursi1 = o1.getSisa_kursi();
        final int sisaKursi2 = o2.getSisa_kursi();
        final int time1 = Integer.parseInt(o1.getDeparture_time().replace(":",""));
        final int time2 = Integer.parseInt(o2.getDeparture_time().replace(":",""));

        if (sisaKursi1 > 0 && sisaKursi2 > 0) {
            if (sisaKursi1 > sisaKursi2) {
                return time1 - time2;
            } else {
                return time1 - time2;
            }
        } else {
            return sisaKursi2 - sisaKursi1;
        }}

    private static int compareByTimeAndPrice(TrainScheduleEntity o1, TrainScheduleEntity o2) {
        final int sisaKursi1 = o1.getSisa_kursi();
        final int sisaKursi2 = o2.getSisa_kursi();
        final int time1 = Integer.parseInt(o1.getDeparture_time().replace(":",""));
        final int time2 = Integer.parseInt(o2.getDeparture_time().replace(":",""));
        final int price1 = o1.getPrice();
        final int price2 = o2.getPrice();

        if (sisaKursi1 > 0 && sisaKursi2 > 0) {
                // With seats on both sides, rows are ordered by departure time and then by price
                // when the times are equal.
                return new CompareToBuilder()
                        .append(time1, time2)
                        .append(price1, price2)
                        .build();
        } else {
            return sisaKursi2 - sisaKursi1;
        }}

    /**
     * The duration text from TicketingHelper.getDuration is split at "j": the part before is hours
     * and the part after, stripped of "m" and spaces, is minutes, so "2j 45m" gives 2 and 45.
     * Unparsable parts count as 0. Hours decide first and minutes only break ties; seat handling
     * matches the other comparators.
     */
    public static int compareByDuration(TrainScheduleEntity o1, TrainScheduleEntity o2) {
        final int sisaKursi1 = o1.getSisa_kursi();
        final int sisaKursi2 = o2.getSisa_kursi();
        String duration1String = TicketingHelper.getDuration(o1.getDeparture_time(), o1.getArrival_time());
        String duration2String = TicketingHelper.getDuration(o2.getDeparture_time(), o2.getArrival_time());
        int hour1 = Var.toInt(StringUtils.substringBefore(duration1String, "j"),0);
        int hour2 = Var.toInt(StringUtils.substringBefore(duration2String, "j"),0);

        if (sisaKursi1 > 0 && sisaKursi2 > 0) {
            if(hour1==hour2){
                int min1 = Var.toInt(StringUtils.substringAfter(duration1String, "j")
                        .replace("m","").replace(" ",""),0);
                int min2 = Var.toInt(StringUtils.substringAfter(duration2String, "j")
                        .replace("m","").replace(" ",""),0);
                return min1-min2;
            } else {
                return hour1-hour2;
            }
        } else {
            return sisaKursi2 - sisaKursi1;
        }
    }


    // Filter dialog
    public double filterPriceMin;
    public double filterPriceMax;
    public final double priceScale = 1000;
    public DialogPlus filterDialog;
    public KeretaKelasAdapter classAdapter;
    public KeretaGroupNamaAdapter trainNameAdapter;
    public TimesAdapterNew timesAdapter;
    /**
     * The last filter applied from the bottom sheet, or null when none is active;
     * showSortedSchedules checks it so that re-sorting keeps the filter.
     */
    public FilterData filterData;

    // sort dialog
    public DialogPlus sortDialog;

    public final String simpleName = getClass().getSimpleName();
    public boolean isRailink;

    // Calendar dialog.
    public DialogPlus dateDialog;
    /**
     * Key of the boolean extra read into isRailink, which decides whether cashback rules are
     * fetched.
     */
    public static final String IS_RAILINK = "is:railink";
    public String TITLE_TAG = "title:tag";
    public Calendar selectedDate;
    /**
     * Sentinels reset in preProcess; after a response they hold the lowest and highest prices of
     * at least 2.0.
     */
    public double minPrice = Double.MAX_VALUE, maxPrice = 2.0;
    public Boolean dialogDismissFlag = true;
    /**
     * Remember the last applied sort so showSortDialog can restore its check boxes;
     * applySortOption leaves at most one of them true.
     */
    public boolean sortByPrice = false;
    public boolean sortByDeparture = false;
    public boolean sortByDuration = false;
    /**
     * Expects a Calendar result; updateDateSubtitle writes it into slot 12 before
     * requestTrainSchedule reads the message.
     */
    public final BaseDialogFragment.OnDialogClosingListener dateClosingListener
            = new BaseDialogFragment.OnDialogClosingListener() {
        @Override
        public void onDialogClosing(BaseDialogFragment fragment, Object result) {
            updateDateSubtitle((Calendar) result);
            requestTrainSchedule();
        }

        @Override
        public void onDialogClosed(BaseDialogFragment fragment) {
            // Do nothing.
        }
    };


    /**
     * Used as the cancel listeners of the two sheets through method references.
     */
    public static void dismissFilterDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    public static void dismissSortDialog(DialogPlus dialogPlus){
        dialogPlus.dismiss();
    }
    // Event Bottom sheet

    public static void toggleLowestPriceOption(final CheckBox checkBoxLowestPrice,
                                               final CheckBox checkBoxDeparture,
                                               final CheckBox checkBoxFastest,
                                               final View view) {
        checkBoxLowestPrice.setChecked(!checkBoxLowestPrice.isChecked());
        checkBoxDeparture.setChecked(false);
        checkBoxFastest.setChecked(false);
    }

    public static void toggleDepartureOption(final CheckBox checkBoxDeparture,
                                             final CheckBox checkBoxLowestPrice,
                                             final CheckBox checkBoxFastest,
                                             final View view) {
        checkBoxDeparture.setChecked(!checkBoxDeparture.isChecked());
        checkBoxLowestPrice.setChecked(false);
        checkBoxFastest.setChecked(false);
    }

    public static void toggleFastestOption(final CheckBox checkBoxFastest,
                                           final CheckBox checkBoxLowestPrice,
                                           final CheckBox checkBoxDeparture,
                                           final View view) {
        checkBoxFastest.setChecked(!checkBoxFastest.isChecked());
        checkBoxLowestPrice.setChecked(false);
        checkBoxDeparture.setChecked(false);
    }

    /**
     * Callers pass the two boxes other than the one tapped, whatever the parameter names say; both
     * are cleared while the tapped box keeps the state its own click gave it.
     */
    public static void uncheckPriceOption(final CheckBox checkBoxPrice,
                                          final CheckBox checkBoxFastest,
                                          final View view) {
        checkBoxPrice.setChecked(false);
        checkBoxFastest.setChecked(false);
    }

    public static void uncheckDepartureOption(final CheckBox checkBoxDeparture,
                                              final CheckBox checkBoxFastest,
                                              final View view) {
        checkBoxDeparture.setChecked(false);
        checkBoxFastest.setChecked(false);
    }

    public static void uncheckFastestOption(final CheckBox checkBoxFastest,
                                            final CheckBox checkBoxPrice,
                                            final View view) {
        checkBoxFastest.setChecked(false);
        checkBoxPrice.setChecked(false);
    }

    /**
     * Builds and shows the filter bottom sheet; its views are looked up only after show(), from
     * the holder view. Class and train-name options come from classNames and trainNames, so they
     * reflect the latest response. initialFilterData, when set, restores the checked times,
     * classes and names and the price pins.
     */
    public final void showFilterDialog(Bundle extrasParam, FilterData initialFilterData) {
        dialogDismissFlag = true;
        final View _dateContentView
                = LayoutInflater.from(this).inflate(
                R.layout.component_train_schedule_filter,
                null,
                false);
        filterDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(_dateContentView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0,100,0,0)
                .setCancelable(true)
                .setOnCancelListener(TrainScheduleActivity::dismissFilterDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        filterDialog.show();

        final View _contentView = filterDialog.getHolderView();
        timesAdapter = new TimesAdapterNew(null);
        timesAdapter.updateList(TimesAdapterNew.times());
        TimesAdapterNew timesAdapterNew = new TimesAdapterNew(null);
        timesAdapterNew.updateList(TimesAdapterNew.times());

        // Departure time slots are laid out in a two-row grid that scrolls horizontally.
        final GridLayoutManager _timeGridLayout
                = new GridLayoutManager(this.getApplicationContext(), 2, RecyclerView.HORIZONTAL, false);
        final RecyclerView _departureRecyclearView = _contentView.findViewById(R.ViewIds.ftsf_departure);
        _departureRecyclearView.setLayoutManager(_timeGridLayout);
        _departureRecyclearView.setNestedScrollingEnabled(false);
        _departureRecyclearView.setAdapter(timesAdapter);

        // Filter kelas
        classAdapter = new KeretaKelasAdapter(null);
        classAdapter.updateList(KeretaKelasAdapter.kelas(classNames));
        final GridLayoutManager _kelasLayotu
                = new GridLayoutManager(this.getApplicationContext(),1,RecyclerView.HORIZONTAL,false);
        RecyclerView _kelasRecycleView = _contentView.findViewById(R.ViewIds.RecylceViewKelasKerata);
        _kelasRecycleView.setLayoutManager(_kelasLayotu);
        _kelasRecycleView.setNestedScrollingEnabled(false);
        _kelasRecycleView.setAdapter(classAdapter);

        // Filter kereta
        // XXX Train Name adapter.
        trainNameAdapter = new KeretaGroupNamaAdapter(null);
        trainNameAdapter.updateList(KeretaGroupNamaAdapter.groupNamaKereta(
                trainNames));
        final GridLayoutManager _trainGridLayout
                = new GridLayoutManager(this.getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
        RecyclerView _namaKeretaRecycleView = _contentView.findViewById(R.ViewIds.RecycleViewNamaKereta);
        _namaKeretaRecycleView.setLayoutManager(_trainGridLayout);
        _namaKeretaRecycleView.setNestedScrollingEnabled(false);
        _namaKeretaRecycleView.setAdapter(trainNameAdapter);

        //tetap data
        if(initialFilterData != null){
            // A time slot is checked only when it lies wholly inside the saved range: with [6,
            // 18], a slot from 6 to 12 is checked and one from 18 to 24 is not.
            if(initialFilterData.getJam_berangkat() != null){
                final int departureParams = initialFilterData.getJam_berangkat()[0];
                final int tibaParams = initialFilterData.getJam_berangkat()[1];
                for(TimesAdapterNew.TimeEntity item : timesAdapter.getCollection()){
                    item.setChecked(item.getTimeStart() >= departureParams && item.getTimeEnd() <= tibaParams);
                }
                timesAdapter.notifyDataSetChanged();
            }
            // Saved class and train-name labels are matched by exact string against the freshly
            // built options, so a saved label that is no longer offered is ignored.
            if(initialFilterData.getKelas() != null ){
                for(int i = 0; i < classAdapter.getCollection().size(); i++){
                    for(int j = 0; j < initialFilterData.getKelas().length;j++){
                        if(classAdapter.getCollection().get(i).getLabel().equals(initialFilterData.getKelas()[j])){
                            classAdapter.getCollection().get(i).setChecked(true);
                        }
                        classAdapter.notifyDataSetChanged();
                    }
                }
            }
            if(initialFilterData.getNamaKereta() != null){
                for(int i = 0 ; i < trainNameAdapter.getCollection().size();i++){
                    for(int j = 0; j < initialFilterData.getNamaKereta().length;j++){
                        if(trainNameAdapter.getCollection().get(i).getLabel().equals(initialFilterData.getNamaKereta()[j])){
                            trainNameAdapter.getCollection().get(i).setChecked(true);
                        }
                        trainNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        //Filter Price
        final double[] _priceRange = Objects.requireNonNull(extrasParam.getDoubleArray("range:price"));
        filterPriceMin = Var.getIgnoreBound(_priceRange, 0, 0) / priceScale;
        filterPriceMax = Var.getIgnoreBound(_priceRange, 1, 0) / priceScale;
        priceMinView = _contentView.findViewById(R.ViewIds.ftsf_price_min);
        priceMaxView = _contentView.findViewById(R.ViewIds.ftsf_price_max);
        final RangeBar _priceRangeBar = _contentView.findViewById(R.ViewIds.ftsf_price);
        try {
            // The tick interval splits the span into 20 steps. Example: 100 to 300 on the bar
            // gives a step of 10. If any of these calls throws, as an empty or inverted range may
            // cause, the price panel is hidden and the bounds are left open.
            _priceRangeBar.setTickEnd((float) filterPriceMax);
            _priceRangeBar.setTickStart((float) filterPriceMin);
            _priceRangeBar.setTickInterval((float) ((filterPriceMax - filterPriceMin) / 20));
            _priceRangeBar.setOnRangeBarChangeListener(this);
        } catch (Exception e) {
            filterPriceMin = 0;
            filterPriceMax = Double.MAX_VALUE;
            _contentView.findViewById(R.ViewIds.ftsf_price_filter_panel).setVisibility(View.GONE);

        }

        //tetap data harga
        if(initialFilterData != null){
            // Saved bounds are full prices; each label's tag keeps the bar value and its text
            // shows the full amount. If the pins cannot be placed, the price panel is hidden.
            final double _min = initialFilterData.getFilter_harga()[0] / priceScale;
            final double _max = initialFilterData.getFilter_harga()[1] / priceScale;
            WidgetHelper.setProductIdTag(priceMinView, String.valueOf(_min),
                    Locales.money(initialFilterData.getFilter_harga()[0]));
            WidgetHelper.setProductIdTag(priceMaxView, String.valueOf(_max),
                    Locales.money(initialFilterData.getFilter_harga()[1]));

            try {
                _priceRangeBar.setRangePinsByValue((float) _min, (float) _max);
            } catch (Exception e) {
                filterPriceMin = 0;
                filterPriceMax = 0;
                _contentView.findViewById(R.ViewIds.ftsf_price_filter_panel).setVisibility(View.GONE);

            }
        } else {
            WidgetHelper.setProductIdTag(priceMinView, String.valueOf(filterPriceMin),
                    Locales.money(_priceRange[0]));
            WidgetHelper.setProductIdTag(priceMaxView, String.valueOf(filterPriceMax),
                    Locales.money(_priceRange[1]));
        }

        // Clear closes the sheet without changes, while search builds a new FilterData and applies
        // it.
        _contentView.findViewById(R.ViewIds.fo_recycler_clear).setOnClickListener(this::onFilterClearClicked);
        _contentView.findViewById(R.ViewIds.btn_search).setOnClickListener(this::applyFilter);

    }

    /**
     * Reads the price tags left by the range bar, in thousands, and scales them back, flooring the
     * lower end and ceiling the upper, so 123.4567 becomes 123456 and 300.0001 becomes 300001. A
     * tag that is not a number falls back to filterPriceMin or filterPriceMax.
     */
    public final void applyFilter(View view) {
        final double _priceMin = Math.floor(Var.toDouble(
                WidgetHelper.getProductIdTag(priceMinView), filterPriceMin) * priceScale);
        final double _priceMax = Math.ceil(Var.toDouble(
                WidgetHelper.getProductIdTag(priceMaxView), filterPriceMax) * priceScale);

        FilterData _filterData = new FilterData();

            //Filter item for time
        final int _start = timesAdapter.getMin();
        final int _end = timesAdapter.getMax();
        // A value of -1 from either end means no time slot was picked, and the filter then sets no
        // departure range.
        if (_start > -1 && _end > -1) {
            _filterData.setJam_berangkat(new int[]{_start, _end});
        }

        // A null array leaves that criterion unrestricted.
        final String[] _checkedTexts = classAdapter.getCheckListKelas();
        if (null != _checkedTexts) {
            _filterData.setKelas(_checkedTexts);
        }

        final String[] _trainNameCheckedTexts = trainNameAdapter.getCheckListNamaKereta();
        if (null != _trainNameCheckedTexts) {
            _filterData.setNamaKereta(_trainNameCheckedTexts);
        }

        // XXX Item for price.
        _filterData.setFilter_harga(new double[]{_priceMin, _priceMax});

        // Applies the filter to scheduleList first and only then closes the sheet.
        onDialogClosingBottomSheetFilter(_filterData);
        filterDialog.dismiss();
    }

    /**
     * Builds the sort sheet with the last applied choice checked. Labels toggle their option,
     * boxes clear the others, and only the apply button changes the list.
     */
    public final void showSortDialog(){
        dialogDismissFlag = true;
        final View _dateContentView
                = LayoutInflater.from(this).inflate(
                R.layout.component_train_schedule_urutkan,
                null,
                false);
        sortDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(_dateContentView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(TrainScheduleActivity::dismissSortDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        sortDialog.show();

        final View _contentView = sortDialog.getHolderView();

        //close button
        _contentView.findViewById(R.ViewIds.fo_recycler_clear).setOnClickListener(this::onSortCancelClicked);

        //apply button
        final Button applyButton = (Button) _contentView.findViewById(R.ViewIds.btn_search);

        //check boxes and text views
        final CheckBox checkBoxLowestPrice = _contentView.findViewById(R.ViewIds.checkBoxHargaTerendah);
        checkBoxLowestPrice.setChecked(sortByPrice);
        final CheckBox checkBoxDeparture = _contentView.findViewById(R.ViewIds.checkBoxKeberangkatan);
        checkBoxDeparture.setChecked(sortByDeparture);
        final CheckBox checkBoxFastest = _contentView.findViewById(R.ViewIds.checkBoxTercepat);
        checkBoxFastest.setChecked(sortByDuration);
        final TextView textViewLowestPrice = _contentView.findViewById(R.ViewIds.textViewHargaTerendah);
        final TextView textViewDeparture = _contentView.findViewById(R.ViewIds.TextViewTerawal);
        final TextView textViewFastest = _contentView.findViewById(R.ViewIds.TextViewTercepat);

        //apply event
        applyButton.setOnClickListener(view -> applySortOption(checkBoxLowestPrice, checkBoxDeparture, checkBoxFastest, view));

        //on click sort event
        textViewLowestPrice.setOnClickListener(view -> toggleLowestPriceOption(checkBoxLowestPrice, checkBoxDeparture, checkBoxFastest, view));
        textViewDeparture.setOnClickListener(view -> toggleDepartureOption(checkBoxDeparture, checkBoxLowestPrice, checkBoxFastest, view));
        textViewFastest.setOnClickListener(view -> toggleFastestOption(checkBoxFastest, checkBoxLowestPrice, checkBoxDeparture, view));

        //on check box sort event
        checkBoxLowestPrice.setOnClickListener(view -> uncheckPriceOption(checkBoxDeparture, checkBoxFastest, view));
        checkBoxDeparture.setOnClickListener(view -> uncheckDepartureOption(checkBoxLowestPrice, checkBoxFastest, view));
        checkBoxFastest.setOnClickListener(view -> uncheckFastestOption(checkBoxLowestPrice, checkBoxDeparture, view));

    }

    public final void onSortCancelClicked(View view) {
        dialogDismissFlag = true;
        sortDialog.dismiss();
    }

    /**
     * Checks the options in a fixed order: lowest price first, then earliest departure, then
     * fastest. scheduleList itself is sorted, so that order survives when the filter is cleared;
     * with nothing checked, the list and the saved flags stay as they were.
     */
    public final void applySortOption(CheckBox checkBoxLowestPrice, CheckBox checkBoxDeparture, CheckBox checkBoxFastest, View view) {
        if(checkBoxLowestPrice.isChecked()){
            Collections.sort(scheduleList, priceComparator);
            showSortedSchedules(priceComparator);
            sortByPrice = true;
            sortByDeparture = false;
            sortByDuration = false;
        } else if(checkBoxDeparture.isChecked()){
            Collections.sort(scheduleList, departureComparator);
            showSortedSchedules(departureComparator);
            sortByDeparture = true;
            sortByPrice = false;
            sortByDuration = false;
        } else if (checkBoxFastest.isChecked()){
            Collections.sort(scheduleList,durationComparator);
            showSortedSchedules(durationComparator);
            sortByDuration = true;
            sortByPrice = false;
            sortByDeparture = false;
        }
        sortDialog.dismiss();

    }

    /**
     * Without an active filter the already sorted scheduleList is shown in full. With one, only
     * the rows the adapter currently shows, as counted by getOrganicItemCount, are re-sorted, so
     * the filter stays in effect.
     */
    private void showSortedSchedules(Comparator comparator) {
        if (null == filterData) {
            scheduleAdapter.setMasterList(scheduleList);
            return;
        }
        final ArrayList<TrainScheduleEntity> _shown = new ArrayList<>();
        for (int i = 0; i < scheduleAdapter.getOrganicItemCount(); i++) {
            _shown.add(scheduleAdapter.getItem(i));
        }
        Collections.sort(_shown, comparator);
        scheduleAdapter.clear();
        scheduleAdapter.updateList(_shown);
    }

    // Bottom sheet filter
    public void onDialogClosingBottomSheetFilter(Object result) {
        scheduleAdapter.clear();
        if (result instanceof FilterData) {
                filterData=((FilterData) result);
            ArrayList<TrainScheduleEntity> _collector = new ArrayList<>();
            for (TrainScheduleEntity _o : scheduleList) {
                boolean _departuresAreValid = true;
                boolean _priceIsValid;
                boolean _classIsValid = true;
                boolean _trainNameIsValid = true;
                Calendar calendar = Calendar.getInstance();
                if (_o.getEstimated_time_start() != null
                        && filterData.getJam_berangkat() != null) {
                    _departuresAreValid = false;
                }
                if (!_departuresAreValid) {
                    calendar.setTime(_o.getEstimated_time_start());
                    int _valueMin = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
                    int _min = filterData.getJam_berangkat()[0] * 60;
                    int _max = filterData.getJam_berangkat()[1] * 60;
                    _departuresAreValid = _valueMin >= _min && _valueMin <= _max;
                }

                _priceIsValid = _o.getPrice() >= filterData.getFilter_harga()[0]
                        && _o.getPrice() <= filterData.getFilter_harga()[1];

                // A row passes the class check if its mapped class equals any chosen label; an
                // empty array leaves the flag true, since the loop never runs. The train-name
                // check below works the same way on the raw name.
                if(filterData.getKelas()!=null){
                    for(int k = 0; k<filterData.getKelas().length; k++){
                        _classIsValid = TrainScheduleEntity.getClassName(_o.getKelas()).equals(filterData.getKelas()[k]);
                        if (_classIsValid)
                            break;
                    }
                }

                if (filterData.getNamaKereta()!=null) {
                    for (int m = 0; m < filterData.getNamaKereta().length; m++) {
                        _trainNameIsValid = _o.getNama_gerbong().equals(filterData.getNamaKereta()[m]);
                        if (_trainNameIsValid)
                            break;
                    }
                }
                // XXX Finalize.
                if (_departuresAreValid && _priceIsValid && _classIsValid && _trainNameIsValid) {
                    _collector.add(_o);
                }
            }
            Collections.sort(_collector, timePriceComparator);
            scheduleAdapter.updateList(_collector);
        } else {
            filterData=null;
            scheduleAdapter.updateList(scheduleList);
        }
    }

    /**
     * Pin values arrive in thousands; each label's tag keeps that raw string for applyFilter and
     * its text shows the full amount, so pin "150" is shown as money for 150000. An unparsable pin
     * falls back to the stored bound.
     */
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                      int rightPinIndex, String leftPinValue, String rightPinValue) {
        WidgetHelper.setProductIdTag(priceMinView, leftPinValue,
                Locales.money(Var.toDouble(leftPinValue, filterPriceMin) * priceScale));
        WidgetHelper.setProductIdTag(priceMaxView, rightPinValue,
                Locales.money(Var.toDouble(rightPinValue, filterPriceMax) * priceScale));
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {
        // Do nothing.
    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {
        // Do nothing.
    }

    @Override
    public void onDialogClosed(BaseDialogFragment fragment) {
// Do nothing.
    }

    /**
     * Serializable holder of one filter choice. departureHours and arrivalHours are [start, end]
     * hours of the day, filterPrice is [min, max] in full prices, and the string arrays list the
     * chosen class and train names; a null field means that criterion is not applied.
     */
    public static class FilterData implements Serializable {
        public Date[] filterDepartureTimes;
        public Date[] filterArrivalTimes;
        public double[] filterPrice;
        public int[] departureHours;
        public int[] arrivalHours;
        public String[] classFilter;
        public String[] trainNameFilter;

        public Date[] getFilter_jam_berangkat() {
            return filterDepartureTimes;
        }

        public Date[] getFilter_jam_tiba() {
            return filterArrivalTimes;
        }

        public double[] getFilter_harga() {
            return filterPrice;
        }

        public String[] getKelas() { return classFilter;}

        public String[] getNamaKereta() {return trainNameFilter;}

        public int[] getJam_berangkat() { return departureHours; }

        public int[] getJam_tiba() { return arrivalHours; }

        public void setFilter_jam_berangkat(Date[] times) {
            this.filterDepartureTimes = times;
        }
        public void setFilter_jam_tiba(Date[] times) {
            this.filterArrivalTimes = times;
        }

        public void setFilter_harga(double[] prices) {
            this.filterPrice = prices;
        }

        public void setKelas(String[] strings) {
            this.classFilter = strings;
        }

        public void setNamaKereta(String[] strings){this.trainNameFilter = strings;}
        public void setJam_berangkat(int[] hours) {
            this.departureHours = hours;
        }
        public void setJam_tiba(int[] hours) {
            this.arrivalHours = hours;
        }
    }

    // Calendar
    @Override
    public void onClickCalendarMultiMonth(Date date) {
        final Calendar _calendar = Calendar.getInstance();
        _calendar.setTime(date);
        final String _dateStr = DateTime.format(_calendar.getTime(), "yyyyMMdd");
        keretaMessage.setAdditional_dataValue(12, _dateStr);
        getIntent().putExtra(String.valueOf(12), _dateStr);
        updateDateSubtitle(_calendar);
        //refresh schedule

        dialogDismissFlag = true;

        final String targetDateString =
                _calendar.get(Calendar.DATE)+" "+
                        _calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())+" "+
                        _calendar.get(Calendar.YEAR);

        getIntent().putExtra(
                String.valueOf(97),targetDateString);
        requestTrainSchedule();
        dateDialog.dismiss();
    }

    /**
     * The spinner is stopped at once because the list shows its own loading state; the layout
     * stays disabled until the response handler enables it again.
     */
    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        requestTrainSchedule();
    }

    /**
     * Creates a new adapter on each call, replacing the previous one and its listener, and builds
     * the days around selectedDate. A picked day updates selectedDate and slot 12, requests
     * schedules and rebuilds the strip on the UI thread.
     */
    public final void setupWeekCalendar() {
        weekCalendarView = findViewById(R.ViewIds.rv_week_calendar);
        final LinearLayoutManager _layoutManager
                = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        weekCalendarView.setLayoutManager(_layoutManager);
        weekCalendarAdapter = new DailyWeekAdapter(this);
        weekCalendarAdapter.buildDaily(selectedDate);
        weekCalendarAdapter.setOnDateSelectedListener(calendar -> {
            selectedDate = calendar;
            updateDateSubtitle(calendar);
            requestTrainSchedule();
            runOnUiThread(this::refreshWeekCalendar);
        });
        weekCalendarView.setAdapter(weekCalendarAdapter);
    }

    public final void refreshWeekCalendar() {
        weekCalendarAdapter.buildDaily(selectedDate);
    }

    /**
     * Shows the date in the toolbar subtitle and also stores it in slot 12 as yyyyMMdd, which is
     * why each date control calls it before requestTrainSchedule.
     */
    private void updateDateSubtitle(Calendar calendar) {
        getToolbar().setSubtitleTextColor(this.getResources().getColor(R.color.white));
        final int totalPassengers = Var.toInt(keretaMessage.getValueFromAdditional_data(18), 0) + Var.toInt(keretaMessage.getValueFromAdditional_data(19), 0) + Var.toInt(keretaMessage.getValueFromAdditional_data(20), 0);

        getToolbar().setSubtitle(DateTime.format(calendar.getTime(), "EEEE, dd MMMM yyyy")
                + ", " + totalPassengers + " penumpang");
        // The shown text reads like "d MMM yyyy | 2 Dewasa, 1 Bayi", built from the int extras
        // "18" and "20", which are 0 when missing.
        getToolbar().setSubtitle(DateTime.format(calendar.getTime(), "d MMM yyyy")
                + " | " + extras.getInt(String.valueOf(18))+" Dewasa, "
                + extras.getInt(String.valueOf(20))+" Bayi");
        keretaMessage.setAdditional_dataValue(12,
                DateTime.format(calendar.getTime(), "yyyyMMdd"));
    }
}
