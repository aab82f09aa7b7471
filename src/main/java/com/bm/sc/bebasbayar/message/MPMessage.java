/*
 * Holds a message as a keyed map, with typed getters and setters layered over BaseMessage's map.
 * Each constructor runs initDefaults, which stamps a fresh transmission time and makes sure an
 * includes map and an additional_datas list of the subclass's capacity exist, so later reads and
 * writes by index or key find them. Most getters read one top-level key with a fallback. Values
 * such as balance and jenis_struk live in the nested includes map instead.
 */
package com.bm.sc.bebasbayar.message;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class MPMessage extends BaseMessage {

    public static final String INDEX_DESC = "description";
    /**
     * Code and description sit under response_code and description here, unlike APIMessage's rc
     * and data, so getResponse_code returns RESULT_NOK whenever response_code is absent.
     */
    public static final String INDEX_RC = "response_code";
    /**
     * The ADD_BILL_INFO values are indexes into additional_datas. Reading ADD_BILL_INFO93 needs a
     * capacity of at least 94; below that, getValueFromAdditional_data returns an empty string and
     * setAdditional_dataValue fails.
     */
    public static final int ADD_BILL_INFO1 = 0;
    public static final int ADD_BILL_INFO2 = 1;
    public static final int ADD_BILL_INFO3 = 2;
    public static final int ADD_BILL_INFO4 = 3;
    public static final int ADD_BILL_INFO5 = 4;
    public static final int ADD_BILL_INFO6 = 5;
    public static final int ADD_BILL_INFO7 = 6;
    public static final int ADD_BILL_INFO8 = 7;
    public static final int ADD_BILL_INFO9 = 8;
    public static final int ADD_BILL_INFO10 = 9;
    public static final int ADD_BILL_INFO14 = 14;
    public static final int ADD_BILL_INFO20 = 19;
    public static final int ADD_BILL_INFO23 = 22;
    public static final int ADD_BILL_INFO24 = 23;
    public static final int ADD_BILL_INFO25 = 24;
    public static final int ADD_BILL_INFO39 = 39;
    public static final int ADD_BILL_INFO93 = 93;

    public MPMessage() {
        super();
        initDefaults();
    }

    /**
     * super copies the source map with putAll, which shares nested objects such as an
     * additional_datas list, so the padding in initDefaults also lengthens the source's list.
     */
    public MPMessage(BaseMessage message) {
        super(message);
        initDefaults();
    }

    /**
     * Called from initDefaults while the constructor is still running, before a subclass's own
     * field initialisers. It should therefore return a value that does not depend on instance
     * fields.
     */
    public abstract int getAdditionalDataCapacity();

    public final void initDefaults() {
        // Overwritten on every construction, copies included, with the 14-digit yyyyMMddHHmmss
        // form of the current time.
        setItem("transmission_datetime", DateTime.format(new Date(), "yyyyMMddHHmmss"));

        if (!map.containsKey("includes")) {
            setItem("includes", new HashMap<String, String>());
        }

        // Creates a fresh list of capacity empty strings, so each index from 0 to capacity minus 1
        // can be read or set at once; a stored value that is not a List is left alone.
        if (!map.containsKey("additional_datas")) {
            ArrayList<String> array = new ArrayList<>(getAdditionalDataCapacity());
            for (int i = 0; i < getAdditionalDataCapacity(); i++) {
                array.add("");
            }
            setItem("additional_datas", array);
        } else if (map.get("additional_datas") instanceof List) {
            // pad an existing list up to the required capacity
            List list = (List) map.get("additional_datas");
            assert list != null;

            // With a capacity of 10 and a stored list of 3, seven empty strings are appended; a
            // list already at or above capacity is left as it is.
            while (true) {
                if (list.size() >= getAdditionalDataCapacity()) return;
                list.add("");
            }
        }
    }

    public String getAccess_menu_code() {
        return Var.toString(map.get("access_menu_code"), "");
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getAdditional_datas() {
        return (ArrayList<String>) map.get("additional_datas");
    }

    public double getBalance() {
        String balanceString = getValueFromIncludes(IncludeMessage.BALANCE);

        // An empty or non-numeric includes balance gives 0 instead of an exception: "1500.5" gives
        // 1500.5 and "abc" gives 0.
        try {
            return Double.parseDouble(balanceString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, Object> getBillerInfo() {
        return Var.toHashMap(map.get("biller_info"));
    }

    public String getBillerInfo(String key) {
        // When biller_info is a plain string, no lookup is tried and an empty string comes back;
        // otherwise the key is read from the converted map.
        if (map.get("biller_info") instanceof String) {
            return "";
        } else {
            return Var.toString(getBillerInfo().get(key), "");
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HashMap> getData_detail() {
        ArrayList<HashMap> arrayMap = (ArrayList<HashMap>) map.get("data_detail");

        // A missing data_detail yields a new empty list that is not stored, so adding to it does
        // not change the message.
        return arrayMap == null ? new ArrayList<HashMap>() : arrayMap;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<ArrayList<String>> getData_detailList() {
        ArrayList<ArrayList<String>> arrayStrings = new ArrayList<>();
        ArrayList<ArrayList<String>> listString;

        // Returns the nested list at element 0 of data_detail as the live object. If data_detail
        // is missing or empty, or element 0 is not a list, an empty list comes back.
        ArrayList arrayMap = (ArrayList) map.get("data_detail");
        if (arrayMap == null || arrayMap.isEmpty()) {
            return arrayStrings;
        } else if (!(arrayMap.get(0) instanceof ArrayList)) {
            return arrayStrings;
        }

        listString = (ArrayList<ArrayList<String>>) arrayMap.get(0);

        return listString;

    }

    public String getDiscountInfo() {
        return Var.toString(map.get("discountInfo"), "");
    }

    public String getE_tiket() {
        return Var.toString(map.get("e_tiket"), "");
    }

    public String getInbox() {
        return Var.toString(map.get("inbox"), "0");
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, Object> getIncludes() {
        return (HashMap<String, Object>) map.get("includes");
    }

    public String getInfoPromo() {
        return Var.toString(map.get("infoPromo"), "");
    }

    public String getIs_update() {
        return Var.toString(map.get("is_update"), "");
    }

    @Override
    public String getMessageDescription() {
        // Falls back to GENERAL_ERROR when description is absent, so BaseMessage's copy
        // constructor, which skips only empty descriptions, passes that text on.
        return Var.toString(map.get(INDEX_DESC), GENERAL_ERROR);
    }

    public String getMid() {
        return Var.toString(map.get("mid"), "");
    }

    public String getMsg_type() {
        return Var.toString(map.get("msg_type"), "");
    }

    public String getOutlet_id() {
        return Var.toString(map.get("outlet_id"), "");
    }

    public String getPin() {
        return Var.toString(map.get("pin"), "");
    }

    public String getProcessing_code() {
        return Var.toString(map.get("processing_code"), "");
    }

    public String getReff_id() {
        return Var.toString(map.get(IncludeMessage.REFF_ID), "");
    }

    @Override
    public String getResponse_code() {
        return Var.toString(map.get(INDEX_RC), RESULT_NOK);
    }

    public String getSecurity_question() {
        return Var.toString(map.get("security_question"), "");
    }

    public String getSetting() {
        return Var.toString(map.get("setting"), "");
    }

    public String getStep() {
        return Var.toString(map.get("step"), "");
    }

    public ArrayList getStrukMap() {
        // No default here: an absent strukMaps gives null, unlike data_detail and uploads_detail.
        return (ArrayList) map.get("strukMaps");
    }


    public String getStruks() {
        return Var.toString(map.get("struks"), "");
    }

    public HashMap getStruks_detail() {
        HashMap hashMap = (HashMap) this.map.get("struks_detail");

        return hashMap == null ? new HashMap() : hashMap;
    }


    public String getTransmission_datetime() {
        return Var.toString(map.get("transmission_datetime"), "");
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HashMap> getUploads_detail() {
        ArrayList<HashMap> arrayMap = (ArrayList<HashMap>) map.get("uploads_detail");

        return arrayMap == null ? new ArrayList<HashMap>() : arrayMap;
    }

    public String getValueFromAdditional_data(int index) {
        // Any failure, such as an index past the list end, a missing list or a non-list value,
        // gives an empty string: index 93 on a 40-entry list returns "".
        try {
            return Var.toString(getAdditional_datas().get(index), "");
        } catch (Exception e) {
            return "";
        }
    }

    public String getValueFromIncludes(String name) {
        return Var.toString(getIncludes().get(name), "");
    }

    public String getVersion() {
        return Var.toString(map.get("version"), "");
    }

    public boolean isBalanceInsufficient() {
        return getResponse_code().equals(RESULT_BALANCE_INSUFFICIENT);
    }

    public boolean isBalanceNeedUpdate() {
        // Reads reff_id from the includes map, not the top-level key used by getReff_id and
        // setReff_id. With code 00 and reff_id 12345 it is true; with 0 or an empty value it is
        // false.
        return this.getResponse_code().equals(RESULT_OK) && !getValueFromIncludes(IncludeMessage.REFF_ID).isEmpty() && !getValueFromIncludes(IncludeMessage.REFF_ID).equals("0");
    }

    public boolean isDuplicateTransaction(boolean checkStrict) {
        // XX always counts. 54 and 55 count unless the description starts with EXT. 15, 24, 33 and
        // 34 count only under checkStrict, so code 15 gives false without it and true with it.
        boolean bl = this.getResponse_code().equals("XX");
        boolean bl2 = !this.getMessageDescription().startsWith("EXT") && (this.getResponse_code().equals("54") || this.getResponse_code().equals("55"));
        boolean bl3 = checkStrict && (this.getResponse_code().equals("15") || this.getResponse_code().equals("24") || this.getResponse_code().equals("33") || this.getResponse_code().equals("34"));

        return bl || bl2 || bl3;
    }

    public boolean isPending() {
        // Pending means the code reads as an empty string; an absent code reads as RESULT_NOK
        // instead and is not pending.
        return this.getResponse_code().isEmpty();
    }

    public boolean isTransferLimitExceeded() {
        return this.getResponse_code().equals("68");
    }

    public void setAdditional_dataValue(int index, String value) {
        // The index must be below the list size, which initDefaults makes at least the capacity;
        // ArrayList.set does not grow the list.
        getAdditional_datas().set(index, value);
    }

    public void setDiscountInfo(String value) {
        this.map.put("discountInfo", value);
    }

    public void setIncludesValue(String key, String value) {
        // jenis_struk values other than "1" get a "0;" prefix, so "2" becomes "0;2" while "1" is
        // stored unchanged. Other keys are stored as given.
        if (key.equals(IncludeMessage.JENIS_STRUK) && !value.equals("1")) {
            value = "0;" + value;
        }

        getIncludes().put(key, value);
    }

    public void setInfoPromo(String value) {
        map.put("infoPromo", value);
    }

    @Override
    public void setMessageDescription(String value) {
        this.map.put(INDEX_DESC, value);
    }

    public void setMsg_type(String value) {
        this.map.put("msg_type", value);
    }

    public void setOutlet_id(String value) {
        this.map.put("outlet_id", value);
    }

    public void setPin(String value) {
        this.map.put("pin", value);
    }

    public void setProcessing_code(String value) {
        this.map.put("processing_code", value);
    }

    public void setReff_id(String value) {
        // Writes the top-level reff_id key, which isBalanceNeedUpdate does not read.
        this.map.put(IncludeMessage.REFF_ID, value);
    }

    @Override
    public void setResponse_code(String value) {
        this.map.put(INDEX_RC, value);
    }

    public void setStrukMap(ArrayList map) {
        this.map.put("strukMaps", map);
    }

    public void setStruks(String value) {
        this.map.put("struks", value);
    }

    public void setToken(String value) {
        this.map.put(IncludeMessage.TOKEN, value);
    }

    public void setTransmission_datetime(String value) {
        this.map.put("transmission_datetime", value);
    }

    public void setUploads_detail(ArrayList<HashMap<String, Object>> arrayMap) {
        this.map.put("uploads_detail", arrayMap);
    }

    /**
     * Key names for the includes map; REFF_ID and TOKEN also serve as top-level keys through
     * setReff_id, getReff_id and setToken.
     */
    public static class IncludeMessage {
        public static final String ADMIN = "admin";
        public static final String AMOUNT = "amount";
        public static final String BALANCE = "balance";
        public static final String BANK_ID = "bank_id";
        public static final String BILLER_PRODUCT_CODE = "biller_product_code";
        public static final String BILL_QUANTITY = "bill_quantity";
        public static final String CASHBACK = "cashback";
        public static final String CURRENCY = "currency";
        public static final String CUSTOMER_ADDRESS = "customer_address";
        public static final String CUSTOMER_ID_1 = "customer_id_1";
        public static final String CUSTOMER_ID_2 = "customer_id_2";
        public static final String CUSTOMER_ID_3 = "customer_id_3";
        public static final String CUSTOMER_NAME = "customer_name";
        public static final String CUSTOMER_PHONE_NUMBER = "customer_phone_number";
        public static final String DISCOUNT = "discount";
        public static final String FEE = "fee";
        public static final String JENIS_STRUK = "jenis_struk";
        public static final String NOMINAL_TOTAL = "nominal_total";
        public static final String PRODUCT_CODE = "product_code";
        public static final String PRODUCT_NAME = "productName";
        public static final String REFF_ID = "reff_id";
        public static final String SETTING_MENU = "setting_menu";
        public static final String TOKEN = "token";
        public static final String VOUCHER_GROUP = "voucher_group";
        public static final String VOUCHER_QTY = "voucher_qty";
    }
}
