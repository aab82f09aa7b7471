/*
 * Carries a credential, a device-spec string map and five UTM values, two as ints and three as
 * strings.
 */
package com.selrizo.lorneto.core.data.form

import androidx.annotation.Keep

/**
 * Each instance built with the default gets its own mutable HashMap, but copy() shares the map it
 * copies.
 */
@Keep
data class VoucherVisitForm(
    val primary_credential: BaseForm = BaseForm(),
    val client_device_spec : HashMap<String,String> = HashMap(),
    val utm_source : Int = 0,
    val utm_content : Int = 0,
    val utm_medium : String = "",
    val utm_campaign : String = "",
    val utm_term : String = ""
)
