/*
 * Two callbacks, each given a content string: one on error, one on success.
 */
package com.bm.sc.bebasbayar.iface;

public interface SMSListener {
    void onError(String content);

    void onSuccess(String content);
}
