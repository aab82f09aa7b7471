/*
 * Builds one clickable row per passenger, stores each dialog's answer in passengers by index, and
 * keeps the buyer's phone and e-mail as displayed text that BuyerFragment edits. openPassenger and
 * onDialogClosing share the passengers array and the rows list, whose positions run adults first,
 * then children, then infants. book proceeds only once every slot is filled and both buyer fields
 * are set, then builds a booking message from the search message and posts it. Subclasses change
 * only how rows are placed and the layout, and view updates go through setTextOf and textOf so
 * that ids missing from a layout are skipped.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.PassengerComposer;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.AdultPassengerTab;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.BuyerFragment;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.ChildBabyPassengerTab;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passenger and buyer form for the chosen flight (extras from the schedule screen: numeric search
 * keys, "routes:tag", "product:tag", "flight:tag"). Each passenger row opens its data dialog; the
 * fare is checked on open; "book" sends the BOOKING step and opens PlaneBookingActivity.
 * Passengers go in slots 26 + 3n (adult), 27 + 3n (child), 28 + 3n (infant) as
 * "type:title:first:last:birthdate:id:phone", the record form the booking reply uses.
 */
public class PlaneFormActivity extends BaseActivity implements BaseDialogFragment.OnDialogClosingListener {

    /**
     * Display titles that serve as the keys of TITLE_MAP.
     */
    public static final String TUAN = "Tuan";
    public static final String NONA = "Nona";
    public static final String NYONYA = "Nyonya";
    /** Display title to the code the passenger service stores as "gelar". */
    public static final HashMap<String, String> TITLE_MAP = new HashMap<>();

    static {
        TITLE_MAP.put(TUAN, "MR");
        TITLE_MAP.put(NONA, "MS");
        TITLE_MAP.put(NYONYA, "MRS");
    }

    /** Adult form: title, names, birth date and identity are asked (PesawatMessage CONFIG_IS_*). */
    private static final boolean[] ADULT_FORM = {false, false, true, true, true, false, false, true, true, false, false, false, false};

    /**
     * The search message rebuilt from the extras; book starts its booking request from it.
     */
    public PesawatMessage pesawatMessage;
    public ProdukListEntity product;
    public String[] routes;
    public String flight;
    /**
     * Set once in onCreate, these fix the order of passengers and rows: indices below adultCount
     * are adults, the next childCount are children, and the rest are infants.
     */
    public int adultCount, childCount, infantCount;
    /**
     * One saved dialog result per passenger, null until that passenger's dialog returns; book
     * refuses to run while any entry is null.
     */
    public Bundle[] passengers;
    /**
     * Row views in the same order as passengers, placed by showPassengerRows and relabelled in
     * onDialogClosing.
     */
    public final List<TextView> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        pesawatMessage = TicketingHelper.getPesawatMessageFromBundle(this, extras);
        product = (ProdukListEntity) extras.getSerializable("product:tag");
        routes = extras.getStringArray("routes:tag");
        flight = extras.getString("flight:tag", "");
        // With no counts given, the form has one adult and no other passengers.
        adultCount = extras.getInt("16", 1);
        childCount = extras.getInt("17", 0);
        infantCount = extras.getInt("18", 0);
        // For example, 2 adults, 1 child and 1 infant give four slots: indices 0 and 1 are adults,
        // 2 is the child and 3 is the infant.
        passengers = new Bundle[adultCount + childCount + infantCount];

        // The display title extra wins; the numeric search key is the fallback, and the text is
        // empty if both are missing.
        setTextOf(R.id.tv_start, extras.getString(PlaneScheduleActivity.SET_TITLE_ORIGIN, extras.getString("12", "")));
        setTextOf(R.id.tv_end, extras.getString(PlaneScheduleActivity.SET_TITLE_DESTINATION, extras.getString("13", "")));
        setTextOf(R.id.tv_date_start, extras.getString("date:selected", extras.getString("14", "")));
        setTextOf(R.id.plane_date, extras.getString("date:selected", extras.getString("14", "")));
        setTextOf(R.id.cra_maskapai_name, product != null ? product.getName() : "");
        // setTextOf skips ids that the current layout lacks, so the views of both layouts can be
        // filled here from the session.
        setTextOf(R.id.tv_pemesan, appSession.retrieve("prop:app:ownername"));
        setTextOf(R.id.plane_buyer_name, appSession.retrieve("prop:app:ownername"));
        setTextOf(R.id.plane_buyer_phone, appSession.retrieve("prop:app:handphone"));
        setTextOf(R.id.plane_buyer_email, appSession.retrieve("prop:app:email"));

