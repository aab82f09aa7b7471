/*
 * Shows a monthly money-in and money-out report as totals, per-category amounts and a two-line
 * chart. onCreate binds the views and sets the two shared calendars to the first and last day of
 * the current month. It then calls getGrafikUser, whose response callback fills the amount labels
 * and redraws the chart. The prev and next arrows move both calendars by one month, re-snap them
 * to the month's bounds, relabel the header and fetch again. Next is disabled whenever the current
 * month is on screen. The class also takes list-adapter callbacks, storing the tapped row's
 * identifiers and copying serial numbers.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.bebasbayar.adapter.list.TransactionReportGroupAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AxisDateFormatter;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LaporanSpeedCashActivity extends BaseActivity implements TransactionReportGroupAdapter.Callback {
    protected static final int PAYMENT_ACTIVITY_PAYMENT_CODE = 410;

    public LineChart chart;
    public TextView incomeText ;
    public TextView outcomeText;
    public TextView topupText;
    public TextView receiveText;
    public TextView sendText;
    public TextView merchantText;
    public TextView serviceText;
    public TextView ticketText;
    public TextView detailText;
    public TextView monthText;
    public TextView periodText;
    /**
     * Set by onClick(int, ArrayList) from the tapped row of the adapter's filtered list.
     */
    public String reffId;
    public String productName;
    public String productId;


    /**
     * Both start at the moment of creation; onCreate and the arrow handlers move them in place, so
     * after onCreate they hold the first and last day of the month on screen, and their dates are
     * what getGrafikUser sends.
     */
    public Calendar endCalendar = Calendar.getInstance();
    public Calendar startCalendar = Calendar.getInstance();
    /**
     * These static accessors return the given instance's view fields; the anonymous callbacks
     * reach them through LaporanSpeedCashActivity.this, and they return null before onCreate has
     * bound the views.
     */
    public static TextView getMonthText(LaporanSpeedCashActivity activity) { return activity.monthText; }
    public static TextView getTopupText(LaporanSpeedCashActivity activity) { return activity.topupText; }
    public static TextView getSendText(LaporanSpeedCashActivity activity) { return activity.sendText; }
    public static TextView getServiceText(LaporanSpeedCashActivity activity) { return activity.serviceText; }
    public static TextView getMerchantText(LaporanSpeedCashActivity activity) { return activity.merchantText; }
    public static TextView getPeriodText(LaporanSpeedCashActivity activity) { return activity.periodText; }
    public static TextView getReceiveText(LaporanSpeedCashActivity activity) { return activity.receiveText; }
    public static TextView getTicketText(LaporanSpeedCashActivity activity) { return activity.ticketText; }
    public static TextView getOutcomeText(LaporanSpeedCashActivity activity) { return activity.outcomeText; }
    public static TextView getIncomeText(LaporanSpeedCashActivity activity) { return activity.incomeText; }

    /**
     * Set to true when a request is built and back to false as soon as any response arrives,
     * whether it succeeded or not.
     */
    public boolean loading = false;

    /**
     * Builds a form-encoded GET to "ro/activity/graphic" carrying the merchant id from the
     * session, the device UUID, a fixed via code and the two dates, then sends it without waiting.
     * The response is applied in afterProcess, which calls cb with what=1 and true on success or
     * false otherwise.
     */
    public void getGrafikUser(Date AwaitedOnDate, Date AwaitedOnWednesday, BBCallback<Boolean> cb) {
        loading = true;
        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/activity/graphic");
        m.setRequest_method("GET");
        m.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        m.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        m.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        m.addMessage("via", "BBVIUITUBP");
        // Only the date part is sent, so the time fields zeroed by the callers play no part in the
        // request; a 30-day month is sent as day 01 to day 30.
        m.addMessage("date_start", DateTime.format(AwaitedOnDate,"yyyy-MM-dd"));
        m.addMessage("date_end", DateTime.format(AwaitedOnWednesday, "yyyy-MM-dd"));
        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long current, long total, boolean aborted) {
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                loading = false;
                // The wrapper decides success; only the OK branch reads the payload, and the
                // failure branch never touches it.
                APIMessageWrapper wrapper = new APIMessageWrapper(msg);
                if(wrapper.isOK()) {
                    // The payload is read from the first element only and must hold "graphic"
                    // (lists "in" and "out"), "total" ("in", "out") and "detail" ("in": receive,
                    // topup; "out": service, send, ticket, merchant), as every key is read without
                    // a presence check.
                    ArrayList<HashMap<String, Object>> response = wrapper.getData();
                    HashMap<String, Object> sml = response.get(0);
                    HashMap<String, Object> graphic = (HashMap<String, Object>) sml.get("graphic");
                    ArrayList<HashMap<String, Object>> masuk = (ArrayList<HashMap<String, Object>>) graphic.get("in");
                    ArrayList<HashMap<String, Object>> keluar = (ArrayList<HashMap<String, Object>>) graphic.get("out");
                    HashMap<String, Object> total = (HashMap<String, Object>) sml.get("total");
                    String totalMasuk = Var.toString(total.get("in").toString(), "0");
                    String totalKeluar = Var.toString(total.get("out").toString(), "0");

                    HashMap<String, Object> detail = (HashMap<String, Object>) sml.get("detail");
                    HashMap<String, Object> in = (HashMap<String, Object>) detail.get("in");
                    String terima = Var.toString(in.get("receive").toString(), "0");
                    String isisaldo = Var.toString(in.get("topup").toString(), "0");

                    HashMap<String, Object> out = (HashMap<String, Object>) detail.get("out");
                    String layanan = Var.toString(out.get("service").toString(), "0");
                    String kirim = Var.toString(out.get("send").toString(), "0");
                    String tiket = Var.toString(out.get("ticket").toString(), "0");
                    String merchant = Var.toString(out.get("merchant").toString(), "0");

                    // The eight labels are overwritten on each response, so the screen always
                    // shows the month of the last handled reply.
                    getIncomeText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(totalMasuk));
                    getOutcomeText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(totalKeluar));
                    getTopupText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(isisaldo));
                    getReceiveText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(terima));
                    getSendText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(kirim));
                    getMerchantText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(merchant));
                    getServiceText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(layanan));
                    getTicketText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction(tiket));

                    // Money-out points use the list index as x and the parsed nominal as y. A
                    // nominal equal to the text "null" plots as 0, so no index is skipped;
                    // nominals "1500", "null", "250" give points (0,1500), (1,0), (2,250).
                    List<Entry> entries = new ArrayList<Entry>();
                    for (int i = 0; i < keluar.size(); i++) {
                        if (!keluar.get(i).get("nominal").equals("null")) {
                            entries.add(new Entry(i, Float.parseFloat(Var.toString(keluar.get(i).get("nominal"), "0"))));
                        } else {
                            entries.add(new Entry(i, 0, 0f));
                        }
                    }

                    // Money-in points follow the same rule. The axis labels come from this list
                    // alone, so label i names point i of both series, which relies on the two
                    // lists sharing order and length.
                    List<Entry> entries2 = new ArrayList<Entry>();
                    ArrayList<String> labels = new ArrayList<String>();
                    for (int i = 0; i < masuk.size(); i++) {
                        if (!masuk.get(i).get("nominal").equals("null")) {
                            entries2.add(new Entry(i, Float.parseFloat(Var.toString(masuk.get(i).get("nominal"), "0"))));
                        } else {
                            entries2.add(new Entry(i, 0, 0f));
                        }

                        // Each date string is taken as-is; the axis formatter below receives it
                        // unchanged.
                        labels.add(masuk.get(i).get("date").toString());
                    }

                    // generate a dataset to display logical data
                    LineDataSet dataSet = new LineDataSet(entries, "Uang Keluar"); // add entries to dataset
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setColor(Color.parseColor("#F69320"));
                    dataSet.setCircleHoleRadius(5);
                    dataSet.setCircleColor(Color.parseColor("#F69320"));

                    LineDataSet dataSet2 = new LineDataSet(entries2, "Uang Masuk"); // add entries to dataset
                    dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet2.setColor(Color.parseColor("#0076DC"));
                    dataSet2.setCircleHoleRadius(5);
                    dataSet2.setCircleColor(Color.parseColor("#0076DC"));

                    // The legend is drawn above the plot, centred and outside the drawing area, so
                    // it does not cover the lines; its entries take the two dataset labels.
                    Legend legend = chart.getLegend();
                    legend.setEnabled(true);

                    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    legend.setDrawInside(false);

                    chart.getDescription().setEnabled(false);
                    chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

                    // generate final object
                    LineData lineData = new LineData(dataSet, dataSet2);
                    chart.setData(lineData);
                    // The x reveal runs for 100 ms and the y rise for 500 ms, so the lines mostly
                    // grow upward.
                    chart.animateXY(100, 500);

                    // The formatter receives the labels in x order, index 0 first, matching the
                    // integer x values used for both series.
                    String[] mStrings = labels.toArray(new String[0]);
                    AxisDateFormatter formatter = new AxisDateFormatter(mStrings);
                    chart.getXAxis().setValueFormatter(formatter);

                    XAxis xAxis = chart.getXAxis();
                    // With granularity on, MPAndroidChart keeps the axis interval at its
                    // granularity (1 by default), so zooming does not add ticks between whole
                    // indices that would repeat a date label.
                    xAxis.setGranularityEnabled(true);

                    cb.do_callback(1, true);
                }
                else {

                    // A failed reply resets every amount to a formatted zero so the previous
                    // month's numbers are not left on screen; the chart is left as it was.
                    getIncomeText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getOutcomeText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getTopupText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getReceiveText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getSendText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getMerchantText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getServiceText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));
                    getTicketText(LaporanSpeedCashActivity.this).setText(Locales.moneyNoFraction("0"));

                    cb.do_callback(1, false);
                }
            }
        });
        new MessageSender(this, m).execute();
    }


    @Override
    public int getLayoutResource() { return R.layout.activity_laporan_speedcash; }

    @Override
    public String getWikiNameSpace() { return null; }

    @Override
    public boolean isEligibleForFavorit() { return false; }

    @Override
    public boolean onClose() { return false; }

    /**
     * A do-nothing BBCallback; each load in this class passes it, so the success flag that
     * getGrafikUser reports is dropped.
     */
    private static void discardResult(int what, Boolean result) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups below need the content view to be in place, and this class never sets it
        // itself, so they depend on super.onCreate running first.
        super.onCreate(savedInstanceState);

        chart = findViewById(R.ViewIds.lineChart);
        incomeText = findViewById(R.ViewIds.textViewUangMasuk);
        outcomeText = findViewById(R.ViewIds.textViewUangKeluar);
        topupText = findViewById(R.ViewIds.textViewIsiSaldo);
        receiveText = findViewById(R.ViewIds.textViewTerimaUang);
        sendText = findViewById(R.ViewIds.textViewKirimUang);
        merchantText = findViewById(R.ViewIds.textViewMerchant);
        serviceText = findViewById(R.ViewIds.textViewLayanan);
        ticketText = findViewById(R.ViewIds.textViewTiket);
        detailText = findViewById(R.ViewIds.textViewDetailDapat);
        monthText = findViewById(R.ViewIds.textViewBulan);
        periodText = findViewById(R.ViewIds.textViewPeriode);

        // Start snaps to 00:00:00 on day 1 of the current month; milliseconds stay as they were,
        // which has no effect because only the date is sent.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        // Neither format is given a locale, so month names follow the device's default locale.
        final DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
        final DateFormat dayFormat = new SimpleDateFormat("dd MMMM");

        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        // End snaps to the month's real last day, for example 31 in January and 28 or 29 in
        // February.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        monthText.setText(monthFormat.format(startCalendar.getTime()));
        // The header shows the month with its year and the day range, such as "01 <month> - 30
        // <month>".
        periodText.setText(dayFormat.format(startCalendar.getTime()) + " - " + dayFormat.format(endCalendar.getTime()));
        // The first load covers the current month.
        getGrafikUser(startCalendar.getTime(), endCalendar.getTime(), LaporanSpeedCashActivity::discardResult);

        ImageView prev = findViewById(R.ViewIds.imageViewPrev);
        final ImageView next = findViewById(R.ViewIds.imageViewNext);

        // The current month is the latest one allowed, so next starts disabled while prev is
        // enabled.
        next.setBackgroundResource(R.drawable.ic_next_disable);
        next.setEnabled(false);
        prev.setBackgroundResource(R.drawable.ic_prev_enable);

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calendars move back first and are then re-snapped. The re-snap matters
                // because adding a month clamps the day: an end on January 31 moved forward lands
                // on February 28 or 29, and one on February 28 moved forward stays on the 28th of
                // March. Recomputing getActualMaximum restores the true last day.
                startCalendar.add(Calendar.MONTH, -1);
                endCalendar.add(Calendar.MONTH, -1);

                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));

                endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                getMonthText(LaporanSpeedCashActivity.this).setText(monthFormat.format(startCalendar.getTime()));
                getPeriodText(LaporanSpeedCashActivity.this).setText(dayFormat.format(startCalendar.getTime()) + " - " + dayFormat.format(endCalendar.getTime()));

                // After stepping back the shown month is in the past, so next is always
                // re-enabled; prev is never disabled.
                next.setBackgroundResource(R.drawable.ic_next_enable);
                next.setEnabled(true);

                // Each tap sends a new request without waiting for the previous one, and each
                // response overwrites the labels and chart when it arrives.
                getGrafikUser(startCalendar.getTime(), endCalendar.getTime(), LaporanSpeedCashActivity::discardResult);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shift and re-snap as the prev handler, one month forward.
                startCalendar.add(Calendar.MONTH, 1);
                endCalendar.add(Calendar.MONTH, 1);

                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));

                endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                getMonthText(LaporanSpeedCashActivity.this).setText(monthFormat.format(startCalendar.getTime()));
                getPeriodText(LaporanSpeedCashActivity.this).setText(dayFormat.format(startCalendar.getTime()) + " - " + dayFormat.format(endCalendar.getTime()));

                // Month and year are both compared because the month number alone would match the
                // same month in another year.
                Calendar now = Calendar.getInstance();
                int currentMonth =   now.get(Calendar.MONTH);
                int searchingMonth = endCalendar.get(Calendar.MONTH);

                // the current month is the latest one that can be shown
                if(currentMonth == searchingMonth && now.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)){
                    next.setBackgroundResource(R.drawable.ic_next_disable);
                    next.setEnabled(false);
                }

                getGrafikUser(startCalendar.getTime(), endCalendar.getTime(), LaporanSpeedCashActivity::discardResult);
            }
        });

        // Tapping the detail text just acts as the back button.
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the base handling runs; this screen's own clicks use the listeners set in onCreate.
        super.onClick(v);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For each of the two handled request codes, a denial message appears when the result is
        // empty or the first permission was refused. Other codes get only the base handling, and
        // only the first entry of grantResults is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 434) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Affinity.info(this, false, getString(R.string.permission_denied));
            }
        }

        if (requestCode == 234) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Affinity.info(this, false, getString(R.string.permission_denied));
            }
        }
    }

    @Override
    public void onCopySN(String sn) {
        // Hands the serial number to Affinity.copy1 along with the confirmation text to show once
        // it is copied.
        Affinity.copy1(this, sn, "Serial Number berhasil disalin.");
    }

    @Override
    public void onClick(int position, ArrayList<TransactionReportEntity> mFilteredList) {
        // The position indexes the filtered list passed by the adapter, not its full data; the
        // three values are only stored here and nothing else happens on tap.
        reffId = mFilteredList.get(position).getReff_id();
        productName = mFilteredList.get(position).getProduk();
        productId = mFilteredList.get(position).getId_produk();
    }
}
