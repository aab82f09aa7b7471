/*
 * Holds seven utm_ string fields in an immutable data class, each defaulting to an empty string.
 */
package com.selrizo.lorneto.core.data.form

data class CampaignData(
    val utm_term: String = "",
    val utm_user_id: String = "",
    val utm_campaign: String = "",
    val utm_name: String = "",
    val utm_medium: String = "",
    val utm_content: String = "",
    val utm_source: String = ""
)