        PassengerComposer composer = new PassengerComposer(this);
        for (int i = 0; i < passengers.length; i++) {
            // Children and infants get their own zero-based number, and the boolean says which
            // group: with 2 adults and 1 child, index 2 becomes child 0 (true) and index 3 becomes
            // infant 0 (false).
            TextView row = i < adultCount ? composer.composeAdult(i, null, null)
                    : composer.composeBabyChild(i < adultCount + childCount ? i - adultCount : i - adultCount - childCount, i < adultCount + childCount);
            // Copied to a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = i;
            row.setOnClickListener(v -> openPassenger(index));
            rows.add(row);
        }
        // Overridable so that a subclass can place the same rows differently.
        showPassengerRows(rows);

        SwitchCompat sameAsBuyer = findViewById(R.id.sw_detail_as_order);
        if (sameAsBuyer != null) sameAsBuyer.setOnCheckedChangeListener((button, checked) -> {
            // Turning the switch on opens the first passenger's dialog only while that passenger
            // is still empty; openPassenger then prefills the owner's name.
            if (checked && passengers[0] == null) openPassenger(0);
        });
        findViewById(R.id.btn_book).setOnClickListener(this);
        findViewById(R.id.plane_buyer_insert).setOnClickListener(this);
        findViewById(R.id.plane_buyer_edit).setOnClickListener(this);

