/*
 * Refreshes locally cached reference data: airline and route tables, stations, commission and
 * premium-commission groups, pulsa and game products, auto-debit products, calendar events and a
 * product asset list. Each dataset is fetched by request and its parsed reply is written into
 * DataSession under a "prop:temp:" key. onHandleIntent creates the sessions, then decides per
 * dataset whether to call its method: only when the intent carries IGNORE_CACHE, and then if its
 * boolean value is true or a key that dataset checks is empty. Every request method builds a
 * MessageComposer for its endpoint, attaches a MessageProcess whose afterProcess parses and stores
 * the reply, and hands both to a MessageSender. All of them read appSession and dataSession, so
 * they depend on onHandleIntent having assigned those first.
 */
package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.AutoDebitHelper;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.message.api.CommissionMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BBTemporaryDataService extends IntentService {
    /**
     * Intent extra name. Its presence is what lets onHandleIntent refresh anything; its boolean
     * value, when true, makes every dataset be fetched even if already cached.
     */
    public static final String IGNORE_CACHE = "ign:cache";

    /**
     * Read for the merchant id, pin and token sent with requests; assigned in onHandleIntent, so a
     * sync method called before then finds it null.
     */
    public AppSession appSession;
    /**
     * Store that the reply handlers write to and most preProcess callbacks clear; also assigned in
     * onHandleIntent.
     */
    public DataSession dataSession;

    /**
     * Fetches auto-debit products with merchant id, pin and token, and stores the first data
     * element, converted by AutoDebitHelper.parseMap, as JSON under prop:temp:ad:pm.
     */
    public final void syncAutoDebitProducts(){
        // cache auto debit
        AutoDebitMessage mix = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"),appSession.retrieve("prop:app:merchantpin"),appSession.retrieve("prop:app:token"),"autodebitV2/products");
        MessageComposer mcix = new MessageComposer(MessageComposer.TO_API,mix.getPath());
        mcix.setRequest_method("GET");
        mcix.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mcix.setIs_credential(true);
        mcix.setIs_show_progress(true);
        mcix.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) { }

            @Override
            public void preProcess() {
                // Clearing first means that if no successful reply is stored, the key stays empty
                // and the next run carrying IGNORE_CACHE fetches it again.
                dataSession.remove("prop:temp:ad:pm");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                AutoDebitMessage msgix = new AutoDebitMessage(msg);
                if (msgix.isOK()){
                    // Only element 0 of the data list is cached; any further elements are dropped.
                    LinkedHashMap<String, Object> map = AutoDebitHelper.parseMap(msgix.getData().get(0));

                    dataSession.store("prop:temp:ad:pm", Mapper.mapToJSON(map).toString() );
                }
            }
        });

        MessageSender sender = new MessageSender(BBTemporaryDataService.this,mcix);
        sender.setRequestMessage(mix);
        sender.execute();
    }

    /**
     * Fetches the commission groups for the current merchant and builds three caches: groups by
     * type, product fee by product id, and product discount by product id.
     */
    public final void syncCommissionGroups(){
        // cache commission groups
        CommissionMessage mix = new CommissionMessage(appSession.retrieve("prop:app:merchantid"));
        MessageComposer mcix = new MessageComposer(MessageComposer.TO_API,mix.getPath());
        mcix.setRequest_method("GET");
        mcix.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mcix.setIs_show_progress(false);
        mcix.setIs_credential(false);
        mcix.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) { }

            @Override
            public void preProcess() {
                dataSession.remove("prop:temp:comm:group:map");
                dataSession.remove("prop:temp:comm:product:map");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                CommissionMessage msgix = new CommissionMessage(msg);
                if(msgix.isOK()){
                    // Seeded with four group types in this order so they come first in ddt's
                    // iteration order, as empty maps if the reply has none of them; any other type
                    // is appended after them.
                    LinkedHashMap<String, Object> ddt = new LinkedHashMap<String, Object>();
                    ddt.put("TAGIHAN",new LinkedHashMap<String, Object>());
                    ddt.put("RESERVASI TIKET",new LinkedHashMap<String, Object>());
                    ddt.put("PULSA",new LinkedHashMap<String, Object>());
                    ddt.put("VOUCHER GAME",new LinkedHashMap<String, Object>());

                    HashMap<String, Object> pmap = new HashMap<String, Object>();
                    HashMap<String, Object> dmap = new HashMap<String, Object>();
                    for (HashMap<String, Object> item:msgix.getData()){
                        String grup = Var.toString(item.get("grup_produk"),"");
                        String gtype = Var.toString(item.get("grup_produk_type"),"");
                        ArrayList<Object> pro = Var.toArrayList(item.get("grup_produk_list"));
                        // A known type collects every group under it, and a repeated group name
                        // within a type replaces the earlier product list. Example: two items of
                        // type PULSA with groups A and B give PULSA -> {A: [...], B: [...]}.
                        if(ddt.containsKey(gtype)){
                            // Every value put into ddt is a LinkedHashMap, which is a HashMap, so
                            // this cast holds.
                            HashMap<String, Object> tmp = (HashMap<String, Object>)ddt.get(gtype);
                            tmp.put(grup,pro);
                        }else{
                            LinkedHashMap<String, Object> tmp = new LinkedHashMap<>();
                            tmp.put(grup,pro);
                            ddt.put(gtype,tmp);
                        }
                        // Each product-list entry is treated as a map; only the first element of
                        // produk_komisi is read, from its dsetting map.
                        for (HashMap<String, Object> prok:(ArrayList<HashMap<String, Object>>)(ArrayList<?>)pro){
                            ArrayList<Object> pkom = Var.toArrayList(prok.get("produk_komisi"));
                            if(!pkom.isEmpty()){
                                String pkey = Var.toString(prok.get("produk_id"),"");
                                HashMap<String, Object> st = Var.toHashMap(((HashMap<String, Object>)pkom.get(0)).get("dsetting"));
                                String vcom = Var.toString(st.get("feetransaksi"),"");
                                String vdis = Var.toString(st.get("diskon"),"");

                                // A product is recorded only with a non-empty id and fee; its
                                // discount is stored alongside even when empty. Example: produk_id
                                // P1 with feetransaksi 500 and empty diskon gives pmap P1 -> "500"
                                // and dmap P1 -> "". A later product with the same id overwrites
                                // both.
                                if(!pkey.isEmpty() && !vcom.isEmpty()){
                                    pmap.put(pkey,vcom);
                                    dmap.put(pkey,vdis);
                                }
                            }
                        }
                    }
                    dataSession.store("prop:temp:comm:group:map", Mapper.mapToJSON(ddt).toString() );
                    dataSession.store("prop:temp:comm:product:map", Mapper.mapToJSON(pmap).toString() );
                    // The discount map is written here but is neither cleared in preProcess nor
                    // checked in onHandleIntent.
                    dataSession.store("prop:temp:discount:group:map", Mapper.mapToJSON(dmap).toString() );
                }
            }
        });

        MessageSender senderi = new MessageSender(BBTemporaryDataService.this, mcix);
        senderi.setRequestMessage(mix);
        senderi.execute();
    }

    /**
     * Same request and parsing as syncCommissionGroups, built from the "Premium" argument instead
     * of the merchant id and stored under the premium keys.
     */
    public final void syncPremiumCommission(){
        // cache premium commission groups
        CommissionMessage mix = new CommissionMessage("Premium");
        MessageComposer mcix = new MessageComposer(MessageComposer.TO_API,mix.getPath());
        mcix.setRequest_method("GET");
        mcix.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mcix.setIs_show_progress(false);
        mcix.setIs_credential(false);
        mcix.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) { }

            @Override
            public void preProcess() {
                dataSession.remove("prop:temp:comm:premium:group:map");
                dataSession.remove("prop:temp:comm:premium:product:map");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                CommissionMessage msgix = new CommissionMessage(msg);
                if(msgix.isOK()){
                    LinkedHashMap<String, Object> ddt = new LinkedHashMap<String, Object>();
                    ddt.put("TAGIHAN",new LinkedHashMap<String, Object>());
                    ddt.put("RESERVASI TIKET",new LinkedHashMap<String, Object>());
                    ddt.put("PULSA",new LinkedHashMap<String, Object>());
                    ddt.put("VOUCHER GAME",new LinkedHashMap<String, Object>());

                    HashMap<String, Object> pmap = new HashMap<String, Object>();
                    HashMap<String, Object> dmap = new HashMap<String, Object>();
                    for (HashMap<String, Object> item:msgix.getData()){
                        String grup = Var.toString(item.get("grup_produk"),"");
                        String gtype = Var.toString(item.get("grup_produk_type"),"");
                        ArrayList<Object> pro = Var.toArrayList(item.get("grup_produk_list"));
                        if(ddt.containsKey(gtype)){
                            HashMap<String, Object> tmp = (HashMap<String, Object>)ddt.get(gtype);
                            tmp.put(grup,pro);
                        }else{
                            LinkedHashMap<String, Object> tmp = new LinkedHashMap<>();
                            tmp.put(grup,pro);
                            ddt.put(gtype,tmp);
                        }
                        for (HashMap<String, Object> prok:(ArrayList<HashMap<String, Object>>)(ArrayList<?>)pro){
                            ArrayList<Object> pkom = Var.toArrayList(prok.get("produk_komisi"));
                            if(!pkom.isEmpty()){
                                String pkey = Var.toString(prok.get("produk_id"),"");
                                HashMap<String, Object> st = Var.toHashMap(((HashMap<String, Object>)pkom.get(0)).get("dsetting"));
                                String vcom = Var.toString(st.get("feetransaksi"),"");
                                String vdis = Var.toString(st.get("diskon"),"");

                                if(!pkey.isEmpty() && !vcom.isEmpty()){
                                    pmap.put(pkey,vcom);
                                    dmap.put(pkey,vdis);
                                }
                            }
                        }
                    }
                    dataSession.store("prop:temp:comm:premium:group:map", Mapper.mapToJSON(ddt).toString() );
                    dataSession.store("prop:temp:comm:premium:product:map", Mapper.mapToJSON(pmap).toString() );
                    dataSession.store("prop:temp:discount:premium:group:map", Mapper.mapToJSON(dmap).toString() );
                }
            }
        });

        MessageSender senderi = new MessageSender(BBTemporaryDataService.this, mcix);
        senderi.setRequestMessage(mix);
        senderi.execute();
    }

    /**
     * Fetches calendar events for the merchant; unlike most syncs its preProcess leaves the old
     * value in place, so a failed reply keeps the previous events.
     */
    public final void syncCalendarEvents(){
        APIMessageWrapper msg = new APIMessageWrapper();
        msg.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        msg.setItem("via", "BBVIUITUBP");
        msg.setItem("appid", "lorneto");
        msg.setItem("uuid", Device.getDeviceUUID(this));
        msg.setItem("version_code", 291);
        msg.setItem("version_name", "2.0.6");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API,"event");
        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) {

            }

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                // Only rc "00" is accepted; a missing rc or any other code leaves the cache
                // untouched.
                if(msg.getItem("rc") == null || !msg.getItem("rc").equals("00")){ return;}
                ArrayList<Object> data = new ArrayList<>();
                // Each event map is serialized on its own, so the stored JSON array holds JSON
                // strings rather than nested objects.
                for (HashMap<String,Object> _itm:(ArrayList<HashMap<String,Object>>)msg.getItem("data")) {
                    data.add(Var.toString(Mapper.mapToJSON(_itm).toString(),""));
                }
                dataSession.store("prop:temp:calendar:event:data", Mapper.collectionToJSON(data).toString());
            }
        });

        MessageSender sender = new MessageSender(BBTemporaryDataService.this,mc);
        sender.setRequestMessage(msg);
        sender.execute();
    }

    /**
     * Sends two separate requests: an encrypted one with merchant credentials for the airline and
     * route tables, and a plain one for the favourite and domestic routes.
     */
    public final void syncAirlineRoutes(){
        final PesawatMessage msg = new PesawatMessage(appSession.retrieve("prop:app:merchantid"),appSession.retrieve("prop:app:merchantpin"),appSession.retrieve("prop:app:token"));
        msg.setProductCode("AIRPORT");

        MessageComposer mco = new MessageComposer(MessageComposer.TO_MP,"");
        mco.setRequest_method("POST");
        mco.setData_type(MessageComposer.FORMAT_JSON);
        mco.setIs_show_progress(false);
        mco.setIs_credential(true);
        mco.setIs_encrypted(true);
        mco.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) {

            }

            @Override
            public void preProcess() {
                dataSession.remove("prop:temp:route");
                dataSession.remove("prop:temp:maskapai");
                dataSession.remove("prop:temp:maskapai:config");
            }

            @Override
            public void afterProcess(BaseMessage msgix) {
                PesawatMessage msgos = new PesawatMessage(msgix);
                if (msgos.isOK()){
                    // Three fields of the reply's additional data are cached as received, each
                    // under its own key; onHandleIntent calls this method again when any of the
                    // three is empty.
                    dataSession.store("prop:temp:maskapai",msgos.getValueFromAdditional_data(22));
                    dataSession.store("prop:temp:route",msgos.getValueFromAdditional_data(47));
                    dataSession.store("prop:temp:maskapai:config",msgos.getValueFromAdditional_data(25));
                }
            }
        });

        MessageSender senderd = new MessageSender(BBTemporaryDataService.this, mco);
        senderd.setRequestMessage(msg);
        senderd.execute();

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API,"ticketing/get_rute_airplane");

        mc.setIs_cacheable(true);
        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) {
            }

            @Override
            public void preProcess() {
                // Only the favourite list is cleared; prop:temp:route:domestik keeps its old value
                // until a successful reply overwrites it.
                dataSession.remove("prop:temp:route:favorit");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper msgix = new APIMessageWrapper(msg);
                if (msgix.isOK()){
                    // The first data element is expected to hold list_rute, with an Indonesia map
                    // of domestic routes and a Destinasi Populer list of favourites.
                    HashMap<String, Object> data = msgix.getData().get(0);
                    HashMap<String,Object> routeMap = (HashMap<String, Object>)data.get("list_rute");
                    HashMap<String,Object> map = (HashMap<String, Object>)routeMap.get("Indonesia");
                    ArrayList<Object> favorite = (ArrayList<Object>) routeMap.get("Destinasi Populer");
                    dataSession.store("prop:temp:route:favorit", Mapper.collectionToJSON(favorite).toString());
                    dataSession.store("prop:temp:route:domestik", Mapper.mapToJSON(map).toString());
                }
            }
        });

        MessageSender sender = new MessageSender(BBTemporaryDataService.this, mc);
        // Sent with an empty request message, so no parameters are added here.
        sender.setRequestMessage(new APIMessageWrapper());
        sender.execute();
    }

    /**
     * Fetches pulsa or game products for the given group and caches them as formatted by
     * MessageParser.PulsaGame.formatProduk.
     */
    public final void syncProducts(final String group){
        // cache produk pulsa / game
        APIMessageWrapper msgi = new APIMessageWrapper();
        msgi.setItem("id",appSession.retrieve("prop:app:merchantid"));
        msgi.setItem("grupubp",group);
        msgi.setItem("via", "BBVIUITUBP");
        msgi.setItem("appid", "lorneto");
        msgi.setItem("uuid", Device.getDeviceUUID(this));
        msgi.setItem("version_code", 291);
        msgi.setItem("version_name", "2.0.6");

        MessageComposer mcii = new MessageComposer(MessageComposer.TO_API,"products/ubp");
        mcii.setRequest_method("GET");
        mcii.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mcii.setIs_credential(true);
        mcii.setIs_show_progress(false);
        mcii.setMessageProcess(new MessageProcess() {
            // Maps the group to its cache key: "game" in any case, such as "GAME", goes to
            // prop:temp:game:new; every other value, not only "pulsa", goes to
            // prop:temp:pulsa:new. preProcess and afterProcess both use it, so the same key is
            // cleared and filled.
            private String resolveStoreKey(String grp){
                return (grp.equalsIgnoreCase("game"))?"prop:temp:game:new":"prop:temp:pulsa:new";
            }

            @Override
            public void backgroundProcess(long progress, long size, boolean fail) { }

            @Override
            public void preProcess() {
                dataSession.remove(resolveStoreKey(group));
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper msgix = new APIMessageWrapper(msg);
                if(msgix.isOK()){
                    dataSession.store(resolveStoreKey(group), MessageParser.PulsaGame.formatProduk( (HashMap<String, Object>)msgix.getItem("data") ));
                }
            }
        });

        MessageSender sendi = new MessageSender(BBTemporaryDataService.this, mcii);
        sendi.setRequestMessage(msgi);
        sendi.execute();
    }

    /**
     * Fetches the product asset list; the parameters are added to the composer itself rather than
     * to a request message, and the data map of a successful reply is stored as JSON.
     */
    public void getListProduk(){
        MessageComposer sc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/product/assets");
        sc.setRequest_method("GET");
        sc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        sc.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        sc.addMessage("user_uuid", Device.getDeviceUUID(BBTemporaryDataService.this).toString());
        sc.addMessage("via", "BBVIUITUBP");
        sc.addMessage("app_id", "SPEEDCASH");
        sc.addMessage("appid", "lorneto");
        sc.addMessage("uuid", Device.getDeviceUUID(this));
        sc.addMessage("version_code", Integer.valueOf(291));
        sc.addMessage("version_name", "2.0.6");
        sc.setIs_show_progress(true);
        sc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) {

            }

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage msg) {
                BaseMessage msgRes = new APIMessageWrapper(msg);
                if (msgRes.isOK()){
                    HashMap<String, Object> data = Var.toHashMap(msgRes.getMap().get("data"));

                    dataSession.store("prop:temp:list:produk", Mapper.mapToJSON(data).toString());
                }
            }
        });


        MessageSender sender = new MessageSender(BBTemporaryDataService.this, sc);
        // No request message is set here; the composer already carries the parameters.
        sender.execute();
    }

    /**
     * Fetches the station list with no parameters and caches the whole reply map as JSON.
     */
    public final void syncStations(){
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT,"stations");
        mc.setIs_encrypted(false);
        mc.setIs_show_progress(false);
        mc.setIs_cacheable(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long progress, long size, boolean fail) {
            }

            @Override
            public void preProcess() {
                dataSession.remove("prop:temp:station");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                // The station list comes as a bare map without rc; a failed request carries its
                // own code and a server error reply an rc other than "00": neither is cached.
                Object rc = msg.getItem("rc");
                if (BaseMessage.RESULT_UNSPECIFIED.equals(msg.getResponse_code()) && (rc == null || "00".equals(rc))){
                    dataSession.store("prop:temp:station", Mapper.mapToJSON(msg.getMap()).toString());
                }
            }
        });

        MessageSender sender = new MessageSender(BBTemporaryDataService.this,mc);
        sender.execute();
    }

    public BBTemporaryDataService() { super("BBTemporaryDataService"); }

    /**
     * Runs each dataset's sync only when the intent has IGNORE_CACHE. Example: with the extra set
     * to false and only prop:temp:station empty, syncStations alone runs; with it set to true, all
     * nine calls below run.
     */
    @Override
    public void onHandleIntent(Intent workIntent) {
        // initial session
        dataSession = new DataSession(this);
        appSession = new AppSession(this);
        new ConfigSession(this);

        // Without the extra nothing is refreshed, whatever the cache holds.
        if(Var.toBoolean(workIntent.hasExtra(IGNORE_CACHE),false)){
            boolean forceUpdate = workIntent.getBooleanExtra(IGNORE_CACHE, false);

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:maskapai").isEmpty(),true) || Var.toBoolean(dataSession.retrieve("prop:temp:route").isEmpty(),true) || Var.toBoolean(dataSession.retrieve("prop:temp:maskapai:config").isEmpty(),true)) {
                syncAirlineRoutes();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:station").isEmpty(),true)) {
                syncStations();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            // Only the group and product maps are checked; the discount map written by the same
            // sync is not.
            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:comm:group:map").isEmpty(),true) || Var.toBoolean(dataSession.retrieve("prop:temp:comm:product:map").isEmpty(),true)) {
                syncCommissionGroups();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || dataSession.retrieve("prop:temp:comm:premium:group:map").isEmpty() || Var.toBoolean(dataSession.retrieve("prop:temp:comm:premium:product:map").isEmpty(),true)) {
                syncPremiumCommission();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            // Pulsa and game products are cached under separate keys, so each is fetched only when
            // its own key is empty or the refresh is forced.
            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:pulsa:new").isEmpty(),true)) {
                syncProducts("pulsa");
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:game:new").isEmpty(),true)) {
                syncProducts("game");
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:ad:pm").isEmpty(),true)) {
                syncAutoDebitProducts();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:calendar:event:data").isEmpty(),true)) {
                syncCalendarEvents();
            }else{
                if (ApiConfig.isLoggable()){}
            }

            if(forceUpdate || Var.toBoolean(dataSession.retrieve("prop:temp:list:produk").isEmpty(),true)){
                getListProduk();
            } else {
                if (ApiConfig.isLoggable()){}
            }
        }
    }
}
