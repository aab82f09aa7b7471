/*
 * Single callback that delivers an event with content, ticker, id and a string list.
 */
package com.bm.sc.bebasbayar.iface;

import java.util.ArrayList;

public interface NotificationListener {
    void sendEvent(String event, String content, String ticker, String id, ArrayList<String> list);
}
