package com.bm.sc.bebasbayar.iface;

import com.bm.sc.bebasbayar.message.BaseMessage;

/**
 * Receives the stages of one MessageSender exchange: preProcess before sending, afterProcess with
 * the reply or an error instance.
 */
public interface MessageProcess {
    void preProcess();

    void backgroundProcess(long progress, long size, boolean done);

    void afterProcess(BaseMessage message);
}
