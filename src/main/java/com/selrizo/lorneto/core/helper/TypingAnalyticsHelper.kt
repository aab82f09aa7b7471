/*
 * Tracks whether a text input has gone from blank to filled and back, and sends one analytics
 * event per change through FirebaseHelper, with the device info map plus the page name and a
 * status. Callers feed every current text value to processAnalytics, and insertReported makes
 * repeated calls send nothing until the state flips. processAnalyticsInstantErase sends an
 * erase-style event at once and resets that state. An instance made with the empty constructor
 * keeps a blank page name and null context and ApiHelper, so neither method sends anything.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import com.selrizo.lorneto.core.utils.Device

class TypingAnalyticsHelper() {
    private var pageName: String = ""
    private var insertedStatus: String = "inserted"
    private var erasedStatus: String = "erased"

    /**
     * True after an inserted event has gone out, until an erased or instant-erase event resets it.
     */
    private var insertReported = false
    private var apiHelper: ApiHelper? = null
    private var context: Context? = null

    constructor(context: Context, pageName: String, insertedStatus: String, erasedStatus: String, apiHelper: ApiHelper) : this() {
        this.context = context
        this.pageName = pageName
        this.insertedStatus = insertedStatus
        this.erasedStatus = erasedStatus
        this.apiHelper = apiHelper
    }

    /**
     * Adds the page and status keys to the device info map, replacing any values already under
     * those keys, and always logs under the fixed event name user_insert_text.
     */
    private fun sendStatusEvent(status:String){
        context?.let { context ->
            apiHelper?.let { apiHelper ->
                val params = Device.getDeviceInfoMap(context)
                params["page"] = pageName
                params["status"] = status
                FirebaseHelper.sendLogEventMap(context, apiHelper, "user_insert_text", params)
            }
        }
    }

    /**
     * Example: the texts "a", "ab", "abc" send one inserted event, then "" or whitespace-only text
     * sends one erased event; a second "" sends nothing.
     */
    fun processAnalytics(currentText: String) {
        if(pageName.isBlank() || insertedStatus.isBlank() || erasedStatus.isBlank()) return;
        if(currentText.isNotBlank()){
            //inserted
            if (!insertReported) {
                insertReported = true
                sendStatusEvent(insertedStatus)
            }
        }else{
            //deleted
            if (insertReported) {
                insertReported = false
                sendStatusEvent(erasedStatus)
            }
        }
    }

    /**
     * Unlike processAnalytics, this sends even when no insert was reported and checks only
     * pageName; clearing the flag lets the next non-blank text report an insert again.
     */
    fun processAnalyticsInstantErase(instantErasedStatus:String) {
        if (pageName.isBlank()) return
        insertReported = false
        sendStatusEvent(instantErasedStatus)

    }
}
