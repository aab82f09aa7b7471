/*
 * Wraps the requests for a merchant's saved dashboard items and product groups, turns the replies
 * into entity objects and caches some results as JSON strings in the session. The dashboard list
 * path runs reqListDashboardAsapData, or the create, delete and is_home posts, into
 * processAsapResponse, which rebuilds the "list:asap" cache through storeDashboardList.
 * getListDashboardAsapData reads that cache first and only sends a request when it is empty. The
 * single default item works the same way under "default:asap", with itemToJson and jsonToItem as a
 * matching pair of key sets. Product groups from "products/ubp" are parsed into a
 * WrapperReturnList, either from a live reply or from a JSON string, and every result reaches the
 * caller through a BBCallback carrying one of the CALLBACK_ codes.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapCategoryProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapDetailProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.AsapMessage;
import com.bm.sc.bebasbayar.message.api.ListPulsaGameMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsapHelper {

    /**
     * Despite its name this orders products only by their is_gangguan flag, through
     * compareByGangguan. Collections.sort is stable, so products with equal flags keep the order
     * the server sent them in.
     */
    public static final Comparator<ProdukListEntity> SORT_BY_CODE = (obj1, obj2) -> compareByGangguan(obj1, obj2);

    public static final String TAG = AsapHelper.class.getSimpleName();
    /**
     * Result codes passed as the first callback argument. CALLBACK_NOT_SUCCESS is sent only by
     * submitAsapMenu, when the server answers with rc "05"; every other failure path in this class
     * uses CALLBACK_FAIL.
     */
    public static final int CALLBACK_FAIL = 0;
    public static final int CALLBACK_SUCCESS = 1;

    public static final int CALLBACK_NOT_SUCCESS = 5;

    /**
     * Values for the grupubp request field. getGameEmoneyAsapDataStoreToSession picks its session
     * key by comparing groupProduct against exactly these two strings.
     */
    public final static String GROUP_PRODUCT_TOPUP = "topup";
    public final static String GROUP_PRODUCT_GAME = "game";
    public final static String ALIASGAME = "EMONEYINQ";

    public static final String KEY_GROUP_PRODUCT = "group:produk";

    /**
     * Shared by every caller. Its only use here is as the context handed to Affinity.info when a
     * product category request is rejected.
     */
    public static Activity activity;
    public static final HashMap productCache = new HashMap<>();

    /**
     * Both fields are set to zero by the only constructor and nothing here changes them. Every
     * other member is static, so an instance carries nothing else.
     */
    public final double reserveAmount;
    public final double reserveLimit;

    public static String getTag() {
        return TAG;
    }
    /**
     * Holds the sender last started by getListProductCategoryCrud, getPulsaAsapData,
     * reqDefaultAsapData or reqListDashboardAsapData. Each of them replaces the reference with a
     * new sender. The posting methods use local senders and leave it alone.
     */
    public static MessageSender currentSender;

    public AsapHelper() {
        reserveAmount = 0;
        reserveLimit = 0;
    }

    /**
     * Asks the server to delete one dashboard item by its id_billing_items and reports true on
     * success. The message carries the merchant id from the session, fixed channel and app
     * identifiers, the device UUID and fixed version fields. It is posted as unencrypted JSON with
     * credentials and a progress indicator.
     */
    public static void deleteAsapMenu(Activity activity, BaseSession session, int id_billing_items, BBCallback<Boolean> callback) {

        AsapMessage msg_billing = new AsapMessage(session.retrieve("prop:app:merchantid"));
        msg_billing.setItem("id_billing_items", id_billing_items);
        msg_billing.setItem("via", "BBVIUITUBP");
        msg_billing.setItem("app_id", "SPEEDCASH");
        msg_billing.setItem("appid", "lorneto");
        msg_billing.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg_billing.setItem("version_code", 291);
        msg_billing.setItem("version_name", "2.0.6");

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_ASAP, msg_billing.getPathDelete());
        msg_composer.setRequest_method("POST");
        msg_composer.setData_type(MessageComposer.FORMAT_JSON);
        msg_composer.setIs_credential(true);
        msg_composer.setIs_show_progress(true);
        msg_composer.setIs_encrypted(false);

        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                AsapMessage asapResponse = new AsapMessage(response);
                if (asapResponse.isOK()) {

                    // On success the reply's data list replaces the "list:asap" cache through
                    // processAsapResponse. The lambda ignores the code it receives, so an empty
                    // data list still reaches the caller as CALLBACK_SUCCESS with true. In that
                    // case storeDashboardList clears the cache and yields CALLBACK_FAIL.
                    AsapHelper.processAsapResponse(asapResponse, session, (code, data) -> {
                        callback.do_callback(CALLBACK_SUCCESS, true);
                    });
                } else {
                    // A rejected request leaves the cached list untouched and reports false.
                    callback.do_callback(CALLBACK_FAIL, false);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        // The sender is built on the activity passed in, not on the static activity field, and it
        // is not stored in currentSender.
        MessageSender msg_sender = new MessageSender(activity, msg_composer);
        msg_sender.setRequestMessage(msg_billing);
        msg_sender.execute();
    }

    /**
     * Gives the same result as itemToJson. reqDefaultAsapData calls this name when it stores the
     * default item.
     */
    public static String toJson(AsapItemDashboardEntity entity) {
        return itemToJson(entity);
    }

    /**
     * Delegates to storeDashboardList, so every success path that calls this rewrites "list:asap".
     * Its callback then gets either CALLBACK_SUCCESS with the list or CALLBACK_FAIL with an empty
     * list.
     */
    public static void processAsapResponse(AsapMessage response, BaseSession session, BBCallback callback) {
        storeDashboardList(response, session, callback);
    }

    /**
     * Serializes a dashboard item under the camelCase keys that jsonToItem and jsonStringToList
     * read back, so adding a field means changing all three. A getter that returns null leaves its
     * key out, because JSONObject.put removes a key given null, and the reader then fails on that
     * key. Only periode is passed through Var.toString, so a null there becomes "". On
     * JSONException the result is "".
     */
    public static String itemToJson(AsapItemDashboardEntity entity) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("idBillingItems", entity.getIdBillingItems());
            jo.put("idProduk", entity.getIdProduk());
            jo.put("namaProduk", entity.getNamaProduk());
            jo.put("idPelanggan", entity.getIdPelanggan());
            jo.put("idPelanggan2", entity.getIdPelanggan2());
            jo.put("namaPelanggan", entity.getNamaPelanggan());
            jo.put("nominalUp", entity.getNominalUp());
            jo.put("denom", entity.getDenom());
            jo.put("denomText", entity.getDenomText());
            jo.put("totalTagihan", entity.getTotalTagihan());
            jo.put("totalTagihanText", entity.getTotalTagihanText());
            jo.put("tagihan", entity.isTagihan());
            jo.put("generate", entity.isGenerate());
            jo.put("type", entity.getType());
            jo.put("item", entity.isItem());
            jo.put("idGroupProduk", entity.getIdGroupProduk());
            jo.put("isHome", entity.isHome());
            jo.put("image", entity.getImage());
            jo.put("periode", Var.toString(entity.getPeriode(), ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return jo.toString();
    }

    /**
     * Supplies the single default dashboard item. It reads the "default:asap" cache when that
     * holds text, and otherwise asks reqDefaultAsapData, which also fills the cache. A cached
     * string that jsonToItem cannot parse, for instance one missing a key, is handed on as a null
     * item with CALLBACK_SUCCESS. On the request path forwardItemCallback also reports
     * CALLBACK_SUCCESS, so a failed request reaches the caller as success with a null item. Only
     * the null item signals the failure.
     */
    public static void getDefaultAsapData(Context c, BaseSession s, BBCallback<AsapItemDashboardEntity> callback) {

        String default_asap = s.retrieve("default:asap");

        if (default_asap.isEmpty()) {
            reqDefaultAsapData(c, s, (code, data) -> {
                forwardItemCallback(callback, code, data);
            });
        } else {
            callback.do_callback(CALLBACK_SUCCESS, jsonToItem(default_asap));

        }
    }

    /**
     * Requests the product groups for one grupubp value from "products/ubp", without a progress
     * indicator, and builds a WrapperReturnList from the reply's data map. The keys of that map
     * are group ids, and the values hold provider, image, game_topup and a products array. The
     * parsing repeats getParserEMoneyGameHashMap step for step on the live reply. A reply that is
     * not OK gives CALLBACK_FAIL with null.
     */
    public static void getGameAsapData(Context con, BaseSession session, String flagTopupOrGame, BBCallback<WrapperReturnList> callback) {

        HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> resultMap = new HashMap<>();
        ArrayList<ProdukListEntity> listGameAsapData = new ArrayList<>();
        HashMap<String, ArrayList<ProdukListEntity>> resultMapTopup = new HashMap<>();
        ArrayList<ProdukListEntity> listTopupAsapData = new ArrayList<>();

        BaseMessage msg_produk = new APIMessageWrapper();
        // The request carries only the merchant id and the group. The composer is left at its
        // default method and data type, unlike the dashboard requests.
        msg_produk.setItem("id", session.retrieve("prop:app:merchantid"));
        msg_produk.setItem("grupubp", flagTopupOrGame);

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, "products/ubp");

        msg_composer.setIs_encrypted(false);
        msg_composer.setIs_show_progress(false);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                BaseMessage result = new APIMessageWrapper(response);
                if (result.isOK()) {

                    try {
                        // The casts expect HashMap nodes for groups and an ArrayList for each
                        // products array. A different shape throws ClassCastException inside the
                        // try.
                        HashMap<String, Object> dataMap = (HashMap<String, Object>) result.getItem("data");

                        for (Map.Entry<String, Object> map : dataMap.entrySet()) {
                            HashMap<String, Object> detailProdukGame = (HashMap<String, Object>) map.getValue();
                            String provider = Var.toString(detailProdukGame.get("provider"), "");
                            String game_topup = Var.toString(detailProdukGame.get("game_topup"), "");

                            // Each group starts disabled and named after its provider; both
                            // constructor arguments are the provider text.
                            ProdukListEntity entity = new ProdukListEntity(provider, provider);
                            entity.setIdGroupProduct(Var.toString(map.getKey(), ""));
                            entity.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
                            entity.setDrawable_res(R.drawable.bb_ubp_game_default);
                            entity.setIs_enabled(false);

                            // Provider names that contain this title, in any letter case, get an
                            // example player ID as their subname.
                            if (provider.toUpperCase().contains("MOBILE LEGEND")) {
                                entity.setSubname("Cth : 213456789");
                            }

                            // A missing game_topup reads as "" and so takes the second branch.
                            // Groups flagged "1" also get setProduk on each product, but they are
                            // collected only in resultMap and listGameAsapData.
                            if (game_topup.equals("1")) {

                                ArrayList<HashMap<String, String>> dataDetailProdukGame = (ArrayList<HashMap<String, String>>) detailProdukGame.get("products");
                                ArrayList<ProdukListEntity> listTopupAsapDataUP = new ArrayList<>();
                                for (HashMap<String, String> data : dataDetailProdukGame) {
                                    // Only the first product sets the group's code and enables the
                                    // group, so a group's code is its first listed product id. For
                                    // example, products A12 then A13 give the code A12. A group
                                    // with an empty products array stays disabled with its
                                    // starting code, and a missing products key makes the loop
                                    // throw.
                                    if(!entity.is_enabled()) {
                                        entity.setCode(data.get("idproduk"));
                                        entity.setIs_enabled(true);
                                    }

                                    ProdukListEntity entity_produk = new ProdukListEntity(data.get("idproduk"), data.get("namaproduk"));
                                    entity_produk.setProduk(data.get("idproduk"));
                                    // denom feeds the price as a number and the nominal and denom
                                    // as text. The fallbacks handed to Var are 0 and "0".
                                    entity_produk.setPrice(Var.toDouble(data.get("denom"), 0));
                                    entity_produk.setNominal(Var.toString(data.get("denom"), "0"));
                                    entity_produk.setDenom(Var.toString(data.get("denom"), "0"));
                                    entity_produk.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
                                    entity_produk.setNominalUp(data.get("nominalUp"));
                                    entity_produk.setIs_gangguan(data.get("is_gangguan"));
                                    entity_produk.setDescription(Var.toString(data.get("description"), ""));
                                    listTopupAsapDataUP.add(entity_produk);
                                }

                                // Sorting happens per group, after all of its products are built,
                                // and moves disrupted products to the end.
                                Collections.sort(listTopupAsapDataUP, SORT_BY_CODE);
                                resultMap.put(entity, listTopupAsapDataUP);
                                listGameAsapData.add(entity);
                            } else {
                                ArrayList<HashMap<String, String>> dataDetailProdukGame = (ArrayList<HashMap<String, String>>) detailProdukGame.get("products");
                                ArrayList<ProdukListEntity> listTopupAsapDataUP = new ArrayList<>();
                                for (HashMap<String, String> data : dataDetailProdukGame) {
                                    if(!entity.is_enabled()) {
                                        entity.setCode(data.get("idproduk"));
                                        entity.setIs_enabled(true);
                                    }

                                    ProdukListEntity entity_produk = new ProdukListEntity(data.get("idproduk"), data.get("namaproduk"));
                                    entity_produk.setPrice(Var.toDouble(data.get("denom"), 0));
                                    entity_produk.setNominal(Var.toString(data.get("denom"), "0"));
                                    entity_produk.setDenom(Var.toString(data.get("denom"), "0"));
                                    entity_produk.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
                                    entity_produk.setNominalUp(data.get("nominalUp"));
                                    entity_produk.setIs_gangguan(data.get("is_gangguan"));
                                    entity_produk.setDescription(Var.toString(data.get("description"), ""));
                                    listTopupAsapDataUP.add(entity_produk);
                                }

                                Collections.sort(listTopupAsapDataUP, SORT_BY_CODE);
                                // The map is keyed by the group's code, that is, its first product
                                // id, so consumers of WrapperReturnList look up a group's products
                                // with getCode(). Two groups that share a first product id both
                                // stay in the list. The later group's products replace the earlier
                                // group's in the map.
                                resultMapTopup.put(entity.getCode(), listTopupAsapDataUP);
                                listTopupAsapData.add(entity);
                            }

                        }

                        // Only the groups whose game_topup is not "1" are handed to the caller.
                        callback.do_callback(CALLBACK_SUCCESS, new WrapperReturnList(resultMapTopup, listTopupAsapData));

                    } catch (Exception e) {
                    }
                } else {
                    callback.do_callback(CALLBACK_FAIL, null);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        MessageSender msg_sender = new MessageSender(con, msg_composer);
        msg_sender.setRequestMessage(msg_produk);
        msg_sender.execute();

    }

    /**
     * Fetches the groups for groupProduct and stores the reply's data object as a JSON string in a
     * DataSession. It goes under "prop:temp:game_asap" for GROUP_PRODUCT_GAME and under
     * "prop:temp:e_money" for GROUP_PRODUCT_TOPUP. Any other group value stores nothing but still
     * reports CALLBACK_SUCCESS with true. A reply without data throws from requireNonNull before
     * the callback runs.
     */
    public static void getGameEmoneyAsapDataStoreToSession(Context c, BaseSession s, String groupProduct, BBCallback<Boolean> callback) {


        BaseMessage msg_produk = new APIMessageWrapper();
        msg_produk.setItem("id", s.retrieve("prop:app:merchantid"));
        msg_produk.setItem("grupubp", groupProduct);
        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, "products/ubp");
        msg_composer.setIs_encrypted(false);
        msg_composer.setIs_show_progress(false);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                BaseMessage result = new APIMessageWrapper(response);
                if (result.isOK()) {
                    if (groupProduct.equals(GROUP_PRODUCT_GAME)) {
                        // The old value is removed before the new one is stored, each through its
                        // own new DataSession on the given context.
                        new DataSession(c).remove("prop:temp:game_asap");
                        new DataSession(c).store("prop:temp:game_asap", Mapper.mapToJSON((Map<String, Object>) Objects.requireNonNull(result.getMap().get("data"))).toString());

                    } else if (groupProduct.equals(GROUP_PRODUCT_TOPUP)) {

                        new DataSession(c).remove("prop:temp:e_money");
                        new DataSession(c).store("prop:temp:e_money", Mapper.mapToJSON((Map<String, Object>) Objects.requireNonNull(result.getMap().get("data"))).toString());

                    }
                    callback.do_callback(CALLBACK_SUCCESS, true);
                } else {
                    callback.do_callback(CALLBACK_FAIL, false);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        MessageSender msg_sender = new MessageSender(c, msg_composer);
        msg_sender.setRequestMessage(msg_produk);
        msg_sender.execute();

    }

    /**
     * Returns the dashboard list from the "list:asap" cache when that holds text, so no request is
     * made then. An empty cache falls through to reqListDashboardAsapData, which fills it. A
     * cached string that breaks partway yields only the items read before the error, still with
     * CALLBACK_SUCCESS.
     */
    public static void getListDashboardAsapData(Context c, BaseSession s, BBCallback<ArrayList<AsapItemDashboardEntity>> callback) {
        String ListAsapDataJson = s.retrieve("list:asap");


        if (ListAsapDataJson.isEmpty()) {
            reqListDashboardAsapData(c, s, (code, dataList) -> {
                forwardListCallback(callback, code, dataList);
            });
        } else {
            callback.do_callback(CALLBACK_SUCCESS, jsonStringToList(ListAsapDataJson));
        }

    }

    /**
     * Loads the merchant's product categories with a GET that is form-encoded and credentialed. It
     * carries the same fixed identifiers, device UUID and version fields as the post requests. The
     * first data element maps each category name to an array of products, and each category
     * becomes an AsapCategoryProductEntity holding its AsapDetailProductEntity list. The sender is
     * kept in currentSender.
     */
    public static void getListProductCategoryCrud(Context context, BaseSession session, BBCallback<ArrayList<AsapCategoryProductEntity>> response) {
        AsapMessage msg_billing = new AsapMessage(session.retrieve("prop:app:merchantid"));
        msg_billing.setItem("id_outlet", session.retrieve("prop:app:merchantid"));
        msg_billing.setItem("via", "BBVIUITUBP");
        msg_billing.setItem("app_id", "SPEEDCASH");
        msg_billing.setItem("appid", "lorneto");
        msg_billing.setItem("uuid", Device.getDeviceUUID(context.getApplicationContext()));
        msg_billing.setItem("version_code", 291);
        msg_billing.setItem("version_name", "2.0.6");

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_ASAP, msg_billing.getPathProductCategory());
        msg_composer.setRequest_method("GET");
        msg_composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msg_composer.setIs_credential(true);
        msg_composer.setIs_show_progress(true);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                AsapMessage asapResponse = new AsapMessage(result);
                if (asapResponse.isOK()) {
                    // Only element 0 of data is read, so an empty data list makes get(0) throw.
                    HashMap<String, Object> getData = asapResponse.getData().get(0);
                    int len = getData.size();
                    ArrayList<AsapCategoryProductEntity> list = new ArrayList<>();
                    if (len > 0) {
                        for (Map.Entry<String, Object> data : getData.entrySet()) {
                            AsapCategoryProductEntity p = new AsapCategoryProductEntity();
                            p.setProdukCategory(data.getKey());

                            ArrayList<HashMap<String, Object>> getProduk = (ArrayList<HashMap<String, Object>>) data.getValue();
                            // A category with an empty product array is still added to the list,
                            // but no detail list is set on it.
                            if (getProduk.size() > 0) {
                                ArrayList<AsapDetailProductEntity> l = new ArrayList<>();
                                for (int i = 0; i < getProduk.size(); i++) {
                                    AsapDetailProductEntity detailAsapProduct = new AsapDetailProductEntity();
                                    HashMap<String, Object> dataProdukGroup = Objects.requireNonNull(getProduk.get(i));
                                    detailAsapProduct.setIdProduct(Var.toString(dataProdukGroup.get("id_produk"), ""));
                                    detailAsapProduct.setIdGroupProduct(Var.toString(dataProdukGroup.get("id_group_produk"), ""));
                                    detailAsapProduct.setNameProduct(Var.toString(dataProdukGroup.get("nama_produk"), ""));
                                    detailAsapProduct.setGroupProduct(Var.toString(dataProdukGroup.get("group_produk"), ""));
                                    // is_tagihan falls back to false, and the id and name fields
                                    // fall back to "".
                                    detailAsapProduct.setTagihan(Var.toBoolean(dataProdukGroup.get("is_tagihan"), false));
                                    l.add(detailAsapProduct);
                                }
                                p.setListDetailProduct(l);
                            }
                            list.add(p);
                        }
                        response.do_callback(CALLBACK_SUCCESS, list);
                    } else {
                        // An OK reply whose first element has no categories gives CALLBACK_FAIL
                        // with an empty list. A rejected reply gives CALLBACK_FAIL with null, so
                        // callers can tell the two cases apart by the list.
                        response.do_callback(CALLBACK_FAIL,list);
                    }

                } else {
                    response.do_callback(CALLBACK_FAIL, null);
                    // The server's description is passed to Affinity.info with the shared static
                    // activity, after the callback has already run.
                    Affinity.info(activity, false, asapResponse.getResponse_description());

                }
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });

        // Clearing the previous reference does not stop a request that is already running, and
        // that request still delivers its reply to its own callback.
        if(currentSender != null){
            currentSender = null;
        }
        currentSender = new MessageSender(context, msg_composer);
        currentSender.setRequestMessage(msg_billing);
        currentSender.execute();

    }
    

    /**
     * Holds the result of the product group parsers. groupListResults has one entry per group, in
     * the order the data map yielded the groups. produkListEntities maps each group's code to its
     * products, sorted by the disruption flag. Both fields are public and returned directly, so
     * any change a caller makes is visible to everyone holding the same wrapper.
     */
    public static class WrapperReturnList {

        public ArrayList<ProdukListEntity> groupListResults = new ArrayList<>();

        public HashMap<String, ArrayList<ProdukListEntity>> produkListEntities = new HashMap<>();

        /**
         * The constructor keeps the given objects themselves rather than copies, and they replace
         * the empty defaults.
         */
        public WrapperReturnList(HashMap<String, ArrayList<ProdukListEntity>> hashMap_entity_produk, ArrayList<ProdukListEntity> listResults) {
            this.produkListEntities = hashMap_entity_produk;
            this.groupListResults = listResults;
        }

        public ArrayList<ProdukListEntity> getGroupListResults() {
            return groupListResults;
        }

        public HashMap<String, ArrayList<ProdukListEntity>> getProdukListEntities() {
            return produkListEntities;
        }
    }

    /**
     * Parses a JSON string of product groups, shaped like the "products/ubp" data object, into a
     * WrapperReturnList without making a request. It runs the same per-group and per-product steps
     * as getGameAsapData, so a change to one should be mirrored in the other. Unlike that method
     * it has no catch. A malformed string, or a node that is not a HashMap or an ArrayList, throws
     * to the caller.
     */
    public static WrapperReturnList getParserEMoneyGameHashMap(String result) {
        HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> resultMap = new HashMap<>();
        ArrayList<ProdukListEntity> listGameAsapData = new ArrayList<>();
        HashMap<String, ArrayList<ProdukListEntity>> resultMapTopup = new HashMap<>();
        ArrayList<ProdukListEntity> listTopupAsapData = new ArrayList<>();

        Map<String, Object> dataMap = Mapper.jsonToMap(result);

        for (Map.Entry<String, Object> map : dataMap.entrySet()) {
            HashMap<String, Object> detailProdukGame = (HashMap<String, Object>) map.getValue();
            String provider = Var.toString(detailProdukGame.get("provider"), "");
            String game_topup = Var.toString(detailProdukGame.get("game_topup"), "");

            ProdukListEntity entity = new ProdukListEntity(provider, provider);
            entity.setIdGroupProduct(Var.toString(map.getKey(), ""));
            entity.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
            entity.setDrawable_res(R.drawable.bb_ubp_game_default);
            entity.setIs_enabled(false);

            if (provider.toUpperCase().contains("MOBILE LEGEND")) {
                entity.setSubname("Cth : 213456789");
            }

            // Groups flagged "1" end up in resultMap and listGameAsapData, which are local and are
            // dropped when the method returns.
            if (game_topup.equals("1")) {

                ArrayList<HashMap<String, String>> dataDetailProdukGame = (ArrayList<HashMap<String, String>>) detailProdukGame.get("products");
                ArrayList<ProdukListEntity> listTopupAsapDataUP = new ArrayList<>();
                for (HashMap<String, String> data : dataDetailProdukGame) {
                    if(!entity.is_enabled()) {
                        entity.setCode(data.get("idproduk"));
                        entity.setIs_enabled(true);
                    }

                    ProdukListEntity entity_produk = new ProdukListEntity(data.get("idproduk"), data.get("namaproduk"));
                    entity_produk.setProduk(data.get("idproduk"));
                    entity_produk.setPrice(Var.toDouble(data.get("denom"), 0));
                    entity_produk.setNominal(Var.toString(data.get("denom"), "0"));
                    entity_produk.setDenom(Var.toString(data.get("denom"), "0"));
                    entity_produk.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
                    entity_produk.setNominalUp(data.get("nominalUp"));
                    entity_produk.setIs_gangguan(data.get("is_gangguan"));
                    entity_produk.setDescription(Var.toString(data.get("description"), ""));
                    listTopupAsapDataUP.add(entity_produk);
                }

                Collections.sort(listTopupAsapDataUP, SORT_BY_CODE);
                resultMap.put(entity, listTopupAsapDataUP);
                listGameAsapData.add(entity);
            } else {
                ArrayList<HashMap<String, String>> dataDetailProdukGame = (ArrayList<HashMap<String, String>>) detailProdukGame.get("products");
                ArrayList<ProdukListEntity> listTopupAsapDataUP = new ArrayList<>();
                for (HashMap<String, String> data : dataDetailProdukGame) {
                    if(!entity.is_enabled()) {
                        entity.setCode(data.get("idproduk"));
                        entity.setIs_enabled(true);
                    }

                    ProdukListEntity entity_produk = new ProdukListEntity(data.get("idproduk"), data.get("namaproduk"));
                    entity_produk.setPrice(Var.toDouble(data.get("denom"), 0));
                    entity_produk.setNominal(Var.toString(data.get("denom"), "0"));
                    entity_produk.setDenom(Var.toString(data.get("denom"), "0"));
                    entity_produk.setDrawable_url(Var.toString(detailProdukGame.get("image"), ""));
                    entity_produk.setNominalUp(data.get("nominalUp"));
                    entity_produk.setIs_gangguan(data.get("is_gangguan"));
                    entity_produk.setDescription(Var.toString(data.get("description"), ""));
                    listTopupAsapDataUP.add(entity_produk);
                }

                Collections.sort(listTopupAsapDataUP, SORT_BY_CODE);
                // As in getGameAsapData, groups that share a first product id collide here and the
                // later group's products win.
                resultMapTopup.put(entity.getCode(), listTopupAsapDataUP);
                listTopupAsapData.add(entity);
            }

        }

        return new WrapperReturnList(resultMapTopup, listTopupAsapData);

    }
    

    /**
     * Lists the products offered for one phone number as dashboard items, one item per product
     * across every provider in the reply. The number is used exactly as given; it is not
     * normalized. Each item gets type 1, an empty billing id, no customer name and generate false,
     * with the provider id as its group. A rejected reply gives CALLBACK_FAIL with null, and an OK
     * reply with no providers gives CALLBACK_SUCCESS with an empty list.
     */
    public static void getPulsaAsapData(Context con, BaseSession s, String noTelepon, BBCallback<ArrayList<AsapItemDashboardEntity>> callback) {

        ListPulsaGameMessage msg = new ListPulsaGameMessage(s.retrieve("prop:app:merchantid"), noTelepon);
        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, msg.getPath());
        msg_composer.setIs_show_progress(false);
        msg_composer.setIs_credential(false);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                ApiMpMessageWrapper result = new ApiMpMessageWrapper(response);
                if (result.isOK()) {
                    ArrayList<HashMap<String, Object>> d = result.getData();

                    ArrayList<AsapItemDashboardEntity> listPulsaAsapData = new ArrayList<>();

                    String statusProvider = "";
                    for (HashMap<String, Object> data : d) {
                        ArrayList<HashMap<String, String>> dataProduk = (ArrayList<HashMap<String, String>>) data.get("products");
                        int provider_id = Var.toInt(data.get("provider_id"), 0);

                        for (HashMap<String, String> dt : dataProduk) {

                            AsapItemDashboardEntity entity = new AsapItemDashboardEntity();
                            // statusProvider carries the current product's nominalUp into that
                            // same item only.
                            statusProvider = Var.toString(dt.get("nominalUp"), "");
                            int statuspay = Var.toInt(dt.get("statuspay"), 0);

                            // hargajual is read as a double and then cast, so any fraction is
                            // dropped; for example, "15250.9" gives 15250. That whole number is
                            // also what gets formatted into totalTagihanText.
                            int totalTagihan = (int) Var.toDouble(dt.get("hargajual"), 0);
                            int denom = Var.toInt(dt.get("denom"), 0);

                            entity.setIdBillingItems("");
                            entity.setIdProduk(dt.get("idproduk"));
                            entity.setNamaProduk(dt.get("namaproduk"));
                            entity.setIdPelanggan(noTelepon);
                            entity.setIdPelanggan2("");
                            entity.setIdGroupProduk(provider_id);
                            entity.setNamaPelanggan("");
                            entity.setDenom(denom);
                            // Both display texts are built from the same numbers that are stored,
                            // so the text and numeric fields match for every item.
                            entity.setDenomText(Locales.denomPulsa(denom));
                            entity.setTotalTagihan(totalTagihan);
                            entity.setTotalTagihanText(Locales.moneyNoFraction(Var.toString(totalTagihan, "")));
                            entity.setTagihan(false);
                            entity.setType(1);
                            entity.setGenerate(false);
                            entity.setNominalUp(statusProvider);
                            listPulsaAsapData.add(entity);
                        }

                    }
                    callback.do_callback(CALLBACK_SUCCESS, listPulsaAsapData);
                } else {
                    callback.do_callback(CALLBACK_FAIL, null);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });
        if(currentSender != null){
            currentSender = null;
        }
        // As in the category request, the new sender only replaces the reference, and an earlier
        // request keeps running.
        currentSender = new MessageSender(con, msg_composer);
        currentSender.setRequestMessage(msg);
        currentSender.execute();
        
    }

    /**
     * Rewrites a stored number from country-code form to local form by swapping a leading "62" for
     * "0". For example, "6281234567" becomes "081234567". Any other number, including one that
     * already starts with "0" or with "+62", is returned unchanged, and a missing one falls back
     * to "".
     */
    public static String getNormalizedPhone(BaseSession s) {
        String phoneNumber = Var.toString(s.retrieve("prop:app:handphone"), "");
        if (phoneNumber.startsWith("62"))
            phoneNumber = "0" + phoneNumber.substring(2);

        return phoneNumber;
    }

    /**
     * Reads back the keys that itemToJson writes. The get methods throw on any missing key or
     * wrongly typed value, so a single absent field makes the whole result null rather than a
     * partly filled item. getInt also accepts a number stored as text, such as "5000".
     */
    public static AsapItemDashboardEntity jsonToItem(String default_asap) {
        AsapItemDashboardEntity item = new AsapItemDashboardEntity();
        JSONObject jo;
        try {
            jo = new JSONObject(default_asap);
            item.setIdBillingItems(Var.toString(jo.getString("idBillingItems"), ""));
            item.setIdProduk(Var.toString(jo.getString("idProduk"), ""));
            item.setNamaProduk(Var.toString(jo.getString("namaProduk"), ""));
            item.setIdPelanggan(Var.toString(jo.getString("idPelanggan"), ""));
            item.setIdPelanggan2(Var.toString(jo.getString("idPelanggan2"), ""));
            item.setNamaPelanggan(Var.toString(jo.getString("namaPelanggan"), ""));
            item.setNominalUp(Var.toString(jo.getString("nominalUp"), ""));
            item.setDenom(Var.toInt(jo.getInt("denom"), 0));
            item.setDenomText(Var.toString(jo.getString("denomText"), ""));
            item.setTotalTagihan(Var.toInt(jo.getInt("totalTagihan"), 0));
            item.setTotalTagihanText(Var.toString(jo.getString("totalTagihanText"), ""));
            item.setTagihan(Var.toBoolean(jo.getBoolean("tagihan"), true));
            item.setGenerate(Var.toBoolean(jo.getBoolean("generate"), false));
            item.setType(Var.toInt(jo.getInt("type"), 1));
            item.setItem(Var.toBoolean(jo.getBoolean("item"), true));
            item.setIdGroupProduk(Var.toInt(jo.getInt("idGroupProduk"), 0));
            item.setHome(Var.toBoolean(jo.getBoolean("isHome"), false));
            item.setImage(Var.toString(jo.getString("image"), ""));
            item.setPeriode(Var.toString(jo.getString("periode"), ""));
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The code argument is ignored. For example, CALLBACK_FAIL with null from reqDefaultAsapData
     * goes out as CALLBACK_SUCCESS with null.
     */
    public static void forwardItemCallback(BBCallback callback, int code, AsapItemDashboardEntity asapItemDashboardEntity) {
        callback.do_callback(CALLBACK_SUCCESS, asapItemDashboardEntity);
    }

    /**
     * Parses the "list:asap" cache. Parsing stops at the first bad element but keeps the items
     * before it: if element 1 of three lacks a key, the result holds only element 0. A string that
     * is not a JSON array gives an empty list. An element that is not an object throws
     * ClassCastException, which the catch does not take.
     */
    public static ArrayList<AsapItemDashboardEntity> jsonStringToList(String listAsapDataJson) {
        ArrayList<AsapItemDashboardEntity> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(listAsapDataJson);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jData = (JSONObject) jsonArray.get(i);
                AsapItemDashboardEntity item = new AsapItemDashboardEntity();
                item.setIdBillingItems(Var.toString(jData.getString("idBillingItems"), ""));
                item.setIdProduk(Var.toString(jData.getString("idProduk"), ""));
                item.setNamaProduk(Var.toString(jData.getString("namaProduk"), ""));
                item.setIdPelanggan(Var.toString(jData.getString("idPelanggan"), ""));
                item.setIdPelanggan2(Var.toString(jData.getString("idPelanggan2"), ""));
                item.setNamaPelanggan(Var.toString(jData.getString("namaPelanggan"), ""));
                item.setNominalUp(Var.toString(jData.getString("nominalUp"), ""));
                item.setDenom(Var.toInt(jData.getInt("denom"), 0));
                item.setDenomText(Var.toString(jData.getString("denomText"), ""));
                item.setTotalTagihan(Var.toInt(jData.getInt("totalTagihan"), 0));
                item.setTotalTagihanText(Var.toString(jData.getString("totalTagihanText"), ""));
                item.setTagihan(Var.toBoolean(jData.getBoolean("tagihan"), true));
                item.setGenerate(Var.toBoolean(jData.getBoolean("generate"), false));
                item.setType(Var.toInt(jData.getInt("type"), 1));
                item.setItem(Var.toBoolean(jData.getBoolean("item"), true));
                item.setIdGroupProduk(Var.toInt(jData.getInt("idGroupProduk"), 0));
                item.setHome(Var.toBoolean(jData.getBoolean("isHome"), false));
                item.setImage(Var.toString(jData.getString("image"), ""));
                item.setPeriode(Var.toString(jData.getString("periode"), ""));

                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The code is passed on. A failed list request arrives as CALLBACK_FAIL with a null list. An
     * empty server list arrives as CALLBACK_SUCCESS with an empty list.
     */
    public static void forwardListCallback(BBCallback callback, int code, ArrayList<AsapItemDashboardEntity> asapItemDashboardEntityList) {
        callback.do_callback(code, asapItemDashboardEntityList);

    }


    // Products marked as disrupted (is_gangguan "1") are moved towards the end.
    public static int compareByGangguan(ProdukListEntity p1, ProdukListEntity p2) {
        // Flags are compared as strings, so "" sorts before "0" and "0" before "1". When only one
        // is "1" it sorts after the other; two "1" flags are equal.
        String s = Var.toString(p1.getIs_gangguan(),"");
        String t = Var.toString(p2.getIs_gangguan(),"");
        if (s.equals("1") != t.equals("1"))return s.equals("1") ? 1 : -1;
        return s.compareTo(t);
    }

    /**
     * Turns each group of a parsed WrapperReturnList into a detail entity marked as not billed.
     * The entity gets the group's name, its code as the product id (the first product's id after
     * parsing) and its group id. With no groups it returns null rather than an empty list.
     */
    public static ArrayList<AsapDetailProductEntity> listProductEmoney(WrapperReturnList listProduk) {
        ArrayList<AsapDetailProductEntity> _listProdukData = null;
        if (listProduk.getGroupListResults().size() > 0) {
            _listProdukData = new ArrayList<>();
            for (int i = 0; i < listProduk.getGroupListResults().size(); i++) {

                AsapDetailProductEntity _model = new AsapDetailProductEntity();
                _model.setNameProduct(listProduk.getGroupListResults().get(i).getName());
                _model.setTagihan(false);
                _model.setIdProduct(listProduk.getGroupListResults().get(i).getCode());
                _model.setIdGroupProduct((listProduk.getGroupListResults().get(i).getIdGroupProduct()));
                _listProdukData.add(_model);

            }
        }
        return _listProdukData;
    }

    /**
     * Produces the same result as listProductEmoney for the same input, line for line, and also
     * returns null when there are no groups.
     */
    public static ArrayList<AsapDetailProductEntity> listProductGame(WrapperReturnList listProduk) {
        ArrayList<AsapDetailProductEntity> _listProdukData = null;
        if (listProduk.getGroupListResults().size() > 0) {
            _listProdukData = new ArrayList<>();
            for (int i = 0; i < listProduk.getGroupListResults().size(); i++){
                AsapDetailProductEntity _model = new AsapDetailProductEntity();
                _model.setNameProduct(listProduk.getGroupListResults().get(i).getName());
                _model.setTagihan(false);
                _model.setIdProduct(listProduk.getGroupListResults().get(i).getCode());
                _model.setIdGroupProduct((listProduk.getGroupListResults().get(i).getIdGroupProduct()));

                _listProdukData.add(_model);
            }
        }

        return _listProdukData;
    }

    /**
     * Rebuilds the dashboard list from the snake_case fields of every data element and overwrites
     * the "list:asap" cache with it. The cache therefore matches the last reply handled here.
     * Every item is marked generate true, and a missing type falls back to 0.
     */
    public static void storeDashboardList(AsapMessage response, BaseSession session, BBCallback callback) {
        int len = response.getData().size();

        List<AsapItemDashboardEntity> list = new ArrayList<>();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                AsapItemDashboardEntity entity = new AsapItemDashboardEntity();
                entity.setIdBillingItems(Var.toString(response.getData().get(i).get("id_billing_items"), ""));
                entity.setIdProduk(Var.toString(response.getData().get(i).get("id_produk"), ""));
                entity.setNamaProduk(Var.toString(response.getData().get(i).get("nama_produk"), ""));
                entity.setIdPelanggan(Var.toString(response.getData().get(i).get("id_pelanggan"), ""));
                entity.setIdPelanggan2(Var.toString(response.getData().get(i).get("id_pelanggan2"), ""));
                entity.setNamaPelanggan(Var.toString(response.getData().get(i).get("nama_pelanggan"), ""));
                entity.setDenom(Var.toInt(response.getData().get(i).get("denom"), 0));
                entity.setDenomText(Var.toString(response.getData().get(i).get("denom_text"), ""));
                entity.setTotalTagihan(Var.toInt(response.getData().get(i).get("total_tagihan"), 0));
                entity.setTotalTagihanText(Var.toString(response.getData().get(i).get("total_tagihan_text"), ""));
                entity.setTagihan(Var.toBoolean(response.getData().get(i).get("is_tagihan"), false));
                entity.setType(Var.toInt(response.getData().get(i).get("type"), 0));
                entity.setGenerate(true);
                entity.setIdGroupProduk(Var.toInt(response.getData().get(i).get("id_group_produk"), 0));
                entity.setHome(Var.toBoolean(response.getData().get(i).get("is_home"), false));
                entity.setImage(Var.toString(response.getData().get(i).get("image"), ""));
                entity.setPeriode(Var.toString(response.getData().get(i).get("periode"), ""));
                list.add(entity);
            }
            // Stored in the entity's own JSON form, the keys jsonStringToList reads (Mapper writes snake_case keys).
            JSONArray stored = new JSONArray();
            for (AsapItemDashboardEntity item : list) stored.put(item.buildJSONObjectForAsap());
            // The session keeps only the string. The callback gets the in-memory list, declared as
            // List but built as an ArrayList, which reqListDashboardAsapData casts back.
            session.store("list:asap", stored.toString());

            callback.do_callback(CALLBACK_SUCCESS, list);
        } else {

            // With the cache removed, the next getListDashboardAsapData call sends a fresh request
            // instead of reading a stale list.
            session.remove("list:asap");

            // The empty list is sent with CALLBACK_FAIL, but all four callers in this class ignore
            // that code in their lambdas.
            callback.do_callback(CALLBACK_FAIL, list);
        }
    }

    /**
     * Requests products for the normalized session phone number, with setLimit and setDenom
     * applied to the message. It turns the reply into one dashboard item, stores it as JSON under
     * "default:asap" and passes it on with CALLBACK_SUCCESS. A rejected reply gives CALLBACK_FAIL
     * with null and leaves the cache as it was.
     */
    public static void reqDefaultAsapData(Context c, BaseSession s, BBCallback<AsapItemDashboardEntity> callback) {

        String phoneNumber = getNormalizedPhone(s);
        ListPulsaGameMessage msg = new ListPulsaGameMessage(s.retrieve("prop:app:merchantid"), phoneNumber);
        msg.setLimit();
        msg.setDenom();

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, msg.getPath());
        msg_composer.setIs_show_progress(false);
        msg_composer.setIs_credential(false);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                ApiMpMessageWrapper result = new ApiMpMessageWrapper(response);
                if (result.isOK()) {
                    ArrayList<HashMap<String, Object>> d = result.getData();

                    String statusProvider = "";
                    // A single entity is reused for every product, so each pass overwrites its
                    // fields, and the stored item is the last product of the last provider. With
                    // no products at all, a blank entity is stored and returned.
                    AsapItemDashboardEntity entity = new AsapItemDashboardEntity();
                    for (HashMap<String, Object> data : d) {
                        ArrayList<HashMap<String, String>> dataProduk = (ArrayList<HashMap<String, String>>) data.get("products");
                        String image = Var.toString(data.get("image"), "");

                        for (HashMap<String, String> dt : dataProduk) {

                            statusProvider = Var.toString(dt.get("nominalUp"), "");
                            int statuspay = Var.toInt(dt.get("statuspay"), 0);

                            int totalTagihan = (int) Var.toDouble(dt.get("hargajual"), 0);
                            int denom = Var.toInt(dt.get("denom"), 0);

                            // The billing id here is a fixed value, whereas getPulsaAsapData
                            // leaves it empty.
                            entity.setIdBillingItems("18");
                            entity.setIdProduk(dt.get("idproduk"));
                            entity.setNamaProduk(dt.get("namaproduk"));
                            entity.setIdPelanggan(phoneNumber);
                            entity.setIdPelanggan2("");
                            entity.setNamaPelanggan("");
                            entity.setDenom(denom);
                            entity.setDenomText(Locales.denomPulsa(denom));
                            entity.setTotalTagihan(totalTagihan);
                            entity.setTotalTagihanText(Locales.moneyNoFraction(Var.toString(totalTagihan, "")));
                            entity.setTagihan(false);
                            entity.setType(1);
                            entity.setGenerate(false);
                            entity.setNominalUp(statusProvider);
                            // Only this path copies the provider image onto the item;
                            // getPulsaAsapData does not.
                            entity.setImage(image);

                        }

                    }
                    // The item is stored before the callback runs, so a getDefaultAsapData call
                    // made from inside the callback already finds the cache filled.
                    String defaultAsap = toJson(entity);
                    s.store("default:asap", defaultAsap);
                    callback.do_callback(CALLBACK_SUCCESS, entity);

                } else {
                    callback.do_callback(CALLBACK_FAIL, null);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        // The sender replaces the shared reference in the same way as the other requests.
        if(currentSender != null){
            currentSender = null;
        }
        currentSender = new MessageSender(c, msg_composer);
        currentSender.setRequestMessage(msg);
        currentSender.execute();


    }

    /**
     * Fetches the saved dashboard items with a credentialed GET that shows progress. It sends only
     * the merchant id, without the device and version fields that the post requests carry. An OK
     * reply is stored through processAsapResponse, and the lambda reports CALLBACK_SUCCESS with
     * the list whatever code storeDashboardList gave.
     */
    public static void reqListDashboardAsapData(Context c, BaseSession s, BBCallback<ArrayList<AsapItemDashboardEntity>> callback) {
        AsapMessage msg_billing = new AsapMessage(s.retrieve("prop:app:merchantid"));
        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_ASAP, msg_billing.getPath());
        msg_composer.setRequest_method("GET");
        msg_composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msg_composer.setIs_credential(true);
        msg_composer.setIs_show_progress(true);

        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                AsapMessage asapResponse = new AsapMessage(response);
                if (asapResponse.isOK()) {

                    AsapHelper.processAsapResponse(asapResponse, s, (code, data) -> {
                        // The cast is needed because processAsapResponse takes a raw BBCallback.
                        // storeDashboardList always passes an ArrayList, so the cast holds.
                        callback.do_callback(CALLBACK_SUCCESS, (ArrayList<AsapItemDashboardEntity>) data);
                    });
                } else {
                    callback.do_callback(CALLBACK_FAIL, null);
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });
        if(currentSender != null){
            currentSender = null;
        }
        currentSender = new MessageSender(c, msg_composer);
        currentSender.setRequestMessage(msg_billing);
        currentSender.execute();
    }

    /**
     * Writes the key that getDefaultAsapData reads, replacing the cached default. If itemToJson
     * fails it stores "", which makes the next getDefaultAsapData call request the default again.
     */
    public static void saveDefaultAsapDatToSession(AsapItemDashboardEntity tagihan, AppSession appSession) {
        appSession.store("default:asap", itemToJson(tagihan));
    }

    /**
     * Posts the is_home flag for one dashboard item, sending only the item's id and the isTagihan
     * argument as is_home. It then rebuilds "list:asap" from the reply through
     * processAsapResponse. Both outcomes pass the reply's "rd" text to the callback, "" when it is
     * absent, with CALLBACK_SUCCESS or CALLBACK_FAIL.
     */
    public static void setIsHomeAsapMenu(Activity activity, BaseSession data, int id_billing_items, Boolean isTagihan, BBCallback<String> callback) {

        AsapMessage msg_billing = new AsapMessage(data.retrieve("prop:app:merchantid"));
        msg_billing.setItem("id_billing_items", id_billing_items);
        msg_billing.setItem("is_home", isTagihan);

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_ASAP, msg_billing.getPathSetIsHome());
        msg_composer.setRequest_method("POST");
        msg_composer.setData_type(MessageComposer.FORMAT_JSON);
        msg_composer.setIs_credential(true);
        msg_composer.setIs_show_progress(true);
        msg_composer.setIs_encrypted(false);

        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                AsapMessage asapResponse = new AsapMessage(response);
                if (asapResponse.isOK()) {

                    AsapHelper.processAsapResponse(asapResponse, data, (code, data) -> {
                        callback.do_callback(CALLBACK_SUCCESS, Var.toString(asapResponse.getMap().get("rd"),""));
                    });
                } else {
                    callback.do_callback(CALLBACK_FAIL, Var.toString(asapResponse.getMap().get("rd"),""));
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        MessageSender msg_sender = new MessageSender(activity, msg_composer);
        msg_sender.setRequestMessage(msg_billing);
        msg_sender.execute();
    }

    /**
     * Creates a dashboard item on the server from the given group, product, first bill field,
     * name, denom and is_tagihan, with bill_info2 always empty. It adds the same fixed
     * identifiers, device UUID and version fields as deleteAsapMenu. On success the reply's data
     * replaces "list:asap", and the caller gets the reply's "rd" text.
     */
    public static void submitAsapMenu(Activity activity, BaseSession session, int id_group_produk, String id_produk, String bill_info1, String nama_produk, int denom, int is_tagihan, BBCallback<String> callback) {
        AsapMessage msg_billing = new AsapMessage(session.retrieve("prop:app:merchantid"));
        msg_billing.setItem("id_group_produk", id_group_produk);
        msg_billing.setItem("id_produk", id_produk);
        msg_billing.setItem("bill_info1", bill_info1);
        msg_billing.setItem("bill_info2", "");
        msg_billing.setItem("nama_produk", nama_produk);
        msg_billing.setItem("denom", denom);
        msg_billing.setItem("is_tagihan", is_tagihan);
        msg_billing.setItem("via", "BBVIUITUBP");
        msg_billing.setItem("app_id", "SPEEDCASH");
        msg_billing.setItem("appid", "lorneto");
        msg_billing.setItem("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg_billing.setItem("version_code", 291);
        msg_billing.setItem("version_name", "2.0.6");

        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_ASAP, msg_billing.getPathCreate());
        msg_composer.setRequest_method("POST");
        msg_composer.setData_type(MessageComposer.FORMAT_JSON);
        msg_composer.setIs_credential(true);
        msg_composer.setIs_show_progress(true);
        msg_composer.setIs_encrypted(false);

        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                AsapMessage asapResponse = new AsapMessage(response);
                if (asapResponse.isOK()) {

                    AsapHelper.processAsapResponse(asapResponse, session, (code, data) -> {
                        callback.do_callback(CALLBACK_SUCCESS, Var.toString(asapResponse.getMap().get("rd"),""));
                    });
                } else {
                    // A rejected reply is split by its rc. "05" gives CALLBACK_NOT_SUCCESS, and
                    // any other value, including a missing one read as "", gives CALLBACK_FAIL;
                    // both carry "rd". Neither branch touches the cache.
                    String rc = Var.toString(asapResponse.getMap().get("rc"), "");
                    if(rc.equals("05")){
                        callback.do_callback(CALLBACK_NOT_SUCCESS, Var.toString(asapResponse.getMap().get("rd"), ""));

                    }else {
                        callback.do_callback(CALLBACK_FAIL, Var.toString(asapResponse.getMap().get("rd"), ""));
                    }
                }
            }

            @Override
            public void backgroundProcess(long upload, long total, boolean is_upload) {

            }
        });

        // As in deleteAsapMenu, the sender is local, so currentSender still points at its previous
        // request.
        MessageSender msg_sender = new MessageSender(activity, msg_composer);
        msg_sender.setRequestMessage(msg_billing);
        msg_sender.execute();
    }
}
