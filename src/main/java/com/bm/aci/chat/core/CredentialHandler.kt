/*
 * Reuses stored chat credentials when they still match the current token, otherwise logs in again,
 * then fetches the room and reports room failures to the callback.
 */
package com.bm.aci.chat.core

import com.selrizo.lorneto.core.helper.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// ── Credentials Handler ──────────────────────────────────────────────────

/**
 * Handles credential state and triggers login or callbacks accordingly.
 */
class CredentialHandler(
    private val helper: ApiHelper,
    private val chat: ACIChat,
    private val callback: ACIChat.SocketCallback<*>
) {
    fun handleCredentials(uuids: String, keys: String, quickMsg: ArrayList<String>) {
        // Credentials count as valid only when uuids equals the sha1 of helper.fcmToken and keys
        // is non-empty.
        if (uuids != HashUtils.sha1(helper.fcmToken) || keys.isEmpty()) {
            runBlocking(Dispatchers.IO) { chat.loginChatAci() }
        } else {
            chat.key = keys
            chat.uuid = uuids
            chat.quickMessages.clear()
            chat.quickMessages.addAll(quickMsg)
        }
        // Runs after either branch and blocks the calling thread.
        runBlocking(Dispatchers.IO) {
            chat.getRoom {
                callback.onCredentialFailed(it)
            }
        }
    }
}
