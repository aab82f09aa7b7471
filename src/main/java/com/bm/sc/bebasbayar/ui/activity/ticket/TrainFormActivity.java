/*
 * Collects passenger details for one chosen train schedule and sends the booking request. onCreate
 * reads the schedule and the search message from the launching intent, then initUI draws the trip
 * header and inflates one panel per adult followed by one per infant into passengerPanel, so an
 * infant panel sits at adultCount plus its infant index. Tapping book validates every panel in
 * order, writes the values into numbered fields of a new KeretaMessage and posts it; success
 * stores the booking and opens the booking screen, while response codes 10 and 33 reopen the
 * schedule search. A passenger history list fetched from the customers API is shown in a bottom
 * dialog where entries can be filtered, picked into a panel, edited or deleted. selectedPassenger
 * is the shared state here: onClick and onTouch set it from the touched view, and the history
 * dialog later writes into the panel it names.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TrainScheduleEntity;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.kereta.AdultPassengerTab;
import com.bm.sc.bebasbayar.ui.fragment.kereta.ChildBabyPassengerTab;
import com.bm.sc.bebasbayar.ui.fragment.ticket.BirthdatePickerFragment;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TrainFormActivity extends BaseActivity implements BaseDialogFragment.OnDialogClosingListener, View.OnTouchListener, TextWatcher, FlexibleAdapter.OnItemClickListener, OptionListFragment.OnOptionChoosenListener, DatePickerDialog.OnDateSetListener {
    /**
     * Keys read from each record of the customers API response in getDataPassengerHistory, where
     * every value is turned into a string with "" as the fallback.
     */
    public final static String K_ID_PENUMPANG = "id", K_NO_ID = "no_identitas", K_NO_HP = "no_hp", K_GELAR = "gelar", K_NAMA_DEPAN = "nama_depan", K_NAMA_BELAKANG = "nama_belakang", K_EMAIL = "email";

    /**
     * Mode flags handed to ChildBabyPassengerTab.setupDefaultBundle; onClick passes IS_CHILD when
     * the view's type tag ends in "CHD" and IS_INFANT when it ends in "INF".
     */
    public final static int IS_CHILD = 1, IS_INFANT = 2;
    private final String cashbackKey = "TRAIN_CASHBACK";
    private final int maxPassengerTabs = 2;
    private final int noPosition = -1;
    /**
     * Holds the most recently fetched passenger history. Each fetch clears and refills it, a
     * successful edit swaps matching entries in place, and the same list object is handed to
     * callbacks and reopened in the history dialog.
     */
    private final ArrayList<IFlexible> historyList = new ArrayList();
    private Boolean keepOpen = true;
    private KeretaMessage trainMessage;
    private TrainScheduleEntity schedule;
    private LinearLayout passengerPanel;
    /**
     * adultCount and childCount come from fields 18 and 20 in initUI and fix the panel layout:
     * children 0 to adultCount-1 of passengerPanel are adult panels and the next childCount are
     * infant panels. selectedPassenger is an index into those children and tells the history
     * picker and onDateSet which panel to fill.
     */
    private int adultCount, childCount, selectedPassenger = 0;
    private boolean showBabyBirthdate = true;
    private boolean showAdultPhone = true;
    private String wagonName;
    private String departureDateText;
    private String departureStationCode;
    private String arrivalStationCode;
    /**
     * Station code to display name map parsed in onCreate; every lookup falls back to the bare
     * code when a station is missing.
     */
    private HashMap stationRoute;
    private PassengerHistoryAdapter historyAdapter;
    private DialogPlus historyDialog;
    private DialogPlus editDialog;
    private DialogPlus detailDialog;

    private BirthdatePickerFragment birthdatePicker;
    private DatePickerDialog datePickerDialog;

    /**
     * The four edit-dialog inputs are assigned each time showEditPassengerDialog runs and are read
     * by onTouch and onEditSaveClick, so they always refer to the latest edit dialog.
     */
    private EditText birthdateInput;
    private EditText titleInput;
    private EditText nameInput;
    private EditText nikInput;
    /**
     * Reassigned for every inflated panel, so after initUI these point at the last adult and last
     * infant panel's name field.
     */
    private EditText adultNameInput;
    private EditText childNameInput;

    /**
     * Runs after the user confirms the missing-data warning from onCreate; both arguments are
     * ignored and the screen simply closes.
     */
    void onInfoConfirmed(int confirmedCode, Boolean success) {
        finish();
    }

    /**
     * Builds one map per adult from the Bundle tagged on that adult's panel by onDialogClosing,
     * with each missing key read as "". Only the first adultCount panels are visited, and
     * requireNonNull throws if any of them has not been tagged yet, so every adult panel must have
     * been saved from its tab before this runs.
     */
    private ArrayList collectPassengerData() {
        ArrayList collector = new ArrayList();
        for (int j = 0; j < this.adultCount; j++) {
            // getPassengerView clamps an out-of-range index to panel 0 and casts the panel to
            // TextView, so the cast holds only when the panel views are TextViews.
            Bundle tagData = (Bundle) ViewTagger.getTag(getPassengerView(j), R.id.ticketing_passenger_data);
            Map collectedData = new HashMap();
            Objects.requireNonNull(tagData);
            collectedData.put("val:name", tagData.getString("val:name", ""));
            collectedData.put("val:noid", tagData.getString("val:noid", ""));
            collectedData.put("val:phone", tagData.getString("val:phone", ""));
            collector.add(collectedData);
        }
        return collector;
    }

    /**
     * Posts the finished booking message as encrypted, credentialed JSON. The composer's own
     * progress display is turned off and the local MessageProgressDialog is shown instead, while
     * the tapped button is switched to its loading state in preProcess and restored in
     * afterProcess whatever the result.
     */
    private void submitTrainBooking(Button uiTrigger, KeretaMessage postData) {
        MessageProgressDialog clashProgress = new MessageProgressDialog(this, "Mohon Tunggu", "Memproses data Anda ke KAI");
        // The dismiss listener is a no-op; it only satisfies the dialog API.
        clashProgress.setOnDismissListener(TrainFormActivity::onDialogDismissed);
        MessageComposer mapper = new MessageComposer(MessageComposer.TO_MP, "");
        mapper.setRequest_method("POST");
        mapper.setData_type(MessageComposer.FORMAT_JSON);
        mapper.setIs_credential(true);
        mapper.setIs_encrypted(true);
        mapper.setIs_show_progress(false);
        mapper.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long position, long total, boolean progress) {
            }

            @Override
            public void preProcess() {
                Buttonizer.loading(uiTrigger);
                clashProgress.show();
            }

            @Override
            public void afterProcess(BaseMessage outputMessage) {
                Buttonizer.reset(uiTrigger);
                clashProgress.dismiss();
                // Wraps the raw reply so response code, includes and additional data can be read
                // through KeretaMessage accessors.
                KeretaMessage responMessage = new KeretaMessage(outputMessage);
                if (responMessage.isOK()) {
                    // The booking holder is keyed by the reply's reff_id, with "" when the reply
                    // has none.
                    TrainBookDataHolder bookHolder = new TrainBookDataHolder(Var.toString(responMessage.getValueFromIncludes("reff_id"), ""));

                    bookHolder.setAdmin(responMessage.getValueFromIncludes("admin"));
                    bookHolder.setDescription(responMessage.getMessageDescription());
                    bookHolder.setAdditional_data(responMessage.getAdditional_datas());
                    // Cashback is taken from the selected schedule, not from the reply.
                    bookHolder.setCashback(String.valueOf(schedule.getCashback()));
                    bookHolder.setTransaction_date(Var.toString(responMessage.getMap().get("transaction_date"), ""));

                    // The holder is stored as JSON under a temporary session key, and the next
                    // line stores the current time in epoch milliseconds beside it, so the booking
                    // screen can read both after this activity is purged.
                    dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(bookHolder));
                    dataSession.store("train:book:expired", String.valueOf(System.currentTimeMillis()));

                    Bundle params = new Bundle();
                    params.putString("group_produk", "kereta");
                    params.putString("product_code", Var.toString(responMessage.getValueFromIncludes("product_code"), ""));
                    // Affinity.purge is given the product group "kereta" and the reply's product
                    // code as launch parameters for the booking screen.
                    Affinity.purge(TrainFormActivity.this, TrainBookingActivity.class, params);
                } else if (responMessage.getResponse_code().equals("10") || responMessage.getResponse_code().equals("33")) {
                    Affinity.info(TrainFormActivity.this, 1, getString(R.string.title_info), responMessage.getMessageDescription(), (confirmedCode, success) -> {
                        launchSchedule(confirmedCode, success);
                    });
                } else {
                    Affinity.info(TrainFormActivity.this, false, responMessage.getMessageDescription());
                }
            }

            // Rebuilds the schedule search extras under the same numeric keys this activity reads
            // from trainMessage: "18" adults, "20" childCount, "19" always 0, "85" their sum, "10"
            // and "11" the station codes and "12" the raw date. With adultCount 2 and childCount
            // 1, key "85" becomes 3.
            private void launchSchedule(int confirmedCode, Boolean success) {
                Bundle params = new Bundle();
                params.putInt(String.valueOf(18), adultCount);
                params.putInt(String.valueOf(19), 0);
                params.putInt(String.valueOf(20), childCount);
                params.putInt(String.valueOf(85), adultCount + childCount);
                params.putString(String.valueOf(10), departureStationCode);
                params.putString(String.valueOf(11), arrivalStationCode);
                params.putString(String.valueOf(12), trainMessage.getValueFromAdditional_data(12));

                // Field 12 holds the departure date as yyyyMMdd; it is reformatted to a weekday,
                // day, short month and year string and stored under key "97".
                String departureDate = DateTime.convert(trainMessage.getValueFromAdditional_data(12), "yyyyMMdd", "EEEE, dd MMM yyyy");
                params.putString(String.valueOf(97), departureDate);
                // The search is reopened with is:railink set to false.
                params.putBoolean("is:railink", false);

                Affinity.launch(TrainFormActivity.this, TrainScheduleActivity.class, params);
            }

        });

        MessageSender passenger = new MessageSender(this, mapper);
        passenger.setRequestMessage(postData);
        passenger.execute();

    }

    // 0 (ownername), 1 (address), 2 (postcode), 3 (city), 4 (province), 5 (handphone), 13 (identity_number)
    private void fetchAccountDetail(BBCallback callback) {
        // Requests account details with the stored merchant id, pin and token under product code
        // GDETAILACC. On success the reply fields are cached in appSession, which lets
        // onSameAsOwnerChecked fill the form from the cache next time without another request.
        DetailMessage e = new DetailMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        e.setProductCode("GDETAILACC");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {

            @Override
            public void backgroundProcess(long position, long total, boolean progress) {
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage outputMessage) {
                DetailMessage dres = new DetailMessage(outputMessage);
                // Field 0 is both cached as ownername and returned as merchant_name, matching the
                // field list in the comment above; fields 13 and 5 are handled the same way for
                // the NIK and the phone.
                if (dres.isOK()) {
                    HashMap resultMap = new HashMap();
                    appSession.store("prop:app:ownername", dres.getValueFromAdditional_data(0));
                    appSession.store("prop:app:merchantname", dres.getValueFromAdditional_data(7));
                    appSession.store("prop:app:level", dres.getValueFromAdditional_data(16));
                    appSession.store("prop:app:gender", dres.getValueFromAdditional_data(35));
                    appSession.store("prop:app:handphone", dres.getValueFromAdditional_data(5));
                    appSession.store("prop:app:email", dres.getValueFromAdditional_data(11));
                    appSession.store("prop:app:merchantaddress", dres.getValueFromAdditional_data(1));
                    appSession.store("prop:app:merchantprovince", dres.getValueFromAdditional_data(4));
                    appSession.store("prop:app:merchantcity", dres.getValueFromAdditional_data(3));
                    appSession.store("prop:app:merchantpostcode", dres.getValueFromAdditional_data(2));
                    appSession.store("prop:app:identitynumber", dres.getValueFromAdditional_data(13));
                    appSession.store("prop:app:birthdate", dres.getValueFromAdditional_data(12));
                    resultMap.put("merchant_name", dres.getValueFromAdditional_data(0));
                    resultMap.put("merchant_nik", dres.getValueFromAdditional_data(13));
                    resultMap.put("merchant_phone", dres.getValueFromAdditional_data(5));
                    // The callback always gets code 0; callers tell success from failure only by
                    // whether the map has entries.
                    callback.do_callback(0, resultMap);
                } else {
                    // On failure the callback still runs with an empty map, so
                    // onSameAsOwnerChecked writes "" into the first adult's fields before the
                    // error dialog appears.
                    callback.do_callback(0, new HashMap());
                    Affinity.info(TrainFormActivity.this, false, dres.getMessageDescription());
                }
            }
        });

        MessageSender passenger = new MessageSender(this, composer);
        passenger.setRequestMessage(e);
        passenger.execute();
    }

    private TextView getPassengerView(int offset) {
        // A valid offset is from 0 up to adultCount + childCount - 1; for example with 2 adults
        // and 1 infant, offsets 0 to 2 are used as given and anything else returns panel 0.
        if (offset >= 0 && offset < this.adultCount + childCount) {
            return (TextView) passengerPanel.getChildAt(offset);
        }
        return (TextView) passengerPanel.getChildAt(0);
    }

    private static void onDialogDismissed(DialogInterface dialogInterface) {
    }

    private void postHideKeyboard() {
        // Posts the keyboard hide to the UI thread because it is called from a Handler callback.
        runOnUiThread(this::hideKeyboard);
    }

    private static void setBirthdateText(EditText picker, int dayOfMonth, int month, int year) {
        // Writes the picked date as dd/MM/yyyy with zero-padded day and month and a four-digit
        // year; the month number is written exactly as the picker passed it.
        picker.setText(String.format("%02d/%02d/%04d", dayOfMonth, month, year));
    }

    private void initUI() {
        // Both visibility flags come from the stored preference map and default to true when the
        // entry is missing or not a boolean.
        this.showBabyBirthdate = Var.toBoolean(new ConfigSession(this).retrieveMap("prop:conf:preference", "kereta_tgl_lahir_bayi_visible"), true);
        this.showAdultPhone = Var.toBoolean(new ConfigSession(this).retrieveMap("prop:conf:preference", "kereta_no_hp_dewasa_visible"), true);
        findViewById(R.id.textViewDetailPerjalanan).setOnClickListener(this);
        findViewById(R.id.aci_down).setOnClickListener(this);

        // The formatted departure date is kept in a field because showDetailDialog reuses it in
        // its header line.
        departureDateText = DateTime.convert(trainMessage.getValueFromAdditional_data(12), "yyyyMMdd", "EEEE, dd MMMM yyyy");
        ((TextView) findViewById(R.id.crt_time)).setText(departureDateText);
        TextView curtrain = findViewById(R.id.crt_train_name);
        ImageView img_wagon = findViewById(R.id.crt_train_icon);
        // A missing wagon name becomes "0"; names starting with "ARS" get their own logo and all
        // others the default logo.
        wagonName = Var.toString(schedule.getNama_gerbong(), "0");
        img_wagon.setImageResource(wagonName.startsWith("ARS") ? R.drawable.ic_bb_logo_ars : R.drawable.ic_bb_logo_kai);
        curtrain.setText(wagonName);

        // The class label joins the class name (or "") and the subclass (or "0") with a single
        // space.
        String classSub = Var.toString(TrainScheduleEntity.getClassName(schedule.getKelas()), "") + " " + Var.toString(schedule.getSubkelas(), "0");
        ((TextView) findViewById(R.id.crt_train_class)).setText(classSub);

        // The station codes are kept in fields so launchSchedule and showDetailDialog can reuse
        // them.
        departureStationCode = trainMessage.getValueFromAdditional_data(10);
        // Date yyyyMMdd and time HHmm are joined into one yyyyMMddHHmm string, then shown as day
        // and short month; a missing part is replaced by "-".
        String departTime = DateTime.convert(Var.toString(schedule.getDeparture_date(), "-") + Var.toString(schedule.getDeparture_time(), "-"), "yyyyMMddHHmm", "dd MMM");
        String depStationFull = Var.toString(stationRoute.get(departureStationCode), departureStationCode).concat(" (").concat(departureStationCode).concat(")");

        TextView tf_dep_time = (TextView) findViewById(R.id.tf_dep_time);
        tf_dep_time.setText(departTime);


        TimelineView td_depart_markTls = (TimelineView) findViewById(R.id.cra_marker_start_form);
        TimelineView td_arrive_markTls = (TimelineView) findViewById(R.id.cra_marker_end_form);

        // The departure marker gets a line type of 0 and light blue lines on both ends; the
        // arrival marker only gets its dotted circle.
        td_depart_markTls.initLine(0);
        td_depart_markTls.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        td_depart_markTls.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        td_depart_markTls.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_blue));
        td_arrive_markTls.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_dot_blue));

        TextView crd_total_time_form = (TextView) findViewById(R.id.cps_total_time_form);
        String departureTime = schedule.getDeparture_time();
        String arrivalTime = schedule.getArrival_time();
        // Duration is computed from the two raw HHmm strings.
        crd_total_time_form.setText(TicketingHelper.getDuration(departureTime, arrivalTime));

        // An HHmm time is shown as HH:mm by splitting after two characters, so "0830" becomes
        // "08:30"; this needs at least two characters. The station display name comes next, then
        // the schedule's own departure station in parentheses.
        String crd_depart_time_form = departureTime.substring(0, 2) + ":" + departureTime.substring(2) + " " + Var.toString(stationRoute.get(departureStationCode), departureStationCode) + " (" + schedule.getDeparture_station() + ")";
        ((TextView) findViewById(R.id.cts_depart_form)).setText(crd_depart_time_form);

        arrivalStationCode = trainMessage.getValueFromAdditional_data(11);
        // The arrival date and time are joined and reformatted in the same way as the departure
        // above, except that a missing date becomes "" instead of "-".
        String arrivalDate = Var.toString(schedule.getArrival_date(), "") + Var.toString(schedule.getArrival_time(), "-");
        String arrivalTime2 = DateTime.convert(arrivalDate, "yyyyMMddHHmm", "dd MMM");
        String arrStationFull = Var.toString(stationRoute.get(arrivalStationCode), arrivalStationCode).concat(" (").concat(arrivalStationCode).concat(")");
        TextView tf_arv_time = (TextView) findViewById(R.id.tf_arv_time);
        tf_arv_time.setText(arrivalTime2);


        // Same HH:mm split as the departure line, applied to the arrival time.
        String crd_arrive_time_form = arrivalTime.substring(0, 2) + ":" + arrivalTime.substring(2) + " " + Var.toString(stationRoute.get(arrivalStationCode), arrivalStationCode) + " (" + schedule.getArrival_station() + ")";
        ((TextView) findViewById(R.id.cts_arrive_form)).setText(crd_arrive_time_form);
        // The panel container and both counts must be set before the two loops below, which read
        // them.
        this.passengerPanel = findViewById(R.id.train_passenger_panel);
        // Non-numeric or missing counts become 0, which means no panels of that kind are inflated.
        this.adultCount = Var.toInt(trainMessage.getValueFromAdditional_data(18), 0);
        this.childCount = Var.toInt(trainMessage.getValueFromAdditional_data(20), 0);

        // One adult panel is inflated per adult and appended in order, so panel index j is adult
        // j. The padding is a raw pixel value, not dp.
        for (int index = 0; index < this.adultCount; ++index) {
            View adultTab = LayoutInflater.from(this).inflate(R.layout.widget_adult_train_passenger, null, false);
            adultTab.setPadding(0, 16, 0, 0);
            passengerPanel.addView(adultTab);
            adultNameInput = (EditText) adultTab.findViewById(R.id.input_name_adult);
            View button_search_adult = adultTab.findViewById(R.id.button_search_adult);
            TextView textViewNamaLengkap = (TextView) adultTab.findViewById(R.id.textViewNamaLengkap);
            // The labels are set from HTML string resources so the markup in them is rendered.
            textViewNamaLengkap.setText(Html.fromHtml(getString(R.string.nama_lengkap)));
            TextView textViewNik = (TextView) adultTab.findViewById(R.id.textViewNik);
            textViewNik.setText(Html.fromHtml(getString(R.string.nik_)));
            TextView textViewHp = (TextView) adultTab.findViewById(R.id.textViewHp);
            textViewHp.setText(Html.fromHtml(getString(R.string.no_hp)));
            TextView lbl_penumpangdewasa = (TextView) adultTab.findViewById(R.id.textViewPenumpangDewasa);
            // Adults are numbered from 1 in the panel title.
            lbl_penumpangdewasa.setText("Penumpang - Dewasa " + (index + 1));
            EditText ed_inputhp = (EditText) adultTab.findViewById(R.id.input_handphone_adult);
            // The phone field always starts empty; it is filled only by the owner switch or the
            // history picker.
            ed_inputhp.setText("");

            // With the phone hidden, onClick skips the empty-phone check for adults and sends an
            // empty phone field.
            if (!showAdultPhone) {
                adultTab.findViewById(R.id.textViewHp).setVisibility(View.GONE);
                adultTab.findViewById(R.id.floatLabeledEditText9).setVisibility(View.GONE);
            }

            EditText ed_noid = (EditText) adultTab.findViewById(R.id.input_no_identitas_adult);

            // Touches on the phone field go to onTouch, which sets selectedPassenger by matching
            // the field's grandparent against the panels.
            ed_inputhp.setOnTouchListener(this);
            // The search button's click goes to onClick, which sets selectedPassenger by matching
            // the button's parent before fetching history.
            button_search_adult.setOnClickListener(this);

        }
        // Infant panels come after all adult panels, so infant j sits at index adultCount + j.
        for (int index = 0; index < this.childCount; ++index) {
            View childBabyTab = LayoutInflater.from(this).inflate(R.layout.widget_child_baby_train_passenger, null, false);
            childBabyTab.setPadding(0, 16, 0, 0);
            passengerPanel.addView(childBabyTab);
            Button btn_submit_child_baby = (Button) childBabyTab.findViewById(R.id.btn_submit_child_baby);
            // This button is sent to onClick, whose branch for btn_submit_child_baby does nothing.
            btn_submit_child_baby.setOnClickListener(this);
            TextView textViewNamaLengkap2 = (TextView) childBabyTab.findViewById(R.id.textViewNamaLengkap2);
            textViewNamaLengkap2.setText(Html.fromHtml(getString(R.string.nama_lengkap)));
            TextView textViewNik2 = (TextView) childBabyTab.findViewById(R.id.textViewNik2);
            textViewNik2.setText(Html.fromHtml(getString(R.string.nik_)));
            TextView birthdate_label_tv = (TextView) childBabyTab.findViewById(R.id.birthdate_label_tv);
            birthdate_label_tv.setText(Html.fromHtml(getString(R.string.train_baby_birthdate_label)));
            childNameInput = (EditText) childBabyTab.findViewById(R.id.input_name_child_baby);

            View button_search_child = childBabyTab.findViewById(R.id.button_search_child);
            TextView lbl_penumpanganak = (TextView) childBabyTab.findViewById(R.id.textViewPenumpangBayi);
            EditText ed_tgl_lahir_bayi = (EditText) childBabyTab.findViewById(R.id.input_tgl_lahir_bayi);

            // With the birthdate hidden, onClick no longer requires it for infants.
            if (!showBabyBirthdate) {
                childBabyTab.findViewById(R.id.birthdate_label_tv).setVisibility(View.GONE);
                childBabyTab.findViewById(R.id.floatLabeledEditText7).setVisibility(View.GONE);
            }

            lbl_penumpanganak.setText("Penumpang - Bayi " + (index + 1));
            button_search_child.setOnClickListener(this);
            // Each birthdate field opens its own picker, and the lambda keeps a reference to that
            // particular field so the chosen date is written back there.
            ed_tgl_lahir_bayi.setOnClickListener(view -> openBirthdatePicker(ed_tgl_lahir_bayi, view));
        }

        String price = Locales.money(schedule.getPrice() * this.adultCount);
        price = price.replaceAll("\\s", "");  // remove white space
        int cents = price.lastIndexOf(".");
        Button submit = findViewById(R.id.btn_book);
        submit.setOnClickListener(this);
        SwitchCompat sw_detail_as_order = (SwitchCompat) findViewById(R.id.sw_detail_as_order);
        // Toggling the switch copies the account owner's details into the first adult panel or
        // clears them.
        sw_detail_as_order.setOnCheckedChangeListener(this::onSameAsOwnerChecked);
    }

    private void onSameAsOwnerChecked(CompoundButton compoundButton, boolean value) {

        // Only panel 0 is touched, and it is read as an adult panel, so this relies on at least
        // one adult existing.
        View firstPanel = passengerPanel.getChildAt(0);
        EditText inputName = (EditText) firstPanel.findViewById(R.id.input_name_adult);
        EditText ed_noid = (EditText) firstPanel.findViewById(R.id.input_no_identitas_adult);
        SerialEditText ed_inputhp = (SerialEditText) firstPanel.findViewById(R.id.input_handphone_adult);
        if (value) {
            BaseSession appSession = new AppSession(this);
            // The cached values are used only when owner name, identity number and phone are all
            // non-empty; otherwise a network fetch is made.
            if (!appSession.retrieve("prop:app:ownername").isEmpty() && !appSession.retrieve("prop:app:identitynumber").isEmpty() && !appSession.retrieve("prop:app:handphone").isEmpty()) {

                // A stored phone such as "+62 81 2345" is reduced to "0812345" before display.
                String phoneNumber = normalizePhone(Var.toString(appSession.retrieve("prop:app:handphone"), ""));

                inputName.setText(Var.toString(appSession.retrieve("prop:app:ownername"), ""));
                ed_noid.setText(Var.toString(appSession.retrieve("prop:app:identitynumber"), ""));
                // The phone is written only when the phone field is visible, but unchecking the
                // switch clears it either way.
                if (showAdultPhone) {
                    ed_inputhp.setText(phoneNumber);
                }

            } else {
                // The fields are filled later, when fetchAccountDetail's reply arrives; that call
                // also caches the values so the next toggle takes the faster branch.
                fetchAccountDetail((BBCallback<HashMap>) (code, retdat) -> {
                    String phoneNumber = normalizePhone(Var.toString(retdat.get("merchant_phone"), ""));
                    inputName.setText(Var.toString(retdat.get("merchant_name"), ""));
                    ed_noid.setText(Var.toString(retdat.get("merchant_nik"), ""));
                    if (showAdultPhone) {
                        ed_inputhp.setText(phoneNumber);
                    }
                });
            }

        } else {
            inputName.setText("");
            ed_noid.setText("");
            ed_inputhp.setText("");
        }
    }

    public void hideKeyboard() {
        WidgetHelper.hideKeyboard(this, getCurrentFocus());
    }

    private final String normalizePhone(String inputSummary) {
        // Every non-digit is dropped first, so "+62 81 2345" becomes "62812345", and the leading
        // "62" is then replaced by "0" to give "0812345".
        inputSummary = inputSummary.replaceAll("\\D", "");
        if (inputSummary.startsWith("62")) {
            inputSummary = "0" + inputSummary.substring(2);
        } else if (inputSummary.startsWith("+62")) {
            inputSummary = "0" + inputSummary.substring(3);
        }
        return inputSummary;
    }

    private void showBirthdatePicker() {
        // Shows whichever picker was most recently stored in birthdatePicker, under fragment tag
        // "title".
        birthdatePicker.show(getSupportFragmentManager(), "title");
    }

    private void showBirthdatePickerDelayed() {
        // Wraps the show call so the Handler can post it onto the UI thread.
        runOnUiThread(this::showBirthdatePicker);
    }

    private void openBirthdatePicker(final EditText picker, View view) {

        // The keyboard is hidden after 200 ms and the picker is shown after 300 ms, so the
        // keyboard is gone before the dialog appears.
        new Handler().postDelayed(this::postHideKeyboard, 200);

        // A new picker replaces the field each time, so only the latest one is shown by
        // showBirthdatePicker.
        birthdatePicker = BirthdatePickerFragment.newInstance();
        birthdatePicker.setTitle("Pilih Tanggal Lahir");
        Calendar from = Calendar.getInstance();
        // The picker's initial view spans from three years before today to today.
        from.add(Calendar.YEAR, -3);
        Calendar to = Calendar.getInstance();
        birthdatePicker.setInitView(from.getTimeInMillis(), to.getTimeInMillis());
        // The save listener writes into the tapped field, not into the panel at selectedPassenger.
        birthdatePicker.setOnSaveListener((dayOfMonth, month, year) -> setBirthdateText(picker, dayOfMonth, month, year));

        new Handler().postDelayed(this::showBirthdatePickerDelayed, 300);
    }

    private int selectedIndex;

    /**
     * All four history callbacks ignore the result code and open the history dialog with the
     * fetched list.
     */
    private void onAdultHistoryPicked(int resultCode, ArrayList data) {
        showHistoryDialog(data);
    }

    private void onInfantHistoryPicked(int resultCode, ArrayList data) {
        showHistoryDialog(data);
    }

    private void onAdultHistoryTouched(int resultCode, ArrayList data) {
        showHistoryDialog(data);
    }

    private void onInfantHistoryTouched(int resultCode, ArrayList data) {
        showHistoryDialog(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The schedule comes from extras key "14" and the search message is rebuilt from the same
        // extras; the station map is parsed from the string stored under prop:temp:station.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.lengkapi_data));
        Bundle trainData = getIntent().getExtras();
        if (trainData != null) {
            schedule = trainData.getParcelable(String.valueOf(14));
            trainMessage = TicketingHelper.getKeretaMessageFromBundle(this, trainData);
            stationRoute = MessageParser.parseKeretaRoute(dataSession.retrieve("prop:temp:station"));
            // initUI runs only when extras exist, because it reads the schedule and the message.
            initUI();

        } else {
            // Without extras a warning is shown and onInfoConfirmed closes the screen once the
            // user confirms it.
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_empty_data), this::onInfoConfirmed);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kereta_form;
    }

    @Override
    public String getClassSimpleName() {
        // Fixed identifier string returned to the base activity.
        return "keretaform";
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
    public void onDialogClosed(BaseDialogFragment baseDialogFragment) {
    }

    @Override
    public void onDialogClosing(BaseDialogFragment baseDialogFragment, Object returnData) {
        if (returnData instanceof Bundle) {
            Bundle dialogBundle = (Bundle) returnData;
            if (baseDialogFragment instanceof AdultPassengerTab || baseDialogFragment instanceof ChildBabyPassengerTab) {
                int passengerPosition;
                String passengerData;
                if (baseDialogFragment instanceof ChildBabyPassengerTab) {
                    passengerPosition = this.adultCount + dialogBundle.getInt("tab:position");
                    passengerData = "<b>Penumpang Bayi " + (dialogBundle.getInt("tab:position") + 1) + "</b><br>" + dialogBundle.getString("val:name");
                    // A missing date gives "", which skips the birthdate line completely.
                    String tempdate = dialogBundle.getString("val:date", "");

                    if (!tempdate.isEmpty()) {
                        // The date is first parsed as yyyy-MM-dd and then parsed again as
                        // dd-MM-yyyy; if the second parse throws, the stack trace is printed and
                        // the first result is kept.
                        Date date = DateTime.parse(dialogBundle.getString("val:date", ""), "yyyy-MM-dd");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            date = sdf.parse(dialogBundle.getString("val:date", ""));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The birthdate line is added only for dates before the last midnight, so
                        // today's date or a future date is left out.
                        if (DateTime.isBeforeDay(date, DateTime.getLastMidnight())) {
                            passengerData += "<br/>" + "Tanggal Lahir: <b>" + DateTime.format(date, "dd-MMMM-yyyy") + "</b>";
                        }
                    }
                    passengerData += "<br/>ID - " + dialogBundle.getString("val:noid");
                } else {
                    passengerPosition = dialogBundle.getInt("tab:position");
                    passengerData = "<b>Penumpang Dewasa " + (dialogBundle.getInt("tab:position") + 1) + "</b><br>" + dialogBundle.getString("val:name");
                    passengerData += "<br/>(" + dialogBundle.getString("val:phone") + ")";
                    passengerData += "<br/>ID - " + dialogBundle.getString("val:noid");
                }
                // A negative position leaves the panels unchanged.
                if (passengerPosition < 0) {
                    return;
                }
                Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_edit_black_18dp);
                Objects.requireNonNull(drawable);
                // The edit icon is tinted with the primary colour and placed on the right of the
                // summary.
                drawable.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), PorterDuff.Mode.SRC_ATOP);
                TextView passengerView = getPassengerView(passengerPosition);
                passengerView.setAllCaps(false);
                passengerView.setTextSize(13f);
                passengerView.setLines(4);
                passengerView.setText(Compat.Html_fromHtml(passengerData));
                passengerView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorHeading, null));
                passengerView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // The data tag is what collectPassengerData and onClick later read, and the flag
                // tag marks the panel as filled.
                ViewTagger.setTag(passengerView, R.id.ticketing_passenger_data, dialogBundle);
                ViewTagger.setTag(passengerView, R.id.ticketing_passenger_flag, true);
            } else {
                dialogBundle.getString("val:handphone");
                dialogBundle.getString("val:email");
            }
        }
    }

    /**
     * Both history close controls dismiss the current history dialog the same way.
     */
    private void onHistoryCloseClick(View view) {
        keepOpen = true;
        historyDialog.dismiss();
    }

    private void onHistoryCloseButtonClick(View view) {
        keepOpen = true;
        historyDialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One row of the history list. Equality and hash use nik alone, so two entries with the same
     * NIK count as the same item in any adapter operation that compares items. It is an inner
     * class so its holder can reach the activity's state.
     */
    public class PassengerHistoryEntity extends AbstractFlexibleItem<PassengerHistoryViewHolder> implements IFilterable<String> {
        public String gelar, nama, nik, hp, tgl_lahir, idPenumpang;

        public PassengerHistoryEntity(String gelar, String nama, String nik, String hp, String tgl_lahir, String idPenumpang) {
            this.gelar = gelar;
            this.nama = nama;
            this.nik = nik;
            this.hp = hp;
            this.tgl_lahir = tgl_lahir;
            this.idPenumpang = idPenumpang;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PassengerHistoryEntity && nik.equals(((PassengerHistoryEntity) o).nik);
        }

        @Override
        public int hashCode() {
            return nik.hashCode();
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PassengerHistoryViewHolder holder, int position, List<Object> payloads) {
            holder.gelar.setText(gelar);
            holder.nama.setText(nama);
            holder.nik.setText(nik);
            holder.hp.setText(hp);
            holder.tgl_lahir.setText(tgl_lahir);

            if (hp.equals("")) {
                holder.hp.setVisibility(View.GONE);
            }

            if (tgl_lahir.equals("")) {
                holder.tgl_lahir.setVisibility(View.GONE);
            }
        }

        @Override
        public PassengerHistoryViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new PassengerHistoryViewHolder(view, adapter);
        }

        @Override
        public boolean filter(String constraint) {
            constraint = constraint.toLowerCase();
            return this.gelar.toLowerCase().contains(constraint)
                    || this.nama.toLowerCase().contains(constraint)
                    || this.nik.toLowerCase().contains(constraint)
                    || this.hp.toLowerCase().contains(constraint)
                    || this.tgl_lahir.toLowerCase().contains(constraint);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_passenger_train;
        }
    }

    /**
     * Adapter for the history dialog. After each filter pass, headers are hidden again once no
     * filter text remains.
     */
    public static class PassengerHistoryAdapter extends FlexibleAdapter<IFlexible> {
        public PassengerHistoryAdapter(@Nullable ArrayList<IFlexible> items, @Nullable Object listeners) {
            super(items, listeners);
        }

        @Override
        public void onPostFilter() {
            super.onPostFilter();
            if (!this.hasFilter()) {
                this.setHeadersShown(false);
            }
        }
    }

    /**
     * Closes the edit dialog without saving anything.
     */
    private void onEditCloseClick(View view) {
        keepOpen = true;
        editDialog.dismiss();
    }

    /**
     * Only non-empty fields overwrite a copy of the entry. The title text maps NYONYA to MRS and NONA to MS;
     * any other non-empty text becomes TN. The server call is made only after confirmation.
     */
    private void onEditSaveClick(PassengerHistoryEntity historyEntity, View view) {
        // Changes go into a fresh entity so the entry in historyList stays as it was until the
        // server accepts the edit and getEditDataPassengerHistory swaps it in by id.
        PassengerHistoryEntity edited = new PassengerHistoryEntity(historyEntity.gelar, historyEntity.nama, historyEntity.nik, historyEntity.hp, historyEntity.tgl_lahir, historyEntity.idPenumpang);

        if (!titleInput.getText().toString().isEmpty()) {
            if (titleInput.getText().toString().equalsIgnoreCase("NYONYA")) {
                edited.gelar = "MRS";
            } else if (titleInput.getText().toString().equalsIgnoreCase("NONA")) {
                edited.gelar = "MS";
            } else {
                // The list shows TUAN for any other stored title, so saving such an entry
                // unchanged sends TN.
                edited.gelar = "TN";
            }

        }
        if (!nameInput.getText().toString().isEmpty()) {
            edited.nama = nameInput.getText().toString();
        }
        if (!nikInput.getText().toString().isEmpty()) {
            edited.nik = nikInput.getText().toString();
        }
        if (!birthdateInput.getText().toString().isEmpty()) {
            edited.tgl_lahir = birthdateInput.getText().toString();
        }

        // Nothing is sent until the user confirms; the lambda carries the edited copy into
        // onEditConfirmed.
        Affinity.confirm(this, getString(R.string.title_confirm),
                "Apakah Anda yakin edit data " + edited.nama + " dari history penumpang ?",
                (confirmedCode, success) -> onEditConfirmed(edited, confirmedCode, success));
    }

    private void onEditConfirmed(PassengerHistoryEntity historyEntity, int confirmedCode, Boolean success) {
        // A declined confirmation leaves both the server and historyList untouched.
        if (success) {
            getEditDataPassengerHistory(this, historyEntity);
        }
    }

    @Override
    public void onClick(View view) {
        // Before any branch runs, selectedPassenger is set to the panel that is the clicked view's
        // direct parent; views outside the panels leave the previous value in place.
        for (int j = 0; j < passengerPanel.getChildCount(); j++) {
            if (passengerPanel.getChildAt(j).equals(view.getParent()))
                selectedPassenger = j;
        }
        if (view.getId() == R.id.button_search_adult) {
            // Fetches history filtered by the train product group, the outlet and the adult
            // passenger type, then opens the history dialog.
            getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id
                    , R.string.passenger_adult, this::onAdultHistoryPicked


            );
        } else if (view.getId() == R.id.button_search_child) {
            getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id
                    , R.string.passenger_infant, this::onInfantHistoryPicked);
        }

        if (view.getId() == R.id.btn_book) {

            String handphone = appSession.retrieve("prop:app:handphone");

            // The account phone must be 0 or 62 followed by 6 to 18 digits; "0812345678" passes,
            // while "+62812345678" fails because of the plus sign.
            if (!TextUtils.isEmpty(handphone) && handphone.matches("(0|62)[0-9]{6,18}")) {

                // The amount uses field 18 for adults, 19 for children and 20 for infants, whereas
                // the panels were built from fields 18 and 20 only.
                int numAdult = Var.toInt(trainMessage.getValueFromAdditional_data(18), 0);
                int numChild = Var.toInt(trainMessage.getValueFromAdditional_data(19), 0);
                int numInfant = Var.toInt(trainMessage.getValueFromAdditional_data(20), 0);

                int priceAdult = schedule.getPrice();
                int priceChild = Var.toInt(schedule.getPrice_child(), 0);
                // Missing child and infant prices count as 0.
                int priceInfant = Var.toInt(schedule.getPrice_infant(), 0);

                // The booking is built on a new KeretaMessage made from trainMessage, with product
                // code NKAIBOOK and the schedule details, prices and account phone written into
                // numbered fields.
                KeretaMessage rebuildSchedule = new KeretaMessage(trainMessage);
                rebuildSchedule.setProcessingProductCode("NKAIBOOK");
                rebuildSchedule.setAdditional_dataValue(15, schedule.getKode_gerbong());
                rebuildSchedule.setAdditional_dataValue(87, schedule.getNama_gerbong());
                rebuildSchedule.setAdditional_dataValue(16, TrainScheduleEntity.getClassName(schedule.getKelas()));
                rebuildSchedule.setAdditional_dataValue(17, schedule.getSubkelas());
                rebuildSchedule.setAdditional_dataValue(13, schedule.getArrival_date());
                rebuildSchedule.setAdditional_dataValue(91, schedule.getArrival_time());
                rebuildSchedule.setAdditional_dataValue(89, schedule.getDeparture_time());
                rebuildSchedule.setAdditional_dataValue(53, handphone);
                rebuildSchedule.setAdditional_dataValue(93, String.valueOf(priceAdult));
                rebuildSchedule.setAdditional_dataValue(94, String.valueOf(priceChild));
                rebuildSchedule.setAdditional_dataValue(95, String.valueOf(priceInfant));
                // For example, 2 adults at 100000 and 1 infant at 0 give 200000, sent as the
                // amount include.
                int amount = priceAdult * numAdult + priceChild * numChild + priceInfant * numInfant;
                rebuildSchedule.setIncludesValue("amount", String.valueOf(amount));

                // The device location is requested first and the device log string then goes into
                // field 109.
                Device.getAddressLocation(this);
                rebuildSchedule.setAdditional_dataValue(109, Device.getLogDevice(this));

                int offset;

                // Begin Adult Passenger Filler
                for (int j = 0; j < this.adultCount; j++) {
                    // Adults are checked in panel order: name, then phone (only when shown), then
                    // NIK. The first empty field gets an error, is scrolled into view and ends the
                    // method, so nothing is sent.
                    View passenger = passengerPanel.getChildAt(j);
                    EditText inputname = passenger.findViewById(R.id.input_name_adult);
                    EditText notid = passenger.findViewById(R.id.input_no_identitas_adult);
                    EditText inputphone = passenger.findViewById(R.id.input_handphone_adult);
                    String custname = "", noid = "", number = "";
                    if (!TextUtils.isEmpty(inputname.getText().toString())) {
                        custname = inputname.getText().toString();
                    } else {
                        inputname.setError("Nama tidak boleh kosong");
                        scrollToElement(R.id.parent_scroll_container, inputname);
                        return;
                    }
                    if (!TextUtils.isEmpty(inputphone.getText().toString())) {
                        number = inputphone.getText().toString();
                    } else {
                        if (showAdultPhone) {
                            inputphone.setError("No Handphone tidak boleh kosong");
                            scrollToElement(R.id.parent_scroll_container, inputphone);
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(notid.getText().toString())) {
                        noid = notid.getText().toString();
                    } else {
                        notid.setError("Nomor NIK tidak boleh kosong");
                        scrollToElement(R.id.parent_scroll_container, notid);
                        return;
                    }

                    // Each adult takes four fields starting at 21 + 4j: name, an empty field,
                    // phone, then NIK; adult 1 uses 25 to 28.
                    offset = j * 4;
                    rebuildSchedule.setAdditional_dataValue(21 + offset, custname.trim());
                    rebuildSchedule.setAdditional_dataValue(23 + offset, number);
                    // The first adult's NIK is also sent as customer_id_1 and as field 0.
                    if (j == 0) {
                        rebuildSchedule.setIncludesValue("customer_id_1", noid);
                        rebuildSchedule.setAdditional_dataValue(0, noid);
                    }
                    rebuildSchedule.setAdditional_dataValue(24 + offset, noid);
                    rebuildSchedule.setAdditional_dataValue(22 + offset, "");

                }
                // End Adult Passenger Filler

                // Begin Child Passenger Filler
                for (int j = 0; j < childCount; j++) {
                    // Infant panels start right after the adult panels. Their errors are set
                    // without scrolling the form.
                    View passenger = passengerPanel.getChildAt(this.adultCount + j);
                    EditText ed_input_name_child_baby = passenger.findViewById(R.id.input_name_child_baby);
                    EditText ahli_waris_child_baby = passenger.findViewById(R.id.input_no_identitas_bayi);

                    EditText ed_tgl_lahir_bayi_child_baby = passenger.findViewById(R.id.input_tgl_lahir_bayi);

                    String custname = "", noid = "", ktp_ibu = "";
                    if (!TextUtils.isEmpty(ed_input_name_child_baby.getText().toString())) {
                        custname = ed_input_name_child_baby.getText().toString();
                    } else {
                        ed_input_name_child_baby.setError("Nama tidak boleh kosong");
                        return;
                    }

                    if (!TextUtils.isEmpty(ahli_waris_child_baby.getText().toString())) {
                        ktp_ibu = ahli_waris_child_baby.getText().toString();
                    } else {
                        ahli_waris_child_baby.setError("Nomor NIK tidak boleh kosong");
                        return;
                    }

                    // The birthdate is required only when the birthdate field is shown.
                    if (!TextUtils.isEmpty(ed_tgl_lahir_bayi_child_baby.getText().toString())) {
                    } else {

                        if (showBabyBirthdate) {
                            ed_tgl_lahir_bayi_child_baby.setError("Tanggal Lahir tidak boleh kosong");
                            return;
                        }
                    }
                    // Each infant takes two fields starting at 45 + 2j: "name#NIK", then the
                    // birthdate turned from dd/MM/yyyy into dd-MM-yyyy; infant 1 uses 47 and 48.
                    offset = j * 2;
                    rebuildSchedule.setAdditional_dataValue(45 + offset, custname.trim() + "#" + ktp_ibu);
                    rebuildSchedule.setAdditional_dataValue(46 + offset, DateTime.convert(ed_tgl_lahir_bayi_child_baby.getText().toString(), "dd/MM/yyyy", "dd-MM-yyyy"));
                }
                // End Child Passenger Filler
                submitTrainBooking((Button) view, rebuildSchedule);
            } else {
                // A missing or badly formed account phone blocks the booking before any panel is
                // checked.
                Affinity.info(this, false, "Nomor Handphone User belum terdaftar");
            }
        } else {
            // Any other click is routed by the view's passenger type tag: "ADT" opens the adult
            // tab, "CHD" or "INF" opens the child or infant tab, and anything else is checked by
            // view id.
            String currentType = Var.toString(ViewTagger.getTag(view, R.id.ticketing_passenger_class), "");
            Object tpos = ViewTagger.getTag(view, R.id.ticketing_passenger_position);
            Object tdat = ViewTagger.getTag(view, R.id.ticketing_passenger_data);

            if (currentType.endsWith("ADT")) {
                AdultPassengerTab adultTab = new AdultPassengerTab();
                // The tab is preloaded with the view's position and data tags, and val:saved
                // carries every adult's tagged data, so collectPassengerData needs all adult
                // panels to be tagged already.
                Bundle setB = adultTab.setupDefaultBundle(tpos, tdat);
                setB.putSerializable("val:saved", collectPassengerData());
                adultTab.setArguments(setB);
                adultTab.setOnDialogClosingListener(this);
                adultTab.show(getSupportFragmentManager(), "AdultTab");
            } else if (!currentType.endsWith("CHD") && !currentType.endsWith("INF")) {
                // Both the trip-detail text and the down arrow open the same detail sheet; the
                // infant submit button is ignored, and any other view goes to the base class.
                if (view.getId() == R.id.textViewDetailPerjalanan || view.getId() == R.id.aci_down) {
                    showDetailDialog();
                } else if (view.getId() == R.id.btn_submit_child_baby) {

                } else {
                    super.onClick(view);
                }
            } else {
                ChildBabyPassengerTab childBabyTab = new ChildBabyPassengerTab();
                // The same tab class serves both child and infant, told apart by the flag and by
                // the fragment tag.
                Bundle setB = childBabyTab.setupDefaultBundle(currentType.endsWith("CHD") ? IS_CHILD : IS_INFANT, tpos, tdat);
                childBabyTab.setArguments(setB);
                childBabyTab.setOnDialogClosingListener(this);
                childBabyTab.show(getSupportFragmentManager(), currentType.endsWith("CHD") ? "ChildTab" : "InfantTab");

            }
        }

    }

    private void showDetailDialog() {
        // A new bottom sheet is built on every call and kept in detailDialog so the close and
        // search handlers can dismiss it.
        keepOpen = true;

        View detailPerjalanan = LayoutInflater.from(this).inflate(R.layout.component_train_detail_perjalanan, null, false);

        detailDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(detailPerjalanan))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(TrainFormActivity::dismissDetailDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM).create();


        detailDialog.show();

        // Views are looked up only after show(), on the holder view the dialog created.
        View widget = detailDialog.getHolderView();
        ImageView oracIv = widget.findViewById(R.id.fo_recycler_clear);
        TextView dialogCrTrainName = widget.findViewById(R.id.textViewRute);
        TextView dialogCrTime = widget.findViewById(R.id.textViewPenumpangDewasa);
        TextView dialogCrTrainWagon = widget.findViewById(R.id.cts_wagon);
        TextView dialogCrTrainClass = widget.findViewById(R.id.cts_class_subclass);
        TextView dialogCrtDepart = widget.findViewById(R.id.cts_depart);
        TextView dialogCrtArrive = widget.findViewById(R.id.cts_arrive);
        TextView dialogCrtTransit = widget.findViewById(R.id.cps_transit);
        TextView dialogCrtsPrices = widget.findViewById(R.id.cts_prices);

        TextView dialogCrtsCashback = widget.findViewById(R.id.cts_cashback);

        TextView fab = widget.findViewById(R.id.btn_search);
        TimelineView td_depart_markTls = (TimelineView) widget.findViewById(R.id.cra_marker_start);
        TimelineView td_arrive_markTls = (TimelineView) widget.findViewById(R.id.cra_marker_end);


        td_depart_markTls.initLine(0);
        td_depart_markTls.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        td_depart_markTls.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        td_depart_markTls.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_blue));
        td_arrive_markTls.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_dot_blue));

        oracIv.setOnClickListener(this::onDetailCloseClick);
        fab.setOnClickListener(this::onDetailSearchClick);
        dialogCrTrainName.setText(Var.toString(stationRoute.get(departureStationCode), departureStationCode) + " ke " + Var.toString(stationRoute.get(arrivalStationCode), arrivalStationCode));
        // The header repeats the departure date text with the counts from fields 18 and 20, e.g.
        // "… | 2 Dewasa, 1 Bayi".
        dialogCrTime.setText(departureDateText + " | " + Var.toInt(trainMessage.getValueFromAdditional_data(18), 0) + " Dewasa, " + Var.toInt(trainMessage.getValueFromAdditional_data(20), 0) + " Bayi");

        dialogCrTrainWagon.setText(wagonName);
        dialogCrTrainClass.setText(Var.toString(TrainScheduleEntity.getClassName(schedule.getKelas()), "") + " " + Var.toString(schedule.getSubkelas(), "0"));


        String departureTime = schedule.getDeparture_time();
        String arrivalTime = schedule.getArrival_time();

        // Same HH:mm split as in initUI, but with two spaces before the station name.
        String detailDepartureTime = departureTime.substring(0, 2) + ":" + departureTime.substring(2) + "  " + Var.toString(stationRoute.get(departureStationCode), departureStationCode) + " (" + schedule.getDeparture_station() + ")";
        String detailArrivalTime = arrivalTime.substring(0, 2) + ":" + arrivalTime.substring(2) + "  " + Var.toString(stationRoute.get(arrivalStationCode), arrivalStationCode) + " (" + schedule.getArrival_station() + ")";

        dialogCrtDepart.setText(detailDepartureTime);
        dialogCrtArrive.setText(detailArrivalTime);
        dialogCrtTransit.setText(TicketingHelper.getDuration(departureTime, arrivalTime));


        // The per-person price is formatted by Locales.money, then every comma and hyphen is
        // removed and "/org" appended.
        String price = Locales.money(schedule.getPrice());
        price = price.replace(",", "");  // remove commas
        price = price.replace("-", "");
        dialogCrtsPrices.setText(price + "/org");

        // Cashback is shown only when it parses to a positive integer; non-numeric values count as
        // 0 and hide the label.
        int cash = Var.toInt(schedule.getCashback(), 0);
        if (cash > 0) {
            dialogCrtsCashback.setVisibility(View.VISIBLE);
            String cashbackPrice = "Diskon Rp. " + schedule.getCashback();
            dialogCrtsCashback.setText(cashbackPrice);
        } else {
            dialogCrtsCashback.setVisibility(View.GONE);

        }

    }

    /**
     * Static bridges called from delayed runnables to reopen the edit or history dialog on the
     * activity.
     */
    private static void showEditFromActivity(TrainFormActivity historyActivity, PassengerHistoryEntity historyEntity) {
        historyActivity.showEditPassengerDialog(historyEntity);
    }

    private static void showHistoryFromActivity(TrainFormActivity historyActivity, ArrayList historyData) {
        historyActivity.showHistoryDialog(historyData);
    }

    private void showHistoryDialog(ArrayList historyData) {
        // Each call builds a new dialog and a new adapter over the given list, and historyAdapter
        // is repointed to it, so the filter and click handlers act on the latest dialog.
        keepOpen = true;
        View historyView = LayoutInflater.from(this).inflate(R.layout.fragment_passenger_history, null, false);
        historyDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(historyView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(0, 100, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(TrainFormActivity::dismissHistoryDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM).create();
        historyDialog.show();

        View widget = historyDialog.getHolderView();
        ImageView oracIv = widget.findViewById(R.id.fo_recycler_clear);
        TextInputEditText tieSearch = widget.findViewById(R.id.tie_search);
        // The activity itself is the search box's TextWatcher, so typing here reaches
        // afterTextChanged.
        tieSearch.addTextChangedListener(this);

        oracIv.setOnClickListener(this::onHistoryCloseClick);
        Button btnClose = widget.findViewById(R.id.btn_tutup);
        btnClose.setOnClickListener(this::onHistoryCloseButtonClick);
        // Launch History
        RecyclerView aria_list_options = (RecyclerView) historyView.findViewById(R.id.recycler_view);
        aria_list_options.setLayoutManager(new LinearLayoutManager(this));
        aria_list_options.setNestedScrollingEnabled(false);
        // The activity is passed as the adapter listener, which routes row taps to onItemClick.
        historyAdapter = new PassengerHistoryAdapter(historyData, this);
        // Headers are set up as sticky and shown at start-up, then hidden right away; onPostFilter
        // hides them again once the filter is cleared.
        historyAdapter.setDisplayHeadersAtStartUp(true);
        historyAdapter.setStickyHeaders(true);
        historyAdapter.setHeadersShown(false);
        aria_list_options.setAdapter(historyAdapter);


    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Wraps a tapped history row as a ProdukListEntity with its NIK and name and passes it to
        // onOptionChoosen with selectedIndex as the chooser id. It returns false after setting
        // keepOpen.
        IFlexible item = historyAdapter.getItem(position);

        if (item instanceof PassengerHistoryEntity) {
            PassengerHistoryEntity p = (PassengerHistoryEntity) item;
            ProdukListEntity prodLE = new ProdukListEntity(p.nik, p.nama + " (" + p.nama + ")");
            onOptionChoosen(null, selectedIndex, prodLE);
        }
        keepOpen = true;
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The filter is reapplied on every text change.
        historyAdapter.setFilter(s.toString());
        historyAdapter.filterItems();
    }

    /**
     * Closes the detail sheet; the search button below does the same.
     */
    private void onDetailCloseClick(View view) {
        keepOpen = true;
        detailDialog.dismiss();
    }

    /**
     * Cancel listeners for the sheets only dismiss the dialog they receive.
     */
    private static void dismissDetailDialog(DialogPlus dialog) {
        dialog.dismiss();
    }

    private void onDetailSearchClick(View view) {
        detailDialog.dismiss();
    }

    private static void dismissHistoryDialog(DialogPlus dialog) {
        dialog.dismiss();
    }

    private void hideKeyboardFallback() {
        // Does the same as hideKeyboard; it is used by the edit-dialog date picker path.
        WidgetHelper.hideKeyboard(this, getCurrentFocus());
    }

    private void postHideKeyboardFallback() {
        runOnUiThread(this::hideKeyboardFallback);
    }

    @Override
    public void onOptionChoosen(OptionListFragment optFragment, int chooserId, ProdukListEntity chosen) {
        // Only entries that carry a data map are used. Their tanggal_lahir value is parsed as
        // yyyy-MM-dd and handed to onDateSet as year, zero-based month and day.
        HashMap parsedData = (HashMap) chosen.getAria_data();
        if (parsedData != null) {
            String tgl_lahir = Var.toString(parsedData.get("tanggal_lahir"), "");
            Calendar date = Calendar.getInstance();
            date.setTime(DateTime.parse(tgl_lahir, "yyyy-MM-dd"));
            onDateSet(datePickerDialog, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is taken as zero-based, as Calendar expects, and the date is written as a
        // dd/MM/yyyy tag on the birthdate field of the panel at selectedPassenger, so that panel
        // must be an infant panel.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, monthOfYear);
        View panel = passengerPanel.getChildAt(selectedPassenger);
        EditText inputTanggalLahirBayi = panel.findViewById(R.id.input_tgl_lahir_bayi);

        WidgetHelper.setProductIdTag(inputTanggalLahirBayi, DateTime.format(cal.getTime(), "dd/MM/yyyy"), DateTime.format(cal.getTime(), "dd/MM/yyyy"));

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Fields sit two levels below their panel, so the grandparent is matched against the
        // panels to set selectedPassenger.
        View parent = (View) view.getParent();
        View grandparent = (View) parent.getParent();

        for (int j = 0; j < passengerPanel.getChildCount(); j++) {
            if (passengerPanel.getChildAt(j).equals(grandparent))
                selectedPassenger = j;
        }

        // For each handled field, a release whose raw X lies within the width of the right
        // compound drawable counts as a tap on that icon; index 2 of getCompoundDrawables is the
        // right drawable. Name fields then open history, and edit-dialog fields are cleared.
        if (view.getId() == R.id.input_name_adult) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (adultNameInput.getRight() - adultNameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id
                            , R.string.passenger_adult, this::onAdultHistoryTouched
                    );
                    // Returning true consumes the release, so the tap on the icon does not also
                    // move the cursor or open the keyboard.
                    return true;
                }
            }
        } else if (view.getId() == R.id.input_name_child_baby) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (childNameInput.getRight() - childNameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id
                            , R.string.passenger_infant, this::onInfantHistoryTouched
                    );

                    return true;
                }
            }

        } else if (view.getId() == R.id.input_tittle) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (titleInput.getRight() - titleInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    titleInput.setText("");
                    return true;
                }
            }

        } else if (view.getId() == R.id.input_nama) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (nameInput.getRight() - nameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    nameInput.setText("");
                    return true;
                }
            }

        } else if (view.getId() == R.id.input_no_identitas_bayi) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (nikInput.getRight() - nikInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    nikInput.setText("");
                    return true;
                }
            }
        } else if (view.getId() == R.id.edit_input_ttl) {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (birthdateInput.getRight() - birthdateInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    birthdateInput.setText("");
                    return true;
                }
            }
        }


        // Any other touch returns false so the field keeps its normal behaviour.
        return false;
    }

    /**
     * Loads saved passengers of one type for the current outlet with a GET to customers. The q
     * filter has the form id_group_produk-eq-<group>,id_outlet-eq-<merchant
     * id>,jenis_pax-eq-<passenger type string>.
     */
    public void getDataPassengerHistory(Activity context, FragmentManager fragmentManager, int chooserId, @IntegerRes int groupProdukId, @StringRes int passengerJenis, @Nullable BBCallback<ArrayList<IFlexible>> callback) {

        BaseMessage e = new APIMessageWrapper();
        e.setItem("q", "id_group_produk-eq-" + context.getResources().getInteger(groupProdukId) + ","
                + "id_outlet-eq-" + new AppSession(context).retrieve("prop:app:merchantid") + ","
                + "jenis_pax-eq-" + context.getString(passengerJenis));

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "customers");
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long position, long total, boolean progress) {
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage outputMessage) {
                APIMessageWrapper dres = new APIMessageWrapper(outputMessage);
                List<IFlexible> unpackedData = new ArrayList();
                if (dres.isOK()) {
                    ArrayList contactsList = new ArrayList();
                    List<HashMap<String, Object>> rawData = dres.getData();
                    for (HashMap<String, Object> object : rawData) {
                        // Values are sanitised to strings before they are read.
                        Mapper.sanitizeToString(object);
                        String gelarTemp = Var.toString(object.get(K_GELAR), "");
                        String namaDepanTemp = Var.toString(object.get(K_NAMA_DEPAN), "");
                        String namaBelakangTemp = Var.toString(object.get(K_NAMA_BELAKANG), "");
                        String noIdentitas = Var.toString(object.get(K_NO_ID), "");
                        String noHp = Var.toString(object.get(K_NO_HP), "");
                        String tglLahir = Var.toString(object.get("tanggal_lahir"), "");
                        String idPenumpang = Var.toString(object.get(K_ID_PENUMPANG), "");
                        // An empty identity number is labelled "-".
                        String noId = "Nomor Identitas: " + ((noIdentitas == null || noIdentitas.isEmpty()) ? "-" : noIdentitas);

                        int drawable_resid;
                        String gelar = null;
                        // MRS becomes NYONYA with a female avatar, MS or MISS becomes NONA, and
                        // any other title becomes TUAN with a male avatar.
                        if (gelarTemp.equalsIgnoreCase("MRS")) {

                            drawable_resid = R.drawable.bb_ava_female;
                            gelar = "NYONYA";

                        } else if (gelarTemp.equalsIgnoreCase("MS") || gelarTemp.equalsIgnoreCase("MISS")) {
                            drawable_resid = R.drawable.bb_ava_female;
                            gelar = "NONA";
                        } else {
                            drawable_resid = R.drawable.bb_ava_male;
                            gelar = "TUAN";
                        }

                        ProdukListEntity adoptEnt = new ProdukListEntity("", gelar + namaDepanTemp + " " + namaBelakangTemp);
                        adoptEnt.setDrawable_resid(drawable_resid);
                        adoptEnt.setSubname(noId);
                        adoptEnt.setAria_data(object);
                        contactsList.add(adoptEnt);
                        // The list name is first and last name joined by one space, so an empty
                        // last name leaves a trailing space; the edit request trims it.
                        TrainFormActivity.PassengerHistoryEntity pushModel = new TrainFormActivity.PassengerHistoryEntity(gelar, namaDepanTemp + " " + namaBelakangTemp, noIdentitas, noHp, tglLahir, idPenumpang);
                        unpackedData.add(pushModel);
                    }

                    // The shared list is refilled rather than replaced, so earlier references to
                    // historyList see the new entries.
                    historyList.clear();
                    historyList.addAll(unpackedData);

                    callback.do_callback(0, historyList);


                } else {
                    // On failure only the description is shown; the callback is not called and no
                    // dialog opens.
                    Affinity.info(context, false, dres.getResponse_description());
                }
            }
        });

        MessageSender passenger = new MessageSender(context, composer);
        passenger.setRequestMessage(e);
        passenger.execute();
    }

    /**
     * Deletes one saved passenger with a GET to customers/delete, carrying the id and the outlet
     * credentials as form fields. On success the history dialog is closed; either way the reply's
     * rd text is shown. historyList itself is not changed here.
     */
    public void getDeleteDataPassengerHistory(Activity context, String idPenumpang) {

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "customers/delete");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("id", idPenumpang);
        composer.addMessage("idoutlet", new AppSession(context).retrieve("prop:app:merchantid"));
        composer.addMessage("pin", new AppSession(context).retrieve("prop:app:merchantpin"));
        composer.addMessage("token", new AppSession(context).retrieve("prop:app:token"));
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long position, long total, boolean progress) {
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage outputMessage) {
                APIMessageWrapper ar_response = new APIMessageWrapper(outputMessage);
                if (ar_response.isOK()) {
                    historyDialog.dismiss();
                }
                Affinity.info(context, ar_response.isOK(), ar_response.getMap().get("rd").toString());
            }
        });

        MessageSender passenger = new MessageSender(context, composer);
        // No request message is set because every field was added to the composer directly.
        passenger.execute();
    }

    /**
     * Sends the edited passenger as JSON to customers/edit with the outlet credentials, id, title,
     * trimmed name, NIK and birthdate. On success, every historyList entry with the same
     * idPenumpang is replaced, the edit dialog closes, and the history dialog reopens from the
     * updated list after one second.
     */
    public void getEditDataPassengerHistory(Activity context, PassengerHistoryEntity historyEntity) {

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "customers/edit");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.addMessage("id_outlet", new AppSession(context).retrieve("prop:app:merchantid"));
        composer.addMessage("pin", new AppSession(context).retrieve("prop:app:merchantpin"));
        composer.addMessage("token", new AppSession(context).retrieve("prop:app:token"));
        composer.addMessage("id", historyEntity.idPenumpang);
        composer.addMessage("gelar", historyEntity.gelar);
        composer.addMessage("nama", historyEntity.nama.trim());
        composer.addMessage("nik", historyEntity.nik);
        composer.addMessage("tanggal_lahir", historyEntity.tgl_lahir);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long position, long total, boolean progress) {
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage outputMessage) {
                APIMessageWrapper ar_response = new APIMessageWrapper(outputMessage);
                if (ar_response.isOK()) {
                    Affinity.info(context, true, ar_response.getMap().get("rd").toString());
                    for (int i = 0; i < historyList.size(); i++) {
                        if (historyList.get(i) instanceof PassengerHistoryEntity && ((PassengerHistoryEntity) historyList.get(i)).idPenumpang.equals(historyEntity.idPenumpang)) {
                            historyList.set(i, historyEntity);
                        }
                    }
                    editDialog.dismiss();
                    // The one-second delay gives the edit dialog time to close before the history
                    // dialog is rebuilt.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showHistoryFromActivity(TrainFormActivity.this, historyList);
                        }
                    }, 1000);


                } else {
                    Affinity.info(context, false, ar_response.getMap().get("rd").toString());
                }

            }
        });

        MessageSender passenger = new MessageSender(context, composer);
        passenger.execute();
    }

    private void setDashBirthdateText(int dayOfMonth, int month, int year) {
        // The edit dialog keeps birthdates with dashes as dd-MM-yyyy; the history picker turns
        // dashes into slashes when it fills an infant panel.
        String tanggalLahir = String.format("%02d-%02d-%04d", dayOfMonth, month, year);
        birthdateInput.setText(tanggalLahir);
    }

    private void showEditBirthdatePicker() {

        birthdatePicker.show(getSupportFragmentManager(), "title");
    }

    private void showEditBirthdatePickerDelayed() {
        runOnUiThread(this::showEditBirthdatePicker);
    }

    private void openEditBirthdatePicker(View view) {

        // Same 200 ms keyboard hide and 300 ms show as openBirthdatePicker, but no initial date
        // range is set.
        new Handler().postDelayed(this::postHideKeyboardFallback, 200);

        birthdatePicker = BirthdatePickerFragment.newInstance();
        birthdatePicker.setTitle("Pilih Tanggal Lahir");
        birthdatePicker.setOnSaveListener((dayOfMonth, month, year) -> setDashBirthdateText(dayOfMonth, month, year));

        new Handler().postDelayed(this::showEditBirthdatePickerDelayed, 300);
    }

    private void showEditPassengerDialog(PassengerHistoryEntity historyEntity) {
        // Builds the edit sheet prefilled from the entity and stores its inputs in the activity
        // fields that onTouch and onEditSaveClick read.
        keepOpen = true;
        View historyView = LayoutInflater.from(this).inflate(R.layout.fragment_edit_passenger_history, null, false);
        editDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(historyView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(TrainFormActivity::dismissEditDialog)
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM).create();
        editDialog.show();

        View widget = editDialog.getHolderView();
        ImageView oracIv = widget.findViewById(R.id.fo_recycler_clear);
        titleInput = widget.findViewById(R.id.input_tittle);
        nameInput = widget.findViewById(R.id.input_nama);
        nikInput = widget.findViewById(R.id.input_no_identitas_bayi);
        birthdateInput = widget.findViewById(R.id.edit_input_ttl);
        Button btnSimpan = (Button) widget.findViewById(R.id.btn_simpan);

        titleInput.setText(historyEntity.gelar);
        nameInput.setText(historyEntity.nama);
        nikInput.setText(historyEntity.nik);
        birthdateInput.setText(historyEntity.tgl_lahir);

        // These three inputs get the touch listener so their clear icon works through onTouch.
        titleInput.setOnTouchListener(this);
        nameInput.setOnTouchListener(this);
        nikInput.setOnTouchListener(this);

        birthdateInput.setOnClickListener(this::openEditBirthdatePicker);
        oracIv.setOnClickListener(this::onEditCloseClick);
        // Save keeps the original entity; onEditSaveClick builds the edited copy from it.
        btnSimpan.setOnClickListener(view -> onEditSaveClick(historyEntity, view));
    }

    private static void dismissEditDialog(DialogPlus dialog) {
        dialog.dismiss();
    }


    /**
     * Holds one history row and wires its pick, edit and delete controls. Each handler looks the
     * item up with getAdapterPosition at click time, so it acts on whatever row is currently shown
     * in the filtered list.
     */
    public class PassengerHistoryViewHolder extends FlexibleViewHolder {
        public final View clp_bg;
        public final TextView ubah, hapus;
        public final TextView gelar, nama, nik, hp, tgl_lahir;
        public final View editLayout;
        public final View deleteLayout;

        public PassengerHistoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.clp_bg = view.findViewById(R.id.clp_bg);
            this.ubah = (TextView) view.findViewById(R.id.ubah);
            this.hapus = (TextView) view.findViewById(R.id.hapus);
            Button btn_pilih = (Button) view.findViewById(R.id.btn_pilih);
            this.gelar = (TextView) view.findViewById(R.id.gelar);
            this.nama = (TextView) view.findViewById(R.id.nama);
            this.nik = (TextView) view.findViewById(R.id.nik);
            this.hp = (TextView) view.findViewById(R.id.hp);
            this.tgl_lahir = (TextView) view.findViewById(R.id.tgl_lahir);
            editLayout = view.findViewById(R.id.LinerarLayoutUbah);
            deleteLayout = view.findViewById(R.id.LinearLayoutHapus);

            btn_pilih.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pick first echoes the entry into the row, then fills the panel at
                    // selectedPassenger. Any index of adultCount or more is treated as an infant
                    // panel: with 2 adults, index 2 gives 3 > 2 and fills the infant fields.
                    PassengerHistoryEntity data = (PassengerHistoryEntity) historyAdapter.getItem(getAdapterPosition());
                    TrainFormActivity.PassengerHistoryEntity curData = data;
                    gelar.setText(curData.gelar);
                    nama.setText(curData.nama);
                    nik.setText(curData.nik);
                    hp.setText(curData.hp);
                    tgl_lahir.setText(curData.tgl_lahir);

                    if (selectedPassenger + 1 > adultCount) {
                        View panel = passengerPanel.getChildAt(selectedPassenger);
                        EditText inputName = panel.findViewById(R.id.input_name_child_baby);
                        EditText ahliWaris = panel.findViewById(R.id.input_no_identitas_bayi);

                        EditText tglLahirBayi = panel.findViewById(R.id.input_tgl_lahir_bayi);
                        // set value history to form child infant passenger
                        inputName.setText(Var.toString(curData.nama, "").trim().replace("\n", "").replace("\r", ""));
                        ahliWaris.setText(Var.toString(curData.nik, ""));
                        // Stored birthdates use dashes, and the infant field expects slashes, so
                        // "-" is replaced by "/".
                        tglLahirBayi.setText(curData.tgl_lahir.replace("-", "/"));
                    } else {
                        // set value history to form adult passenger
                        View panel = passengerPanel.getChildAt(selectedPassenger);
                        EditText inputName = panel.findViewById(R.id.input_name_adult);
                        EditText inputNoIdentitasAdult = panel.findViewById(R.id.input_no_identitas_adult);
                        EditText inputHandphoneAdult = panel.findViewById(R.id.input_handphone_adult);
                        inputName.setText(Var.toString(curData.nama, "").trim().replace("\n", "").replace("\r", ""));
                        inputNoIdentitasAdult.setText(Var.toString(curData.nik, ""));
                        // A leading 62 in the stored phone is replaced by 0.
                        inputHandphoneAdult.setText(Var.toString(curData.hp, "").replaceFirst("^62", "0"));


                    }
                    // The dialog closes after every pick.
                    historyDialog.dismiss();

                }
            });

            // Both the delete text and its layout ask for confirmation before deleting.
            hapus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IFlexible data = historyAdapter.getItem(getAdapterPosition());
                    hapusHistoryPenumpang(data);
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IFlexible data = historyAdapter.getItem(getAdapterPosition());
                    hapusHistoryPenumpang(data);
                }
            });
            // Both edit controls close the history dialog first, then open the edit sheet after a
            // delay.
            ubah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyDialog.dismiss();
                    IFlexible data = historyAdapter.getItem(getAdapterPosition());
                    editHistoryPenumpang(data);
                }
            });
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyDialog.dismiss();
                    IFlexible data = historyAdapter.getItem(getAdapterPosition());
                    editHistoryPenumpang(data);
                }
            });

        }

        public void editHistoryPenumpang(IFlexible data) {
            PassengerHistoryEntity historyEntity = (PassengerHistoryEntity) data;
            // One-second delay before the edit sheet opens, so the history dialog has closed
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEditFromActivity(TrainFormActivity.this, historyEntity);
                }
            }, 1000);
        }

        public void hapusHistoryPenumpang(IFlexible data) {
            PassengerHistoryEntity historyEntity = (PassengerHistoryEntity) data;
            // The delete request goes out only after the user confirms.
            Affinity.confirm(TrainFormActivity.this, getString(R.string.title_confirm),
                    "Apakah Anda yakin menghapus " + historyEntity.nama + " dari history penumpang ?",
                    (confirmedCode, success) -> onDeleteConfirmed(historyEntity, confirmedCode, success));

        }

        private void onDeleteConfirmed(PassengerHistoryEntity historyEntity, int confirmedCode, Boolean success) {
            // A declined confirmation deletes nothing.
            if (success) {
                getDeleteDataPassengerHistory(TrainFormActivity.this, historyEntity.idPenumpang);
            }
        }
    }

}
