/*
 * Shows a booked train ticket that is held in the session as JSON, and runs the steps that follow
 * booking: seat change, cancellation, voucher, payment and, once paid, e-ticket download or email.
 * Almost every value comes from a fixed position in the booking's additional_data list: route,
 * times, prices, passenger counts and per-passenger slots. Outgoing KeretaMessage requests reuse
 * those positions. onCreate must load bookData first; showBookingDetails and populatePassengers
 * then render it. onActivityResult writes renamed passengers back into the same list and the
 * session, then renders again. Server replies arrive through MessageProcess callbacks or
 * InvoiceEmailCallback.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.iface.ShowcaseInterface;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.KeretaCancelFragment;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.bebasbayar.ui.widget.DCStepper;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Clicks from every registered button go through the single onClick below. The showcase hook
 * always points at the seat change button.
 */
public class KeretaBookingActivity extends BaseActivity implements AdapterInvoker, ShowcaseInterface {

    /**
     * Stays at position 0 while the booking waits for payment and moves to 1 after a successful
     * payment. It is hidden when the booking was already paid on opening.
     */
    public DCStepper stepper;
    /**
     * Holds the last payment reply. Until a reply exists, a tap on the e-ticket button skips its
     * branch and falls through to the base class handler.
     */
    public KeretaMessage bookingResult;

    /**
     * Decoded from session key prop:temp:train:book. It stays null when decoding throws, and
     * onCreate then shows the warning path.
     */
    public TrainBookDataHolder bookData;
    /**
     * Maps station codes to display names. Lookups that find no name fall back to the raw code.
     */
    public HashMap stationNames;

    /**
     * A null or empty value means no voucher is applied. This decides whether the voucher button
     * applies or clears a voucher, and whether the payment request carries jenis_struk.
     */
    public String voucherCode;

