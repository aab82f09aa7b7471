/*
 * Builds and submits a train booking form from a schedule and a request message that arrive in the
 * intent extras. initUI draws the trip summary and inflates one row per adult and per infant into
 * passengerPanel, adults first and infants after them. When the user books, onClick validates
 * every row and copies the values into fixed additional-data slots of a new KeretaMessage.
 * submitBooking sends that message, and on success the result is stored in the session before
 * TrainBookingActivity opens. Tapping the end icon of a name field makes onTouch record the row in
 * selectedPassengerIndex and fetch saved customers into historyList, which a searchable bottom
 * sheet shows for picking, editing or deleting.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.kereta.AdultPassengerTab;
import com.bm.sc.bebasbayar.ui.fragment.kereta.ChildBabyPassengerTab;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The activity itself receives clicks, touches, search-box text changes, history list clicks,
 * option choices and date picks, so every listener callback below shares its fields. onCreate
 * needs intent extras; without them it only shows a warning and finishes.
 */
public class KeretaFormActivity extends BaseActivity
        implements BaseDialogFragment.OnDialogClosingListener, View.OnTouchListener,
        TextWatcher, FlexibleAdapter.OnItemClickListener, OptionListFragment.OnOptionChoosenListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Flags passed to ChildBabyPassengerTab.setupDefaultBundle to tell a child dialog from an
     * infant dialog.
     */
    public static final int IS_CHILD = 1;
    public static final int IS_INFANT = 2;
    /**
     * Keys read from each customer record in the getDataPassengerHistory response; missing values
     * default to "".
     */
    public static final String K_ID_PENUMPANG = "id";
    public static final String K_GELAR = "gelar";
    public static final String K_NAMA_DEPAN = "nama_depan";
    public static final String K_NAMA_BELAKANG = "nama_belakang";
    public static final String K_NO_ID = "no_identitas";
    public static final String K_NO_HP = "no_hp";
    public static final String K_EMAIL = "email";
    private final String cashbackKey = "TRAIN_CASHBACK";

    /**
     * Schedule parcelable taken from the extras under the key "14"; it supplies the names, times,
     * prices and cashback shown and sent.
     */
    private TrainScheduleEntity trainSchedule;
    /**
     * Request message from the previous screen. Its additional-data slots give the origin (10),
     * destination (11), travel date as yyyyMMdd (12), and the adult (18), child (19) and infant
     * (20) counts.
     */
    private KeretaMessage keretaMessage;
    private TextView phoneText;
    private TextView emailText;
    /**
     * Holds one row per passenger: children 0 to adultCount-1 are adult rows, and child
     * adultCount+b is infant row b. Every index lookup in this class depends on this order.
     */
    private LinearLayout passengerPanel;
    /**
     * Adult and infant counts parsed from slots 18 and 20 in initUI; parse failures give 0, and
     * then no rows of that kind are inflated.
     */
    private int adultCount;
    private int infantCount;
    /**
     * Travel date in the "EEEE, dd MMMM yyyy" display form, reused by the detail sheet.
     */
    private String travelDate;
    private String trainName;
    private String originCode;
    private String destinationCode;
    /**
     * Raw map from station code to station name, parsed from the session; codes with no entry are
     * shown as the bare code.
     */
    private HashMap stationMap;

    private DialogPlus detailDialog;

    /**
     * Needs trainSchedule, keretaMessage and stationMap set first, which onCreate does before
     * calling it. Fills the header, then inflates the passenger rows and wires their listeners to
     * this activity.
     */
    private void initUI() {
        findViewById(R.id.textViewDetailPerjalanan).setOnClickListener(this);
        // Slot 12 holds the date as yyyyMMdd, and it is reformatted to a weekday, day, month-name
        // and year string.
        travelDate = DateTime.parse(
                keretaMessage.getValueFromAdditional_data(12),
                "yyyyMMdd", "EEEE, dd MMMM yyyy");
        TextView del_date = findViewById(R.id.crt_time);
        del_date.setText(travelDate);
        // A missing wagon name becomes "0". The "ARS" prefix check below picks the logo from this
        // value.
        trainName = Var.toString(trainSchedule.getNama_gerbong(), "0");
        ImageView train_icon = findViewById(R.id.crt_train_icon);
        train_icon.setImageResource(trainName.startsWith("ARS") ? R.drawable.ic_bb_logo_ars : R.drawable.ic_bb_logo_kai);
        TextView train_name = findViewById(R.id.crt_train_name);
        train_name.setText(trainName);
        TextView train_class = findViewById(R.id.crt_train_class);
        // Produces "(<class name> <subclass>)", with the class name defaulting to "" and the
        // subclass to "0".
        train_class.setText("("+ Var.toString(TrainScheduleEntity.getClassName(trainSchedule.getKelas()), "") + " "+ Var.toString(trainSchedule.getSubkelas(), "0")+")");

        originCode = keretaMessage.getValueFromAdditional_data(10);
        // Departure date and time are joined into one yyyyMMddHHmm string before parsing. A
        // missing part becomes "-", which cannot match that pattern.
        String ret_dep_date = Var.toString(trainSchedule.getDeparture_date(), "-");
        String ret_dep_time = Var.toString(trainSchedule.getDeparture_time(), "-");
        String dep_time = DateTime.parse(ret_dep_date + ret_dep_time, "yyyyMMddHHmm", "dd MMM HH:mm");

        // Shown as "<station name> (<code>)"; when the map has no name, the code is used in both
        // places.
        String org = Var.toString(stationMap.get(originCode), originCode).concat(" (").concat(originCode).concat(")");
        TextView tf_org = findViewById(R.id.tf_org);
        tf_org.setText(org);
        TextView tf_dep_time = findViewById(R.id.tf_dep_time);
        tf_dep_time.setText(dep_time);

        destinationCode = keretaMessage.getValueFromAdditional_data(11);
        // The arrival date falls back to "" while the departure date falls back to "-". Either way
        // a missing part leaves a string that does not fit yyyyMMddHHmm.
        String arv_date = Var.toString(trainSchedule.getArrival_date(), "");
        String arv_time = Var.toString(trainSchedule.getArrival_time(), "-");

        String arv_time_1 = DateTime.parse(arv_date + arv_time, "yyyyMMddHHmm", "dd MMM HH:mm");

        String des_time = Var.toString(stationMap.get(destinationCode), destinationCode).concat(" (").concat(destinationCode).concat(")");
        TextView tf_des = findViewById(R.id.tf_des);
        tf_des.setText(des_time);
        TextView tf_arv_time = findViewById(R.id.tf_arv_time);
        tf_arv_time.setText(arv_time_1);
        TextView tf_duration = findViewById(R.id.tf_duration);
        // The duration is computed from the two "dd MMM HH:mm" display strings built above, not
        // from the raw schedule fields.
        tf_duration.setText(TicketingHelper.getDuration(dep_time, arv_time_1));

        //setup passenger mode
        passengerPanel = findViewById(R.id.train_passenger_panel);
        // Only slots 18 and 20 are read here. Children counted in slot 19 get no row, although
        // onClick still charges for them.
        adultCount = Var.toInt(keretaMessage.getValueFromAdditional_data(18), 0);
        infantCount = Var.toInt(keretaMessage.getValueFromAdditional_data(20), 0);

        // Each adult row is inflated with no parent and then appended, so its index in
        // passengerPanel equals i.
        for (int i = 0; i < adultCount; i++) {
            View container = LayoutInflater.from(this)
                    .inflate(R.layout.widget_adult_train_passenger, null, false);
            passengerPanel.addView(container);
            // Reassigned on each pass, so after the loop adultNameField (and adultPhoneField
            // below) refer to the last adult row. onTouch measures the clear-icon hit area on
            // these fields.
            adultNameField = container.findViewById(R.id.input_name_adult);
            TextView nama_passenger = container.findViewById(R.id.textViewNamaLengkap);
            nama_passenger.setText(Html.fromHtml(getString(R.string.nama_lengkap)));
            TextView nikLabel = container.findViewById(R.id.textViewNik);
            nikLabel.setText(Html.fromHtml(getString(R.string.nik_)));
            TextView ohp = container.findViewById(R.id.textViewHp);
            ohp.setText(Html.fromHtml(getString(R.string.no_hp)));
            TextView adultLabel = (TextView)container.findViewById(R.id.textViewPenumpangDewasa);
            // Labels are 1-based: the row at i = 0 reads "Penumpang - Dewasa 1".
            adultLabel.setText("Penumpang - Dewasa " + (i + 1));
            adultPhoneField = container.findViewById(R.id.input_handphone_adult);
            // Each adult row starts with the session handphone, with a leading "62" replaced by
            // "0".
            adultPhoneField.setText(appSession.retrieve("prop:app:handphone").replaceFirst("^62", "0"));
            EditText identityField = container.findViewById(R.id.input_no_identitas_adult);

            // Both fields send touches to onTouch, which reacts only to taps on the drawable at
            // the right end of the field.
            adultNameField.setOnTouchListener(this);
            adultPhoneField.setOnTouchListener(this);
        }
        // Infant rows are appended after all adult rows, so infant i sits at panel index
        // adultCount + i.
        for (int i = 0; i < infantCount; i++) {
            View container = LayoutInflater.from(this)
                    .inflate(R.layout.widget_child_baby_train_passenger, null, false);
            passengerPanel.addView(container);
            Button btn_submit_bayi = container.findViewById(R.id.btn_submit_child_baby);
            // The row's submit button goes to onClick, which takes no action for this id.
            btn_submit_bayi.setOnClickListener(this);
            TextView nameLabel = container.findViewById(R.id.textViewNamaLengkap2);
            nameLabel.setText(Html.fromHtml(getString(R.string.nama_lengkap)));
            TextView o_nik = container.findViewById(R.id.textViewNik2);
            o_nik.setText(Html.fromHtml(getString(R.string.nik_)));
            // Like adultNameField, this ends up pointing at the last infant row's name field.
            childNameField = container.findViewById(R.id.input_name_child_baby);
            TextView infantLabel = (TextView)container.findViewById(R.id.textViewPenumpangBayi);
            EditText cashbackTgl_lahir = container.findViewById(R.id.input_tgl_lahir_bayi);
            infantLabel.setText("Penumpang - Bayi " + (1 + i));
            childNameField.setOnTouchListener(this);
            // A touch on the birth-date field opens the date picker in onTouch.
            cashbackTgl_lahir.setOnTouchListener(this);
        }

        // The book button is handled by the first branch of onClick.
        findViewById(R.id.btn_book).setOnClickListener(this);
        // Making the line before the first marker and after the last marker transparent hides
        // those segments of the timeline.
        TimelineView marker_line_start = (TimelineView) findViewById(R.id.timeline_start);
        marker_line_start.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null), 1);
        TimelineView marker_line_end = (TimelineView) findViewById(R.id.timeline_end);
        marker_line_end.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null), 0);

    }


    /**
     * Sends the booking as an encrypted, credentialed JSON POST to the MP target with a progress
     * indicator. The button shows a loading state until the reply arrives.
     */
    private void submitBooking(final Button button, KeretaMessage message) {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_JSON);
        mc.setIs_credential(true);
        mc.setIs_encrypted(true);
        mc.setIs_show_progress(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Buttonizer puts the button into its loading state while the request runs.
                Buttonizer.loading(button);
            }

            @Override
            public void backgroundProcess(long currentLength, long totalLength, boolean vibrate) {
            }

            @Override
            public void afterProcess(BaseMessage bm) {
                // The button is reset before the status check, so it is restored for both an OK
                // reply and a failure.
                Buttonizer.reset(button);

                // The raw reply is wrapped as a KeretaMessage so isOK and the description can be
                // read. A failure only shows the description and leaves the form as it was.
                KeretaMessage response_mp = new KeretaMessage(bm);
                if (response_mp.isOK()) {
                    case_train_booking_ok(response_mp);
                } else {
                    Affinity.info(KeretaFormActivity.this, false, response_mp.getMessageDescription());
                }

            }
        });
        MessageSender ms = new MessageSender(KeretaFormActivity.this, mc);
        ms.setRequestMessage(message);
        ms.execute();
    }

    /**
     * Turns a successful booking reply into a TrainBookDataHolder: reference id (default ""),
     * admin, description, additional data, the schedule's cashback and the transaction date.
     */
    private void case_train_booking_ok(KeretaMessage train) {
        String reff_id = Var.toString(train.getValueFromIncludes("reff_id"), "");
        TrainBookDataHolder tbdh = new TrainBookDataHolder(reff_id);
        String admin = train.getValueFromIncludes("admin");
        tbdh.setAdmin(admin);
        tbdh.setDescription(train.getMessageDescription());
        tbdh.setAdditional_data(train.getAdditional_datas());
        tbdh.setCashback(String.valueOf(trainSchedule.getCashback()));
        tbdh.setTransaction_date(Var.toString(train.getMap().get("transaction_date"), ""));

        // The holder is stored as JSON under "prop:temp:train:book" before TrainBookingActivity is
        // started.
        dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(tbdh));
        Bundle bundle = new Bundle();
        bundle.putString("group_produk", "kereta");
        String product_code = Var.toString(train.getValueFromIncludes("product_code"), "");
        bundle.putString("product_code", product_code);
        // Opens TrainBookingActivity with group "kereta" and the product code from the reply; a
        // missing code is sent as "".
        Affinity.purge(this, TrainBookingActivity.class, bundle);

    }

    /**
     * Valid positions are 0 to adultCount+infantCount-1; anything else falls back to child 0. With
     * 2 adults and 1 infant, position 3 returns the first adult row.
     */
    private TextView getPassengerView(int position) {
        if (position >= 0 && position < (adultCount + infantCount))
            return (TextView) passengerPanel.getChildAt(position);
        return (TextView) passengerPanel.getChildAt(0);
    }

    /**
     * Builds the list passed as "val:saved" to AdultPassengerTab, with one map per adult holding
     * name, ID number and phone. Only adult rows are read.
     */
    private ArrayList<HashMap<String, String>> collectPassengerData() {
        ArrayList<HashMap<String, String>> saved = new ArrayList<>();
        for (int i = 0; i < adultCount; i++) {
            View pax = getPassengerView(i);
            // This Bundle is the one onDialogClosing tagged onto the row. requireNonNull throws a
            // NullPointerException for any adult row that has not received dialog data yet.
            Bundle data = (Bundle) ViewTagger.getTag(pax, R.id.ticketing_passenger_data);
            HashMap<String, String> kv = new HashMap<>();
            Objects.requireNonNull(data);
            kv.put("val:name", data.getString("val:name", ""));
            kv.put("val:noid", data.getString("val:noid", ""));
            kv.put("val:phone", data.getString("val:phone", ""));
            saved.add(kv);
        }
        return saved;
    }

    /**
     * Two paths: the book button validates and submits the form; any other view is routed by the
     * passenger class tag it carries, or by its id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_book) {
            String dummy = "";
            // The contact phone is read from panel child 0, the first adult row, with dashes
            // removed before the check.
            TextView pehape = passengerPanel.getChildAt(0).findViewById(R.id.input_handphone_adult);
            String handphone = pehape.getText().toString().replace("-", "");

            boolean phoneNumberEmpty = TextUtils.isEmpty(handphone);
            // The number must be non-empty and start with "0" or "62", followed by 6 to 18 digits.
            // "0" plus 10 digits passes; "62" plus 5 digits fails. A bad value stops the booking
            // here, before any row is validated.
            if (!phoneNumberEmpty && handphone.matches("(0|62)[0-9]{6,18}")) {

                // Counts are read again from the message, and this time the child count in slot 19
                // is included for the price total.
                int adult_count = Var.toInt(keretaMessage.getValueFromAdditional_data(18), 0);
                int child_count = Var.toInt(keretaMessage.getValueFromAdditional_data(19), 0);
                int infant_count = Var.toInt(keretaMessage.getValueFromAdditional_data(20), 0);

                int amount = trainSchedule.getPrice();
                // Child and infant prices that fail to parse count as 0, so those passengers add
                // nothing to the total.
                int camount = Var.toInt(trainSchedule.getPrice_child(), 0);
                int iamount = Var.toInt(trainSchedule.getPrice_infant(), 0);

                // The booking request is a new KeretaMessage built from keretaMessage, with
                // processing product code NKAIBOOK.
                KeretaMessage kmessage = new KeretaMessage(keretaMessage);
                kmessage.setProcessingProductCode("NKAIBOOK");

                // Wagon code and name, class name and subclass go into slots 15, 87, 16 and 17.
                kmessage.setAdditional_dataValue(15, trainSchedule.getKode_gerbong());
                kmessage.setAdditional_dataValue(87, trainSchedule.getNama_gerbong());
                kmessage.setAdditional_dataValue(16, TrainScheduleEntity.getClassName(trainSchedule.getKelas()));
                kmessage.setAdditional_dataValue(17, trainSchedule.getSubkelas());

                // Arrival date and time and departure time go into slots 13, 91 and 89.
                kmessage.setAdditional_dataValue(13, trainSchedule.getArrival_date());
                kmessage.setAdditional_dataValue(91, trainSchedule.getArrival_time());
                kmessage.setAdditional_dataValue(89, trainSchedule.getDeparture_time());

                //handphone
                kmessage.setAdditional_dataValue(53, handphone);

                // Unit prices go into slots 93 to 95 as strings.
                kmessage.setAdditional_dataValue(93, String.valueOf(amount));
                kmessage.setAdditional_dataValue(94, String.valueOf(camount));
                kmessage.setAdditional_dataValue(95, String.valueOf(iamount));
                // Total = adult price × adults + child price × children + infant price × infants,
                // in int arithmetic. For example, 150000 × 2 + 0 × 0 + 0 × 1 gives 300000.
                int totPay = (amount * adult_count) + (camount * child_count) + (iamount * infant_count);
                kmessage.setIncludesValue("amount", String.valueOf(totPay));

                // Today's date as yyyy-MM-dd is written into each adult's date slot below.
                String now = DateTime.format(new Date(), "yyyy-MM-dd");
                // For each adult row the checks run in order name, phone, NIK. The first empty
                // field gets an error, is scrolled into view, and the whole submit stops. Slots
                // already written by earlier rows go nowhere, because kmessage is only sent at the
                // end.
                for (int i = 0; i < adultCount; i++) {
                    View passenger = passengerPanel.getChildAt(i);
                    EditText namaPassenger = passenger.findViewById(R.id.input_name_adult);
                    EditText ID_passenger = passenger.findViewById(R.id.input_no_identitas_adult);
                    EditText mobile_passenger = passenger.findViewById(R.id.input_handphone_adult);

                    if(TextUtils.isEmpty(namaPassenger.getText().toString())){
                        namaPassenger.setError("Nama tidak boleh kosong");
                        scrollToElement(R.id.parent_scroll_container, namaPassenger);
                        return;
                    }
                    if(TextUtils.isEmpty(mobile_passenger.getText().toString())){
                        mobile_passenger.setError("No Handphone tidak boleh kosong");
                        scrollToElement(R.id.parent_scroll_container, mobile_passenger);
                        return;
                    }
                    if(TextUtils.isEmpty(ID_passenger.getText().toString())){
                        ID_passenger.setError("Nomor NIK tidak boleh kosong");
                        scrollToElement(R.id.parent_scroll_container, ID_passenger);
                        return;
                    }

                    dummy = ID_passenger.getText().toString();

                    // Adult slots use a stride of 4: adult i gets name 21+4i, date 22+4i, phone
                    // 23+4i and ID 24+4i. For i = 1 these are 25, 26, 27 and 28. Six adults fill
                    // 21 to 44, just below the infant slots that start at 45.
                    int idx = (i * 4);
                    kmessage.setAdditional_dataValue(21 + idx, namaPassenger.getText().toString());
                    kmessage.setAdditional_dataValue(23 + idx, mobile_passenger.getText().toString().replace("-", ""));

                    // The first adult's ID also becomes customer_id_1 and is written into slot 0.
                    if(i == 0) {
                        kmessage.setIncludesValue("customer_id_1", dummy);
                        kmessage.setAdditional_dataValue(0, dummy);
                    }
                    kmessage.setAdditional_dataValue(24 + idx, dummy);
                    kmessage.setAdditional_dataValue(22 + idx, now);
                }
                // Infant rows start at panel index adultCount. Empty fields get an error and stop
                // the submit, but unlike adult fields they are not scrolled into view.
                for (int b = 0; b < infantCount; b++) {
                    View bayi = passengerPanel.getChildAt(adultCount + b);
                    EditText namaBayi = bayi.findViewById(R.id.input_name_child_baby);
                    EditText idBayi = bayi.findViewById(R.id.input_no_identitas_bayi);
                    EditText tglLahirBayi = bayi.findViewById(R.id.input_tgl_lahir_bayi);

                    if(TextUtils.isEmpty(namaBayi.getText().toString())){
                        namaBayi.setError("Nama tidak boleh kosong");
                        return;
                    }
                    if(TextUtils.isEmpty(idBayi.getText().toString())){
                        idBayi.setError("Nomor NIK tidak boleh kosong");
                        return;
                    }
                    if(TextUtils.isEmpty(tglLahirBayi.getText().toString())){
                        tglLahirBayi.setError("Tanggal Lahir tidak boleh kosong");
                        return;
                    }

                    // Infant slots use a stride of 2: infant b gets "name#ID" in 45+2b and the
                    // birth-date text in 46+2b. For b = 1 these are 47 and 48.
                    int idx = (b * 2);
                    kmessage.setAdditional_dataValue(45 + idx, namaBayi.getText().toString() + "#" + idBayi.getText().toString());
                    kmessage.setAdditional_dataValue(46 + idx, tglLahirBayi.getText().toString());
                }

                // The cast holds because only btn_book reaches this branch. The button is passed
                // on so its loading state can be shown.
                submitBooking((Button) v, kmessage);
            } else {
                Affinity.info(this, false, "Mohon isi dengan nomor handphone yang valid !");
            }
        } else {
            // Views opened from the passenger list carry three tags: a class tag ending in ADT,
            // CHD or INF, the row position, and the saved row data.
            String purposeTag = Var.toString(ViewTagger.getTag(v, R.id.ticketing_passenger_class), "");
            Object rawPosition = ViewTagger.getTag(v, R.id.ticketing_passenger_position);
            Object queryData = ViewTagger.getTag(v, R.id.ticketing_passenger_data);
            // The adult dialog also gets every adult row's saved data, so collectPassengerData
            // must succeed before it opens.
            if (purposeTag.endsWith("ADT")) {
                AdultPassengerTab adultTab = new AdultPassengerTab();
                Bundle bundle = adultTab.setupDefaultBundle(rawPosition, queryData);
                bundle.putSerializable("val:saved", collectPassengerData());
                adultTab.setArguments(bundle);
                adultTab.setOnDialogClosingListener(this);
                adultTab.show(getSupportFragmentManager(), "AdultTab");
            } else if (purposeTag.endsWith("CHD") || purposeTag.endsWith("INF")) {
                ChildBabyPassengerTab cbptab = new ChildBabyPassengerTab();
                // The same dialog class serves children and infants; the IS_CHILD or IS_INFANT
                // flag and the fragment tag set the mode.
                Bundle bundle = cbptab.setupDefaultBundle(purposeTag.endsWith("CHD") ? IS_CHILD : IS_INFANT, rawPosition, queryData);
                cbptab.setArguments(bundle);
                cbptab.setOnDialogClosingListener(this);
                cbptab.show(getSupportFragmentManager(), purposeTag.endsWith("CHD") ? "ChildTab" : "InfantTab");
            } else if (v.getId() == R.id.textViewDetailPerjalanan) {
                showTrainDetailDialog();
            } else if (v.getId() == R.id.btn_submit_child_baby){
                // The submit button of a child/infant row needs no action here.
            }
            else {
                // Ids handled by none of the branches above go to BaseActivity.
                super.onClick(v);
            }
        }
    }

    /**
     * Reads the schedule and the message from the extras, and parses the station list kept in the
     * data session into stationMap. initUI runs only after these three fields are set, because it
     * reads all of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.lengkapi_data));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainSchedule = bundle.getParcelable(String.valueOf(14));
            keretaMessage = TicketingHelper.getKeretaMessageFromBundle(this, bundle);

            String station = dataSession.retrieve("prop:temp:station");
            stationMap = MessageParser.parseKeretaRoute(station);

            initUI();
        } else {
            // Without extras there is nothing to show; confirming the warning finishes the
            // activity through onWarningConfirmed.
            Affinity.info(KeretaFormActivity.this, 2,
                    getString(R.string.title_warning), getString(R.string.train_err_empty_data), (dialog, choice) -> onWarningConfirmed(dialog, choice));
        }
    }

    private void onWarningConfirmed(int dialog, Boolean choice) {
        finish();
    }

    /**
     * A passenger dialog returns a Bundle that turns its row into a summary label and tags the
     * data onto it. Any other dialog's Bundle fills the phone and e-mail texts. Results that are
     * not a Bundle are ignored.
     */
    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object object) {
        if (object instanceof Bundle) {
            Bundle data = (Bundle) object;
            if (dialog instanceof AdultPassengerTab || dialog instanceof ChildBabyPassengerTab) {
                String label;

                int position;
                if (dialog instanceof ChildBabyPassengerTab) {
                    // tab:position is 0-based within its own group, so an infant's panel index is
                    // offset by adultCount. With 2 adults, infant position 0 maps to child 2 and
                    // is labelled "Penumpang Bayi 1".
                    position = data.getInt("tab:position") + adultCount;

                    label = "<b>Penumpang Bayi " + (data.getInt("tab:position") + 1) + "</b><br>";
                    label += data.getString("val:name");

                    // The date is first parsed as yyyy-MM-dd, then parsed again as dd-MM-yyyy.
                    // When the second parse fails, the error is printed and the first result is
                    // kept.
                    if(!(data.getString("val:date","").isEmpty())){
                        Date rawDate = DateTime.parse(data.getString("val:date", ""), "yyyy-MM-dd");
                        DateFormat inputTT = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            rawDate = inputTT.parse(data.getString("val:date",""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The birth date is added to the label only when it falls before the last
                        // midnight, so a date of today or later is left out.
                        if (DateTime.isBeforeDay(rawDate, DateTime.getLastMidnight())) {
                            label += "<br/>Tanggal Lahir: <b>" + DateTime.format(rawDate, "dd-MMMM-yyyy") + "</b>";
                        }
                    }

                    label += "<br/>ID - " + data.getString("val:noid");

                } else {
                    // Adult positions map directly to panel indexes. The label shows name, phone
                    // in parentheses and ID on separate HTML lines.
                    position = data.getInt("tab:position");

                    label = "<b>Penumpang Dewasa " + (data.getInt("tab:position") + 1) + "</b><br>";
                    label += data.getString("val:name");
                    label += "<br/>" + "(" + data.getString("val:phone") + ")";
                    label += "<br/>ID - " + data.getString("val:noid");
                }

                // A negative position leaves the panel untouched.
                if (position < 0)
                    return;

                // The edit icon is tinted with colorPrimary and placed at the end of the row;
                // requireNonNull throws if the drawable cannot be loaded.
                Drawable edit = AppCompatResources.getDrawable(this, R.drawable.ic_edit_black_18dp);
                Objects.requireNonNull(edit);
                edit.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), PorterDuff.Mode.SRC_ATOP);
                TextView view = getPassengerView(position);
                view.setAllCaps(false);
                view.setTextSize(13.0f);
                view.setLines(4);
                view.setText(Compat.Html_fromHtml(label));
                view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorHeading, null));
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, edit, null);
                // The data tag is what collectPassengerData reads later. The flag tag is set to
                // true for every row that has been filled from a dialog.
                ViewTagger.setTag(view, R.id.ticketing_passenger_data, data);
                ViewTagger.setTag(view, R.id.ticketing_passenger_flag, true);
            }
            else {
                String handphone = data.getString("val:handphone");
                String email = data.getString("val:email");

                phoneText.setText(handphone);
                emailText.setText(email);

            }
        }
    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {
    }

    @Override
    public String getClassSimpleName() {
        return "keretaform";
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kereta_form;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    private DialogPlus historyDialog;
    /**
     * Bound each time showEditPassengerDialog opens. onSaveEditClicked reads them, and the clear
     * icons in onTouch empty them.
     */
    private EditText titleField;
    private EditText nameField;
    private EditText nikField;
    private EditText emailField;
    /**
     * Set in initUI to the fields of the last inflated adult or infant row. onTouch uses their
     * size for the end-icon hit test whatever row was touched.
     */
    private EditText adultNameField;
    private EditText adultPhoneField;
    private EditText childNameField;
    /**
     * Created when the birth-date field is touched. onOptionChoosen passes it to onDateSet, which
     * does not read it.
     */
    private DatePickerDialog datePicker;
    /**
     * Shared store of the fetched history entries. getDataPassengerHistory replaces its contents,
     * the history sheet's adapter is built on it, and removeHistoryEntry deletes from it.
     */
    private final ArrayList<IFlexible> historyList = new ArrayList<>();
    private PassengerHistoryAdapter historyAdapter;

    private DialogPlus editDialog;

    private Boolean dialogReady = true;
    private int selectedOptionIndex;
    /**
     * Panel index of the row last touched, set in onTouch and 0 until then. onDateSet, the phone
     * clear icon and the Pilih button all write into this row.
     */
    private int selectedPassengerIndex = 0;

    private int noIndex = -1;

    /**
     * Opens a full-size bottom sheet listing the given entries, with a top margin of 100 and a
     * search box. A new adapter is made on each call, so filters from an earlier sheet are not
     * kept.
     */
    private void showPassengerHistoryDialog(ArrayList<IFlexible> historyList) {
        dialogReady = true;
        final View widget = LayoutInflater.from(this).inflate(R.layout.fragment_passenger_history, null, false);

        historyDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(widget))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(0, 100, 0, 0)
                .setCancelable(true)
                .setOnCancelListener(dialog -> dismissHistoryDialog(dialog))
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        // Views are looked up through getHolderView after show().
        historyDialog.show();

        View view = historyDialog.getHolderView();
        ImageView close = view.findViewById(R.id.fo_recycler_clear);
        TextInputEditText search = view.findViewById(R.id.tie_search);
        // Each change in the search box reaches afterTextChanged, which filters historyAdapter.
        // That field is assigned further down, before the user can type.
        search.addTextChangedListener(this);

        // The clear icon and the Tutup button both just dismiss the sheet.
        close.setOnClickListener(v -> onHistoryClearClicked(v));
        Button tutup = view.findViewById(R.id.btn_tutup);
        tutup.setOnClickListener(v -> onHistoryCloseClicked(v));

        RecyclerView recyclerView = widget.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the list inside the sheet.
        recyclerView.setNestedScrollingEnabled(false);

        // Passing the activity as listener makes FlexibleAdapter report list item clicks to
        // onItemClick here.
        historyAdapter = new PassengerHistoryAdapter(historyList, this);
        historyAdapter.setDisplayHeadersAtStartUp(true);
        historyAdapter.setStickyHeaders(true);
        // Headers start hidden, and PassengerHistoryAdapter hides them again whenever the filter
        // is cleared.
        historyAdapter.setHeadersShown(false);

        recyclerView.setAdapter(historyAdapter);

    }

    private void onHistoryClearClicked(View v) {
        dialogReady = true;
        historyDialog.dismiss();
    }

    private void onHistoryCloseClicked(View v) {
        dialogReady = true;
        historyDialog.dismiss();
    }

    /**
     * Opens a bottom sheet prefilled from one history entry. Simpan hands that same entity to
     * onSaveEditClicked.
     */
    private void showEditPassengerDialog(PassengerHistoryEntity history) {
        dialogReady = true;
        final View widget = LayoutInflater.from(this).inflate(R.layout.fragment_edit_passenger_history, null, false);

        editDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(widget))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0) // (int left, int top, int right, int bottom)
                .setCancelable(true)
                .setOnCancelListener(dialog -> dismissEditDialog(dialog))
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        editDialog.show();

        View view = editDialog.getHolderView();
        ImageView close = view.findViewById(R.id.fo_recycler_clear);
        titleField = view.findViewById(R.id.input_tittle);
        nameField = view.findViewById(R.id.input_nama);
        nikField = view.findViewById(R.id.input_no_identitas_bayi);
        Button simpan = view.findViewById(R.id.btn_simpan);

        // history.gelar holds the display title set in getDataPassengerHistory (NYONYA, NONA or
        // TUAN), or the code written by an earlier save.
        titleField.setText(history.gelar);
        nameField.setText(history.nama);
        nikField.setText(history.nik);

        // Touches on these fields go to onTouch, whose clear-icon branches for input_tittle,
        // input_nama and input_no_identitas_bayi empty them.
        titleField.setOnTouchListener(this);
        nameField.setOnTouchListener(this);
        nikField.setOnTouchListener(this);
        // The edit layout has no e-mail field bound, so it may be absent
        if (emailField != null) {
            emailField.setOnTouchListener(this);
        }


        close.setOnClickListener(c -> onEditClearClicked(c));
        // The lambda keeps the entity, so the save acts on the object that is in historyList.
        simpan.setOnClickListener(s -> onSaveEditClicked(history, s));

    }

    /**
     * Copies the edited values into the entity before asking for confirmation; an empty field
     * keeps the old value. The title maps NYONYA to MRS and NONA to MS, ignoring case, and any
     * other non-empty text to TN. For example, "nona" becomes MS and "TUAN" becomes TN.
     */
    private void onSaveEditClicked(PassengerHistoryEntity history, View v) {

        if (!titleField.getText().toString().isEmpty()) {
            if (titleField.getText().toString().equalsIgnoreCase("NYONYA")) {
                history.gelar = "MRS";
            } else if (titleField.getText().toString().equalsIgnoreCase("NONA")) {
                history.gelar = "MS";
            } else {
                history.gelar = "TN";
            }
        }

        if (!nameField.getText().toString().isEmpty()) {
            history.nama = nameField.getText().toString();
        }

        if (!nikField.getText().toString().isEmpty()) {
            history.nik = nikField.getText().toString();
        }


        if (emailField != null && !emailField.getText().toString().isEmpty()) {
            history.email = emailField.getText().toString();
        }

        // The confirm text uses the name as edited, since the entity is already updated at this
        // point.
        Affinity.confirm(this, this.getString(R.string.title_confirm), "Apakah Anda yakin edit data " + history.nama + " dari history penumpang ?"
                , (dialog, choice) -> onEditConfirmed(history, dialog, choice));
    }

    /**
     * The edit request is sent only when the user confirms; a negative answer sends nothing.
     */
    private void onEditConfirmed(PassengerHistoryEntity history, int dialogResponse,
                                 Boolean userConfirmed) {
        if (userConfirmed) {
            getEditDataPassengerHistory(this, history);
        }
    }

    private void onEditClearClicked(View v) {
        dialogReady = true;
        editDialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs on each change in the history search box. FlexibleAdapter then calls filter(String) on
     * each entry with the box text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        historyAdapter.setFilter(s.toString());
        historyAdapter.filterItems();
    }

    /**
     * Builds an option from the tapped entry, with the NIK as id and a name label, and passes it
     * to onOptionChoosen. The method returns false after that.
     */
    @Override
    public boolean onItemClick(View view, int i) {
        IFlexible item = historyAdapter.getItem(i);
        if(item instanceof PassengerHistoryEntity) {
            PassengerHistoryEntity history = (PassengerHistoryEntity) item;
            ProdukListEntity option = new ProdukListEntity(history.nik, history.nama + " (" + history.nama + ")");
            onOptionChoosen(null, selectedOptionIndex, option);
        }
        dialogReady= true;
        return false;
    }

    /**
     * Reads the customer record map set as aria data in getDataPassengerHistory and stops when
     * there is none. Otherwise its tanggal_lahir is parsed as yyyy-MM-dd and written into the
     * selected row's birth-date field through onDateSet.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int index, ProdukListEntity option) {
        HashMap data = (HashMap) option.getAria_data();
        if (data == null) {
            return;
        }
        String birthDate = Var.toString(data.get("tanggal_lahir"), "");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTime.parse(birthDate, "yyyy-MM-dd"));

        // Calendar months are 0-based, and onDateSet takes the same 0-based month, so the value
        // passes through unchanged.
        onDateSet(datePicker, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Builds a Calendar from the chosen year, 0-based month and day, with the current time of day
     * left in place. It then tags the birth-date field of row selectedPassengerIndex with the date
     * as yyyy-MM-dd and dd-MM-yyyy.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, month);

        View parent = passengerPanel.getChildAt(selectedPassengerIndex);

        EditText cashbackTgl_lahir = parent.findViewById(R.id.input_tgl_lahir_bayi);
        WidgetHelper.setProductIdTag(cashbackTgl_lahir,
                DateTime.format(cal.getTime(), "yyyy-MM-dd"),
                DateTime.format(cal.getTime(), "dd-MM-yyyy"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The touched field's grandparent is compared with each panel row, and a match makes that
        // row the selected one. Fields in the dialogs match no row and leave the index as it was.
        View parent = (View) v.getParent().getParent();
        for (int i = 0; i < passengerPanel.getChildCount(); i++) {
            View child = passengerPanel.getChildAt(i);
            if (child.equals(parent)) {
                selectedPassengerIndex = i;
            }
        }

        // A lift whose raw X lies within the width of the end drawable counts as an icon tap. With
        // the field's right edge at 1000 and an icon 48 wide, any X of 952 or more qualifies.
        if (v.getId() == R.id.input_name_adult) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (adultNameField.getRight() - adultNameField.getCompoundDrawables()[2].getBounds().width())) {
                    // The adult icon fetches saved customers using request code 11275, the train
                    // group id and the adult passenger type. The callback opens the history sheet,
                    // and returning true consumes the tap.
                    getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id, R.string.passenger_adult, (r, identifier) -> onAdultHistorySelected(r, identifier));
                    return true;
                }
            }
        } else if (v.getId() == R.id.input_handphone_adult) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The phone field's end icon empties the phone of the selected row, not of the
                // field held in adultPhoneField.
                if (event.getRawX() >= (adultPhoneField.getRight() - adultPhoneField.getCompoundDrawables()[2].getBounds().width())) {
                    EditText texts = passengerPanel.getChildAt(selectedPassengerIndex).findViewById(R.id.input_handphone_adult);
                    texts.setText("");
                    return true;
                }
            }
        } else if (v.getId() == R.id.input_name_child_baby) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (childNameField.getRight() - childNameField.getCompoundDrawables()[2].getBounds().width())) {
                    // Same lookup as for adults, but with the infant passenger type.
                    getDataPassengerHistory(this, getSupportFragmentManager(), 11275, R.integer.train_group_id, R.string.passenger_infant, (r, identifier) -> onInfantHistorySelected(r, identifier));

                    return true;
                }
            }
        } else if (v.getId() == R.id.input_tgl_lahir_bayi) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Calendar mcalendar = Calendar.getInstance();
                // The picker opens on today and only allows dates from three years ago up to
                // today.
                datePicker = DatePickerDialog.newInstance(this, mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH), mcalendar.get(Calendar.DAY_OF_MONTH));

                Calendar now = Calendar.getInstance();
                Calendar cm = Calendar.getInstance();
                cm.add(Calendar.YEAR, -3);
                datePicker.setMinDate(cm);
                datePicker.setMaxDate(now);
                datePicker.show(getSupportFragmentManager(), "date_picker");
                // onDateSet runs right away with today's date, so the field holds today until a
                // pick in the picker replaces it through the same method.
                onDateSet(datePicker, mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH), mcalendar.get(Calendar.DAY_OF_MONTH));
                return true;
            }
        }else if (v.getId() == R.id.input_tittle) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (titleField.getRight() - titleField.getCompoundDrawables()[2].getBounds().width())) {
                    titleField.setText("");
                    return true;
                }
            }
        } else if (v.getId() == R.id.input_nama) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (nameField.getRight() - nameField.getCompoundDrawables()[2].getBounds().width())) {
                    nameField.setText("");
                    return true;
                }
            }
        } else if (v.getId() == R.id.input_no_identitas_bayi) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (nikField.getRight() - nikField.getCompoundDrawables()[2].getBounds().width())) {
                    nikField.setText("");
                    return true;
                }
            }
        }
        // Returning false for other touches lets the field handle them normally, including text
        // input.
        return false;
    }

    /**
     * Both history callbacks ignore the result code and show the history sheet with the list they
     * receive.
     */
    private void onAdultHistorySelected(int rc, ArrayList<IFlexible> items) {
        showPassengerHistoryDialog(items);
    }

    private void onInfantHistorySelected(int rc, ArrayList<IFlexible> items) {
        showPassengerHistoryDialog(items);
    }


    /**
     * After each filter pass the section headers are hidden again whenever no filter text is set.
     */
    public static class PassengerHistoryAdapter extends FlexibleAdapter<IFlexible> {
        public PassengerHistoryAdapter(@Nullable ArrayList<IFlexible> items, @Nullable Object listeners) {
            super(items, listeners);

        }

        @Override
        public void onPostFilter() {
            super.onPostFilter();
            if (!hasFilter())
                setHeadersShown(false);
        }
    }

    /**
     * A list row for one saved customer. Two entries are equal when their NIK is equal, and
     * hashCode uses the NIK as well. Title, name, NIK and e-mail can change in onSaveEditClicked;
     * the id and phone are fixed.
     */
    public class PassengerHistoryEntity extends AbstractFlexibleItem<PassengerHistoryViewHolder>
            implements IFilterable<String> {
        private final String idPenumpang;
        private String gelar;
        private final String hp;
        private String nama;
        private String nik;
        private String email;

        public PassengerHistoryEntity(String gelar, String nama, String nik, String hp, String email, String idPenumpang) {
            this.gelar = gelar;
            this.nama = nama;
            this.nik = nik;
            this.hp = hp;
            this.email = email;
            this.idPenumpang = idPenumpang;
        }

        @Override
        public boolean equals(Object inObject) {
            if (inObject instanceof PassengerHistoryEntity) {
                PassengerHistoryEntity inItem = (PassengerHistoryEntity) inObject;
                return this.nik.equals(inItem.nik);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return nik.hashCode();
        }

        /**
         * An empty phone makes the view INVISIBLE rather than GONE, so the row keeps its height.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                                   final PassengerHistoryViewHolder holder,
                                   int position,
                                   List<Object> payloads) {
            holder.gelar.setText(gelar);
            holder.nama.setText(nama);
            holder.nik.setText(nik);
            holder.hp.setText(hp);
            if (hp.equals("")) {
                holder.hp.setVisibility(View.INVISIBLE);
            } else {
                holder.hp.setVisibility(View.VISIBLE);
            }
            email.equals("");

        }

        @Override
        public PassengerHistoryViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new PassengerHistoryViewHolder(view, adapter);
        }

        /**
         * The constraint is lowercased and matched as a substring of title, name, NIK, phone or
         * e-mail. "08", for example, matches any entry whose phone contains "08".
         */
        @Override
        public boolean filter(String constraint) {
            constraint = constraint.toLowerCase();
            return gelar.toLowerCase().contains(constraint) ||
                    nama.toLowerCase().contains(constraint) ||
                    nik.toLowerCase().contains(constraint) ||
                    hp.toLowerCase().contains(constraint) ||
                    email.toLowerCase().contains(constraint);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_passenger_train;
        }
    }

    /**
     * Inner holder that reaches into the activity's historyAdapter, passengerPanel, adultCount and
     * selectedPassengerIndex. Its buttons fill a form row, or start deleting or editing an entry.
     */
    public class PassengerHistoryViewHolder extends FlexibleViewHolder {
        private final View clp_bg;
        private final TextView ubah;
        private final TextView hapus;
        private final TextView gelar;
        private final TextView nama;
        private final ImageView deleteIcon;
        private final ImageView editIcon;
        private final TextView nik;
        private final TextView hp;

        public PassengerHistoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            this.clp_bg = view.findViewById(R.id.clp_bg);
            this.ubah = view.findViewById(R.id.ubah);
            this.hapus = view.findViewById(R.id.hapus);

            Button btnPilih = view.findViewById(R.id.btn_pilih);
            this.gelar = view.findViewById(R.id.gelar);

            this.nama = view.findViewById(R.id.nama);
            this.nik = view.findViewById(R.id.nik);
            this.hp = view.findViewById(R.id.hp);
            this.deleteIcon = view.findViewById(R.id.image_view_hapus);
            this.editIcon = view.findViewById(R.id.image_view_edit);
            btnPilih.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry at this row's adapter position is used. The holder's own texts are
                    // set from it first, then the form row is filled.
                    PassengerHistoryEntity passengerHistoryEntity=(PassengerHistoryEntity)historyAdapter.getItem(getAdapterPosition());

                    gelar.setText(passengerHistoryEntity.gelar);
                    nama.setText(passengerHistoryEntity.nama);
                    nik.setText(passengerHistoryEntity.nik);
                    hp.setText(passengerHistoryEntity.hp);
                    // An index of adultCount or more is an infant row. With 2 adults, index 2
                    // fills the infant name and ID; the birth date is not filled from history.
                    if(selectedPassengerIndex+1>adultCount){
                        View passenger = passengerPanel.getChildAt(selectedPassengerIndex);
                        EditText nama = passenger.findViewById(R.id.input_name_child_baby);
                        EditText idBayi = passenger.findViewById(R.id.input_no_identitas_bayi);
                        EditText tglLahirBayi = passenger.findViewById(R.id.input_tgl_lahir_bayi);
                        // Line breaks in stored names are replaced with spaces, so the name fits
                        // on one line.
                        nama.setText(Var.toString(passengerHistoryEntity.nama, "").replace("\n", " ").replace("\r", " "));
                        idBayi.setText(Var.toString(passengerHistoryEntity.nik, ""));
                    }else{
                        View passenger = passengerPanel.getChildAt(selectedPassengerIndex);
                        EditText namaPassenger = passenger.findViewById(R.id.input_name_adult);
                        EditText ID_passenger = passenger.findViewById(R.id.input_no_identitas_adult);
                        EditText mobile_passenger = passenger.findViewById(R.id.input_handphone_adult);
                        namaPassenger.setText(Var.toString(passengerHistoryEntity.nama, "").replace("\n", " ").replace("\r", " "));
                        ID_passenger.setText(Var.toString(passengerHistoryEntity.nik, ""));
                        // As in initUI, a leading "62" in the stored phone is replaced by "0".
                        mobile_passenger.setText(Var.toString(passengerHistoryEntity.hp,"").replaceFirst("^62","0"));

                    }
                    // The history sheet closes once the row has been filled.
                    historyDialog.dismiss();
                }
            });
            // The text button and the trash icon lead to the same confirm-then-delete flow.
            hapus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IFlexible item = historyAdapter.getItem(getAdapterPosition());

                    hapusHistoryPenumpang(item);
                }
            });
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IFlexible item = historyAdapter.getItem(getAdapterPosition());

                    hapusHistoryPenumpang(item);
                }
            });
            // The history sheet is dismissed before the edit sheet is scheduled to open.
            ubah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyDialog.dismiss();
                    IFlexible item = historyAdapter.getItem(getAdapterPosition());

                    editHistoryPenumpang(item);
                }
            });
            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyDialog.dismiss();
                    IFlexible item = historyAdapter.getItem(getAdapterPosition());

                    editHistoryPenumpang(item);
                }
            });

        }

        /**
         * The delete request is sent only when the user confirms, using the entry's customer id.
         */
        private void onDeleteConfirmed(PassengerHistoryEntity paxItem, int dialogResponse,
                                       Boolean userConfirmed) {
            if (userConfirmed) {
                getDeleteDataPassengerHistory(KeretaFormActivity.this, paxItem.idPenumpang);
            }
        }

        /**
         * The edit sheet opens 1000 ms later through a Handler on the calling thread, after the
         * history sheet has been dismissed.
         */
        public void editHistoryPenumpang(IFlexible item) {

            PassengerHistoryEntity history = (PassengerHistoryEntity) item;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    openEditPassengerDialog(KeretaFormActivity.this, history);

                }
            }, 1000);

        }

        /**
         * Asks for confirmation with the entry's name in the message. onDeleteConfirmed sends the
         * delete only on a positive answer.
         */
        public void hapusHistoryPenumpang(IFlexible item) {

            PassengerHistoryEntity paxItem = (PassengerHistoryEntity) item;
            Affinity.confirm(KeretaFormActivity.this, getString(R.string.title_confirm), "Apakah Anda yakin menghapus " + paxItem.nama + " dari history penumpang ?"
                    , (dialog, choice) -> onDeleteConfirmed(paxItem, dialog, choice));
        }
    }

    /**
     * Opens a bottom sheet with the route, the passenger counts, wagon, class, departure and
     * arrival times, duration, unit price and any discount, all taken from the schedule and the
     * message.
     */
    private void showTrainDetailDialog() {
        dialogReady = true;
        final View widget = LayoutInflater.from(this).inflate(R.layout.component_train_detail_perjalanan, null, false);

        detailDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(widget))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMargin(0, 0, 0, 0) // (int left, int top, int right, int bottom)
                .setCancelable(true)
                .setOnCancelListener(dialog -> dismissDetailDialog(dialog))
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        detailDialog.show();

        View view = detailDialog.getHolderView();
        ImageView clear = view.findViewById(R.id.fo_recycler_clear);

        TextView des_org = view.findViewById(R.id.textViewRute);
        TextView des_passenger = view.findViewById(R.id.textViewPenumpangDewasa);
        TextView des_wagon = view.findViewById(R.id.cts_wagon);
        TextView des_class = view.findViewById(R.id.cts_class_subclass);
        TextView des_dep = view.findViewById(R.id.cts_time);
        TextView des_arv = view.findViewById(R.id.cts_arrive);
        TextView des_cashback = view.findViewById(R.id.cts_cashback);
        TextView des_transit = view.findViewById(R.id.cps_transit);
        TextView des_price = view.findViewById(R.id.cts_prices);
        TimelineView marker_start = view.findViewById(R.id.cra_marker_start);
        TimelineView marker_end = view.findViewById(R.id.cra_marker_end);
        // The start marker's line segments are tinted light blue, and both markers get blue circle
        // drawables.
        marker_start.initLine(0);
        marker_start.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        marker_start.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        marker_start.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_blue));
        marker_end.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_dot_blue));


        clear.setOnClickListener(c -> onDetailClearClicked(c));
        Button btn_search = view.findViewById(R.id.btn_search);
        // The search button only closes the sheet.
        btn_search.setOnClickListener(c -> onDetailSearchClicked(c));

        String org = Var.toString(stationMap.get(originCode), originCode);
        String des = Var.toString(stationMap.get(destinationCode), destinationCode);
        // Station names fall back to codes, giving "<origin> ke <destination>".
        des_org.setText(org+" ke "+des);

        des_passenger.setText(travelDate + " | " +Var.toInt(keretaMessage.getValueFromAdditional_data(18), 0) + " Dewasa, "+Var.toInt(keretaMessage.getValueFromAdditional_data(20), 0) + " Bayi");

        des_wagon.setText(trainName);
        des_class.setText(Var.toString(TrainScheduleEntity.getClassName(trainSchedule.getKelas()), "") + " "+ Var.toString(trainSchedule.getSubkelas(), "0"));

        String dep = trainSchedule.getDeparture_time();
        String arv = trainSchedule.getArrival_time();
        String dep_spec = trainSchedule.getDeparture_station();
        String arv_spec = trainSchedule.getArrival_station();
        // Times are HHmm strings split after two characters, so "0730" is shown as "07:30". A
        // value shorter than two characters would make substring throw.
        des_dep.setText(dep.substring(0, 2) + ":" + dep.substring(2) + "  " + dep_spec);
        des_arv.setText(arv.substring(0, 2) + ":" + arv.substring(2) + "  " + arv_spec);
        // Here the duration is computed from the raw HHmm strings, while initUI uses formatted
        // date-time strings.
        des_transit.setText(TicketingHelper.getDuration(dep, arv));
        // Commas and dashes are removed from the formatted money text, and "/org" is appended.
        des_price.setText(Locales.money(trainSchedule.getPrice()).replace(",","").replace("-","") + "/org");
        // The discount line is shown only when the cashback parses to a number above 0; otherwise
        // it is GONE.
        int cb = Var.toInt(trainSchedule.getCashback(),0);
        if(cb > 0){
            des_cashback.setVisibility(View.VISIBLE);
            des_cashback.setText("Diskon Rp. " + trainSchedule.getCashback());
        } else {
            des_cashback.setVisibility(View.GONE);
        }

    }

    private void onDetailClearClicked(View v) {
        dialogReady = true;
        detailDialog.dismiss();
    }

    private void onDetailSearchClicked(View v) {
        detailDialog.dismiss();
    }

    /*
       =================================
        EKSPEKSTASI API SEARCH CUSTOMER
       =================================
     */
    public void getDataPassengerHistory(Activity activity, FragmentManager fragmentManager, int requestCode, @IntegerRes int groupId, @StringRes int paxTag, BBCallback<ArrayList<IFlexible>> bcb) {
        // Builds the query as comma-separated field-eq-value filters:
        // "id_group_produk-eq-<group>,id_outlet-eq-<merchant id>,jenis_pax-eq-<passenger type>".
        final String urlParam = "id_group_produk-eq-" + activity.getResources().getInteger(groupId) + "," +
                "id_outlet-eq-" + new AppSession(activity).retrieve("prop:app:merchantid") + "," +
                "jenis_pax-eq-" + activity.getString(paxTag);

        BaseMessage bm_search = new APIMessageWrapper();
        bm_search.setItem("q", urlParam);

        // Sent as a credentialed, form-encoded GET to the customers API, with a progress
        // indicator.
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "customers");
        mc.setIs_credential(true);
        mc.setIs_show_progress(true);
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long currentLength, long totalLength, boolean vibrate) {
            }

            @Override
            public void afterProcess(BaseMessage bm) {
                APIMessageWrapper respMessage = new APIMessageWrapper(bm);
                ArrayList<IFlexible> items = new ArrayList<>();
                if (respMessage.isOK()) {

                    String titlePassenger = "Daftar Penumpang dalam Riwayat Transaksi";
                    ArrayList<ProdukListEntity> histories = new ArrayList<>();
                    // Each record is sanitized to strings and its fields default to "". MRS
                    // becomes NYONYA; MS or MISS becomes NONA; anything else becomes TUAN, with a
                    // male avatar.
                    for (HashMap<String, Object> m : respMessage.getData()) {
                        Mapper.sanitizeToString(m);
                        String name;
                        int drawable;
                        String gender = Var.toString(m.get(K_GELAR), "");
                        String namadepan = Var.toString(m.get(K_NAMA_DEPAN), "");
                        String namaBelakang = Var.toString(m.get(K_NAMA_BELAKANG), "");
                        String noid = Var.toString(m.get(K_NO_ID), "");
                        String no_hp = Var.toString(m.get(K_NO_HP), "");
                        String no_email = Var.toString(m.get(K_EMAIL), "");
                        String id_passenger = Var.toString(m.get(K_ID_PENUMPANG), "");
                        ProdukListEntity item;
                        // An empty identity number is shown as "-".
                        String no_identitas = "Nomor Identitas: " + (noid.isEmpty() ? "-" : noid);
                        if (gender.equalsIgnoreCase("MRS")) {
                            drawable = R.drawable.bb_ava_female;
                            item = new ProdukListEntity("", ("NYONYA") + namadepan + " " + namaBelakang);
                            name = "NYONYA";
                        } else if (gender.equalsIgnoreCase("MS") || gender.equalsIgnoreCase("MISS")) {
                            drawable = R.drawable.bb_ava_female;
                            item = new ProdukListEntity("", ("NONA") + namadepan + " " + namaBelakang);
                            name = "NONA";
                        } else {
                            drawable = R.drawable.bb_ava_male;
                            item = new ProdukListEntity("", ("TUAN") + namadepan + " " + namaBelakang);
                            name = "TUAN";
                        }
                        item.setDrawable_resid(drawable);
                        item.setSubname(no_identitas);
                        // The record map is kept as aria data; onOptionChoosen reads tanggal_lahir
                        // from it.
                        item.setAria_data(m);
                        histories.add(item);

                        // The history entry gets the display title, first and last name joined by
                        // a space, and the identity number, phone, e-mail and id.
                        items.add(new PassengerHistoryEntity(name, namadepan + " " + namaBelakang, noid, no_hp, no_email, id_passenger));
                    }
                    OptionListFragment inner = new OptionListFragment();
                    inner.setArguments(inner
                            .setupDefaultBundle(
                                    requestCode,
                                    titlePassenger,
                                    histories));
                    // historyList is cleared and refilled before the callback, so the sheet shows
                    // only this reply's entries. The callback receives result code 0.
                    historyList.clear();
                    historyList.addAll(items);
                    bcb.do_callback(0, historyList);
                } else {
                    // On a failed reply the response description is shown and the callback is not
                    // called.
                    Affinity.info(activity, false, respMessage.getResponse_description());
                }
            }
        });
        MessageSender ms = new MessageSender(activity, mc);
        ms.setRequestMessage(bm_search);
        ms.execute();
    }

    /***
    ====================================
    EKSPEKSTASI API  CUSTOMER HAPUS
    ====================================
     ***/
    public void getDeleteDataPassengerHistory(Activity activity, String idPassenger) {
        // The record is deleted by its id, and the result message is read from "rd". On success
        // the entry is removed from historyList and the adapter.
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "customers/delete");
        message.setRequest_method("GET");
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        // Outlet id, PIN and token are read from AppSession, and the device UUID from Device, on
        // each call.
        message.addMessage("id", idPassenger);
        message.addMessage("idoutlet", new AppSession(activity).retrieve("prop:app:merchantid"));
        message.addMessage("pin", new AppSession(activity).retrieve("prop:app:merchantpin"));
        message.addMessage("token", new AppSession(activity).retrieve("prop:app:token"));
        message.addMessage("via", "BBVIUITUBP");
        message.addMessage("app_id", "APP_ID_PLACEHOLDER");
        message.addMessage("appid", "APPID_PLACEHOLDER");
        message.addMessage("uuid", Device.getDeviceUUID(this));
        message.addMessage("version_code", Integer.valueOf(291));
        message.addMessage("version_name", "2.0.6");
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper respMessage = new APIMessageWrapper(baseMessage);
                if (respMessage.isOK()) {
                    removeHistoryEntry(idPassenger);
                }
                // The message from "rd" is shown after both outcomes, with isOK deciding between
                // success and failure.
                Affinity.info(activity, respMessage.isOK(), respMessage.getMap().get("rd").toString());
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long currentLength, long totalLength, boolean vibrate) {
            }
        });
        new MessageSender(activity, message).execute();
    }

    /***
    ====================================
      EKSPEKSTASI API  CUSTOMER EDIT
    ====================================
     ***/
    public void getEditDataPassengerHistory(Activity activity, PassengerHistoryEntity history) {
        // Sends the edited entry as a JSON POST to customers/edit, with the outlet credentials and
        // device fields from the session.
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "customers/edit");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_JSON);

        mc.addMessage("id_outlet", new AppSession(activity).retrieve("prop:app:merchantid"));
        mc.addMessage("pin", new AppSession(activity).retrieve("prop:app:merchantpin"));
        mc.addMessage("token", new AppSession(activity).retrieve("prop:app:token"));
        mc.addMessage("id", history.idPenumpang);
        mc.addMessage("gelar", history.gelar);
        mc.addMessage("nama", history.nama);
        mc.addMessage("nik", history.nik);
        mc.addMessage("email", history.email);
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "APP_ID_PLACEHOLDER");
        mc.addMessage("appid", "APPID_PLACEHOLDER");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", Integer.valueOf(291));
        mc.addMessage("version_name", "2.0.6");

        mc.setMessageProcess(new MessageProcess() {

            @Override
            public void afterProcess(BaseMessage bm) {
                APIMessageWrapper respMessage = new APIMessageWrapper(bm);

                // On success the message is shown, the edit sheet closes, and the history sheet
                // reopens 1000 ms later over historyList, which holds the entry as edited. On
                // failure only the message is shown.
                if (respMessage.isOK()) {
                    Affinity.info(activity, true, respMessage.getMap().get("rd").toString());
                    editDialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openPassengerHistoryDialog(KeretaFormActivity.this, historyList);
                        }
                    }, 1000);

                } else {

                    Affinity.info(activity, false, respMessage.getMap().get("rd").toString());
                }
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long currentLength, long totalLength, boolean vibrate) {
            }
        });
        new MessageSender(activity, mc).execute();
    }

    /**
     * Walks historyList from the end, so removing by index does not skip the next element. Each
     * match is also removed from the adapter when the adapter still reports a position for it.
     */
    private void removeHistoryEntry(String idPassenger) {
        for (int i = historyList.size() - 1; i >= 0; i--) {
            IFlexible item = historyList.get(i);
            if (item instanceof PassengerHistoryEntity && ((PassengerHistoryEntity) item).idPenumpang.equals(idPassenger)) {
                historyList.remove(i);
                int pos = historyAdapter.getGlobalPositionOf(item);
                if (pos >= 0) {
                    historyAdapter.removeItem(pos);
                }
            }
        }
    }

    /**
     * Static helpers used as callbacks: they open a sheet on the given activity or dismiss the
     * given DialogPlus.
     */
    private static void openPassengerHistoryDialog(KeretaFormActivity keretaFormActivity, ArrayList<IFlexible> historyList) {
        keretaFormActivity.showPassengerHistoryDialog(historyList);
    }

    private static void dismissHistoryDialog(DialogPlus historyDialog) {
        historyDialog.dismiss();
    }

    private static void dismissEditDialog(DialogPlus editDialog) {
        editDialog.dismiss();
    }

    private static void dismissDetailDialog(DialogPlus detailDialog) {
        detailDialog.dismiss();
    }

    private static void openEditPassengerDialog(KeretaFormActivity keretaFormActivity, PassengerHistoryEntity history) {
        keretaFormActivity.showEditPassengerDialog(history);
    }
}
