/*
 * Fetches the NFT detail for the given request map and reports every outcome through one callback
 * of id, token, status code and message. The call is queued asynchronously, and its result handler
 * unwraps the "nft_detail" entry into NFTJSONData. A success with a parseable body passes the id
 * and token with the server's code and message. Every failure path passes empty id and token with
 * a readable Indonesian message instead, so callers should check the id before using it.
 */
package com.selrizo.content_creator.editor

import android.content.Context
import com.selrizo.content_creator.editor.interfaces.NFTHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.eatline_core.models.NFTJSONData
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope

class FinalPreviewRepo(val scope: CoroutineScope) {
    fun getNFT(context: Context, primary: Map<String, String>, then: (String, String, String, String) -> Unit) {
        try {
            val nft = HttpHelper.getService2(NFTHttpInterface::class.java).getNFT(
                HttpHelper.buildHeader(context),
                primary
            )
            // The lambda lets HttpResponse retry the same request
            nft.enqueue(object : HttpResponse(context, { getNFT(context, primary, then) }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            val obj = Gson()
                            // Round-trips the untyped map through Gson to get a typed object; a
                            // missing or non-map "nft_detail" makes the cast throw, which ends in
                            // the catch below.
                            val json = obj.toJson(obj.toJsonTree(result["nft_detail"] as LinkedTreeMap<String, Any>).asJsonObject)
                            obj.fromJson(json, NFTJSONData::class.java)
                                ?.let {
                                    var identifier = it.id
                                    try {
                                        // Numeric ids may arrive as text like "12.0", which
                                        // becomes "12"; a value past Int range saturates at
                                        // Int.MAX_VALUE.
                                        identifier = it.id.toDouble().toInt().toString()
                                    } catch (ex: Exception) {
                                        // Keeps the raw id when it is not numeric
                                    }
                                    // The server's message is passed on even on success.
                                    then(identifier, it.token, code.toString(), message)
                                }
                                ?: then("", "", code.toString(), "Terjadi kesalahan pemrosesan data. Silakan hubungi admin.")
                        } else then("", "", code.toString(), if (message.isNotBlank()) message else "Silakan cek internet Anda dan coba lagi")
                    } catch (ex: Exception) {
                        FirebaseHelper.sendCrashlytics(ex)
                        then("", "", code.toString(), "Kesalahan response")
                    }
                }
            })
        } catch (ex: Exception) {
            FirebaseHelper.sendCrashlytics(ex)
            // Only covers building and queuing the call; this reports a text code rather than an
            // HTTP number.
            then("", "", "ETIMEDOUT", "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }
}
