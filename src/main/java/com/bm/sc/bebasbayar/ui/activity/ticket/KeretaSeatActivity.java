/*
 * Lets the user choose train seats for a booking and confirms the choice with the server. The
 * caller builds the intent extras with composeBundle: product code, class, sub class, seat count
 * and a JSON wagon list. onCreate reads these and sets up a horizontal wagon button list and a
 * vertical seat list. loadWagons parses the JSON into per-wagon seat rows held in seatsByWagon.
 * Tapping a wagon re-parses the JSON from the intent and swaps the seat list, while tapping seats
 * refreshes the chosen-seat text. Save checks the selection, sends an NKAISEAT KeretaMessage, and
 * on an OK reply returns the wagon number, seat numbers and seat codes as the activity result once
 * the dialog is closed.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.KeretaSeatEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TrainScheduleEntity;
import com.bm.sc.bebasbayar.adapter.list.ButtonAdapter;
import com.bm.sc.bebasbayar.adapter.list.KeretaSeatAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainDetailSeatFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class KeretaSeatActivity extends BaseActivity implements AdapterInvoker {
    /**
     * Every bundle key below begins with this prefix.
     */
    public static final String KSA_PREFIX = "KSA";
    private static final String KSA_TRAIN_CODE = "KSA1";
    private static final String KSA_TRAIN_CLASS = "KSA16";
    private static final String KSA_TRAIN_SUB_CLASS = "KSA17";
    private static final String KSA_ADULT_COUNT = "KSA18";
    /**
     * The wagon JSON stored under this key is read again in adapterResult each time a wagon is
     * tapped.
     */
    private static final String KSA_WAGON_LIST_CHOOSEN = "KSA60";
    /**
     * These three result keys are the ones saveSelection writes into the returned intent.
     */
    private static final String KSA_WAGON_CODE_CHOOSEN = "KSA62";
    private static final String KSA_SEAT_NUMBER_CHOOSEN_ARRAY = "KSA65";
    private static final String KSA_SEAT_CODE_CHOOSEN_ARRAY = "KSA66";

    public ButtonAdapter buttonAdapter;
    public KeretaSeatAdapter seatAdapter;

    /**
     * Copied from the extras in onCreate; seatCount is the exact number of seats that save
     * accepts.
     */
    public String productCode, trainClass, trainSubClass;
    public int seatCount;

    /**
     * Maps a wagon label such as "EKS 2" to its ArrayList of KeretaSeatEntity rows in ascending
     * row order; each loadWagons call rebuilds it.
     */
    public final HashMap seatsByWagon = new HashMap<>();
    public TextView seatPointerText, seatWagonText;

    /**
     * Both arguments are ignored; the activity always finishes.
     */
    private void onEmptyDataConfirmed(int requestId, Boolean close) {
        this.finish();
    }

    /**
     * The returned bundle is meant to be the intent extras; onCreate reads back the same keys.
     */
    public static Bundle composeBundle(String productCode, String trainClass, String trainSubClass, int seatCount, String trainWagonDetails) {
        Bundle bundle = new Bundle();
        bundle.putString(KSA_TRAIN_CODE, productCode);
        bundle.putString(KSA_TRAIN_CLASS, trainClass);
        bundle.putString(KSA_TRAIN_SUB_CLASS, trainSubClass);
        bundle.putInt(KSA_ADULT_COUNT, seatCount);
        bundle.putString(KSA_WAGON_LIST_CHOOSEN, trainWagonDetails);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kereta_seat;
    }

    @Override
    public String getClassSimpleName() {
        return "keretaseat";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Compares against the class name that TrainScheduleEntity gives for code "K"; trainClass must
     * already be set, which onCreate does before building the seat adapter.
     */
    public final boolean isEconomy() {
        return trainClass.equalsIgnoreCase(TrainScheduleEntity.getClassName("K"));
    }

    /**
     * Expects an array of wagons, each shaped [name, number, seats], where each seat is [row,
     * column, sub class, flag]. Malformed JSON becomes an empty list, which clears the wagon
     * buttons and leaves the seat list unchanged. wagonChoosen is the index of the wagon button to
     * enable.
     */
    public final void loadWagons(String wagonArray, int wagonChoosen) {
        ArrayList<Object> rawData;
        try {
            JSONArray jsonArray = new JSONArray(wagonArray);
            rawData = Mapper.jsonToList(jsonArray);
        } catch (JSONException e) {
            rawData = new ArrayList<>();
        }

        // Cleared so wagons from an earlier parse don't linger.
        seatsByWagon.clear();
        ArrayList<ProdukListEntity> keys = new ArrayList<>();
        for (Object source : rawData) {
            if (!(source instanceof ArrayList)) {
                continue;
            }

            ArrayList seatrow = (ArrayList) source;
            // The label is the first three characters of element 0, a space, then element 1; for
            // example "EKSEKUTIF" and 2 give "EKS 2". Element 0 needs at least three characters.
            String gerbong = seatrow.get(0).toString().substring(0, 3) + " " + seatrow.get(1).toString();

            // Keyed by row number; SparseArray keeps keys sorted, so rows come out in ascending
            // order however the seats arrived.
            SparseArray<KeretaSeatEntity> sparse = new SparseArray<>();
            if (!(seatrow.get(2) instanceof ArrayList)) {
                continue;
            }

            ArrayList files = (ArrayList) seatrow.get(2);
            for (Object f : files) {
                ArrayList fileDetails = (ArrayList) f;
                // A seat is free only when its sub class equals trainSubClass and its flag is not
                // "1"; for example ["3","B","A","0"] with sub class "A" is free.
                boolean available = ((String) fileDetails.get(2)).equals(trainSubClass) && !((String) fileDetails.get(3)).equals("1");
                // A non-numeric row falls into row 0. A missing column becomes "X", which matches
                // no case, so the row is created but no column is set.
                int seatRow = Var.toInt(fileDetails.get(0), 0);
                String seatCol = Var.toString(fileDetails.get(1), "X");
                KeretaSeatEntity seat;
                // Creates the row entity the first time a seat of that row is seen; later seats
                // fill further columns of the same entity.
                if (sparse.get(seatRow) == null) {
                    seat = new KeretaSeatEntity(String.valueOf(seatRow));
                    sparse.put(seatRow, seat);
                }
                switch (seatCol) {
                    case "A":
                        sparse.get(seatRow).setColA(available ? 1 : 0);
                        break;
                    case "B":
                        sparse.get(seatRow).setColB(available ? 1 : 0);
                        break;
                    case "C":
                        sparse.get(seatRow).setColC(available ? 1 : 0);
                        break;
                    case "D":
                        sparse.get(seatRow).setColD(available ? 1 : 0);
                        break;
                    case "E":
                        sparse.get(seatRow).setColE(available ? 1 : 0);
                        break;
                    case "F":
                        sparse.get(seatRow).setColF(available ? 1 : 0);
                        break;
                }
            }

            // Counts columns marked 1 across all rows; for example 12 free seats give the wagon
            // button the description "12 Kursi".
            ArrayList<KeretaSeatEntity> seat_list = new ArrayList<>(sparse.size());
            int colAFree = 0, colBFree = 0, colCFree = 0, colDFree = 0, colEFree = 0, colFFree = 0;
            for (int j = 0; j < sparse.size(); j++) {
                if (sparse.valueAt(j).getColA() == 1) {
                    colAFree += 1;
                }
                if (sparse.valueAt(j).getColB() == 1) {
                    colBFree += 1;
                }
                if (sparse.valueAt(j).getColC() == 1) {
                    colCFree += 1;
                }
                if (sparse.valueAt(j).getColD() == 1) {
                    colDFree += 1;
                }
                if (sparse.valueAt(j).getColE() == 1) {
                    colEFree += 1;
                }
                if (sparse.valueAt(j).getColF() == 1) {
                    colFFree += 1;
                }
                KeretaSeatEntity seat = sparse.valueAt(j);
                seat_list.add(seat);
            }
            int seatFree = colAFree + colBFree + colCFree + colDFree + colEFree + colFFree;

            ProdukListEntity seatHeader = new ProdukListEntity(gerbong, gerbong);
            // Labels starting with "ARS" get the ARS logo; every other wagon gets the KAI logo.
            seatHeader.setDrawable_res(gerbong.startsWith("ARS") ? R.drawable.ic_bb_logo_ars : R.drawable.ic_bb_logo_kai);
            seatHeader.setDescription(Var.toString(Integer.valueOf(seatFree), "").concat(" Kursi"));
            keys.add(seatHeader);
            seatsByWagon.put(gerbong, seat_list);
        }

        // Exactly one wagon button ends up enabled, marking the current choice; wagonChoosen must
        // be below the number of parsed wagons.
        for (int i = 0; i < keys.size(); i++) {
            keys.get(i).setIs_enabled(false);
        }
        if (!keys.isEmpty()) {
            keys.get(wagonChoosen).setIs_enabled(true);
        }

        buttonAdapter.updateList(keys);

        // The economy layout needs an economy class and the literal quoted "E" somewhere in the
        // raw JSON, such as a seat in column E.
        boolean isEconomy = this.isEconomy() && wagonArray.contains("\"E\"");
        seatAdapter.setEconomy(isEconomy);

        // Shows the first wagon by default; when called from adapterResult, the tapped wagon's
        // list replaces it straight afterwards.
        if (!seatsByWagon.isEmpty()) {
            String defaultWagon = keys.get(0).getCode();
            seatWagonText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_wagon, defaultWagon)));
            seatAdapter.updateList((List) seatsByWagon.get(defaultWagon));
            seatAdapter.setNama_gerbong(defaultWagon);
        }
    }

    /**
     * A wagon tap re-runs loadWagons with the tapped position so the enabled button moves, then
     * loads that wagon's seats and names it in the adapter, which save later reads. Both branches
     * print the chosen seats from the adapter list with its brackets removed, so [a, b] becomes
     * "a, b".
     */
    @Override
    public void adapterResult(BaseAdapter adapter, Object value, int position) {
        if (adapter instanceof ButtonAdapter && value instanceof ProdukListEntity) {
            ProdukListEntity origin = (ProdukListEntity) value;
            // The extras are present here because the adapters are only created when onCreate
            // received a bundle.
            String wagonParam = getIntent().getExtras()
                    .getString(KSA_WAGON_LIST_CHOOSEN, "");
            loadWagons(wagonParam, position);
            seatAdapter.updateList((List) seatsByWagon.get(origin.getCode()));
            seatAdapter.setNama_gerbong(origin.getCode());

            String seatId = seatAdapter.getSeat_choosen().toString()
                    .replace("[", "")
                    .replace("]", "");
            seatWagonText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_wagon, origin.getCode())));
            seatPointerText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_seat, seatId)));
        } else if (adapter instanceof KeretaSeatAdapter) {
            String seatId = seatAdapter.getSeat_choosen().toString()
                    .replace("[", "")
                    .replace("]", "");
            seatPointerText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_seat, seatId)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // An empty wagon name means no wagon was loaded into the seat adapter.
            if (seatAdapter.getNama_gerbong().isEmpty()) {
                Affinity.info(this, false, getString(R.string.train_err_invalid_wagon));
                return;
            }

            final ArrayList<String> mSeats = seatAdapter.getSeat_choosen();
            // The number of chosen seats must equal seatCount exactly; fewer or more is rejected.
            if (mSeats.isEmpty() || mSeats.size() != seatCount) {
                Affinity.info(this, false, getString(R.string.train_err_seat_match));
                return;
            }

            final ArrayList<String> seatNums = new ArrayList<>(mSeats.size());
            final ArrayList<String> seatCodes = new ArrayList<>(mSeats.size());
            String alphaNumPattern = "[^A-Za-z0-9]";
            // "EKS 2" splits into handle "EKS" and number "2"; a missing part falls back to "0".
            String[] gerbong = seatAdapter.getNama_gerbong().split(" ");
            StringBuilder seatPrefix = new StringBuilder();
            StringBuilder eseatPrefix = new StringBuilder();
            String gerbongHandle = Var.getIgnoreBound(gerbong, 0, "0");
            String gerbongNo = Var.getIgnoreBound(gerbong, 1, "0");

            String seatClass;
            // The class comes from the label prefix, case-insensitively; unknown prefixes count as
            // EKONOMI.
            if (gerbongHandle.toUpperCase().startsWith("EKS")) {
                seatClass = "EKSEKUTIF";
            } else if (gerbongHandle.toUpperCase().startsWith("EKO")) {
                seatClass = "EKONOMI";
            } else if (gerbongHandle.toUpperCase().startsWith("BIS")) {
                seatClass = "BISNIS";
            } else {
                seatClass = "EKONOMI";
            }


            // For example "EKSEKUTIF-2", used as the per-seat prefix in field 84.
            StringBuilder gseat = new StringBuilder(seatClass);
            gseat.append("-")
                    .append(gerbongNo);

            // Each seat string must contain "/". The part after it, stripped of non-alphanumerics,
            // is appended with a leading comma to both lists; the comma is cut off later by
            // substring(1).
            for (String tseat : mSeats) {
                String enosits = tseat.split("/")[1].replaceAll(alphaNumPattern, "");
                eseatPrefix.append(",").append(gseat).append("/").append(enosits);
                seatPrefix.append(",").append(enosits);
                // Strings longer than nine characters take the number from indices 6 to 7 and the
                // code from index 9. Shorter ones take the number from index 6 and the code from
                // index 8, so they need at least eight characters.
                if (tseat.length() > 9) {
                    seatNums.add(tseat.substring(6, 8));
                    seatCodes.add(tseat.substring(9));
                } else {
                    seatNums.add(tseat.substring(6, 7));
                    seatCodes.add(tseat.substring(8));
                }
            }

            // Merchant id, PIN and token come from the app session.
            KeretaMessage request = new KeretaMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
            request.setProcessingProductCode("NKAISEAT");
            // Field 56 holds the comma-joined seat ids and 84 the class-wagon/seat list; with
            // seats 5A and 5B in "EKS 2" they become "5A,5B" and "EKSEKUTIF-2/5A,EKSEKUTIF-2/5B".
            // Fields 61 to 78 carry class and wagon, then number and code for up to four seats,
            // with empty strings for unused slots.
            request.setAdditional_dataValue(56, seatPrefix.substring(1));
            request.setAdditional_dataValue(55, productCode);
            request.setAdditional_dataValue(61, seatClass);
            request.setAdditional_dataValue(62, gerbongNo);
            request.setAdditional_dataValue(63, seatClass);
            request.setAdditional_dataValue(64, gerbongNo);
            request.setAdditional_dataValue(65, seatNums.get(0));
            request.setAdditional_dataValue(66, seatCodes.get(0));
            request.setAdditional_dataValue(67, seatClass);
            request.setAdditional_dataValue(68, gerbongNo);
            request.setAdditional_dataValue(69, mSeats.size() > 1 ? seatNums.get(1) : "");
            request.setAdditional_dataValue(70, mSeats.size() > 1 ? seatCodes.get(1) : "");
            request.setAdditional_dataValue(71, seatClass);
            request.setAdditional_dataValue(72, gerbongNo);
            request.setAdditional_dataValue(73, mSeats.size() > 2 ? seatNums.get(2) : "");
            request.setAdditional_dataValue(74, mSeats.size() > 2 ? seatCodes.get(2) : "");
            request.setAdditional_dataValue(75, seatClass);
            request.setAdditional_dataValue(76, gerbongNo);
            request.setAdditional_dataValue(77, mSeats.size() > 3 ? seatNums.get(3) : "");
            request.setAdditional_dataValue(78, mSeats.size() > 3 ? seatCodes.get(3) : "");
            request.setAdditional_dataValue(84, eseatPrefix.substring(1));

            // Sent as an encrypted JSON POST with credentials attached and a progress indicator
            // shown.
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setRequest_method("POST");
            composer.setIs_credential(true);
            composer.setIs_encrypted(true);
            composer.setIs_show_progress(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long resultCode, long bankCode, boolean usingCache) {

                }

                @Override
                public void afterProcess(BaseMessage response) {
                    KeretaMessage message = new KeretaMessage(response);

                    if (message.isOK()) {
                        // On success, closing the information dialog triggers saveSelection; a
                        // failure only shows the server's description and the user stays on this
                        // screen.
                        Affinity.info(KeretaSeatActivity.this, 1, getString(R.string.title_info), message.getMessageDescription(), (requestId, confirmed) -> saveSelection(gerbongNo, seatNums, seatCodes, requestId, confirmed));
                    } else {
                        Affinity.info(KeretaSeatActivity.this, false, message.getMessageDescription());
                    }
                }

                // requestId and close are ignored; the arrays are the ones captured when save was
                // pressed.
                public final void saveSelection(String gerbongNo, ArrayList<String> seatNums, ArrayList<String> seatCodes, int requestId, Boolean close) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KSA_WAGON_CODE_CHOOSEN, gerbongNo);
                    bundle.putStringArrayList(KSA_SEAT_NUMBER_CHOOSEN_ARRAY, seatNums);
                    bundle.putStringArrayList(KSA_SEAT_CODE_CHOOSEN_ARRAY, seatCodes);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // The request is sent asynchronously; afterProcess receives the response.
            MessageSender sender = new MessageSender(this, composer);
            sender.setRequestMessage(request);
            sender.execute();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productCode = bundle.getString(KSA_TRAIN_CODE, "");
            trainClass = bundle.getString(KSA_TRAIN_CLASS, "");
            trainSubClass = bundle.getString(KSA_TRAIN_SUB_CLASS, "");
            seatCount = bundle.getInt(KSA_ADULT_COUNT, 0);

            // Both seat header views start hidden.
            findViewById(R.id.seat_header_economy).setVisibility(View.GONE);
            findViewById(R.id.seat_header_non_economy).setVisibility(View.GONE);

            RecyclerView wagonRecycler = findViewById(R.id.seat_wagon);
            wagonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            buttonAdapter = new ButtonAdapter(this);
            buttonAdapter.setViewAnimator(ViewAnimator.createAnimator(wagonRecycler));
            wagonRecycler.setAdapter(buttonAdapter);

            RecyclerView seatRecycler = findViewById(R.id.seat_recycler);
            seatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter starts with the economy flag from the class alone; loadWagons then
            // refines it with the JSON check.
            seatAdapter = new KeretaSeatAdapter(this, isEconomy(), seatCount);
            seatAdapter.setViewAnimator(ViewAnimator.createAnimator(seatRecycler));
            seatRecycler.setAdapter(seatAdapter);

            seatPointerText = findViewById(R.id.seat_pointer_text);
            // Both indicators start with an empty value inserted into their format strings.
            seatPointerText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_seat, "")));
            seatWagonText = findViewById(R.id.seat_wagon_text);
            seatWagonText.setText(Compat.Html_fromHtml(getString(R.string.train_chosen_wagon, "")));
            findViewById(R.id.btn_save).setOnClickListener(this);

            String wagonArray = bundle.getString(KSA_WAGON_LIST_CHOOSEN, "");
            // Opens with the first wagon's button enabled.
            loadWagons(wagonArray, 0);
        } else {
            // Without extras, only a warning is shown, and onEmptyDataConfirmed finishes the
            // activity when it is closed.
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_empty_data), (requestId, confirmed) -> onEmptyDataConfirmed(requestId, confirmed));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.train_seat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info item opens the seat information dialog; the item is still passed to the
        // superclass afterwards.
        if (item.getItemId() == R.id.menu_info) {
            TrainDetailSeatFragment fragment = new TrainDetailSeatFragment();
            fragment.show(getSupportFragmentManager(), "Info Kursi");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapters get their host activity through AdapterInvoker.
     */
    @Override
    public Activity getInvokerActivity() {
        return this;
    }
}
