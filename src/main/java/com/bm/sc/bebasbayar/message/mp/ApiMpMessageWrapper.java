/*
 * Adapts a BaseMessage so that callers can read either an MP-style or an API-style reply through
 * one MPMessage type. isMpMessage is fixed at construction and picks which map keys the
 * description and the response code come from.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiMpMessageWrapper extends MPMessage {

    public final boolean isMpMessage;

    public ApiMpMessageWrapper(BaseMessage base){
        super(base);
        // True only when the wrapped message is itself an MPMessage; otherwise the reply is read
        // with the API keys "data" and "rc".
        isMpMessage = base instanceof MPMessage;
    }


    public ArrayList<HashMap<String, Object>> getData(){
        return new APIMessageWrapper(getMap()).getData();
    }

    public String getDataAsString(){
        return Var.toString(getItem("data"), "");
    }

    @Override
    public String getMessageDescription() {
        Object item = map.get(isMpMessage ? "description" : "data");
        return Var.toString(item, "Tidak dapat tersambung ke Server");
    }

    @Override
    public String getResponse_code() {
        return Var.toString(map.get(isMpMessage ? "response_code" : "rc"), "05");
    }

    public boolean isApiOK(){
        return new APIMessageWrapper(this).isOK();
    }


    @Override
    public int getAdditionalDataCapacity() {
        return 0;
    }

    public ApiMpMessageWrapper(String idOutlet, String pin,  String token, String codeProduct){
        setMsg_type("TRX");
        setIncludesValue("product_code", codeProduct);
        setOutlet_id(idOutlet);
        setPin(pin);
        setToken(token);
        // Requests built here always read back with the MP keys "description" and "response_code".
        isMpMessage = true;
    }



}
