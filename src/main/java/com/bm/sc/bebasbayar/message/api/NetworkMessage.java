/*
 * Builds network queries for an outlet. The endpoint is held in the mutable path field, which
 * setDataDownline switches between the downline list and the net summary. setPage adds paging in
 * blocks of LIMIT.
 */
package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class NetworkMessage extends APIMessage {

    public String path;

    public NetworkMessage(String id_outlet) {
        super();
        setItem("id", id_outlet);
        setItem("via", "BBVIUITUBP");
        setItem("app_id", "SPEEDCASH");
        setItem("appid", "lorneto");
        setItem("version_code", 291);
        setItem("version_name", "2.0.6");
        // New messages start on the downline endpoint.
        setDataDownline(true);
    }

    public NetworkMessage(BaseMessage old) {
        super(old);
    }

    public static final int LIMIT = 10;

    @Override
    public String getPath() {
        return path;
    }

    public void setDataDownline(boolean isDownline){
        if(isDownline)
            path = "merchants/downlines";
        else
            path = "merchants/netsummary";
    }

    public void setUplineId(String id) {
        setItem("idupline", id);
    }

    public void setPage(int page) {
        // Pages count from 1: page 3 gives limit 10 and offset "20"; zero or a negative page
        // removes both keys, so no paging is sent.
        if (page > 0) {
            setItem("limit", LIMIT);
            setItem("offset", String.valueOf(LIMIT * (page - 1)));
        } else {
            map.remove("limit");
            map.remove("offset");
        }
    }
}
