package com.selrizo.lorneto.core.data.form

import com.google.gson.annotations.SerializedName

/**
 * Place search around latitude,longitude; alamat is the typed text.
 */
data class AutoCompleteForm(
    @SerializedName("primary_credential")
    val base: BaseForm = BaseForm(),
    val user_id: Int = 0,
    val alamat: String = "",
    val latitude: String = "0.0",
    val longitude: String = "0.0"
)