    /**
     * Adult names, each first and last name joined with no separator. populatePassengers rebuilds
     * the list, and the payment request joins it with commas into slot 56.
     */
    public final ArrayList<String> passengerNames = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_booking_kereta2;
    }

    @Override
    public String getClassSimpleName() {
        return "keretabooking";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public View getViewForShowCase(String feature_tag, @StringRes int description) {
        return findViewById(R.id.booking_seat_change);
    }

    @Override
    public Activity getShowcaseInvoker() {
        return this;
    }

    @Override
    public void onShowcaseDismiss(String feature_tag, MaterialShowcaseView showCaseView, int option) {

    }

    /**
     * Loads the booking, then picks a layout. The unpaid layout asks for payment confirmation with
     * the stepper at step 0. The paid layout shows the report panel and hides the stepper, seat
     * change and deposit views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String bookDataJson = dataSession.retrieve("prop:temp:train:book");
        // Each of the three caught exceptions is only logged, so a failed decode leaves bookData
        // null and the else branch at the end of this method runs.
        try {
            bookData = TrainBookDataHolder.fromJSON(bookDataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        if (bookData != null) {

            String station_json = dataSession.retrieve("prop:temp:station");
            stationNames = MessageParser.parseKeretaRoute(station_json);

            findViewById(R.id.booking_seat_change).setOnClickListener(this);
            findViewById(R.id.booking_cancel).setOnClickListener(this);
            findViewById(R.id.booking_etiket).setOnClickListener(this);
            findViewById(R.id.btn_pay).setOnClickListener(this);
            findViewById(R.id.btn_train_voucher).setOnClickListener(this);
            findViewById(R.id.label_deposit).setOnClickListener(this);

            ActionBar actionBar = getSupportActionBar();
            stepper = findViewById(R.id.booking_stepper);

            if (!bookData.isPaid()) {

                Objects.requireNonNull(actionBar);
                actionBar.setTitle("Konfirmasi Pembayaran");
                stepper.setCurrent_position(0);

            } else {

                Objects.requireNonNull(actionBar);
                actionBar.setTitle(getString(R.string.train_step_etiket));
                stepper.setVisibility(View.GONE);

                findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
                findViewById(R.id.booking_seat_change).setVisibility(View.GONE);
                findViewById(R.id.layout_deposit).setVisibility(View.GONE);

                findViewById(R.id.booking_panel_report).setVisibility(View.VISIBLE);
                findViewById(R.id.booking_report).setOnClickListener(this);
                findViewById(R.id.booking_save).setOnClickListener(this);

                // A paid booking is removed from the session here, so later reads of
                // prop:temp:train:book find nothing. The bookData already in memory still drives
                // this screen.
                dataSession.remove("prop:temp:train:book");
            }

            showBookingDetails();

            populatePassengers();

            // Making the outer line of the first and last markers transparent means no route line
            // runs beyond the two stations.
            TimelineView tv = findViewById(R.id.timeline_start);
            tv.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null), 1);

            tv = findViewById(R.id.timeline_end);
            tv.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null), 0);

        } else {
            // Without booking data the screen cannot render. A warning is shown and
            // finishOnDismiss closes the activity from the dialog callback.
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_empty_data), (which, click) -> KeretaBookingActivity.this.finishOnDismiss(which, click));
        }
    }

    /**
     * Ignores which button was pressed and the click flag; it always finishes.
     */
    private void finishOnDismiss(int which, Boolean click) {
        finish();
    }

    /**
     * Fills the header, route, times and price breakdown from fixed additional_data positions.
     * Slot 12 is the travel date and 1 the booking code; 87 is the train name; 10 and 11 are the
     * origin and destination codes. Slots 89 and 91 hold departure and arrival as HHmm, and 16 and
     * 17 the class and subclass. Slots 18 and 20 are the adult and infant counts, 93 and 95 their
     * unit prices, 57 the total and 96 the channel discount.
     */
    private void showBookingDetails() {
        String raw_date = bookData.getAdditional_data().get(12); // yyyyMMdd
        String final_date = DateTime.parse(raw_date, "yyyyMMdd", "dd-MMMM-yyyy");
        // The string is split on the first hyphen only, so temp[0] is the day and temp[1] is
        // month-year. temp[1].substring(0, 3) later gives the first three letters of the month.
        String[] temp = final_date.split("-", 2);

        TextView tf = findViewById(R.id.booking_date);
        tf.setText(final_date.replaceAll("-", " "));

        String booking_code = bookData.getAdditional_data().get(1); // BookingCode
        tf = findViewById(R.id.booking_code);
        tf.setText(booking_code);

        String train_name = bookData.getAdditional_data().get(87);
        String org_code = bookData.getAdditional_data().get(10);
        String des_code = bookData.getAdditional_data().get(11);
        String dep_code = bookData.getAdditional_data().get(89);
        String arv_code = bookData.getAdditional_data().get(91);
        // Times arrive as HHmm digits and need at least two characters. For example, 0730 becomes
        // 07:30 and 1015 becomes 10:15.
        String departure = dep_code.substring(0, 2) + ":" + dep_code.substring(2);
        String arrival = arv_code.substring(0, 2) + ":" + arv_code.substring(2);
        String booking_code_ = bookData.getAdditional_data().get(15);
        String eTicketClass = bookData.getAdditional_data().get(16);
        String eTicketSubClass = bookData.getAdditional_data().get(17);

        ImageView bookingTrainImg = findViewById(R.id.crt_train_icon);
        // Train names starting with ARS get one logo drawable; every other train gets the other.
        bookingTrainImg.setImageResource(train_name.startsWith("ARS") ? R.drawable.ic_bb_logo_ars : R.drawable.ic_bb_logo_kai);

        // Set Train Data
        tf = findViewById(R.id.crt_train_name);
        tf.setText(train_name);
        tf = findViewById(R.id.crt_train_class);
        tf.setText(eTicketClass + " - Subklas: " + eTicketSubClass);

        tf = findViewById(R.id.tf_org);
        tf.setText(Var.toString(stationNames.get(org_code), org_code));
        tf = findViewById(R.id.tf_des);
        tf.setText(Var.toString(stationNames.get(des_code), des_code));

        // The same route views are then rebuilt as styled pieces. The station name is black and
        // its code is gray on a second line; display() renders the added pieces.
        BabushkaText bt = findViewById(R.id.tf_org);
        bt.addPiece(new BabushkaText.Piece.Builder(Var.toString(stationNames.get(org_code), org_code))
                .textColor(ResourcesCompat.getColor(getResources(), R.color.Black, null))
                .build());
        bt.addPiece(new BabushkaText.Piece.Builder(Var.toString("\n(" + org_code + ")", ""))
                .textColor(ResourcesCompat.getColor(getResources(), R.color.Gray, null))
                .build());
        bt.display();

        bt = findViewById(R.id.tf_dep_time);
        bt.addPiece(new BabushkaText.Piece.Builder(departure + "\n")
                .textSizeRelative(1.2f)
                .build());
        // The day and short month follow the time in smaller text. Arrival reuses this same date,
        // because the booking holds only the single date in slot 12.
        bt.addPiece(new BabushkaText.Piece.Builder(temp[0] + " " + temp[1].substring(0, 3))
                .textSizeRelative(0.7f)
                .build());
        bt.display();

        bt = findViewById(R.id.tf_des);
        bt.addPiece(new BabushkaText.Piece.Builder(Var.toString(stationNames.get(des_code), des_code))
                .textColor(ResourcesCompat.getColor(getResources(), R.color.Black, null))
                .build());
        bt.addPiece(new BabushkaText.Piece.Builder(Var.toString("\n(" + des_code + ")", ""))
                .textColor(ResourcesCompat.getColor(getResources(), R.color.Gray, null))
                .build());
        bt.display();

        bt = findViewById(R.id.tf_arv_time);
        bt.addPiece(new BabushkaText.Piece.Builder(arrival + "\n")
                .textSizeRelative(1.2f)
                .build());
        bt.addPiece(new BabushkaText.Piece.Builder(temp[0] + " " + temp[1].substring(0, 3))
                .textSizeRelative(0.7f)
                .build());
        bt.display();

        tf = findViewById(R.id.tf_duration);
        // The duration is computed from the HHmm strings with the colons removed, for example 0730
        // and 1015.
        tf.setText(TicketingHelper.getDuration(departure.replace(":", ""), arrival.replace(":", "")));

        TextView textView = findViewById(R.id.label_price_adult);
        // The shown grand total is slot 57 plus admin minus the channel discount, for example
        // 300000 + 7500 - 5000 = 302500. Each value is read with 0.0 passed as the fallback.
        double total = Var.toDouble(bookData.getAdditional_data().get(57), 0.0);
        double admin = Var.toDouble(bookData.getAdmin(), 0.0);
        double disc_channel = Var.toDouble(bookData.getAdditional_data().get(96), 0.0);
        // The adult line is the count in slot 18 times the unit price in slot 93, for example 2 ×
        // 150000 = 300000. It is displayed apart from the slot 57 total.
        int adultPrice = Var.toInt(bookData.getAdditional_data().get(18), 0) *
                Var.toInt(bookData.getAdditional_data().get(93), 0);
        textView.setText(bookData.getAdditional_data().get(18) + "x Dewasa");

        TextView priceTextView = findViewById(R.id.price_adult);
        priceTextView.setText(Locales.money(adultPrice));

        int babyPriceCount = 0;
        int babyPickyCount = Var.toInt(bookData.getAdditional_data().get(20), 0);
        // The infant row appears only when slot 20 is positive, with count times the unit price in
        // slot 95. Otherwise the whole row is hidden.
        if (babyPickyCount > 0) {
            textView = findViewById(R.id.label_price_infant);
            textView.setText(bookData.getAdditional_data().get(20) + "x Bayi");

            babyPriceCount = babyPickyCount * Var.toInt(bookData.getAdditional_data().get(95), 0);
            priceTextView = findViewById(R.id.price_baby);
            priceTextView.setText(Locales.money(babyPriceCount));

        } else {
            findViewById(R.id.layout_price_infant).setVisibility(View.GONE);
        }

        tf = findViewById(R.id.price_admin);
        tf.setText(Locales.money(admin));

        tf = findViewById(R.id.price_diskon_channel);
        tf.setText(Locales.money(disc_channel));

        tf = findViewById(R.id.price_total);
        tf.setText(Locales.money((total + admin) - disc_channel));


        // A positive cashback already stored in the booking is shown directly. Otherwise cashback
        // is requested for product TKAI on the same net total, and showCashback fills the view
        // when the answer arrives.
        if (bookData.getCashback() != null &&
                !bookData.getCashback().isEmpty() &&
                Var.toInt(bookData.getCashback(), 0) > 0) {

            tf = findViewById(R.id.cashback_price);
            tf.setText(Locales.money(bookData.getCashback()));

        } else {
            // cek cashback
            double value = (total + admin) - disc_channel;
            TicketingHelper.getCashback(this, "TKAI", value, (responseCode, responseMessage) -> KeretaBookingActivity.this.showCashback(responseCode, responseMessage));

        }
    }

    /**
     * Shows the returned value, or 0 when the reply carries nothing. responseCode is not read.
     */
    private void showCashback(int responseCode, Object responseMessage) {
        TextView tf = findViewById(R.id.cashback_price);
        String cashbackValue = Var.toString(responseMessage, "0");
        tf.setText(Locales.money(cashbackValue));

    }


    /**
     * Rebuilds the panel and passengerNames from scratch, so it can run again after renames. Each
     * adult i uses a stride of 4: pos_narg at 21+4i, ID at 24+4i, salutation at 64+4i, first name
     * at 65+4i and last name at 66+4i. For the second adult (i=1) these are 25, 28, 68, 69 and 70.
     * Each infant uses a stride of 2 starting at 45.
     */
    public final void populatePassengers() {
        passengerNames.clear();

        ArrayList additional_data = bookData.getAdditional_data();
        ArrayList tempData = new ArrayList();
        TextView tv;
        View line;


        LinearLayout passengers = findViewById(R.id.train_passenger_panel);
        passengers.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float dp_value = getResources().getDimension(R.dimen.bb_large_padding);
        float density = getResources().getDisplayMetrics().density;
        // getDimension returns pixels, and dividing by density gives the dp figure, which is then
        // used as a pixel margin. For example, 32 px at density 2 gives 16. The right margin is 0.
        int dp = (int) (dp_value / density);
        params.setMargins(dp, dp, 0, dp);

        int count = 0;

        int adult = Var.toInt(additional_data.get(18), 0); // jumlah penumpang dewasa
        while (count < adult) {
            int pos_narg = (count * 4) + 21; // start from index 21
            int pos_nik = (count * 4) + 24; //24
            int pos_salutation = (count * 4) + 64; // 64
            int pos_fname = (count * 4) + 65; // 65
            int pos_lname = (count * 4) + 66; // 66

            String salutation = (String) additional_data.get(pos_salutation);
            String firstName = (String) additional_data.get(pos_fname);
            String lastName = (String) additional_data.get(pos_lname);

            // First and last names are concatenated without a space. This is the same form that
            // the payment request later joins.
            passengerNames.add(firstName + lastName);

            // The counter is incremented before the text is built, so labels start at 1.
            count++;

            // An HTML block rendered through Compat.Html_fromHtml. Its last line joins the class
            // from slot 16, the salutation and the combined name.
            String passengerData = "<b>Penumpang Dewasa " + count + "</b><br>" +
                    (String) additional_data.get(pos_narg) + "<br>" +
                    "ID - " + (String) additional_data.get(pos_nik) + "<br>" +
                    (String) additional_data.get(16) + " " + salutation + " - " + firstName + lastName;

            tv = new TextView(this);
            tv.setAllCaps(false);
            tv.setTextSize(13f);
            tv.setLines(4);
            tv.setLayoutParams(params);
            tv.setText(Compat.Html_fromHtml(passengerData));
            tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorHeading, null));

            passengers.addView(tv);

            // A 1-pixel divider follows every passenger entry.
            line = new View(this);
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorDivider, null));
            passengers.addView(line);

        }


        count = 0;
        int baby = Var.toInt(additional_data.get(20), 0); // jumlah penumpang bayi

        while (count < baby) {
            // Infant i reads 45+2i and 46+2i; the second infant, for example, reads 47 and 48. The
            // first slot is split on # and only its first part is shown.
            int pk = count * 2; // start from index 45
            int nik_birthdate = (pk + 45);
            String[] nik = ((String) additional_data.get(nik_birthdate)).split("#");
            int birthdate = nik_birthdate + 1; // 46
            String birth = (String) additional_data.get(birthdate);
            count++;

            // The birth date line is left out when the date string is empty.
            String passengerData = "<b>Penumpang Bayi " + count + "</b><br>" +
                    Var.getIgnoreBound(nik, 0, "") + (birth.isEmpty() ? "" : "<br>Tanggal lahir: " + birth) + "<br>Dipangku";

            tv = new TextView(this);
            tv.setAllCaps(false);
            tv.setTextSize(13f);
            tv.setLines(4);
            tv.setLayoutParams(params);
            tv.setText(Compat.Html_fromHtml(passengerData));
            tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorHeading, null));

            passengers.addView(tv);

            line = new View(this);
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorDivider, null));
            passengers.addView(line);

        }

    }


    /**
     * Request code 25758 is the one passed to Affinity.listen when KeretaSeatActivity opens. On
     * RESULT_OK it returns names that are written into the adult slots, stored in the session and
     * rendered again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 25758) {
            // Pengubahan ganti nama

            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                // A RESULT_OK result with no extras throws here instead of continuing without
                // data.
                Objects.requireNonNull(bundle); //check if bundle is null or not
                String salutation = bundle.getString("KSA62");
                ArrayList<String> firstName = Var.toArrayList(bundle.getStringArrayList("KSA65"));
                ArrayList<String> lastName = Var.toArrayList(bundle.getStringArrayList("KSA66"));


                // perulangan dewasa

                for(int i=0;i<firstName.size();i++){
                    // Entry i of the returned lists goes to 65+4i for the first name and 66+4i for
                    // the last name. For example, i=2 writes slots 73 and 74.
                    bookData.getAdditional_data().set(i * 4 + 65,firstName.get(i));
                }

                for(int i=0;i<lastName.size();i++){
                    bookData.getAdditional_data().set(i*4 + 66,lastName.get(i));
                }

                // The single salutation from KSA62 is written to slot 64+4i for every adult
                // counted in slot 18.
                int count = 0;
                int adult = Var.toInt(bookData.getAdditional_data().get(18), 0);
                while (count < adult) {
                    int pos_salutation = (count * 4) + 64; // 64
                    bookData.getAdditional_data().set(pos_salutation, salutation);
                    count++;
                }

                // The renamed booking is stored in the session so this screen can reopen with it.
                // The panel is then redrawn from the same list.
                dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(bookData));

                populatePassengers();

            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A paid or missing booking just closes. An unpaid one asks for confirmation first. The hint
     * about reopening from the train menu appears only while the booking is still stored in the
     * session. Confirming calls Affinity.purge with KeretaActivity.
     */
    @Override
    public void onBackPressed() {

        String ticketSession = dataSession.retrieve("prop:temp:train:book");

        if (bookData == null || bookData.isPaid()) {
            finish();
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Apakah Anda yakin akan kembali ke Menu Kereta?");
            message.append(ticketSession.isEmpty() ? "" : "\nHalaman ini dapat diakses melalui tombol " + getString(R.string.train_last_book_data) + " di menu kereta sampai selesai pembayaran, pembatalan, atau pindah kursi.");

            Affinity.confirm(this, "Konfirmasi Pindah Halaman", message.toString(), (result, click) -> {
                if (click) {
                    Affinity.purge(KeretaBookingActivity.this, KeretaActivity.class);
                }
            });

        }

    }

    /**
     * Dispatches on view id. Any unmatched view goes to the base class.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.booking_seat_change) {
            // Seat change first asks the server, with product NKAIMAP, for the route, date, slot
            // 15 and the booking code in slot 55. Only an OK reply opens the seat screen.
            String bookingCode = bookData.getAdditional_data().get(1);

            KeretaMessage message = new KeretaMessage(appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"));

            message.setProcessingProductCode("NKAIMAP");
            message.setAdditional_dataValue(10, bookData.getAdditional_data().get(10));
            message.setAdditional_dataValue(11, bookData.getAdditional_data().get(11));
            message.setAdditional_dataValue(12, bookData.getAdditional_data().get(12));
            message.setAdditional_dataValue(15, bookData.getAdditional_data().get(15));
            message.setAdditional_dataValue(55, bookingCode);

            // Sends a JSON POST that is encrypted, carries credentials and shows a progress
            // indicator the user may cancel.
            MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
            mc.setRequest_method("POST");
            mc.setData_type(MessageComposer.FORMAT_JSON);
            mc.setIs_credential(true);
            mc.setIs_encrypted(true);
            mc.setIs_show_progress(true);
            mc.setIs_cancelable(true);
            mc.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long sent, long receive, boolean is_reading) {

                }

                @Override
                public void afterProcess(BaseMessage message) {

                    KeretaMessage response = new KeretaMessage(message);

                    if (response.isOK()) {
                        int adult = Var.toInt(bookData.getAdditional_data().get(18), 0); // jumlah penumpang dewasa
                        int baby = Var.toInt(bookData.getAdditional_data().get(20), 0); // jumlah penumpang bayi

                        int Count = 0;

                        // The seat count is the larger of adults and infants. When infants
                        // outnumber adults, adult + (baby - adult) equals baby; for example, 1
                        // adult and 2 infants gives 2.
                        if (baby > adult) {
                            int dif = baby - adult;
                            Count = adult + dif;
                        } else {
                            Count = adult;
                        }
                        // Passes the booking code, class, subclass, seat count and slot 60 of the
                        // reply. The result returns through onActivityResult under 25758.
                        Affinity.listen(KeretaBookingActivity.this, KeretaSeatActivity.class, 25758,
                                KeretaSeatActivity.composeBundle(bookingCode,
                                        bookData.getAdditional_data().get(16),
                                        bookData.getAdditional_data().get(17),
                                        Count,
                                        response.getValueFromAdditional_data(60)));

                    } else if (response.isCancelled()) {
                        Affinity.info(KeretaBookingActivity.this, false, getString(R.string.warning_process_terminated));

                    } else {
                        Affinity.info(KeretaBookingActivity.this, false, response.getMessageDescription());
                    }
                }
            });

            MessageSender ms = new MessageSender(this, mc);
            ms.setRequestMessage(message);
            ms.execute();

        } else if (view.getId() == R.id.booking_cancel) {

            KeretaCancelFragment fragment = new KeretaCancelFragment();
            // The cancel fragment receives the reason title and the booking code from slot 1.
            Bundle bundle = fragment.setupDefaultBundle("Alasan Pembatalan Booking", bookData.getAdditional_data().get(1));
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "kereta_cancel");


        } else if (view.getId() == R.id.booking_etiket && bookingResult != null) {
            // Downloads the receipt with the reff_id included in the payment reply.
            Affinity.download_struk(this, bookingResult.getValueFromIncludes("reff_id"));

        } else if (view.getId() == R.id.booking_save) {
            // The invoice page URL uses http instead of https and requests lite mode. It is
            // URL-encoded into the url parameter of the invoice base URL, with ispdf=pdf, and
            // saved under a name built from reffId.
            String reffId = bookData.getReff_id();
            String pdfName = "BebasBayar - E-Tiket " + reffId + ".pdf";
            String htLink = configSession.retrieveMap("prop:conf:url", "invoice").replace("https", "http");
            String urlFile = htLink + "invoice/tiket/kai/" + reffId + "?lite=true";
            Affinity.download_file(this, pdfName, configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(urlFile));

        } else if (view.getId() == R.id.btn_pay) {
            // The counts follow the seat rule: infants beyond the adult count are billed as
            // adults. For example, 1 adult and 3 infants gives 3 adults and 1 infant, while 2
            // adults and 1 infant stays 2 and 1. Slot 19 passes through unchanged.
            int adult = Var.toInt(bookData.getAdditional_data().get(18), 0); // jumlah penumpang dewasa
            int infant = Var.toInt(bookData.getAdditional_data().get(19), 0);
            int baby = Var.toInt(bookData.getAdditional_data().get(20), 0); // jumlah penumpang bayi

            int Countdewasa = 0;
            int CountBayi = 0;

            if (baby > adult) {
                int dif = baby - adult;
                Countdewasa = adult + dif;
                CountBayi = baby - dif;
            } else {
                Countdewasa = adult;
                CountBayi = baby;
            }

            // Builds ",name1,name2", and substring(1) later drops the leading comma. This needs at
            // least one adult name in passengerNames.
            StringBuilder voucher_nama = new StringBuilder();
            for (String myNama : passengerNames) {
                voucher_nama.append(",").append(myNama);
            }

            KeretaMessage request = new KeretaMessage(appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"));

            // The NKAIPAY request copies most booking slots to the same positions. Slot 55 carries
            // the booking code, 58 the admin fee, 82 the fixed payment type TUNAI and 86 slot 59;
            // 88 and 90 carry station names and 56 the joined names.
            request.setProcessingProductCode("NKAIPAY");

            // jenis_struk is sent only while a voucher code is applied.
            if (voucherCode != null && !voucherCode.equals("")) {
                request.setIncludesValue("jenis_struk", voucherCode);
            }
            request.setIncludesValue("reff_id", bookData.getReff_id());
            request.setIncludesValue("amount", bookData.getAdditional_data().get(57));
            request.setIncludesValue("customer_id_1", bookData.getAdditional_data().get(0));

            request.setAdditional_dataValue(18, String.valueOf(Countdewasa));
            request.setAdditional_dataValue(19, String.valueOf(infant));
            request.setAdditional_dataValue(20, String.valueOf(CountBayi));
            // The passenger total, for example 3 + 0 + 1 = 4.
            request.setAdditional_dataValue(85, String.valueOf(Countdewasa + infant + CountBayi));
            request.setAdditional_dataValue(10, bookData.getAdditional_data().get(10));
            request.setAdditional_dataValue(11, bookData.getAdditional_data().get(11));
            request.setAdditional_dataValue(15, bookData.getAdditional_data().get(15));
            request.setAdditional_dataValue(87, bookData.getAdditional_data().get(87));
            request.setAdditional_dataValue(16, bookData.getAdditional_data().get(16));
            request.setAdditional_dataValue(91, bookData.getAdditional_data().get(91));
            request.setAdditional_dataValue(12, bookData.getAdditional_data().get(12));
            request.setAdditional_dataValue(89, bookData.getAdditional_data().get(89));
            request.setAdditional_dataValue(93, bookData.getAdditional_data().get(93));
            request.setAdditional_dataValue(94, bookData.getAdditional_data().get(94));
            request.setAdditional_dataValue(95, bookData.getAdditional_data().get(95));
            request.setAdditional_dataValue(55, bookData.getAdditional_data().get(1));
            request.setAdditional_dataValue(0, bookData.getAdditional_data().get(0));
            request.setAdditional_dataValue(1, bookData.getAdditional_data().get(1));
            request.setAdditional_dataValue(21, bookData.getAdditional_data().get(21));
            request.setAdditional_dataValue(57, bookData.getAdditional_data().get(57));
            request.setAdditional_dataValue(58, bookData.getAdmin());
            request.setAdditional_dataValue(82, "TUNAI"); // jenis pembayaran
            request.setAdditional_dataValue(86, bookData.getAdditional_data().get(59));
            request.setAdditional_dataValue(88, (String) stationNames.get(bookData.getAdditional_data().get(10)));
            request.setAdditional_dataValue(90, (String) stationNames.get(bookData.getAdditional_data().get(11)));
            request.setAdditional_dataValue(56, voucher_nama.substring(1));

            MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
            mc.setRequest_method("POST");
            mc.setData_type(MessageComposer.FORMAT_JSON);
            mc.setIs_credential(true);
            mc.setIs_encrypted(true);
            mc.setIs_show_progress(true);
            mc.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long sent, long receive, boolean is_reading) {

                }

                @Override
                public void afterProcess(BaseMessage message) {
                    // Storing the reply also enables the e-ticket branch in onClick.
                    bookingResult = new KeretaMessage(message);

                    // On success the pending booking is removed from the session, and the info
                    // dialog callback switches to the paid state. Insufficient balance offers the
                    // deposit screen, and a duplicate transaction offers the report screen. Any
                    // other reply only shows its message.
                    if (bookingResult.isOK()) {
                        dataSession.remove("prop:temp:train:book");

                        Affinity.info(KeretaBookingActivity.this, 1, getString(R.string.title_info), bookingResult.getMessageDescription(), (result, click) -> showPaidState(result, click));

                    } else if (bookingResult.isBalanceInsufficient()) {
                        Affinity.info(KeretaBookingActivity.this, R.drawable.bb_cash_deposit, getString(R.string.error_balance_insufficient), getString(R.string.info_deposit_endorsement, bookingResult.getMessageDescription()), (result, click) -> launchDeposit(result, click));

                    } else if (bookingResult.isDuplicateTransaction(true)) {
                        Affinity.info(KeretaBookingActivity.this, R.drawable.bb_cash_deposit, getString(R.string.error_duplicate_transaction), getString(R.string.info_trx_report_endorsement, bookingResult.getMessageDescription()), (result, click) -> launchReporting(result, click));

                    } else {
                        Affinity.info(KeretaBookingActivity.this, false, bookingResult.getMessageDescription());
                    }
                }

                private void launchDeposit(int result, Boolean click) {
                    if (click) {
                        Affinity.launch(KeretaBookingActivity.this, DepositActivity.class);
                    }
                }

                private void launchReporting(int result, Boolean click) {
                    if (click) {
                        Bundle bundle = new Bundle();
                        bundle.putByte("report:mode:tag", (byte) 2);

                        Affinity.launch(KeretaBookingActivity.this, ReportingActivity.class, bundle);
                    }
                }

                // Moves the stepper to step 1 and retitles the screen. It marks whichever total
                // label is visible as paid, the after-voucher one when that row is shown, then
                // swaps the unpaid panel for the paid one and hides deposit and seat change.
                private void showPaidState(int result, Boolean click) {
                    stepper.setCurrent_position(1);

                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(R.string.info_trx_success);
                    }

                    if (findViewById(R.id.layout_price_total_after_voucher).isShown()) {
                        TextView tv = findViewById(R.id.booking_label_voucher);
                        tv.setText(R.string.train_label_paid);

                    } else {
                        TextView tv = findViewById(R.id.booking_label);
                        tv.setText(R.string.train_label_paid);

                    }

                    findViewById(R.id.booking_panel_paid).setVisibility(View.VISIBLE);
                    findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
                    findViewById(R.id.layout_deposit).setVisibility(View.GONE);
                    findViewById(R.id.booking_seat_change).setVisibility(View.GONE);

                }
            });

            MessageSender ms = new MessageSender(this, mc);
            ms.setRequestMessage(request);
            ms.execute();

        } else if (view.getId() == R.id.btn_train_voucher) {
            // With a voucher applied, this button clears it. The voucher and after-voucher rows
            // are hidden, the total color is reset, the code is emptied and the button label
            // changes back.
            if (voucherCode != null && !voucherCode.isEmpty()) {
                //clear voucher
                (findViewById(R.id.layout_price_voucher)).setVisibility(View.GONE);
                (findViewById(R.id.divider_price_voucher)).setVisibility(View.GONE);
                (findViewById(R.id.layout_price_total_after_voucher)).setVisibility(View.GONE);
                (findViewById(R.id.divider_price_total_after_voucher)).setVisibility(View.GONE);

                TextView tv = findViewById(R.id.price_total);
                tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorNominal, null));

                setVoucherCode("");

                ((Button) findViewById(view.getId())).setText(getString(R.string.btn_voucher));

            } else {
                // Otherwise the voucher dialog opens for product TKAI, with slot 57 as the price.
                int harga = Var.toInt(bookData.getAdditional_data().get(57), 0);
                VoucherHelper.showDialog(this, "TKAI", harga, new VoucherHelper.VoucherCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onVoucherSucces(BaseMessage message) {
                        Affinity.info(KeretaBookingActivity.this, true, Var.toString(message.getItem("keterangan"), "Voucher tersedia"));

                        HashMap response = (HashMap) message.getItem("data");

                        HashMap detailVoucher = (HashMap) response.get("detail_voucher");
                        double amount = Var.toDouble(response.get("nominal"), 0.0);
                        double voucher = Var.toDouble(response.get("nominal_voucher"), 0.0);
                        double fees = Var.toDouble(bookData.getAdmin(), 0.0);
                        double ticketFees = Var.toDouble(bookData.getAdditional_data().get(60), 0.0);

                        // The total after the voucher is (nominal - voucher) + admin + slot 60.
                        // For example, (300000 - 25000) + 7500 + 0 = 282500.
                        double total = (amount - voucher) + fees + ticketFees;

                        (findViewById(R.id.layout_price_voucher)).setVisibility(View.VISIBLE);
                        (findViewById(R.id.divider_price_voucher)).setVisibility(View.VISIBLE);
                        TextView tv = findViewById(R.id.price_voucher);
                        tv.setText(Locales.money(voucher));

                        (findViewById(R.id.layout_price_total_after_voucher)).setVisibility(View.VISIBLE);
                        (findViewById(R.id.divider_price_total_after_voucher)).setVisibility(View.VISIBLE);
                        TextView tv2 = findViewById(R.id.price_total_after_voucher);
                        tv2.setText(Locales.money(total));

                        // The code is stored only when the reply includes detail_voucher.
                        if (detailVoucher != null) {
                            setVoucherCode(detailVoucher.get("kode_voucher").toString());
                        }
                        ((Button) findViewById(R.id.btn_train_voucher)).setText(getString(R.string.btn_voucher_delete));
                    }

                    @Override
                    public void onVoucherFailed() {
                    }

                    @Override
                    public void onVoucherCancel() {
                    }
                });
            }
        } else if (view.getId() == R.id.label_deposit) {
            Affinity.launch(this, DepositActivity.class);

        } else if (view.getId() == R.id.booking_report) {
            View view_email = View.inflate(KeretaBookingActivity.this, R.layout.component_input_email, null);

            int width = getResources().getDisplayMetrics().widthPixels;
            // As with the passenger margins, the padding in pixels is divided by density. The
            // dialog width is the screen width minus twice that value.
            int pad_hor = (int) (getResources().getDimension(R.dimen.bb_xxlarge_padding) / getResources().getDisplayMetrics().density);

            DialogPlus email_dialog = DialogPlus.newDialog(KeretaBookingActivity.this)
                    .setContentHolder(new ViewHolder(view_email))
                    .setContentWidth(width - (2 * pad_hor))
                    .setGravity(Gravity.CENTER)
                    .create();
            email_dialog.show();

            View holder = email_dialog.getHolderView();
            EditText email = holder.findViewById(R.id.field_email);
            if (!appSession.retrieve("prop:app:email").isEmpty()) {
                // When an email is stored, it is filled in after 500 ms.
                new Handler().postDelayed(() -> prefillEmail(email_dialog, email), 500);
            }

            View svl_container = holder.findViewById(R.id.btn_container);
            // Sending goes through sendInvoiceEmail. The dialog stays open until
            // InvoiceEmailCallback dismisses it.
            svl_container.setOnClickListener(v -> KeretaBookingActivity.this.sendInvoiceEmail(email, email_dialog, v));

        } else {
            super.onClick(view);
        }
    }

    /**
     * Does nothing if the dialog was closed during the delay, so a dismissed dialog's field is
     * left alone.
     */
    private void prefillEmail(DialogPlus dialog, EditText email) {
        if (dialog.isShowing()) {
            email.setText(appSession.retrieve("prop:app:email"));
        }
    }

    /**
     * The whole text must match the pattern_email resource. A valid address triggers a GET to the
     * invoice URL with the email as an encoded query parameter. The call is queued through
     * FirebasePerfOkHttpClient.enqueue and finishes in InvoiceEmailCallback. An invalid address
     * shows a notice and leaves the dialog open.
     */
    private void sendInvoiceEmail(EditText email, DialogPlus email_dialog, View v) {
        Pattern p_email = Pattern.compile(getString(R.string.pattern_email));
        Matcher m_email = p_email.matcher(email.getText().toString());

        if (m_email.matches()) {
            String refId = bookData.getReff_id();
            String url = configSession.retrieveMap("prop:conf:url", "invoice");
            String urlFile = url + "invoice/tiket/kai/" + refId + "?email=" + URLEncoder.encode(email.getText().toString());

            OkHttpClient http = new OkHttpClient();
            Request request = new Request.Builder().url(urlFile).build();
            FirebasePerfOkHttpClient.enqueue(http.newCall(request), new InvoiceEmailCallback(KeretaBookingActivity.this, email_dialog));

        } else {
            Affinity.info(KeretaBookingActivity.this, false, "Email tidak valid");
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object plug_in, int action_tag) {
        // Do nothing place-holder
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
