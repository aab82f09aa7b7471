/*
 * Static helpers for the ticketing screens: they build and send flight and train request messages,
 * turn server replies into list entities, and derive route, schedule and duration data for
 * display. Airline configuration is fetched through ApiConfig, saved under the "airlines:session"
 * key by storeAirlinesConfig, and read back by the two airline map parsers, one of which
 * buildRouteSelected uses to pick a logo and name for each flight leg. buildRouteSelected produces
 * the route list whose clock times buildCalendar later turns into dated Calendar values, with
 * getDurationTransit measuring the layover between legs. Payment takes two steps: prePesawatDoPay
 * or payWithPin first creates the shared static pendingPesawatMessage with credentials, then
 * pesawatDoPay fills it in and sends it. Network calls go through MessageComposer and
 * MessageSender and report back asynchronously through a BBCallback or an info dialog.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRouteEntity;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.entity.PassengerEntity;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.ScAirlineConfig;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneFormActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.AirportStationFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketingHelper {

    /**
     * Payment request shared between prePesawatDoPay/payWithPin, which create it with credentials,
     * and pesawatDoPay, which fills it in and sends it; pesawatDoPay dereferences it, so one of
     * the other two must have set it first, and each new payment replaces the previous message.
     */
    public static PesawatMessage pendingPesawatMessage;

    /**
     * Keys of the passenger records returned by the customers endpoint, read by
     * getPassengerHistory and getPassengerHistoryData.
     */
    public static final String K_ID_PENUMPANG = "id";
    public static String K_ID_OUTLET ="id_outlet";
    public static final String K_GELAR = "gelar";
    public static final String K_NAMA_DEPAN = "nama_depan";
    public static final String K_NAMA_BELAKANG = "nama_belakang";
    public static final String K_NO_ID = "no_identitas";
    public static final String K_TGL_LAHIR ="tanggal_lahir";
    /**
     * Holds the same key text as K_TGL_LAHIR.
     */
    public static final String K_BIRTHDATE ="tanggal_lahir";
    public static final String K_ALAMAT = "alamat";
    public static final String K_KODE_POS = "kode_pos";
    public static final String K_NO_HP = "no_hp";
    public static String K_EMAIL = "email";
    public static String K_KOTA = "kota";
    public static String K_NO_PELANGGAN = "no_pelanggan";
    /**
     * Result codes passed as the first BBCallback argument by the ticket list and passenger
     * history requests: 1 on success, 0 on failure.
     */
    static public int CALLBACK_SUCCESS = 1;
    static public int CALLBACK_FAIL = 0;

    /**
     * Saves fetched airline configuration text; the code argument is not used. Empty or null data
     * leaves the previously stored configuration in place, while non-empty data first removes the
     * old value and then writes the new one asynchronously through storeSync, so readers see the
     * old value or nothing until that write completes.
     */
    public static void storeAirlinesConfig(Activity activity,int code,String data){
        try {
            String value = Var.toString(data,"");
            if(!value.isEmpty()){
                new DataSession(activity).remove("airlines:session");
                new DataSession(activity).storeSync("airlines:session", value, (code1, objects) -> handleSyncResult(code1, objects));
            }
        }catch (Exception e){
            // Any exception raised while storing is caught here and shown as a warning dialog with
            // the JSON parse error text instead of propagating to the caller.
            Affinity.info(activity, -1, activity.getResources().getString(R.string.title_warning),activity.getResources().getString(R.string.error_json_parse), (code1, objects) -> onErrorDismissed(code1, objects));
        }
    }

    /**
     * Dismiss handler for the warning dialog in storeAirlinesConfig; it takes no action.
     */
    public static void onErrorDismissed(int code, Boolean success){
    }

    /**
     * Completion handler for the storeSync write in storeAirlinesConfig; it only unboxes the
     * result flag.
     */
    public static void handleSyncResult(int code, Boolean success){
        success.booleanValue();
    }

    /**
     * Starts the asynchronous fetch of the airline configuration and hands the returned text to
     * storeAirlinesConfig; getAirlineFormConfigMapFromFirebase and getAirlinesMapFromFirebase only
     * see the new data after that write completes.
     */
    public static void setAirlinesFromFirebase(Activity activity){
        ApiConfig.fetchScAirlinesConfigPassenger(activity, (code, data) -> storeAirlinesConfig(activity,code,data));
    }

    /**
     * Returns a fixed catalog of flight products keyed by product code, each carrying a bundled
     * logo resource and an aria data value equal to its map key. A fresh map is built on every
     * call, so callers may change the entities without affecting later calls.
     */
    public static HashMap<String, ProdukListEntity> getMaskapaiMap() {
        HashMap<String, ProdukListEntity> map = new HashMap<>();

        // PESAWAT
        ProdukListEntity temp = new ProdukListEntity("TPQZ", "Air Asia");
        temp.setDrawable_resid(R.drawable.ic_bb_tpqz);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPQG", "Citilink");
        temp.setDrawable_resid(R.drawable.ic_bb_tpqg);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPXN", "Xpress Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tpxn);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPGA", "Garuda Indonesia");
        temp.setDrawable_resid(R.drawable.ic_bb_tpga);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPKP", "Kalstar");
        temp.setDrawable_resid(R.drawable.ic_bb_tpkp);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPJT", "Lion Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tpjt);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPRI", "Mandala");
        temp.setDrawable_resid(R.drawable.ic_bb_tpri);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPSY", "Sky Aviation");
        temp.setDrawable_resid(R.drawable.ic_bb_tpsy);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPSJ", "Sriwijaya");
        temp.setDrawable_resid(R.drawable.ic_bb_tpsj);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPMV", "Trans Nusa");
        temp.setDrawable_resid(R.drawable.ic_bb_tpmv);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        temp = new ProdukListEntity("TPTN", "Trigana Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tptn);
        temp.setAria_data(temp.getCode());
        map.put(temp.getCode(), temp);

        // From here on entries reuse a parent code, so the key and aria data get an underscore and
        // two letters appended, for example "TPJT_ID"; putting them under getCode() alone would
        // replace the base "TPJT" entry. getCode() itself still returns the shared parent code.
        temp = new ProdukListEntity("TPJT", "Batik Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tpjt_id);
        temp.setAria_data(temp.getCode() + "_ID");
        map.put(temp.getCode() + "_ID", temp);

        temp = new ProdukListEntity("TPJT", "Wings Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tpjt_iw);
        temp.setAria_data(temp.getCode() + "_IW");
        map.put(temp.getCode() + "_IW", temp);

        temp = new ProdukListEntity("TPSJ", "Nam Air");
        temp.setDrawable_resid(R.drawable.ic_bb_tpsj_in);
        temp.setAria_data(temp.getCode() + "_IN");
        map.put(temp.getCode() + "_IN", temp);

        temp = new ProdukListEntity("TPJT", "Super Air Jet");
        temp.setDrawable_resid(R.drawable.ic_bb_tpjt_iu);
        temp.setAria_data(temp.getCode() + "_IU");
        map.put(temp.getCode() + "_IU", temp);

        return map;
    }

    /**
     * Parses the stored airline configuration array into passenger form rules, keyed by
     * ScAirlineConfig.getMapFlag(). Each element must contain code, airline_name, aria_code,
     * img_url and the adult, child and infant form objects, and each form object must hold all
     * nine is* flags; any missing key throws JSONException, and then the whole result is null
     * rather than a partial map. Stored text that is not a JSON array also yields null. Flags are
     * kept as the strings received.
     */
    public static HashMap<String,ScAirlineConfig> getAirlineFormConfigMapFromFirebase(DataSession dataSession){
        HashMap<String,ScAirlineConfig> map = new HashMap<>();

        ScAirlineConfig temp;
        String v = dataSession.retrieve("airlines:session");

        try{
            JSONArray jsonArray = new JSONArray(v);

            for (int i=0; i<jsonArray.length(); i++){

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                temp = new ScAirlineConfig();
                temp.setCode(Var.toString(jsonObject.get("code"), ""));
                temp.setAirlineName(Var.toString(jsonObject.get("airline_name"), ""));
                temp.setAriaCode(Var.toString(jsonObject.get("aria_code"), ""));
                temp.setImgUrl(Var.toString(jsonObject.get("img_url"), ""));

                // The three nested objects carry the same nine flags, applied to adult, child and
                // infant passengers respectively.
                JSONObject jsonObjectFormAdult = (JSONObject) jsonObject.get("adult_form_input_config");
                JSONObject jsonObjectFormChild = (JSONObject) jsonObject.get("child_form_input_config");
                JSONObject jsonObjectFormInfant = (JSONObject) jsonObject.get("infant_form_input_config");

                temp.setAdultNameRequired(Var.toString(jsonObjectFormAdult.getString("isName"), ""));
                temp.setAdultTitleRequired(Var.toString(jsonObjectFormAdult.getString("isTitle"),""));
                temp.setAdultMobilePhoneRequired(Var.toString(jsonObjectFormAdult.getString("isMobilePhone"),""));
                temp.setAdultBirthDayRequired(Var.toString(jsonObjectFormAdult.getString("isBirthDay"),""));
                temp.setAdultIdentityNumberRequired(Var.toString(jsonObjectFormAdult.getString("isIdentityNumber"),""));
                temp.setAdultNationalityRequired(Var.toString(jsonObjectFormAdult.getString("isNationality"),""));
                temp.setAdultAddressRequired(Var.toString(jsonObjectFormAdult.getString("isAddress"),""));
                temp.setAdultEmailRequired(Var.toString(jsonObjectFormAdult.getString("isEmail"),""));
                temp.setAdultPostalCodeRequired(Var.toString(jsonObjectFormAdult.getString("isPostalCode"),""));
                
                temp.setChildNameRequired(Var.toString(jsonObjectFormChild.getString("isName"), ""));
                temp.setChildTitleRequired(Var.toString(jsonObjectFormChild.getString("isTitle"),""));
                temp.setChildMobilePhoneRequired(Var.toString(jsonObjectFormChild.getString("isMobilePhone"),""));
                temp.setChildBirthDayRequired(Var.toString(jsonObjectFormChild.getString("isBirthDay"),""));
                temp.setChildIdentityNumberRequired(Var.toString(jsonObjectFormChild.getString("isIdentityNumber"),""));
                temp.setChildNationalityRequired(Var.toString(jsonObjectFormChild.getString("isNationality"),""));
                temp.setChildAddressRequired(Var.toString(jsonObjectFormChild.getString("isAddress"),""));
                temp.setChildEmailRequired(Var.toString(jsonObjectFormChild.getString("isEmail"),""));
                temp.setChildPostalCodeRequired(Var.toString(jsonObjectFormChild.getString("isPostalCode"),""));

                temp.setInfantNameRequired(Var.toString(jsonObjectFormInfant.getString("isName"), ""));
                temp.setInfantTitleRequired(Var.toString(jsonObjectFormInfant.getString("isTitle"),""));
                temp.setInfantMobilePhoneRequired(Var.toString(jsonObjectFormInfant.getString("isMobilePhone"),""));
                temp.setInfantBirthDayRequired(Var.toString(jsonObjectFormInfant.getString("isBirthDay"),""));
                temp.setInfantIdentityNumberRequired(Var.toString(jsonObjectFormInfant.getString("isIdentityNumber"),""));
                temp.setInfantNationalityRequired(Var.toString(jsonObjectFormInfant.getString("isNationality"),""));
                temp.setInfantAddressRequired(Var.toString(jsonObjectFormInfant.getString("isAddress"),""));
                temp.setInfantEmailRequired(Var.toString(jsonObjectFormInfant.getString("isEmail"),""));
                temp.setInfantPostalCodeRequired(Var.toString(jsonObjectFormInfant.getString("isPostalCode"),""));

                // Elements with equal getMapFlag() values overwrite each other, so the last one in
                // the array wins.
                map.put(temp.getMapFlag(),temp);
            }

            return map;
        }catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds display entities for the airlines in the stored configuration, keyed by code followed
     * by aria_code, which is also stored as the entity's aria data; for example code "TPJT" with
     * aria_code "_IU" gives key "TPJT_IU". Each entity gets its image URL from img_url and the
     * same bundled drawable resource id. Stored text that is not a JSON array, or an element
     * lacking one of the four read keys, makes the method return null instead of a partial map.
     */
    public static HashMap<String, ProdukListEntity> getAirlinesMapFromFirebase(DataSession dataSession) {
        HashMap<String, ProdukListEntity> hashMap = new HashMap<>();

        ProdukListEntity temp;

        String v = dataSession.retrieve("airlines:session");
        try{
            JSONArray jsonArray = new JSONArray(v);

            for (int i=0; i<jsonArray.length(); i++){

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ScAirlineConfig cfg = new ScAirlineConfig();
                cfg.setCode(Var.toString(jsonObject.get("code"), ""));
                cfg.setAirlineName(Var.toString(jsonObject.get("airline_name"), ""));
                cfg.setAriaCode(Var.toString(jsonObject.get("aria_code"), ""));
                cfg.setImgUrl(Var.toString(jsonObject.get("img_url"), ""));
                temp = new ProdukListEntity(cfg.getCode(), cfg.getAirlineName());
                temp.setDrawable_resid(R.drawable.ic_bb_tpjt_iu);
                temp.setDrawable_url(cfg.getImgUrl());
                temp.setAria_data(temp.getCode() + cfg.getAriaCode());
                // Equal code plus aria_code pairs overwrite earlier entries, so the last element
                // in the array wins.
                hashMap.put(temp.getCode()+cfg.getAriaCode(), temp);

            }

            return hashMap;
        }catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the selected schedule's flight number text into one AirplaneRoute2Entity per leg, each
     * with departure and arrival entities, airport names and the airline logo, name and image URL
     * to show. Airport codes are replaced by names from the route map stored under
     * "prop:temp:route", falling back to the code itself. A null schedule returns an empty list.
     */
    public static ArrayList<AirplaneRoute2Entity> buildRouteSelected(DataSession dataSession, PlaneScheduleEntity planeEntity) {

        // Airport code to name map used to label both airports of every leg.
        HashMap<String, String> airportMap = MessageParser.parsePesawatRoute(dataSession.retrieve("prop:temp:route"));
        ProdukListEntity maskapai = (planeEntity != null) ? planeEntity.getMaskapai() : null;
        HashMap<String, ProdukListEntity> airlineMaps = getAirlinesMapFromFirebase(dataSession);

        String nama_maskapai;
        String drawableUrl;
        String aria_data;
        int airline_resid;
        ProdukListEntity tempMaskapai;
        // A schedule airline with no drawable resource takes it from the configured airline with
        // the same plain code; that entry must exist in the configuration map, or requireNonNull
        // throws.
        if (maskapai != null && maskapai.getDrawable_resid() == null) {
            tempMaskapai = Objects.requireNonNull(airlineMaps).get(maskapai.getCode());
            maskapai.setDrawable_resid(Objects.requireNonNull(tempMaskapai).getDrawable_resid());
        }
        if (planeEntity == null) {
            return new ArrayList<>();
        }
        // These four values start as the schedule's airline and are reused for every leg until a
        // later leg switches airline below; once switched they stay switched for the following
        // legs too.
        airline_resid = maskapai.getDrawable_resid();
        drawableUrl = maskapai.getDrawable_url();
        nama_maskapai = maskapai.getName();
        // aria_data is read once here and kept on every leg, even after the logo and name switch
        // to another airline.
        aria_data = Var.toString(maskapai.getAria_data(), "");


        AirplaneRouteEntity itemDeparture;
        AirplaneRouteEntity itemArrival;
        AirplaneRoute2Entity mainItem;
        ArrayList<AirplaneRoute2Entity> tempList = new ArrayList<>();

        if (planeEntity != null) {
            // Legs are separated by ">"; text with no ">" gives a single leg. Each leg is then
            // split on single spaces after trimming.
            String[] item_list = planeEntity.getNo_penerbangan().split(">");
            int x = 0;
            String prevCd = "";
            for (String item_item : item_list) {
                String[] item2_list = item_item.trim().split(" ");
                String fcode;
                int pFrom;
                int pTo;
                int ptFrom;
                // Two token layouts: more than four tokens means carrier and number are separate
                // and are joined into fcode, shifting the airport and time positions by one.
                // Positions past the end read as "" or "-" through getIgnoreBound instead of
                // throwing.
                if (item2_list.length > 4) {
                    //BT 100 CGK DPS 06:55-08:55
                    fcode = Var.getIgnoreBound(item2_list,0,"") + Var.getIgnoreBound(item2_list,1,"");
                    pFrom = 2;
                    pTo = 3;
                    ptFrom = 4;
                } else {
                    // Example: "BT100 CGK DPS 06:55-08:55" gives fcode "BT100", airports at
                    // positions 1 and 2 and the time range at 3.
                    fcode = Var.getIgnoreBound(item2_list,0,"");
                    pFrom = 1;
                    pTo = 2;
                    ptFrom = 3;
                }
                // The time range splits on "-" into departure and arrival, so "06:55-08:55" gives
                // "06:55" and "08:55"; a missing range gives "-" for both times.
                String[] getDepInfo = Var.getIgnoreBound(item2_list,ptFrom,"-").split("-");
                String timeDep = Var.getIgnoreBound(getDepInfo,0,"-");
                String timeArr = Var.getIgnoreBound(getDepInfo,1,"-");

                // Only a leg after the first whose flight code differs from the previous leg's can
                // change airline. The lookup key is the schedule's airline code, an underscore and
                // the first two characters of fcode, so "TPJT" with "IU123" gives "TPJT_IU"; a
                // flight code of two characters or fewer leaves only the underscore. When the key
                // is absent the previous logo, name and URL stay.
                if (x > 0 && !prevCd.equals(fcode)) {
                    String fcode_s = maskapai.getCode() + "_";
                    fcode_s = fcode_s.concat(fcode.length() > 2 ? fcode.substring(0, 2) : "");
                    if (airlineMaps != null && airlineMaps.containsKey(fcode_s)) {
                        tempMaskapai = Objects.requireNonNull(airlineMaps.get(fcode_s));
                        airline_resid = tempMaskapai.getDrawable_resid();
                        nama_maskapai = tempMaskapai.getName();
                        drawableUrl = tempMaskapai.getDrawable_url();
                    }

                }

                String departure_airport_code = Var.getIgnoreBound(item2_list,pFrom,"-");
                itemDeparture = new AirplaneRouteEntity(1);
                itemDeparture.setTime(timeDep);
                itemDeparture.setFlight_number(fcode);
                itemDeparture.setAirport(Var.toString(airportMap.get(departure_airport_code), departure_airport_code));
                // Every leg after the first records the previous leg's arrival time, which
                // buildCalendar reads to measure the layover; the first leg keeps none.
                if (x > 0) {
                    itemDeparture.setPrevious_route_last_time(tempList.get(x - 1).getArrival().getTime());
                }
                String arrival_airport_code = Var.getIgnoreBound(item2_list,pTo,"-");
                itemArrival = new AirplaneRouteEntity(2);
                itemArrival.setTime(timeArr);
                itemArrival.setFlight_number(fcode);
                itemArrival.setAirport(Var.toString(airportMap.get(arrival_airport_code), arrival_airport_code));
                // The route entity is named by this leg's flight code and the airline name current
                // for this leg.
                mainItem = new AirplaneRoute2Entity(fcode,nama_maskapai);
                mainItem.setAria_data(aria_data);
                mainItem.setAirline_logo(airline_resid);
                mainItem.setDrawableUrl(drawableUrl);
                mainItem.setDeparture(itemDeparture);
                mainItem.setArrival(itemArrival);
                tempList.add(mainItem);
                // x counts the legs already built, so tempList.get(x - 1) above always returns the
                // previous leg.
                x++;
                prevCd = fcode;
            }
        }

        return tempList;
    }
    /**
     * Returns the difference between the group number of TZD and that of TZO in a fixed table of
     * ids split into groups "0", "1" and "2". Equal ids return 0 at once. Ids not listed in any
     * group count as group 0. Example: TZO 2 is in group 1 and TZD 30 in group 2, giving 2 - 1 =
     * 1; with the two swapped the result is -1.
     */
    public static int getSelisihWaktu(DataSession dataSession, int TZO, int TZD){
        if(TZO == TZD) return 0;
        String key_waktu = "prop:temp:prop:province:selisih";
        // The table is written to the session as JSON only when the stored value is empty, so a
        // table already stored is used as it stands on every later call.
        if(dataSession.retrieve(key_waktu).isEmpty()){
            HashMap waktuMap = new LinkedHashMap<>();
            waktuMap.put("0", new int[]{
                    1,
                    4,
                    5,
                    9,
                    10,
                    11,
                    13,
                    14,
                    15,
                    20,
                    21,
                    22,
                    23,
                    24,
                    25,
                    26,
                    27,
                    28
            });

            waktuMap.put("1", new int[]{
                    2,
                    3,
                    6,
                    7,
                    8,
                    12,
                    16,
                    17,
                    18,
                    19,
                    29,
                    34
            });

            waktuMap.put("2", new int[]{
                    30,
                    31,
                    32,
                    33
            });

            dataSession.store(key_waktu, Mapper.mapToJSON(waktuMap).toString());
        }

        // Each group's value is read back as a list, matching the int arrays stored above.
        HashMap<String, Object> map = Mapper.jsonToMap(dataSession.retrieve(key_waktu));

        int tzoInt = 0;
        int tzdInt = 0;

        // Every group is scanned in full; if an id appeared in several groups, the group scanned
        // last would win.
        for (Map.Entry<String, Object>entry : map.entrySet()){
            for (Object objectTzo : (ArrayList) entry.getValue()){
                if (Var.toInt(objectTzo,0) == TZO){
                    tzoInt = Integer.parseInt(entry.getKey());
                }
                if (Var.toInt(objectTzo,0) == TZD){
                    tzdInt = Integer.parseInt(entry.getKey());
                }
            }

        }

        // A positive result means TZD's group number is the larger one.
        return tzdInt - tzoInt;
    }

    /**
     * Gives each departure and arrival of a one- or two-leg route a dated Calendar built from date
     * (year, month and day separated by "-") and the legs' "HH:mm" times, moving times past
     * midnight into the next day. Every calendar gets second 1 and millisecond 1. Lists with more
     * than two legs are returned with no calendar set, and an empty list fails at items.get(0).
     * The same list is returned, its entities changed in place.
     */
    public static ArrayList<AirplaneRoute2Entity> buildCalendar(ArrayList<AirplaneRoute2Entity> items, String date) {
        Calendar.getInstance();
        Calendar cOrigin = Calendar.getInstance();
        Calendar cOrigin2 = Calendar.getInstance();

        //convt. date -> calendar
        String[] spltDate = date.split("-");
        int year = Integer.parseInt(spltDate[0]);
        // Calendar months start at 0, so the 1-based month from date is lowered by one; month 1
        // becomes 0 and month 12 becomes 11.
        int month = (Integer.parseInt(spltDate[1])) == 1 ? 0 : (Integer.parseInt(spltDate[1]) - 1);
        int dayOfMonth = Integer.parseInt(spltDate[2]);

        String timeOriginDeparture = (items.get(0).getDeparture().getTime());
        String timeCS0 = (items.get(0).getDeparture().getTime());
        String[] splitTimeCS0 = timeCS0.split(":");
        // First-leg hours and minutes fall back to 6 and 55 for departure and 7 and 55 for
        // arrival, the second argument of Var.toInt, when they cannot be read; the second leg
        // below uses Integer.parseInt and throws on unreadable text.
        int hour0 = Var.toInt(splitTimeCS0[0],6);
        int minute0 = Var.toInt(splitTimeCS0[1],55);
        cOrigin.set(Calendar.YEAR, year);
        cOrigin.set(Calendar.MONTH, month);
        cOrigin.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cOrigin.set(Calendar.HOUR_OF_DAY, hour0);
        cOrigin.set(Calendar.MINUTE, minute0);
        cOrigin.set(Calendar.SECOND, 1);
        cOrigin.set(Calendar.MILLISECOND,1);

        String timeDriverArrival;

        timeDriverArrival = items.get(0).getArrival().getTime();
        String[] splitDA = timeDriverArrival.split(":");
        int houDA = Var.toInt(splitDA[0],7);
        int minDA = Var.toInt(splitDA[1],55);
        cOrigin2.set(Calendar.YEAR, year);
        cOrigin2.set(Calendar.MONTH, month);
        cOrigin2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cOrigin2.set(Calendar.HOUR_OF_DAY, houDA);
        cOrigin2.set(Calendar.MINUTE, minDA);
        cOrigin2.set(Calendar.SECOND, 1);
        cOrigin2.set(Calendar.MILLISECOND,1);

        Calendar cFirstDeparture = (Calendar) cOrigin.clone();
        Calendar cFirstArrival ;

        // Single leg: an arrival clock time earlier than the departure means landing after
        // midnight, so arrival moves to the next day; 23:30 to 01:10 on day D gives arrival at
        // 01:10 on D+1.
        if (items.size() == 1) {

            if (cOrigin2.getTimeInMillis() < cOrigin.getTimeInMillis()) {
                //klo time ke arrivalbisa shubuh, pake arrivalTime+1
                cOrigin2.add(Calendar.DAY_OF_MONTH, 1);
                cFirstArrival = (Calendar) cOrigin2.clone();
            } else {
                cFirstArrival = (Calendar) cOrigin2.clone();
            }
            // Clones are stored, so later changes to cOrigin and cOrigin2 cannot alter the saved
            // calendars.
            items.get(0).getDeparture().setCalendarFlight((Calendar) cOrigin.clone());
            items.get(0).getArrival().setCalendarFlight((Calendar) cOrigin2.clone());

        } else if (items.size() == 2) {
            // Two legs: the first leg is handled exactly like a single leg, then cOrigin and
            // cOrigin2 are reused for the second leg, which is why the first leg's values are
            // stored as clones.
            if (cOrigin2.getTimeInMillis() < cOrigin.getTimeInMillis()) {
                //klo time ke arrival bisa shubuh, pake arrivalTime+1
                cOrigin2.add(Calendar.DAY_OF_MONTH, 1);
                cFirstArrival = (Calendar) cOrigin2.clone();
            } else {
                cFirstArrival = (Calendar) cOrigin2.clone();
            }
            items.get(0).getDeparture().setCalendarFlight((Calendar) cOrigin.clone());
            items.get(0).getArrival().setCalendarFlight((Calendar) cOrigin2.clone());

            //array 2
            timeOriginDeparture = (items.get(1).getDeparture().getTime());
            String[] splitTOD = timeOriginDeparture.split(":");
            cOrigin.set(Calendar.YEAR, year);
            cOrigin.set(Calendar.MONTH, month);
            cOrigin.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cOrigin.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitTOD[0]));
            cOrigin.set(Calendar.MINUTE, Integer.parseInt(splitTOD[1]));
            cOrigin.set(Calendar.SECOND, 1);
            cOrigin.set(Calendar.MILLISECOND,1);

            timeDriverArrival = items.get(1).getArrival().getTime();
            String[] splitDA2 = timeDriverArrival.split(":");
            cOrigin2.set(Calendar.YEAR, year);
            cOrigin2.set(Calendar.MONTH, month);
            cOrigin2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cOrigin2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitDA2[0]));
            cOrigin2.set(Calendar.MINUTE, Integer.parseInt(splitDA2[1]));
            cOrigin2.set(Calendar.SECOND, 1);
            cOrigin2.set(Calendar.MILLISECOND,1);


            // perhitungan lamanya transit antar rute penerbangan
            if(items.get(1).getDeparture().getPrevious_route_last_time() != null && !items.get(1).getDeparture().getPrevious_route_last_time().equals("")){
                // cFirstArrival, the first leg's arrival, is moved forward by the layover from the
                // previous leg's arrival time to this departure, so it becomes the actual moment
                // of the second departure. getDurationTransit wraps a negative gap by 24 hours, so
                // 23:30 to 01:00 gives "1:30" and the moment crosses into the next day.
                String timeInterval = getDurationTransit(items.get(1).getDeparture().getPrevious_route_last_time(),items.get(1).getDeparture().getTime(),0);
                String[] tspl = timeInterval.split(":");
                cFirstArrival.add(Calendar.HOUR_OF_DAY,  Integer.parseInt(tspl[0]));
                cFirstArrival.add(Calendar.MINUTE,Integer.parseInt(tspl[1]));
            }

            //utk ngecek yg 2Time itu Sebelum midnight or After
            if (DateTime.isDateSame(cFirstArrival, cOrigin)) {
                // Reached when DateTime.isDateSame reports that moment and the second departure on
                // the travel date share a date; the second leg then stays on the travel date.
                cOrigin.set(Calendar.YEAR, year);
                cOrigin.set(Calendar.MONTH, month);
                cOrigin.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cOrigin.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitTOD[0]));
                cOrigin.set(Calendar.MINUTE, Integer.parseInt(splitTOD[1]));
                cOrigin.set(Calendar.SECOND, 1);
                cOrigin.set(Calendar.MILLISECOND,1);
            } else {
                // Otherwise both the second departure and arrival move to the date of the computed
                // moment. Example: first leg 22:00-23:30 and second leg 01:00-02:30 on day D give
                // a departure moment of 01:00 on D+1, so the second leg becomes 01:00-02:30 on
                // D+1.
                cOrigin.set(Calendar.YEAR, cFirstArrival.get(Calendar.YEAR));
                cOrigin.set(Calendar.MONTH, cFirstArrival.get(Calendar.MONTH));
                cOrigin.set(Calendar.DAY_OF_MONTH, cFirstArrival.get(Calendar.DAY_OF_MONTH));
                cOrigin.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitTOD[0]));
                cOrigin.set(Calendar.MINUTE, Integer.parseInt(splitTOD[1]));
                cOrigin.set(Calendar.SECOND, 1);
                cOrigin.set(Calendar.MILLISECOND,1);

                cOrigin2.set(Calendar.YEAR, cFirstArrival.get(Calendar.YEAR));
                cOrigin2.set(Calendar.MONTH, cFirstArrival.get(Calendar.MONTH));
                cOrigin2.set(Calendar.DAY_OF_MONTH, cFirstArrival.get(Calendar.DAY_OF_MONTH));
                cOrigin2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitDA2[0]));
                cOrigin2.set(Calendar.MINUTE, Integer.parseInt(splitDA2[1]));
                cOrigin2.set(Calendar.SECOND, 1);
                cOrigin2.set(Calendar.MILLISECOND,1);
            }
            // The second arrival gets the same past-midnight rollover as the first, against the
            // possibly moved departure.
            if (cOrigin2.getTimeInMillis() < cOrigin.getTimeInMillis()) {
                //klo time ke arrival bisa shubuh, pake arrivalTime+1
                cOrigin2.add(Calendar.DAY_OF_MONTH, 1);
                cFirstArrival = (Calendar) cOrigin2.clone();
            } else {
                cFirstArrival = (Calendar) cOrigin2.clone();
            }
            items.get(1).getDeparture().setCalendarFlight((Calendar) cOrigin.clone());
            items.get(1).getArrival().setCalendarFlight((Calendar) cOrigin2.clone());
        }
        return items;
    }
    /**
     * Formats the gap from timeOrigin to timeDestination, less selisihInterval hours, as hours
     * plus "j " and, when non-zero, minutes plus "m". Colons are removed, then the first two
     * digits are read as hours and the rest as minutes, so times need two-digit hours; origin text
     * shorter than two characters counts as 00:00. Example: "06:55" to "08:10" gives 2 hours and
     * -45 minutes, borrowed into 1 hour 15 minutes, "1j 15m".
     */
    public static String getDuration(String timeOrigin, String timeDestination, int selisihInterval){

        if(timeOrigin.contains(":")) {
            timeOrigin = timeOrigin.replace(":","");
        }

        if(timeDestination.contains(":")) {
            timeDestination = timeDestination.replace(":","");
        }

        int hours, hours_destination = 0;
        int minutes, minutes_destination = 0;


        if(timeOrigin.length() > 1){
            hours = Var.toInt(timeOrigin.substring(0,2),0);
            minutes = Var.toInt(timeOrigin.substring(2),0);
        }else{
            hours = 0;
            minutes = 0;
        }

        if(timeDestination.length() > 1){
            hours_destination = Var.toInt(timeDestination.substring(0,2),0);
            minutes_destination = Var.toInt(timeDestination.substring(2),0);
        }


        // selisihInterval is taken off the hours before the minute borrow below.
        int hours_selisih = hours_destination - hours - selisihInterval;

        int minutes_selisih = minutes_destination - minutes;

        String time;

        if(minutes_selisih < 0){
            minutes_selisih += 60;
            hours_selisih -= 1;

        }

        // Adding 24 once covers one midnight crossing: "23:00" to "01:30" gives -22 hours, then 2,
        // so "2j 30m". A whole-hour gap such as "2j " keeps its trailing space.
        if(hours_selisih < 0){
            hours_selisih += 24;
        }

        time = hours_selisih + "j " + (minutes_selisih > 0 ? (minutes_selisih + "m") : "");
        return time;
    }
    /**
     * Same arithmetic as getDuration, but returns "hours:minutes", the form buildCalendar splits
     * on ":" to move its calendar forward. Example: "08:55" to "10:30" gives "1:35", and "23:30"
     * to "01:00" gives -22 hours and -30 minutes, borrowed to -23 and 30, then wrapped to "1:30".
     */
    public static String getDurationTransit(String timeOrigin, String timeDestination, int selisihInterval){

        if(timeOrigin.contains(":")) {
            timeOrigin = timeOrigin.replace(":","");
        }

        if(timeDestination.contains(":")) {
            timeDestination = timeDestination.replace(":","");
        }

        int hours, hours_destination = 0;
        int minutes, minutes_destination = 0;


        if(timeOrigin.length() > 1){
            hours = Var.toInt(timeOrigin.substring(0,2),0);
            minutes = Var.toInt(timeOrigin.substring(2),0);
        }else{
            hours = 0;
            minutes = 0;
        }

        if(timeDestination.length() > 1){
            hours_destination = Var.toInt(timeDestination.substring(0,2),0);
            minutes_destination = Var.toInt(timeDestination.substring(2),0);
        }


        int hours_selisih = hours_destination - hours - selisihInterval;

        int minutes_selisih = minutes_destination - minutes;

        String time;

        if(minutes_selisih < 0){
            minutes_selisih += 60;
            hours_selisih -= 1;

        }

        if(hours_selisih < 0){
            hours_selisih += 24;
        }

        // Minutes are not zero-padded: zero minutes gives "2:0" and five minutes "1:5";
        // buildCalendar parses both parts as integers, so either form works there.
        time = hours_selisih + ":" + (minutes_selisih > 0 ? (minutes_selisih + "") : "0");
        return time;
    }


    /**
     * Builds a train schedule request carrying the merchant id, PIN and token from the app session
     * and the product code "NKAISCH". The bundle is keyed by field index written as a string: int
     * extras under "18", "19", "20" and "85" are copied as decimal text, 0 when absent, and string
     * extras under "10", "11" and "12" are copied as they are. Field 109 holds the device log
     * text.
     */
    public static KeretaMessage getKeretaMessageFromBundle(Activity activity, Bundle bundle) {

        BaseSession ms = new AppSession(activity);
        KeretaMessage tm = new KeretaMessage(
                ms.retrieve("prop:app:merchantid"),
                ms.retrieve("prop:app:merchantpin"),
                ms.retrieve("prop:app:token"));
        tm.setProcessingProductCode("NKAISCH");
        tm.setAdditional_dataValue(18,String.valueOf(bundle.getInt(String.valueOf(18))));
        tm.setAdditional_dataValue(19,String.valueOf(bundle.getInt(String.valueOf(19))));
        tm.setAdditional_dataValue(20,String.valueOf(bundle.getInt(String.valueOf(20))));
        tm.setAdditional_dataValue(85,String.valueOf(bundle.getInt(String.valueOf(85))));
        tm.setAdditional_dataValue(10, bundle.getString(String.valueOf(10)));
        tm.setAdditional_dataValue(11, bundle.getString(String.valueOf(11)));
        tm.setAdditional_dataValue(12, bundle.getString(String.valueOf(12)));
        // Device.getAddressLocation is called just before Device.getLogDevice here and in every
        // other request builder in this class.
        Device.getAddressLocation(activity);
        tm.setAdditional_dataValue(109, Device.getLogDevice(activity));

        return tm;
    }

    /**
     * Builds the flight search request from the session credentials and the form bundle, at step 3
     * and marked as not a payment. Field 9 is the current time as yyyyMMddHHmmss; string fields 12
     * to 15 default to empty text and int fields 16 to 18 to 0, each read from the bundle key
     * equal to its field index as a string. Field 109 holds the device log text.
     */
    public static PesawatMessage getPesawatMessageFromBundle(Activity activity, Bundle bundle) {

        BaseSession ms = new AppSession(activity);
        PesawatMessage tm = new PesawatMessage(
                ms.retrieve("prop:app:merchantid"),
                ms.retrieve("prop:app:merchantpin"),
                ms.retrieve("prop:app:token"));
        tm.setStep(3);
        tm.setIsPayment(false);
        tm.setAdditional_dataValue(9, DateTime.format(new Date(), "yyyyMMddHHmmss"));
        tm.setAdditional_dataValue(15,bundle.getString(String.valueOf(15),""));
        tm.setAdditional_dataValue(14,bundle.getString(String.valueOf(14),""));
        tm.setAdditional_dataValue(12,bundle.getString(String.valueOf(12),""));
        tm.setAdditional_dataValue(13,bundle.getString(String.valueOf(13),""));
        tm.setAdditional_dataValue(16,String.valueOf(bundle.getInt(String.valueOf(16),0)));
        tm.setAdditional_dataValue(17,String.valueOf(bundle.getInt(String.valueOf(17),0)));
        tm.setAdditional_dataValue(18,String.valueOf(bundle.getInt(String.valueOf(18),0)));
        Device.getAddressLocation(activity);
        tm.setAdditional_dataValue(109, Device.getLogDevice(activity));

        return tm;
    }

    /**
     * Capitalises the first letter of each whitespace-separated word and lowercases the rest,
     * keeping the whitespace itself, so "hELLO  wORLD" becomes "Hello  World". Null returns null
     * and empty text returns empty text.
     */
    public static String toTitleCase(String source) {
        if (source == null) {
            return null;
        }

        // Starts true so the very first non-space character is capitalised; leading whitespace
        // passes through unchanged.
        boolean whiteSpace = true;
        StringBuilder builder = new StringBuilder(source);
        final int builderLength = builder.length();

        for (int i = 0; i < builderLength; ++i) {
            char c = builder.charAt(i);
            if (whiteSpace) {
                if (!Character.isWhitespace(c)) {
                    builder.setCharAt(i, Character.toTitleCase(c));
                    whiteSpace = false;
                }
            } else if (Character.isWhitespace(c)) {
                whiteSpace = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    /**
     * Requests the outlet's paid flight tickets between datestart and dateend with a form-encoded
     * GET to ticketing/get_airplane_paid, showing progress. On success each returned record
     * becomes a ListTicketEntity and the whole list goes to the callback with CALLBACK_SUCCESS; on
     * failure the callback gets CALLBACK_FAIL and null, not an empty list.
     */
    public static void getListTicketPlane(Activity activity, String datestart, String dateend, BBCallback<ArrayList<ListTicketEntity>> messageProcess) {

        ArrayList<ListTicketEntity> tempList = new ArrayList<>();
        BaseMessage message = new APIMessageWrapper();
        message.setItem("id_outlet", new AppSession(activity).retrieve("prop:app:merchantid"));
        message.setItem("date_start", datestart);
        message.setItem("date_end", dateend);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "YOUR_APP_ID");

        MessageComposer msgCls = new MessageComposer(MessageComposer.TO_API, "ticketing/get_airplane_paid");
        msgCls.setIs_credential(false);
        msgCls.setIs_encrypted(false);
        msgCls.setRequest_method("GET");
        msgCls.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgCls.setIs_show_progress(true);
        msgCls.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progressRate, long max, boolean progressNotChanged) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper msg = new APIMessageWrapper(response);
                if (msg.isOK()) {
                    ListTicketEntity itemList ;

                    for (HashMap<String, Object> item : msg.getData()) {
                        String stTimeArr = Var.toString(item.get("arrival_time"),"");
                        String stTimeDep = Var.toString(item.get("departure_time"),"");
                        String expmBook = Var.toString(item.get("book_expired"),"");
                        // Departure and arrival times are parsed with the pattern yyyyMMddHHmm and
                        // the booking expiry with d-MMM-yyyy HH:mm; a missing value is parsed from
                        // empty text.
                        Date dateArr  = DateTime.parse(stTimeArr,"yyyyMMddHHmm");
                        Date dateDep = DateTime.parse(stTimeDep,"yyyyMMddHHmm");
                        Date dateBkExp = DateTime.parse(expmBook,"d-MMM-yyyy HH:mm");
                        itemList = new ListTicketEntity();
                        itemList.setArrival_time(dateArr);
                        itemList.setBook_code(Var.toString(item.get("book_code"), ""));
                        itemList.setBook_expired(dateBkExp);
                        itemList.setCity_dest(Var.toString(item.get("city_dest"), ""));
                        itemList.setCity_org(Var.toString(item.get("city_org"), ""));
                        itemList.setCount_adult(Var.toInt(item.get("count_adult"), 0));
                        itemList.setCount_child(Var.toInt(item.get("count_child"), 0));
                        // The server's count_baby field feeds the infant count.
                        itemList.setCount_infant(Var.toInt(item.get("count_baby"), 0));
                        itemList.setDeparture_time(dateDep);
                        // The transaction id comes from id_transaksi here, and defaults to 0 when
                        // missing.
                        itemList.setId_transaksi(Var.toLong(item.get("id_transaksi"), 0l));
                        itemList.setPax(Var.toString(item.get("pax"), ""));
                        itemList.setPax_name(Var.toString(item.get("pax_name"), ""));
                        itemList.setTotal_discount(Var.toDouble(item.get("total_discount"), 0d));
                        itemList.setTotal_nominal(Var.toDouble(item.get("total_nominal"), 0d));
                        itemList.setTrain_name(Var.toString(item.get("train_name"), ""));
                        itemList.setMaskapai_code(Var.toString(item.get("maskapai_code"), ""));
                        itemList.setIssued_status(Var.toString(item.get("issued_status"),""));
                        itemList.setIs_proses_refund(Var.toInt(item.get("is_proses_refund"),0));
                        tempList.add(itemList);
                    }
                    messageProcess.do_callback(CALLBACK_SUCCESS,tempList);
                } else {
                    String message = String.valueOf(CALLBACK_FAIL) + msg.getResponse_description();
                    messageProcess.do_callback(CALLBACK_FAIL,null);
                }

            }
        });

        MessageSender messageSender = new MessageSender(activity, msgCls);
        messageSender.setRequestMessage(message);
        messageSender.execute();
    }

    /**
     * Requests the outlet's flight bookings between the two dates from
     * ticketing/get_airplane_book, with the progress indicator controlled by showProgress. Unlike
     * getListTicketPlane, entities also keep the raw time and expiry strings, the flight code and
     * the airplane details, and take their id from reff_id. On failure the callback still receives
     * a list, with code CALLBACK_FAIL.
     */
    public static void getListBookingPlane(Activity activity, String datestart, String dateend, boolean showProgress, BBCallback<ArrayList<ListTicketEntity>> messageProcess) {

        ArrayList<ListTicketEntity> tempList = new ArrayList<>();
        BaseMessage message = new APIMessageWrapper();
        message.setItem("id_outlet", new AppSession(activity).retrieve("prop:app:merchantid"));
        message.setItem("date_start", datestart);
        message.setItem("date_end", dateend);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("app_id", "YOUR_APP_ID");

        MessageComposer msgCls = new MessageComposer(MessageComposer.TO_API, "ticketing/get_airplane_book");
        msgCls.setIs_credential(false);
        msgCls.setIs_encrypted(false);
        msgCls.setRequest_method("GET");
        msgCls.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgCls.setIs_show_progress(showProgress);
        msgCls.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progressRate, long max, boolean progressNotChanged) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper msg = new APIMessageWrapper(response);
                if (msg.isOK()) {

                    for (HashMap<String, Object> item : msg.getData()) {
                        String stTimeArr = Var.toString(item.get("arrival_time"),"");
                        String stTimeDep = Var.toString(item.get("departure_time"),"");
                        String expmBook = Var.toString(item.get("book_expired"),"");
                        Date dateArr  = DateTime.parse(stTimeArr,"yyyyMMddHHmm");
                        Date dateDep = DateTime.parse(stTimeDep,"yyyyMMddHHmm");
                        Date dateBkExp = DateTime.parse(expmBook,"d-MMM-yyyy HH:mm");
                        ListTicketEntity itemList = new ListTicketEntity();
                        itemList.setAirplane_name(Var.toString(item.get("airplane_details"), ""));
                        itemList.setArrival_time(dateArr);
                        itemList.setArrival_time_str(stTimeArr);
                        itemList.setBook_code(Var.toString(item.get("book_code"), ""));
                        itemList.setBook_expired(dateBkExp);
                        itemList.setBook_expired_str(expmBook);
                        itemList.setCity_dest(Var.toString(item.get("city_dest"), ""));
                        itemList.setCity_org(Var.toString(item.get("city_org"), ""));
                        itemList.setCount_adult(Var.toInt(item.get("count_adult"), 0));
                        itemList.setCount_child(Var.toInt(item.get("count_child"), 0));
                        itemList.setCount_infant(Var.toInt(item.get("count_baby"), 0));
                        itemList.setDeparture_time(dateDep);
                        itemList.setDeparture_time_str(stTimeDep);
                        itemList.setId_transaksi(Var.toLong(item.get("reff_id"), 0l));
                        itemList.setPax(Var.toString(item.get("pax"), ""));
                        itemList.setPax_name(Var.toString(item.get("pax_name"), ""));
                        itemList.setTotal_discount(Var.toDouble(item.get("total_discount"), 0d));
                        itemList.setTotal_nominal(Var.toDouble(item.get("total_nominal"), 0d));
                        itemList.setTrain_name(Var.toString(item.get("train_name"), ""));
                        itemList.setMaskapai_code(Var.toString(item.get("maskapai_code"), ""));
                        itemList.setFlight_code(Var.toString(item.get("flight_code"), ""));
                        tempList.add(itemList);
                    }
                    messageProcess.do_callback(CALLBACK_SUCCESS,tempList);
                } else {
                    // The failure list holds one entity carrying only the server's response
                    // description, empty when there is none.
                    ListTicketEntity itemList = new ListTicketEntity();
                    itemList.setMessage_description(Var.toString(msg.getResponse_description(),""));
                    tempList.add(itemList);
                    messageProcess.do_callback(CALLBACK_FAIL,tempList);
                }

            }
        });

        MessageSender messageSender = new MessageSender(activity, msgCls);
        messageSender.setRequestMessage(message);
        messageSender.execute();
    }

    /**
     * Sends a price check for the chosen schedule as a new PesawatMessage built from tm, at step
     * 4, with the chosen airline's code as product code and the four route values in fields 22 to
     * 25. Outside PlaneFormActivity fields 16, 17 and 18 are set to "1", "0" and "0" and a
     * progress indicator is shown; inside that activity they stay as built from tm and no progress
     * shows. A good reply reaches the callback with R.id.plane_check_price_callback; a failed one
     * only shows an info dialog and does not call the callback.
     */
    public static void pesawatCheckPrice(Activity activity, PesawatMessage tm, PlaneScheduleEntity choosenTicket, BBCallback<PesawatMessage> messageProcess){

        boolean formActivity = (activity instanceof PlaneFormActivity);

        PesawatMessage mobilemes = new PesawatMessage(tm);
        mobilemes.setProductCode(choosenTicket.getMaskapai().getCode());
        mobilemes.setStep(4);
        mobilemes.setAdditional_dataValue(22, choosenTicket.getRoute_0());
        mobilemes.setAdditional_dataValue(23, choosenTicket.getRoute_1());
        mobilemes.setAdditional_dataValue(24, choosenTicket.getRoute_2());
        mobilemes.setAdditional_dataValue(25, choosenTicket.getRoute_3());
        if (!formActivity) {
            mobilemes.setAdditional_dataValue(16, "1");
            mobilemes.setAdditional_dataValue(17, "0");
            mobilemes.setAdditional_dataValue(18, "0");
        }
        Device.getAddressLocation(activity);
        mobilemes.setAdditional_dataValue(109, Device.getLogDevice(activity));

        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_MP, "");
        msgComposer.setData_type(MessageComposer.FORMAT_JSON);
        msgComposer.setRequest_method("POST");
        msgComposer.setIs_credential(true);
        msgComposer.setIs_encrypted(true);
        msgComposer.setIs_show_progress(!formActivity);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long progressMax, boolean indeterminate) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                PesawatMessage mobileres = new PesawatMessage(result);
                if (mobileres.isOK()) {
                    messageProcess.do_callback(R.id.plane_check_price_callback,mobileres);
                } else {
                    Affinity.info(activity, false, mobileres.getMessageDescription());
                }

            }
        });

        MessageSender sender2 = new MessageSender(activity, msgComposer);
        sender2.setRequestMessage(mobilemes);
        sender2.execute();
    }

    /**
     * Loads saved passengers for a product group and passenger type and shows them in an
     * OptionListFragment with the given id, tagged "passenger_history_option". The query filter
     * joins field-eq-value terms with commas: the product integer resource, the outlet id from the
     * session and the type string. Each entry shows title prefix and full name, with the identity
     * number as subtitle, and keeps the raw record as aria data. A failed request shows an info
     * dialog and no list.
     */
    public static void getPassengerHistory(Activity activity, FragmentManager fm, int id, @IntegerRes int product, @StringRes int type) {

        BaseMessage message = new APIMessageWrapper();
        String value="id_group_produk-eq-"+ activity.getResources().getInteger(product)+",id_outlet-eq-"+new AppSession(activity).retrieve("prop:app:merchantid")+ ",jenis_pax-eq-" + activity.getString(type);
        message.setItem("q", value );

        MessageComposer msgCls = new MessageComposer(MessageComposer.TO_API, "customers");
        msgCls.setIs_credential(true);
        msgCls.setIs_show_progress(true);
        msgCls.setRequest_method("GET");
        msgCls.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgCls.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progressRate, long max, boolean progressNotChanged) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper msg = new APIMessageWrapper(response);

                if (msg.isOK()) {
                    ArrayList<ProdukListEntity> tempArrayList = new ArrayList<>();
                    ProdukListEntity temp;
                    for (HashMap<String, Object> item2 : msg.getData()) {
                        Mapper.sanitizeToString(item2);
                        String gelar = Var.toString(item2.get(K_GELAR), "");
                        String namaDepan = Var.toString(item2.get(K_NAMA_DEPAN), "");
                        String namaBelakang = Var.toString(item2.get(K_NAMA_BELAKANG), "");
                        String noId = Var.toString(item2.get(K_NO_ID), "");
                        // An empty identity number is shown as "-" after the "Nomor Identitas: "
                        // label.
                        noId = (noId.isEmpty()) ? "-" : Var.toString(item2.get(K_NO_ID), "");
                        noId = ("Nomor Identitas: " + noId);


                        int drawable = 0;
                        String prefixPassenger = "";

                        // MRS maps to the female avatar and "Ny. ", MS and MISS to the female
                        // avatar and "Nn. ", and any other title, including an empty one, to the
                        // male avatar and "Tn. ".
                        switch (gelar) {
                            case "MRS":
                                drawable = R.drawable.bb_ava_female;
                                prefixPassenger = "Ny. ";
                                break;
                            case "MS":
                            case "MISS":
                                drawable = R.drawable.bb_ava_female;
                                prefixPassenger = "Nn. ";
                                break;
                            default:
                                drawable = R.drawable.bb_ava_male;
                                prefixPassenger = "Tn. ";
                                break;
                        }

                        temp = new ProdukListEntity("", prefixPassenger + namaDepan + " " + namaBelakang);
                        temp.setDrawable_resid(drawable);
                        temp.setSubname(noId);
                        temp.setAria_data(item2);
                        tempArrayList.add(temp);
                    }

                    OptionListFragment fragment = new OptionListFragment();
                    Bundle args = fragment.setupDefaultBundle(id, "Daftar Penumpang dalam Riwayat Transaksi", tempArrayList);
                    fragment.setArguments(args);
                    fragment.show(fm, "passenger_history_option");
                } else {
                    Affinity.info(activity, false, msg.getMessageDescription());
                }

            }
        });

        MessageSender sender = new MessageSender(activity, msgCls);
        sender.setRequestMessage(message);
        sender.execute();

    }

    /**
     * Same customers query as getPassengerHistory, but returns PassengerEntity objects through the
     * callback instead of showing a dialog. Titles become the full words "Nyonya", "Nona" or
     * "Tuan", split the same way as MRS, MS or MISS, and everything else. An empty result and a
     * failed request both arrive as CALLBACK_FAIL with null.
     */
    public static void getPassengerHistoryData(Activity activity, @IntegerRes int product, @StringRes int type, BBCallback<ArrayList<PassengerEntity>> messageProcess) {

        BaseMessage message = new APIMessageWrapper();
        String value="id_group_produk-eq-"+ activity.getResources().getInteger(product)+",id_outlet-eq-"+new AppSession(activity).retrieve("prop:app:merchantid")+ ",jenis_pax-eq-" + activity.getString(type);
        message.setItem("q", value );


        MessageComposer msgCls = new MessageComposer(MessageComposer.TO_API, "customers");
        msgCls.setIs_credential(true);
        msgCls.setIs_show_progress(true);
        msgCls.setRequest_method("GET");
        msgCls.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgCls.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progressRate, long max, boolean progressNotChanged) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper msg = new APIMessageWrapper(response);

                if (msg.isOK()) {
                    ArrayList<PassengerEntity> tempArrayList = new ArrayList<>();
                    PassengerEntity temp;
                    for (HashMap<String, Object> item2 : msg.getData()) {
                        // Mapper.sanitizeToString is run on each record before any of its values
                        // are read, in both history methods.
                        Mapper.sanitizeToString(item2);
                        String gelar = Var.toString(item2.get(K_GELAR), "");
                        String namaDepan = Var.toString(item2.get(K_NAMA_DEPAN), "");
                        String namaBelakang = Var.toString(item2.get(K_NAMA_BELAKANG), "");
                        String noId = Var.toString(item2.get(K_NO_ID), "");
                        String mail=  Var.toString(item2.get(K_EMAIL),"");
                        String phone = Var.toString(item2.get(K_NO_HP),"");
                        String idPsngr = Var.toString(item2.get(K_ID_PENUMPANG),"");
                        String birthDate = Var.toString(item2.get(K_TGL_LAHIR),"");

                        String prefixPassenger = "";


                        switch (gelar) {
                            case "MRS":
                                prefixPassenger = "Nyonya";
                                break;
                            case "MS":
                            case "MISS":
                                prefixPassenger = "Nona";
                                break;
                            default:
                                prefixPassenger = "Tuan";
                                break;
                        }

                        temp = new PassengerEntity("",0);
                        temp.setName(namaDepan + " " + namaBelakang);
                        temp.setIdPenumpang(idPsngr);
                        temp.setEmail(mail);
                        temp.setPhone(phone);
                        temp.setTittle(prefixPassenger);
                        temp.setCardId(noId);
                        temp.setStrBirthDate(birthDate);
                        tempArrayList.add(temp);
                    }

                    if(tempArrayList.size() == 0){
                        messageProcess.do_callback(CALLBACK_FAIL,null);
                    }else{
                        messageProcess.do_callback(CALLBACK_SUCCESS,tempArrayList);
                    }

                } else {
                    messageProcess.do_callback(CALLBACK_FAIL,null);
                }

            }
        });

        MessageSender sender = new MessageSender(activity, msgCls);
        sender.setRequestMessage(message);
        sender.execute();

    }

    /**
     * First payment step: with PIN payment enabled it asks for the PIN and continues in
     * payWithPin; otherwise it creates pendingPesawatMessage with the merchant id, an empty PIN
     * and the session token, and pays at once. Either way pesawatDoPay runs only after
     * pendingPesawatMessage has been set.
     */
    public static void prePesawatDoPay(Activity activity, TicketDataHolder holder, BBCallback<PesawatMessage> messageProcess) {
        AppSession appSession = new AppSession(activity);
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(activity, (code, objects)-> payWithPin(appSession, activity, holder, messageProcess, code, objects));
        } else {
            pendingPesawatMessage = new PesawatMessage(appSession.retrieve("prop:app:merchantid"),"",appSession.retrieve("prop:app:token"));
            pesawatDoPay(activity, holder, messageProcess);
        }
    }

    /**
     * PIN path: the entered text in objects becomes the PIN and the token is left empty, the
     * reverse of the no-PIN path; code is not read.
     */
    public static void payWithPin(AppSession appSession, Activity activity, TicketDataHolder holder, BBCallback<PesawatMessage> messageProcess, int code, String objects){
        pendingPesawatMessage = new PesawatMessage(appSession.retrieve("prop:app:merchantid"),objects,"");
        pesawatDoPay(activity, holder, messageProcess);
    }

    /**
     * Completes pendingPesawatMessage as a step 7 payment for the holder's airline, with the
     * booking code in field 48 and in the customer_id_1 include and the reff_id include, then
     * sends it as encrypted JSON with credentials. The voucher code goes into the jenis_struk
     * include only when it is non-empty. Success and waiting replies reach the callback with code
     * 0 as a new PesawatMessage holding the reply's reff_id and discount info, the waiting flag
     * and the description; other replies show dialogs and never call the callback.
     */
    public static void pesawatDoPay(Activity activity, TicketDataHolder holder, BBCallback<PesawatMessage> messageProcess) {

        pendingPesawatMessage.setProductCode(holder.getMaskapai());
        pendingPesawatMessage.setStep(7);
        pendingPesawatMessage.setIsPayment(true);
        pendingPesawatMessage.setAdditional_dataValue(48, holder.getBookcode());
        pendingPesawatMessage.setIncludesValue("reff_id", holder.getReffid());
        pendingPesawatMessage.setIncludesValue("customer_id_1", holder.getBookcode());
        if (holder.getVoucher_code() != null && !holder.getVoucher_code().equals("")) {
            pendingPesawatMessage.setIncludesValue("jenis_struk", holder.getVoucher_code());
        }

        Device.getAddressLocation(activity);
        pendingPesawatMessage.setAdditional_dataValue(109, Device.getLogDevice(activity));

        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
        mc.setData_type(MessageComposer.FORMAT_JSON);
        mc.setRequest_method("POST");
        mc.setIs_credential(true);
        mc.setIs_encrypted(true);
        mc.setIs_show_progress(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long progressMax, boolean indeterminate) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                PesawatMessage mobres = new PesawatMessage(result);

                boolean success = mobres.isOK();
                // A response code of "60", or no code at all, counts as waiting, which the
                // callback sees through the waiting flag.
                boolean waiting = mobres.getResponse_code().equals("60") || mobres.getResponse_code().isEmpty();

                if (success || waiting) {
                    PesawatMessage pessMes = new PesawatMessage(Var.toString(mobres.getValueFromIncludes("reff_id"), ""), Var.toString(mobres.getDiscountInfo(), ""));
                    pessMes.setWaiting(waiting);
                    pessMes.setMessageDescription(mobres.getMessageDescription());
                    messageProcess.do_callback(0,pessMes);
                } else {

                    // Insufficient balance offers the deposit screen and a duplicate transaction
                    // offers the report screen in mode 2, each opened only when the dialog returns
                    // true; any other failure shows the server text in a plain dialog.
                    if (mobres.isBalanceInsufficient()) {
                        Affinity.info(activity, R.drawable.bb_cash_deposit, activity.getString(R.string.error_balance_insufficient), activity.getString(R.string.info_deposit_endorsement, mobres.getMessageDescription()), (code, objects)->{
                            if(objects){
                                Affinity.launch(activity, DepositActivity.class);
                            }
                        });
                    } else if (mobres.isDuplicateTransaction(true)) {
                        Affinity.info(activity, R.drawable.bb_cash_deposit, activity.getString(R.string.error_duplicate_transaction), activity.getString(R.string.info_trx_report_endorsement, mobres.getMessageDescription()), (code, objects)->{
                            if(objects){
                                Bundle args = new Bundle();
                                args.putByte("report:mode:tag", (byte) 2);
                                Affinity.launch(activity, ReportingActivity.class, args);
                            }
                        });
                    } else {
                        Affinity.info(activity, false, mobres.getMessageDescription());
                    }
                }

            }
        });
        MessageSender ms = new MessageSender(activity, mc);
        ms.setRequestMessage(pendingPesawatMessage);
        ms.execute();
    }

    /**
     * Asks the server to send the booking identified by reffid by SMS, as a step 6 request with
     * product code "AIRPORT" and field 19 set to "15". Every reply shows an info dialog, the sent
     * message on success or the server text otherwise, and then the optional callback gets
     * R.id.plane_sms_callback with the success flag.
     */
    public static void pesawatSendSMS(Activity activity, String reffid, BBCallback<Boolean> callback) {

        BaseSession ms = new AppSession(activity);
        PesawatMessage tm = new PesawatMessage(
                ms.retrieve("prop:app:merchantid"),
                ms.retrieve("prop:app:merchantpin"),
                ms.retrieve("prop:app:token"));

        tm.setProductCode("AIRPORT");
        tm.setStep(6);
        tm.setAdditional_dataValue(19, "15");
        tm.setIncludesValue("reff_id", reffid);
        Device.getAddressLocation(activity);
        tm.setAdditional_dataValue(109, Device.getLogDevice(activity));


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
            public void backgroundProcess(long progress, long progressMax, boolean indeterminate) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                PesawatMessage mobres = new PesawatMessage(result);
                String mes = mobres.isOK() ? activity.getString(R.string.plane_sms_sent) : mobres.getMessageDescription();
                Affinity.info(activity, mobres.isOK(), mes);

                if (callback != null) {
                    callback.do_callback(R.id.plane_sms_callback, mobres.isOK());
                }

            }
        });

        MessageSender sender = new MessageSender(activity, mc);
        sender.setRequestMessage(tm);
        sender.execute();

    }

    /**
     * Two-argument form of getDuration with no hour offset.
     */
    public static String getDuration(String timeOrigin, String timeDestination){
        return getDuration(timeOrigin,timeDestination,0);
    }

    /**
     * Finds the cashback for an amount: zero calls back at once with code 1 and value 0 and sends
     * no request, while any other amount loads the product's cashback list through the cached
     * overload and passes it to findDiscountByPrice, which calls back with that loader's code,
     * always 0.
     */
    static public void getCashback(Context context, String id_produk, double nominal, BBCallback messageProcess) {
        if (nominal == 0) {
            messageProcess.do_callback(1, 0);
        } else {
            TicketingHelper.getCashback(context, id_produk, (code, objects) -> findDiscountByPrice(nominal, messageProcess, code, objects));
        }
    }

    /**
     * Scans the cashback list parsed from JSON text and returns the diskon of the first entry
     * whose inclusive min_price to max_price range contains nominal; ranges are checked in list
     * order, so overlapping ranges resolve to the earlier one. Example: ranges 0-100000 and
     * 100001-500000 with nominal 250000 return the second entry's diskon. Missing bounds read as
     * 0, and with no match the callback gets 0.
     */
    static public void findDiscountByPrice(double nominal, BBCallback callback, int code, Object objects) {
        String cashbackList = Var.toString(objects, "");
        ArrayList<HashMap<String, Object>> listDiscount = Mapper.jsonToList(cashbackList);
        for (HashMap<String, Object> item : listDiscount) {
            double min_price = Var.toDouble(item.get("min_price"), 0);
            double max_price = Var.toDouble(item.get("max_price"), 0);
            if (min_price <= nominal && max_price >= nominal) {
                callback.do_callback(code, item.get("diskon"));
                return;
            }
        }
        callback.do_callback(code, 0);
    }

    /**
     * Returns the product's cashback list as JSON text, from the session cache or from
     * products/offline-cashback. The cache uses two keys per product, one for the data and one for
     * the time of the last good load; a missing time counts as 0, so the first call always
     * fetches. The callback always gets code 0, with the cached text, the new text or null.
     */
    public static void getCashback(Context context, String idProduct, BBCallback messageProcess) {
        DataSession ds = new DataSession(context);
        BaseSession bs = new AppSession(context);

        final String K_DATA = "prop:temp:cashback:" + idProduct;
        final String K_LAST_UPDATE = "prop:temp:cashback:last_update:" + idProduct;

        // The stored time is only written after a successful load, so the daily check below
        // measures from the last good reload.
        final long prev_time = Var.toLong(ds.retrieve(K_LAST_UPDATE), 0l);
        final long now_time = new Date().getTime();

        // cached cashback data is refreshed at most once a day
        if (now_time - prev_time >= DateUtils.DAY_IN_MILLIS) {
            BaseMessage cashbackMsg = new APIMessageWrapper();
            cashbackMsg.setItem("id_outlet", bs.retrieve("prop:app:merchantid"));
            cashbackMsg.setItem("id_produk", idProduct);

            MessageComposer msgCls = new MessageComposer(MessageComposer.TO_API, "products/offline-cashback");
            msgCls.setIs_encrypted(false);
            msgCls.setIs_show_progress(false);

            msgCls.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                    // The old data is removed before the request, so a failed reload leaves no
                    // cached list while the old last-update time stays, and the next call fetches
                    // again.
                    ds.remove(K_DATA);
                }

                @Override
                public void backgroundProcess(long progress, long progressMax, boolean indeterminate) {

                }

                @Override
                public void afterProcess(BaseMessage response) {
                    APIMessageWrapper msg = new APIMessageWrapper(response);
                    Object rc = msg.getItem("rc");
                    String data;
                    // rc may arrive as a list, in which case its first element is compared; only
                    // "00" counts as success, and the data is then cached with the current time.
                    if ((rc instanceof List ? (String) Var.toArrayList(rc).get(0) : Var.toString(rc, "")).equals("00")) {
                        data = Mapper.collectionToJSON((Collection) msg.getItem("data")).toString();

                        ds.store(K_DATA, data);
                        ds.store(K_LAST_UPDATE, String.valueOf(now_time));
                    } else {
                        // Failure passes null to the callback.
                        data = null;
                    }

                    String message = "CASHBACK " + idProduct + " RELOADED";

                    messageProcess.do_callback(0, data);
                }
            });

            MessageSender msgSend = new MessageSender(context, msgCls);
            msgSend.setRequestMessage(cashbackMsg);
            msgSend.execute();
        } else {
            String message = "CASHBACK " + idProduct + " LOADED FROM CACHE";
            messageProcess.do_callback(0, ds.retrieve(K_DATA));
        }
    }

    /**
     * Builds the flat list for the airport picker: a "Bandara Populer" header with the favourite
     * airports from "prop:temp:route:favorit", then one header per group in
     * "prop:temp:route:domestik" followed by its airports, skipping the group named "Destinasi
     * Populer" in any letter case. Along the way it collects airport_id to city name pairs and
     * saves them as JSON under "list:airport" in the app session, where getMapCityNameByCode reads
     * them; an id seen twice keeps the later city.
     */
    public static ArrayList<IFlexible> getAirport(DataSession dataSession, boolean favorite, Context context){

        ArrayList<IFlexible> itemslist = new ArrayList<>();
        AirportStationFragment.AirportEntity airpotEntity ;
        AirportStationFragment.AirportHeader headerEntity;
        headerEntity = new AirportStationFragment.AirportHeader("Bandara Populer");
        itemslist.add(headerEntity);
        HashMap key_mapnma_bandara=new HashMap();
        String v = dataSession.retrieve("prop:temp:route:favorit");
        ArrayList<HashMap<String, Object>> city_domestic = Mapper.jsonToList(v);

        for (HashMap<String, Object> items : city_domestic) {
            airpotEntity = new AirportStationFragment.AirportEntity(Var.toString(items.get("airport_id"), ""), Var.toString(items.get("nama_bandara"), ""), Var.toString(items.get("nama_kota"), ""), "Bandara Populer", 0, false, false);
            itemslist.add(airpotEntity);

            key_mapnma_bandara.put(Var.toString((items.get("airport_id")),""), Var.toString((items.get("nama_kota")),""));

        }
        v = dataSession.retrieve("prop:temp:route:domestik");
        // Groups and their headers follow the iteration order of the map returned by
        // Mapper.jsonToMap.
        Map<String, Object> domestic = Mapper.jsonToMap(v);
        Set<Map.Entry<String, Object>> entry_domestic = domestic.entrySet();

        for (Map.Entry<String, Object> entry : entry_domestic) {
            if(entry.getKey().equalsIgnoreCase("Destinasi Populer")){
                // popular destinations are skipped
            }else{
                headerEntity = new AirportStationFragment.AirportHeader(entry.getKey());
                itemslist.add(headerEntity);
                // Each group's value is cast to a list of airport maps, each read for airport_id,
                // nama_bandara and nama_kota.
                for (HashMap<String, Object> items: (ArrayList<HashMap<String, Object>>) entry.getValue()) {
                    airpotEntity = new AirportStationFragment.AirportEntity(Var.toString((items.get("airport_id")),""), Var.toString((items.get("nama_bandara")), ""), Var.toString((items.get("nama_kota")), ""), entry.getKey(), 0, false,false);
                    itemslist.add(airpotEntity);
                    key_mapnma_bandara.put(Var.toString((items.get("airport_id")),""), Var.toString((items.get("nama_kota")),""));
                }

            }

        }


        String gs =  Mapper.mapToJSON(key_mapnma_bandara).toString();
        new AppSession(context).store("list:airport",gs);

        return itemslist;
    }

    /**
     * Reads back the airport_id to city name map written by getAirport; until getAirport has run
     * the stored value may be missing and the result empty. A JSON error is printed and whatever
     * was read before it is returned.
     */
    public static HashMap<String, String> getMapCityNameByCode(Activity activity) {

        String jsondata = new AppSession(activity).retrieve("list:airport");
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsondata);
            Iterator<?> keys = jObject.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                String value = jObject.getString(key);
                hashMap.put(key,value);
            }
        }catch (JSONException e2){
            e2.printStackTrace();
        }

        return hashMap;
    }
}
