/*
 * Shows the payment screen for a train booking that has already been made, and lets the user
 * change seats before paying. onCreate rebuilds the booking holder from JSON kept in the session
 * and parses the station-name map, then bindBookingData fills the views from numbered slots of the
 * holder's additional_data list and computes total = price + admin − discount. The pay button
 * sends an NKAIPAY request whose response leads to the success, deposit or report screen. Seat
 * change sends NKAIMAP, opens the seat screen, then writes the chosen seats back into the slots
 * and the session. Balance changes arrive through EventBus and onResume, and each one re-decides
 * whether pay or top-up is offered.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TrainPassengerEntity;
import com.bm.sc.bebasbayar.adapter.holder.TrainBookDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainDetailPassengerFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * bookData and stationNames must be set before bindBookingData runs. The passenger lists must
 * exist before buildPassengers clears and fills them.
 */
public class TrainBookingActivity extends BaseActivity {

    /**
     * Holds one seat id per adult, each made of seat column plus the slot-66 value. It is cleared
     * on every rebuild and joined with commas into slot 56 of the payment request.
     */
    public final ArrayList seatIds = new ArrayList<>();
    public String groupProduk, productCode, trainName, trainClass, subClass, bookingDate, bookingCode,
            voucherCode, departTime, arriveTime, depDate, arvDate;
    /**
     * paxMaps has one map per passenger, adults first and then infants, and drives the rendered
     * rows. adultPassengers holds adults only and goes to the seat-change screen. allPassengers
     * holds both and goes to the success screen.
     */
    public ArrayList paxMaps, adultPassengers, allPassengers;
    public String departInfo, arriveInfo;
    /**
     * Maps station codes to display names. bindBookingData falls back to the code when a name is
     * missing, but submitPayment puts a plain null into slots 88 and 90.
     */
    public HashMap stationNames;
    /**
     * nominal is the slot-57 price and discount is slot 96 plus any chosen voucher. nominalTotal
     * is nominal + admin − discount, e.g. 150000 + 7500 − 15000 = 142500.
     */
    public double discount, nominal, admin, nominalTotal;
    public TrainBookDataHolder bookData;
    /**
     * Set from each payment response inside afterProcess and read only there.
     */
    public KeretaMessage lastResponse = null;

    public TrainBookingActivity() {
    }

