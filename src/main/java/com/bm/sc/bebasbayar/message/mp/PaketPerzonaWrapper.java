/*
 * Wraps a package-zone API response as an MPMessage and reads it with response_code and
 * description keys. Both constructors set the final useNewKeys to true, so the "rc" and "data"
 * branches of the ternaries are never taken.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class PaketPerzonaWrapper extends MPMessage {
    public PaketPerzonaWrapper(String outletId, String pin, String token,String productCode){
        super();
        setMsg_type("TRX");
        setIncludesValue("product_code",productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
        useNewKeys = true;
    }

    public PaketPerzonaWrapper(BaseMessage m) {
        super(m);
        useNewKeys = true;
    }

    // selects the "description"/"response_code" keys instead of "data"/"rc"
    public final boolean useNewKeys;
    /**
     * Builds a fresh APIMessageWrapper on every call. isApiOK passes the message itself, while
     * getData passes getMap().
     */
    public boolean isApiOK(){
        return new APIMessageWrapper(this).isOK();
    }

    public ArrayList<HashMap<String, Object>> getData(){
        return new APIMessageWrapper(getMap()).getData();
    }

    @Override
    public String getMessageDescription(){
        // Falls back to "Tidak dapat tersambung ke Server" when the key is absent.
        return Var.toString(map.get(useNewKeys ? "description" : "data"),"Tidak dapat tersambung ke Server");
    }

    public String getDataAsString(){
        // Reads "data" whatever useNewKeys says, and defaults to an empty string.
        return Var.toString(getItem("data"),"");
    }

    @Override
    public String getResponse_code(){
        // Defaults to "05" when the key is absent.
        return Var.toString(map.get(useNewKeys ? "response_code" : "rc"),"05");
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 0, since this class declares no additional-data indexes.
        return 0;
    }
}
