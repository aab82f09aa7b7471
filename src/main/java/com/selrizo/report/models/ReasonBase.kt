/*
 * Holds one selectable report reason (id, name, kind, selected flag) and builds it from a
 * Gson-parsed map.
 */
package com.selrizo.report.models

import androidx.annotation.Keep
import com.google.gson.internal.LinkedTreeMap

@Keep
open class ReasonBase {
    @Keep var id = ""
    @Keep var name = ""
    @Keep var type = TYPE_MISC
    @Keep var selected = false

    companion object {
        const val TYPE_NESTED = 1
        const val TYPE_SINGLE = 2
        const val TYPE_MISC = 3

        /**
         * Gson reads untyped JSON numbers as Double, so an id of 7.0 becomes "7"; a missing or
         * mistyped key throws.
         */
        fun parseReason(reason: LinkedTreeMap<String, Any>): ReasonBase {
            return ReasonBase().apply {
                id = (reason["id"] as Double).toInt().toString()
                name = reason["name_report"] as String
                type = type
            }
        }
    }
}
