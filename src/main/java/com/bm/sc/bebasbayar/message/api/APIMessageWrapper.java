package com.bm.sc.bebasbayar.message.api;

import com.bm.sc.bebasbayar.message.APIMessage;
import com.bm.sc.bebasbayar.message.BaseMessage;

import java.util.HashMap;

/**
 * A plain APIMessage for any path: the composer names the path, this only carries the map.
 */
public class APIMessageWrapper extends APIMessage {

    public APIMessageWrapper() {
    }

    public APIMessageWrapper(BaseMessage message) {
        super(message);
    }

    public APIMessageWrapper(HashMap<String, Object> map) {
        super(map);
    }

    @Override
    public String getPath() {
        return "";
    }
}
