/*
 * A reason that can hold subreasons and a description, built from a Gson map and also reading its
 * type from it.
 */
package com.selrizo.report.models

import com.google.gson.internal.LinkedTreeMap

class ReasonParent : ReasonBase() {
    val subreason: ArrayList<ReasonBase> = arrayListOf()
    var description: String = ""

    companion object {
        fun parseReasonParent(reason: LinkedTreeMap<String, Any>): ReasonParent {
            return ReasonParent().apply {
                id = (reason["id"] as Double).toInt().toString()
                name = reason["name_report"] as String
                type = (reason["type_report"] as Double).toInt()
                // A missing or null description_text becomes an empty string instead of throwing.
                description = reason["description_text"] as String? ?: ""
            }
        }
    }
}