        // The fare check runs only when both product and routes came in the extras; the entity is
        // built with a fare of 0.0.
        if (product != null && routes != null) {
            TicketingHelper.pesawatCheckPrice(this, pesawatMessage, new PlaneScheduleEntity(product, flight, routes, 0.0), (code, result) -> {
                BabushkaText price = findViewById(R.id.plane_ticket_price);
                // Shows the paid amount from the check reply, formatted as money.
                price.addPiece(new BabushkaText.Piece.Builder(Locales.money(result.getValueFromAdditional_data(PesawatMessage.ADD_PAX_PAID))).build());
                price.display();
            });
        }
    }

    public void showPassengerRows(List<TextView> rows) {
        LinearLayout container = findViewById(R.id.parent_linear_layout_passenger);
        for (TextView row : rows) container.addView(row);
    }

    /**
     * Ignores ids that are missing or are not a TextView, so the same onCreate serves both
     * layouts.
     */
    public final void setTextOf(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    /**
     * Phone and e-mail are read from the displayed text, so edits made in BuyerFragment reach book
     * through the views.
     */
    public String getBuyerPhone() {
        return textOf(R.id.plane_buyer_phone);
    }

    public String getBuyerEmail() {
        return textOf(R.id.plane_buyer_email);
    }

    public final String textOf(int id) {
        TextView view = findViewById(id);
        // A missing view or missing text gives an empty string, which book treats as not filled.
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** Opens the data dialog of passenger index, filled with what was entered before. */
    public final void openPassenger(int index) {
        BaseDialogFragment dialog;
        Bundle saved = passengers[index];
        // Adults open the adult dialog; other indices open the child and infant dialog with an age
        // flag.
        if (index < adultCount) {
            dialog = new AdultPassengerTab();
            if (saved == null && index == 0 && isSameAsBuyer()) {
                // Splits the owner name at the first space, so "Ana Maria Lopez" gives first name
                // "Ana" and last name "Maria Lopez"; a single word leaves the last name empty.
                String[] name = appSession.retrieve("prop:app:ownername").trim().split(" ", 2);
                saved = dialog.setupDefaultBundle(index, ADULT_FORM, "", name[0], name.length > 1 ? name[1] : "");
            }
            // A saved bundle, whether entered earlier or prefilled above, seeds the dialog;
            // otherwise the dialog opens blank with the adult field set.
            dialog.setArguments(saved != null ? dialog.setupDefaultBundle(index, saved) : dialog.setupDefaultBundle(index, ADULT_FORM));
        } else {
            // Indices past the adults but below adultCount + childCount are children; the rest are
            // infants.
            int age = index < adultCount + childCount ? ChildBabyPassengerTab.IS_CHILD : ChildBabyPassengerTab.IS_INFANT;
            dialog = new ChildBabyPassengerTab();
            dialog.setArguments(saved != null ? dialog.setupDefaultBundle(age, index, saved) : dialog.setupDefaultBundle(age, index));
        }
        // The entered data comes back through onDialogClosing.
        dialog.setOnDialogClosingListener(this);
        dialog.show(getSupportFragmentManager(), "passenger");
    }

    private boolean isSameAsBuyer() {
        SwitchCompat sameAsBuyer = findViewById(R.id.sw_detail_as_order);
        return sameAsBuyer != null && sameAsBuyer.isChecked();
    }

    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object data) {
        // Both kinds of dialog hand back a Bundle.
        Bundle value = (Bundle) data;
        // Buyer results update only the two displayed fields and are not stored in passengers.
        if (dialog instanceof BuyerFragment) {
            setTextOf(R.id.plane_buyer_phone, value.getString(BuyerFragment.VAL_HANDPHONE, ""));
            setTextOf(R.id.plane_buyer_email, value.getString(BuyerFragment.VAL_EMAIL, ""));
            return;
        }
        int index = value.getInt(AdultPassengerTab.TAB_POSITION, -1);
        // A missing or out-of-range position is ignored, so a stray result cannot write outside
        // the array.
        if (index < 0 || index >= passengers.length) return;
        passengers[index] = value;
        // The row label becomes the first and last name joined by a space, replacing its
        // placeholder.
        rows.get(index).setText(value.getString(AdultPassengerTab.VAL_FNAME, "") + " " + value.getString(AdultPassengerTab.VAL_LNAME, ""));
    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_book) {
            book();
        } else if (view.getId() == R.id.plane_buyer_insert || view.getId() == R.id.plane_buyer_edit) {
            BuyerFragment buyer = new BuyerFragment();
            buyer.setArguments(buyer.setupDefaultBundle(getBuyerPhone(), getBuyerEmail()));
            buyer.setOnDialogClosingListener(this);
            buyer.show(getSupportFragmentManager(), "buyer");
        } else {
            super.onClick(view);
        }
    }

    public final void book() {
        // The first empty slot stops booking and is reported to the user with a 1-based number.
        for (int i = 0; i < passengers.length; i++) {
            if (passengers[i] == null) {
                Affinity.info(this, false, "Mohon lengkapi data penumpang " + (i + 1));
                return;
            }
        }
        String phone = getBuyerPhone(), email = getBuyerEmail();
        if (phone.isEmpty() || email.isEmpty()) {
            Affinity.info(this, false, "Mohon lengkapi data pemesan");
            return;
        }

        PesawatMessage booking = new PesawatMessage(pesawatMessage);
        booking.setStep(PesawatMessage.BOOKING);
        if (product != null) booking.setProductCode(product.getCode());
        // Up to four routes go into consecutive class slots starting at ADD_CLASSNAME1; any route
        // beyond the fourth is not sent.
        for (int r = 0; routes != null && r < routes.length && r < 4; r++) {
            booking.setAdditional_dataValue(PesawatMessage.ADD_CLASSNAME1 + r, routes[r]);
        }
        for (int i = 0; i < passengers.length; i++) {
            Bundle p = passengers[i];
            boolean adult = i < adultCount, child = !adult && i < adultCount + childCount;
            // n restarts at 0 for each group; with 2 adults and 1 child, index 1 goes to
            // ADD_ADULT1 + 3 and index 2 is child 0, which goes to ADD_CHILD1.
            int n = adult ? i : child ? i - adultCount : i - adultCount - childCount;
            int slot = (adult ? PesawatMessage.ADD_ADULT1 : child ? PesawatMessage.ADD_CHILD1 : PesawatMessage.ADD_INFAN1) + 3 * n;
            // Only adult records carry the buyer's phone; child and infant records end with an
            // empty field.
            booking.setAdditional_dataValue(slot, (adult ? "ADT" : child ? "CHD" : "INF")
                    + ":" + p.getString(AdultPassengerTab.VAL_TITLE, "")
                    + ":" + p.getString(AdultPassengerTab.VAL_FNAME, "")
                    + ":" + p.getString(AdultPassengerTab.VAL_LNAME, "")
                    + ":" + p.getString(AdultPassengerTab.VAL_DATE, "")
                    + ":" + p.getString(AdultPassengerTab.VAL_NOID, "")
                    + ":" + (adult ? phone : ""));
        }
        // The buyer's e-mail travels in the ADD_MESSAGE slot.
        booking.setAdditional_dataValue(PesawatMessage.ADD_MESSAGE, email);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        // Unlike the mail requests, this one is sent encrypted and shows progress.
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                PesawatMessage result = new PesawatMessage(response);
                // On failure the server's description is shown, and the form stays filled for
                // another attempt.
                if (!result.isOK()) {
                    Affinity.info(PlaneFormActivity.this, false, result.getMessageDescription());
                    return;
                }
                // The booking screen gets the discount, booking code and reference id from the
                // reply, plus the routes, flight and product from this form.
                Affinity.launch(PlaneFormActivity.this, PlaneBookingActivity.class, TicketDataHolder.composeBookingBundle(
                        result.getValueFromAdditional_data(PesawatMessage.DISCOUNT),
                        product != null ? product.getCode() : "",
                        result.getValueFromAdditional_data(PesawatMessage.ADD_BOOKING_CODE),
                        result.getReff_id(), false, false, routes, flight, product));
                // Closed after launching so that pressing back does not return to a form that has
                // already been booked.
                finish();
            }

            @Override
            public void backgroundProcess(long current, long total, boolean finished) {
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(booking);
        sender.execute();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane_form;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
