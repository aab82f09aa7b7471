/*
 * Wraps a status string with a list of prediction items, empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataCompleteResponse(
    val predictions:ArrayList<PredictionsItem> = arrayListOf(),
    val status:String = ""
)
