/*
 * Lets a user move each passenger of a train booking to another wagon or seat, then sends the new
 * seat plan to the server. The launch extras built by composeBundle carry the order, class and
 * chain codes, the seat map as a JSON string, the passengers, and which passenger to start with.
 * onCreate parses the seat map through loadSeats into per-wagon row lists, then feeds the wagon
 * dropdown, the horizontal passenger strip and the vertical seat grid. Taps from both adapters
 * arrive in adapterResult, which writes the chosen seat onto the edited passenger in listData and
 * tracks the highlighted row in seatClick. Saving checks that every passenger has a seat, posts
 * the request and, on success, returns the updated passenger list as the activity result.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TrainPassengerEntity;
import com.bm.sc.bebasbayar.adapter.entity.TrainScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.TrainSeatEntity;
import com.bm.sc.bebasbayar.adapter.list.TrainPassengerChangerAdapter;
import com.bm.sc.bebasbayar.adapter.list.TrainSeatChangerAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainDetailSeatFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class TrainSeatChangeActivity extends BaseActivity implements AdapterInvoker, AdapterView.OnItemClickListener {

    /**
     * Builds the launch extras that onCreate reads back under the same keys. The passenger count
     * under KSA18 comes from pass.size(), so pass must not be null. pos must be a valid index into
     * pass, because onCreate reads that passenger directly.
     */
    public static Bundle composeBundle(String orderId, String classCode, String chainCode, String seats, ArrayList<TrainPassengerEntity> pass, int pos, String depart, String arrive) {
        Bundle dataBundle = new Bundle();
        dataBundle.putString("KSA1", orderId);
        dataBundle.putString("KSA16", classCode);
        dataBundle.putString("KSA17", chainCode);
        dataBundle.putInt("KSA18", pass.size());
        dataBundle.putString("KSA60", seats);
        dataBundle.putParcelableArrayList("list:passenger", pass);
        dataBundle.putInt("init:passenger", pos);
        dataBundle.putString("depart", depart);
        dataBundle.putString("arrive", arrive);
        return dataBundle;
    }

    public final static String KSA_PREFIX = "KSA";
    /**
     * Extra key under which the updated passenger list is returned to the caller after a
     * successful save.
     */
    public static final String FLAG_UPDATE_SEAT = "list:update:passenger";
    public AutoCompleteTextView wagonChoosen;
    public TrainSeatChangerAdapter adapterSeat;
    public TrainPassengerChangerAdapter adapterPass;
    /**
     * Separate copy of the row that holds the current pick, with its row position in
     * getIndexRowChoosen. Null means no row is highlighted in the shown wagon.
     */
    public TrainSeatEntity seatClick;
    public String orderId;
    public String chainNo;
    public String classCode;
    public ArrayList<TrainPassengerEntity> listData;
    /**
     * Index in listData of the passenger being edited; every seat tap writes to this passenger.
     */
    public int indexOnListPass;
    /**
     * Maps a wagon key (the first three characters of the class text, a space, then the wagon
     * number) to that wagon's rows in ascending row order. Each loadSeats call rebuilds it.
     */
    public final HashMap<String, ArrayList<TrainSeatEntity>> mappingWagonSeats = new HashMap<>();
    /**
     * Wagon keys in the order they appear in the seat JSON. Positions here match the dropdown
     * positions that onItemClick receives.
     */
    public String[] keysWagons;
    /**
     * Key of the wagon shown in the grid, built as class, space, wagon number, so it can be split
     * back into exactly two parts.
     */
    public String selectWagon;
    /**
     * The shown wagon's row list. It is the same list object stored in mappingWagonSeats, so rows
     * replaced through it persist when a passenger switches back to this wagon.
     */
    public ArrayList<TrainSeatEntity> listSeatBackup;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_seat_change;
    }

    @Override
    public String getClassSimpleName() {
        return "keretaseat";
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
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to edit, so the else branch shows a warning and closes
        // the screen once it is dismissed.
        if (extras != null) {
            orderId = extras.getString("KSA1", "");
            classCode = extras.getString("KSA16", "");
            chainNo = extras.getString("KSA17", "");
            // Passenger count, handed to the seat adapter.
            int ps = extras.getInt("KSA18", 0);
            String depart = WordUtils.capitalize(extras.getString("depart", ""));
            String arrive = WordUtils.capitalize(extras.getString("arrive", ""));
            ((TextView) findViewById(R.id.tv_depart)).setText(WordUtils.capitalizeFully(depart));
            ((TextView) findViewById(R.id.tv_arrive)).setText(WordUtils.capitalizeFully(arrive));
            RecyclerView rvSeat = findViewById(R.id.seat_recycler);
            rvSeat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter must exist before loadSeats runs, because loadSeats sets its layout
            // flags and list. isExecutive needs classCode, which is read just above.
            adapterSeat = new TrainSeatChangerAdapter(this, isExecutive(), ps);
            ViewAnimator anim = ViewAnimator.createAnimator(rvSeat);
            adapterSeat.setViewAnimator(anim);
            rvSeat.setAdapter(adapterSeat);
            findViewById(R.id.btn_save).setOnClickListener(this);
            listData = new ArrayList<>();
            // The list comes from the launching screen. indexOnListPass must be a valid position
            // in it, or the get below throws.
            listData = extras.getParcelableArrayList("list:passenger");
            indexOnListPass = extras.getInt("init:passenger");
            TrainPassengerEntity pass = listData.get(indexOnListPass);
            // This key only matches a dropdown entry when the passenger's class is stored as the
            // same three characters that loadSeats takes from the seat data.
            selectWagon = pass.getTrainClass() + " " + pass.getWagonNumber();
            RecyclerView rvChange = findViewById(R.id.passenger_changer);
            rvChange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapterPass = new TrainPassengerChangerAdapter(this);
            ViewAnimator animc = ViewAnimator.createAnimator(rvChange);
            adapterPass.setViewAnimator(animc);
            rvChange.setAdapter(adapterPass);
            adapterPass.updateList(listData);
            wagonChoosen = findViewById(R.id.wagon_choosen);
            String classSeat = extras.getString("KSA60", "");

            // Must run before the dropdown adapter below, because it fills keysWagons. Passing 0
            // enables the first wagon entry.
            loadSeats(classSeat, 0);
            listData.get(indexOnListPass).setSelected(true);
            // Refreshes the starting passenger's chip so it shows as selected.
            adapterPass.updateIndexOnList(indexOnListPass, listData.get(indexOnListPass));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keysWagons);
            wagonChoosen.setAdapter(adapter);
            wagonChoosen.setOnItemClickListener(this);
            wagonChoosen.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded10dp_white_stroke_gray, null));
            scrollToSelectedWagon();
        } else {
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_empty_data), (i, data) -> finishAfterWarning(i, data));
        }
    }

    /**
     * True when classCode equals, ignoring case, the class name TrainScheduleEntity returns for
     * code "K". It feeds the seat adapter's constructor and the first 5-seat check in loadSeats.
     */
    private boolean isExecutive() {
        return classCode.equalsIgnoreCase(TrainScheduleEntity.getClassName("K"));
    }

    /**
     * Dialog callback; both arguments are ignored and the activity simply closes.
     */
    private void finishAfterWarning(int i, Boolean b) {
        finish();
    }

    /**
     * Parses the seat JSON, an array of wagon entries [first element, wagon number, seat list],
     * where each seat is [row, column letter, chain code, taken flag]. A JSON error yields an
     * empty list, leaving no wagons and an empty dropdown. The pass argument picks which wagon
     * entry is marked enabled.
     */
    private void loadSeats(String classSeat, int pass) {
        ArrayList<Object> result;
        try {
            JSONArray resultNamesSeats = new JSONArray(classSeat);
            result = Mapper.jsonToList(resultNamesSeats);
        } catch (JSONException e) {
            result = new ArrayList<>();
        }
        // Cleared so that wagons from an earlier call do not remain.
        mappingWagonSeats.clear();
        ArrayList<ProdukListEntity> combineData = new ArrayList<>();
        for (Object data : result) {
            if (data instanceof ArrayList) {
                ArrayList<Object> groupSeat = (ArrayList<Object>) data;
                // The key is the first three characters of the first element, a space, and the
                // second element; for example "EKSEKUTIF" and "2" give "EKS 2". The first element
                // must have at least three characters.
                String combinate = groupSeat.get(0).toString().substring(0, 3) + " " + groupSeat.get(1).toString();
                SparseArray<TrainSeatEntity> seats = new SparseArray<>();
                // An entry whose third element is not a list adds no wagon at all.
                if (groupSeat.get(2) instanceof ArrayList) {
                    for (ArrayList zz : (ArrayList<ArrayList>) groupSeat.get(2)) {
                        // 1 marks a seat of this chain that is not taken yet
                        int empty = (((String) zz.get(2)).equals(chainNo) && !(((String) zz.get(3)).equals("1"))) ? 1 : 0;
                        // Seat entries that share a row index merge into one TrainSeatEntity, each
                        // setting its own column.
                        int index = Var.toInt(zz.get(0), 0);
                        // A missing column becomes "X", which matches no case below. Like any
                        // letter outside A to F, it only creates the row and sets no column.
                        String pos = Var.toString(zz.get(1), "X");
                        if (seats.get(index) == null)
                            seats.put(index, new TrainSeatEntity(String.valueOf(index)));
                        switch (pos) {
                            case "A":
                                seats.get(index).setColA(empty);
                                break;
                            case "B":
                                seats.get(index).setColB(empty);
                                break;
                            case "C":
                                seats.get(index).setColC(empty);
                                break;
                            case "D":
                                seats.get(index).setColD(empty);
                                break;
                            case "E":
                                seats.get(index).setColE(empty);
                                break;
                            case "F":
                                seats.get(index).setColF(empty);
                                break;
                        }
                    }
                    // These counters tally, across all rows, the columns marked 1, meaning seats
                    // of this chain that are not yet taken.
                    int e = 0;
                    int f = 0;
                    int a = 0;
                    int b = 0;
                    int c = 0;
                    int d = 0;
                    ArrayList<TrainSeatEntity> listSeat = new ArrayList<>(seats.size());
                    // SparseArray iterates in ascending key order, so listSeat is sorted by row
                    // number whatever order the JSON used.
                    for (int j = 0; j < seats.size(); j++) {
                        if (seats.valueAt(j).getColA() == 1)
                            a++;
                        if (seats.valueAt(j).getColB() == 1)
                            b++;
                        if (seats.valueAt(j).getColC() == 1)
                            c++;
                        if (seats.valueAt(j).getColD() == 1)
                            d++;
                        if (seats.valueAt(j).getColE() == 1)
                            e++;
                        if (seats.valueAt(j).getColF() == 1)
                            f++;
                        listSeat.add(seats.valueAt(j));
                    }
                    // Example: row 1 with A and B free and row 2 with only C free gives 3, shown
                    // as "3 Kursi".
                    int allOn = a + b + c + d + e + f;
                    ProdukListEntity entity = new ProdukListEntity(combinate, combinate);
                    // The icon is picked by the key's first three characters.
                    entity.setDrawable_res(combinate.startsWith("ARS") ? R.drawable.ic_bb_logo_ars : R.drawable.ic_bb_logo_kai);
                    entity.setDescription(Var.toString(allOn, "").concat(" Kursi"));
                    combineData.add(entity);
                    mappingWagonSeats.put(combinate, listSeat);
                }
            }
        }
        // Every entry starts disabled; only the one at index pass is then enabled.
        keysWagons = new String[combineData.size()];
        for (int x = 0; x < combineData.size(); x++) {
            combineData.get(x).setIs_enabled(false);
            keysWagons[x] = combineData.get(x).getCode();
        }
        // With an empty or unparseable JSON, combineData is empty and no entry is enabled.
        if (pass < combineData.size())
            combineData.get(pass).setIs_enabled(true);

        // These checks scan the raw JSON text for quoted column letters, so a quoted "A" anywhere
        // in the string counts.
        boolean has5Seat = isExecutive() ? classSeat.contains("\"E\"") : false;
        adapterSeat.setIs5Seat(has5Seat);
        boolean has2Seat = (classSeat.contains("\"A\"") && classSeat.contains("\"B\"")
                && !classSeat.contains("\"C\"") && !classSeat.contains("\"D\"")
                && !classSeat.contains("\"E\""));
        // Example: a map containing "A" through "D" and no "E" sets only the 4-seat flag. With "E"
        // as well, only the 5-seat flag is set.
        boolean has4Seat = (classSeat.contains("\"A\"") && classSeat.contains("\"B\"")
                && classSeat.contains("\"C\"") && classSeat.contains("\"D\"")
                && !classSeat.contains("\"E\""));
        boolean has5Seats = (classSeat.contains("\"A\"") && classSeat.contains("\"B\"")
                && classSeat.contains("\"C\"") && classSeat.contains("\"D\"")
                && classSeat.contains("\"E\""));

        adapterSeat.setIs5Seat(has5Seats);
        adapterSeat.setIs4Seat(has4Seat);
        adapterSeat.setIs2Seat(has2Seat);


        // When selectWagon matches no key, get returns null, and that null is what both the field
        // and the adapter receive.
        if (!mappingWagonSeats.isEmpty()) {
            listSeatBackup = mappingWagonSeats.get(selectWagon);
            adapterSeat.updateList(mappingWagonSeats.get(selectWagon));
        }

    }

    /**
     * Joins row and column for up to four passengers, skipping null slots; for example rows 5 and
     * 6 in columns A and B give "5A,6B". The first passenger must not be null.
     */
    public final String createPackageSeat(TrainPassengerEntity passData, TrainPassengerEntity passData2,
                                     TrainPassengerEntity passData3, TrainPassengerEntity passData4) {
        String combine = passData.getSeatNum() + passData.getSeatCol();
        if (passData2 != null) {
            combine += "," + passData2.getSeatNum() + passData2.getSeatCol();
        }
        if (passData3 != null) {
            combine += "," + passData3.getSeatNum() + passData3.getSeatCol();
        }
        if (passData4 != null) {
            combine += "," + passData4.getSeatNum() + passData4.getSeatCol();
        }
        return combine;
    }

    /**
     * Uses the same order as createPackageSeat, but each entry also carries the full class name
     * and wagon. A passenger with class "EKS", wagon "2" and seat 5A becomes "EKSEKUTIF-2/5A".
     */
    public final String createPackageSeatLabel(TrainPassengerEntity passData, TrainPassengerEntity passData2,
                                          TrainPassengerEntity passData3, TrainPassengerEntity passData4) {
        String combine = toClassName(passData.getTrainClass()) + "-" + passData.getWagonNumber()
                + "/" + passData.getSeatNum() + passData.getSeatCol();
        if (passData2 != null) {
            combine += "," + toClassName(passData2.getTrainClass()) + "-" + passData2.getWagonNumber()
                    + "/" + passData2.getSeatNum() + passData2.getSeatCol();
        }
        if (passData3 != null) {
            combine += "," + toClassName(passData3.getTrainClass()) + "-" + passData3.getWagonNumber()
                    + "/" + passData3.getSeatNum() + passData3.getSeatCol();
        }
        if (passData4 != null) {
            combine += "," + toClassName(passData4.getTrainClass()) + "-" + passData4.getWagonNumber()
                    + "/" + passData4.getSeatNum() + passData4.getSeatCol();
        }
        return combine;
    }

    /**
     * Returns null instead of throwing when index is outside listData; this is how onClick handles
     * fewer than four passengers.
     */
    public final TrainPassengerEntity getIndexListPass(int index) {
        try {
            return listData.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object data, int index) {
        if (adapter instanceof TrainSeatChangerAdapter) {
            TrainSeatEntity clickSeat = (TrainSeatEntity) data;
            String c = clickSeat.getChoosenColumn();
            String r = clickSeat.getChoosenRow();
            // The check includes the passenger being edited, so tapping the seat this passenger
            // already holds also shows the warning.
            if (isSeatTakenByOther(clickSeat)) {
                Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_seat_for_another), null);
                return;
            }
            // The wagon is not written here, because selectWagon is always built from, or copied
            // into, this passenger's class and wagon.
            listData.get(indexOnListPass).setSeatCol(clickSeat.getChoosenColumn());
            listData.get(indexOnListPass).setSeatNum(clickSeat.getChoosenRow());
            adapterPass.notifyItemChanged(indexOnListPass, listData.get(indexOnListPass));
            // First pick in this wagon: store a copy of the tapped row and remember its position.
            if (seatClick == null || seatClick.getIndexRowChoosen() == null) {
                copyDataResseat(clickSeat);
                seatClick.setIndexRowChoosen(index);
                adapterSeat.updateIndexOnList(index, seatClick);
            } else if (seatClick.getIndexRowChoosen() != null &&
                    Objects.equals(seatClick.getIndexRowChoosen(), index)) {
                // Same row tapped again: a fresh copy of the tapped entity replaces seatClick and
                // keeps the row position.
                clickSeat.setIndexRowChoosen(index);
                copyDataResseat(clickSeat);
                adapterSeat.updateIndexOnList(index, seatClick);
            } else if (seatClick.getIndexRowChoosen() != null &&
                    !Objects.equals(seatClick.getIndexRowChoosen(), index)) {
                // Different row: the old copy's values of 2 go back to 1, and it is written back
                // into the wagon list and grid at its old position. The tapped row is then copied
                // and stored at its own position.
                int indexPrev = seatClick.getIndexRowChoosen();
                resetSelectedSeat();
                listSeatBackup.set(indexPrev, seatClick);
                adapterSeat.updateIndexOnList(indexPrev, seatClick);
                copyDataResseat(clickSeat);
                seatClick.setIndexRowChoosen(index);
                listSeatBackup.set(seatClick.getIndexRowChoosen(), seatClick);
                adapterSeat.updateIndexOnList(seatClick.getIndexRowChoosen(), seatClick);
            }
        } else if (adapter instanceof TrainPassengerChangerAdapter) {
            // Passenger tapped: only that passenger is flagged selected, and selectWagon follows
            // its class and wagon.
            indexOnListPass = index;
            for (int x = 0; x < listData.size(); x++) {
                if (x == indexOnListPass) {
                    listData.get(x).setSelected(true);
                    selectWagon = listData.get(x).getTrainClass() + " " + listData.get(x).getWagonNumber();
                } else {
                    listData.get(x).setSelected(false);
                }
                adapterPass.updateIndexOnList(x, listData.get(x));
            }
            adapterPass.updateList(listData);
            ArrayList<TrainSeatEntity> wagonSeats = mappingWagonSeats.get(selectWagon);
            // Reference comparison: seatClick is cleared only when the new passenger sits in
            // another wagon, since its row position means nothing in a different list.
            if (wagonSeats != listSeatBackup)
                seatClick = null;
            listSeatBackup = wagonSeats;
            adapterSeat.updateList(wagonSeats);
            // Passing false keeps the dropdown from filtering on the new text.
            wagonChoosen.setText(selectWagon, false);
        }
    }

    /**
     * Turns any column value of 2 in seatClick back to 1, leaving 0 and 1 unchanged. seatClick
     * must not be null.
     */
    public final void resetSelectedSeat() {
        seatClick.setColA(seatClick.getColA() == 2 ? 1 : seatClick.getColA());
        seatClick.setColB(seatClick.getColB() == 2 ? 1 : seatClick.getColB());
        seatClick.setColC(seatClick.getColC() == 2 ? 1 : seatClick.getColC());
        seatClick.setColD(seatClick.getColD() == 2 ? 1 : seatClick.getColD());
        seatClick.setColE(seatClick.getColE() == 2 ? 1 : seatClick.getColE());
        seatClick.setColF(seatClick.getColF() == 2 ? 1 : seatClick.getColF());
    }

    /**
     * True when any passenger in listData, in the shown wagon, already holds the row and column of
     * entity. selectWagon must hold a class and a wagon separated by whitespace.
     */
    public final boolean isSeatTakenByOther(TrainSeatEntity entity) {
        String[] splitWagon = selectWagon.split("\\s+");
        for (TrainPassengerEntity e : listData) {
            if (e.getTrainClass().equals(splitWagon[0]) &&
                    e.getWagonNumber().equals(splitWagon[1]) &&
                    e.getSeatCol().equals(entity.getChoosenColumn()) &&
                    e.getSeatNum().equals(entity.getChoosenRow())
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // Saving stops until every passenger has both a row and a column.
            if (isNotFillAllSeat()) {
                Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.train_err_seat_match), null);
                return;
            }
            // Slots past the end of listData are null. Only the first four passengers are sent,
            // and the first one must exist.
            TrainPassengerEntity passData = getIndexListPass(0);
            TrainPassengerEntity passData2 = getIndexListPass(1);
            TrainPassengerEntity passData3 = getIndexListPass(2);
            TrainPassengerEntity passData4 = getIndexListPass(3);
            String depan = createPackageSeat(passData, passData2, passData3, passData4);
            String depanLabel = createPackageSeatLabel(passData, passData2, passData3, passData4);

            // Credentials are read from the stored app session.
            KeretaMessage mtr = new KeretaMessage(appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"));
            mtr.setProcessingProductCode("NKAISEAT");
            mtr.setAdditional_dataValue(56, depan);
            mtr.setAdditional_dataValue(55, orderId);
            // Fields 61 and 62 carry the first passenger's class and wagon. Fields 63 to 78 carry
            // four groups of class, wagon, row and column, one per slot. An empty slot repeats the
            // first passenger's class and wagon and leaves row and column empty.
            mtr.setAdditional_dataValue(61, toClassName(passData.getTrainClass()));
            mtr.setAdditional_dataValue(62, passData.getWagonNumber());
            mtr.setAdditional_dataValue(63, toClassName(passData.getTrainClass()));
            mtr.setAdditional_dataValue(64, passData.getWagonNumber());
            mtr.setAdditional_dataValue(65, passData.getSeatNum());
            mtr.setAdditional_dataValue(66, passData.getSeatCol());
            mtr.setAdditional_dataValue(67, toClassName(passData2 == null ? passData.getTrainClass() : passData2.getTrainClass()));
            mtr.setAdditional_dataValue(68, passData2 == null ? passData.getWagonNumber() : passData2.getWagonNumber());
            mtr.setAdditional_dataValue(69, passData2 == null ? "" : passData2.getSeatNum());
            mtr.setAdditional_dataValue(70, passData2 == null ? "" : passData2.getSeatCol());
            mtr.setAdditional_dataValue(71, toClassName(passData3 == null ? passData.getTrainClass() : passData3.getTrainClass()));
            mtr.setAdditional_dataValue(72, passData3 == null ? passData.getWagonNumber() : passData3.getWagonNumber());
            mtr.setAdditional_dataValue(73, passData3 == null ? "" : passData3.getSeatNum());
            mtr.setAdditional_dataValue(74, passData3 == null ? "" : passData3.getSeatCol());
            mtr.setAdditional_dataValue(75, toClassName(passData4 == null ? passData.getTrainClass() : passData4.getTrainClass()));
            mtr.setAdditional_dataValue(76, passData4 == null ? passData.getWagonNumber() : passData4.getWagonNumber());
            mtr.setAdditional_dataValue(77, passData4 == null ? "" : passData4.getSeatNum());
            mtr.setAdditional_dataValue(78, passData4 == null ? "" : passData4.getSeatCol());
            mtr.setAdditional_dataValue(84, depanLabel);


            Device.getAddressLocation(this);
            mtr.setAdditional_dataValue(109, Device.getLogDevice(this));
            // The request is sent as an encrypted JSON POST with credentials and a progress
            // indicator.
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
                public void afterProcess(BaseMessage message) {
                    // On success, the info dialog's callback returns listData under
                    // FLAG_UPDATE_SEAT with RESULT_OK and closes the screen. On failure an error
                    // dialog is shown and the screen stays open.
                    KeretaMessage hasil = new KeretaMessage(message);
                    if (hasil.isOK()) {
                        Affinity.info(TrainSeatChangeActivity.this, 1, getString(R.string.title_info), hasil.getMessageDescription(), (i, data) -> {
                            Bundle dataBundle = new Bundle();
                            dataBundle.putParcelableArrayList(FLAG_UPDATE_SEAT, getPassengers(TrainSeatChangeActivity.this));
                            Intent i2 = new Intent();
                            i2.putExtras(dataBundle);
                            setResult(RESULT_OK, i2);
                            finish();
                        });
                    } else Affinity.info(TrainSeatChangeActivity.this, false, hasil.getMessageDescription());
                }

                @Override
                public void backgroundProcess(long i, long i1, boolean success) {

                }
            });

            MessageSender sender = new MessageSender(this, composer);
            sender.setRequestMessage(mtr);
            sender.execute();
        } else

            super.onClick(v);
    }

    /**
     * Static accessor that returns the given activity's own listData list.
     */
    public static ArrayList<TrainPassengerEntity> getPassengers(TrainSeatChangeActivity trainSeatChangeActivity) {
        return trainSeatChangeActivity.listData;
    }

    /**
     * True as soon as one passenger has an empty seat column or row; an empty passenger list gives
     * false.
     */
    public final boolean isNotFillAllSeat() {
        for (TrainPassengerEntity passenger : listData) {
            if (passenger.getSeatCol().equals("") || passenger.getSeatCol().isEmpty() ||
                    passenger.getSeatNum().equals("") || passenger.getSeatNum().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final void scrollToSelectedWagon() {
        // Selects the dropdown entry whose key matches the passenger's class and wagon. Nothing
        // is selected when no entry matches. The delay lets the view settle before setText.
        int pos = Arrays.asList(keysWagons).indexOf(selectWagon);
        if (pos >= 0)
            wagonChoosen.postDelayed(() -> showWagonAt(pos), 1000);
    }


    /**
     * Maps a class code to a full class name by its first three letters, ignoring case. For
     * example "eks" gives "EKSEKUTIF", and any unmatched prefix gives "EKONOMI".
     */
    public final String toClassName(String currentTrainClassCode) {
        if (currentTrainClassCode.toUpperCase().startsWith("EKS")) {
            return "EKSEKUTIF";
        } else if (currentTrainClassCode.toUpperCase().startsWith("EKO")) {
            return "EKONOMI";
        } else if (currentTrainClassCode.toUpperCase().startsWith("BIS")) {
            return "BISNIS";
        } else
            return "EKONOMI";
    }

    /**
     * Sets the dropdown text to the key at i without filtering; i must be a valid keysWagons
     * index.
     */
    public final void showWagonAt(int i) {
        wagonChoosen.setText(keysWagons[i], false);
    }

    /**
     * Replaces seatClick with a new entity that holds every field of sec, so later setter calls on
     * seatClick leave sec untouched.
     */
    public final void copyDataResseat(TrainSeatEntity sec) {
        seatClick = new TrainSeatEntity(sec.getRow());
        seatClick.setColA(sec.getColA());
        seatClick.setColB(sec.getColB());
        seatClick.setColC(sec.getColC());
        seatClick.setColD(sec.getColD());
        seatClick.setColE(sec.getColE());
        seatClick.setColF(sec.getColF());
        seatClick.setChoosenColumn(sec.getChoosenColumn());
        seatClick.setChoosenRow(sec.getChoosenRow());
        seatClick.setIndexRowChoosen(sec.getIndexRowChoosen());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.train_seat, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        selectWagon = keysWagons[pos];
        getClassSimpleName();
        listSeatBackup = mappingWagonSeats.get(selectWagon);
        adapterSeat.updateList(mappingWagonSeats.get(selectWagon));
        seatClick = null;
        for (int x = 0; x < listData.size(); x++) {
            if (x == indexOnListPass) {
                listData.get(x).setSelected(true);
                // The key splits into the three-character class prefix and the wagon number, both
                // stored on the passenger.
                String[] splitStr = selectWagon.split("\\s+");
                listData.get(x).setTrainClass(splitStr[0]);
                listData.get(x).setWagonNumber(splitStr[1]);
                listData.get(x).setSeatNum(seatClick == null ? "" : seatClick.getChoosenRow());
                listData.get(x).setSeatCol(seatClick == null ? "" : seatClick.getChoosenColumn());
            } else {
                listData.get(x).setSelected(false);
            }
            adapterPass.updateIndexOnList(x, listData.get(x));
        }
        adapterPass.updateList(listData);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The info item opens the seat detail dialog; the item is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.menu_info) {
            TrainDetailSeatFragment frag = new TrainDetailSeatFragment();
            frag.show(getSupportFragmentManager(), "Info Kursi");

        }
        return super.onOptionsItemSelected(item);
    }
}
