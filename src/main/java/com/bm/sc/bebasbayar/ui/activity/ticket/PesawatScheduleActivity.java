/*
 * Shows the flight schedules for one route and date by querying every airline product code in
 * parallel and merging the replies into one sorted list. startSearch sends one request per code.
 * Each reply is parsed into a map from schedule key to segment rows, then a cashback lookup runs,
 * then a background task turns the rows into schedule entities that are appended on the main
 * thread. A shared counter of finished codes marks the search complete and unlocks the filter
 * button, price checks and the detail screen, while a generation number discards replies from
 * searches that have been replaced. The filter dialog builds a FilterData that narrows the master
 * list into the adapter.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.TimesAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.grid.MaskapaiGridAdapter;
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
import com.bm.sc.bebasbayar.iface.ShowcaseInterface;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.account.CalendarFragment3;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.PesawatScheduleFilterFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bm.sc.util.format.Strings;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The activity is its own listener for the date picker, adapter taps, dialog closing, the showcase
 * and the price range bar, so all of these callbacks run against the same shared search state.
 */
public class PesawatScheduleActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, AdapterInvoker, BaseDialogFragment.OnDialogClosingListener, ShowcaseInterface, RangeBar.OnRangeBarChangeListener {

    /**
     * Divisor between full prices and range-bar units. A price of 450000 is shown on the bar as
     * 450, and bar values are multiplied back by it when the filter is applied.
     */
    private final double priceUnit = 1000.0;
    /**
     * Counts the product codes whose search has finished in the current search. Each code adds
     * exactly one, either through the empty path of loadSchedules or at the end of its task's
     * onPostExecute. Reaching productCodes.size() triggers finishSearch.
     */
    private final AtomicInteger currentMaskapaiProgress = new AtomicInteger();
    /**
     * Airline entities seen in the current results, without repeats. It feeds the airline grid of
     * the filter dialog.
     */
    private final ArrayList maskapaiList = new ArrayList();
    /**
     * Master list of every schedule from the current search. Filters always read from here, so
     * clearing a filter can restore the full set.
     */
    private final ArrayList scheduleEntities = new ArrayList();
    /**
     * Senders for in-flight requests, kept so that cancelSenders can reach them on a new search, a
     * row tap or back navigation.
     */
    private final ArrayList senders = new ArrayList();
    /**
     * Background parsing tasks of the current search, kept so that startSearch can cancel any that
     * have not posted yet.
     */
    private final ArrayList scheduleTasks = new ArrayList();
    /**
     * Incremented by each startSearch. Request callbacks capture the value current when they were
     * sent and return early if it has moved on.
     */
    private int searchGeneration;
    /**
     * One calendar dialog instance, reused each time the change-schedule button reconfigures and
     * shows it.
     */
    private final CalendarFragment3 calendarFragment = new CalendarFragment3();
    /**
     * lowestPrice and highestPrice are full-unit bounds of the prices found. minPrice and maxPrice
     * are the same bounds in range-bar units, set when the filter dialog opens.
     */
    private double lowestPrice, highestPrice, minPrice, maxPrice;
    private SwipeRefreshLayout refreshLayout;
    private MaskapaiGridAdapter maskapaiAdapter;
    private PlaneScheduleAdapter scheduleAdapter;
    private TimesAdapter departureTimesAdapter, arrivalTimesAdapter;
    private ArrayList productCodes;
    /**
     * maskapaiMap resolves airline entities by product code or by product code plus a two-letter
     * suffix. routeNames maps route codes to display names. cashbackMap holds the discount ranges
     * per product code.
     */
    private HashMap maskapaiMap, routeNames, cashbackMap;
    private PesawatMessage searchMessage;
    /**
     * Last filter applied from the dialog. It is used to restore the dialog's checkboxes, hours
     * and price pins when the dialog reopens.
     */
    private FilterData filter;
    private TextView balanceLabel;
    private TextView minPriceView, maxPriceView;
    private CheckBox transitCheckBox0, transitCheckBox1, transitCheckBox2, transitCheckBox3;
    /**
     * Runs when the calendar picked from the filter dialog closes. The closing data is the chosen
     * Calendar, which rewrites the search dates and then restarts the whole search.
     */
    private final BaseDialogFragment.OnDialogClosingListener dialogClosingListener = new BaseDialogFragment.OnDialogClosingListener() {
        @Override
        public void onDialogClosing(BaseDialogFragment dialogFragmnet, Object data) {
            Calendar calendar = (Calendar) data;
            updateDate(calendar);
            startSearch();
        }

        @Override
        public void onDialogClosed(BaseDialogFragment dialogFragment) {

        }
    };

    /**
     * The bounds start inverted so the first real price replaces both. The 2 matches the ">= 2"
     * floor that loadSchedules applies before a price may move either bound.
     */
    public PesawatScheduleActivity() {
        lowestPrice = Double.MAX_VALUE;
        highestPrice = 2;
    }

    /**
     * Refreshes the toolbar subtitle and writes the same yyyy-MM-dd date into both fields 14 and
     * 15 of the search message. The passenger count adds fields 16, 17 and 18, with anything
     * unparsable counted as 0, so 2, 1 and empty gives "3 penumpang".
     */
    private void updateDate(Calendar calendar) {
        int numPassengers = Var.toInt(searchMessage.getValueFromAdditional_data(16), 0)
                + Var.toInt(searchMessage.getValueFromAdditional_data(17), 0)
                + Var.toInt(searchMessage.getValueFromAdditional_data(18), 0);

        getToolbar().setSubtitle(DateTime.format(calendar.getTime(), "EEEE, dd MMMM yyyy") + ", " + numPassengers + " penumpang");
        searchMessage.setAdditional_dataValue(14, DateTime.format(calendar.getTime(), "yyyy-MM-dd"));
        searchMessage.setAdditional_dataValue(15, DateTime.format(calendar.getTime(), "yyyy-MM-dd"));
    }

