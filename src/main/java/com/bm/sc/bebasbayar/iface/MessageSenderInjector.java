package com.bm.sc.bebasbayar.iface;

import com.bm.sc.bebasbayar.message.BaseMessage;

import java.util.HashMap;

/**
 * Sees every MessageSender exchange: the request map before it is sent, the raw reply body (the
 * returned text replaces it) and the parsed reply or error.
 */
public interface MessageSenderInjector {
    void onBaseMessageSending(HashMap<String, Object> message);

    String onHTTPResponseReceived(int host, String body);

    void onBaseMessageReceiving(BaseMessage message);
}