    /**
     * Recomputes the total and shows the discount row only when the discount is positive. For zero
     * or a negative value it just hides the row and leaves nominalTotal as it was.
     */
    private void applyDiscount(double discountValue) {
        if (discountValue > 0) {
            // This runs before the total is recomputed on the next line, so it compares against
            // the previous total. bindBookingData and onResume call updateBalance2 again
            // afterwards.
            updateBalance2(Var.toDouble(Var.toString(appSession.retrieve("prop:app:balance"), ""), 0));

            setNominalTotal((getNominal() + admin) - getDiscount());
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.ticket_discount_amount)).setText(
                    String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString(getDiscount(), "0")))
            );

            ((TextView) findViewById(R.id.ticket_detail_total_pay)).setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));
        } else {
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.GONE);
        }
    }

    /**
     * Only a positive answer leaves for TrainActivity. Cancelling keeps this screen open.
     */
    private void onLeaveConfirmed(int requestId, Boolean isOK) {
        if (isOK) {
            // yakin akan kembali
            Affinity.purge(this, TrainActivity.class);
        }
    }

    /**
     * The screen cannot work without booking data, so it closes whichever button dismissed the
     * dialog.
     */
    private void onEmptyDataDismissed(int requestId, Boolean isOK) {
        finish();
    }

    /**
     * Builds the NKAIPAY request by copying slots from the booking holder, attaches passenger
     * counts and seat ids, and sends it. The response is routed to success, insufficient balance,
     * duplicate transaction or a plain error dialog.
     */
    private void submitPayment(String pin) {
        int adult, baby, infant;
        // Slots 18, 19 and 20 hold the three passenger counts. Missing or non-numeric values count
        // as 0.
        adult = Var.toInt(bookData.getAdditional_data().get(18), 0);
        baby = Var.toInt(bookData.getAdditional_data().get(19), 0);
        infant = Var.toInt(bookData.getAdditional_data().get(20), 0);

        // Each id gets a leading comma, which substring(1) below strips. With no seat ids the
        // builder is empty and that substring call throws.
        StringBuilder sb = new StringBuilder();
        for (String seatId : (ArrayList<String>) seatIds) {
            sb.append(",");
            sb.append(seatId);
        }

        // Infants beyond the adult count are moved into the adult count, so the total stays the
        // same. For example, adult 1 and infant 3 give diff 2, ending as adult 3 and infant 1.
        if (infant > adult) {
            // proses pengurangan
            int diff = infant - adult;
            adult += diff;
            infant -= diff;
        }

        KeretaMessage request;
        // Both branches send the merchant id and the given pin. With PIN payment enabled the token
        // argument is empty, otherwise the session token is sent and the pin is the empty string
        // from onPayClicked.
        if (appSession.isEnablePinPaymentTransaction()) {
            request = new KeretaMessage(appSession.retrieve("prop:app:merchantid"), pin, "");
            request.setProcessingProductCode("NKAIPAY");
        } else {
            request = new KeretaMessage(appSession.retrieve("prop:app:merchantid"), pin, appSession.retrieve("prop:app:token"));
            request.setProcessingProductCode("NKAIPAY");
        }

        request.setProcessingProductCode("NKAIPAY");

        // A voucher code exists only after the voucher list returned one through onActivityResult.
        if (voucherCode != null && !voucherCode.equalsIgnoreCase("")) {
            request.setIncludesValue("jenis_struk", voucherCode);
        }
        request.setIncludesValue("reff_id", bookData.getReff_id());
        // The amount sent is the undiscounted slot-57 price, not nominalTotal.
        request.setIncludesValue("amount", bookData.getAdditional_data().get(57)); // price[0]

        request.setIncludesValue("customer_id_1", bookData.getAdditional_data().get(0));

        // These are the adjusted counts from above, and slot 85 carries their sum.
        request.setAdditional_dataValue(18, String.valueOf(adult));
        request.setAdditional_dataValue(19, String.valueOf(baby));
        request.setAdditional_dataValue(20, String.valueOf(infant));
        request.setAdditional_dataValue(85, String.valueOf(adult + baby + infant));

        request.setAdditional_dataValue(10, bookData.getAdditional_data().get(10)); // StationDeparture[0]
        request.setAdditional_dataValue(11, bookData.getAdditional_data().get(11)); // StationArrival[0]
        request.setAdditional_dataValue(15, bookData.getAdditional_data().get(15));
        request.setAdditional_dataValue(87, bookData.getAdditional_data().get(87)); // TrainName[0]
        request.setAdditional_dataValue(16, bookData.getAdditional_data().get(16)); // TrainClass[0]
        request.setAdditional_dataValue(91, bookData.getAdditional_data().get(91));
        request.setAdditional_dataValue(12, bookData.getAdditional_data().get(12));
        request.setAdditional_dataValue(89, bookData.getAdditional_data().get(89));
        request.setAdditional_dataValue(93, bookData.getAdditional_data().get(93));
        request.setAdditional_dataValue(94, bookData.getAdditional_data().get(94));
        request.setAdditional_dataValue(95, bookData.getAdditional_data().get(95));

        // The booking code from slot 1 goes into slot 55 and is also copied into slot 1.
        request.setAdditional_dataValue(55, bookData.getAdditional_data().get(1)); // BOOK ID
        request.setAdditional_dataValue(0, bookData.getAdditional_data().get(0)); // customer id
        request.setAdditional_dataValue(1, bookData.getAdditional_data().get(1));
        request.setAdditional_dataValue(21, bookData.getAdditional_data().get(21));
        request.setAdditional_dataValue(57, bookData.getAdditional_data().get(57)); // price[0]
        // Admin comes from the holder's getter rather than from a numbered slot.
        request.setAdditional_dataValue(58, bookData.getAdmin());
        request.setAdditional_dataValue(82, "TUNAI"); // paymentMethod
        // The source slot and the target slot differ here: slot 59 of the booking goes into slot
        // 86 of the request.
        request.setAdditional_dataValue(86, bookData.getAdditional_data().get(59));
        // The cast is needed because stationNames is a raw HashMap. A code with no entry yields
        // null.
        request.setAdditional_dataValue(88, (String) stationNames.get(bookData.getAdditional_data().get(10))); // stationnamedepartur
        request.setAdditional_dataValue(90, (String) stationNames.get(bookData.getAdditional_data().get(11))); // stationnamearival

        // Strips the leading comma, e.g. ",A1,B2" becomes "A1,B2".
        request.setAdditional_dataValue(56, sb.substring(1));
        // getAddressLocation is called right before the device log is read into slot 109.
        // changeSeat follows the same order.
        Device.getAddressLocation(this);
        request.setAdditional_dataValue(109, Device.getLogDevice(this));

        // POST with a JSON body to the MessageComposer.TO_MP target, sent with credentials,
        // encrypted, and with a progress indicator shown.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // do nothing
            }

            @Override
            public void backgroundProcess(long k, long l, boolean fromCache) {
                // do nothing
            }

            @Override
            public void afterProcess(BaseMessage message) {
                // Wraps the generic response so the KeretaMessage status checks below can be used.
                lastResponse = new KeretaMessage(message);

                // On success the session copy of the booking is removed, so onBackPressed and the
                // train menu no longer offer this booking. The values computed by bindBookingData
                // are then handed to the success screen.
                if (lastResponse.isOK()) {
                    // remove data
                    dataSession.remove("prop:temp:train:book");

                    Bundle xBundle = new Bundle();
                    xBundle.putString("book_type", "Kereta");
                    // A missing discountInfo or reff_id becomes an empty string instead of null in
                    // the bundle.
                    xBundle.putString("discount_info", Var.toString(lastResponse.getMap().get("discountInfo"), ""));
                    xBundle.putString("reff_id", Var.toString(lastResponse.getValueFromIncludes("reff_id"), ""));
                    xBundle.putString("departInfo", departInfo);
                    xBundle.putString("depDateTime", depDate);
                    xBundle.putString("trainName", trainName);
                    xBundle.putString("trainClass", trainClass);
                    xBundle.putString("bookingDate", bookingDate);
                    xBundle.putString("bookingCode", bookingCode);
                    // By this point bindBookingData has overwritten departTime and arriveTime with
                    // HHmm values, so the success screen receives them without a colon.
                    xBundle.putString("start", departTime);
                    xBundle.putString("end", arriveTime);
                    xBundle.putString("arriveInfo", arriveInfo);
                    xBundle.putString("arvDateTime", arvDate);
                    xBundle.putString("subClass", subClass);
                    xBundle.putParcelableArrayList("listPaxAllPassenger", allPassengers);

                    Affinity.purge(TrainBookingActivity.this, TrainBookingSuccessActivity.class, xBundle);
                } else if (lastResponse.isBalanceInsufficient()) {
                    Affinity.info(TrainBookingActivity.this, R.drawable.bb_cash_deposit,
                            getString(R.string.error_balance_insufficient),
                            getString(R.string.info_deposit_endorsement, lastResponse.getMessageDescription()),
                            (requestId, isOK) -> {
                                if (isOK) {
                                    // deposit segera
                                    Affinity.launch(TrainBookingActivity.this, DepositActivity.class);
                                }
                            });
                } else if (lastResponse.isDuplicateTransaction(true)) {
                    // berikan pilihan untuk lapor, dan jangan lapor

                    Affinity.info(TrainBookingActivity.this, R.drawable.bb_cash_deposit,
                            getString(R.string.error_duplicate_transaction),
                            getString(R.string.info_trx_report_endorsement, lastResponse.getMessageDescription()),
                            (requestId, isOK) -> {
                                if (isOK) {
                                    Bundle bundle = new Bundle();
                                    bundle.putByte("report:mode:tag", (byte) 2);
                                    Affinity.launch(TrainBookingActivity.this, ReportingActivity.class, bundle);
                                }
                            });
                } else {
                    Affinity.info(TrainBookingActivity.this, false,
                            lastResponse.getMessageDescription());
                }
            }
        });

        // The request runs asynchronously, and afterProcess above handles the reply.
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Derives all display strings and money values from the holder's slots, builds and renders the
     * passenger rows, wires the buttons, then applies the discount and checks the balance. Because
     * of the views it touches, it must run after the layout is inflated.
     */
    public final void bindBookingData() {
        // Today's date in yyyy-MM-dd is the fallback when the holder has no transaction date.
        // Either value is reformatted to "EEEE, dd MMM yyyy".
        String dateNowBook = DateTime.format(Calendar.getInstance().getTime(), "yyyy-MM-dd");

        bookingDate = DateTime.convert(Var.toString(bookData.getTransaction_date(), dateNowBook), "yyyy-MM-dd", "EEEE, dd MMM yyyy");
        bookingCode = bookData.getAdditional_data().get(1);
        trainName = bookData.getAdditional_data().get(87);
        trainClass = bookData.getAdditional_data().get(16);
        subClass = bookData.getAdditional_data().get(17);

        String trainDepartureID = bookData.getAdditional_data().get(10);
        String trainArrivalID = bookData.getAdditional_data().get(11);
        String trainSchedupDepartureAdult = bookData.getAdditional_data().get(12);
        String trainSchedupDepartureInfant = bookData.getAdditional_data().get(13);
        // Slot 12 + slot 89 and slot 13 + slot 91 must each form a yyyyMMddHHmm string for the
        // conversions below. The ...InfantFix value is the one that feeds arvDate and arriveTime.
        String trainSchedupDepartureAdultFix = trainSchedupDepartureAdult + bookData.getAdditional_data().get(89);
        String trainSchedupDepartureInfantFix = trainSchedupDepartureInfant + bookData.getAdditional_data().get(91);

        depDate = DateTime.convert(trainSchedupDepartureAdultFix, "yyyyMMddHHmm", "dd MMM");
        arvDate = DateTime.convert(trainSchedupDepartureInfantFix, "yyyyMMddHHmm", "dd MMM");

        // The balance is captured here and applied by the updateBalance2 call at the end of this
        // method.
        String priceNow = Var.toString(appSession.retrieve("prop:app:balance"), "");

        // The lists are created here because buildPassengers calls clear() on them and would fail
        // on null.
        paxMaps = new ArrayList();
        adultPassengers = new ArrayList();
        allPassengers = new ArrayList();
        buildPassengers();

        int paxAdult = Var.toInt(bookData.getAdditional_data().get(18), 0);
        int paxInfant = Var.toInt(bookData.getAdditional_data().get(20), 0);
        // Money fields default to 0 when a slot is unparsable. For example, price 150000, admin
        // 7500 and discount 0 give a total of 157500.
        admin = Var.toDouble(bookData.getAdmin(), 0);
        setDiscount(Var.toDouble(bookData.getAdditional_data().get(96), 0));
        setNominal(Var.toDouble(bookData.getAdditional_data().get(57), 0)); // price[0]
        setNominalTotal((getNominal() + admin) - getDiscount());

        String totalPassengerText;
        if (paxInfant > 0) {
            // dengan bayi
            totalPassengerText = getString(
                    R.string.ticket_train_passenger_include_infant,
                    Var.toString(paxAdult, ""),
                    Var.toString(paxInfant, ""));

        } else {
            totalPassengerText = getString(
                    R.string.ticket_train_passenger,
                    Var.toString(paxAdult, ""));
        }

        // The HH:mm form is used only to build departInfo and arriveInfo below.
        departTime = DateTime.convert(trainSchedupDepartureAdultFix, "yyyyMMddHHmm", "HH:mm");
        arriveTime = DateTime.convert(trainSchedupDepartureInfantFix, "yyyyMMddHHmm", "HH:mm");

        // Produces "time name (code)". When the code has no name, the code appears twice.
        departInfo = departTime + " " + Var.toString(stationNames.get(trainDepartureID), trainDepartureID)
                + " (" + trainDepartureID + ")";
        arriveInfo = arriveTime + " " + Var.toString(stationNames.get(trainArrivalID), trainArrivalID)
                + " (" + trainArrivalID + ")";

        ((TextView) findViewById(R.id.train_detail_name_tv))
                .setText(getString(R.string.ticket_train_name_only, trainName));
        ((TextView) findViewById(R.id.train_detail_class_tv))
                .setText(getString(R.string.ticket_train_class_only, trainName, trainClass, subClass));
        ((TextView) findViewById(R.id.train_detail_book_code))
                .setText(bookingCode);
        ((TextView) findViewById(R.id.train_detail_departure_station))
                .setText(departInfo);
        ((TextView) findViewById(R.id.train_detail_arrival_station))
                .setText(arriveInfo);
        ((TextView) findViewById(R.id.train_detail_departure_time))
                .setText(depDate);
        ((TextView) findViewById(R.id.train_detail_arrival_time))
                .setText(arvDate);
        ((TextView) findViewById(R.id.ticket_detail_total_price))
                .setText(Locales.moneyNoFraction(Var.toString(getNominal(), "0")));
        ((TextView) findViewById(R.id.ticket_detail_admin))
                .setText(Locales.moneyNoFraction(Var.toString(admin, "0")));
        ((TextView) findViewById(R.id.ticket_detail_total_pay))
                .setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));
        ((TextView) findViewById(R.id.ticket_detail_balance_tv))
                .setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        ((TextView) findViewById(R.id.train_detail_ticket_date)).setText(bookingDate);

        // Both fields are overwritten with HHmm values because getDuration is fed that form. From
        // here on departTime and arriveTime keep the HHmm form.
        departTime = DateTime.convert(trainSchedupDepartureAdultFix, "yyyyMMddHHmm", "HHmm");
        arriveTime = DateTime.convert(trainSchedupDepartureInfantFix, "yyyyMMddHHmm", "HHmm");

        // set durasi perjalanan
        ((TextView) findViewById(R.id.cps_total_time_form)).setText(TicketingHelper.getDuration(departTime, arriveTime));

        // The voucher field can't be typed into; a tap opens the voucher list through onClick.
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.ticket_detail_voucher_et).setOnClickListener(this);
        findViewById(R.id.ticket_detail_voucher_et).setFocusableInTouchMode(false);

        // timeline view timing
        TimelineView timelineViewTop = findViewById(R.id.marker_start);
        // The top marker gets coloured start and end lines and a filled circle, and the bottom
        // marker gets a dotted circle.
        TimelineView timelineViewBottom = findViewById(R.id.marker_end);
        timelineViewTop.initLine(0);
        timelineViewTop.setEndLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        timelineViewTop.setStartLineColor(ResourcesCompat.getColor(getResources(), R.color.light_blue, null), 0);
        timelineViewTop.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_blue));
        timelineViewBottom.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_dot_blue));

        // The rows are rendered after buildPassengers has filled paxMaps. The discount is applied
        // after the totals exist, and the balance check comes last.
        renderPassengers();
        applyDiscount(getDiscount());
        updateBalance2(Var.toDouble(priceNow, 0));
    }

    /**
     * A balance equal to the total counts as enough. For example, balance 100000 against total
     * 157500 hides pay and shows top-up with the red warning panel. The top-up listener is
     * attached only in the insufficient branch.
     */
    public final void updateBalance2(double latestPrice) {
        if (latestPrice < getNominalTotal()) {
            findViewById(R.id.btn_pay).setVisibility(View.GONE);
            findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);
            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.VISIBLE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_light_red_rounded);

            ((TextView) findViewById(R.id.ticket_detail_balance_label)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) findViewById(R.id.ticket_detail_balance_tv)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) findViewById(R.id.ticket_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            findViewById(R.id.btn_topup).setOnClickListener(this);
        } else {
            findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_topup).setVisibility(View.GONE);
            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.GONE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_transparent_rounded_thin_lightgray);

            ((TextView) findViewById(R.id.ticket_detail_balance_label)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) findViewById(R.id.ticket_detail_balance_tv)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // bind balance
        ((TextView) findViewById(R.id.ticket_detail_balance_tv)).setText(Locales.moneyNoFraction(String.valueOf(latestPrice)));
    }

    /**
     * The clicked view is not used; only the list is forwarded.
     */
    public final void showPassengerDetail(ArrayList datas, View v) {
        showDetailFragment(datas);
    }

    /**
     * index is the row's position in paxMaps, and adults come first, so it matches the adult's
     * position in adultPassengers.
     */
    public final void requestSeatChange(int index, View v) {
        changeSeat(index);
    }

    public final void onPinEntered(int requestId, String pin) {
        submitPayment(pin);
    }

    /**
     * Clears the panel before adding rows, so re-running it after a seat change does not duplicate
     * them. Row labels number passengers across the whole list, so with 2 adults and 1 infant the
     * third row reads as the infant.
     */
    public final void renderPassengers() {
        LinearLayout layout = findViewById(R.id.train_booking_passenger_adult_panel);

        layout.removeAllViews();

        for (int i = 0; i < paxMaps.size(); i++) {
            final HashMap pax = (HashMap) paxMaps.get(i);
            final String pax_type = Var.toString(pax.get("pax_type"), "");
            String pax_seat = Var.toString(pax.get("pax_seat"), "");

            // tambah view
            LayoutInflater inflater = LayoutInflater.from(this);
            // Each row is inflated without a parent and then added to the panel further down.
            View timelineView = inflater.inflate(R.layout.widget_booking_train_passenger, null, false);
            // Copied into a final local so the seat-change lambda captures this row's position.
            final int tmpIndex = i;
            View changeSeatButton = timelineView.findViewById(R.id.button_change_seat);

            TextView tvPaxType = timelineView.findViewById(R.id.tv_passenger_type);
            TextView tvSeatInfo = timelineView.findViewById(R.id.tv_seat_info);
            View tvDetail = timelineView.findViewById(R.id.tv_detail);

            String paxIndexText = "Penumpang " + (i + 1) + " (Dewasa)";

            // The detail dialog expects a list, so the single passenger is wrapped in one.
            ArrayList passengerDetail = new ArrayList();
            passengerDetail.add(pax);

            tvDetail.setOnClickListener((v) -> showPassengerDetail(passengerDetail, v));

            tvPaxType.setText(paxIndexText);
            tvSeatInfo.setText(pax_seat);

            layout.addView(timelineView);

            // Infant rows drop the seat text and the change-seat button and get the infant label
            // instead of the adult one.
            if (pax_type.equalsIgnoreCase("infant")) {
                String text = paxIndexText.replace(" (Dewasa)", " (Bayi)");

                tvSeatInfo.setVisibility(View.GONE);
                changeSeatButton.setVisibility(View.GONE);
                changeSeatButton.setOnClickListener(null);
                // khusus bayi di lokasi ini, harus dibikin berbeda
                tvPaxType.setText(text);
            } else {
                changeSeatButton.setOnClickListener(v -> requestSeatChange(tmpIndex, v));
            }
        }
    }

    /**
     * Shows the passenger detail as a dialog fragment under the tag "list_passenger_detail".
     */
    public final void showDetailFragment(ArrayList datas) {
        TrainDetailPassengerFragment dialog = new TrainDetailPassengerFragment();
        dialog.setArguments(TrainDetailPassengerFragment.getBundle(datas));
        dialog.show(getSupportFragmentManager(), "list_passenger_detail");
    }

    /**
     * With PIN payment enabled the PIN dialog supplies the pin; otherwise payment starts at once
     * with request id 0 and an empty pin.
     */
    public final void onPayClicked() {
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, (requestId, pin) -> {
                onPinEntered(requestId, pin);
            });
        } else {
            String emptyPin = "";
            onPinEntered(0, emptyPin);
        }
    }

    /**
     * Rebuilds all passenger collections from the slots. Adult i reads name 21+4i, phone 23+4i, id
     * 24+4i, row 64+4i, column 65+4i and the slot 66+4i, with the car from shared slot 63. For i =
     * 1 that is 25, 27, 28, 68, 69 and 70. Returns the adults' seat texts joined with ", ".
     */
    public final StringBuilder buildPassengers() {
        String datRegex = "#";
        seatIds.clear();
        paxMaps.clear();
        adultPassengers.clear();
        allPassengers.clear();
        int paxAdult = Var.toInt(bookData.getAdditional_data().get(18), 0);
        int paxInfant = Var.toInt(bookData.getAdditional_data().get(20), 0);
        StringBuilder adultInfoTemp = new StringBuilder();
        String paxName;
        String paxNamo;
        String paxPhone;
        String trainCar;
        String trainSeatRow;
        String trainSeatColumn;
        String qrMessage;
        String infoSeatPax;

        for (int i = 0; i < paxAdult; i++) {
            HashMap pax = new HashMap();
            paxNamo = bookData.getAdditional_data().get(24 + (i * 4));
            paxName = bookData.getAdditional_data().get(21 + (i * 4));
            paxPhone = bookData.getAdditional_data().get(23 + (i * 4));
            trainCar = bookData.getAdditional_data().get(63);
            trainSeatRow = bookData.getAdditional_data().get(64 + (i * 4));
            trainSeatColumn = bookData.getAdditional_data().get(65 + (i * 4));
            qrMessage = bookData.getAdditional_data().get(66 + (i * 4));

            // The seat text has the form "car row/column-q", where q is the slot-66+4i value.
            infoSeatPax = trainCar + " " + trainSeatRow + "/" + trainSeatColumn + "-" + qrMessage;

            // The separator is skipped after the last adult, so three adults give "s1, s2, s3".
            if (paxAdult > 1 && i < (paxAdult - 1)) {
                adultInfoTemp.append(infoSeatPax);
                adultInfoTemp.append(", ");
            } else {
                adultInfoTemp.append(infoSeatPax);
            }

            pax.put("pax_number", i + 1);
            pax.put("pax_type", "adult");
            pax.put("pax_id", paxNamo);
            pax.put("pax_name", paxName);
            pax.put("pax_phone", paxPhone);
            pax.put("pax_seat", infoSeatPax);

            paxMaps.add(pax);

            adultPassengers.add(new TrainPassengerEntity(paxNamo, paxName, paxPhone, trainCar, trainSeatRow, trainSeatColumn, qrMessage, "adult"));
            allPassengers.add(new TrainPassengerEntity(paxNamo, paxName, paxPhone, trainCar, trainSeatRow, trainSeatColumn, qrMessage, "adult"));

            seatIds.add(trainSeatColumn + qrMessage);
        }

        // An infant's name comes from slot 45+2i, split on '#' into name and id, and its
        // pax_number restarts at 1. That slot must be non-null, or split throws.
        for (int i = 0; i < paxInfant; i++) {
            HashMap pax = new HashMap();
            String infantName = bookData.getAdditional_data().get(45 + (i * 2));
            String[] infoInfantName = infantName.split(datRegex);

            pax.put("pax_number", i + 1);
            pax.put("pax_type", "infant");
            pax.put("pax_id", Var.getIgnoreBound(infoInfantName, 1, ""));
            pax.put("pax_name", Var.getIgnoreBound(infoInfantName, 0, ""));
            pax.put("pax_phone", "");

            paxMaps.add(pax);

            // untuk pax infantPax
            paxNamo = bookData.getAdditional_data().get(24 + (i * 4));
            paxName = bookData.getAdditional_data().get(45 + (i * 2));
            paxPhone = bookData.getAdditional_data().get(23 + (i * 4));
            trainCar = bookData.getAdditional_data().get(63);
            trainSeatRow = bookData.getAdditional_data().get(64 + (i * 4));
            trainSeatColumn = bookData.getAdditional_data().get(65 + (i * 4));
            qrMessage = bookData.getAdditional_data().get(66 + (i * 4));

            allPassengers.add(new TrainPassengerEntity(paxNamo, paxName, paxPhone, trainCar, trainSeatRow, trainSeatColumn, qrMessage, "infant"));
        }

        return adultInfoTemp;
    }

    /**
     * Asks for the seat map with the route slots and booking code. On success it opens the
     * seat-change screen with request code 25758, passing the slot-60 map, the adult list and the
     * tapped row index. Unlike payment, it sends the stored merchant pin, and the user may cancel
     * it.
     */
    public final void changeSeat(int index) {
        String prevBookCode = bookData.getAdditional_data().get(1);

        KeretaMessage request;
        request = new KeretaMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        request.setProcessingProductCode("NKAIMAP");

        request.setAdditional_dataValue(10, bookData.getAdditional_data().get(10)); // StationDeparture[0]
        request.setAdditional_dataValue(11, bookData.getAdditional_data().get(11)); // StationArrival[0]
        request.setAdditional_dataValue(12, bookData.getAdditional_data().get(12)); // SchedupDeparture[0]
        request.setAdditional_dataValue(15, bookData.getAdditional_data().get(15));

        request.setAdditional_dataValue(55, prevBookCode); // BOOK ID
        Device.getAddressLocation(this);
        request.setAdditional_dataValue(109, Device.getLogDevice(this));

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setIs_cancelable(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // do nothing
            }

            @Override
            public void backgroundProcess(long k, long l, boolean fromCache) {
                // do nothing
            }

            @Override
            public void afterProcess(BaseMessage message) {
                // A cancelled request shows a fixed termination warning; other failures show the
                // server description.
                KeretaMessage response = new KeretaMessage(message);
                if (response.isOK()) {
                    /*prepare extra data*/
                    @SuppressWarnings("unused")
                    int paxAdult = Var.toInt(bookData.getAdditional_data().get(18), 0);
                    @SuppressWarnings("unused")
                    int paxInfant = Var.toInt(bookData.getAdditional_data().get(20), 0);

                    // The seat-change result comes back to onActivityResult under this same 25758
                    // code.
                    Affinity.listen(
                            TrainBookingActivity.this,
                            TrainSeatChangeActivity.class,
                            25758,
                            TrainSeatChangeActivity.composeBundle(
                                    prevBookCode,
                                    bookData.getAdditional_data().get(16), //classCode
                                    bookData.getAdditional_data().get(17), //subClass
                                    response.getValueFromAdditional_data(60),
                                    adultPassengers,
                                    index,
                                    bookData.getAdditional_data().get(88),
                                    bookData.getAdditional_data().get(90))
                    );
                } else {
                    if (response.isCancelled()) {
                        Affinity.info(TrainBookingActivity.this, false,
                                getString(R.string.warning_process_terminated));
                    } else {
                        Affinity.info(TrainBookingActivity.this, false,
                                response.getMessageDescription());
                    }
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * The voucher branch matches on resultCode 62991, the code handed to the voucher list as an
     * extra, because that list was launched with request code 0. The seat branch needs request
     * code 25758 and RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode == 62991) {
            // The code is shown in the voucher field and sent as jenis_struk when paying.
            voucherCode = result.getStringExtra("kode_voucher");
            double voucher = result.getDoubleExtra("nominal_voucher", 0);
            // The voucher amount is added to the booking discount from slot 96, e.g. 5000 + 10000 =
            // 15000, and the total is then recomputed.
            setDiscount(Var.toDouble(bookData.getAdditional_data().get(96), 0) + voucher);
            applyDiscount(getDiscount());
            ((TextView) findViewById(R.id.ticket_detail_voucher_et)).setText(voucherCode);
        } else if (requestCode == 25758) {
            // seat changed, proses ubah list passenger

            if (resultCode == Activity.RESULT_OK) {
                // requireNonNull throws if the result has no extras or no updated passenger list.
                Bundle data = Objects.requireNonNull(result.getExtras());
                ArrayList<TrainPassengerEntity> changed = Objects.requireNonNull(data.getParcelableArrayList("list:update:passenger"));

                // The i-th changed entity is written over the i-th adult's slots, so the list must
                // keep adult order. Slot 65+4i receives the seat column, 66+4i the seat number and
                // 64+4i the wagon number.
                for (int i = 0; i < Objects.requireNonNull(changed).size(); i++) {
                    TrainPassengerEntity entity = changed.get(i);
                    bookData.getAdditional_data().set(65 + (i * 4), entity.getSeatCol());
                    bookData.getAdditional_data().set(66 + (i * 4), entity.getSeatNum());
                    bookData.getAdditional_data().set(64 + (i * 4), entity.getWagonNumber());
                }

                // The updated holder and a fresh timestamp are saved so that reopening the booking
                // shows the new seats.
                dataSession.store("prop:temp:train:book", TrainBookDataHolder.toJSON(bookData));
                dataSession.store("train:book:expired", String.valueOf(System.currentTimeMillis()));

                // Both steps are needed: buildPassengers refreshes the lists and seat ids, and
                // renderPassengers redraws the rows from them.
                buildPassengers();
                renderPassengers();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public void onBackPressed() {
        // A paid booking closes immediately. An unpaid one asks for confirmation, adding the hint
        // about reopening it only while the session still holds the booking JSON.
        String tmpDatOther = dataSession.retrieve("prop:temp:train:book");
        if (bookData.isPaid()) {
            // tutup saja
            finish();
        } else {
            StringBuilder builder1 = new StringBuilder();
            builder1.append("Apakah Anda yakin akan kembali ke Menu Kereta?");
            builder1.append(tmpDatOther.isEmpty() ? "" : "\nHalaman ini dapat diakses melalui tombol " + getString(R.string.train_last_book_data) + " di menu kereta sampai selesai pembayaran, pembatalan, atau pindah kursi.");
            // konfirmasi user keluar atau engga
            Affinity.confirm(this, "Konfirmasi Pindah Halaman", builder1.toString(),
                    (requestId, isOK) -> onLeaveConfirmed(requestId, isOK));
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the voucher list with product code, group and the undiscounted price.
        if (v.getId() == R.id.ticket_detail_voucher_et) {
            Bundle bundle = new Bundle();

            bundle.putString("idProduk", getProductCode());
            bundle.putString("group", getGroupProduk());
            bundle.putDouble("harga", getNominal());
            bundle.putInt("requestCode", 62991);
            Affinity.listen(this, OptionVoucherListActivity.class, 0, bundle);

        } else if (v.getId() == R.id.btn_pay) {
            onPayClicked();
        } else if (v.getId() == R.id.btn_topup) {
            // Top-up replaces this screen with the deposit screen through purge.
            Affinity.purge(this, DepositActivity.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are looked up right after super.onCreate, so the layout must be in place by
        // then.
        super.onCreate(savedInstanceState);

        TextView secondNumberTV = findViewById(R.id.ticketing_second_step_tv);
        ImageView secondNumberIV = findViewById(R.id.ticketing_second_step_iv);

        secondNumberTV.setTextColor(getResources().getColor(R.color.colorInvoice));
        secondNumberIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_2_cyan));

        // A JSONException from either parse skips the rest of the try, so bookData may stay null
        // and the group and product code stay unset.
        String tmpData = dataSession.retrieve("prop:temp:train:book");
        try {
            String routeData = dataSession.retrieve("prop:temp:station");
            stationNames = MessageParser.parseKeretaRoute(routeData);

            bookData = TrainBookDataHolder.fromJSON(tmpData);

            // Group and product code are only needed for the voucher query in onClick, and both
            // default to empty.
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();

                setGroupProduk(Objects.requireNonNull(bundle).getString("group_produk", ""));
                setProductCode(Objects.requireNonNull(bundle).getString("product_code", ""));
            } else {
                setGroupProduk("");
                setProductCode("");
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Without a booking, a warning is shown and dismissing it finishes the activity.
        if (bookData != null) {
            bindBookingData();
        } else {
            // tutup
            Affinity.info(TrainBookingActivity.this, 2,
                    getString(R.string.title_warning), getString(R.string.train_err_empty_data),
                    (requestId, isOK) -> onEmptyDataDismissed(requestId, isOK));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dialog, menu);
        return true;
    }

    /**
     * Only events of type 1 are handled. Their balance is saved to the session, so onResume and
     * applyDiscount later read the same value, and the pay/top-up state is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
            updateBalance2(Var.toDouble(event.getBalance(), 0));
        }
    }

    /**
     * Re-reads the stored balance every time the screen returns, for example after a deposit
     * elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBalance2(Var.toDouble(appSession.retrieve("prop:app:balance"), 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice. onStop unregisters, so balance events arrive only
        // while the screen is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setGroupProduk(String groupProduk) {
        this.groupProduk = groupProduk;
    }

    public String getGroupProduk() {
        return groupProduk;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setNominal(double nominal) {
        this.nominal = nominal;
    }

    public double getNominal() {
        return nominal;
    }

    /**
     * Written only through setNominalTotal, from bindBookingData and applyDiscount.
     */
    public double getNominalTotal() {
        return nominalTotal;
    }

    public void setNominalTotal(double nominalTotal) {
        this.nominalTotal = nominalTotal;
    }

    /**
     * The base activity uses this layout for the screen.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_booking;
    }
}
