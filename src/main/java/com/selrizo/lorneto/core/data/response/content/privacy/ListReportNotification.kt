/*
 * Describes one report notification whose three string fields are all required, with no defaults.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class ListReportNotification(
    val topic : String,
    val description : String,
    val date : String
)
