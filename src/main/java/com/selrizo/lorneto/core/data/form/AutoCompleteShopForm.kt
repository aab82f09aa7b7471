package com.selrizo.lorneto.core.data.form

import com.google.gson.annotations.SerializedName

/**
 * Shop search around latitude,longitude; nama is the typed shop name.
 */
data class AutoCompleteShopForm(
    @SerializedName("primary_credential")
    val base: BaseForm = BaseForm(),
    val user_id: Int = 0,
    val nama: String = "",
    val latitude: String = "0.0",
    val longitude: String = "0.0"
)
