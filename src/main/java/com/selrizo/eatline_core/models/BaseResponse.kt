/*
 * Kept response envelope that Gson fills from rc, rd and data keys.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

@Keep
class BaseResponse {
    @SerializedName("rc")
    var rc: Int = 200

    @SerializedName("rd")
    var rd: String = ""

    /**
     * Gson builds untyped values as LinkedTreeMap objects, so nested objects come back as maps and
     * numbers as Double.
     */
    @SerializedName("data")
    var data1: LinkedTreeMap<String, Any> = LinkedTreeMap()
}
