/*
 * Kept request envelope pairing free-form data and metadata maps with a creation timestamp.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Keep
class BaseRequest {
    var data: Map<String, Any> = HashMap()
    var metadata: Map<String, Any> = HashMap()

    /**
     * Set once at construction, in the device time zone, so a reused instance keeps its original
     * time.
     */
    var time_request: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("in", "ID")).format(Date())
}