    private void finishActivity(int status, Boolean result) {
        this.finish();
    }

    /**
     * Must run before startSearch, because that method uses scheduleAdapter and refreshLayout
     * created here. The title falls back to "-" for route codes missing from routeNames.
     */
    private void initUI() {
        String origin = searchMessage.getValueFromAdditional_data(12);
        String destination = searchMessage.getValueFromAdditional_data(13);
        this.setTitle(Var.toString(routeNames.get(origin), "-")
                + " - "
                + Var.toString(routeNames.get(destination), "-")
        );

        ((FloatingActionButton) findViewById(R.ViewIds.fab_plane_control_filter)).setOnClickListener(this);
        findViewById(R.ViewIds.transaction_balance_topup_layout).setOnClickListener(this);
        balanceLabel = findViewById(R.ViewIds.transaction_balance_label_plane);
        balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));

        Calendar calendar = Calendar.getInstance();
        // The search message's date field 14 seeds the toolbar date, so the subtitle matches what
        // the first search will request.
        calendar.setTime(DateTime.parse(searchMessage.getValueFromAdditional_data(14), "yyyy-MM-dd"));
        updateDate(calendar);

        RecyclerView containerSrollView = findViewById(R.ViewIds.plane_schedule_container);
        containerSrollView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off so the list scrolls together with its enclosing
        // swipe-refresh container.
        containerSrollView.setNestedScrollingEnabled(false);
        scheduleAdapter = new PlaneScheduleAdapter(this, origin, destination);
        scheduleAdapter.setViewAnimator(ViewAnimator.createAnimator(containerSrollView));
        if (scheduleAdapter.getCollection().size() > 0) {
            scheduleAdapter.notifyDataSetChanged();
        }
        containerSrollView.setAdapter(scheduleAdapter);

        refreshLayout = findViewById(R.ViewIds.plane_scroll);
        refreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * Cancels every tracked sender. It does not empty the list, so startSearch clears senders
     * itself after calling this.
     */
    private void cancelSenders() {
        for (MessageSender sender : (ArrayList<MessageSender>) senders) {
            sender.cancel();
        }
    }

    /**
     * Returns the "diskon" of the cashback range that contains the price, with both bounds
     * inclusive. Ranges are scanned in order and the last match wins. With ranges 0–500000 giving
     * "10000" and 400000–900000 giving "20000", a price of 450000 yields "20000". An unknown
     * product code or no match yields "0", and an unparsable price is treated as 0.
     */
    private String findDiscount(String productCode, String price) {
        int intPrice = Var.toInt(price, 0);
        ArrayList aListCode = cashbackMap.containsKey(productCode) ? (ArrayList) cashbackMap.get(productCode) : new ArrayList();

        String discount = "0";
        for (Object data : aListCode) {
            HashMap discountData = (HashMap) data;
            int minPrice = Var.toInt(discountData.get("min_price"), 0);
            int maxPrice = Var.toInt(discountData.get("max_price"), 0);
            if (minPrice <= intPrice && maxPrice >= intPrice) {
                discount = Var.toString(discountData.get("diskon"), "0");
            }
        }

        return discount;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object object, int selectedPosition) {
        if (adapter instanceof PlaneScheduleAdapter && object instanceof PlaneScheduleEntity) {
            PlaneScheduleEntity schedule = (PlaneScheduleEntity) object;
            if (scheduleAdapter.getCurrent_mode() == 1) {
                cancelSenders();
                Bundle bundle = new Bundle(getIntent().getExtras());
                // Dates are copied from the search message instead of relying on the intent,
                // because a date changed through the calendar dialog only updates the message.
                bundle.putString(String.valueOf(14), searchMessage.getValueFromAdditional_data(14));
                bundle.putString(String.valueOf(15), searchMessage.getValueFromAdditional_data(15));
                bundle.putStringArray("routes:tag", schedule.getRoutes());
                bundle.putSerializable("product:tag", schedule.getMaskapai());
                bundle.putString("flight:tag", schedule.getNo_penerbangan());
                Affinity.launch(this, PesawatFormActivity.class, bundle);
            } else if (scheduleAdapter.getCurrent_mode() == 2) {
                if (currentMaskapaiProgress.get() < productCodes.size()) {
                    Affinity.info(this, false, "Untuk cek harga mohon tunggu sampai proses pencarian jadwal selesai!");
                    return;
                }
                // The inquiry result is written back to the row at the tapped position through
                // updatePrice.
                TicketingHelper.pesawatCheckPrice(this, searchMessage, schedule, (status, message) -> updatePrice(selectedPosition, status, message));
            } else if (scheduleAdapter.getCurrent_mode() == 3) {
                if (currentMaskapaiProgress.get() < productCodes.size()) {
                    Affinity.info(this, false, "Untuk cek detail jadwal mohon tunggu sampai proses pencarian jadwal selesai!");
                    return;
                }
                Bundle bundle = new Bundle(getIntent().getExtras());
                bundle.putStringArray("routes:tag", schedule.getRoutes());
                bundle.putString("price:tag", schedule.getPrice());
                bundle.putParcelable("product:tag", schedule.getMaskapai());
                bundle.putInt("position:tag", selectedPosition);
                bundle.putString("flight:tag", schedule.getNo_penerbangan());
                // The request code pairs with the check in onActivityResult. The position travels
                // in the bundle so the returned price can be written to the same row.
                Affinity.listen(this, PesawatInfoActivity.class, 59702, bundle);
            }
        }
    }

    /**
     * One tag per product code, so each airline request keeps its own connection tag under the
     * app's favourite key.
     */
    private String getConnectionTag(String productCode) {
        return MenuConfig.getFavoritKey(this) + ":" + productCode;
    }

    /**
     * Turns the parsed reply for one product code into schedule entities. An empty or null map
     * counts the code as finished at once. Otherwise a background task builds the entities and its
     * onPostExecute merges them on the main thread. When startSearch cancels the task first,
     * Android calls onCancelled instead of onPostExecute, so stale batches are never appended.
     */
    private void loadSchedules(final String productCode, final HashMap scheduleMap, final Double price) {
        if (scheduleMap == null || scheduleMap.isEmpty()) {
            if (currentMaskapaiProgress.incrementAndGet() >= productCodes.size()) {
                finishSearch();
            }
        } else {
            scheduleTasks.add(new AsyncTask() {
                private final ArrayList<PlaneScheduleEntity> batch = new ArrayList<>();

                @Override
                protected Object doInBackground(Object[] params) {
                    String[] keys = (String[]) params;
                    for (String key : keys) {
                        // The keys come from this map's own keySet, so each lookup finds a row
                        // array.
                        String[][] schedules = (String[][]) scheduleMap.get(key);

                        if (Objects.requireNonNull(schedules).length == 0) {
                            continue;
                        }

                        ProdukListEntity maskapaiEntity = null;
                        String[] scheduleArray = new String[schedules.length];
                        String codeMaskapai = "";
                        try {
                            for (int i = 0; i < schedules.length; i++) {
                                // Only the first row whose split has an eleventh field supplies
                                // the airline code. A first row with fewer fields throws before
                                // any slot is filled, and the catch leaves the code empty.
                                String[] strings = schedules[i][0].split(";");
                                if (codeMaskapai.isEmpty())
                                    codeMaskapai = strings[10];
                                scheduleArray[i] = schedules[i][0];
                            }
                        } catch (IndexOutOfBoundsException e) {
                            //Do nothing
                        }

                        // Schedules whose first row starts with "0;" are skipped and produce no
                        // entity.
                        if (Var.getIgnoreBound(scheduleArray, 0, "").startsWith("0;")) {
                            continue;
                        } else {
                            // The entity is looked up first by product code plus the first two
                            // characters of the airline code, for example "GA123" gives the key
                            // productCode + "_GA". The plain product code is the fallback. A code
                            // of two characters or fewer uses an empty suffix. Schedules that
                            // match neither key are dropped.
                            if (maskapaiMap.containsKey(productCode + "_" + (codeMaskapai.length() > 2 ? codeMaskapai.substring(0, 2) : ""))) {
                                maskapaiEntity = (ProdukListEntity) maskapaiMap.get(productCode + "_" + (codeMaskapai.length() > 2 ? codeMaskapai.substring(0, 2) : ""));
                            } else if (maskapaiMap.containsKey(productCode)) {
                                maskapaiEntity = (ProdukListEntity) maskapaiMap.get(productCode);
                            } else {
                                continue;
                            }
                        }

                        final PlaneScheduleEntity entity = new PlaneScheduleEntity(maskapaiEntity, key, scheduleArray, price);
                        // The discount is looked up from the entity's own computed price, not from
                        // the reply's price.
                        entity.setCashback(findDiscount(productCode, String.valueOf(entity.getPrice())));
                        batch.add(entity);
                    }
                    return "OK";
                }

                @Override
                protected void onPostExecute(Object results) {
                    // Runs on the main thread, so the shared lists, the price bounds and the
                    // adapter are changed only here and never from doInBackground.
                    for (PlaneScheduleEntity entity : batch) {
                        if (!maskapaiList.contains(entity.getMaskapai())) {
                            maskapaiList.add(entity.getMaskapai());
                        }
                        final double dPrice = Var.toDouble(entity.getPrice(), 0);
                        // Prices below 2, including unparsable ones read as 0, are left out of the
                        // bounds that seed the filter dialog's price range.
                        if (lowestPrice > dPrice && dPrice >= 2) {
                            lowestPrice = dPrice;
                        }
                        if (highestPrice < dPrice && dPrice >= 2) {
                            highestPrice = dPrice;
                        }
                        scheduleAdapter.appendData(entity, false);
                        scheduleEntities.add(entity);
                    }
                    // The first batch with items reveals the list, and later batches only refresh
                    // it. Items were appended without notifying above, so this redraw covers
                    // them.
                    if (scheduleAdapter.getOrganicItemCount() > 0) {
                        scheduleAdapter.sort();
                        if (scheduleAdapter.isHidden()) {
                            scheduleAdapter.setHiddenState(false);
                        } else {
                            scheduleAdapter.notifyDataSetChanged();
                        }
                    }

                    // Counted after the batch is merged, so finishSearch sees every entity of the
                    // last code to reply.
                    if (currentMaskapaiProgress.incrementAndGet() >= productCodes.size()) {
                        finishSearch();
                    }
                }
            }.execute((String[]) scheduleMap.keySet().toArray(new String[scheduleMap.size()])));
        }


    }

    /**
     * On a successful inquiry, field 67 of the reply becomes the row's price and only that row is
     * redrawn. A failed inquiry leaves the row as it was.
     */
    private void updatePrice(int selectedPosition, int status, PesawatMessage inquiryMessage) {
        if (inquiryMessage.isOK()) {
            scheduleAdapter.getItem(selectedPosition).setPrice(inquiryMessage.getValueFromAdditional_data(67));
            scheduleAdapter.notifyItemChanged(selectedPosition);
        }
    }

    private void onRefresh() {
        // The spinner is dismissed at once and pull is disabled until the search finishes, so a
        // second pull cannot start an overlapping search.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        startSearch();
    }

    /**
     * Opens the calendar limited to the range from now to one year ahead and preset to the current
     * departure date. Picking a date goes through dialogClosingListener, which restarts the
     * search.
     */
    private void onChangeScheduleClick(AlertDialog dialog, View v) {
        Calendar now = Calendar.getInstance();
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        Calendar departureDate = Calendar.getInstance();
        departureDate.setTime(DateTime.parse(searchMessage.getValueFromAdditional_data(14), "yyyy-MM-dd"));
        calendarFragment.setArguments(calendarFragment.setupDefaultBundle(now.getTimeInMillis(), nextYear.getTimeInMillis(), departureDate.getTimeInMillis()));
        calendarFragment.setOnDialogClosingListener(dialogClosingListener);
        calendarFragment.show(getSupportFragmentManager(), "TAG");
        dialog.dismiss();
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pesawat_schedule;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public Activity getShowcaseInvoker() {
        return this;
    }

    @Override
    public View getViewForShowCase(String s, @StringRes int i) {
        // The showcase always points at the filter button, whatever tag or text it is given.
        return findViewById(R.ViewIds.fab_plane_control_filter);
    }

    @Override
    public void onShowcaseDismiss(String showCaseTag, MaterialShowcaseView showCaseView, int type) {

    }

    /**
     * Builds a FilterData from the dialog's widgets and applies it. At least one airline and one
     * transit count must be chosen, otherwise it only shows a notice and the dialog stays open.
     * Hour ranges are stored only when both ends of the time adapter are set, that is above -1.
     * Missing hour ranges pass every schedule.
     */
    private void onFilterApply(AlertDialog dialog, View view) {
        ArrayList<String> maskapaiList = maskapaiAdapter.getCheckedEntity();
        if (maskapaiList.isEmpty()) {
            Affinity.info(this, false, "Minimal sertakan 1 maskapai dalam filter maskapai");
            return;
        } else if (!transitCheckBox0.isChecked() && !transitCheckBox1.isChecked() && !transitCheckBox2.isChecked() && !transitCheckBox3.isChecked()) {
            Affinity.info(this, false, "Minimal sertakan 1 jenis transit yang akan difilter");
            return;
        }
        // The price views' tags hold range-bar units, so a tag of "450" becomes 450000. A missing
        // tag falls back to the bounds the dialog opened with.
        double producedMinPrice = Var.toDouble(WidgetHelper.getProductIdTag(minPriceView), minPrice) * priceUnit;
        double producedMaxPrice = Var.toDouble(WidgetHelper.getProductIdTag(maxPriceView), maxPrice) * priceUnit;

        FilterData data = new FilterData();
        data.setFilter_maskapai(maskapaiList);
        int hBerangkatStart = departureTimesAdapter.getMin();
        int hBerangkatEnd = departureTimesAdapter.getMax();
        int hTibaStart = arrivalTimesAdapter.getMin();
        int hTibaEnd = arrivalTimesAdapter.getMax();
        if (hBerangkatStart > -1 && hBerangkatEnd > -1) {
            data.setJam_berangkat(new int[]{hBerangkatStart, hBerangkatEnd});
        }
        if (hTibaStart > -1 && hTibaEnd > -1) {
            data.setJam_tiba(new int[]{hTibaStart, hTibaEnd});
        }
        data.setFilter_harga(new double[]{producedMinPrice, producedMaxPrice});
        data.setFilter_transit(new boolean[]{transitCheckBox0.isChecked(), transitCheckBox1.isChecked(), transitCheckBox2.isChecked(), transitCheckBox3.isChecked()});
        applyFilter(data);
        dialog.dismiss();
    }

    /**
     * Keeps a schedule only if it passes all five tests: its airline is among the chosen ones, its
     * departure and arrival times fall in the chosen hour ranges, its price lies in the chosen
     * range, and its transit count has its box ticked. The results are re-sorted and replace the
     * adapter's list, while scheduleEntities itself is left untouched.
     */
    private void applyFilter(FilterData data) {
        this.filter = data;
        ArrayList<PlaneScheduleEntity> filteredResult = new ArrayList<>();

        for (PlaneScheduleEntity entity : (ArrayList<PlaneScheduleEntity>) scheduleEntities) {
            boolean isValid;
            boolean result1 = filter.isContainMaskapai(entity.getMaskapai().getAria_data());

            boolean result2 = false;
            boolean result3 = false;
            Calendar now = Calendar.getInstance();
            if (entity.getEstimated_time_start() == null || filter.getJam_berangkat() == null) {
                result2 = true;
            } else {
                now.setTime(entity.getEstimated_time_start());
                // Times are compared in minutes of the day against whole-hour bounds. A 07:30
                // departure is 450 minutes, and a range of 6 to 12 spans 360 to 720, so it passes.
                // Both ends are inclusive, so 12:00 passes and 12:01 does not.
                int nowHour = (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE);
                int startHour = filter.getJam_berangkat()[0] * 60;
                int endHour = filter.getJam_berangkat()[1] * 60;
                result2 = nowHour >= startHour && nowHour <= endHour;
            }
            if (entity.getEstimated_time_end() == null || filter.getJam_tiba() == null) {
                result3 = true;
            } else {
                now.setTime(entity.getEstimated_time_end());
                int nowHour = (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE);
                int startHour = filter.getJam_tiba()[0] * 60;
                int endHour = filter.getJam_tiba()[1] * 60;
                result3 = nowHour >= startHour && nowHour <= endHour;
            }

            boolean result4 = false;
            if (Var.toDouble(entity.getPrice(), 0) >= filter.getFilter_harga()[0] && Var.toDouble(entity.getPrice(), 0) <= filter.getFilter_harga()[1]) {
                result4 = true;
            }
            boolean result5 = false;
            // Only transit counts 0 to 3 have a checkbox, so a schedule with more transits never
            // passes.
            if ((entity.getTransitCount() == 0 && filter.getFilter_transit()[0]) ||
                    (entity.getTransitCount() == 1 && filter.getFilter_transit()[1]) ||
                    (entity.getTransitCount() == 2 && filter.getFilter_transit()[2]) ||
                    (entity.getTransitCount() == 3 && filter.getFilter_transit()[3])
                    ) {
                result5 = true;
            }

            isValid = result1 && result2 && result3 && result4 && result5;

            if (isValid) {
                filteredResult.add(entity);
            }
        }

        Collections.sort(filteredResult);
        scheduleAdapter.updateList(filteredResult);
    }

    /**
     * Restarts the search from scratch for every product code with the current search message. It
     * is called on create, on pull-to-refresh and after a date change.
     */
    private void startSearch() {
        // Pending requests are cancelled before the lists are cleared, and senders is emptied only
        // afterwards so the cancel loop still sees them. The list is hidden until the first batch
        // arrives, and the counter and price bounds are reset so results from the previous search
        // do not leak in. Responses of an earlier search are ignored.
        searchGeneration++;
        cancelSenders();
        for (AsyncTask task : (ArrayList<AsyncTask>) scheduleTasks) {
            task.cancel(false);
        }
        scheduleTasks.clear();
        maskapaiList.clear();
        scheduleAdapter.clear();
        scheduleAdapter.setLoadingState(false);
        scheduleAdapter.setHiddenState(true);
        refreshLayout.setEnabled(false);
        findViewById(R.ViewIds.fab_plane_control_filter).setVisibility(View.GONE);
        findViewById(R.ViewIds.plane_control).setVisibility(View.GONE);
        findViewById(R.ViewIds.plane_queue_indicator).setVisibility(View.VISIBLE);
        // The counter is reset before any request is sent, so no reply of this search can count
        // against the previous total.
        currentMaskapaiProgress.set(0);
        lowestPrice = Double.MAX_VALUE;
        highestPrice = 2;
        scheduleEntities.clear();
        senders.clear();
        for (String productCode : (ArrayList<String>) productCodes) {
            requestSchedule(productCode);
        }
    }

    /**
     * Sends the schedule request for one product code as step 3 on a copy of the search message,
     * so the shared message keeps no product code. The reply goes from afterProcess to the
     * cashback lookup and then to loadSchedules. Every outcome of the current generation reaches
     * loadSchedules once, which keeps the completion counter exact.
     */
    private void requestSchedule(String productCode) {
        PesawatMessage sendMessage = new PesawatMessage(this.searchMessage);
        final int generation = searchGeneration;
        sendMessage.setProductCode(productCode);
        sendMessage.setStep(3);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setConnection_tag(getConnectionTag(productCode));
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long transfered, long totalSize, boolean isCanceled) {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                if (generation != searchGeneration) {
                    return;
                }
                PesawatMessage receivedMessage = new PesawatMessage(response);
                Double price = 0.0;
                if (receivedMessage.isOK()) {
                    // Field 47 holds the schedules separated by "#". Each schedule holds segments
                    // separated by "::", and each segment holds fields separated by "|". The first
                    // field of the first segment is taken as the map key and blanked before the
                    // segment is filtered again.
                    String[] scheduleArray = receivedMessage.getValueFromAdditional_data(47).split("#");
                    if (!receivedMessage.getValueFromAdditional_data(90).equals("")) {
                        // Field 90, when present, is the price passed to every entity built from
                        // this reply. Otherwise the price stays 0.0.
                        price = Var.toDouble(receivedMessage.getValueFromAdditional_data(90), 0.0);
                    }
                    HashMap scheduleMap = new HashMap<String, String[][]>();
                    for (String schedule : scheduleArray) {
                        String[] detail = Var.arrayFilter(schedule.split("::"));
                        String[][] scheduleDetail = new String[detail.length][];
                        String key = "";
                        for (int i = 0; i < detail.length; i++) {
                            String[] tempdetail = Var.arrayFilter(detail[i].split("\\|"));
                            if (i == 0) {
                                key = tempdetail[0];
                                tempdetail[0] = "";
                            }
                            scheduleDetail[i] = Var.arrayFilter(tempdetail);
                        }
                        scheduleMap.put(key, scheduleDetail);
                    }

                    Double temPrice = price;
                    // The cashback ranges are fetched before the schedules are built so
                    // findDiscount can use them inside the background task. A body that is not
                    // valid JSON stores an empty list, so the code still parses with no discount.
                    TicketingHelper.getCashback(PesawatScheduleActivity.this, productCode, (BBCallback<String>) (status, body) -> {
                        if (generation != searchGeneration) {
                            return;
                        }
                        try {
                            if (body != null && body.length() > 0) {
                                cashbackMap.put(productCode, Mapper.jsonToList(new JSONArray(body)));
                            }
                        } catch (JSONException e) {
                            cashbackMap.put(productCode, new ArrayList());
                        }
                        loadSchedules(productCode, scheduleMap, temPrice);
                    });
                } else if (receivedMessage.isCancelled()) {
                    // Cancelled and failed replies both count the product code as finished with no
                    // schedules.
                    loadSchedules(productCode, null, price);
                } else {
                    loadSchedules(productCode, null, price);
                }
            }
        });

        MessageSender messageSender = new MessageSender(this, composer);
        messageSender.setRequestMessage(sendMessage);
        messageSender.execute();
        // Registered only after execute, so cancelSenders reaches this sender on the next search.
        senders.add(messageSender);
    }

    /**
     * Sorts the master list that the filters read from, shows the list even when no batch had
     * items, and re-enables pull-to-refresh and the filter controls hidden by startSearch.
     */
    private void finishSearch() {
        Collections.sort(scheduleEntities);
        if (scheduleAdapter.isHidden()) {
            scheduleAdapter.setHiddenState(false);
        }
        refreshLayout.setEnabled(true);
        findViewById(R.ViewIds.fab_plane_control_filter).setOnClickListener(this);
        findViewById(R.ViewIds.plane_control).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.plane_queue_indicator).setVisibility(View.GONE);
        findViewById(R.ViewIds.fab_plane_control_filter).setVisibility(View.VISIBLE);
    }

    /**
     * Builds the filter dialog anew on each open, reassigning the grid, time adapters, price views
     * and checkboxes that onFilterApply later reads. The price limit arrives in full units and the
     * range bar works in thousandths of it. A saved filter, when present, restores the hour slots,
     * price pins and transit boxes.
     */
    private void showFilterDialog(ArrayList maskapaiList, final double[] priceLimit) {
        View dialogView = getLayoutInflater().inflate(R.layout.widget_plane_control_filter, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final FilterData initialFilter = this.filter;

        maskapaiAdapter = new MaskapaiGridAdapter(this);
        // The grid gets its own copy, so checking or reordering in the dialog does not touch the
        // activity's airline list.
        ArrayList maskapaiListBufeer = new ArrayList(maskapaiList);
        maskapaiAdapter.updateList(maskapaiListBufeer);
        StaggeredGridLayoutManager maskapaiLayout = new StaggeredGridLayoutManager(this.getResources().getInteger(R.integer.maskapai_grid_column), RecyclerView.VERTICAL);
        RecyclerView maskapaiRecycler = dialog.findViewById(R.ViewIds.fpsf_plane);
        Objects.requireNonNull(maskapaiRecycler).setLayoutManager(maskapaiLayout);
        maskapaiRecycler.setAdapter(maskapaiAdapter);

        departureTimesAdapter = new TimesAdapter(null);
        departureTimesAdapter.updateList(TimesAdapter.times());

        arrivalTimesAdapter = new TimesAdapter(null);
        arrivalTimesAdapter.updateList(TimesAdapter.times());

        if (initialFilter != null) {
            if (initialFilter.getJam_berangkat() != null) {
                final int hRangeStart = initialFilter.getJam_berangkat()[0];
                final int hRangeEnd = initialFilter.getJam_berangkat()[1];
                for (TimesAdapter.TimeEntity time : departureTimesAdapter.getCollection()) {
                    // A time slot is checked only when the whole slot lies inside the saved hour
                    // range.
                    time.setChecked(time.getTimeStart() >= hRangeStart && time.getTimeEnd() <= hRangeEnd);
                }
                departureTimesAdapter.notifyDataSetChanged();
            }
            if (initialFilter.getJam_tiba() != null) {
                final int hRangeStart = initialFilter.getJam_tiba()[0];
                final int hRangeEnd = initialFilter.getJam_tiba()[1];
                for (TimesAdapter.TimeEntity time : arrivalTimesAdapter.getCollection()) {
                    time.setChecked(time.getTimeStart() >= hRangeStart && time.getTimeEnd() <= hRangeEnd);
                }
                arrivalTimesAdapter.notifyDataSetChanged();
            }
        }

        //Departure
        RecyclerView departureRecyclerView = dialog.findViewById(R.ViewIds.fpsf_departure);
        Objects.requireNonNull(departureRecyclerView).setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
        departureRecyclerView.setNestedScrollingEnabled(false);
        departureRecyclerView.setAdapter(departureTimesAdapter);

        //Arrival
        RecyclerView arrivalRecyclerView = dialog.findViewById(R.ViewIds.fpsf_arrival);
        Objects.requireNonNull(arrivalRecyclerView).setLayoutManager(new LinearLayoutManager(getInvokerActivity()));
        arrivalRecyclerView.setNestedScrollingEnabled(false);
        arrivalRecyclerView.setAdapter(arrivalTimesAdapter);

        View priceContainer = dialog.findViewById(R.ViewIds.fpsf_price_filter_panel);
        View changeScheduleButton = (Button) dialog.findViewById(R.ViewIds.btn_change_schedule);
        View searchButton = (Button) dialog.findViewById(R.ViewIds.btn_search_filter);

        minPrice = Var.getIgnoreBound(priceLimit, 0, 0d) / priceUnit;
        maxPrice = Var.getIgnoreBound(priceLimit, 1, 0d) / priceUnit;

        minPriceView = dialog.findViewById(R.ViewIds.fpsf_price_min);
        maxPriceView = dialog.findViewById(R.ViewIds.fpsf_price_max);

        RangeBar rangeBar = dialog.findViewById(R.ViewIds.fpsf_price);
        try {
            Objects.requireNonNull(rangeBar).setTickEnd((float) maxPrice);
            rangeBar.setTickStart((float) minPrice);
            // The bar gets twenty steps between the bounds, so 450 to 1250 gives a step of 40. If
            // setting up the bar throws, the bounds are zeroed and the price panel is hidden.
            rangeBar.setTickInterval((float) ((maxPrice - minPrice) / 20));
            rangeBar.setOnRangeBarChangeListener(this);
        } catch (Exception e) {
            minPrice = 0;
            maxPrice = 0;
            Objects.requireNonNull(priceContainer).setVisibility(View.GONE);
        }

        if (initialFilter != null) {
            double filterMin = initialFilter.getFilter_harga()[0] / priceUnit;
            double filterMax = initialFilter.getFilter_harga()[1] / priceUnit;
            // Each price view keeps its bar value as a tag and shows the full amount as text,
            // which is the pair that onFilterApply and onRangeChangeListener also keep.
            WidgetHelper.setProductIdTag(minPriceView, String.valueOf(filterMin), Locales.money(initialFilter.getFilter_harga()[0]));
            WidgetHelper.setProductIdTag(maxPriceView, String.valueOf(filterMax), Locales.money(initialFilter.getFilter_harga()[1]));
            try {
                Objects.requireNonNull(rangeBar).setRangePinsByValue((float) filterMin, (float) filterMax);
            } catch (Exception e) {
                minPrice = 0;
                maxPrice = 0;
                Objects.requireNonNull(priceContainer).setVisibility(View.GONE);
            }
        } else {
            WidgetHelper.setProductIdTag(minPriceView, String.valueOf(priceLimit[0] / priceUnit), Locales.money(priceLimit[0]));
            WidgetHelper.setProductIdTag(maxPriceView, String.valueOf(priceLimit[1] / priceUnit), Locales.money(priceLimit[1]));
        }
        transitCheckBox0 = dialog.findViewById(R.ViewIds.fpsf_transite_0);
        transitCheckBox1 = dialog.findViewById(R.ViewIds.fpsf_transite_1);
        transitCheckBox2 = dialog.findViewById(R.ViewIds.fpsf_transite_2);
        transitCheckBox3 = dialog.findViewById(R.ViewIds.fpsf_transite_3);
        if (initialFilter != null) {
            transitCheckBox0.setChecked(initialFilter.getFilter_transit()[0]);
            transitCheckBox1.setChecked(initialFilter.getFilter_transit()[1]);
            transitCheckBox2.setChecked(initialFilter.getFilter_transit()[2]);
            transitCheckBox3.setChecked(initialFilter.getFilter_transit()[3]);
        }

        if (changeScheduleButton != null)
            changeScheduleButton.setOnClickListener(v -> onChangeScheduleClick(dialog, v));
        if (searchButton != null)
            searchButton.setOnClickListener(v -> onFilterApply(dialog, v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 59702 && resultCode == Activity.RESULT_OK && data != null) {
            String price = data.getStringExtra("price");
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && !Objects.requireNonNull(price).isEmpty()) {
                scheduleAdapter.getItem(position).setPrice(price);
                scheduleAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pending airline requests are cancelled before leaving, so their replies do not continue
        // after the screen closes.
        cancelSenders();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.fab_plane_control_filter) {
            // The filter dialog is seeded with the airlines and the full-unit price bounds found
            // so far.
            showFilterDialog(maskapaiList, new double[]{lowestPrice, highestPrice});
        } else if (v.getId() == R.ViewIds.transaction_balance_topup_layout) {
            Affinity.launch(this, DepositActivity.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.plane_err_empty_data), (statu, result) -> finishActivity(statu, result));
        } else {
            searchMessage = TicketingHelper.getPesawatMessageFromBundle(this, extras);
            maskapaiMap = TicketingHelper.getMaskapaiMap();
            routeNames = MessageParser.parsePesawatRoute(dataSession.retrieve("prop:temp:route"));
            productCodes = new ArrayList();
            for (String productCode : (Set<String>) maskapaiMap.keySet()) {
                ProdukListEntity maskapai = (ProdukListEntity) maskapaiMap.get(productCode);
                if (!productCodes.contains(Objects.requireNonNull(maskapai).getCode())) {
                    productCodes.add(maskapai.getCode());
                }
            }
            cashbackMap = new HashMap();
            initUI();
            startSearch();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Builds the picked date on today's time of day. The date is written to the search message
        // and to the intent extras, so bundles later built from the intent carry the new date.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, year);
        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        now.set(Calendar.MONTH, monthOfYear);
        String dDate = DateTime.format(now.getTime(), "yyyy-MM-dd");
        searchMessage.setAdditional_dataValue(15, dDate);
        searchMessage.setAdditional_dataValue(14, dDate);
        getIntent().putExtra(String.valueOf(15), dDate);
        getIntent().putExtra(String.valueOf(14), dDate);
        updateDate(now);
        startSearch();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {

    }

    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object data) {
        if (dialog instanceof PesawatScheduleFilterFragment) {
            scheduleAdapter.clear();
            if (data instanceof PesawatScheduleFilterFragment.FilterData) {
                PesawatScheduleFilterFragment.FilterData filter = (PesawatScheduleFilterFragment.FilterData) data;
                ArrayList<PlaneScheduleEntity> filteredResult = new ArrayList<>();
                for (PlaneScheduleEntity entity : (ArrayList<PlaneScheduleEntity>) scheduleEntities) {
                    boolean isValid;
                    boolean result1 = filter.isContainMaskapai(entity.getMaskapai().getAria_data());

                    boolean result2 = false;
                    boolean result3 = false;
                    Calendar now = Calendar.getInstance();
                    if (entity.getEstimated_time_start() == null || filter.getJam_berangkat() == null) {
                        result2 = true;
                    } else {
                        now.setTime(entity.getEstimated_time_start());
                        int nowHour = (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE);
                        int startHour = filter.getJam_berangkat()[0] * 60;
                        int endHour = filter.getJam_berangkat()[1] * 60;
                        result2 = nowHour >= startHour && nowHour <= endHour;
                    }
                    if (entity.getEstimated_time_end() == null || filter.getJam_tiba() == null) {
                        result3 = true;
                    } else {
                        now.setTime(entity.getEstimated_time_end());
                        int nowHour = (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE);
                        int startHour = filter.getJam_tiba()[0] * 60;
                        int endHour = filter.getJam_tiba()[1] * 60;
                        result3 = nowHour >= startHour && nowHour <= endHour;
                    }

                    boolean result4 = false;
                    if (Var.toDouble(entity.getPrice(), 0) >= filter.getFilter_harga()[0] && Var.toDouble(entity.getPrice(), 0) <= filter.getFilter_harga()[1]) {
                        result4 = true;
                    }
                    boolean result5 = false;
                    if ((entity.getTransitCount() == 0 && filter.getFilter_transit()[0]) ||
                            (entity.getTransitCount() == 1 && filter.getFilter_transit()[1]) ||
                            (entity.getTransitCount() == 2 && filter.getFilter_transit()[2]) ||
                            (entity.getTransitCount() == 3 && filter.getFilter_transit()[3])
                            ) {
                        result5 = true;
                    }

                    isValid = result1 && result2 && result3 && result4 && result5;

                    if (isValid) {
                        filteredResult.add(entity);
                    }
                }

                Collections.sort(filteredResult);
                scheduleAdapter.updateList(filteredResult);
            } else {
                scheduleAdapter.updateList(scheduleEntities);
            }
        }
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        //EVENT 1 = Perubahan Saldo
        if (message.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(message.getBalance(), "0"));
            if (balanceLabel != null) {
                balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        WidgetHelper.setProductIdTag(minPriceView, leftPinValue, Locales.money(Var.toDouble(leftPinValue, minPrice) * priceUnit));
        WidgetHelper.setProductIdTag(maxPriceView, rightPinValue, Locales.money(Var.toDouble(rightPinValue, maxPrice) * priceUnit));
    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {
        //Do Nothing
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {
        //Do Nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        if (balanceLabel != null) {
            balanceLabel.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        }
    }

    @Override
    public String getClassSimpleName() {
        return "pesawatschedule";
    }

    /**
     * Filter choices: hours as whole-hour start and end pairs, prices as a full-unit minimum and
     * maximum, transit as four flags indexed by transit count, and the chosen airline codes.
     * Serializable so it can be passed in a Bundle.
     */
    public static class FilterData implements Serializable {
        private Date[] filterDepartureDates;
        private Date[] filterArrivalDates;
        private int[] departureHours;
        private int[] arrivalHours;
        private double[] filterPrice;
        private boolean[] filterTransit;
        private ArrayList filterMaskapai;

        public FilterData() {
        }

        /**
         * Surrounds the result of Strings.splitBy over the chosen airlines with colons and
         * searches for the code framed the same way, so a code matches only as a whole
         * colon-delimited token and never as part of a longer one. A null code is searched as an
         * empty token.
         */
        public boolean isContainMaskapai(Serializable aria_data) {
            if (aria_data == null) aria_data = "";
            return (":" + Strings.splitBy(":", getFilter_maskapai()) + ":").contains(":" + aria_data + ":");
        }

        @Override
        @NotNull
        public String toString() {
            return "Maskapai: " + filterMaskapai
                    + "\nJam: " + Arrays.toString(departureHours) + " - " + Arrays.toString(arrivalHours)
                    + "\nHarga: " + Arrays.toString(filterPrice)
                    + "\nTransit: " + Arrays.toString(filterTransit);
        }

        /**
         * Minimum and maximum price in full units, inclusive at both ends in the filter tests.
         */
        public double[] getFilter_harga() {
            return filterPrice;
        }

        public Date[] getFilter_jam_berangkat() {
            return filterDepartureDates;
        }

        public Date[] getFilter_jam_tiba() {
            return filterArrivalDates;
        }

        public ArrayList<String> getFilter_maskapai() {
            return filterMaskapai;
        }

        /**
         * Four flags for 0, 1, 2 and 3 transits. The filter tests index all four, so the array
         * must have four entries.
         */
        public boolean[] getFilter_transit() {
            return filterTransit;
        }

        /**
         * Start and end hour, each 0–23, compared as start*60 and end*60 minutes. Null means
         * departure time is not filtered.
         */
        public int[] getJam_berangkat() {
            return departureHours;
        }

        /**
         * Same form as the departure hours. Null means arrival time is not filtered.
         */
        public int[] getJam_tiba() {
            return arrivalHours;
        }

        public void setFilter_harga(double[] filter_harga) {
            this.filterPrice = filter_harga;
        }

        public void setFilter_jam_berangkat(Date[] filter_jam_berangkat) {
            this.filterDepartureDates = filter_jam_berangkat;
        }

        public void setFilter_jam_tiba(Date[] filter_jam_tiba) {
            this.filterArrivalDates = filter_jam_tiba;
        }

        public void setFilter_maskapai(ArrayList<String> filter_maskapai) {
            this.filterMaskapai = filter_maskapai;
        }

        public void setFilter_transit(boolean[] filter_transit) {
            this.filterTransit = filter_transit;
        }

        public void setJam_berangkat(int[] jam_berangkat) {
            this.departureHours = jam_berangkat;
        }

        public void setJam_tiba(int[] jam_tiba) {
            this.arrivalHours = jam_tiba;
        }
    }
}
